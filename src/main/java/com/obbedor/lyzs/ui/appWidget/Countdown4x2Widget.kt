/*
 * Renders a 4x2 countdown widget from a title-and-time settings object stored in shared
 * preferences under "Countdown4x2Widget_" plus the widget id. updateWidgetView writes the title,
 * the unsigned day difference with a passed or besides label, and the date. It picks a background
 * from bgData and shows the extra bg view only with the default artwork. It colors the labels from
 * fontColor and wires taps depending on WidgetHelper.isVip(). Nothing beyond the passed
 * RemoteViews is changed.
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
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Countdown4x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.config.TitleWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.BitmapShapes
import com.obbedor.lyzs.util.AppUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import widget.WidgetHelper

/**
 * The base class name doubles as the preference key prefix read below; keep them identical.
 */
class Countdown4x2Widget : BaseAppWidget(
    "Countdown4x2Widget",
    R.layout.widget_countdown_4x2,
    Countdown4x2Widget::class.java
) {
    companion object{
        const val defaultValue = 0
    }
    override fun updateWidgetView(context: Context, appWidgetId: Int, views: RemoteViews) {
        // Missing config for this id means an early return with views left untouched.
        val config = SpUtils.getObject(
            TitleWidgetConfig::class.java,
            "Countdown4x2Widget_$appWidgetId"
        )?: return
        views.setTextViewText(R.id.title,config.title)
        // The label follows the sign while the number drops it: day = 7 gives "7" passed, day = -4
        // gives "4" besides, and day = 0 falls to besides since only values above zero count as
        // passed.
        val day = AppUtil.getDayDiff(config.time)
        views.setTextViewText(R.id.value, abs(day).toString())
        views.setTextViewText(R.id.value_str,context.getString(if (day>0) R.string.passed else R.string.besides))
        views.setTextViewText(
            R.id.text,
            try {
                // Shows the epoch-millisecond time like 2024-01-31; a thrown error leaves the text
                // empty so the rest of the update still runs.
                SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(Date(config.time))
            }catch (e:Throwable){
                ""
            }
        )

        // "#" is checked before "/": "#222222" draws a 300x150 dp tile with 14 dp corners, a path
        // is decoded from the file, and any other value, including "", uses the bundled 4x2 image
        // with the bg view made visible.
        if (config.bgData.contains("#")){
            views.setImageViewBitmap(
                R.id.countdown_background_img,
                BitmapShapes.createRoundedBitmap(
                    width = DimensionUtil.dpToPxInt(300),
                    radius = DimensionUtil.dpToPx(14),
                    height = DimensionUtil.dpToPxInt(150),
                    color = Color.parseColor(config.bgData)
                )
            )
            views.setViewVisibility(R.id.bg,View.GONE)
        }
        else if (config.bgData.contains("/")){
            // decodeFile's null for an undecodable path, or runCatching's null for a thrown error,
            // leaves the image view with a null bitmap.
            views.setImageViewBitmap(R.id.countdown_background_img,runCatching { BitmapFactory.decodeFile(config.bgData) }.getOrNull())
            views.setViewVisibility(R.id.bg,View.GONE)
        }
        else{
            views.setImageViewResource(R.id.countdown_background_img, R.mipmap.img_bg_countdown_4x2)
            views.setViewVisibility(R.id.bg,View.VISIBLE)
        }
        // With a custom color all five labels share it; otherwise the title is white and the other
        // four are #333333.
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

        // Non-VIP users instead see the ad, whose tap goes to WidgetHelper's intent, and BL
        // receives no click handler here.
        if (WidgetHelper.isVip()) {
            views.setViewVisibility(R.id.ad_iv, View.GONE)

            val intent = Intent(context, Countdown4x2WidgetConfigAc::class.java)
            // unique action so each widget gets its own PendingIntent
            intent.action = intent.hashCode().toString()
            // Extras for Countdown4x2WidgetConfigAc: OPERATE fixed at 2 and this widget's id.
            intent.putExtra(
                "OPERATE",
                2
            )

            intent.putExtra(
                "APP_WIDGET_ID",
                appWidgetId
            )
            // All widgets share request code 0, so the distinct action set above keeps their
            // PendingIntents separate; API 31 and later need an explicit mutability flag, hence
            // FLAG_IMMUTABLE, and older versions use FLAG_UPDATE_CURRENT to update extras on a
            // matching intent.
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
