/*
 * Holds nine-slot VIP retain dialog views as eight final fields: title and price and description
 * TextViews, close, crown and badge ImageViews, and two FrameLayout option containers. Each is set
 * once in the constructor, so callers reach them directly.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVipRetainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView crownImage;
    @NonNull
    public final android.widget.FrameLayout firstOptionContainer;
    @NonNull
    public final android.widget.FrameLayout secondOptionContainer;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * Arguments arrive in the field order above; the Impl passes slots 6, 5, 3, 4, 2, 9, 7 and 8
     * in this order.
     */
    public DialogVipRetainBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.ImageView closeImage
        , android.widget.ImageView crownImage
        , android.widget.FrameLayout firstOptionContainer
        , android.widget.FrameLayout secondOptionContainer
        , android.widget.ImageView badgeImage
        , android.widget.TextView priceText
        , android.widget.TextView descriptionText
        ) {
        // No observed fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.crownImage = crownImage;
        this.firstOptionContainer = firstOptionContainer;
        this.secondOptionContainer = secondOptionContainer;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

}
