/*
 * Keeps home-screen widget ids in shared preferences as JSON integer lists, one list per tag, and
 * builds the broadcasts and PendingIntents the widgets and their config screens use. addWidgetId
 * and getWidgetIds read and write those lists. buildUpdateIntent gathers the ids stored under
 * eight provider class simple names into one APPWIDGET_UPDATE broadcast, which update sends. isVip
 * answers from a cached flag for up to a minute, and update clears that timer so the next call
 * rereads the user. createPinCallback and registerAddSuccess share ADD_SUCCESS_ACTION, so the
 * receiver hears the launcher's pin result.
 */
package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.toJson2
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.ui.appWidget.Birthday2x2Widget
import com.obbedor.lyzs.ui.appWidget.Birthday4x2Widget
import com.obbedor.lyzs.ui.appWidget.Countdown2x2Widget
import com.obbedor.lyzs.ui.appWidget.Countdown4x2Widget
import com.obbedor.lyzs.ui.appWidget.Love2x2Widget
import com.obbedor.lyzs.ui.appWidget.Love4x2Widget
import com.obbedor.lyzs.ui.appWidget.Meet2x2Widget
import com.obbedor.lyzs.ui.appWidget.Meet4x2Widget
import com.obbedor.lyzs.ui.main.MainAc
import json.JsonUtils
import reflect.GenericType
import vip.UserInfo

object WidgetHelper {


    /**
     * Millisecond time of isVip's last user lookup; 0 means no valid cache and forces a fresh
     * lookup.
     */
    @JvmField
    var lastUpdateTime = 0L
    /**
     * Value isVip returns while its 60-second cache window is open.
     */
    @JvmField
    var vipStatusCached = false

    /**
     * Read-modify-write of the JSON list under tag, with no duplicate check, so adding the same id
     * twice stores it twice.
     */
    @JvmStatic
    fun addWidgetId(id: Int, tag: String) {
        val idList = getWidgetIds(tag)
        idList.add(id)
        SpUtils.putString(tag, idList.toJson2())
    }

    /** The action of the pin request's success callback, which the config screens listen for. */
    const val ADD_SUCCESS_ACTION = "WIDGET_ADD_SUCCESS_ACTION"

    /**
     * Returns null when no ids are stored, so callers send nothing. For example, two Meet2x2 ids
     * and one Love4x2 id give a single broadcast carrying a three-element id array for all
     * providers.
     */
    @JvmStatic
    fun buildUpdateIntent(context: Context): Intent? {
        var resIntent: Intent? = null
        val allIds = mutableListOf<Int>().apply {
            addAll(getWidgetIds(Meet2x2Widget::class.java.simpleName))
            addAll(getWidgetIds(Meet4x2Widget::class.java.simpleName))
            addAll(getWidgetIds(Love2x2Widget::class.java.simpleName))
            addAll(getWidgetIds(Love4x2Widget::class.java.simpleName))
            addAll(getWidgetIds(Birthday2x2Widget::class.java.simpleName))
            addAll(getWidgetIds(Birthday4x2Widget::class.java.simpleName))
            addAll(getWidgetIds(Countdown2x2Widget::class.java.simpleName))
            addAll(getWidgetIds(Countdown4x2Widget::class.java.simpleName))
        }
        if (allIds.isNotEmpty()) {
            // Named to this package: since Android 8 an implicit broadcast reaches no manifest
            // receiver, so the providers would never redraw.
            resIntent = Intent().setPackage(context.packageName)
            val ids = Bundle().also {
                it.putIntArray(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    allIds.toIntArray()
                )
            }
            resIntent.putExtras(ids)
            resIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        return resIntent
    }

    /**
     * Resetting lastUpdateTime means the next isVip call rereads the user rather than trusting the
     * cached flag.
     */
    fun update(context: Context) {
        buildUpdateIntent(context)?.also {
            lastUpdateTime = 0L
            context.sendBroadcast(it)
            logError("update widget")
        }
    }

    /**
     * A missing key gives "" and a null parse result falls back to a new empty list, so callers
     * always get a list to add to.
     */
    @JvmStatic
    fun getWidgetIds(tag: String): MutableList<Int> {
        val gsonString = SpUtils.getStringWithDefault(tag, "")
        return JsonUtils.fromJson2(gsonString, object : GenericType<List<Int>>() {}.type) as MutableList<Int>?
            ?: mutableListOf()
    }

    @JvmStatic
    fun isVip(): Boolean {
        // The cache is used only when a lookup has happened (time > 0) and it is at most 60000 ms
        // old.
        return if (lastUpdateTime > 0 && System.currentTimeMillis() - lastUpdateTime <= 60000) {
            vipStatusCached
        } else {
            // When this switch is on, the flag is set true without stamping lastUpdateTime, so the
            // switch is read again on every call.
            if (SpUtils.getBoolean("love_passon_switch")) {
                vipStatusCached = true
            } else {
                lastUpdateTime = System.currentTimeMillis()
                // With no current user in memory, the user saved under KEY_USER_DATA is loaded and
                // stored back into UserDataController.
                var userData = UserDataController.currentUser
                if (userData == null) {
                    userData = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
                    UserDataController.currentUser = userData
                }
                // vipExpireTime is in seconds, so it is multiplied by 1000 before comparing with
                // milliseconds. A missing user or time gives 0, which is never ≥ now, so the
                // result is false.
                vipStatusCached =
                    (userData?.vipExpireTime ?: 0L) * 1000 >= lastUpdateTime
            }
            return vipStatusCached
        }
    }

    @JvmStatic
    fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainAc::class.java)
        // The action is this object's hash code, which stays the same within one process. Each
        // call therefore matches the same PendingIntent, and its extras never change.
        intent.action = hashCode().toString()
        intent.putExtra("NEXT_STEP", "VIP")
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return pendingIntent
    }

    @JvmStatic
    fun createBroadcast(context: Context, intent: Intent): PendingIntent {
        // Request code 0 is shared, so intents equal by action, data, type, component and
        // categories (extras are ignored) map to one PendingIntent. FLAG_UPDATE_CURRENT replaces
        // its extras with the latest ones.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return pendingIntent
    }

    /**
     * The pin request's success callback. It names this package, and from Android 12 it is
     * mutable, since the launcher adds the new widget's id to it (an implicit mutable
     * PendingIntent is refused from Android 14).
     */
    @JvmStatic
    fun createPinCallback(context: Context): PendingIntent {
        val intent = Intent(ADD_SUCCESS_ACTION).setPackage(context.packageName)
        // Before Android 12, PendingIntents are mutable by default, so only FLAG_UPDATE_CURRENT is
        // needed.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    /**
     * Registers [receiver] for the pin callback. The callback is sent as this app, so the receiver
     * is not exported; from Android 13 the flag must be given.
     */
    @JvmStatic
    fun registerAddSuccess(context: Context, receiver: BroadcastReceiver) {
        // Each call adds a new registration; the caller must unregister the receiver with the same
        // context.
        val filter = IntentFilter(ADD_SUCCESS_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
