/*
 * Holds final references to six views of one inflated layout so callers can reach them directly. A
 * subclass finds the views and passes them in, and this constructor only stores them.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View searchLay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RecyclerView tipsRecyclerView;

  public FragmentTutorialBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, MagicIndicator magicIndicator, View searchLay,
      SmartRefreshLayout refreshLayout, ImageView topIv, RecyclerView tipsRecyclerView) {
    // The third argument is the count of observable local fields; 0 means the base class registers
    // no field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.magicIndicator = magicIndicator;
    this.searchLay = searchLay;
    this.refreshLayout = refreshLayout;
    this.topIv = topIv;
    this.tipsRecyclerView = tipsRecyclerView;
  }
}
