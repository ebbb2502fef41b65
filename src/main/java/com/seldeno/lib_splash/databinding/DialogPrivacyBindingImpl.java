/*
 * Concrete binding for dialog_privacy. It finds the root LinearLayout and eight child views once,
 * at construction, and hands them to the superclass fields. The layout has no variables, so a
 * rebind only resets the dirty flag.
 */
package com.seldeno.lib_splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_splash.R;

public class DialogPrivacyBindingImpl extends DialogPrivacyBinding {
  public long mDirtyFlags = -1;
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
        viewIdMap.put(R.id.privacy_title, 1);
        viewIdMap.put(R.id.privacy_content, 2);
        viewIdMap.put(R.id.but_layout1, 3);
        viewIdMap.put(R.id.tv_reject1, 4);
        viewIdMap.put(R.id.tv_agree1, 5);
        viewIdMap.put(R.id.but_layout2, 6);
        viewIdMap.put(R.id.tv_agree2, 7);
        viewIdMap.put(R.id.tv_reject2, 8);
      }

  public DialogPrivacyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  // the mapped views are collected first so they can be handed to the super constructor
  private DialogPrivacyBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots are passed in the superclass constructor's order, not in slot order: for example
    // tv_reject1, in slot 4, comes after tv_agree2, in slot 7.
    super(bindingComponent, root, (LinearLayout) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[2],
        (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4],
        (TextView) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view after the root's layout tag has been cleared.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change can trigger a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
