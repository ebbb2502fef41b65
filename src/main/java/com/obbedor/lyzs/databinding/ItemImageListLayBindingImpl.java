/*
 * Binds the item_image_list_lay layout, which has no data variables. Construction maps the
 * inflated tree into four slots, hands three of them to the superclass fields and tags the root
 * with this binding. mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it and hasPendingBindings reads it, all under this object's lock.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// item_image_list_lay 布局的 DataBinding 实现（无绑定变量）
public class ItemImageListLayBindingImpl extends ItemImageListLayBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds; // key: 视图 ID, value: 绑定数组下标
    static {
        // Slot 0 is left for the root, so the listed views take slots 1 to 3 and mapBindings is
        // asked for four.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230831, 1);
        sViewsWithIds.put(2131232189, 2);
        sViewsWithIds.put(2131232007, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {  // 检查是否有待更新的绑定
        synchronized (this) { return mDirtyFlags != 0; }
    }
    @Override
    public final void executeBindings() {          // 无绑定表达式，仅清除脏标记
        synchronized (this) { mDirtyFlags = 0L; }
    }

    public ItemImageListLayBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ItemImageListLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            ,(View) bindings[1]
            ,(RecyclerView) bindings[3]
            ,(TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root); invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }  // 无动态绑定变量
    @Override
    public final void invalidateAll() {      // 标记所有绑定需要刷新
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
