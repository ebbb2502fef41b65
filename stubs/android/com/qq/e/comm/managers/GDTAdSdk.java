// Stand-in for the Tencent GDT ad SDK (com.qq.e) (not served): only the members the app calls; init succeeds and every ad load reports "no ad" through the SDK's own failure callback.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static boolean initialized;

    public static void init(Context context, String appId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
