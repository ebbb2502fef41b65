/*
 * Maps the login dialog's views once and tracks pending work with a dirty flag that carries no
 * data, since the layout has no variables. The static table gives eight child ids slots 1 to 8,
 * and mapBindings fills a nine-element array with the root in slot 0. The private constructor
 * casts six of those slots into DialogLoginBinding's fields. invalidateAll sets the flag to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reads it under the
 * same lock.
 */
package com.seldeno.lib_userdata.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_userdata.R;

public class DialogLoginBindingImpl extends DialogLoginBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_but, 1);
        sViewsWithIds.put(R.id.login_title, 2);
        sViewsWithIds.put(R.id.login_content, 3);
        sViewsWithIds.put(R.id.wechat_login, 4);
        sViewsWithIds.put(R.id.check_box_par_lay, 5);
        sViewsWithIds.put(R.id.check_box_lay, 6);
        sViewsWithIds.put(R.id.check_box, 7);
        sViewsWithIds.put(R.id.privacy_content, 8);
    }

    public DialogLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is the array size: the root plus slots 1 to 8 from the table, so adding an id to the
        // static block means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Views are mapped once and passed on, since nothing may run before the super call.
    private DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 6 are mapped but exposed by no field. Slot 0 is the root and becomes
        // clRoot.
        super(bindingComponent, root, ((AppCompatCheckBox) bindings[7]), ((LinearLayout) bindings[5]), ((ConstraintLayout) bindings[0]), ((ImageView) bindings[1]), ((TextView) bindings[8]), ((TextView) bindings[4]));
        // All bits are set until invalidateAll lowers the flag to 1, so the first bind stays
        // pending.
        this.mDirtyFlags = -1L;
        // clRoot is the same view as slot 0, so this clears the root's tag before setRootTag
        // runs.
        clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locking on this lets a flag written on one thread be seen by hasPendingBindings on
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
