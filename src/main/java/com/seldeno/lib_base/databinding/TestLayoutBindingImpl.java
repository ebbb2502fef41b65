/*
 * Builds a TestLayoutBinding from an inflated test_layout view. mapBindings uses the id table to
 * fill a two-slot array (the root, then the text view), and the constructor casts slot 1 into the
 * tv field. The dirty flag is set by invalidateAll and cleared by executeBindings, with nothing
 * bound in between.
 */
package com.seldeno.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldeno.lib_base.R;

public class TestLayoutBindingImpl extends TestLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
    }

    public long mDirtyFlags = -1L;

    public TestLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 2 slots: slot 0 for the root and slot 1 for R.id.tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TestLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because the layout has no variables. requestRebind schedules
            // executeBindings, which resets the bit to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
