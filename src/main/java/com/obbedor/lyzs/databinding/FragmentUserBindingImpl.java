/*
 * Maps fourteen view ids to slots of a fifteen-slot array and passes the found views the
 * superclass stores, cast to their widget types. Its only dirty flag is 0x2L, unlike the 0x1L used
 * by the sibling bindings. setVariable accepts only variable id 1 and casts the value to
 * UserFragViewModel without keeping it. executeBindings clears the flag and writes no view, so a
 * rebind only resets hasPendingBindings.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obbedor.lyzs.ui.user.UserFragViewModel;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

        /**
         * Slot 0 is the root; the ids here fill slots 1 to 14 in the order listed.
         */
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131232197, 1);
            sViewsWithIds.put(2131232378, 2);
            sViewsWithIds.put(2131232372, 3);
            sViewsWithIds.put(2131232370, 4);
            sViewsWithIds.put(2131232380, 5);
            sViewsWithIds.put(2131232373, 6);
            sViewsWithIds.put(2131232374, 7);
            sViewsWithIds.put(2131232375, 8);
            sViewsWithIds.put(2131232379, 9);
            sViewsWithIds.put(2131232405, 10);
            sViewsWithIds.put(2131232406, 11);
            sViewsWithIds.put(2131232413, 12);
            sViewsWithIds.put(2131232071, 13);
            sViewsWithIds.put(2131231777, 14);
        }

        public FragmentUserBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 15 allows for the root plus fourteen mapped slots; an id absent from the tree leaves a
        // null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, so the first view passed is slot 14 and the
        // last is slot 12.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
            ((ConstraintLayout) bindings[0]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // Bit 0x2L, not 0x1L, is the flag here; any nonzero value still makes
                    // hasPendingBindings return true.
                    mDirtyFlags = 0x2L;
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
            // variable id 1 holds the view model; it is only type-checked here
            if (1 == variableId) {
                // A value of the wrong type throws ClassCastException here; null passes the cast,
                // and in either case the local is discarded.
                UserFragViewModel viewModel = (UserFragViewModel) variable;
            }
            else {
                // Any other id returns false, telling the caller this binding has no such
                // variable.
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public final void executeBindings() {
            synchronized(this) {
                // Only the flag is reset; setVariable keeps no model, so there is nothing to write
                // into the views.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    }
