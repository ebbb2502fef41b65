/*
 * Declares five view references for one layout as final fields, set once by the constructor that
 * the generated subclass calls with its mapped views.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEmoticonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emoticonIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RecyclerView emoticonList;

  @NonNull
  public final TextView tvSaveAlbrm;

  /**
   * Parameter order differs from field order, and the two ImageViews and two TextViews share
   * types, so a swapped argument still compiles.
   */
  public ActivityEmoticonInfoBinding(Object _bindingComponent, View _root, ImageView emoticonIcon,
      RecyclerView emoticonList, TextView titleText, ImageView topIv,
      TextView tvSaveAlbrm) {
    super(_bindingComponent, _root, 0);
    this.emoticonIcon = emoticonIcon;
    this.titleText = titleText;
    this.topIv = topIv;
    this.emoticonList = emoticonList;
    this.tvSaveAlbrm = tvSaveAlbrm;
  }
}
