// Stand-in for the GroMore mediation SDK (com.bytedance.msdk, not served): only the members the app calls; every ad load reports "no ad" through the SDK's own failure callback.
package com.bytedance.msdk.api;

public class AdError {
    /** GroMore's "no ad" error code. */
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
