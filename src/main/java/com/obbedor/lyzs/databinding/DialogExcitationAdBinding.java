package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the dialog's four views, each assigned once. The Impl subclass picks them from the mapped
 * bindings.
 */
public abstract class DialogExcitationAdBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView primaryImage;
    @NonNull
    public final android.widget.ImageView secondaryImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;

    public DialogExcitationAdBinding(Object _bindingComponent, View _root
        , android.widget.ImageView primaryImage
        , android.widget.ImageView secondaryImage
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        ) {
        // The 0 means this layout observes no fields, so no change listeners are registered.
        super(_bindingComponent, _root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
