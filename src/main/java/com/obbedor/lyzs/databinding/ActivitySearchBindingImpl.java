/*
 * Wraps an inflated layout whose root must be a ConstraintLayout. It locates that layout's views
 * through mapBindings and passes sixteen of them, cast to their widget types, to the base binding.
 * After construction, the only behaviour is the dirty-flag cycle: invalidateAll sets the flag and
 * requests a rebind, executeBindings resets it to 0 without updating views, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is the bindings-array slot that mapBindings fills
        // with that view. Slots 1 to 20 are used here, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131230917, 2);
        sViewsWithIds.put(2131232044, 3);
        sViewsWithIds.put(2131232040, 4);
        sViewsWithIds.put(2131230912, 5);
        sViewsWithIds.put(2131232043, 6);
        sViewsWithIds.put(2131232211, 7);
        sViewsWithIds.put(2131232212, 8);
        sViewsWithIds.put(2131232364, 9);
        sViewsWithIds.put(2131231053, 10);
        sViewsWithIds.put(2131232047, 11);
        sViewsWithIds.put(2131230882, 12);
        sViewsWithIds.put(2131231136, 13);
        sViewsWithIds.put(2131232333, 14);
        sViewsWithIds.put(2131231802, 15);
        sViewsWithIds.put(2131231066, 16);
        sViewsWithIds.put(2131231065, 17);
        sViewsWithIds.put(2131232042, 18);
        sViewsWithIds.put(2131231057, 19);
        sViewsWithIds.put(2131231058, 20);
    }

    public ActivitySearchBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The size 21 covers the root slot plus the highest mapped slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 12 goes first as a ConstraintLayout, and slot 15 must hold a LevitateSceneView. If
        // a layout puts a different view type at any of these ids, the cast fails with
        // ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.obbedor.lyzs.ui.levitate.LevitateSceneView) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's own tag has been cleared, so the root now carries this binding
        // instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the single dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between construction or invalidateAll and the next executeBindings.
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
            // Resetting the flag is the whole bind pass. The widgets are not assigned any data
            // here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
