/*
 * Binds a layout rooted in a ConstraintLayout to its views by slot. A static table maps 34 view
 * ids to slots 1 to 34, and mapBindings fills a 35-slot array with the root in slot 0. The public
 * constructor builds that array, and the private one casts eight slots into the base class's
 * fields, then tags the root and calls invalidateAll. mDirtyFlags is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 34 without gaps, so with the root in slot 0 they fill exactly the 35
        // slots asked for below; an id not found in the tree leaves its slot null.
        sViewsWithIds.put(2131232197, 1);
        sViewsWithIds.put(2131230917, 2);
        sViewsWithIds.put(2131232189, 3);
        sViewsWithIds.put(2131231786, 4);
        sViewsWithIds.put(2131230949, 5);
        sViewsWithIds.put(2131232337, 6);
        sViewsWithIds.put(2131232338, 7);
        sViewsWithIds.put(2131232031, 8);
        sViewsWithIds.put(2131231749, 9);
        sViewsWithIds.put(2131231746, 10);
        sViewsWithIds.put(2131231939, 11);
        sViewsWithIds.put(2131232239, 12);
        sViewsWithIds.put(2131231940, 13);
        sViewsWithIds.put(2131232240, 14);
        sViewsWithIds.put(2131232241, 15);
        sViewsWithIds.put(2131231941, 16);
        sViewsWithIds.put(2131231942, 17);
        sViewsWithIds.put(2131232242, 18);
        sViewsWithIds.put(2131232243, 19);
        sViewsWithIds.put(2131231943, 20);
        sViewsWithIds.put(2131232032, 21);
        sViewsWithIds.put(2131231750, 22);
        sViewsWithIds.put(2131231747, 23);
        sViewsWithIds.put(2131231938, 24);
        sViewsWithIds.put(2131232238, 25);
        sViewsWithIds.put(2131231944, 26);
        sViewsWithIds.put(2131232244, 27);
        sViewsWithIds.put(2131231945, 28);
        sViewsWithIds.put(2131232245, 29);
        sViewsWithIds.put(2131231946, 30);
        sViewsWithIds.put(2131231748, 31);
        sViewsWithIds.put(2131231947, 32);
        sViewsWithIds.put(2131232246, 33);
        sViewsWithIds.put(2131231948, 34);
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityHelpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 2, 5, 17, 8, 21, 1, 6 and 7 in that parameter order, so
        // its first view argument is slot 2, not slot 1.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (CardView) bindings[5]
            , (LinearLayout) bindings[17]
            , (NestedScrollView) bindings[8]
            , (NestedScrollView) bindings[21]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, moving mDirtyFlags from -1 to 1 and scheduling the
        // first rebind.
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
            // Clearing the flag is the whole binding pass, as setVariable stores nothing and
            // onFieldChange reports no change.
            mDirtyFlags = 0;
        }
    }
}
