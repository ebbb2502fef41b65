/*
 * Logs a success line under the AggAd tag when the ad SDK reports that its settings config has
 * loaded.
 */
package com.obbedor.lyzs.init;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * GroMore 配置加载完成后输出初始化成功日志。
 */
public final class GromoreConfigCallback implements GMSettingConfigCallback {
    @Override
    public final void configLoad() {
        util.JsonUtils.log("AggAd", "穿山甲 gromore sdk 初始化成功 ");
    }
}
