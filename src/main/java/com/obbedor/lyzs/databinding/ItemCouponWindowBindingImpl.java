/*
 * Maps five view ids to slots 1 to 5 of a six-slot array, takes the root FrameLayout from slot 0,
 * and passes the root and the mapped views to the superclass. Binding state is one dirty bit,
 * which executeBindings clears without writing any view.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCouponWindowBindingImpl extends ItemCouponWindowBinding  {

        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            // Each id is looked up in the inflated tree, and its view is stored at the slot given
            // here.
            sViewsWithIds.put(2131230893, 1);
            sViewsWithIds.put(2131232341, 2);
            sViewsWithIds.put(2131232326, 3);
            sViewsWithIds.put(2131232352, 4);
            sViewsWithIds.put(2131232288, 5);
        }

        public ItemCouponWindowBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 6 holds the root at slot 0 plus the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemCouponWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as frameLayout, so the root must be a FrameLayout or the
        // cast throws ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
            // Clears the root's tag through the frameLayout field, which holds the same view as
            // bindings[0].
            frameLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // 0x1L is the single flag; hasPendingBindings reports true until
                    // executeBindings resets it.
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
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    }
