/*
 * Holds mutable process-wide paths and a widget counter. filesPath and saveDir stay empty until
 * App.onCreate assigns them.
 */
package com.obbedor.lyzs.app

import com.seldeno.lib_base.BaseApp
import java.io.File

object AppConst {
    var widgetCount = 0

    //文件夹路径
    var filesPath = ""
    /**
     * Computed lazily on first read from BaseApp.application, so it must not be read before the
     * application is set.
     */
    val widgetPath by lazy {
        BaseApp.application.getExternalFilesDir(null)
            .toString() + File.separator + "Widget" + File.separator
    }

    val widgetTempPath by lazy {
        BaseApp.application.externalCacheDir
            .toString() + File.separator + "Widget" + File.separator
    }

    //保存的文件路径
    var saveDir = ""
}
