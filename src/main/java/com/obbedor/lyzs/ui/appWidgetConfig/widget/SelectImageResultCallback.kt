/*
 * Handles an image-pick result. It copies the picked content into a new jpg under widgetTempPath
 * and turns that file into a Uri: a FileProvider Uri on Android N and later, a plain file Uri
 * before that. It then starts the crop through view.startCrop. Any failure is logged and the crop
 * is not started, and both streams are closed in finally.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.app.AppConst
import util.prepareFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID

class SelectImageResultCallback(
    private val activity: AppCompatActivity, private val view: ColorImageSelectView
) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled pick or a result without a data Uri does nothing.
            data?.data?.let { uri ->
                var ins: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    ins = activity.contentResolver.openInputStream(uri)
                    val imgFile =
                        File(AppConst.widgetTempPath, UUID.randomUUID().toString().replace("-", "") + ".jpg")
                    imgFile.prepareFile()
                    fos = FileOutputStream(imgFile)
                    // If the resolver returned null, the copy is skipped.
                    ins?.copyTo(fos)
                    logError(imgFile.absolutePath, "选中图片路径")
                    // The authority must match a FileProvider declared under packageName plus
                    // ".FileProvider", or getUriForFile throws, which the catch below logs.
                    val m = if (!imgFile.exists()) null
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".FileProvider",
                        imgFile
                    )
                    else Uri.fromFile(imgFile)
                    m?.let { view.startCrop(activity, it) }
                } catch (ex: Throwable) {
                    logError(ex, null)
                    logError("保存图片失败", null)
                } finally {
                    // Each close is wrapped on its own, so a failure closing the input still lets
                    // the output be closed.
                    runCatching {
                        ins?.close()
                    }
                    runCatching {
                        fos?.close()
                    }
                }
            }
        }
    }

}
