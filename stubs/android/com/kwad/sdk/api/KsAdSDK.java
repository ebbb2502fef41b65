// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) (not served): only the members the app calls; init succeeds and every ad load reports "no ad" through the SDK's own failure callback.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    /** Kuaishou's "no ad" error code. */
    public static final int NO_AD = 40003;

    private static KsLoadManager loadManager;

    /** Init succeeds and reports so through the config's init callback. */
    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager() {
            @Override
            public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
        if (config != null && config.initCallback != null) {
            config.initCallback.onSuccess();
        }
        return true;
    }

    /** Null until init has run, as with the real SDK. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    public static void setProgrammaticRecommend(boolean enable) {
    }
}
