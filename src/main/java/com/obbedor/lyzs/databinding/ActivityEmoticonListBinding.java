/*
 * Keeps four view references for one screen, including a SmartRefreshLayout, as final fields set
 * once through the constructor.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityEmoticonListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView emoticonList;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike most bindings here, the root comes first and the binding component last. close and
   * topIv are both ImageViews, so swapping them still compiles.
   */
  public ActivityEmoticonListBinding(View _root, ImageView close, ImageView topIv,
      RecyclerView emoticonList, SmartRefreshLayout refreshLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.close = close;
    this.emoticonList = emoticonList;
    this.topIv = topIv;
    this.refreshLayout = refreshLayout;
  }
}
