// Stand-in for the Tencent GDT ad SDK (com.qq.e) (not served): only the members the app calls; init succeeds and every ad load reports "no ad" through the SDK's own failure callback.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }

    public static void setPersonalizedState(int state) {
    }
}
