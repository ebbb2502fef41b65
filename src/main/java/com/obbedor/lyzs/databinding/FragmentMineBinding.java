/*
 * Exposes no view fields; only passes the root to ViewDataBinding, tracking no observed fields.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {

    public FragmentMineBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

}
