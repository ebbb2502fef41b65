/*
 * Exposes five views of a layout, among them a RecyclerView and a NonSwipeableViewPager, as final
 * fields assigned once in the constructor and never changed afterward.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.lib_base.widget.NonSwipeableViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLimitedOffer;

  @NonNull
  public final ImageView ivOfferBg;

  @NonNull
  public final ImageView ivOfferClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      ConstraintLayout clLimitedOffer, ImageView ivOfferBg, ImageView ivOfferClose,
      RecyclerView recyclerView, NonSwipeableViewPager viewPager) {
    // Passing 0 registers no observable local fields, so ViewDataBinding sets up no field
    // listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.clLimitedOffer = clLimitedOffer;
    this.ivOfferBg = ivOfferBg;
    this.ivOfferClose = ivOfferClose;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }
}
