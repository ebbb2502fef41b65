/*
 * Wraps an inflated layout whose root must be a ConstraintLayout, finding its views once and
 * handing them to the base binding as typed fields. The public constructor has mapBindings walk
 * the view tree into a 25-slot array using sViewsWithIds, and the private constructor casts chosen
 * slots into the base constructor's arguments. The only state is one dirty-flag word:
 * invalidateAll sets it and calls requestRebind, executeBindings clears it without writing to any
 * view, and hasPendingBindings reads it.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMemorialDayBindingImpl extends ActivityMemorialDayBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for
        // the root, so the keys fill slots 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131232022, 2);
        sViewsWithIds.put(2131231766, 3);
        sViewsWithIds.put(2131230917, 4);
        sViewsWithIds.put(2131232189, 5);
        sViewsWithIds.put(2131231787, 6);
        sViewsWithIds.put(2131231154, 7);
        sViewsWithIds.put(2131232343, 8);
        sViewsWithIds.put(2131230897, 9);
        sViewsWithIds.put(2131231127, 10);
        sViewsWithIds.put(2131230898, 11);
        sViewsWithIds.put(2131231128, 12);
        sViewsWithIds.put(2131230899, 13);
        sViewsWithIds.put(2131231129, 14);
        sViewsWithIds.put(2131230900, 15);
        sViewsWithIds.put(2131231130, 16);
        sViewsWithIds.put(2131230901, 17);
        sViewsWithIds.put(2131231131, 18);
        sViewsWithIds.put(2131230902, 19);
        sViewsWithIds.put(2131231132, 20);
        sViewsWithIds.put(2131230903, 21);
        sViewsWithIds.put(2131231133, 22);
        sViewsWithIds.put(2131230904, 23);
        sViewsWithIds.put(2131231134, 24);
    }

    public ActivityMemorialDayBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array size must be at least one more than the highest slot in sViewsWithIds, which
        // is 24. The null argument means no views are tagged for includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityMemorialDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the layout must have there, and a view of any other type
        // throws ClassCastException at this point. For example, the key put at slot 9 becomes the
        // first ConstraintLayout argument. Odd slots 9 to 23 feed the eight ConstraintLayouts, and
        // slot 4 followed by even slots 10 to 24 feed the next nine ImageViews.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The line above clears the root's tag; bindings[0] is that root and must be a
        // ConstraintLayout. setRootTag then stores this binding on the root view, so the view can
        // lead back to it.
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a first bind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock, so the value stays
        // consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings next runs, because
            // invalidateAll leaves the flag at 1 and only executeBindings sets it to 0.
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
        // The super call registers no observable local fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag. No view is written here, so the views keep whatever the layout
            // or callers gave them.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 1,
     * because field initializers run before the rest of the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
