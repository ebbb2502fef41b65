/*
 * Builds a DialogSelectDateBinding from a ConstraintLayout root that holds six id'd views in slots
 * 1 to 6. The constructor passes slots 5 and 6 as the two TextViews and slots 4, 3 and 2 as the
 * three PickerViews. It then tags the root and invalidates once. With no variables or observed
 * fields, each binding pass only clears mDirtyFlags.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogSelectDateBindingImpl extends DialogSelectDateBinding  {

    /**
     * Six ids in slots 1 to 6; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obbedor.lyzs.R.id.title_text, 1);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.year_label, 2);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.month_label, 3);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.day_label, 4);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.cancel_button, 5);
        sViewsWithIds.put(com.obbedor.lyzs.R.id.confirm_button, 6);
    }

    public DialogSelectDateBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 7 is root slot 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogSelectDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cancel comes from slot 5 and confirm from slot 6. yearPicker, monthPicker and dayPicker
        // come from slots 4, 3 and 2. The views found at those ids must be PickerViews, or the
        // cast throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.obbedor.lyzs.widget.picker.PickerView) bindings[4]
            , (com.obbedor.lyzs.widget.picker.PickerView) bindings[3]
            , (com.obbedor.lyzs.widget.picker.PickerView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library resolve this binding from the root view.
        setRootTag(root);
        // Overrides the all-ones initializer with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Locked so a concurrent hasPendingBindings sees a whole value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag reset; no picker or text is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
