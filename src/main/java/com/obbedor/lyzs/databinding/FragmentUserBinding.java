/*
 * Exposes the Mine tab's thirteen views as final fields, assigned once in the constructor and read
 * directly by callers; no observable data is tracked.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The Mine tab's views, in the order FragmentUserBindingImpl passes them. settingsList is the
 * setting_rv list and vipStatusText the vip_purchase label.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
    /**
     * llKefu is the only LinearLayout, so no other parameter can be confused with it by type.
     */
    @NonNull
    public final LinearLayout llKefu;

    @NonNull
    public final RecyclerView settingsList;

    @NonNull
    public final ImageView topIv;

    @NonNull
    public final ImageView userHeadImage;

    @NonNull
    public final ConstraintLayout userInfoLayout;

    @NonNull
    public final TextView userLoginRegister;

    @NonNull
    public final ImageView userLoginRegisterArrow;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userTitle;

    @NonNull
    public final TextView userVipDate;

    @NonNull
    public final ImageView userVipScale;

    /**
     * vipBannerLayout and userInfoLayout are both ConstraintLayouts, another pair that can be
     * swapped without any error.
     */
    @NonNull
    public final ConstraintLayout vipBannerLayout;

    @NonNull
    public final TextView vipStatusText;

    /**
     * Binding is by position. The five TextViews (userLoginRegister, userName, userTitle,
     * userVipDate, vipStatusText) and the four ImageViews can each be reordered among themselves
     * without a compile error, so the order must match the subclass call exactly.
     */
    public FragmentUserBinding(Object _bindingComponent, View _root, LinearLayout llKefu,
            RecyclerView settingsList, ImageView topIv, ImageView userHeadImage,
            ConstraintLayout userInfoLayout, TextView userLoginRegister, ImageView userLoginRegisterArrow,
            TextView userName, TextView userTitle, TextView userVipDate, ImageView userVipScale,
            ConstraintLayout vipBannerLayout, TextView vipStatusText) {
        // Passing 0 gives the base class no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.llKefu = llKefu;
        this.settingsList = settingsList;
        this.topIv = topIv;
        this.userHeadImage = userHeadImage;
        this.userInfoLayout = userInfoLayout;
        this.userLoginRegister = userLoginRegister;
        this.userLoginRegisterArrow = userLoginRegisterArrow;
        this.userName = userName;
        this.userTitle = userTitle;
        this.userVipDate = userVipDate;
        this.userVipScale = userVipScale;
        this.vipBannerLayout = vipBannerLayout;
        this.vipStatusText = vipStatusText;
    }
}
