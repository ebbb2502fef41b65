/*
 * Wires the emoticon list layout into its binding. The static table tells mapBindings which of 8
 * slots each found view takes, and the constructor casts slots 4, 1, 7 and 6 into close, topIv,
 * emoticonList and refreshLayout. After that the binding only tracks a pending-pass flag.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEmoticonListBindingImpl extends ActivityEmoticonListBinding  {

    /**
     * Its keys and slot values match the head portrait binding's table entry for entry.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131232022, 2);
        sViewsWithIds.put(2131231766, 3);
        sViewsWithIds.put(2131230917, 4);
        sViewsWithIds.put(2131232189, 5);
        sViewsWithIds.put(2131232114, 6);
        sViewsWithIds.put(2131231980, 7);
    }

    public ActivityEmoticonListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityEmoticonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's root-first, component-last order, not the
        // component-first order of the this(...) call.
        super(root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Returns true from construction until the first executeBindings, because invalidateAll leaves
     * mDirtyFlags at 0x1. After that it returns false until the binding is invalidated again.
     */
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
        // Accepts any id and value, stores nothing, and always reports success.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
