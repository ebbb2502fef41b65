/*
 * Builds the feedback history binding from a 6-slot mapping, with the LinearLayout in slot 0 as
 * the root. The binding stores no variables of its own, so its lifecycle is only the dirty flag
 * moving between pending and clear.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedbackHistoryBindingImpl extends ActivityFeedbackHistoryBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231111, 1);
        sViewsWithIds.put(2131232306, 2);
        sViewsWithIds.put(2131231058, 3);
        sViewsWithIds.put(2131232069, 4);
        sViewsWithIds.put(2131232068, 5);
    }

    public ActivityFeedbackHistoryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Slot 1 becomes ivBack, 3 historyList, 4 searchInput and 5 sendBut. Slot 0 is cast to
     * LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so this layout's
     * root must stay a LinearLayout.
     */
    private ActivityFeedbackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        // Returns true for any id and value without storing either.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever forces a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This lock pairs with the one in hasPendingBindings, so a check on another thread
            // sees either 0x1 or 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
