/*
 * Keeps a typed reference to the layout's single text view, which TestLayoutBindingImpl passes in
 * after finding it in the inflated tree.
 */
package com.seldeno.lib_base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** test_layout: one text view. */
public abstract class TestLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    public TestLayoutBinding(Object _bindingComponent, View _root, TextView tv) {
        super(_bindingComponent, _root, 0);
        this.tv = tv;
    }
}
