package app.logging

import java.io.File

/** Reads the app's daily log files for LogUploader. */
object JsonUtils {
    /** The text of log file [fileName] in [dirPath]; "" when it can't be read. */
    fun readLogFile(dirPath: String, fileName: String): String =
        runCatching { File(dirPath, fileName).readText() }.getOrDefault("")
}
