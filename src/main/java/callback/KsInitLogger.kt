/*
 * Logs the outcome of the Kuaishou SDK init under the AggAd tag, with the code and message on
 * failure; neither outcome does anything else.
 */
package callback

import app.util.LogUtil
import com.kwad.sdk.api.KsInitCallback

/** Kuaishou's init callback: logs the outcome. */
class KsInitLogger : KsInitCallback {
    override fun onSuccess() {
        LogUtil.logDebug("AggAd", "KsTask 快手 初始化成功")
    }

    override fun onFail(code: Int, msg: String?) {
        LogUtil.logDebug("AggAd", "KsTask 快手 初始化失败 code = $code msg = $msg")
    }
}
