package io

import java.io.File

/** Copies this file to [target], making its folders and replacing any file already there. */
fun File.copyFile(target: File): File = copyTo(target, overwrite = true)
