package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_base.widget.TitleLayout;

/**
 * Holds the feedback form views: two text inputs, a counter, submit text and the title bar.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatEditText contactInput;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Parameters do not follow field order. Swapping the two AppCompatEditText arguments compiles
   * but binds the wrong input. The 0 means no observed local fields.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root,
      AppCompatEditText contentInput, ConstraintLayout contentContainer, View divider,
      TextView counterText, AppCompatEditText contactInput, TextView submitText,
      ConstraintLayout bottomContainer, TitleLayout titleLayout) {
    super(_bindingComponent, _root, 0);
    this.contentInput = contentInput;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.counterText = counterText;
    this.contactInput = contactInput;
    this.submitText = submitText;
    this.bottomContainer = bottomContainer;
    this.titleLayout = titleLayout;
  }
}
