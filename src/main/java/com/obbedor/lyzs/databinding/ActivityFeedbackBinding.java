/*
 * Stores eight typed view references as final fields, each assigned once by the constructor; the
 * generated subclass supplies them from its mapping slots.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_base.widget.TitleLayout;

/**
 * Holds the feedback form views: the content and phone inputs, the submit button, the history row
 * with its unread marks, the service phone row and the title bar.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout telephoneServiceLayout;

  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final ConstraintLayout feedbackHistoryLayout;

  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final TextView newMessageText;

  /**
   * Typed as plain View, so any view class can fill it without a cast error; it comes from slot 8.
   */
  @NonNull
  public final View newMessageRedPoint;

  @NonNull
  public final TextView submitFeedbackBut;

  /**
   * Comes from slot 1 of the subclass's mapping.
   */
  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Parameters are alphabetical, not in field order. The two AppCompatEditTexts, two
   * ConstraintLayouts and two TextViews share types, so swapped arguments still compile and bind
   * the wrong views.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root,
      AppCompatEditText content, ConstraintLayout feedbackHistoryLayout, View newMessageRedPoint,
      TextView newMessageText, AppCompatEditText phoneNumber, TextView submitFeedbackBut,
      ConstraintLayout telephoneServiceLayout, TitleLayout titleLayout) {
    super(_bindingComponent, _root, 0);
    this.content = content;
    this.feedbackHistoryLayout = feedbackHistoryLayout;
    this.newMessageRedPoint = newMessageRedPoint;
    this.newMessageText = newMessageText;
    this.phoneNumber = phoneNumber;
    this.submitFeedbackBut = submitFeedbackBut;
    this.telephoneServiceLayout = telephoneServiceLayout;
    this.titleLayout = titleLayout;
  }
}
