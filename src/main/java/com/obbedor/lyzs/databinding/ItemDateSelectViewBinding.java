/*
 * Stores final references to a ConstraintLayout and two TextViews of one inflated layout and gives
 * a static inflate that returns that layout's binding through DataBindingUtil.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.R;

public abstract class ItemDateSelectViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView startDateText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemDateSelectViewBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, TextView endDateText, TextView startDateText) {
    // The 0 is the observable local field count, so no field listeners are created.
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.endDateText = endDateText;
    this.startDateText = startDateText;
  }

  @NonNull
  public static ItemDateSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the view comes back unattached and root only provides layout
    // parameters; a null root is allowed.
    return DataBindingUtil.inflate(inflater, R.layout.item_date_select_view, root, attachToRoot);
  }
}
