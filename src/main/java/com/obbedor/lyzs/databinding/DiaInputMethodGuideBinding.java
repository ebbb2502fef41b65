package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the guide dialog's picture (iv_bg), close button (iv_close) and "to input" text
 * (tv_to_input) as non-null fields.
 */
public abstract class DiaInputMethodGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvToInput;

  @NonNull
  public final ImageView ivClose;

  public DiaInputMethodGuideBinding(Object _bindingComponent, View _root, ImageView ivBg,
      ImageView ivClose, TextView tvToInput) {
    // The 0 means there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvToInput = tvToInput;
  }
}
