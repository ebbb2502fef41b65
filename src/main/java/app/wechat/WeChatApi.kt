/*
 * Starts WeChat sign-in and payment through the WeChat open SDK. login checks that the package
 * manager can find the WeChat package. If it can, login sends an auth request through a shared
 * IWXAPI that is created on first use; if not, it shows a toast. pay copies order fields from a
 * BuyMemberResult into a PayReq and sends it. Each call first records its source string in a
 * shared field.
 */
package app.wechat

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_userdata.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.AppConfig
import vip.BuyMemberResult

object WeChatApi {
    @JvmField
    var api: IWXAPI? = null

    @JvmField
    var loginSource = ""

    @JvmField
    var paySource = ""

    @JvmStatic
    fun login(context: Context, source: String) {
        var isWXAppInstalledAndSupported = false
        if (!TextUtils.isEmpty("com.tencent.mm")) {
            try {
                val packageManager = context.packageManager
                // getPackageInfo throws when the package is not installed, so the catch leaves the
                // flag false.
                val pinfo = packageManager.getPackageInfo("com.tencent.mm", 0)
                isWXAppInstalledAndSupported = pinfo != null
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        if (isWXAppInstalledAndSupported) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "none"
            loginSource = source
            // Create the API lazily when there is none yet (or it reports itself empty)
            val isApiEmpty = when (val current = WeChatApi.api) {
                null -> true
                is List<*> -> current.isEmpty()
                is Map<*, *> -> current.isEmpty()
                else -> false
            }
            if (isApiEmpty) {
                WeChatApi.api = WXAPIFactory.createWXAPI(context, AppConfig.wxAppId, true)
            }
            WeChatApi.api?.sendReq(req)
        } else {
            val message = context.getString(R.string.mobile_getwx_login_fail)
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun pay(source: String, context: AppCompatActivity, buyVipDataEntity: BuyMemberResult) {
        paySource = source
        val request = PayReq()
        request.appId = buyVipDataEntity.appId
        request.partnerId = buyVipDataEntity.partnerId
        request.prepayId = buyVipDataEntity.prepayId
        request.packageValue = buyVipDataEntity.packageValue
        request.nonceStr = buyVipDataEntity.nonceStr
        request.timeStamp = buyVipDataEntity.timeStamp
        request.sign = buyVipDataEntity.sign
        // Builds a new API object for each payment instead of reusing the shared api.
        val msgApi = WXAPIFactory.createWXAPI(context, AppConfig.wxAppId, true)
        msgApi.sendReq(request)
    }
}
