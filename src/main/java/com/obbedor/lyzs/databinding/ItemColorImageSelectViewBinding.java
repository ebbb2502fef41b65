/*
 * Keeps final references to a RecyclerView and a TextView of one inflated layout and offers a
 * static inflate that builds the binding through DataBindingUtil.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemColorImageSelectViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemColorImageSelectViewBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static ItemColorImageSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil inflates the layout and returns the binding class mapped to it; with
    // attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_color_image_select_view, root, attachToRoot);
  }
}
