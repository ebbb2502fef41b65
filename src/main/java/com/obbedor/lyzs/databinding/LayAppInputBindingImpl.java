/*
 * Binds the app input panel layout, which has no variables. The constructor maps twelve slots and
 * passes ten of them to the superclass fields. It then clears the root ConstraintLayout's tag,
 * links the root back to this binding and marks it dirty. A bind pass only clears mDirtyFlags,
 * which invalidateAll, executeBindings and hasPendingBindings share under this object's lock.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 应用内输入面板布局的 DataBinding 实现类（无绑定变量）。
 *
 * @see LayAppInputBinding
 */
public class LayAppInputBindingImpl extends LayAppInputBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds; // key: 视图 ID, value: 绑定数组下标
    static {
        // Eleven IDs fill slots 1 to 11 and slot 0 is the root, hence the twelve passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232136, 1);
        sViewsWithIds.put(2131232132, 2);
        sViewsWithIds.put(2131232131, 3);
        sViewsWithIds.put(2131232129, 4);
        sViewsWithIds.put(2131232135, 5);
        sViewsWithIds.put(2131231137, 6);
        sViewsWithIds.put(2131231769, 7);
        sViewsWithIds.put(2131232133, 8);
        sViewsWithIds.put(2131231024, 9);
        sViewsWithIds.put(2131232282, 10);
        sViewsWithIds.put(2131232007, 11);
    }

    /**
     * Starts as -1 with all bits set, so a pending bind is reported before invalidateAll narrows
     * the value to 1.
     */
    public long mDirtyFlags = -1L;

    public LayAppInputBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
    }

    private LayAppInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order rather than slot order, for example
        // slot 9 first and slot 1 ninth; a view whose type doesn't match its cast throws
        // ClassCastException here.
        super(bindingComponent, root,
            (FrameLayout) bindings[9],
            (ImageView) bindings[6],
            (RecyclerView) bindings[11],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[8],
            (TextView) bindings[5],
            (TextView) bindings[1],
            (ImageView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);     // 根容器 ConstraintLayout
        setRootTag(root); invalidateAll();
    }
    @Override
    public final void executeBindings() {      // 无绑定表达式，仅清除脏标记
        synchronized (this) { mDirtyFlags = 0L; }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
