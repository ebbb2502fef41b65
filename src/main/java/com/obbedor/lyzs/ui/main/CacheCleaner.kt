/*
 * Passes every entry directly under AppConst.widgetTempPath to deleteFile when run, and does
 * nothing if that path is not a directory.
 */
package com.obbedor.lyzs.ui.main

import com.obbedor.lyzs.app.AppConst
import d0.deleteFile
import java.io.File

class CacheCleaner : Runnable {
    override fun run() { // 清理临时目录中的文件
        val file = File(AppConst.widgetTempPath)
        if (file.isDirectory && file.exists()) {
            file.listFiles().forEach { childFile ->
                childFile.deleteFile()
            }
        }
    }
}
