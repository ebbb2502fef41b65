/*
 * Builds the user-info binding from an inflated root: mapBindings fills a 7-slot array using the
 * id table, and the private constructor casts five slots to the parent's fields in the parent's
 * parameter order. It then tags the root and schedules a first rebind. The dirty flag lives under
 * the instance lock. Since the layout has no variables, setVariable stores nothing and
 * executeBindings only resets the flag.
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

import com.seldeno.lib_base.widget.TitleLayout;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * Slot number for each view id. Id 2131230855 maps to slot 5, which the constructor passes as
     * cancellationAccount.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232186, 1);
        sViewsWithIds.put(2131232370, 2);
        sViewsWithIds.put(2131232376, 3);
        sViewsWithIds.put(2131232375, 4);
        sViewsWithIds.put(2131230855, 5);
        sViewsWithIds.put(2131231801, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root in slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor: slot 6 becomes logout, slot 1
        // titleLayout, slot 2 userHeadImage and slot 4 idText.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TitleLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
