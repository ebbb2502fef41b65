/*
 * Wraps an inflated layout whose root must be a ConstraintLayout. mapBindings fills an 8-slot
 * array from sViewsWithIds, and the private constructor casts five of those slots into the base
 * binding. A dirty flag is set by invalidateAll and cleared by executeBindings, and no values
 * reach the views.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTutorialClassifyBindingImpl extends ActivityTutorialClassifyBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots 1 to 7. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131232022, 2);
        sViewsWithIds.put(2131231766, 3);
        sViewsWithIds.put(2131230917, 4);
        sViewsWithIds.put(2131232189, 5);
        sViewsWithIds.put(2131232114, 6);
        sViewsWithIds.put(2131232232, 7);
    }

    public ActivityTutorialClassifyBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 8 is the root slot plus the highest mapped slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityTutorialClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first and bindingComponent comes last, matching the base constructor's
        // unusual order. Trace: slot 4 becomes close, slot 1 topIv, slot 5 titleText, slot 7
        // classifyList, and slot 6 refreshLayout, which must be a SmartRefreshLayout.
        super(root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's original tag was cleared above, and this attaches the binding to the root.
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
            // Returns true from construction until the first executeBindings.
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
        // The bind pass only resets the flag, so it leaves the views untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
