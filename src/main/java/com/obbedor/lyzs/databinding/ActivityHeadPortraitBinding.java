/*
 * Holds five view references for one layout, including a SmartRefreshLayout, set once as final
 * fields through one constructor.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the head portrait picker views; albumList is the avatar list (result_rv).
 */
public abstract class ActivityHeadPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass fills it from slot 5.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Root first and binding component last, as in the emoticon list binding. close and topIv are
   * both ImageViews, so a swap compiles unnoticed.
   */
  public ActivityHeadPortraitBinding(View _root, ImageView close, ImageView topIv,
      TextView titleText, RecyclerView albumList, SmartRefreshLayout refreshLayout,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.close = close;
    this.topIv = topIv;
    this.albumList = albumList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
