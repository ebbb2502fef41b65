/*
 * Holds final references to five views of one inflated layout: a FrameLayout, a ConstraintLayout
 * and three TextViews. A static inflate returns the binding for that layout through
 * DataBindingUtil.
 */
package com.obbedor.lyzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.R;

public abstract class ItemCouponWindowBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textCoupon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textExpiry;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemCouponWindowBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textCoupon,
      TextView textDescription, TextView textExpiry) {
    // 0 declares no observable local fields, so the base class sets up no change listeners.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.textCoupon = textCoupon;
    this.textDescription = textDescription;
    this.textExpiry = textExpiry;
  }

  public static ItemCouponWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This inflate carries no @NonNull on its result; DataBindingUtil returns the binding mapped
    // to the layout, and attachToRoot decides whether the new view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.item_coupon_window, root, attachToRoot);
  }
}
