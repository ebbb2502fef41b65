/*
 * Wraps the auto-agreement dialog layout, a LinearLayout root with four id'd views, in a
 * DialogAutoAgreementBinding. The public constructor maps the views into slots, hands the
 * TextViews in slots 2, 3 and 4 to the base class, tags the root, then marks the binding dirty. No
 * variables or observed fields are kept, so the only state is mDirtyFlags. It moves from 0x1 after
 * invalidateAll to 0 after executeBindings.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogAutoAgreementBindingImpl extends DialogAutoAgreementBinding  {

    /**
     * Layout id to slot index for mapBindings; ids start at 1 because slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obbedor.lyzs.R.id.place_holder, 1);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.car_tv4, 2);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.car_tv6, 3);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.car_tv7, 4);
    }

    public DialogAutoAgreementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array size 5 is slot 0 plus the four ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogAutoAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 0x1 and one
        // binding pass is requested.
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
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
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
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
