/*
 * Maps seven view ids into an 8-slot array through mapBindings, with the root ConstraintLayout in
 * slot 0, and passes five of those views to ActivityMainBinding. Construction ends by clearing the
 * root's tag, storing this binding on the root and calling invalidateAll. mDirtyFlags records
 * pending work, but executeBindings only resets it and updates no view.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.lib_base.widget.NonSwipeableViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 7; those seven slots plus the root give the 8 passed to
        // mapBindings.
        sViewsWithIds.put(2131232420, 1);
        sViewsWithIds.put(2131232144, 2);
        sViewsWithIds.put(2131230888, 3);
        sViewsWithIds.put(2131231144, 4);
        sViewsWithIds.put(2131231143, 5);
        sViewsWithIds.put(2131232312, 6);
        sViewsWithIds.put(2131232313, 7);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * ivOfferBg receives slot 5 and ivOfferClose slot 4. Parameter order, not slot order,
     * decides which field gets which view.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // viewPager comes from slot 1, recyclerView from slot 2 and clLimitedOffer from slot 3.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (NonSwipeableViewPager) bindings[1]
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
        // The rebind is requested only after the lock is released.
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
        // Any id is reported as set; nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
