package common

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** The gender held by [ApkFileReader] (0 not loaded, 1 male, 2 female). */
var gender: Int
    get() = ApkFileReader.gender
    set(value) {
        ApkFileReader.gender = value
    }

fun getTryoutNum(): Int = ApkFileReader.getTryoutNum()

fun judgeSearchTryAvailable(): Boolean = ApkFileReader.judgeSearchTryAvailable()

/** When the app widgets were last refreshed (ms); 0 for never. */
var lastUpdateTime: Long = 0L

/** The aggregate-analytics token; events wait in AggAgentUtil's queue until it is set. */
var agentToken: String? = null

/** Reports a Umeng event. */
fun onEvent(context: Context, eventId: String) {
    MobclickAgent.onEvent(context, eventId)
}
