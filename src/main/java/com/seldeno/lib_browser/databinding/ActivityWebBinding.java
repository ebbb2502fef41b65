/*
 * Holds the browser screen's title bar and WebView as typed fields, set once by
 * ActivityWebBindingImpl after it finds them in the inflated layout. The zero passed to the
 * superclass means no observable fields are tracked.
 */
package com.seldeno.lib_browser.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seldeno.lib_base.widget.TitleLayout;

/**
 * The browser screen: the title bar above the WebView.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final WebView webView;

    public ActivityWebBinding(Object _bindingComponent, View _root, TitleLayout titleLayout,
            WebView webView) {
        super(_bindingComponent, _root, 0);
        this.titleLayout = titleLayout;
        this.webView = webView;
    }
}
