/*
 * Holds typed references to the privacy dialog's views: two button rows, the title and content
 * texts, and four text buttons. Only the views passed to the protected constructor are stored, so
 * a subclass that maps the layout supplies them. The zero in the super call means the binding
 * tracks no observable fields.
 */
package com.seldeno.lib_splash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout butLayout1;

  @NonNull
  public final LinearLayout butLayout2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView butAgree;

  @NonNull
  public final TextView butConfirm;

  @NonNull
  public final TextView butReject;

  @NonNull
  public final TextView butExit;

  protected DialogPrivacyBinding(Object _bindingComponent, View _root, LinearLayout butLayout1,
      LinearLayout butLayout2, TextView tvContent, TextView tvTitle, TextView butAgree,
      TextView butConfirm, TextView butReject, TextView butExit) {
    super(_bindingComponent, _root, 0);
    this.butLayout1 = butLayout1;
    this.butLayout2 = butLayout2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.butAgree = butAgree;
    this.butConfirm = butConfirm;
    this.butReject = butReject;
    this.butExit = butExit;
  }
}
