/*
 * Wraps an inflated layout whose root must be a ConstraintLayout. It locates twelve typed views,
 * among them a SmartRefreshLayout, and passes them to the base binding. The views are found
 * through a 17-slot array that mapBindings fills from sViewsWithIds. A dirty flag is set by
 * invalidateAll and cleared by executeBindings, and executeBindings pushes no values into the
 * views.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchSpeechBindingImpl extends ActivitySearchSpeechBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots 1 to 16. Slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131230917, 2);
        sViewsWithIds.put(2131232044, 3);
        sViewsWithIds.put(2131232040, 4);
        sViewsWithIds.put(2131230912, 5);
        sViewsWithIds.put(2131232043, 6);
        sViewsWithIds.put(2131231979, 7);
        sViewsWithIds.put(2131232211, 8);
        sViewsWithIds.put(2131232212, 9);
        sViewsWithIds.put(2131232364, 10);
        sViewsWithIds.put(2131231053, 11);
        sViewsWithIds.put(2131232047, 12);
        sViewsWithIds.put(2131232114, 13);
        sViewsWithIds.put(2131231980, 14);
        sViewsWithIds.put(2131231894, 15);
        sViewsWithIds.put(2131231893, 16);
    }

    public ActivitySearchSpeechBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 17 is one root slot plus slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivitySearchSpeechBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor. For example, slot 15 is
        // passed third as a LinearLayout, slot 7 fourth as a ConstraintLayout, and slot 13 must be
        // a SmartRefreshLayout. A mismatched view type throws ClassCastException during
        // construction.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root tag was cleared just above, and setRootTag now points the root view back at
        // this binding.
        setRootTag(root);
        // This leaves a pending bind pass, so hasPendingBindings reports true right after
        // construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is only ever 1 after invalidateAll or 0 after executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as pending.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The bind pass only drops the dirty flag, so repeated calls are harmless no-ops.
            mDirtyFlags = 0;
        }
    }
    /**
     * Its all-bits value lasts only until the constructor body calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
