/*
 * Wraps an inflated layout whose root must be a ConstraintLayout and exposes no child views.
 * mapBindings fills a 1-slot array holding only the root. The dirty flag follows the same
 * set-and-clear cycle as the other bindings, with nothing written during a bind pass.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTransparentBindingImpl extends ActivityTransparentBinding  {

    public ActivityTransparentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The null id map and size 1 mean only slot 0, the root, is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed, because the base class takes only the component and root.
        super(bindingComponent, root
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a bind pass, which here only clears the dirty flag.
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
                // Returns true until executeBindings has run after the last invalidateAll.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
