package dialog

import androidx.lifecycle.MutableLiveData

/** The "user changed" LiveData held by privacy.PrivacyDialog. */
object PrivacyDialog {
    fun getUserDataUpdate(): MutableLiveData<Long> = privacy.PrivacyDialog.getUserDataUpdate()
}
