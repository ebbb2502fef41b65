/*
 * Declares the auto-agreement dialog's binding type. It holds the title and two action texts as
 * non-null final views that a subclass supplies through the constructor, and it watches no
 * observable fields.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAutoAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWechatLogin;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView titleText;

  public DialogAutoAgreementBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView tvDisagree, TextView tvWechatLogin) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.tvDisagree = tvDisagree;
    this.tvWechatLogin = tvWechatLogin;
  }
}
