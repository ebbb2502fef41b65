/*
 * Builds the coupon payment dialog binding: mapBindings collects views into a 14-slot array keyed
 * by the id table. The private constructor hands nine of them to the parent in its parameter
 * order: two images, a recycler list, five texts and an animated button. It then clears the root's
 * tag, stores the binding on the root and schedules the first rebind. The dialog has no variables,
 * so the dirty flag under the instance lock is all the state.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.lib_base.widget.AnimButton;

public class DiaCouponPaymentBindingImpl extends DiaCouponPaymentBinding {

    /**
     * Ids map to slots 1 to 13; slot 0 is taken by the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232350, 1);
        sViewsWithIds.put(2131231114, 2);
        sViewsWithIds.put(2131232015, 3);
        sViewsWithIds.put(2131231115, 4);
        sViewsWithIds.put(2131230886, 5);
        sViewsWithIds.put(2131232286, 6);
        sViewsWithIds.put(2131232289, 7);
        sViewsWithIds.put(2131232287, 8);
        sViewsWithIds.put(2131231116, 9);
        sViewsWithIds.put(2131231770, 10);
        sViewsWithIds.put(2131232288, 11);
        sViewsWithIds.put(2131232321, 12);
        sViewsWithIds.put(2131232304, 13);
    }
    public long mDirtyFlags = -1L;

    public DiaCouponPaymentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DiaCouponPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to RecyclerView and slot 12 to AnimButton; the views at those ids must
        // have these types, or construction throws.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (AnimButton) bindings[12]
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
        // The lock pairs with the writes in invalidateAll and executeBindings.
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
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
