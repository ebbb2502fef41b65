/*
 * Renders a 2x2 countdown widget from a title-and-time settings object stored in shared
 * preferences under "Countdown2x2Widget_" plus the widget id. updateWidgetView shows the title,
 * the absolute day difference with a passed or besides label, and the formatted date. It then
 * chooses a background from bgData, toggling the extra bg view to match. Text colors come from
 * fontColor, and taps are wired according to WidgetHelper.isVip(). Only the RemoteViews passed in
 * are changed.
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
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Countdown2x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.config.TitleWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.BitmapShapes
import com.obbedor.lyzs.util.AppUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import widget.WidgetHelper

/**
 * The name given to the base class is the same prefix used for the preference key below, so both
 * must be renamed together.
 */
class Countdown2x2Widget : BaseAppWidget(
    "Countdown2x2Widget",
    R.layout.widget_countdown_2x2,
    Countdown2x2Widget::class.java
) {
    companion object{
        const val defaultValue = 0
    }
    override fun updateWidgetView(context: Context, appWidgetId: Int, views: RemoteViews) {
        // If nothing is stored for this id, the method returns and views keep whatever they
        // already held.
        val config = SpUtils.getObject(
            TitleWidgetConfig::class.java,
            "Countdown2x2Widget_$appWidgetId"
        )?: return
        views.setTextViewText(R.id.title,config.title)
        // Only the magnitude is shown and the sign picks the label: day = 3 shows "3" with passed,
        // day = -12 shows "12" with besides, and day = 0 also gets besides because the test is
        // strictly greater than zero.
        val day = AppUtil.getDayDiff(config.time)
        views.setTextViewText(R.id.value, abs(day).toString())
        views.setTextViewText(R.id.value_str,context.getString(if (day>0) R.string.passed else R.string.besides))
        views.setTextViewText(
            R.id.text,
            try {
                // Epoch milliseconds formatted like 2024-01-31 in the default locale; any
                // exception yields an empty line instead of stopping the update.
                SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(Date(config.time))
            }catch (e:Throwable){
                ""
            }
        )

        // A value with "#" becomes a 150x150 dp rounded tile with 14 dp corners and wins over "/";
        // a path is decoded from disk; anything else uses the bundled artwork. The bg view is
        // shown only in that last, default case.
        if (config.bgData.contains("#")){
            views.setImageViewBitmap(
                R.id.countdown_background_img,
                BitmapShapes.createRoundedBitmap(
                    width = DimensionUtil.dpToPxInt(150),
                    radius = DimensionUtil.dpToPx(14),
                    height = DimensionUtil.dpToPxInt(150),
                    color = Color.parseColor(config.bgData)
                )
            )
            views.setViewVisibility(R.id.bg,View.GONE)
        }
        else if (config.bgData.contains("/")){
            // A path that cannot be decoded, or that throws, ends up as a null bitmap through
            // decodeFile or runCatching.
            views.setImageViewBitmap(R.id.countdown_background_img,runCatching { BitmapFactory.decodeFile(config.bgData) }.getOrNull())
            views.setViewVisibility(R.id.bg,View.GONE)
        }
        else{
            views.setImageViewResource(R.id.countdown_background_img, R.mipmap.img_bg_countdown_2x2)
            views.setViewVisibility(R.id.bg,View.VISIBLE)
        }
        // A custom color applies to all five labels; without one, the title turns white while the
        // other four use #333333.
        if (config.fontColor.contains("#")){
            val fontColor = Color.parseColor(config.fontColor)
            views.setTextColor(R.id.title,fontColor)
            views.setTextColor(R.id.value_str,fontColor)
            views.setTextColor(R.id.value,fontColor)
            views.setTextColor(R.id.monday,fontColor)
            views.setTextColor(R.id.text,fontColor)
        }
        else{
            val fontColor = Color.parseColor("#333333")
            views.setTextColor(R.id.title,Color.WHITE)
            views.setTextColor(R.id.value_str,fontColor)
            views.setTextColor(R.id.value,fontColor)
            views.setTextColor(R.id.monday,fontColor)
            views.setTextColor(R.id.text,fontColor)
        }

        // VIP users get the ad hidden and a BL tap that opens the config activity; others see the
        // ad with WidgetHelper's intent, and BL gets no handler from this method.
        if (WidgetHelper.isVip()) {
            views.setViewVisibility(R.id.ad_iv, View.GONE)

            val intent = Intent(context, Countdown2x2WidgetConfigAc::class.java)
            // unique action so each widget gets its own PendingIntent
            intent.action = intent.hashCode().toString()
            // Extras read by Countdown2x2WidgetConfigAc: a fixed OPERATE value of 2 and the tapped
            // widget's id.
            intent.putExtra(
                "OPERATE",
                2
            )

            intent.putExtra(
                "APP_WIDGET_ID",
                appWidgetId
            )
            // Request code 0 is shared by every widget, so the distinct action above is what
            // separates their PendingIntents; API 31 and later require a mutability flag, hence
            // FLAG_IMMUTABLE, while older versions use FLAG_UPDATE_CURRENT so extras replace those
            // of a matching intent.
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


        }
        else{
            views.setViewVisibility(R.id.ad_iv, View.VISIBLE)
            views.setOnClickPendingIntent(R.id.ad_iv, WidgetHelper.createPendingIntent(context))
        }
        "updateWidget".logError("appWidgetId:$appWidgetId")
    }
}
