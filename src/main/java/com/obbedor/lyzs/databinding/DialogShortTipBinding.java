/*
 * Exposes a short tip dialog's five TextViews as final fields, assigned once in the constructor
 * and read directly by callers.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of DialogShortTipBindingImpl: the views with ids, in the order its constructor passes them. */
public abstract class DialogShortTipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDisagree;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWechatLogin;

    /**
     * All five parameters share the TextView type, so any reordering compiles yet binds text to
     * the wrong view. The order must match the subclass call.
     */
    public DialogShortTipBinding(Object _bindingComponent, View _root
        , android.widget.TextView tvContent
        , android.widget.TextView tvDisagree
        , android.widget.TextView tvTip
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWechatLogin
        ) {
        // 0 gives the base class no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvWechatLogin = tvWechatLogin;
    }
}
