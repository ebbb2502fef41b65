/*
 * run starts a coroutine in GlobalScope on the default dispatcher that calls
 * AnalyticsTask.getInstallChannel, and returns at once without keeping the job.
 */
package com.obbedor.lyzs.init;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * 在协程中启动获取安装渠道的任务。
 */
public final class InstallChannelRunnable implements Runnable {
    @Override
    public final void run() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new AnalyticsTask().getInstallChannel(continuation));
    }
}
