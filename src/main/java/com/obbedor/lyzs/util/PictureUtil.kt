package com.obbedor.lyzs.util

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.ext.withFlowContext
import com.bumptech.glide.Glide
import com.permissionx.guolindev.request.e_2
import com.permissionx.guolindev.request.f_2
import com.permissionx.guolindev.request.g
import com.permissionx.guolindev.request.h
import com.permissionx.guolindev.request.i_2
import com.permissionx.guolindev.request.j_2
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.ui.emoticon.SaveSuccessDialog
import com.obbedor.lyzs.widget.ConfirmTitleDialog
import com.obbedor.lyzs.widget.PermissionTipDialog
import common.ApkFileReader
import java.io.File
import kotlinx.coroutines.flow.flow
import tools.makeDirs

/**
 * Holds at most one permission tip dialog and one confirm dialog at a time. Every caller shares
 * them.
 */
object PictureUtil {

    private var permissionTipDialog: PermissionTipDialog? = null
    private var confirmDialog: ConfirmTitleDialog? = null

    /**
     * Dismisses whatever is still showing and drops both references, so the next call starts with
     * neither.
     */
    private fun dismissDialogs() {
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
     * Saves every image in imgList to AppConst.saveDir. If WRITE_EXTERNAL_STORAGE is not yet
     * granted, it shows the tip dialog and requests it first. An empty list does nothing.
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
                    dismissDialogs()
                }
            })
            // Closes dialogs left from an earlier call before creating new ones, because each
            // field holds only one.
            dismissDialogs()
            val title = activity.getString(R.string.save_permission_tip_title) // 弹窗的标题
            val tip = activity.getString(R.string.save_permission_tip_content) // 弹窗的内容
            permissionTipDialog = PermissionTipDialog(activity, title, tip)
            permissionTipDialog?.show()

            val mediator = f0.b_2(activity)
            val normalPermissions = LinkedHashSet<String>()
            val specialPermissions = LinkedHashSet<String>()
            val osVersion = Build.VERSION.SDK_INT
            val targetSdkVersion = activity.applicationInfo.targetSdkVersion
            // 区分普通权限与特殊权限
            for (permission in sourcePermission) {
                if (z3.a_2.a.contains(permission)) {
                    specialPermissions.add(permission)
                } else {
                    normalPermissions.add(permission)
                }
            }
            if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                && (osVersion == Build.VERSION_CODES.Q || osVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)
            ) {
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
            val fragment = mediator.b as Fragment?
            val builder = e_2(activity, fragment, normalPermissions, specialPermissions)
            builder.k = PictureSaver(activity, imgList)
            // The request only starts while e_2.l is false, and it is set to true before starting.
            // A second call while it stays true still shows the tip dialog but sends no request.
            if (!e_2.l) {
                e_2.l = true
                // 请求权限期间锁定屏幕方向
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    // Keeps the previous requestedOrientation in builder.c before overriding it.
                    builder.c = builder.activity.requestedOrientation
                    val orientation = builder.activity.resources.configuration.orientation
                    // Only portrait or landscape are locked. Any other orientation value leaves
                    // requestedOrientation as it was.
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        builder.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        builder.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                }
                val requestChain = g()
                requestChain.a(j_2(builder, 0))
                requestChain.a(f_2(builder))
                requestChain.a(j_2(builder, 1))
                requestChain.a(j_2(builder, 2))
                requestChain.a(i_2(builder))
                requestChain.a(h(builder))
                requestChain.a?.request()
            }
        }
    }

    /**
     * Images are saved in a flow, and a loading dialog shows until the collector runs. Glide's
     * submit().get() blocks, so this flow must not run on the main thread.
     */
    private fun saveImageList(activity: BaseVMBActivity<*, *>, imgList: List<String>) {
        activity.showLoadingDialog(activity.getString(R.string.saveing))
        val stateFlow = flow {
            try {
                for (i in imgList) {
                    try {
                        val file = Glide.with(activity)
                            .asFile()
                            .load(i)
                            .submit().get()
                        if (file != null) {
                            if (file.exists()) {
                                var fileExt = ""
                                if (i.contains(".")) {
                                    fileExt = i.substring(i.lastIndexOf("."))
                                }
                                // With no dot at all, the extension comes from
                                // AdReporter.getFileType on the cached file's path.
                                if (fileExt.isEmpty()) {
                                    fileExt = ".${AdReporter.getFileType(file.absolutePath)}"
                                }
                                // The name is the md5 of the source string plus the current
                                // millis. Saving the same image twice therefore makes two files
                                // instead of replacing one.
                                val targetFile =
                                    File(AppConst.saveDir, "${ApkFileReader.md5("${i}_${System.currentTimeMillis()}")}$fileExt")
                                val parentFile = targetFile.parentFile
                                parentFile.makeDirs()
                                // Removes any file already at this name, because copyTo without
                                // overwrite throws when the target exists.
                                if (targetFile.exists()) {
                                    targetFile.delete()
                                }
                                file.copyTo(targetFile)
                                logError(targetFile.absolutePath, "saveFile")
                            }
                        }
                    } catch (e: Throwable) {
                        // 单张图片保存失败时跳过，继续保存下一张
                    }
                }
                // True is emitted once the loop ends, however many images were actually copied.
                this.emit(true)
            } catch (throwable: Throwable) {
                logError(throwable, null)
                this.emit(false)
            }
        }
        stateFlow.withFlowContext().collectMainVmActivity(activity) { isSuccess ->
            MediaScannerConnection.scanFile(activity, arrayOf(AppConst.saveDir), null, null)
            dismissLoadingDialog()
            SaveSuccessDialog(activity).show()
        }
    }
}
