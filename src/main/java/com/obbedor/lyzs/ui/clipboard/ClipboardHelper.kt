/*
 * Reads the primary clipboard text for one activity and shows it in that activity's ClipboardDia,
 * but only when it differs from the last clip seen. A hash of the text plus the clip timestamp is
 * kept in preferences, so the same clip is not offered twice, even after a restart. The helper
 * removes itself from ClipboardChecker when its activity is destroyed.
 */
package com.obbedor.lyzs.ui.clipboard

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.utils.SpUtils
import common.ApkFileReader
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import java.security.MessageDigest

class ClipboardHelper(val activity: AppCompatActivity) {

    /**
     * Created on first use and reused for every later clip of this activity.
     */
    val dia by lazy { ClipboardDia(activity) }
    var job: Job? = null

    init {
        activity.lifecycle.addObserver(
            LifecycleEventObserver { source, event ->
                // The checker drops this helper with its screen, so it keeps no destroyed activity.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    job.cancelJob()
                    ClipboardChecker.helpers.remove(this@ClipboardHelper)
                }
            }
        )
    }

    suspend fun checkClipboardText() {
        val resultStr = runOnDefault {
            // a timed-out read yields empty text
            val (textStr, timestamp) = withTimeoutOrNull(15000) {
                var textStr = ""
                var timestamp = 0L
                val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboardManager.primaryClip
                // A null clip counts as zero items and yields empty text.
                val itemCount = clip?.itemCount ?: 0
                if (itemCount > 0) {
                    textStr = clip?.getItemAt(0)?.text?.toString() ?: ""
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val description = clip?.description
                    // Below Android O the timestamp stays 0, so copying the same text again
                    // produces the same key and is skipped.
                    timestamp = description?.timestamp ?: 0L
                }
                Pair(textStr, timestamp)
            } ?: Pair("", 0L)

            if (textStr.isNullOrEmpty()) {
                return@runOnDefault ""
            }

            val key = "${textStr}_$timestamp"
            val md5Key = try {
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(key.toByteArray())
                val md: ByteArray = messageDigest.digest()
                val j = md.size
                val str = CharArray(j * 2)
                var k = 0
                // Each digest byte becomes two characters from hexDigits, high nibble first. For
                // byte 0xA7 the indices are 10 and 7, and the 16-byte MD5 digest gives 32
                // characters.
                for (i in md) {
                    val byte0 = i.toInt()
                    str[k++] = ApkFileReader.hexDigits[byte0 ushr 4 and 0xf]
                    str[k++] = ApkFileReader.hexDigits[byte0 and 0xf]
                }

                String(str)
            } catch (ex: Exception) {
                throw RuntimeException(ex)
            }

            val lastText = SpUtils.getString(KEY_LAST_CLIPBOARD_TEXT_MD5)
            // A matching hash means this clip was already offered, so nothing is shown. Otherwise
            // the hash is stored before the text is returned.
            if (lastText == md5Key) {
                return@runOnDefault ""
            }
            SpUtils.putString(KEY_LAST_CLIPBOARD_TEXT_MD5, md5Key)
            textStr
        }
        logError(resultStr, "checkClipboardText")
        if (resultStr.isNullOrEmpty()) {
            return
        }

        // Text longer than 300 characters is cut, so a 450-character clip shows only its first
        // 300.
        val text = when {
            resultStr.length <= 300 -> {
                resultStr
            }
            else -> {
                resultStr.substring(0, 300)
            }
        }
        // onDialogStart copies dia.text into the clip text view, so it is set before show.
        dia.text = text
        dia.show()
    }

    companion object {
        const val KEY_LAST_CLIPBOARD_TEXT_MD5 = "LAST_CLIPBPARD_TEXT_MD5"
    }
}
