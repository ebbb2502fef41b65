/*
 * Shared base for home-screen widget providers: each subclass gives a tag, a layout and its
 * provider class, and fills RemoteViews in updateWidgetView. Recorded widget ids live in SpUtils
 * as a JSON int list under tag, and each widget's config lives under "<tag>_<id>". A new widget is
 * adopted through addConfig only while Constants.wantAddWidgetTag holds a pending config, either
 * from onAppWidgetOptionsChanged or from a single-id onUpdate. onUpdate also schedules a one-shot
 * RTC_WAKEUP alarm at most once a minute and redraws only ids that are both recorded and still
 * placed, while onDeleted drops ids together with their config keys.
 */
package com.obbedor.lyzs.ui.appWidget.base

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.toJson2
import com.seldeno.lib_base.utils.SpUtils
import com.google.gson.reflect.TypeToken
import com.obbedor.lyzs.app.AppLiveData
import common.lastUpdateTime
import config.Constants
import json.JsonUtils
import widget.WidgetHelper

/** 非 null，且不是空的 List 或 Map */
private fun Any?.isNotNullOrEmpty(): Boolean =
    !(this == null || this is List<*> && this.isEmpty() || this is Map<*, *> && this.isEmpty())

abstract class BaseAppWidget(
    val tag: String,
    val layoutId: Int,
    val providerClass: Class<*>,
) : AppWidgetProvider() {

    // Fills remoteViews for widget id; onUpdate calls it for each recorded, placed id and then
    // pushes the result with updateAppWidget.
    abstract fun updateWidgetView(context: Context, id: Int, remoteViews: RemoteViews)

    // Registers id under tag and stores the pending config (the JSON a config screen put in
    // Constants.wantAddWidgetTag) under "<tag>_<id>", where updateWidgetView reads it back with
    // getObject; then clears the pending add.
    fun addConfig(id: Int) {
        if (!WidgetHelper.getWidgetIds(tag).contains(id)) WidgetHelper.addWidgetId(id, tag)
        Constants.wantAddWidgetTag?.let { SpUtils.putString(tag + "_" + id, it) }
        Constants.wantAddWidgetTag = null
        logError("add config", id.toString())
        AppLiveData.widgetAddSuccess.postValue(1)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, widgetId, newOptions)
        // An unrecorded id arriving while a config is pending counts as a fresh add; after it is
        // registered, WidgetHelper.update is called so the widgets are redrawn.
        if (!WidgetHelper.getWidgetIds(tag).contains(widgetId) && Constants.wantAddWidgetTag.isNotNullOrEmpty()) {// 添加小组件
            addConfig(widgetId)
            WidgetHelper.update(context)
        }
    }


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, updateAppWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, updateAppWidgetIds)
        val applicationContext = context.applicationContext
        // lastUpdateTime is shared, so an alarm is set only when none has been recorded (0 or
        // below) or more than 60000 ms have passed; e.g. an onUpdate 30 s after one at t=0 skips
        // scheduling, and the alarm fires at lastUpdateTime + 60000.
        if (lastUpdateTime <= 0L || System.currentTimeMillis() - lastUpdateTime > 60000) {
            lastUpdateTime = System.currentTimeMillis()
            val updateIntent = WidgetHelper.buildUpdateIntent(applicationContext)
            val updatePendingIntent = updateIntent?.let {
                WidgetHelper.createBroadcast(applicationContext, it)
            }
            if (updatePendingIntent != null) {
                (applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
                    AlarmManager.RTC_WAKEUP,
                    lastUpdateTime + 60000,
                    updatePendingIntent,
                )
            } else {
                // No update intent could be built, so the timestamp is reset and the next onUpdate
                // tries again instead of waiting a minute.
                lastUpdateTime = 0
            }
        }

        // A single-id update while a config is pending is taken as the new widget being placed; a
        // null parse of the stored list becomes an empty list.
        if (updateAppWidgetIds.size == 1 && Constants.wantAddWidgetTag.isNotNullOrEmpty()) {// 添加小组件
            val id = updateAppWidgetIds[0]
            if (!((JsonUtils.fromJson(
                    SpUtils.getString(tag, ""),
                    object : TypeToken<MutableList<Int>>() {}.type
                ) as MutableList<Int>?) ?: mutableListOf<Int>())
                    .contains(id)
            ) {// 首次
                addConfig(id)
            }
        }

        val packageName = context.packageName
        val componentName = ComponentName(context, providerClass)
        // added holds the ids the system still has placed for this provider, and map holds the ids
        // recorded under tag.
        val added = appWidgetManager.getAppWidgetIds(componentName)
        val map = (JsonUtils.fromJson(
            SpUtils.getString(tag, ""),
            object : TypeToken<MutableList<Int>>() {}.type
        ) as MutableList<Int>?) ?: mutableListOf<Int>()
        if (added.isNotEmpty() && map.isNotEmpty()) {
            val t = System.currentTimeMillis()
            // 只更新已记录且仍存在的小组件
            added.toSet().toMutableSet().apply {
                retainAll(map)
            }.forEach {
                // Each widget is drawn inside runCatching, so one failing updateWidgetView only
                // gets logged and does not stop the rest.
                runCatching {
                    if (added.indexOf(it) >= 0) {
                        val remoteViews = RemoteViews(packageName, layoutId)
                        updateWidgetView(context, it, remoteViews)
                        appWidgetManager.updateAppWidget(it, remoteViews)
                    }
                }.onFailure {
                    logError(it)
                }
            }
            logError(System.currentTimeMillis() - t, "$tag, 更新耗时(毫秒)")
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each deleted id is removed by value from the recorded list, and ids not in the list are
        // ignored; the list is written back once, after the loop.
        val map = (JsonUtils.fromJson(
            SpUtils.getString(tag, ""),
            object : TypeToken<MutableList<Int>>() {}.type
        ) as MutableList<Int>?) ?: mutableListOf<Int>()
        for (i in appWidgetIds) {
            map.remove(i)
            val key = tag + "_" + i
            // An error while clearing one config key is swallowed, so the remaining ids are still
            // processed.
            try {
                val editor = SpUtils.editor
                editor?.remove(key)
                editor?.apply()
            } catch (e: Exception) {
            }
        }
        SpUtils.putString(tag, map.toJson2())
        logError("onDeleted", tag)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        logError("onEnabled", tag)
    }

    // Defers fully to AppWidgetProvider, which dispatches broadcasts to onUpdate, onDeleted and
    // the other callbacks.
    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
    }
}
