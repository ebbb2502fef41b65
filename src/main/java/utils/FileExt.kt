package utils

import java.io.File

/** Makes this directory, with any missing parents, unless it already exists. */
fun File?.ensureDirectory() {
    if (this != null && !exists()) mkdirs()
}
