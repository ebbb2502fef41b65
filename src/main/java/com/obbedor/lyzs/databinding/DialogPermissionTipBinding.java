/*
 * Holds the permission tip dialog's title and description TextViews as final fields, set once at
 * construction.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionTipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * Parameter order is description first, then title; the Impl passes slot 2 then slot 1 to
     * match.
     */
    public DialogPermissionTipBinding(Object _bindingComponent, View _root
        , android.widget.TextView descriptionText
        , android.widget.TextView titleText
        ) {
        // Zero observed fields.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
