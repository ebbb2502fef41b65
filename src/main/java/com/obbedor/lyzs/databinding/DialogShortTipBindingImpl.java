/*
 * Builds a DialogShortTipBinding from a LinearLayout root with five id'd views in slots 1 to 5.
 * The constructor passes slots 2, 3, 4, 1 and 5 to the base class in that order, each cast to
 * TextView. It then clears the root tag and sets up the binding on it. mDirtyFlags goes from all
 * ones to 0x1 in the constructor and to 0 after each executeBindings.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogShortTipBindingImpl extends DialogShortTipBinding  {

    /**
     * Five ids take slots 1 to 5; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obbedor.lyzs.R.id.place_holder, 1);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.car_tv4, 2);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.car_tv5, 3);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.car_tv6, 4);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.car_tv7, 5);
    }

    public DialogShortTipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 6 covers root slot 0 and slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogShortTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: 2, 3, 4, 1, 5. Any slot whose view is not a TextView
        // makes the cast throw.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Must follow the field initializer, which already ran, so the flag settles at 0x1 with
        // one pass requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The lock is the binding itself, shared by the three flag methods.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until the requested pass runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; no variable is stored.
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
            // Reset only; the views keep whatever text the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
