/*
 * Carries the second VIP package screen's twenty-two views as final fields that the constructor
 * sets once, for the screen to read directly. Each of the two payment-method rows pairs a
 * ConstraintLayout with a check ImageView. Beside them sit the agreement check box and its frame,
 * the pay button, the coupon row, three countdown labels and three lists. The base class tracks no
 * observable data.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.to.aboomy.pager2banner.Banner;
import com.hjq.shape.view.ShapeTextView;
import com.obbedor.lyzs.ui.vip.VipScrollView;
import com.obbedor.lyzs.widget.TextBannerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand to match ActivityVipPackage2BindingImpl: the fields in the order its super(...) call passes them,
 * named as the screen's code reads them.
 */
public abstract class ActivityVipPackage2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alipayPayLayout;
    @NonNull
    public final ImageView ivAlipayCheck;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout checkBoxLay;
    /**
     * Despite its cl prefix this is a LinearLayout, so casting it to ConstraintLayout would fail
     * at run time.
     */
    @NonNull
    public final LinearLayout clCoupon;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final VipScrollView scrollView;
    @NonNull
    public final ShapeTextView payBut;
    @NonNull
    public final RecyclerView rvEvaluate;
    @NonNull
    public final RecyclerView rvPower;
    @NonNull
    public final TextBannerView textBanner;
    /**
     * This is the pager2banner Banner, separate from textBanner, which is a TextBannerView.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView tvAutoDayTips;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvCountdownMinute;
    @NonNull
    public final TextView tvCountdownMillis;
    @NonNull
    public final TextView tvCountdownSecond;
    @NonNull
    public final View vScrollTop;
    @NonNull
    public final RecyclerView rvVipPackage;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final ConstraintLayout wechatPayLayout;
    @NonNull
    public final ImageView ivWechatCheck;

    /**
     * Parameters are bound by position. The three RecyclerViews (rvEvaluate, rvPower,
     * rvVipPackage) and the countdown TextViews, where millis sits between minute and second, can
     * be swapped without a compile error, so any edit must keep the order the subclass passes.
     */
    public ActivityVipPackage2Binding(Object _bindingComponent, View _root
        , ConstraintLayout alipayPayLayout
        , ImageView ivAlipayCheck
        , AppCompatCheckBox checkBox
        , FrameLayout checkBoxLay
        , LinearLayout clCoupon
        , ImageView ivBack
        , VipScrollView scrollView
        , ShapeTextView payBut
        , RecyclerView rvEvaluate
        , RecyclerView rvPower
        , TextBannerView textBanner
        , Banner banner
        , TextView tvAutoDayTips
        , TextView tvCoupon
        , TextView tvCountdownMinute
        , TextView tvCountdownMillis
        , TextView tvCountdownSecond
        , View vScrollTop
        , RecyclerView rvVipPackage
        , TextView tvAgreement
        , ConstraintLayout wechatPayLayout
        , ImageView ivWechatCheck
        ) {
        // 0 tells ViewDataBinding it has no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.alipayPayLayout = alipayPayLayout;
        this.ivAlipayCheck = ivAlipayCheck;
        this.checkBox = checkBox;
        this.checkBoxLay = checkBoxLay;
        this.clCoupon = clCoupon;
        this.ivBack = ivBack;
        this.scrollView = scrollView;
        this.payBut = payBut;
        this.rvEvaluate = rvEvaluate;
        this.rvPower = rvPower;
        this.textBanner = textBanner;
        this.banner = banner;
        this.tvAutoDayTips = tvAutoDayTips;
        this.tvCoupon = tvCoupon;
        this.tvCountdownMinute = tvCountdownMinute;
        this.tvCountdownMillis = tvCountdownMillis;
        this.tvCountdownSecond = tvCountdownSecond;
        this.vScrollTop = vScrollTop;
        this.rvVipPackage = rvVipPackage;
        this.tvAgreement = tvAgreement;
        // The second payment row is a ConstraintLayout like the first one, whereas
        // ActivityVipPackageBinding types its wechatPayLayout as a LinearLayout.
        this.wechatPayLayout = wechatPayLayout;
        this.ivWechatCheck = ivWechatCheck;
    }
}
