package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the help screen views: the close button and top image, the two tabs (tab 1 inside its
 * card), the two NestedScrollViews they switch, and the pic14 row that asks for the float
 * permission.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTab1;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final LinearLayout pic14;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * close comes first and topIv late. Both images share a type, as do both scroll views, so
   * positional mistakes still compile. The 0 means no observed local fields.
   */
  public ActivityHelpBinding(Object _bindingComponent, View _root, ImageView close,
      CardView cvTab1, LinearLayout pic14, NestedScrollView scrollView1,
      NestedScrollView scrollView2, ImageView topIv, TextView tvTab1, TextView tvTab2) {
    super(_bindingComponent, _root, 0);
    this.cvTab1 = cvTab1;
    this.tvTab1 = tvTab1;
    this.pic14 = pic14;
    this.tvTab2 = tvTab2;
    this.close = close;
    this.topIv = topIv;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
  }
}
