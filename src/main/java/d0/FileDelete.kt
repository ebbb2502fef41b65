package d0

import java.io.File

/** Deletes the file, or the folder with everything in it. */
fun File.deleteFile(): Boolean = deleteRecursively()
