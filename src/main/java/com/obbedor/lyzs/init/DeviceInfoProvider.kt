/*
 * Implements AnalyticsHost by answering each getter from lazily filled shared caches (DeviceInfo,
 * DeviceBuildInfo, UserAgentInfo, NetworkUtil, ProcessState). A cache that is still empty is
 * filled from SharedPreferences through SpUtils, from Android system APIs, or by reflection and
 * process reads. Several getters return a value other than the one their name suggests, so the
 * comment on each says what it actually returns. getUserId, getSdkVersion, getCarrier and
 * getTimezone return "unknown" or "" until BaseApp.privacyConsentGiven is true. The session and
 * push callbacks are empty.
 */
package com.obbedor.lyzs.init

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import apk.ApkFileReader
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.util.ProcessState
import com.eldatix.bigdata.clientanaytics.lib.AnalyticsManager.AnalyticsHost
import com.ut.device.UTDevice
import common.JsonUtils
import device.DeviceBuildInfo
import app.util.DeviceInfo
import app.util.NetworkUtil
import app.util.RuntimeUtils
import device.UserAgentInfo
import oaid.OaidFetcher
import runtime.AppRuntime
import vip.UserInfo
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class DeviceInfoProvider : AnalyticsHost {
    override fun getAppVersion(): String {
        return BaseApp.coid
    }

    // 网络状态："1" 或 "0"，6 秒内使用缓存
    override fun getUserId(): String {
        // The consent check comes first, so before consent no network query is made and nothing is
        // cached.
        if (!BaseApp.privacyConsentGiven) {
            return "unknown"
        }
        // Any state other than "1" is stored as "0", which keeps the cache to two possible values.
        if (TextUtils.isEmpty(NetworkUtil.cachedNetworkType)) {
            // 第一次，同步获取
            NetworkUtil.cachedNetworkType =
                if ("1" == NetworkUtil.getNetworkState(BaseApp.appContext)) "1" else "0"
        } else {
            // Example: with the last check at 10000 ms, a call at 16500 ms (6500 elapsed) queries
            // again and restamps, while a call at 15000 ms returns the cached value.
            if (System.currentTimeMillis() - NetworkUtil.lastNetworkCheckTime > 6000) {
                // 缓存过期，再次查询
                NetworkUtil.cachedNetworkType =
                    if ("1" == NetworkUtil.getNetworkState(BaseApp.appContext)) "1" else "0"
                NetworkUtil.lastNetworkCheckTime = System.currentTimeMillis()
            }
        }

        return NetworkUtil.cachedNetworkType!!
    }

    override fun getDeviceId(): String {
        // A user loaded from the "KEY_USER_DATA" preference is written back to UserDataController,
        // so later calls skip the read. When no user is stored, null is written back and the read
        // repeats on every call.
        var currentUser = UserDataController.currentUser
        if (currentUser == null) {
            currentUser = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA") as UserInfo?
            UserDataController.currentUser = currentUser
        }
        if (null != currentUser) {
            // Returns "" both when there is no user and when the user has no identifier.
            return currentUser.identifier ?: ""
        }
        return ""
    }

    override fun getChannel(): String {
        // Returns the Android ID.
        return DeviceInfo.getAndroidId()
    }

    override fun getImei(): String {
        // Returns BaseApp.versionName.
        return BaseApp.versionName
    }

    override fun getOaid(): String {
        // Returns BaseApp.ncoid.
        return BaseApp.ncoid
    }

    override fun onRegisterPush() {

    }

    override fun getNetworkType(): Int {
        return RuntimeUtils.getNetworkType()
    }

    // 返回 oaid，缓存为空时从本地读取并触发获取
    override fun getAndroidId(): String {
        // The memory cache is tried first, then the "key_oaid" preference.
        if (TextUtils.isEmpty(DeviceInfo.cachedOaid)) {
            DeviceInfo.cachedOaid = SpUtils.getString("key_oaid")
        }
        if (TextUtils.isEmpty(DeviceInfo.cachedOaid)) {
            // The fetch is started only when both sources are empty. The value returned below is
            // whatever cachedOaid holds right after this call, and "" if it is still empty.
            OaidFetcher.fetch(
                BaseApp.appContext,
                ApkFileReader()
            )
        }
        return if (TextUtils.isEmpty(DeviceInfo.cachedOaid)) "" else DeviceInfo.cachedOaid!!
    }

    // 系统版本：鸿蒙返回鸿蒙版本号，否则返回 Android 版本号
    override fun getMacAddress(): String {
        val isHarmonyOS = isHarmonyOs()
        var lastVersion = ""
        if (isHarmonyOS) {
            // On HarmonyOS a null version becomes "". Otherwise Build.VERSION.RELEASE is returned.
            lastVersion = getHarmonyVersion() ?: ""
        } else {
            lastVersion = Build.VERSION.RELEASE
        }
        return lastVersion
    }

    /**
     * Any reflection failure, including the BuildEx class not existing on the device, yields
     * false. The brand must equal "harmony" exactly.
     */
    private fun isHarmonyOs(): Boolean {
        return try {
            val clazz = Class.forName("com.huawei.system.BuildEx")
            "harmony" == clazz.getMethod("getOsBrand").invoke(clazz)
        } catch (e: Exception) {
            false
        }
    }

    // 先通过 SystemProperties 读取，失败时执行 getprop 读取
    private fun getHarmonyVersion(): String? {
        // isHarmonyOs is evaluated again here, so each getMacAddress call on HarmonyOS performs
        // the reflection twice.
        if (!isHarmonyOs()) {
            return null
        }
        val version = try {
            val clazz = Class.forName("android.os.SystemProperties")
            // A null return fails the String cast and falls into the catch, so both a null and an
            // empty property lead to the getprop fallback.
            val value = clazz.getDeclaredMethod("get", String::class.java)
                .invoke(clazz, "hw_sc.build.platform.version") as String
            if (TextUtils.isEmpty(value)) "" else value
        } catch (e: Throwable) {
            ""
        }
        if (!TextUtils.isEmpty(version)) {
            return version
        }
        var streamReader: InputStreamReader? = null
        var reader: BufferedReader? = null
        try {
            // Output lines are joined with no separator, and empty output returns "". Any failure
            // returns null, which getMacAddress maps to "".
            val process = Runtime.getRuntime().exec("getprop hw_sc.build.platform.version")
            streamReader = InputStreamReader(process.inputStream)
            val bufferedReader = BufferedReader(streamReader)
            reader = bufferedReader
            val builder = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                builder.append(line)
            }
            return builder.toString()
        } catch (e: Throwable) {
            return null
        } finally {
            // The buffered reader is closed first, which also closes the stream reader it wraps,
            // so the second close has nothing left to do.
            try {
                reader?.close()
            } catch (e: Throwable) {
            }
            try {
                streamReader?.close()
            } catch (e: IOException) {
            }
        }
    }

    override fun getProductId(): String {
        // Returns the API level as text, for example "33".
        val version = "" + Build.VERSION.SDK_INT
        return version
    }

    override fun onStartSession() {
    }

    // 返回品牌
    override fun getSessionId(): String {
        // Returns the brand. An empty brand is stored too, but because it is empty the next call
        // reads Build.BRAND again.
        val brand: String =
            if (!TextUtils.isEmpty(DeviceInfo.cachedBrand)) {
                DeviceInfo.cachedBrand!!
            } else {
                run {
                    val brand = try {
                        Build.BRAND //厂商
                    } catch (e: Exception) {
                        ""
                    }
                    DeviceInfo.cachedBrand = brand
                    brand
                }
            }
        return brand
    }

    // 返回渠道，无渠道或为 "-1" 时返回默认渠道
    override fun getModel(): String {
        if (TextUtils.isEmpty(DeviceInfo.cachedSourceChannel)) {
            // "sourceChannel" is the preference that AnalyticsTask writes after an attribution
            // reply.
            DeviceInfo.cachedSourceChannel = SpUtils.getString("sourceChannel")
        }
        val channel = DeviceInfo.cachedSourceChannel ?: ""
        // Example: a stored "-1" or an empty value falls back to DeviceInfo.getChannelId(), while
        // "abc" is returned as is.
        if (TextUtils.isEmpty(channel) || "-1" == channel) {
            return DeviceInfo.getChannelId()
        }
        return channel
    }

    override fun getBrand(): String {
        // Returns DeviceInfo.getOsVersion().
        return DeviceInfo.getOsVersion()
    }

    // 返回屏幕密度
    override fun getOsVersion(): String {
        // Returns the display density as a float string, for example "2.75".
        return BaseApp.appContext.resources.displayMetrics.density.toString()
    }

    override fun getPackageName(): String {
        // The source name from AppRuntime is tried first. The "KEY_FIRST_LINK_TIME" preference is
        // used only when that result is empty.
        if (TextUtils.isEmpty(DeviceInfo.cachedSourceName)) {
            val sourceName = AppRuntime.getSourceName(BaseApp.appContext)
            DeviceInfo.cachedSourceName = sourceName
        }
        if (TextUtils.isEmpty(DeviceInfo.cachedSourceName)) {
            DeviceInfo.cachedSourceName = SpUtils.getString("KEY_FIRST_LINK_TIME")
        }
        return DeviceInfo.cachedSourceName!!
    }

    override fun getAppKey(): String {
        val version = BaseApp.version
        // BaseApp.version is passed through toInt() and then back to text.
        return version.toInt().toString()
    }

    // 返回设备型号
    override fun getSdkVersion(): String {
        if (BaseApp.privacyConsentGiven) {
            // Only reached after consent. An empty model is re-read from Build.MODEL on each call.
            if (TextUtils.isEmpty(DeviceBuildInfo.model)) {
                var model = try {
                    Build.MODEL
                } catch (e: Exception) {
                    ""
                }
                DeviceBuildInfo.model = model
            }
            DeviceBuildInfo.model?.let {
                return it
            }
        }
        return ""
    }

    // 返回渠道信息
    override fun getUserAgent(): String {
        // Returns the device channel id.
        return DeviceInfo.getChannelId()
    }

    // 返回屏幕分辨率
    override fun getRegion(): String {
        // Returns the display width, then the height, in pixels, for example "1080*2400".
        return BaseApp.appContext.resources.displayMetrics.widthPixels.toString() + "*" + BaseApp.appContext.resources.displayMetrics.heightPixels
    }

    // 判断是否为主进程，结果缓存在 ProcessState 中
    override fun isMainProcess(): Boolean {
        val context = BaseApp.application

        JsonUtils.printLog("Utils---isMainProcess----117--isMainStatus = ${ProcessState.mainStatus}")
        // mainStatus 0 means not yet decided, 1 means main process and 2 means any other process.
        // Once a value is set, later calls return without any lookup.
        if (0 == ProcessState.mainStatus) {
            var processName = ProcessState.processName
            if (TextUtils.isEmpty(processName)) {
                // 第一种方式：通过 ActivityManager 获取当前进程名
                var success = false
                try {
                    val processId = Process.myPid()
                    val am = context
                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // The process list is matched by pid. A thrown exception, including one from a
                    // null list, leaves success false and falls through to /proc.
                    for (info in am.runningAppProcesses) {
                        if (info.pid == processId) {
                            processName = info.processName
                            ProcessState.processName = processName
                            success = true
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The loop stops at the first NUL byte or at end of file (-1), so only the
                // executable name is kept. iso-8859-1 maps each byte to exactly one char.
                if (!success) {
                    // 进程名称在proc目录下，因此先获取pid，然后通过读取/proc/${pid}/cmdline读取进程名称。
                    processName = null
                    var reader: BufferedReader? = null
                    try {
                        val bufferedReader = BufferedReader(
                            InputStreamReader(
                                FileInputStream(
                                    "/proc/" + Process.myPid() + "/" + "cmdline"
                                ), "iso-8859-1"
                            )
                        )
                        reader = bufferedReader
                        var c: Int
                        val builder = StringBuilder()
                        while (bufferedReader.read().also { c = it } > 0) {
                            builder.append(c.toChar())
                        }
                        processName = builder.toString()
                    } catch (e: Throwable) {
                    } finally {
                        try {
                            reader?.close()
                        } catch (e: Exception) {
                        }
                    }
                    // The name is cached even when it is null, and the checks below then settle
                    // mainStatus, so the lookup is not retried.
                    ProcessState.processName = processName
                }
            }
            JsonUtils.printLog("Utils---isMainProcess----117--processName = ${processName}")
            // A name containing ":" (for example "pkg:push") counts as a secondary process. Only
            // an exact match with the package name counts as main. A null name also gives 2.
            if (null != processName && processName.contains(":")) {
                ProcessState.mainStatus = 2
                return false
            } else if (processName != null && processName == context.packageName) {
                ProcessState.mainStatus = 1
                return true
            } else {
                ProcessState.mainStatus = 2
                return false
            }
        } else if (1 == ProcessState.mainStatus) {
            return true
        } else {
            return false
        }
    }

    override fun getProcessName(): String {
        // Returns the device identifier from AppRuntime. An empty result returns "" and is fetched
        // again on the next call.
        return if (!TextUtils.isEmpty(DeviceInfo.cachedDeviceIdentifier)) {
            DeviceInfo.cachedDeviceIdentifier!!
        } else {
            DeviceInfo.cachedDeviceIdentifier = AppRuntime.getDeviceIdentifier(
                BaseApp.appContext
            )
            if (TextUtils.isEmpty(DeviceInfo.cachedDeviceIdentifier)) "" else DeviceInfo.cachedDeviceIdentifier!!
        }
    }

    override fun onUploadNow() {
    }

    // 返回 utdid
    override fun getScreenSize(): String {
        return UTDevice.getUtdid(BaseApp.appContext)
    }

    // 返回设备生产厂商
    override fun getCarrier(): String {
        if (!BaseApp.privacyConsentGiven) {
            return "unknown"
        }
        // A failure while reading the manufacturer stores "", so the next call tries again.
        if (TextUtils.isEmpty(DeviceBuildInfo.manufacturer)) {
            try {
                DeviceBuildInfo.manufacturer = Build.MANUFACTURER
            } catch (e: Exception) {
                DeviceBuildInfo.manufacturer = ""
            }
        }
        return DeviceBuildInfo.manufacturer ?: ""
    }

    override fun getLanguage(): String {
        // Returns the device channel id.
        return DeviceInfo.getChannelId()
    }

    // 返回用户代理
    override fun getTimezone(): String {
        return if (!BaseApp.privacyConsentGiven) {
            "unknown"
        } else {
            // The cached value is used when it is non-empty. Otherwise the "http.agent" system
            // property is read and cached.
            if (!TextUtils.isEmpty(UserAgentInfo.userAgent)) {
                UserAgentInfo.userAgent!!
            } else {
                val ua = System.getProperty("http.agent")
                UserAgentInfo.userAgent = ua
                ua!!
            }
        }
    }

    override fun onLogout() {
    }
}
