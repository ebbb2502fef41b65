// Stand-in for the GroMore mediation SDK (com.bytedance.msdk, not served): only the members the app calls; every ad load reports "no ad" through the SDK's own failure callback.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    public GMSplashAd(Activity activity, String adUnitId) {
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
    }

    /** No ad is ever filled: the load callback hears onSplashAdLoadFail. */
    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        callback.onSplashAdLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad"));
    }

    public void showAd(ViewGroup container) {
    }

    public void destroy() {
    }
}
