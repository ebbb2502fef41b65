/*
 * Holds the coupon payment dialog's nine views as final fields that the constructor sets once.
 * They are close and unit images, a RecyclerView, five TextViews and an AnimButton for paying.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.seldeno.lib_base.widget.AnimButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand to match DiaCouponPaymentBindingImpl: the fields in the order its super(...) call passes them,
 * named as the screen's code reads them.
 */
public abstract class DiaCouponPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivUnit;
    @NonNull
    public final RecyclerView rvVip;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvGiveUpOffer;
    /**
     * tvPay is an AnimButton, not a TextView, despite its prefix.
     */
    @NonNull
    public final AnimButton tvPay;

    /**
     * Five TextViews run consecutively from tvDiscount to tvGiveUpOffer. Binding is by position,
     * so reordering them compiles but labels the wrong views.
     */
    public DiaCouponPaymentBinding(Object _bindingComponent, View _root
        , ImageView ivClose
        , ImageView ivUnit
        , RecyclerView rvVip
        , TextView tvDiscount
        , TextView tvGuide
        , TextView tvCountdown
        , TextView tvUnit
        , TextView tvGiveUpOffer
        , AnimButton tvPay
        ) {
        // No observable fields (0) for the base class to track.
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.ivUnit = ivUnit;
        this.rvVip = rvVip;
        this.tvDiscount = tvDiscount;
        this.tvGuide = tvGuide;
        this.tvCountdown = tvCountdown;
        this.tvUnit = tvUnit;
        this.tvGiveUpOffer = tvGiveUpOffer;
        this.tvPay = tvPay;
    }
}
