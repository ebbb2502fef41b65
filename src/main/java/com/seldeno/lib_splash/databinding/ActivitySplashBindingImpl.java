/*
 * Concrete binding for activity_splash. The layout has no variables or expressions, so the
 * dirty-flag cycle still runs but executeBindings has nothing to write.
 */
package com.seldeno.lib_splash.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before the
   * constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1;

  public ActivitySplashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // One binding slot. Slot 0 is the root view, which is the clRoot container itself.
    super(bindingComponent, root
        , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // Clears the layout tag that the mapper checked, after mapBindings has already read it.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flags, which makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
