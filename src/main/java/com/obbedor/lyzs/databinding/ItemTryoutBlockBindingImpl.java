/*
 * Binds the tryout block item layout, which has no variables and hands no views to its superclass.
 * The constructor maps three slots, clears the root LinearLayout's tag, links the root to this
 * binding and schedules a first pass. The dirty flag, guarded by this object's lock, is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTryoutBlockBindingImpl extends ItemTryoutBlockBinding {
        public long mDirtyFlags = -1L;

        /**
         * 视图 ID → {@link ViewDataBinding} 绑定数组下标的映射表。
         */
        @Nullable
        public static final SparseIntArray sViewsWithIds; // key: 视图 ID, value: 绑定数组下标
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131232212, 1);
            sViewsWithIds.put(2131232364, 2);
        }

        @Override
        public final boolean hasPendingBindings() {  // 检查是否有待更新的绑定
            synchronized (this) { return mDirtyFlags != 0; }
        }

        @Override
        public final void executeBindings() {          // 无绑定表达式，仅清除脏标记
            synchronized (this) { mDirtyFlags = 0L; }
        }

        public ItemTryoutBlockBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
            // Three slots: slot 0 for the root plus the two listed IDs.
            this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
        }

        private ItemTryoutBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

            super(bindingComponent, root
            );
            ((LinearLayout) bindings[0]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }
        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }  // 无动态绑定变量
        @Override
        public final void invalidateAll() {      // 标记需要重新绑定
            // Only bit 0 is ever set here; any non-zero value makes hasPendingBindings return
            // true.
            synchronized (this) { mDirtyFlags = 0x1L; }
            requestRebind();
        }
        @Override
        public final boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }
    }
