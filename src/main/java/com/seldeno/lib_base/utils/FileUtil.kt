/*
 * Writes a crash report for an exception to external storage: Build's fields, the app version
 * name, then the stack traces, into a new timestamped file under a per-package crash folder.
 * Nothing is written unless both storage permissions are granted.
 */
package com.seldeno.lib_base.utils

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.BaseApp
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class FileUtil {
    companion object {
        fun saveCrashLog(ex: Exception) {
            val writePermission = ContextCompat.checkSelfPermission(
                BaseApp.properties.appContext,
                WRITE_EXTERNAL_STORAGE
            )
            val readPermission = ContextCompat.checkSelfPermission(
                BaseApp.properties.appContext,
                READ_EXTERNAL_STORAGE
            )
            if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                return
            }
            val crashMsg = StringBuffer()
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
            val infos = HashMap<String, String>()
            // Reflection reads each declared field of Build with a null receiver, so only static
            // fields can be read; any field whose read throws is printed and skipped.
            val cls: Class<*> = Build::class.java
            val fields = cls.declaredFields
            for (field in fields) {
                try {
                    field.isAccessible = true
                    infos[field.name] = field[null].toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // HashMap iteration order is unspecified, so these lines come out in no fixed order.
            for ((key, value) in infos) {
                crashMsg.append(key).append("=").append(value).append("\n")
            }
            // After trimIndent this is "verName=<version>" plus one newline, so the trace starts
            // on its own line.
            crashMsg.append(
                """
                verName=${BaseApp.versionName}
                
                """.trimIndent()
            )
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            ex.printStackTrace(pw)
            // Walks the cause chain until it ends, appending a full trace for each cause after the
            // main one.
            var cause = ex.cause
            while (cause != null) {
                cause.printStackTrace(pw)
                cause = cause.cause
            }
            pw.close()
            crashMsg.append(sw.toString())
            try {
                val time = System.currentTimeMillis()
                val time_str = formatter.format(Date())
                // The name has the form crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log; the millisecond
                // part keeps two reports from the same second apart.
                val file_name = "crash-$time_str-$time.log"
                val file = File(logPath)
                // The result of mkdirs is not checked, so a failure shows up as an exception from
                // FileOutputStream, which the empty catch swallows.
                if (!file.exists()) {
                    file.mkdirs()
                }
                FileOutputStream(File(file, file_name)).use { fos ->
                    fos.write(crashMsg.toString().toByteArray())
                }
            } catch (e: Exception) {
            }
        }
        private val logPath: String by lazy {
            Environment
                .getExternalStorageDirectory().absolutePath + "/Examplesoft/" + BaseApp.properties.appContext.packageName + "/crash/"
        }
    }
}
