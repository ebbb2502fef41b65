/*
 * Handles the result of a permission request made before saving images. If the permission is
 * granted, it saves the list of image paths through PictureUtil. If it is denied, it shows a
 * confirm dialog whose confirm button opens the app's system settings page. The dialog is cached
 * in PictureUtil, so repeated denials reuse it.
 */
package com.obbedor.lyzs.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.widget.ConfirmTitleDialog
import com.permissionx.guolindev.callback.RequestCallback
import common.ApkFileReader

class PictureSaver(
    val activity: BaseVMBActivity<*, *>,
    val imgList: List<String>
) : RequestCallback {

    override fun onResult(
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Any open PictureUtil dialogs are dismissed first, so the save path and the denial dialog
        // never sit on top of them.
        PictureUtil.dismissDialogs()
        if (granted) {
            PictureUtil.saveImageList(activity, imgList)
        } else {
            // The dialog is built only once and kept in PictureUtil.confirmDialog. Later denials
            // reuse that instance as it was first configured.
            if (PictureUtil.confirmDialog == null) {
                PictureUtil.confirmDialog = ConfirmTitleDialog(activity).apply {
                    title = this@PictureSaver.activity.getString(R.string.permission_dia_title)
                    content = this@PictureSaver.activity.getString(2131755506)
                    cancelText = this@PictureSaver.activity.getString(R.string.not_permission)
                    confirmText = this@PictureSaver.activity.getString(R.string.allow_permission)
                    // A gender of 0 counts as not yet loaded, so it is read from the GENDER
                    // preference with a default of 0. Only the value 1 picks the pink button; any
                    // other value picks blue.
                    if (ApkFileReader.gender == 0) {
                        ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                    }
                    buttonBackground = if (ApkFileReader.gender == 1) {
                        R.drawable.bg_gradient_tv_bg_light_pink_round_20
                    } else {
                        R.drawable.bg_gradient_tv_bg_light_blue_round_20
                    }
                    // Back presses and outside taps cannot close the dialog, so it is left only
                    // through its two buttons.
                    setCancelable(false)
                    // Opens the app's settings page so the permission can be granted there
                    onConfirm = {
                        this@PictureSaver.activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", this@PictureSaver.activity.packageName, null)
                            )
                        )
                    }
                }
            }
            PictureUtil.confirmDialog?.show()
        }
    }

}
