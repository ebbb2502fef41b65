/*
 * Uploads one day's log file from a log folder and then prunes the older files. Only an instance
 * built with a folder path and a LogSender suits uploadLogs, which casts target to File and
 * payload to LogSender. Logs are named yyyyMMdd.log, so a sort by name is also a sort by date.
 * Today's file is skipped because it is still being written, and the newest remaining file is
 * uploaded. Every file before it is deleted without being uploaded.
 */
package app.logs

import androidx.fragment.app.FragmentActivity
import app.logging.JsonUtils
import app.upload.LogSender
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.PermissionBuilder
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * target and payload are untyped, and each constructor fills them with different kinds of object.
 */
class LogUploader {
    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    constructor(name: String?, inputs: HashMap<*, *>?) {
        target = name
        payload = inputs
    }

    constructor(b: PermissionBuilder?, chainTask: ChainTask) {
        target = b
        payload = chainTask
    }

    constructor(f: FragmentActivity?) {
        target = f
    }

    /**
     * 构造函数
     *
     * @param f 日志文件夹路径
     * @param n 用于上传日志
     */
    constructor(f: String, n: LogSender?) {
        target = File(f)
        payload= n
    }

    companion object {
        /**
         * 日志上传
         *
         * @param b
         * @throws JSONException
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun uploadLogs(b: LogUploader?) {
            // Locks on the instance so concurrent uploads for one folder cannot delete files
            // mid-read; a null argument throws at the !! before anything runs.
            synchronized(b!!) {
                val files = b.target as File?

                // 判断文件夹是否存在
                if (files == null || !files.exists() || !files.isDirectory || files.list().isEmpty()) {
                    return@synchronized
                }

                // 获取此文件夹下所有文件
                val logFiles = ArrayList<String>()
                for (n in files.list()) {
                    logFiles.add(n)
                }
                // Sorting by name makes the last entry the newest day.
                logFiles.sort()

                // 倒数第一个文件是当前日志文件, 文件名是当前表示时间, 不能上传
                val sf = SimpleDateFormat("yyyyMMdd")
                var f = logFiles[logFiles.size - 1]
                // l is how many of the sorted files, counted from the oldest, may be deleted once
                // the upload is done.
                var l = logFiles.size
                // Example: three files with the newest named for today, so f becomes the middle
                // file and l becomes 2; the deletion then removes the oldest file and f but keeps
                // today's.
                if (f == sf.format(Calendar.getInstance().time) + ".log") {
                    if (logFiles.size < 2) {
                        // 当前就一个文件, 返回
                        return@synchronized
                    }
                    f = logFiles[logFiles.size - 2] // 最后第二个文件
                    l--
                }

                // 读取日志, 并上传
                val json = JSONObject()
                val obj = JsonUtils.readLogFile(files.absolutePath, f)
                var log = ""
                var exist = true
                try {
                    json.put("type", "id")
                    json.put("error", obj)
                } catch (e: Exception) {
                    // If building the JSON throws, log stays as an empty string, and that string
                    // is still passed to uploadLog.
                    exist = false
                }
                if (exist) {
                    log = json.toString()
                }

                // 上传失败时保留该文件
                if ((b.payload as LogSender).uploadLog(log) == false) {
                    // f is the last index in the delete range, so shrinking l by one keeps it for
                    // a later call.
                    l--
                }

                // 执行日志删除操作;
                for (i in 0 until l) {
                    val f = logFiles[i]
                    File(files, f).delete()
                }
            }
        }
    }
}
