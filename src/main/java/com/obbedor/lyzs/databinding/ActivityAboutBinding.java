/*
 * Keeps the about screen's seven views in final fields assigned once in the constructor. The 0
 * passed to ViewDataBinding means no observable variables are tracked, so nothing in the binding
 * updates these views on its own.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The about screen's views, in the order ActivityAboutBindingImpl passes them: tvIcp is the
 * record-number line and tvIntro the introduction text.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView topIv;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvIcp;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvVersion;

    /**
     * Five of the arguments are TextViews, so swapping two of them in a call still compiles but
     * puts each text in the wrong view.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, ImageView close, TextView title,
            ImageView topIv, TextView tvAppName, TextView tvIcp, TextView tvIntro, TextView tvVersion) {
        super(_bindingComponent, _root, 0);
        this.close = close;
        this.title = title;
        this.topIv = topIv;
        this.tvAppName = tvAppName;
        this.tvIcp = tvIcp;
        this.tvIntro = tvIntro;
        this.tvVersion = tvVersion;
    }
}
