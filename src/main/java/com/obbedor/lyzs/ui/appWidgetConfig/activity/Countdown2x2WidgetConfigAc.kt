package com.obbedor.lyzs.ui.appWidgetConfig.activity

import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.appWidget.Countdown2x2Widget

/** The 2x2 Countdown widget's config screen: the 4x2 one on the 2x2 layout, widget, crop and background. */
class Countdown2x2WidgetConfigAc : Countdown4x2WidgetConfigAc(
    R.layout.activity_countdown_2x2_widget_config, "Countdown2x2Widget", Countdown2x2Widget::class.java, 150,
    R.mipmap.img_bg_countdown_2x2
)
