package userevent

import androidx.lifecycle.MutableLiveData

/** The one "user changed" signal, held by privacy.PrivacyDialog (App's userInfoChange). */
object UserEventBus {
    fun userStateChanged(): MutableLiveData<Long> = privacy.PrivacyDialog.getUserDataUpdate()
}
