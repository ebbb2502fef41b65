/*
 * Carries the first VIP package screen's eleven views as final fields that the constructor sets
 * once. They are two payment check ImageViews, one payment-row LinearLayout, the agreement check
 * box with its frame, an AnimButton for buying, a plain View (payLine), the root ConstraintLayout,
 * a TextBannerView and two TextViews.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.seldeno.lib_base.widget.AnimButton;
import com.obbedor.lyzs.widget.TextBannerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand to match ActivityVipPackageBindingImpl: the fields in the order its super(...) call passes them,
 * named as the screen's code reads them.
 */
public abstract class ActivityVipPackageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView aliPayCheck;
    @NonNull
    public final AppCompatCheckBox cbAgreement;
    @NonNull
    public final FrameLayout checkBoxLay;
    @NonNull
    public final AnimButton buyButton;
    @NonNull
    public final View payLine;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextBannerView textBannerView;
    @NonNull
    public final TextView tvAutoDayTips;
    @NonNull
    public final TextView tvAgreement;
    /**
     * Only this payment method has a row layout field here; the other method is reached through
     * aliPayCheck alone.
     */
    @NonNull
    public final LinearLayout wechatPayLayout;
    @NonNull
    public final ImageView wechatPayCheck;

    /**
     * Binding is by position. aliPayCheck comes first and wechatPayCheck last, and both are
     * ImageViews, so swapping them compiles but crosses the two payment checks.
     */
    public ActivityVipPackageBinding(Object _bindingComponent, View _root
        , ImageView aliPayCheck
        , AppCompatCheckBox cbAgreement
        , FrameLayout checkBoxLay
        , AnimButton buyButton
        , View payLine
        , ConstraintLayout rootLayout
        , TextBannerView textBannerView
        , TextView tvAutoDayTips
        , TextView tvAgreement
        , LinearLayout wechatPayLayout
        , ImageView wechatPayCheck
        ) {
        // 0 tells ViewDataBinding there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.aliPayCheck = aliPayCheck;
        this.cbAgreement = cbAgreement;
        this.checkBoxLay = checkBoxLay;
        this.buyButton = buyButton;
        this.payLine = payLine;
        this.rootLayout = rootLayout;
        this.textBannerView = textBannerView;
        this.tvAutoDayTips = tvAutoDayTips;
        this.tvAgreement = tvAgreement;
        this.wechatPayLayout = wechatPayLayout;
        this.wechatPayCheck = wechatPayCheck;
    }
}
