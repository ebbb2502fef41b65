/*
 * Adds no fields and no behaviour. Its constructor hands all eleven views, in order, to
 * ActivityMeet2x2WidgetConfigBinding, which stores them.
 */
package com.obbedor.lyzs.databinding;

import android.view.View;

/**
 * Base of ActivityMeet4x2WidgetConfigBindingImpl: the same views as the Meet2x2
 * layout, so its config screen is the Meet2x2 one.
 */
public abstract class ActivityMeet4x2WidgetConfigBinding extends ActivityMeet2x2WidgetConfigBinding {

    /**
     * The parameter order must stay identical to the parent's, because super receives the views by
     * position. Its two ColorImageSelectView and five TextView arguments could be swapped without
     * a compile error.
     */
    public ActivityMeet4x2WidgetConfigBinding(Object _bindingComponent, View _root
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
        super(_bindingComponent, _root, cisvBg, cisvFont, close, dsvDate, flWidgetView, topIv, tvDate, tvDay, tvSave, tvTitle1, tvUnit);
    }
}
