package com.obbedor.lyzs;

/**
 * What the Android build would generate for this app: its id, version and build fields, and the
 * WeChat app id (the one App hands to the user module and AppConfig.wxAppId reads).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obbedor.lyzs";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 171;
    public static final String VERSION_NAME = "1.7.6";
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}
