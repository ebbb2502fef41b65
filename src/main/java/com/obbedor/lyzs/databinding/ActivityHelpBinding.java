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
 * Holds the help screen views: two help images, two NestedScrollViews, and a card with title and
 * content text.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final CardView contentBg;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView help1;

  @NonNull
  public final ImageView help2;

  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * help1 comes first and help2 late. Both images share a type, as do both scroll views, so
   * positional mistakes still compile. The 0 means no observed local fields.
   */
  public ActivityHelpBinding(Object _bindingComponent, View _root, ImageView help1,
      CardView contentBg, LinearLayout contentLayout, NestedScrollView scrollView1,
      NestedScrollView scrollView2, ImageView help2, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.contentBg = contentBg;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.help1 = help1;
    this.help2 = help2;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
  }
}
