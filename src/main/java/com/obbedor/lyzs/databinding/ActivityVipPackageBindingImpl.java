/*
 * Builds the binding for the VIP package screen: mapBindings fills a 37-slot array by view id. The
 * private constructor passes 11 of those slots to the parent, including slot 0, the root
 * ConstraintLayout itself. Once the parent has its fields, the root's tag is cleared through the
 * inherited rootLayout field, this binding is stored on the root and a first rebind is requested.
 * With no data variables, the only state is the lock-guarded dirty flag, which invalidateAll sets
 * and executeBindings clears.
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

import com.seldeno.lib_base.widget.AnimButton;
import com.obbedor.lyzs.widget.TextBannerView;

public class ActivityVipPackageBindingImpl extends ActivityVipPackageBinding {

    /**
     * Id-to-slot table for slots 1 to 36; with the root in slot 0, the array needs 37 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131232186, 2);
        sViewsWithIds.put(2131232160, 3);
        sViewsWithIds.put(2131232090, 4);
        sViewsWithIds.put(2131232030, 5);
        sViewsWithIds.put(2131232029, 6);
        sViewsWithIds.put(2131232411, 7);
        sViewsWithIds.put(2131232410, 8);
        sViewsWithIds.put(2131232412, 9);
        sViewsWithIds.put(2131231789, 10);
        sViewsWithIds.put(2131231146, 11);
        sViewsWithIds.put(2131231145, 12);
        sViewsWithIds.put(2131231842, 13);
        sViewsWithIds.put(2131231790, 14);
        sViewsWithIds.put(2131232367, 15);
        sViewsWithIds.put(2131232369, 16);
        sViewsWithIds.put(2131232368, 17);
        sViewsWithIds.put(2131231926, 18);
        sViewsWithIds.put(2131231929, 19);
        sViewsWithIds.put(2131232408, 20);
        sViewsWithIds.put(2131230885, 21);
        sViewsWithIds.put(2131232309, 22);
        sViewsWithIds.put(2131232335, 23);
        sViewsWithIds.put(2131232310, 24);
        sViewsWithIds.put(2131232285, 25);
        sViewsWithIds.put(2131232269, 26);
        sViewsWithIds.put(2131231927, 27);
        sViewsWithIds.put(2131232424, 28);
        sViewsWithIds.put(2131232425, 29);
        sViewsWithIds.put(2131231928, 30);
        sViewsWithIds.put(2131230806, 31);
        sViewsWithIds.put(2131230807, 32);
        sViewsWithIds.put(2131231925, 33);
        sViewsWithIds.put(2131230870, 34);
        sViewsWithIds.put(2131230869, 35);
        sViewsWithIds.put(2131232416, 36);
    }
    public long mDirtyFlags = -1L;

    public ActivityVipPackageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private ActivityVipPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other screens here, slot 0 is one of the arguments, cast to ConstraintLayout,
        // so the root must be of that type; slot 30 goes through as a plain View.
        super(bindingComponent, root
            , (ImageView) bindings[32]
            , (AppCompatCheckBox) bindings[35]
            , (FrameLayout) bindings[34]
            , (AnimButton) bindings[33]
            , (View) bindings[30]
            , (ConstraintLayout) bindings[0]
            , (TextBannerView) bindings[3]
            , (TextView) bindings[26]
            , (TextView) bindings[36]
            , (LinearLayout) bindings[28]
            , (ImageView) bindings[29]
            );
        // rootLayout is inherited, so this line has to follow the super call.
        rootLayout.setTag(null);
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every variable id without storing the value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
