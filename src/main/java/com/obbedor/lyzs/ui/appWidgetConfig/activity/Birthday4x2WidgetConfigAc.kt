package com.obbedor.lyzs.ui.appWidgetConfig.activity

import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.appWidget.Birthday4x2Widget

/** The 4x2 Birthday widget's config screen: the 2x2 one on the 4x2 layout, widget, crop and background. */
class Birthday4x2WidgetConfigAc : Birthday2x2WidgetConfigAc(
    R.layout.activity_birthday_4x2_widget_config, "Birthday4x2Widget", Birthday4x2Widget::class.java, 300,
    R.mipmap.img_bg_birthday_4x2
)
