/*
 * Listens for download events from the ad SDK: it logs when a download starts, fails or is
 * installed, and opens the system package installer when a download finishes. onDownloadFinished
 * records the time of its last accepted call in lastFinishTime and ignores repeats within two
 * seconds. It then builds an ACTION_VIEW intent for the APK, whose data URI depends on the Android
 * version, and starts it from the activity passed to the constructor.
 */
package app.download

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.runtime.AppRuntime
import app.util.LogUtil
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import java.io.File

/**
 * APK下载安装监听器
 * 用于监听APK下载状态并自动触发安装
 */
class ApkInstallListener(val activity: AppCompatActivity) : TTAppDownloadListener {

    /**
     * Wall-clock millis of the last finish event that was not skipped; it starts at 0, so the
     * first event always passes.
     */
    private var lastFinishTime = 0L

    override fun onIdle() {
    }

    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        LogUtil.logDebug("AggAd", "TTDownloadInstall onDownloadActive   263          下载开始")
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        LogUtil.logDebug("AggAd", "TTDownloadInstall onDownloadFailed   271        下载失败")
    }

    override fun onDownloadFinished(totalBytes: Long, filePath: String?, appName: String?) {
        val diffTime: Long = System.currentTimeMillis() - lastFinishTime
        // Math.abs also treats a clock moved backwards as a repeat. Example: a call accepted at
        // 10000 ms and the next at 11500 ms give 1500 < 2000, so the second is dropped; dropped
        // calls leave lastFinishTime unchanged.
        if (Math.abs(diffTime) < 2000) {
            return
        }
        lastFinishTime = System.currentTimeMillis()
        LogUtil.logDebug("AggAd", "TTDownloadInstall onDownloadFinished   275        下载完成       应用名称=$appName")
        LogUtil.logDebug("AggAd", "TTDownloadInstall onDownloadFinished   275        apk文件路径=$filePath")
        // The timestamp is already updated here, so a call with a null or empty path still starts
        // the two-second window.
        if (filePath.isNullOrEmpty()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val apkFile = File(filePath)
        // From Android N a FileProvider content URI is used, and its authority must match a
        // provider declared as packageName plus ".FileProvider"; older versions pass a plain file
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    AppRuntime.ContextHolder.context,
                    AppRuntime.ContextHolder.context.packageName + ".FileProvider",
                    apkFile
                ),
                "application/vnd.android.package-archive"
            )
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        activity.startActivity(intent)
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        LogUtil.logDebug("AggAd", "TTDownloadInstall onInstalled   279       安装成功")
    }
}
