package helpers

import utils.ensureDirectory
import java.io.File

/** File helpers for the widget screens. */
object JsonUtils {
    /** Makes the folder (see utils.ensureDirectory). */
    fun ensureDir(dir: File?) = dir.ensureDirectory()
}
