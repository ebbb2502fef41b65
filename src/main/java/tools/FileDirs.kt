package tools

import utils.ensureDirectory
import java.io.File

/** Makes this folder with any missing parents (see utils.ensureDirectory). */
fun File?.makeDirs() = ensureDirectory()
