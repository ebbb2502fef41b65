/*
 * Finds views by id in an inflated layout, places them in a nine-slot array with the root at slot
 * 0, and passes on the six views the superclass stores. A single dirty bit is the only binding
 * state. invalidateAll sets it and executeBindings clears it, and no view is ever written.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

        /**
         * Maps view ids to slots 1 to 8; the constructor's casts depend on each id resolving to
         * the expected widget type.
         */
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131232044, 1);
            sViewsWithIds.put(2131232197, 2);
            sViewsWithIds.put(2131232213, 3);
            sViewsWithIds.put(2131232210, 4);
            sViewsWithIds.put(2131230906, 5);
            sViewsWithIds.put(2131230875, 6);
            sViewsWithIds.put(2131232114, 7);
            sViewsWithIds.put(2131232232, 8);
        }

        public FragmentTutorialBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns an Object[9]: slot 0 is the root and slots 1 to 8 follow the id map,
        // with null for any id not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 6 becomes recyclerView, slot 5
        // magicIndicator and slot 8 tipsRecyclerView.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
            ((ConstraintLayout) bindings[0]).setTag(null);
            setRootTag(root);
            // Sets the single flag and schedules a rebind, so hasPendingBindings returns true
            // until executeBindings runs.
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
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    }
