/*
 * Keeps process-wide references (application, context, activity tracker) in companion properties
 * that throw IllegalStateException if read before they are set. It also registers an activity
 * lifecycle tracker and starts the OAID SDK only after privacy consent is recorded. onCreate must
 * set application and appContext before initSdk runs, because initSdk reads both. The app also
 * owns one ViewModelStore, created in onCreate.
 */
package com.seldeno.lib_base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import apk.ApkFileReader
import com.seldeno.lib_base.utils.ActivityStackHelper
import com.seldeno.lib_base.utils.SpUtils
import delegate.LateInitDelegate
import oaid.OaidFetcher
import oaid.SdkState

abstract class BaseApp : MultiDexApplication(), ViewModelStoreOwner {

    companion object properties {
        /**
         * Restored from storage in onCreate, and set to true by initSdk when consent is given
         * later in the session.
         */
        var privacyConsentGiven = false

        /**
         * version, versionName, coid and ncoid are never assigned here, so reading them throws
         * until other code sets them.
         */
        var application: Application by LateInitDelegate()
        var appContext: Context by LateInitDelegate()
        var version: Int by LateInitDelegate()
        var versionName: String by LateInitDelegate()
        var coid: String by LateInitDelegate()
        var ncoid: String by LateInitDelegate()
        var activityStackHelper: ActivityStackHelper by LateInitDelegate()

        fun initSdk() {
            privacyConsentGiven = true
            // OaidFetcher.init sits outside the once-only guard, so it runs on every initSdk call,
            // even repeated ones.
            OaidFetcher.init(appContext, ApkFileReader())
            val app = application
            // 双重检查，保证只初始化一次
            if (!SdkState.initialized) {
                synchronized(SdkState::class.java) {
                    if (!SdkState.initialized) {
                        OaidFetcher.initSdk(app)
                        SdkState.initialized = true
                    }
                }
            }
        }
    }

    /**
     * mAppViewModelStore is assigned only after super.onCreate, so reading viewModelStore before
     * that throws UninitializedPropertyAccessException.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
    private lateinit var mAppViewModelStore: ViewModelStore

    /** The application-scope ViewModel factory, made once by the app on first use. */
    protected var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null

    override fun onCreate() {
        application = this
        appContext = applicationContext
        // Consent is read before anything else so the check at the end of onCreate can decide
        // whether to start the SDK at launch.
        privacyConsentGiven = SpUtils.getBoolean("privacy_consent_key")

        super.onCreate()

        mAppViewModelStore = ViewModelStore()

        // Each lambda reads the companion's nullable handler when the event fires, so a handler
        // assigned after startup still gets events, and a null handler drops them.
        val tracker = ActivityStackHelper(
            createdHandler = { ActivityStackHelper.createdHandler?.invoke(it) },
            destroyedHandler = { ActivityStackHelper.destroyedHandler?.invoke(it) },
            pausedHandler = { ActivityStackHelper.pausedHandler?.invoke(it) },
            resumedHandler = { ActivityStackHelper.resumedHandler?.invoke(it) }
        )
        activityStackHelper = tracker
        this.registerActivityLifecycleCallbacks(activityStackHelper)
        if (privacyConsentGiven) {
            initSdk()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}
