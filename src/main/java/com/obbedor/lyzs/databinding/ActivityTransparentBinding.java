/*
 * Base binding for a layout that exposes no child views, only the root.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransparentBinding extends ViewDataBinding {

    public ActivityTransparentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
