/*
 * Keeps final references to a RecyclerView and a TextView of one layout and inflates that layout
 * with no parent.
 */
package com.obbedor.lyzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemEmoticonItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemEmoticonItemBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static ItemEmoticonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns an unattached view whose root layout
    // parameters are not applied; the caller must add it to a parent.
    return DataBindingUtil.inflate(inflater, com.obbedor.lyzs.R.layout.item_emoticon_item, null, false);
  }
}
