package com.obbedor.lyzs

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obbedor.lyzs.wxapi.WXEntryActivity
import com.seldeno.lib_base.ext.lastClickTime
import com.tencent.mm.opensdk.channel.a.b as WxChecksum
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.time.Duration

/** What the tests share: the backend stand-in, and running the app until something happens. */
object Robo {
    fun backend() = BackendStub.start()

    /**
     * Makes the stand-in's user of WeChat [code] a lifelong VIP, as a payment would; the app sees it
     * at its next login or member refresh. Test code only: the stand-in itself makes no user VIP.
     */
    fun makeVip(code: String) {
        val users = BackendStub::class.java.getDeclaredField("users").apply { isAccessible = true }.get(null) as Map<*, *>
        val user = users.values.single { it!!.javaClass.getDeclaredField("code").apply { isAccessible = true }.get(it) == code }!!
        fun set(name: String, value: Any) = user.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(user, value)
        set("vipStatus", 1)
        set("lifelong", true)
        set("vipStart", System.currentTimeMillis() / 1000)
    }

    /**
     * A user's tap where [view] shows: scrolled into sight where a scroll view holds it, then
     * ACTION_DOWN and ACTION_UP at its middle, dispatched to its window's root, so a view with no
     * size, hidden under another or off the screen doesn't get it.
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        check(view.isShown && view.width > 0 && view.height > 0 && x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat()) {
            "${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("$view")} (${view.width}x${view.height} at ${at[0]},${at[1]}) can't be tapped on a ${root.width}x${root.height} window"
        }
        lastClickTime = 0L // a user's taps are more than setOnClick's 300 ms apart
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(now, now, it, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main looper (its clock too) while worker threads go on, until [done] holds; false
     * after [timeoutMs] of real time.
     */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The next activity [from] started, waited for, then created, started and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        check(waitFor { shadowOf(from).nextStartedActivity?.also { intent = it } != null }) {
            "${from.javaClass.simpleName} started nothing"
        }
        check(intent!!.component?.className == type.name) { "started ${intent!!.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Every visible text under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The WeChat app's part: WXEntryActivity started with the SDK's SendAuth.Resp, as WeChat sends it. */
    fun wechatAnswers(from: Activity, errCode: Int, code: String?): WXEntryActivity {
        val extras = Bundle().also { SendAuth.Resp().apply { this.errCode = errCode; this.code = code }.toBundle(it) }
        val content = "weixin://sendresp"
        val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val intent = Intent(from, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).create().get()
    }
}
