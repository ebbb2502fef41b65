/*
 * Finds the confirmation dialog's views once through ViewDataBinding.mapBindings and tracks
 * pending work with a dirty flag, since the layout binds no variables. The static table gives each
 * child id an array slot, and the root layout takes slot 0. The private constructor casts those
 * slots into the fields of DialogConfirmationBinding. invalidateAll sets the flag and requests a
 * rebind, executeBindings only clears it, and hasPendingBindings reports whether it is still set.
 */
package com.seldeno.lib_userdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_userdata.R;

public class DialogConfirmationBindingImpl extends DialogConfirmationBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.cancel_but, 2);
        sViewsWithIds.put(R.id.confirmation_but, 3);
    }

    public DialogConfirmationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is the array size: the root plus the three ids in sViewsWithIds, so adding an id to
        // the table means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Views are mapped once and passed on, since nothing may run before the super call.
    private DialogConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table: slot 1 is title_text, slot 2 cancel_but and slot 3
        // confirmation_but.
        super(bindingComponent, root, ((TextView) bindings[2]), ((TextView) bindings[3]), ((TextView) bindings[1]));
        // All bits are set until invalidateAll lowers the flag to 1, so a first bind is still
        // pending.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
