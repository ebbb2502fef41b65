package helper

/** The OAID listener (see apk.ApkFileReader), with the highlight builder and the SDK-core flag. */
class ApkFileReader : apk.ApkFileReader() {
    companion object {
        /** Set once AppInitializer has started the SDK core. */
        var enabled = false

        fun buildHighlightText(
            text: String,
            color: Int,
            items: List<Pair<String, Any?>>,
            underline: Boolean = false,
            textSize: Number = 0
        ) = common.ApkFileReader.buildHighlightText(text, color, items, underline, textSize)
    }
}
