/*
 * Holds the inflated views of the keyboard setup screen as final fields, set once by the
 * constructor, so a binding's view references never change after inflation. Passing 0 as the local
 * field count tells ViewDataBinding there are no observable variables to track, so the binding
 * only exposes views and never updates them itself.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The keyboard setup screen's views, in the order AcSetInputMethodBindingImpl passes them: the
 * close button, the three step buttons and the three step panels, the top image and the step 2
 * text (tv_state_2_content).
 */
public abstract class AcSetInputMethodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout llEnableHoverPermissions;

    @NonNull
    public final LinearLayout llEnableLoveInputMethod;

    @NonNull
    public final LinearLayout llQuickReplies;

    @NonNull
    public final LinearLayout llState1;

    @NonNull
    public final LinearLayout llState2;

    @NonNull
    public final LinearLayout llState3;

    @NonNull
    public final ImageView topIv;

    @NonNull
    public final TextView tvState2Content;

    /**
     * Each argument is stored in the field of the same name by position. Two arguments of the same
     * type in the wrong order, such as any of the six LinearLayouts, compile without error and
     * bind the wrong view.
     */
    public AcSetInputMethodBinding(Object _bindingComponent, View _root, ImageView close,
            LinearLayout llEnableHoverPermissions, LinearLayout llEnableLoveInputMethod,
            LinearLayout llQuickReplies, LinearLayout llState1, LinearLayout llState2,
            LinearLayout llState3, ImageView topIv, TextView tvState2Content) {
        super(_bindingComponent, _root, 0);
        this.close = close;
        this.llEnableHoverPermissions = llEnableHoverPermissions;
        this.llEnableLoveInputMethod = llEnableLoveInputMethod;
        this.llQuickReplies = llQuickReplies;
        this.llState1 = llState1;
        this.llState2 = llState2;
        this.llState3 = llState3;
        this.topIv = topIv;
        this.tvState2Content = tvState2Content;
    }
}
