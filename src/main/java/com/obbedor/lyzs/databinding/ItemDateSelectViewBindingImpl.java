/*
 * Maps four view ids into a five-slot array and passes the found views the superclass stores. It
 * keeps one dirty bit that invalidateAll sets and executeBindings clears, and no view is written
 * during a rebind.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemDateSelectViewBindingImpl extends ItemDateSelectViewBinding  {

        /**
         * Slots 1 to 4 come from these ids; the root alone fills slot 0.
         */
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131232344, 1);
            sViewsWithIds.put(2131231782, 2);
            sViewsWithIds.put(2131232291, 3);
            sViewsWithIds.put(2131231110, 4);
        }

        public ItemDateSelectViewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 5 gives room for the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemDateSelectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes constraintLayout, slot 3 endDateText and slot 1 startDateText, matching
        // the superclass parameter order.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Records this binding on the root view so it can be found from that view later.
            setRootTag(root);
            // Runs after every field is set, so the scheduled rebind sees a fully built binding.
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
            // Returns false for every field, so no observed change can make this binding dirty.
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
