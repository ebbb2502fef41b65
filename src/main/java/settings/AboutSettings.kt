package settings

/** The about intro held by about.AboutSettings. */
object AboutSettings {
    val defaultText: String
        get() = about.AboutSettings.defaultText
}
