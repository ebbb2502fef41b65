/*
 * Renders a 4x2 birthday widget from a settings object kept in shared preferences under
 * "Birthday4x2Widget_" plus the widget id. updateWidgetView loads that object, derives the day
 * count, date, age, zodiac, month and footer texts from its one timestamp, chooses a background
 * from bgData, and colors all labels alike. The last step depends on WidgetHelper.isVip(): VIP
 * users get a tap that reopens configuration, others get the ad. Only the passed RemoteViews are
 * changed here.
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
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Birthday4x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.config.DateWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.BitmapShapes
import com.obbedor.lyzs.util.AppUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import widget.WidgetHelper

/**
 * The name handed to the base class matches the preference key prefix read below; the two have to
 * change together.
 */
class Birthday4x2Widget : BaseAppWidget(
    "Birthday4x2Widget",
    R.layout.widget_birthday_4x2,
    Birthday4x2Widget::class.java
) {
    companion object{
        const val defaultValue = 0
    }
    override fun updateWidgetView(context: Context, appWidgetId: Int, views: RemoteViews) {
        // With no stored config for this id the method returns early and leaves views as they
        // were.
        val config = SpUtils.getObject(
            DateWidgetConfig::class.java,
            "Birthday4x2Widget_$appWidgetId"
        )?:return
        views.setTextViewText(R.id.value, AppUtil.getBirthdayDays(config.time).toString())
        views.setTextViewText(
            R.id.text,
            try {
                // The timestamp is read as epoch milliseconds and shown like 2000-05-17; if
                // formatting throws, the line is left blank so the rest of the update still runs.
                SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(Date(config.time))
            }catch (e:Throwable){
                ""
            }
        )
        views.setTextViewText(R.id.header_age_text, AppUtil.getAgeText(config.time) + " " + AppUtil.zodiacText(config.time))
        views.setTextViewText(R.id.header_month_text, AppUtil.getMonthText(config.time))
        views.setTextViewText(R.id.footer_date_text, AppUtil.getFooterDateText(config.time))


        // Order matters: "#" wins over "/", so "#336699" draws a 300x150 dp rounded tile with 14
        // dp corners, "/sdcard/pic.jpg" is decoded from that file, and an empty or other value
        // shows the bundled 4x2 image.
        if (config.bgData.contains("#")){
            views.setImageViewBitmap(
                R.id.background_img,
                BitmapShapes.createRoundedBitmap(
                    width = DimensionUtil.dpToPxInt(300),
                    radius = DimensionUtil.dpToPx(14),
                    height = DimensionUtil.dpToPxInt(150),
                    color = Color.parseColor(config.bgData)
                )
            )
        }
        else if (config.bgData.contains("/")){
            // An unreadable file gives a null bitmap, either from decodeFile itself or from
            // runCatching catching a thrown error.
            views.setImageViewBitmap(R.id.background_img,runCatching { BitmapFactory.decodeFile(config.bgData) }.getOrNull())
        }
        else{
            views.setImageViewResource(R.id.background_img, R.mipmap.img_bg_birthday_4x2)
        }

        // A fontColor lacking "#" is replaced by #333333; the chosen color then goes to all ten
        // labels listed below.
        val fontColor = Color.parseColor(
            if (config.fontColor.contains("#")){
                config.fontColor
            }
            else{
                "#333333"
            }
        )
        views.setTextColor(R.id.title,fontColor)
        views.setTextColor(R.id.value,fontColor)
        views.setTextColor(R.id.monday,fontColor)
        views.setTextColor(R.id.text,fontColor)
        views.setTextColor(R.id.header_age_label,fontColor)
        views.setTextColor(R.id.header_age_text,fontColor)
        views.setTextColor(R.id.tuesday,fontColor)
        views.setTextColor(R.id.header_month_text,fontColor)
        views.setTextColor(R.id.wednesday,fontColor)
        views.setTextColor(R.id.footer_date_text,fontColor)

        // Non-VIP users see the ad view with WidgetHelper's tap target instead, and BL is given no
        // click handler by this method.
        if (WidgetHelper.isVip()) {
            views.setViewVisibility(R.id.ad_iv, View.GONE)

            val intent = Intent(context, Birthday4x2WidgetConfigAc::class.java)
            // unique action so each widget gets its own PendingIntent
            intent.action = intent.hashCode().toString()
            // Extras for Birthday4x2WidgetConfigAc: OPERATE fixed at 2 and this widget's id, so
            // the activity knows which widget to edit.
            intent.putExtra(
                "OPERATE",
                2
            )

            intent.putExtra(
                "APP_WIDGET_ID",
                appWidgetId
            )
            // Request code 0 is shared by all widgets, which is why the distinct action above is
            // needed; from API 31 an explicit mutability flag is required, so FLAG_IMMUTABLE is
            // used there, and older versions use FLAG_UPDATE_CURRENT to refresh extras on a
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
