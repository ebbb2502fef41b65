package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the guide dialog's two images and its text as non-null fields.
 */
public abstract class DiaInputMethodGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ImageView secondImage;

  public DiaInputMethodGuideBinding(Object _bindingComponent, View _root, ImageView firstImage,
      ImageView secondImage, TextView guideText) {
    // The 0 means there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.guideText = guideText;
  }
}
