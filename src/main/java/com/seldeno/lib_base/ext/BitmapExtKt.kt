/*
 * Writes a bitmap to a file path as PNG and releases bitmaps; saveBitmap turns any exception into
 * a logged false result.
 */
package com.seldeno.lib_base.ext

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import util.isFalse
import utils.ensureDirectory
import java.io.File
import java.io.FileOutputStream

/**
 * 保存 Bitmap 到本地文件（自动处理：目录、缓冲流、异常）。
 *
 * @param filePath 文件完整路径（如 /data/data/app/xxx.png）
 * @param bitmap 要保存的 Bitmap
 * @return true=保存成功，false=失败
 */
fun saveBitmap(filePath: String, bitmap: Bitmap): Boolean {
    return runCatching {
        val file = File(filePath)
        // Creates the parent directory first.
        file.parentFile.ensureDirectory()

        val stream = BufferedOutputStream(FileOutputStream(file))
        stream.use {
            // PNG is lossless, so the quality of 100 is ignored; the result is compress's own
            // success flag.
            val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            saved
        }
    }.onFailure {
        logError(it)
    }.getOrElse { false }
}

/**
 * 安全回收 Bitmap。
 */
fun Bitmap?.recycleBitmap() {
    if (this?.isRecycled.isFalse() && this != null) {
        recycle()
    }
}
