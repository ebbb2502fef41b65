/*
 * Turns the SDK's splash-ad events for one configured slot into SplashCallback calls and
 * AdDataController reports, and logs each event along the way. A presented ad calls onAdSuccess
 * and sends a show report. A click sends a click report, a dismissal calls onAdDismiss and a
 * failed load calls onAdFailed. The nested adapter passes download-confirm events on to the
 * app-wide callback.
 */
package ad.loader

import adloader.SplashCallback
import android.os.SystemClock
import app.util.LogUtil
import com.zentetix.bidding.BiddingAdApplication
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlin.jvm.internal.Ref
import download.DownloadConfirmHelper.PermissionListener

class GdtSplashListener(
    private val adCode: String, private val adsId: String,
    private val callback: SplashCallback?,
    private val adConfig: AdConfigBaseInfo,
    private val splashAdRef: Ref.ObjectRef<SplashAD>
) : SplashADListener {
    override fun onADDismissed() {
        LogUtil.logAll("GDTADHelper GDTOpenSrceen onADDismissed: ", adCode, "   ")
        callback!!.onAdDismiss()
    }

    override fun onADPresent() {
        LogUtil.logAll("GDTADHelper GDTOpenSrceen onADPresent 成功展示 : ", adCode, "   ")
        callback?.onAdSuccess()

        val detail = adConfig.detail

        // adConfig.detail is force-unwrapped, so it must be set before the ad presents. Type 0
        // marks a show, while clicks use DEFAULT_CODE.
        AdDataController.reportAdByDetail(detail!!, 0)
    }

    override fun onADClicked() {
        LogUtil.logAll("GDTADHelper GDTOpenSrceen onADClicked: ", adCode, "   ")
        val detail = adConfig.detail

        AdDataController.reportAdByDetail(detail!!, AdDataController.DEFAULT_CODE)
    }

    override fun onADExposure() {
        LogUtil.logAll("GDTADHelper GDTOpenSrceen onADExposure 成功曝光 : ", adCode, "   ")
    }

    override fun onADLoaded(expireTime: Long) {
        // splashAdRef is read only at this point, so the caller may fill the ref after building
        // this listener, but it must hold the ad before loading completes. Each loaded ad gets a
        // download-confirm listener bound to this code and id.
        splashAdRef.element!!.setDownloadConfirmListener(
            GdtDownloadConfirmListener(
                adCode,
                adsId
            )
        )
        // The validity flag compares the elapsedRealtime uptime clock with expireTime, so it is
        // true only while that deadline is still ahead.
        LogUtil.logAll(
            "GDTADHelper GDTOpenSrceen onADLoaded 加载成功 : ",
            adCode, "  是否在有效期内： ",
            SystemClock.elapsedRealtime() < expireTime
        )
    }

    override fun onNoAD(adError: AdError) {
        LogUtil.logAll(
            "GDTADHelper GDTOpenSrceen onNoAD: ",
            adCode,
            "  msg ",
            adError.errorMsg,
            "  errorcode ",
            adError.getErrorCode()
        )

        val map = HashMap<String, String>()
        map["errorCode"] = "${adError.getErrorCode()}"
        map["errorMsg"] = adError.errorMsg

        map["adcode"] = adCode
        map["adsId"] = "$adsId"

        map.clear()

        // A failed load reaches the caller only as onAdFailed, and no report is sent for it.
        callback?.onAdFailed()
    }

    override fun onADTick(millisUntilFinished: Long) {
    }

    /**
     * Forwards download-confirm events to the app-wide adCallback. When that listener is
     * null, every event is dropped.
     */
    class PermissionCallbackAdapter(
        permissionsCn: String,
        permissionsEn: String
    ) : PermissionListener {

        override fun onPermissionsClick(permissionsCn: ArrayList<CharSequence>) {
            //点击权限隐私说明页事件
            BiddingAdApplication.adCallback?.onPermissionsClick(permissionsCn)
        }

        /**
         * The app name, icon and author are not passed on; showing the app info only triggers
         * onShow.
         */
        override fun onAppInfoShow(
            appName: String,
            appIcon: String,
            appAuthor: String
        ) {
            //展示成功事件
            BiddingAdApplication.adCallback?.onShow()
        }

        override fun onUrlClick(url: String) {
            //点击开屏联盟事件
            BiddingAdApplication.adCallback?.onUrlClick(url)
        }
    }
}
