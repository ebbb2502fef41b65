/*
 * Finds views by id in an inflated layout and hands the RecyclerView and TextView to the
 * superclass. It tracks a single dirty bit, which executeBindings clears while writing no view.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemEmoticonItemBindingImpl extends ItemEmoticonItemBinding  {

        /**
         * Ids map to slots 1 to 3; a slot stays null if its id is not present in the inflated
         * tree.
         */
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131232189, 1);
            sViewsWithIds.put(2131230817, 2);
            sViewsWithIds.put(2131232007, 3);
        }

        public ItemEmoticonItemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 4 holds the root and the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemEmoticonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes recyclerView and slot 1 becomes textView; a view of another type under
        // either id makes the cast throw.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
            ((ConstraintLayout) bindings[0]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // Replaces any earlier value, including the all-ones start, with the single
                    // 0x1L flag.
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
                // After this, hasPendingBindings returns false until invalidateAll runs again.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    }
