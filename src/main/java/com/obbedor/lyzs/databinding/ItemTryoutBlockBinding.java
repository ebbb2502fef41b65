/*
 * Base binding for a tryout block item; it exposes no child views.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 试用区块列表项视图绑定类（无对外暴露的子 View）。
 */
public abstract class ItemTryoutBlockBinding extends ViewDataBinding {
    public ItemTryoutBlockBinding(Object bindingComponent, View root) {
        // Zero means no observable fields are tracked.
        super(bindingComponent, root, 0);
    }
}
