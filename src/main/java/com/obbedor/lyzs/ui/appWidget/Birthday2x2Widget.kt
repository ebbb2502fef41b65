/*
 * Renders a 2x2 birthday widget from a settings object stored in shared preferences under
 * "Birthday2x2Widget_" plus the widget id. updateWidgetView reads that object and fills every text
 * from its single timestamp through the AppUtil helpers. It then picks a background from the
 * bgData string, applies one text color to all labels, and wires taps according to
 * WidgetHelper.isVip(). It only changes the RemoteViews it is handed; nothing here pushes them to
 * the launcher.
 */
package com.obbedor.lyzs.ui.appWidget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.appWidget.base.BaseAppWidget
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Birthday2x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.config.DateWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.BitmapShapes
import com.obbedor.lyzs.util.AppUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import widget.WidgetHelper

/**
 * The name string passed to the base class is the same prefix used for the preference key below,
 * so renaming one without the other breaks the lookup.
 */
class Birthday2x2Widget : BaseAppWidget(
    "Birthday2x2Widget", R.layout.widget_birthday_2x2,
    Birthday2x2Widget::class.java
) {
    companion object {
        const val defaultValue = 0
    }

    override fun updateWidgetView(context: Context, appWidgetId: Int, views: RemoteViews) {
        // If no config is stored for this id, the method returns before touching views, so any
        // texts or click handlers already in them stay as they were.
        val config = SpUtils.getObject(
            DateWidgetConfig::class.java,
            "Birthday2x2Widget_$appWidgetId"
        ) ?: return
        views.setTextViewText(R.id.value, AppUtil.getBirthdayDays(config.time).toString())
        views.setTextViewText(
            R.id.text,
            try {
                // Treats the stored value as epoch milliseconds and prints it like 2000-05-17 in
                // the default locale; any failure leaves the line blank instead of aborting the
                // whole update.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(config.time))
            } catch (e: Throwable) {
                ""
            }
        )
        views.setTextViewText(R.id.header_age_text, AppUtil.getAgeText(config.time) + " " + AppUtil.zodiacText(config.time))
        views.setTextViewText(R.id.header_month_text, AppUtil.getMonthText(config.time))
        views.setTextViewText(R.id.footer_date_text, AppUtil.getFooterDateText(config.time))

        // The checks run in this order, so a value holding both "#" and "/" counts as a color:
        // "#FFAA00" gives a 150x150 dp tile with 14 dp corners, "/sdcard/bg.png" is decoded from
        // disk, and anything else, including "", falls back to the bundled image.
        if (config.bgData.contains("#")) {
            views.setImageViewBitmap(
                R.id.background_img,
                BitmapShapes.createRoundedBitmap(
                    width = DimensionUtil.dpToPxInt(150),
                    radius = DimensionUtil.dpToPx(14),
                    height = DimensionUtil.dpToPxInt(150),
                    color = Color.parseColor(config.bgData)
                )
            )
        } else if (config.bgData.contains("/")) {
            // decodeFile returns null for a path it cannot decode, and runCatching turns any
            // thrown error into null as well, so the image view then receives a null bitmap.
            views.setImageViewBitmap(
                R.id.background_img,
                runCatching { BitmapFactory.decodeFile(config.bgData) }.getOrNull()
            )
        } else {
            views.setImageViewResource(R.id.background_img, R.mipmap.img_bg_birthday_2x2)
        }

        // A fontColor without "#" falls back to dark grey #333333, and the one resulting color is
        // applied to all ten labels below.
        val fontColor = Color.parseColor(
            if (config.fontColor.contains("#")) {
                config.fontColor
            } else {
                "#333333"
            }
        )
        views.setTextColor(R.id.title, fontColor)
        views.setTextColor(R.id.value, fontColor)
        views.setTextColor(R.id.monday, fontColor)
        views.setTextColor(R.id.text, fontColor)
        views.setTextColor(R.id.header_age_label, fontColor)
        views.setTextColor(R.id.header_age_text, fontColor)
        views.setTextColor(R.id.tuesday, fontColor)
        views.setTextColor(R.id.header_month_text, fontColor)
        views.setTextColor(R.id.wednesday, fontColor)
        views.setTextColor(R.id.footer_date_text, fontColor)

        // VIP users get the ad hidden and a tap on BL that reopens the config activity for this
        // widget; everyone else sees the ad, whose tap uses WidgetHelper's intent, and BL gets no
        // handler from this method.
        if (WidgetHelper.isVip()) {
            views.setViewVisibility(R.id.ad_iv, View.GONE)
            val intent = Intent(context, Birthday2x2WidgetConfigAc::class.java)
            // unique action so each widget gets its own PendingIntent
            intent.action = intent.hashCode().toString()
            // Extras read by Birthday2x2WidgetConfigAc: a fixed OPERATE value of 2 and the id of
            // the widget that was tapped.
            intent.putExtra(
                "OPERATE",
                2
            )

            intent.putExtra(
                "APP_WIDGET_ID",
                appWidgetId
            )
            // Every widget uses request code 0, so the distinct action set above is what keeps
            // their PendingIntents apart; API 31 and later demand an explicit mutability flag,
            // hence FLAG_IMMUTABLE there, while older versions use FLAG_UPDATE_CURRENT so a
            // matching intent gets the new extras.
            val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            views.setOnClickPendingIntent(R.id.BL, pendingIntent)
        } else {
            views.setViewVisibility(R.id.ad_iv, View.VISIBLE)
            views.setOnClickPendingIntent(R.id.ad_iv, WidgetHelper.createPendingIntent(context))
        }
        "updateWidget".logError("appWidgetId:$appWidgetId")
    }
}
