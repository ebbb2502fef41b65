package util

import java.io.File

/** Makes the file's folders and the (empty) file itself, ready to be written; an existing file is kept. */
fun File.createFile() {
    parentFile?.mkdirs()
    if (!exists()) createNewFile()
}

/** Gets the file ready to be written (see createFile). */
fun File.prepareFile() = createFile()
