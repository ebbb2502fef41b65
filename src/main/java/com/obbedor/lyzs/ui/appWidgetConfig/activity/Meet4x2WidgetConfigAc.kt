package com.obbedor.lyzs.ui.appWidgetConfig.activity

import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.appWidget.Meet4x2Widget

/** The 4x2 Meet widget's config screen: the 2x2 one on the 4x2 layout, widget and a 300dp crop. */
class Meet4x2WidgetConfigAc : Meet2x2WidgetConfigAc(
    R.layout.activity_meet_4x2_widget_config, "Meet4x2Widget", Meet4x2Widget::class.java, 300
)
