/*
 * Holds the reward-ad dialog's close and head ImageViews and its ad and pay TextViews as final
 * fields. Each is set once in the constructor, so callers reach these views directly without a
 * lookup.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExcitationAdBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivHeadImg;
    @NonNull
    public final android.widget.TextView tvExcitationAd;
    @NonNull
    public final android.widget.TextView tvPayVip;

    /**
     * Arguments follow the Impl: close_img, secondary_image, btn_border (the reward-video button),
     * message_text (the buy-VIP button).
     */
    public DialogExcitationAdBinding(Object _bindingComponent, View _root
        , android.widget.ImageView close_img
        , android.widget.ImageView secondary_image
        , android.widget.TextView btn_border
        , android.widget.TextView message_text
        ) {
        // The 0 tells ViewDataBinding there are no local observable fields to track, so there are
        // no field-change callbacks.
        super(_bindingComponent, _root, 0);
        this.ivClose = close_img;
        this.ivHeadImg = secondary_image;
        this.tvExcitationAd = btn_border;
        this.tvPayVip = message_text;
    }

}
