/*
 * Declares the clipboard dialog's binding type: six non-null final views, two images, two shape
 * text views and two plain texts, set once by a subclass from constructor arguments.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class DiaClipboardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final ShapeTextView stvClipText;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvOpenVipIp;

  /**
   * Views arrive by position, as DiaClipboardBindingImpl passes them: iv_close, stv_clip_text,
   * stv_search, top_iv, tv_free_trial, tv_open_vip_ip.
   */
  public DiaClipboardBinding(Object _bindingComponent, View _root, ImageView ivClose,
      ShapeTextView stvClipText, ShapeTextView stvSearch, ImageView topIv,
      TextView tvFreeTrial, TextView tvOpenVipIp) {
    // Passes 0 local observable fields, so the library tracks no objects for this dialog and every
    // field here is fixed after construction.
    super(_bindingComponent, _root, 0);
    this.ivClose = ivClose;
    this.stvClipText = stvClipText;
    this.stvSearch = stvSearch;
    this.topIv = topIv;
    this.tvFreeTrial = tvFreeTrial;
    this.tvOpenVipIp = tvOpenVipIp;
  }
}
