/*
 * Builds the binding for the second VIP package screen, whose layout has many views but no data
 * variables. mapBindings fills a 29-slot array from the root, using the id table to place each
 * view it finds. The private constructor casts 22 of those slots, in the parent constructor's
 * parameter order, to widget types that include a banner, a scroll view, recycler lists and a
 * check box. The root's tag is then cleared, the binding is stored on the root and a first rebind
 * is requested. The lock-guarded dirty flag is the only state, and a rebind just clears it.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.to.aboomy.pager2banner.Banner;
import com.hjq.shape.view.ShapeTextView;
import com.obbedor.lyzs.ui.vip.VipScrollView;
import com.obbedor.lyzs.widget.TextBannerView;

public class ActivityVipPackage2BindingImpl extends ActivityVipPackage2Binding {

    /**
     * Id-to-slot table covering slots 1 to 28; slot 0 is the root, which gives the array size of
     * 29 below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232196, 1);
        sViewsWithIds.put(2131232022, 2);
        sViewsWithIds.put(2131231111, 3);
        sViewsWithIds.put(2131232306, 4);
        sViewsWithIds.put(2131232160, 5);
        sViewsWithIds.put(2131231904, 6);
        sViewsWithIds.put(2131231779, 7);
        sViewsWithIds.put(2131232389, 8);
        sViewsWithIds.put(2131232408, 9);
        sViewsWithIds.put(2131232269, 10);
        sViewsWithIds.put(2131231927, 11);
        sViewsWithIds.put(2131232424, 12);
        sViewsWithIds.put(2131231124, 13);
        sViewsWithIds.put(2131232425, 14);
        sViewsWithIds.put(2131230806, 15);
        sViewsWithIds.put(2131231123, 16);
        sViewsWithIds.put(2131230807, 17);
        sViewsWithIds.put(2131230885, 18);
        sViewsWithIds.put(2131232309, 19);
        sViewsWithIds.put(2131232335, 20);
        sViewsWithIds.put(2131232310, 21);
        sViewsWithIds.put(2131232285, 22);
        sViewsWithIds.put(2131232009, 23);
        sViewsWithIds.put(2131232011, 24);
        sViewsWithIds.put(2131231925, 25);
        sViewsWithIds.put(2131230870, 26);
        sViewsWithIds.put(2131230869, 27);
        sViewsWithIds.put(2131232416, 28);
    }
    public long mDirtyFlags = -1L;

    public ActivityVipPackage2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 29 passed here must be one more than the largest slot in the table, or a mapped view
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ActivityVipPackage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that id in the layout, or construction fails
        // with a ClassCastException; slot 8 is passed as a plain View.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[17]
            , (AppCompatCheckBox) bindings[27]
            , (FrameLayout) bindings[26]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[3]
            , (VipScrollView) bindings[6]
            , (ShapeTextView) bindings[25]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[24]
            , (TextBannerView) bindings[5]
            , (Banner) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (View) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[14]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Narrows the all-bits-set initial flag to 0x1 and schedules a rebind.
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
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
