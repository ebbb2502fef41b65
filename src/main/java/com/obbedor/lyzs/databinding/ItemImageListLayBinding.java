/*
 * Holds final references to a divider View, a RecyclerView and a TextView of one inflated layout.
 * Its inflate calls ViewDataBinding.inflateInternal directly with the default binding component
 * instead of going through DataBindingUtil.inflate.
 */
package com.obbedor.lyzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemImageListLayBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemImageListLayBinding(Object _bindingComponent, View _root,
      View divider, RecyclerView recyclerView, TextView textView) {
    // Passing 0 observable local fields means the base class keeps no field listeners for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /** Inflates item_image_list_lay without a parent; the caller attaches the root. */
  @NonNull
  public static ItemImageListLayBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns the process-wide component, which is null unless
    // one was set; the explicit type argument fixes the return type.
    return ViewDataBinding.<ItemImageListLayBinding>inflateInternal(inflater,
        com.obbedor.lyzs.R.layout.item_image_list_lay, null, false, DataBindingUtil.getDefaultComponent());
  }
}
