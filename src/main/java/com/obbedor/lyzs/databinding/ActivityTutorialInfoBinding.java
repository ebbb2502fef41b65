/*
 * Exposes the article screen's ten views as final fields that the constructor assigns once, for
 * callers to read; no observable data is tracked.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the article screen, in the order ActivityTutorialInfoBindingImpl passes them.
 */
public abstract class ActivityTutorialInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTutorialVipMasking;

  @NonNull
  public final ImageView close;

  /** heat_number_tv */
  @NonNull
  public final TextView heatTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView previousTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  /** tv_open_members_tip */
  @NonNull
  public final TextView tvMemberTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final WebView webView;

  /**
   * Four TextViews come in a row, heatTv to titleTv, and two more follow topIv. Binding is by
   * position, so reordering same-typed parameters compiles but wires fields to the wrong views.
   */
  public ActivityTutorialInfoBinding(Object _bindingComponent, View _root,
      ConstraintLayout clTutorialVipMasking, ImageView close, TextView heatTv, TextView nextTv,
      TextView previousTv, TextView titleTv, ImageView topIv, TextView tvMemberTip, TextView tvSave,
      WebView webView) {
    // Passing 0 observable fields leaves ViewDataBinding with nothing to watch.
    super(_bindingComponent, _root, 0);
    this.clTutorialVipMasking = clTutorialVipMasking;
    this.close = close;
    this.heatTv = heatTv;
    this.nextTv = nextTv;
    this.previousTv = previousTv;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.tvMemberTip = tvMemberTip;
    this.tvSave = tvSave;
    this.webView = webView;
  }
}
