/*
 * Wraps an inflated layout whose root must be a ConstraintLayout, and supplies the base binding's
 * eight views from a 10-slot array that mapBindings fills. A dirty flag is set by invalidateAll
 * and cleared by executeBindings, and no view values are ever written.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySetGenderBindingImpl extends ActivitySetGenderBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are array slots 1 to 9. Slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232022, 1);
        sViewsWithIds.put(2131232349, 2);
        sViewsWithIds.put(2131230889, 3);
        sViewsWithIds.put(2131231140, 4);
        sViewsWithIds.put(2131231139, 5);
        sViewsWithIds.put(2131230905, 6);
        sViewsWithIds.put(2131231158, 7);
        sViewsWithIds.put(2131231157, 8);
        sViewsWithIds.put(2131232317, 9);
    }

    public ActivitySetGenderBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 10 is the root slot plus the highest mapped slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivitySetGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked trace: the key at slot 3 is passed first, so it becomes clManLay. Slot 6 becomes
        // clWomanLay. Slots 5 and 4 become ivManImg and ivManSelect, and slots 8 and 7 become
        // ivWomanImg and ivWomanSelect. Slot 9 reaches tvOver, and slot 2 reaches tvToNext.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above, and this now stores the binding on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit, which executeBindings later clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a rebind was requested and has not yet run.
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
            // Clearing the flag is all this bind pass does. No view is touched.
            mDirtyFlags = 0;
        }
    }
    /**
     * This is all ones only until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
