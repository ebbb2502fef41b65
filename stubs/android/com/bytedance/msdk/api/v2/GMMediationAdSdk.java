// Stand-in for the GroMore mediation SDK (com.bytedance.msdk) (not served): only the members the app calls; init succeeds and every ad load reports "no ad" through the SDK's own failure callback.
package com.bytedance.msdk.api.v2;

public final class GMMediationAdSdk {
    public static String getSdkVersion() {
        return "5.0.0.0";
    }

    public static boolean configLoadSuccess() {
        return true;
    }

    /** The configuration is taken as loaded at once. */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null) {
            callback.configLoad();
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }
}
