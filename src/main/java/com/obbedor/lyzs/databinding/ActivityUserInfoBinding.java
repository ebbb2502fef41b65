/*
 * Declares the user-info screen's binding type, holding the head image, id text, cancellation and
 * logout texts and title bar as non-null final fields that a subclass fills through the
 * constructor.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_base.widget.TitleLayout;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userHeadImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView cancellationAccount;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TitleLayout titleLayout;

  public ActivityUserInfoBinding(Object _bindingComponent, View _root, TextView cancellationAccount,
      TextView logout, TitleLayout titleLayout, ImageView userHeadImage, TextView idText) {
    // Passes zero local observable fields, so the library watches no objects for this layout.
    super(_bindingComponent, _root, 0);
    this.cancellationAccount = cancellationAccount;
    this.logout = logout;
    this.titleLayout = titleLayout;
    this.userHeadImage = userHeadImage;
    this.idText = idText;
  }
}
