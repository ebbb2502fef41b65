/*
 * Answers the ad SDK's device-data questions through KsCustomController overrides. Location, MAC
 * address, phone state and installed packages are refused, and their getters return null, an empty
 * string or an empty list. Network state, OAID and storage permission are allowed. The OAID getter
 * looks in DeviceInfo.oaid, then in preferences under "key_oaid", then asks OaidFetcher, and never
 * returns null.
 */
package com.obbedor.lyzs.init

import android.location.Location
import android.text.TextUtils
import app.util.DeviceInfo
import app.util.LogUtil
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import com.kwad.sdk.api.KsCustomController
import helper.ApkFileReader
import oaid.OaidFetcher

class AdCustomController : KsCustomController() {

    override fun canReadLocation() = false

    override fun canUseMacAddress() = false

    override fun canUseNetworkState() = true

    override fun canUseOaid() = true

    override fun canUseStoragePermission() = true

    override fun canUsePhoneState() = false

    override fun canReadInstalledPackages() = false

    override fun getLocation(): Location? {
        return null
    }

    override fun getMacAddress(): String? {
        return null
    }

    override fun getImei(): String {
        return ""
    }

    override fun getImeis(): Array<String>? {
        return null
    }

    override fun getAndroidId(): String {
        return DeviceInfo.getAndroidId().apply {
            LogUtil.log("AggAd", "KsTask getAndroidId   24 快手sdk获取 androidId = $this ")
        }
    }

    override fun getInstalledPackages(): MutableList<String> {
        // A new empty list is built on each call, so the logged size is always 0 and the SDK gets
        // no package names.
        return ArrayList<String>().apply {
            LogUtil.log("AggAd", "KsTask getInstalledPackages   44 快手sdk获取安装列表 packageList 大小 ${size}  ")
        }
    }

    override fun getOaid(): String {
        if (TextUtils.isEmpty(DeviceInfo.oaid)) {
            DeviceInfo.oaid = SpUtils.getString("key_oaid")
        }
        if (TextUtils.isEmpty(DeviceInfo.oaid)) {
            // Whatever fetch returns is not used; the next check reads DeviceInfo.oaid again, so
            // if that is still empty the method returns "".
            OaidFetcher.fetch(BaseApp.appContext, ApkFileReader())
        }
        // TextUtils.isEmpty treats null as empty, so the !! is only reached when DeviceInfo.oaid
        // holds a non-empty value.
        val oaid = if (TextUtils.isEmpty(DeviceInfo.oaid)) "" else DeviceInfo.oaid!!
        return oaid.apply {
            LogUtil.log("AggAd", "KsTask getOaid   71  快手sdk获取oaid = $this ")
        }
    }
}
