/*
 * Draws the small meet widget from a per-widget DateWidgetConfig: the countdown number, the date
 * string, the background and the text colour all come from that config. The click wiring depends
 * on whether WidgetHelper reports VIP status. The base class is constructed with the name, the 2x2
 * meet layout and the class, and this override only modifies the RemoteViews it receives.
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
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Meet2x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.config.DateWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.BitmapShapes
import com.obbedor.lyzs.util.AppUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import widget.WidgetHelper

class Meet2x2Widget : BaseAppWidget(
    "Meet2x2Widget",
    R.layout.widget_meet_2x2,
    Meet2x2Widget::class.java
) {

    override fun updateWidgetView(
        context: Context,
        appWidgetId: Int,
        remoteViews: RemoteViews
    ) {
        // 读取配置
        val config = SpUtils.getObject(DateWidgetConfig::class.java, "Meet2x2Widget_${appWidgetId}")

        // The lookup key joins "Meet2x2Widget_" with the id, for example "Meet2x2Widget_3". A null
        // result, meaning no stored config, skips every view update below.
        if (config != null) {
            // Whatever day count AppUtil.getDayDiff computes from config.time becomes the
            // countdown text.
            remoteViews.setTextViewText(R.id.tvWidgetCountdown, AppUtil.getDayDiff(config.time).toString())

            // Date reads config.time in milliseconds, so 1000 still shows 1970-01-01 in UTC. The
            // try turns any formatting throwable into an empty description.
            val formattedDate = try {
                // 使用SimpleDateFormat格式化日期
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = Date(config.time)
                dateFormat.format(date)
            } catch (e: Throwable) {
                ""
            }
            remoteViews.setTextViewText(R.id.tvWidgetDesc, formattedDate)
            // A string containing '#' wins even if it also holds '/'. "#A0C4FF" is painted as a
            // colour, "/pics/m.png" is read from disk, and anything else, including "", falls back
            // to the meet 2x2 image.
            if (config.bgData.contains("#")) {
                // The square 150 by 150 dp bitmap matches the 2x2 cell. The dp sizes and the 14 dp
                // radius become pixels, and the radius goes between width and height in the call.
                val widthDp = 150
                val heightDp = 150
                val cornerRadius = DimensionUtil.dpToPx(14)

                // parseColor throws IllegalArgumentException for text it cannot read as a colour.
                // It is not inside a catch, so the update stops with that exception.
                val parsedColor = Color.parseColor(config.bgData)

                val bitmap = BitmapShapes.createRoundedBitmap(
                    DimensionUtil.dpToPxInt(widthDp),
                    cornerRadius,
                    DimensionUtil.dpToPxInt(heightDp),
                    parsedColor
                )

                // 加载背景图片
                remoteViews.setImageViewBitmap(R.id.ivWidgetBg, bitmap)

            }else if (config.bgData.contains("/")) {
                // 加载背景图片
                val bitmap = runCatching { BitmapFactory.decodeFile(config.bgData) }.getOrNull()
                // A path that cannot be decoded gives a null bitmap, which is passed straight to
                // the image view.
                remoteViews.setImageViewBitmap(R.id.ivWidgetBg, bitmap)
            } else {
                // 使用预设背景
                remoteViews.setImageViewResource(R.id.ivWidgetBg, R.mipmap.img_bg_meet_2x2)
            }

            // 设置字体颜色（支持十六进制字符串）
            val fontColorInt = Color.parseColor(if (config.fontColor.contains("#")) config.fontColor else "#333333")
            // 设置所有文本元素的颜色
            remoteViews.setTextColor(R.id.tvWidgetTitle, fontColorInt)
            // One colour is shared by the title and these three views. fontColor is used only when
            // it has '#', and #333333 is used otherwise.
            remoteViews.setTextColor(R.id.tvWidgetCountdown, fontColorInt)
            remoteViews.setTextColor(R.id.tvWidgetCountdownT, fontColorInt)
            remoteViews.setTextColor(R.id.tvWidgetDesc, fontColorInt)
            // VIP hides the badge and binds the settings icon to the config screen. Non-VIP shows
            // the badge, binds it through WidgetHelper, and leaves the settings icon unbound here.
            if(WidgetHelper.isVip()){
                remoteViews.setViewVisibility(R.id.ivWidgetVip,View.GONE)
                // OPERATE 2 and APP_WIDGET_ID travel with the intent, so the config screen knows
                // which widget it was opened for.
                val intent = Intent(context, Meet2x2WidgetConfigAc::class.java).apply {
                    // 使每个 Intent 的 action 不同
                    action = hashCode().toString()
                    putExtra("OPERATE", 2)
                    putExtra("APP_WIDGET_ID", appWidgetId)
                }
                // Request code 0 is the same for every widget, and extras are ignored when
                // PendingIntents are compared. Only the action, which comes from the Intent's own
                // hashCode, tells these intents apart.
                val requestCode = 0
                // Apps targeting API 31 (S) or later must state mutability, which FLAG_IMMUTABLE
                // does. Earlier versions use FLAG_UPDATE_CURRENT, so a matching PendingIntent gets
                // the new extras.
                val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                val pendingIntentConfig = PendingIntent.getActivity(context, requestCode, intent, flag)
                remoteViews.setOnClickPendingIntent(R.id.ivWidgetSet, pendingIntentConfig)
            }else{
                remoteViews.setViewVisibility(R.id.ivWidgetVip,View.VISIBLE)
                remoteViews.setOnClickPendingIntent(R.id.ivWidgetVip, WidgetHelper.createPendingIntent(context))
            }

            logError("updateWidget", "appWidgetId:$appWidgetId" )
        }
    }

    companion object {
        const val NONE = 0
    }
}
