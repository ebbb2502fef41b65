package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

/**
 * Holds the dialog's views as non-null fields, each assigned once in the constructor.
 */
public abstract class DiaClipboardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmAdvertisement;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive by position. The subclass must keep this exact parameter order, or buttons and
   * images swap silently.
   */
  public DiaClipboardBinding(Object _bindingComponent, View _root, ImageView closeImage,
      ShapeTextView confirmButton, ShapeTextView cancelButton, ImageView iconImage,
      TextView confirmAdvertisement, TextView titleText) {
    // The 0 means no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.iconImage = iconImage;
    this.confirmAdvertisement = confirmAdvertisement;
    this.titleText = titleText;
  }
}
