package download

import android.app.Activity
import android.app.AlertDialog
import com.qq.e.comm.compliance.DownloadConfirmCallBack

/**
 * Asks the user before a GDT download ad starts its download, and tells the listener what the
 * user looked at.
 */
object DownloadConfirmHelper {

    interface PermissionListener {
        fun onPermissionsClick(permissionsCn: ArrayList<CharSequence>)

        fun onAppInfoShow(appName: String, appIcon: String, appAuthor: String)

        fun onUrlClick(url: String)
    }

    /** A finishing or missing activity cancels the download. */
    fun showConfirm(
        activity: Activity?,
        infoUrl: String?,
        callBack: DownloadConfirmCallBack?,
        listener: PermissionListener
    ) {
        if (activity == null || activity.isFinishing) {
            callBack?.onCancel()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage("确认下载应用？")
            .setPositiveButton("下载") { _, _ -> callBack?.onConfirm() }
            .setNegativeButton("取消") { _, _ -> callBack?.onCancel() }
            .setOnCancelListener { callBack?.onCancel() }
            .show()
        listener.onAppInfoShow("", "", "")
    }
}
