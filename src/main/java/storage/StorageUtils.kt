package storage

import utils.ensureDirectory
import java.io.File

/** Folder helpers for the widget screens. */
object StorageUtils {
    /** Makes the folder (see utils.ensureDirectory). */
    fun ensureDir(dir: File?) = dir.ensureDirectory()
}
