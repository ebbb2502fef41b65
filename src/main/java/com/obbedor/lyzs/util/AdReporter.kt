package com.obbedor.lyzs.util

import java.io.File

object AdReporter {
    /**
     * The image type read from a file's first bytes: jpg, png, gif, webp or bmp; "jpg" when the
     * header is none of these or the file can't be read.
     */
    fun getFileType(path: String): String {
        val header = ByteArray(12)
        val read = try {
            File(path).inputStream().use { it.read(header) }
        } catch (e: Exception) {
            -1
        }
        if (read < 4) return "jpg"
        fun at(i: Int) = header[i].toInt() and 0xFF
        return when {
            at(0) == 0x89 && at(1) == 0x50 && at(2) == 0x4E && at(3) == 0x47 -> "png"
            at(0) == 0x47 && at(1) == 0x49 && at(2) == 0x46 -> "gif"
            read >= 12 && at(0) == 0x52 && at(1) == 0x49 && at(2) == 0x46 && at(3) == 0x46 &&
                at(8) == 0x57 && at(9) == 0x45 && at(10) == 0x42 && at(11) == 0x50 -> "webp"
            at(0) == 0x42 && at(1) == 0x4D -> "bmp"
            else -> "jpg"
        }
    }
}
