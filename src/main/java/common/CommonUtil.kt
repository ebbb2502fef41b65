/*
 * Forwards gender and highlight-text building to ApkFileReader, keeping no state here.
 */
package common

/** Reads the gender held by [ApkFileReader]. */
object CommonUtil {
    var gender: Int
        get() = ApkFileReader.gender
        set(value) {
            ApkFileReader.gender = value
        }

    /**
     * The defaults give no underline and a textSize of 0, which are passed on unchanged.
     */
    fun buildHighlightText(
        text: String,
        color: Int,
        items: List<Pair<String, Any?>>,
        underline: Boolean = false,
        textSize: Number = 0
    ) = ApkFileReader.buildHighlightText(text, color, items, underline, textSize)
}
