/*
 * Holds the looked-up views of a scene result item; its layout has no variables, so a bind pass
 * only clears the dirty flag. The private constructor takes seven slots from mapBindings and
 * passes five of them to the superclass fields. It then links the root to this binding and marks
 * it dirty.
 */
package com.obbedor.lyzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.ui.levitate.LevitateSceneView;

/**
 * {@link ItemSceneResultBinding} 的实现类，负责持有已查找好的 View 并管理脏标记。
 *
 * @see ItemSceneResultBinding
 */
public class ItemSceneResultBindingImpl extends ItemSceneResultBinding  {

    /** 该视图无动态绑定变量，始终返回 false。 */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** 该视图无动态绑定变量，始终返回 true。 */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override public final boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public final void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    @Override public final void invalidateAll() { synchronized (this) { mDirtyFlags=0x1L; } requestRebind(); }

    public ItemSceneResultBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private ItemSceneResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order: slot 6 lands in tvCopy,
        // slot 5 in tvCopyLoad and slot 2 in subtitleView, and a view whose type doesn't match its
        // cast throws ClassCastException here.
        super(bindingComponent, root
            ,(ConstraintLayout) bindings[0]    // → ConstraintLayout 根容器
            ,(LevitateSceneView) bindings[3]  // → LevitateSceneView
            ,(TextView) bindings[6]    // → TextView 标题
            ,(ProgressBar) bindings[5], // → ProgressBar
             (TextView) bindings[2]    // → TextView 副标题
            );
        layout.setTag(null);
        // setRootTag must follow layout.setTag(null), since both write the root's tag and the
        // reverse order would drop the link to this binding.
        setRootTag(root); invalidateAll();
    }
    public long mDirtyFlags = -1L;
    /**
     * Filled in a static initializer, so it is ready before any constructor uses it, even though
     * it is declared below them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds; // key: 视图 ID, value: 绑定数组下标
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231136, 1);
        sViewsWithIds.put(2131232333, 2);
        sViewsWithIds.put(2131231802, 3);
        sViewsWithIds.put(2131232281, 4);
        sViewsWithIds.put(2131232282, 5);
        sViewsWithIds.put(2131232280, 6);
    }

}
