package com.zentetix.bidding

import android.app.Application
import apk.ApkFileReader

/**
 * App-wide settings of the ad module, filled in by App.attachBaseContext: the three hosts (ad
 * config, show/click reports, report uploads) and the listener for ad download-confirm events.
 */
object BiddingAdApplication {
    lateinit var application: Application

    /** Host of the show/click report. */
    var statBaseUrl: String = ""

    /** Host of the report upload. */
    var feedbackBaseUrl: String = ""

    /** Host of the ad config. */
    var adsBaseUrl: String = ""

    var debugMode: Boolean = false

    /** OAID listener handed to the ad module. */
    var apkFileReader: ApkFileReader? = null

    var adCallback: BiddingListener? = null

    interface BiddingListener {
        /** The permission list of a download ad was opened. */
        fun onPermissionsClick(permissionsCn: ArrayList<CharSequence>)

        /** A link of a download ad (privacy page) was opened. */
        fun onUrlClick(url: String)

        fun onShow()
    }
}
