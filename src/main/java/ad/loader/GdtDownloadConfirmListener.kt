/*
 * Connects GDT's download-confirm hook to the app's confirm dialog. When the SDK reports a pending
 * download, it logs the ad code, ad id and scene, then hands the activity, info URL and SDK
 * callback to DownloadConfirmHelper.showConfirm.
 */
package ad.loader

import android.app.Activity
import app.util.LogUtil
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import download.DownloadConfirmHelper

/** Asks the user before a GDT splash ad's download starts (DownloadConfirmHelper). */
class GdtDownloadConfirmListener(private val adCode: String, private val adsId: String) :
    DownloadConfirmListener {
    /**
     * The activity, infoUrl and callBack may each be null; they are passed on exactly as given.
     */
    override fun onDownloadConfirm(
        activity: Activity?,
        scenes: Int,
        infoUrl: String?,
        callBack: DownloadConfirmCallBack?
    ) {
        LogUtil.logAll("GDTADHelper onDownloadConfirm: ", adCode, "  adsId ", adsId, "  scenes ", scenes)
        DownloadConfirmHelper.showConfirm(
            activity,
            infoUrl,
            callBack,
            GdtSplashListener.PermissionCallbackAdapter("", "")
        )
    }
}
