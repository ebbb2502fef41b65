/*
 * Holds five views of a layout as final fields, each set once from a constructor argument that a
 * subclass supplies.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.widget.RadiusImageView;

public abstract class ActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadiusImageView radiusImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvSaveAlbrm;

  public ActivityImageBinding(Object _bindingComponent, View _root,
      ImageView imageView, RadiusImageView radiusImageView, TextView titleTextView,
      ImageView topIv, TextView tvSaveAlbrm) {
    // The 0 tells ViewDataBinding there are no observable local fields, so it creates no field
    // listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.radiusImageView = radiusImageView;
    this.titleTextView = titleTextView;
    this.topIv = topIv;
    this.tvSaveAlbrm = tvSaveAlbrm;
  }
}
