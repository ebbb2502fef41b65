/*
 * Builds the input-method guide dialog binding: mapBindings fills a 4-slot array, with the root in
 * slot 0 and three mapped views in slots 1 to 3. The private constructor passes slots 1, 3 and 2
 * to DiaInputMethodGuideBinding as its two images and its text. The root ConstraintLayout's tag is
 * then cleared, the binding is stored on the root and a first rebind is requested. The
 * lock-guarded dirty flag is the only state.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class DiaInputMethodGuideBindingImpl extends DiaInputMethodGuideBinding {

    /**
     * Slot number for each view id. Id 2131232348 (tv_to_input) maps to slot 2, passed as
     * tvToInput, while slot 3 (iv_close) becomes ivClose.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231112, 1);
        sViewsWithIds.put(2131232348, 2);
        sViewsWithIds.put(2131231114, 3);
    }
    /**
     * All bits start set, so the binding reports pending work from the moment it exists.
     */
    public long mDirtyFlags = -1L;

    public DiaInputMethodGuideBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DiaInputMethodGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // There are no observable fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
