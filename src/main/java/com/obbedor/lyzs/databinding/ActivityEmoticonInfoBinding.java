package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the emoticon info screen.
 */
public abstract class ActivityEmoticonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView emoticonIcon;

  @NonNull
  public final RecyclerView emoticonList;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order differs from field order, and callers pass views by position. The 0 means no
   * observed local fields.
   */
  public ActivityEmoticonInfoBinding(Object _bindingComponent, View _root, ImageView actionImage,
      RecyclerView emoticonList, TextView descriptionText, ImageView emoticonIcon,
      TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.actionImage = actionImage;
    this.descriptionText = descriptionText;
    this.emoticonIcon = emoticonIcon;
    this.emoticonList = emoticonList;
    this.titleText = titleText;
  }
}
