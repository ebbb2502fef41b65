/*
 * Adds no fields. The constructor forwards all seventeen views in the same order to
 * ActivityBirthday2x2WidgetConfigBinding, which stores them and passes 0 as the local field count,
 * so any change to the parent's parameter list must be mirrored here.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

/**
 * Base of ActivityBirthday4x2WidgetConfigBindingImpl: the same views as the Birthday2x2
 * layout, so its config screen is the Birthday2x2 one.
 */
public abstract class ActivityBirthday4x2WidgetConfigBinding extends ActivityBirthday2x2WidgetConfigBinding {

    /**
     * Because this type extends the Birthday2x2 binding, code written against that parent type
     * also accepts this binding. Each argument reaches super by position, so the order must match
     * the parent's exactly.
     */
    public ActivityBirthday4x2WidgetConfigBinding(Object _bindingComponent, View _root
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvBg
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.ColorImageSelectView cisvFont
        , android.widget.ImageView close
        , com.obbedor.lyzs.ui.appWidgetConfig.widget.DateSelectView dsvDate
        , android.widget.FrameLayout flWidgetView
        , android.widget.ImageView topIv
        , android.widget.TextView tvAge
        , android.widget.TextView tvAgeContent
        , android.widget.TextView tvConstellation
        , android.widget.TextView tvConstellationContent
        , android.widget.TextView tvDate
        , android.widget.TextView tvDay
        , android.widget.TextView tvSave
        , android.widget.TextView tvTitle1
        , android.widget.TextView tvUnit
        , android.widget.TextView tvZodiac
        , android.widget.TextView tvZodiacContent
        ) {
        super(_bindingComponent, _root, cisvBg, cisvFont, close, dsvDate, flWidgetView, topIv, tvAge, tvAgeContent, tvConstellation, tvConstellationContent, tvDate, tvDay, tvSave, tvTitle1, tvUnit, tvZodiac, tvZodiacContent);
    }
}
