/*
 * Exposes four views of one layout as final, non-null-annotated fields assigned once by the
 * constructor, which the generated subclass calls after mapping its views.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the feedback history list, the back button, the message input and its send button.
 */
public abstract class ActivityFeedbackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView sendBut;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Parameters run alphabetically, so historyList comes first although it is declared third. Match
   * arguments by position, not by field order.
   */
  public ActivityFeedbackHistoryBinding(Object _bindingComponent, View _root,
      RecyclerView historyList, ImageView ivBack, TextView sendBut,
      AppCompatEditText searchInput) {
    super(_bindingComponent, _root, 0);
    this.historyList = historyList;
    this.ivBack = ivBack;
    this.sendBut = sendBut;
    this.searchInput = searchInput;
  }
}
