/*
 * Holds typed references to the eight views of the title-bar layout, so TitleLayout can reach them
 * without looking them up. The class only stores the views handed to its constructor.
 * LayoutTitleBindingImpl finds those views in the inflated tree and passes them in a fixed order.
 */
package com.seldeno.lib_base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * TitleLayout's content (layout_title): the status-bar strip, the bar, the back button, the left
 * and centre titles, the custom-view slot and the menu icon and text.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
    @NonNull
    public final View statusBar;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView leftTitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout customViewContainer;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView menuText;

    public LayoutTitleBinding(Object _bindingComponent, View _root, View statusBar,
            ConstraintLayout titleBar, ImageView backButton, TextView leftTitleText, TextView titleText,
            FrameLayout customViewContainer, ImageView menuIcon, TextView menuText) {
        // The third argument is the count of observable fields the binding listens to. It is zero
        // because this layout binds no variables.
        super(_bindingComponent, _root, 0);
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.leftTitleText = leftTitleText;
        this.titleText = titleText;
        this.customViewContainer = customViewContainer;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }
}
