// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk) (not served): only the members the app calls; init succeeds and every ad load reports "no ad" through the SDK's own failure callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Every load answers "no ad" (code 20001) through the listener's own failure callback. */
public class TTAdManager {
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
    }

    public String getSDKVersion() {
        return "6.0.1.3";
    }
}
