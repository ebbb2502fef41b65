/*
 * Finds two views by id in an inflated layout and stores them through the superclass. It tracks
 * one dirty bit: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * while writing no view.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemColorImageSelectViewBindingImpl extends ItemColorImageSelectViewBinding  {

        /**
         * The two entries send their ids to slots 1 and 2; slot 0 is reserved for the root.
         */
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131232344, 1);
            sViewsWithIds.put(2131232008, 2);
        }

        public ItemColorImageSelectViewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A size of 3 covers the root and the two mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemColorImageSelectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes recyclerView and slot 1 becomes textView, so the pairing follows the id
        // map, not the argument order.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
            ((ConstraintLayout) bindings[0]).setTag(null);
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
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is accepted with true and nothing is stored.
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
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    }
