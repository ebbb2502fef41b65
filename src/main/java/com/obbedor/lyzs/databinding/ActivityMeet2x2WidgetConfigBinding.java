/*
 * Holds the Meet 2x2 widget config screen's eleven views as final fields set once by the
 * constructor, with 0 local fields so no observable variables are tracked.
 * ActivityMeet4x2WidgetConfigBinding extends this class and forwards the same eleven arguments.
 * Its fields therefore live here, and code typed to this class accepts either size.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of ActivityMeet2x2WidgetConfigBindingImpl: the views with ids, in the order its constructor passes them. */
public abstract class ActivityMeet2x2WidgetConfigBinding extends ViewDataBinding {

    @NonNull
    public final com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvBg;
    @NonNull
    public final com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvFont;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final com.obbedor.lyzs.ui.appWidgetConfig.widget.DateSelectView dsvDate;
    @NonNull
    public final android.widget.FrameLayout flWidgetView;
    @NonNull
    public final android.widget.ImageView topIv;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvUnit;

    /**
     * The subclass calls this constructor by position with the same eleven arguments, so adding,
     * removing or reordering a parameter here means changing that super call too. Same-typed
     * neighbours such as the five TextViews can be swapped without a compile error.
     */
    public ActivityMeet2x2WidgetConfigBinding(Object _bindingComponent, View _root
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvBg
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvFont
        , android.widget.ImageView close
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.DateSelectView dsvDate
        , android.widget.FrameLayout flWidgetView
        , android.widget.ImageView topIv
        , android.widget.TextView tvDate
        , android.widget.TextView tvDay
        , android.widget.TextView tvSave
        , android.widget.TextView tvTitle1
        , android.widget.TextView tvUnit
        ) {
        super(_bindingComponent, _root, 0);
        this.cisvBg = cisvBg;
        this.cisvFont = cisvFont;
        this.close = close;
        this.dsvDate = dsvDate;
        this.flWidgetView = flWidgetView;
        this.topIv = topIv;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvSave = tvSave;
        this.tvTitle1 = tvTitle1;
        this.tvUnit = tvUnit;
    }
}
