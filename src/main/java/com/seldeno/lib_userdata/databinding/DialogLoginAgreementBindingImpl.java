/*
 * Finds the agreement dialog's views once through ViewDataBinding.mapBindings and keeps a dirty
 * flag in place of any bound data, since the layout declares no variables. The static table gives
 * the three child ids slots 1 to 3, and the root LinearLayout fills slot 0. invalidateAll sets the
 * flag and requests a rebind, executeBindings resets it, and hasPendingBindings reads it under the
 * same lock.
 */
package com.seldeno.lib_userdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_userdata.R;

public class DialogLoginAgreementBindingImpl extends DialogLoginAgreementBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_agreement_content, 1);
        sViewsWithIds.put(R.id.tv_wechat_login, 2);
        sViewsWithIds.put(R.id.tv_disagree, 3);
    }

    public DialogLoginAgreementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is the array size: the root plus the three table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Views are mapped once and passed on, since nothing may run before the super call.
    private DialogLoginAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: slot 1 is the agreement text, slot 3 becomes tvDisagree
        // and slot 2 fills the last parameter, matching the static table rather than the parameter
        // list.
        super(bindingComponent, root, ((TextView) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[2]));
        // All bits are set until invalidateAll narrows the flag to 1, leaving a first bind
        // pending.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locking on this makes a flag written on one thread visible to hasPendingBindings on
        // another.
        synchronized(this) {
                this.mDirtyFlags = 1;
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
