package config

/** The user module's base URL held by privacy.PrivacyDialog. */
object PrivacyDialog {
    val baseUrl: String
        get() = privacy.PrivacyDialog.baseUrl
}
