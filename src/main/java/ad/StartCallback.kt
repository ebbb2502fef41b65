package ad

import app.util.LogUtil
import com.bytedance.sdk.openadsdk.TTAdSdk

/** TTAdSdk's start callback; the lambda runs on success, a failure is logged. */
fun interface StartCallback : TTAdSdk.Callback {
    override fun fail(code: Int, msg: String?) {
        LogUtil.logDebug("AggAd", "TTAdSdk start fail code = $code msg = $msg")
    }
}
