package com.obbedor.lyzs.init;

import kotlinx.coroutines.s0_2;

/**
 * 在协程中启动获取安装渠道的任务。
 */
public final class InstallChannelRunnable implements Runnable {
    @Override
    public final void run() {
        // run returns nothing, so any channel result has to be handled inside the launched task.
        util.JsonUtils.launch(s0_2.a, null, new AnalyticsTask$getInstallChannel$1$1(null), 3);
    }
}
