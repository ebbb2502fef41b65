package app.dialog

/** The login popup's event listener type, handed to privacy.PrivacyDialog.initialize. */
object PrivacyDialog {
    interface PrivacyDialogListener {
        fun onPopupShow()
        fun onAgreementClick()
        fun onAgreementChoice(agreed: Boolean)
    }
}
