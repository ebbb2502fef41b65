/*
 * Holds process-wide static settings for analytics: the host callbacks, the application context,
 * the channel, a session hook and the report switch, several of which ActiveService reads.
 * startService launches the service only when the host reports that this is the main process, so
 * config and appContext must be assigned before it is called. Among the listener setters, only
 * setOnHandleListener stores its argument.
 */
package com.eldatix.bigdata.clientanaytics.lib;

import android.content.Context;

import analytics.EntranceListener;
import analytics.ErrorListener;
import analytics.HandleListener;
import analytics.HttpHiddenListener;
import analytics.ServiceReportListener;

public final class AnalyticsManager {
    public static AnalyticsHost config;

    /**
     * The tick handler in ActiveService only checks this for non-null before a cross-day report.
     */
    public static kotlin.jvm.functions.Function0<kotlin.Unit> sessionState;

    public static String channel;

    /**
     * When false, ActiveService skips the pending-record backfill; the hourly timestamp update
     * still runs.
     */
    public static boolean reportEnabled = true;
    public static Context appContext;
    public static HandleListener handleListener;

    public static void startService() {
        // Dereferences config directly, so calling this before config is set throws.
        boolean isMain = config.isMainProcess();
        JsonUtils.logInfo("isMainProcess  = " + isMain);
        if (isMain) {
            ActiveService.startActiveService(appContext);
        }
    }

    public static void setOnEntranceListener(EntranceListener l) {
    }

    public static void setOnErrorListener(ErrorListener listener) {
    }

    public static void setOnHandleListener(HandleListener listener) {
        handleListener = listener;
    }

    public static void setOnHttpHiddenListener(HttpHiddenListener force) {

    }

    public static void setOnServiceReportListener(ServiceReportListener l) {

    }

    /**
     * Implemented by the host app to supply lifecycle callbacks and device and user identifiers;
     * in the shown code only isMainProcess is called.
     */
    public interface AnalyticsHost {
        void onStartSession();

        void onRegisterPush();

        void onLogout();

        void onUploadNow();

        /**
         * Determine whether the current process is the main process
         */
        boolean isMainProcess();

        String getProcessName();

        String getSessionId();

        String getAppKey();

        String getUserId();

        String getDeviceId();

        String getPackageName();

        String getScreenSize();

        String getAppVersion();

        String getSdkVersion();

        String getMacAddress();

        int getNetworkType();

        String getUserAgent();

        String getCarrier();

        String getImei();

        String getBrand();

        String getModel();

        String getOsVersion();

        String getTimezone();

        String getLanguage();

        String getProductId();

        String getChannel();

        String getRegion();

        String getAndroidId();

        String getOaid();
    }

}
