// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) (not served): only the members the app calls; init succeeds and every ad load reports "no ad" through the SDK's own failure callback.
package com.kwad.sdk;

public final class KsAdSDKImpl {
    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    public String getSdkVersion() {
        return "3.3.40";
    }
}
