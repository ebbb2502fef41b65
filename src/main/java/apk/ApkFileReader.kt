package apk

import app.util.DeviceInfo
import oaid.OaidListener

/**
 * An instance is the OAID listener handed to OaidFetcher: the OAID it is told becomes
 * DeviceInfo.oaid. The companion reads the gender, VIP state and speech codes from their one
 * holders.
 */
open class ApkFileReader : OaidListener {

    override fun onOaid(oaid: String) {
        DeviceInfo.oaid = oaid
    }

    companion object {
        var gender: Int
            get() = common.ApkFileReader.gender
            set(value) {
                common.ApkFileReader.gender = value
            }

        var speechBlindId: String
            get() = config.SPEECH_BLIND_ID
            set(value) {
                config.SPEECH_BLIND_ID = value
            }

        /** The about page's intro from the backend; null while none was given. */
        var aboutContent: String? = null

        fun isVip(): Boolean = common.ApkFileReader.isVip()

        /** The search mode the current user may search in (see common.ApkFileReader.searchType). */
        fun currentQuery(): Int = common.ApkFileReader.searchType()
    }
}
