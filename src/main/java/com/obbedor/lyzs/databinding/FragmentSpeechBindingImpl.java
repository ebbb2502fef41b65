/*
 * Finds views by id in an inflated layout, places them in a 31-slot array with the root at slot 0,
 * and hands the mapped views, cast to their widget types, to the superclass constructor. Rebinding
 * is driven by one dirty bit. invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view. No variables or observable
 * fields are tracked.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentSpeechBindingImpl extends FragmentSpeechBinding  {

        /**
         * Keys are view ids and values are slot indexes from 1 to 30; slot 0 is left for the root,
         * which mapBindings fills without an entry here. The map is static, so it is built once
         * per class load and shared by every instance.
         */
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131232044, 1);
            sViewsWithIds.put(2131232197, 2);
            sViewsWithIds.put(2131232199, 3);
            sViewsWithIds.put(2131232334, 4);
            sViewsWithIds.put(2131231774, 5);
            sViewsWithIds.put(2131231049, 6);
            sViewsWithIds.put(2131232213, 7);
            sViewsWithIds.put(2131232210, 8);
            sViewsWithIds.put(2131232114, 9);
            sViewsWithIds.put(2131231792, 10);
            sViewsWithIds.put(2131231904, 11);
            sViewsWithIds.put(2131232096, 12);
            sViewsWithIds.put(2131232097, 13);
            sViewsWithIds.put(2131231142, 14);
            sViewsWithIds.put(2131232010, 15);
            sViewsWithIds.put(2131230887, 16);
            sViewsWithIds.put(2131232141, 17);
            sViewsWithIds.put(2131230883, 18);
            sViewsWithIds.put(2131230832, 19);
            sViewsWithIds.put(2131232189, 20);
            sViewsWithIds.put(2131232012, 21);
            sViewsWithIds.put(2131232014, 22);
            sViewsWithIds.put(2131231078, 23);
            sViewsWithIds.put(2131231079, 24);
            sViewsWithIds.put(2131230895, 25);
            sViewsWithIds.put(2131232392, 26);
            sViewsWithIds.put(2131232347, 27);
            sViewsWithIds.put(2131232351, 28);
            sViewsWithIds.put(2131232013, 29);
            sViewsWithIds.put(2131231791, 30);
        }

        public FragmentSpeechBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 31 sizes the array for the root plus the thirty mapped slots; an id that is not found in
        // the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private FragmentSpeechBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order, not the slot
        // order; for example the first argument is slot 19 and the second is slot 18. Each cast
        // throws ClassCastException if the view found under that id has another type.
        super(bindingComponent, root
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (com.obbedor.lyzs.ui.speech.ImageListLayout) bindings[23]
            , (com.obbedor.lyzs.ui.speech.ImageListLayout) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obbedor.lyzs.widget.LoadMoreFooter) bindings[30]
            , (com.obbedor.lyzs.widget.LoadMoreHeader) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[26]
            );
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Stores this binding on the root view so DataBindingUtil.getBinding can find it from
            // that view.
            setRootTag(root);
            // Runs last, so the dirty bit is set only after every view field is assigned and the
            // scheduled rebind sees a complete binding.
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // Overwrites rather than ORs: 0x1L is the single flag this class uses, and it
                    // replaces the all-ones starting value.
                    mDirtyFlags = 0x1L;
            }
            // Schedules executeBindings instead of running it now, so hasPendingBindings stays
            // true until that pass happens.
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit counts as pending, so the all-ones initial value also reads as
                // pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and stores nothing, so no variable changes what
            // executeBindings does.
            boolean variableSet = true;
                return variableSet;
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Returning false means no field change ever marks this binding dirty.
            return false;
        }

        @Override
        public final void executeBindings() {
            synchronized(this) {
                // Clearing the flag is the whole body: no view is written, so a rebind only turns
                // hasPendingBindings back to false.
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    }
