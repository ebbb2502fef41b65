package files

import io.copyFile
import java.io.File

/** File copies for the widget screens. */
object FileUtils {
    fun copyFile(source: File, target: File): File = source.copyFile(target)

    fun copy(source: File, target: File): File = copyFile(source, target)
}
