/*
 * Adds no fields, and the size relation is the reverse of the Birthday and Meet bindings: here the
 * 2x2 binding extends ActivityCountdown4x2WidgetConfigBinding. It forwards its fifteen views in
 * the same order, so code typed to the 4x2 binding also accepts this one.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

/**
 * Base of ActivityCountdown2x2WidgetConfigBindingImpl: the same views as the Countdown4x2
 * layout, so its config screen is the Countdown4x2 one.
 */
public abstract class ActivityCountdown2x2WidgetConfigBinding extends ActivityCountdown4x2WidgetConfigBinding {

    /**
     * The argument list must match the parent constructor's order exactly, because each value goes
     * to super by position and is stored in the field at that position.
     */
    public ActivityCountdown2x2WidgetConfigBinding(Object _bindingComponent, View _root
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvBg
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvFont
        , android.widget.ImageView close
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.DateSelectView dsvDate
        , android.widget.EditText etTitle
        , android.widget.FrameLayout flWidgetView
        , android.widget.ImageView ivTitleBg
        , androidx.constraintlayout.widget.ConstraintLayout llSelectDate
        , android.widget.ImageView topIv
        , android.widget.TextView tvDate
        , android.widget.TextView tvDay
        , android.widget.TextView tvDayBef
        , android.widget.TextView tvSave
        , android.widget.TextView tvTitle1
        , android.widget.TextView tvUnit
        ) {
        super(_bindingComponent, _root, cisvBg, cisvFont, close, dsvDate, etTitle, flWidgetView, ivTitleBg, llSelectDate, topIv, tvDate, tvDay, tvDayBef, tvSave, tvTitle1, tvUnit);
    }
}
