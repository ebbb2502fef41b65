/*
 * Saves a list of image urls to the app's save folder, asking for storage write permission first
 * when it has not been granted. saveWithPermission either calls saveImageList at once, or shows a
 * tip dialog and hands the request to PermissionX with a PictureSaver callback. saveImageList
 * downloads each url through Glide inside a flow, copies each file under a hashed name, and emits
 * the written paths once at the end. The collector then closes the loading dialog and reports
 * success or failure. The two dialog fields are shared state that dismissDialogs closes and
 * clears.
 */
package com.obbedor.lyzs.util

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.ext.withFlowContext
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.ui.emoticon.SaveSuccessDialog
import com.obbedor.lyzs.widget.ConfirmTitleDialog
import com.obbedor.lyzs.widget.PermissionTipDialog
import common.ApkFileReader
import java.io.File
import kotlinx.coroutines.flow.flow
import tools.makeDirs

object PictureUtil {

    /**
     * Held here so dismissDialogs can close it later, including when the activity is destroyed.
     */
    private var permissionTipDialog: PermissionTipDialog? = null
    internal var confirmDialog: ConfirmTitleDialog? = null

    /**
     * Dismisses a dialog only if it is showing, but clears both references either way, so the next
     * call starts with no dialog.
     */
    internal fun dismissDialogs() {
        if (permissionTipDialog?.isShowing == true) {
            permissionTipDialog?.dismiss()
        }
        permissionTipDialog = null
        if (confirmDialog?.isShowing == true) {
            confirmDialog?.dismiss()
        }
        confirmDialog = null
    }

    /**
     * An empty list returns at once and shows nothing. When permission is already granted the
     * images are saved immediately; otherwise the tip dialog is shown alongside the system
     * request.
     */
    fun saveWithPermission(activity: BaseVMBActivity<*, *>, imgList: List<String>) {
        if (imgList.isEmpty()) {
            return
        }
        val sourcePermission = arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val allGranted = sourcePermission.all { permission ->
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            saveImageList(activity, imgList)
        } else {
            // 权限未授权，先弹引导弹窗
            activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Closes the dialogs when the activity is destroyed, so none outlives it.
                    dismissDialogs()
                }
            })
            // Closes any dialog left from an earlier call before its reference is replaced.
            dismissDialogs()
            val title = activity.getString(R.string.save_permission_tip_title) // 弹窗的标题
            val tip = activity.getString(R.string.save_permission_tip_content) // 弹窗的内容
            permissionTipDialog = PermissionTipDialog(activity, title, tip)
            permissionTipDialog?.show()

            // The library locks the orientation while it asks and reports to PictureSaver.
            PermissionX.init(activity)
                .permissions(sourcePermission)
                .request(PictureSaver(activity, imgList))
        }
    }

    internal fun saveImageList(activity: BaseVMBActivity<*, *>, imgList: List<String>) {
        // The loading dialog stays up until the collector below receives the saved paths.
        activity.showLoadingDialog(activity.getString(R.string.saveing))
        val stateFlow = flow {
            // Paths of the files actually written
            val savedPaths = ArrayList<String>()
            try {
                for (i in imgList) {
                    try {
                        // get() blocks until Glide has the file, whether from its cache or from
                        // the network.
                        val file = Glide.with(activity)
                            .asFile()
                            .load(i)
                            .submit().get()
                        if (file != null) {
                            if (file.exists()) {
                                var fileExt = ""
                                // Only the url's last path segment can carry an extension (a
                                // host's dots are no extension).
                                val fileName = i.substringAfterLast('/').substringBefore('?')
                                if (fileName.contains(".")) {
                                    fileExt = fileName.substring(fileName.lastIndexOf("."))
                                }
                                if (fileExt.isEmpty()) {
                                    fileExt = ".${AdReporter.getFileType(file.absolutePath)}"
                                }
                                // Hashing the url together with the current time gives a new name
                                // on each save, so saving the same url twice keeps both copies.
                                val targetFile =
                                    File(AppConst.saveDir, "${ApkFileReader.md5("${i}_${System.currentTimeMillis()}")}$fileExt")
                                val parentFile = targetFile.parentFile
                                parentFile.makeDirs()
                                // copyTo without overwrite fails when the target exists, so a
                                // leftover file with the same name is removed first.
                                if (targetFile.exists()) {
                                    targetFile.delete()
                                }
                                file.copyTo(targetFile)
                                // Only paths copied without error are recorded, so the result
                                // lists exactly the files written.
                                savedPaths.add(targetFile.absolutePath)
                                logError(targetFile.absolutePath, "saveFile")
                            }
                        }
                    } catch (e: Throwable) {
                        // 单张图片保存失败时跳过，继续保存下一张
                    }
                }
                // Emitted once the loop ends: the files written, empty when none was.
                this.emit(savedPaths)
            } catch (throwable: Throwable) {
                // Reports whatever was written before the failure rather than nothing.
                logError(throwable, null)
                this.emit(savedPaths)
            }
        }
        stateFlow.withFlowContext().collectMainVmActivity(activity) { savedPaths ->
            dismissLoadingDialog()
            // Success only when at least one file was written; the gallery learns of each one.
            if (savedPaths.isNotEmpty()) {
                // Passes every path in one scan so the gallery lists the new images.
                MediaScannerConnection.scanFile(activity, savedPaths.toTypedArray(), null, null)
                SaveSuccessDialog(activity).show()
            } else {
                Toast.makeText(activity.applicationContext, R.string.save_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
