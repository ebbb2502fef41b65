/*
 * Runs the process-wide SDK set-up once, the first time the object is used, since Kotlin runs an
 * object's init block at that point. It stores the app context in AppRuntime and installs an
 * SdkInfoProvider that hands device, version and channel values to the SDK. It also installs an
 * event callback that reports or queues event 1 on register. InitState.sInitialized is set only
 * after SdkBootstrap.initialize and Love.loadSo return, so initState stays false if any earlier
 * step throws.
 */
package com.obbedor.lyzs.init

import android.text.TextUtils
import app.util.DeviceInfo
import app.util.RuntimeUtils
import bootstrap.SdkBootstrap
import com.seldeno.common.love.Love
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.util.AggAgentUtil
import helper.ApkFileReader
import common.agentToken
import network.LoveCache
import oaid.OaidFetcher
import sdk.AppRuntime
import sdk.SdkEventCallback
import sdk.SdkInfoProvider

object AppInitializer {

    /** True once the set-up below has run. */
    val initState: Boolean
        get() = InitState.sInitialized

    /**
     * The context, info provider and event callback are all assigned before
     * SdkBootstrap.initialize is called, so they are already in place when it runs.
     */
    init {

        val context = BaseApp.appContext

        // 初始化 SDK 核心
        AppRuntime.Holder.context = context
        ApkFileReader.enabled = true
        AppRuntime.infoProvider = object : SdkInfoProvider {
            override fun getCoid() = BaseApp.coid
            override fun getAndroidId() = DeviceInfo.getAndroidId()
            override fun getVersionName() = BaseApp.versionName
            override fun getNcoid() = BaseApp.ncoid
            override fun onInit() {}
            override fun getRuntimeFlag() = RuntimeUtils.getFlag()
            // This is the same three-step lookup as AdCustomController.getOaid: memory, then
            // "key_oaid" in preferences, then OaidFetcher. A null or empty result ends as "".
            override fun getOaid(): String {
                if (TextUtils.isEmpty(DeviceInfo.oaid)) {
                    DeviceInfo.oaid = SpUtils.getString("key_oaid")
                }
                if (TextUtils.isEmpty(DeviceInfo.oaid)) {
                    OaidFetcher.fetch(BaseApp.appContext, ApkFileReader())
                }
                return if (TextUtils.isEmpty(DeviceInfo.oaid)) "" else DeviceInfo.oaid!!
            }
            override fun onStart() {}
            override fun createLoveCache() = LoveCache()
            override fun getVersionCode() = BaseApp.version.toString()
            override fun onStop() {
            }

            override fun onPause() {
            }

            override fun getChannelId() = DeviceInfo.getChannelId()
            override fun onResume() {
            }

            override fun onDestroy() {
            }

            override fun onExit() {
            }

            override fun getOsVersion() = DeviceInfo.getOsVersion()
            override fun getLoveId(): String {
                // 双重检查，只加载一次
                if (TextUtils.isEmpty(LoveCache.Holder.loveId)) {
                    // Locking on the Holder class object keeps two threads from both calling
                    // Love.g. The inner check covers the thread that waited for the lock while
                    // another filled loveId.
                    synchronized(LoveCache.Holder::class.java) {
                        if (TextUtils.isEmpty(LoveCache.Holder.loveId)) {
                            LoveCache.Holder.loveId = Love.g(BaseApp.appContext, "11")
                        }
                    }
                }
                // If Love.g yields an empty value, the next call tries again, because the outer
                // check tests for emptiness, not for a done flag.
                return LoveCache.Holder.loveId
            }
        }

        AppRuntime.Holder.eventCallback = object : SdkEventCallback {
            // With a non-empty token, event 1 is reported at once. Otherwise 1 is added to
            // AggAgentUtil.cachedEventIds instead.
            override fun onRegister() {
                val token = agentToken
                if (!token.isNullOrEmpty()) {
                    AggAgentUtil.uploadEvent(1)
                } else {
                    AggAgentUtil.cachedEventIds.add(1)
                }
            }

            override fun onUnregister() {
            }
        }

        SdkBootstrap.initialize(context)
        Love.loadSo()
        InitState.sInitialized = true
    }


}
