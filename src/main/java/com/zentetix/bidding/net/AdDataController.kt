/*
 * Sends ad reports and fetches per-slot ad config, keeping results in SpUtils. adReport gathers
 * the SDK version, network type and OS type on a background coroutine, then passes everything to
 * AdDataRepository.postReport. reportAdByDetail is a shorthand that takes the resource and adsId
 * from the detail. getAdSwitch is the entry point for config: it checks a stored master switch and
 * connectivity, then either returns the cached AdConfigBaseInfo while refreshing it in the
 * background, or waits on adSwitch. adSwitch fetches the config, caches it under the code, and
 * saves an appId keyed by resource, while addAdShowCount separately tracks per-code show counts
 * and last show time.
 */
package com.zentetix.bidding.net

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import app.util.DeviceInfo
import app.util.LogUtil
import util.SystemUtils
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.kwad.sdk.KsAdSDKImpl
import com.qq.e.comm.managers.status.SDKStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdDataController {

    /**
     * 默认code
     */
    @JvmField
    val DEFAULT_CODE = 1
    private val mapHasLoadedAd = HashMap<Int, Boolean>()
    /**
     * Handles failures from the fire-and-forget coroutines launched here by logging them only when
     * LogUtil.enabled; callers get no signal that a report or refresh failed.
     */
    private val backgroundErrorHandler = CoroutineExceptionHandler { _, e ->
        if (LogUtil.enabled) {
            Log.e("AggAd", "AdDataController background task failed ${e.message}")
        }
    }

    /**
     * 广告上报
     * @param adConfigDetail 广告信息
     */
    @JvmStatic
    fun adReport(adConfigDetail: AdConfigBaseInfo.DetailBean, clickOrShow: Int, resource: Int?, adsId: String?) {
        // GlobalScope means adReport returns at once and the report is not tied to any caller's
        // lifecycle; the work itself runs on Dispatchers.IO.
        GlobalScope.launch(backgroundErrorHandler) {
            withContext(Dispatchers.IO) {

                val id = adConfigDetail.id
                val adCode = adConfigDetail.adsCode
                val adType = adConfigDetail.adType
                // 资源类型 26 按 15 上报
                var resultSource = resource
                // Resource 26 is reported as 15, which also selects the SDKStatus branch below: 26
                // becomes 15, so adSdk comes from SDKStatus.getIntegrationSDKVersion().
                if (resultSource == 26) {
                    resultSource = 15
                }
                // adSdk is the version string for the remapped resource; 10 and 106 report a fixed
                // literal, and any unlisted value, including null, reports "unknownSource".
                val adSdk = when(resultSource) {
                    2, 15, 16, 18 -> ""+ SDKStatus.getIntegrationSDKVersion()
                    10, 106 -> "6.0.1.3"
                    20 -> KsAdSDKImpl.get().sdkVersion
                    21 -> GMMediationAdSdk.getSdkVersion()
                    else -> "unknownSource"
                }
                val adPicUrlEnc: String? = null
                // netType is "1" only when the active network is Wi-Fi; no active network, another
                // type, or an exception while querying (netInfoType stays -1) all give "0".
                val netType = kotlin.run {
                    var netInfoType = -1
                    val context = BaseApp.appContext
                    try {
                        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val netInfo = connMgr.activeNetworkInfo
                        netInfoType = if (netInfo == null) {
                            -1
                        } else {
                            netInfo.type
                        }
                    } catch (e: Exception) {
                    }
                    if (netInfoType == ConnectivityManager.TYPE_WIFI) {
                        "1"
                    } else {
                        "0"
                    }
                }
                val forclick = "0"
                val osType = SystemUtils.getOsType()
                LogUtil.logDebug("AggAd", "AdDataController adReport   105  广告上报 placeId = $id  positionId = $adCode  resource = $resultSource  adverId = $adsId  type = $clickOrShow  adConfigDetail.title = ${adConfigDetail.title}  adConfigDetail.desc = ${adConfigDetail.desc}  adConfigDetail.appPackage = ${adConfigDetail.appPackage}  adSdk = $adSdk  adType = $adType  adPicUrlEnc = $adPicUrlEnc  netType = $netType  $forclick  SystemUtils.getOsType() = $osType ")

                // resultSource!! throws when resource is null, which ends the coroutine through
                // backgroundErrorHandler with nothing posted.
                AdDataRepository.postReport(id, adCode, resultSource!!, adsId, clickOrShow, adConfigDetail.title, adConfigDetail.desc, adConfigDetail.appPackage, adSdk, adType, adPicUrlEnc, netType, forclick, osType)

            }
        }
    }

    /**
     * 广告上报
     * @param detail 广告信息
     */
    @JvmStatic
    fun reportAdByDetail(detail: AdConfigBaseInfo.DetailBean, type: Int) {
        // Same as adReport with resource and adsId read from the detail itself.
        adReport(detail, type, detail.resource, detail.adsId)
    }

    /**
     * 增加广告展示的次数cashe
     */
    @JvmStatic
    fun addAdShowCount(adCode: String?) {
        // Keys are built from adCode as given, e.g. "A1" reads "A1_adShowCount" and a stored 2
        // becomes 3; a null adCode gives keys starting with "null", shared by all null-code calls.
        var count = SpUtils.getInt(adCode + "_adShowCount", 0)
        count++
        LogUtil.logDebug("AggAd", "AdDataController addAdShowCount   241  adCode = $adCode 新增展示次数一次  count = $count")
        SpUtils.putInt(adCode + "_adShowCount", count)
        LogUtil.logDebug("AggAd", "AdDataController addAdShowCount   241  adCode = $adCode 保存展示次数 $count")
        // Last show time is stored in epoch milliseconds, unlike the second-based timestamps used
        // in adSwitch.
        SpUtils.putLong("${adCode}_adLastShowTime", System.currentTimeMillis())
        LogUtil.logDebug("AggAd", "AdDataController putLastShowTime   257  adCode = $adCode 保存最后展示时间")
    }

    /**
     * 广告开关接口
     * @param code 广告位code
     */
    suspend fun adSwitch(code: String): AdConfigBaseInfo? {

        val result = run {

            // Request timestamp in epoch seconds, taken fresh on each call.
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val platform = "2"
            val channel = DeviceInfo.getChannelId()
            val versionName = BaseApp.versionName

            val timeString = kotlin.run {
                // timeString is created and persisted in seconds on first use and then reused, so
                // it stays the same across later requests.
                var temp = SpUtils.getString("clean_clienttime_key")
                if (TextUtils.isEmpty(temp)) {
                    temp = (System.currentTimeMillis() / 1000).toString() + ""
                    SpUtils.putString("clean_clienttime_key", temp)
                }
                temp!!
            }

            val ext2 = ""
            val ext3 = ""

            // Exceptions from fetchAdConfig are not caught here; they reach the caller before
            // anything is cached.
            AdDataRepository.fetchAdConfig(code, timeStamp, platform, channel, versionName, timeString, ext2, ext3)
        }

        LogUtil.logDebug("AggAd", "AdDataController adSwitch  请求成功 49  adConfigBaseInfo  = ${result.toString()} ")
        // Caches the whole response under the slot code, the same key getAdSwitch reads back.
        SpUtils.putObject(result, code)

        // 保存 appid
        try {
            // Each return@run leaves only this block, so a missing detail, an empty commonSwitch
            // or an empty appId just skips saving and result is still returned.
            kotlin.run {
                val detail = result.detail
                val commonSwitch = detail?.commonSwitch ?: return@run
                if (commonSwitch.isEmpty()) {
                    return@run
                }

                // Only the first commonSwitch entry's appId is stored.
                val commonSwitchBean = commonSwitch[0]

                val appId = commonSwitchBean.appId
                if (appId.isNullOrEmpty()) {
                    return@run
                }

                val temp = detail?.resource
                var resultSource = temp
                // Resource 15 is saved as 2, so its appId goes under key_appid_2; a null resource
                // gives key_appid_null.
                if (temp == 15) {
                    resultSource = 2
                }

                LogUtil.logDebug("AggAd", "AdDataController adSwitch   71  保存 resource = $resultSource  appId = $appId 正常 ")
                SpUtils.putString("key_appid_$resultSource", appId)
            }
        } catch (e: Exception) {
            val msg = "AdDataController adSwitch   71  读取appId 错误 ${e.message}"
            if (LogUtil.enabled) {
                Log.e("AggAd", msg)
            }
        }

        return result
    }

    /**
     * 广告开关接口
     * @param adsCode 广告位code
     */
    suspend fun getAdSwitch(adsCode: String): AdConfigBaseInfo? {

        // 是否开启
        val switch = SpUtils.getBoolean("love_all_ad_switch")
        // When the stored master switch is false, null is returned without reading the cache or
        // the network.
        if (!switch) {
            LogUtil.logDebug("AggAd", "AdDataController getAdSwitch 广告总开关没开 ")
            return null
        }

        // 是否有网络
        val context = BaseApp.appContext.applicationContext
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Offline means no active network, or one that is not available; null is then returned
        // even if a cached config exists.
        val isOnline = networkInfo != null && networkInfo.isAvailable
        if (!isOnline) {
            return null
        }

        // 有缓存 请求接口
        val baseInfo = SpUtils.getObject(AdConfigBaseInfo::class.java, adsCode) as AdConfigBaseInfo?
        LogUtil.logDebug("AggAd", "AdDataController getAdSwitch $adsCode  26  保存数据 $baseInfo ")
        // The cached config is returned immediately, and adSwitch runs in the background to update
        // the cache for the next call; its failures only reach backgroundErrorHandler.
        if (baseInfo != null) {
            GlobalScope.launch(Dispatchers.IO + backgroundErrorHandler) {
                adSwitch(adsCode)
            }
            LogUtil.logDebug("AggAd", "AdDataController getAdSwitch $adsCode  31  返回保存数据 $baseInfo ")
            return baseInfo
        } else {
            LogUtil.logDebug("AggAd", "AdDataController getAdSwitch $adsCode  34  没有保存数据 ")
            // With no cache, the caller suspends on the network fetch, and any failure from it
            // propagates.
            return adSwitch(adsCode)
        }
    }

}
