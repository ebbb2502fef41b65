package tracking

import privacy.PrivacyDialog

/**
 * The login dialog's agreement tracker (PrivacyDialog.getInstance()). It times the dialog from its
 * start to the first tap on the agreement box and passes each step on to the login-popup listener
 * App hands to PrivacyDialog.initialize.
 */
class PrivacyTracker {
    private var startTime = 0L

    /** Milliseconds from the dialog's start to the latest tap on the agreement box. */
    private var durUnClickTime = 0L

    fun startTime() {
        startTime = System.currentTimeMillis()
        PrivacyDialog.loginTracker?.onPopupShow()
    }

    fun setDurUnClickTime() {
        durUnClickTime = System.currentTimeMillis() - startTime
        PrivacyDialog.loginTracker?.onAgreementClick()
    }

    fun agree(agreed: Boolean) {
        PrivacyDialog.loginTracker?.onAgreementChoice(agreed)
    }
}
