/*
 * Keeps a background service running in the main process and uses the system's minute tick as a
 * timer for analytics work. startActiveService starts and/or binds the service, depending on the
 * device SDK and the app's target SDK. onCreate stores the start time in preferences and registers
 * TimeTickReceiver, and onDestroy unregisters it. On each tick the receiver moves work to a shared
 * executor. That work checks whether an hour has passed since the stored request time, may report
 * a "cross_days" event after a random 0–30 second delay, and then refreshes the timestamp. At most
 * once per five minutes it also resends database records that are still pending.
 */
package com.eldatix.bigdata.clientanaytics.lib;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.seldeno.lib_base.BaseApp;

import java.util.ArrayList;
import java.util.Random;

import analytics.EventRecord;
import analytics.ExecutorHolder;
import analytics.PreferenceHelper;
import storage.EventDatabase;

/**
 * 上报服务
 */
public class ActiveService extends Service {

    /**
     * Created and registered in onCreate and unregistered in onDestroy; as an inner-class instance
     * it reads and writes this service's lastBackfillTime from the executor thread.
     */
    public TimeTickReceiver receiver;

    /**
     * 上一次后台补偿上报时间
     */
    public long lastBackfillTime = 0;

    /**
     * Binds to the service.
     */
    public static void bindToService(Context context) {

        // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while the
        // binding exists; nothing here calls unbindService, so the binding lasts as long as the
        // context that made it.
        try {
            context.bindService(new Intent(context,
                            ActiveService.class), new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                        }
                    },
                    Context.BIND_AUTO_CREATE);

        } catch (Exception e) {
            // A failed bind is only logged; callers get no indication that the service did not
            // start.
            e.printStackTrace();
            JsonUtils.logInfo("bind error e  = " + e.getMessage());
        }
    }

    /**
     * -1 means not read yet; the first startActiveService call fills it from the application info,
     * and later calls reuse the cached value.
     */
    public static int targetSdk = -1;

    public static void startActiveService(Context context) {
        JsonUtils.logInfo("Service start context = " + context);
        if (context != null) {
            // The application context is used, so the start and the binding are tied to the app's
            // lifetime rather than to the caller's.
            Context contexts = context.getApplicationContext();


            if (targetSdk == -1) {
                targetSdk = contexts.getApplicationInfo().targetSdkVersion;
            }
            // Background startService is restricted for apps targeting O or later on O+ devices,
            // so this path only binds. For example, a device on API 28 with targetSdk 30 only
            // binds, while the same device with targetSdk 25 calls startService and then binds.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && targetSdk >= android.os.Build.VERSION_CODES.O) {
                JsonUtils.logInfo("Service bindService  ");
                bindToService(contexts);
            } else {
                try {
                    JsonUtils.logInfo("Service startService  ");
                    contexts.startService(new Intent(contexts, ActiveService.class));
                    bindToService(contexts);
                } catch (Exception e) {
                    JsonUtils.logInfo("start error e  = " + e.getMessage());
                    e.printStackTrace();
                    // Even if startService throws, binding is still tried so that BIND_AUTO_CREATE
                    // can bring the service up.
                    bindToService(contexts);
                }
            }

        }
    }



    @Override
    public final void onCreate() {
        super.onCreate();
        JsonUtils.logDebug("service start");
        JsonUtils.markServiceStart(this);
        // Uses the same key the tick handler reads, so the first one-hour window is counted from
        // service creation.
        PreferenceHelper.putLong(this, "sp_service_request_lasttime", System.currentTimeMillis());
        // 注册TimeTickReceiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        receiver = new TimeTickReceiver();
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, which is why the
        // receiver is registered here and not in the manifest.
        registerReceiver(receiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having registered this same receiver instance.
        unregisterReceiver(receiver);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Because the binder is null, the connections made in bindToService still create the
        // service, but onServiceConnected is not delivered.
        return null;
    }

    /**
     * TimeTickReceiver，用来接收系统定时分发的时间广播
     * 来做一些定时工作
     */
    public final class TimeTickReceiver extends BroadcastReceiver {

        /**
         * Runs on the main thread about once a minute; it filters the action and process, then
         * hands off the slow work.
         */
        @Override
        public final void onReceive(final Context context, Intent intent) {
            JsonUtils.logDebug("onReceive ");
            if (intent != null) {
                String action = intent.getAction();
                if (Intent.ACTION_TIME_TICK.equals(action)) { // 系统定时分发的广播
                    // Ticks received in any process other than the main one are ignored.
                    if (!AnalyticsManager.config.isMainProcess() ) {
                        return;
                    }
                    JsonUtils.logDebug("receve time");
                    // Moved to the executor because the task can sleep for up to 30 seconds and
                    // reads the database, which would block the thread delivering the broadcast.
                    ExecutorHolder.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            JsonUtils.logDebug("111 thread name = " + Thread.currentThread().getName());

                            // Reads 0 when the key was never written.
                            long lastTime = context.getSharedPreferences("AGG_ANALYSIS_SP",
                                    Context.MODE_PRIVATE).getLong("sp_service_request_lasttime", 0);
                            // Ensures the random sleep happens at most once per tick, whichever of
                            // the three branches reaches it first.
                            boolean isDelay = false;
                            //按照1小时一次的间隔看是否需要上报
                            boolean hourredOver = (System.currentTimeMillis() - lastTime > 3600000L);
                            //产生一个31以内的随机数
                            int delayConstant = new Random().nextInt(31);
                            // For example, a last time of 10:00:00 and a current time of 11:00:01
                            // give a difference of 3,601,000 ms, which is greater than 3,600,000,
                            // so this branch runs.
                            if (hourredOver) {
                                // The cross-day event needs all of the following: a stored time,
                                // daysBetween of at least 1, a non-null sessionState, at least one
                                // activity on the stack, a non-null cachedConfig, and an entrance
                                // request time also at least a day old.
                                if (lastTime != 0 &&
                                        JsonUtils.daysBetween(System.currentTimeMillis(), lastTime) >= 1 &&
                                        AnalyticsManager.sessionState != null) {
                                    // A null activity list counts as zero pages, which blocks the
                                    // cross-day report.
                                    ArrayList<?> pages = BaseApp.properties.getActivityStackHelper().getActivityList();
                                    int count;
                                    if (pages != null) {
                                        count = pages.size();
                                    } else {
                                        count = 0;
                                    }
                                    if (count > 0 && JsonUtils.cachedConfig != null &&
                                            JsonUtils.daysBetween(System.currentTimeMillis(), lastTime) >= 1) {
                                        long api_entrance_lastTime = context.getSharedPreferences("AGG_ANALYSIS_SP", Context.MODE_PRIVATE).getLong("sp_entrance_request_lasttime", 0);
                                        // The entrance time reads 0 when its key is absent.
                                        if (JsonUtils.daysBetween(System.currentTimeMillis(), api_entrance_lastTime) >= 1) {
                                            JsonUtils.logDebug("开始延迟~~~~ " + delayConstant + "s");
                                            // The delay in milliseconds is delayConstant × 1000;
                                            // for example, 17 gives 17,000 ms. This spreads
                                            // requests across a 0–30 second window.
                                            SystemClock.sleep(delayConstant * 1000);
                                            JsonUtils.reportEvent(context, "cross_days");
                                            JsonUtils.logDebug("延迟结束~~~ ");
                                            isDelay = true;
                                        }
                                    }
                                }
                                JsonUtils.logDebug("是否延迟了 ***** isDelay = " + isDelay);
                                // When the cross-day branch did not sleep, the hourly update is
                                // still delayed by the same random amount.
                                if (!isDelay) {
                                    JsonUtils.logDebug("开始延迟 ******  " + delayConstant + "s");
                                    SystemClock.sleep(delayConstant * 1000);
                                    JsonUtils.logDebug("延迟结束 ******  ");
                                    isDelay = true;
                                }
                                //更新最后一次请求时间
                                JsonUtils.markServiceStart(context);
                                // Restarts the one-hour window; without this write, every later
                                // tick would take this branch again.
                                PreferenceHelper.putLong(context, "sp_service_request_lasttime", System.currentTimeMillis());
                            }

                            // Backfill needs reporting enabled and more than 300,000 ms since the
                            // last backfill; lastBackfillTime starts at 0, so the first eligible
                            // tick runs it.
                            if (AnalyticsManager.reportEnabled && System.currentTimeMillis() - lastBackfillTime > 5 * 60 * 1000) {
                                // 后台检查没有成功上报的数据，如果有则进行补偿上报
                                EventDatabase db = EventDatabase.getInstance(context.getApplicationContext());
                                if (db != null) {
                                    // Locks the database singleton so that reading and resending
                                    // pending records does not overlap with other code holding the
                                    // same lock.
                                    synchronized (db) {
                                        ArrayList<EventRecord> reportFailedList = EventDatabase.getInstance(context.getApplicationContext()).getPendingRecords();
                                        JsonUtils.logDebug("补偿后台上报，个数：" + reportFailedList.size());
                                        for (EventRecord record : reportFailedList) {
                                            // Each record is flagged as a retry before it is
                                            // handed to EventReporter.
                                            record.needsRetry = true;
                                            JsonUtils.logDebug("是否延迟了 ##### isDelay = " + isDelay);
                                            // If no earlier sleep happened this tick, only the
                                            // first record is delayed; the remaining records
                                            // follow without a pause.
                                            if (!isDelay) {
                                                JsonUtils.logDebug("开始延迟 #####" + delayConstant + "s");
                                                SystemClock.sleep(delayConstant * 1000);
                                                JsonUtils.logDebug("延迟结束 #####");
                                                isDelay = true;
                                            }
                                            EventReporter.instance.report(context, record);
                                        }
                                        // Set after the loop even when the list is empty, so the
                                        // next backfill always waits at least five minutes.
                                        lastBackfillTime = System.currentTimeMillis();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The bind-only path never reaches this method; returning the base result leaves restart
     * behaviour at the framework default.
     */
    @Override
    /**
     * The {@link Context#startService(Intent)} call in
     * {@link ActiveService#startActiveService(Context)} will trigger the call of this method.
     */
    public final int onStartCommand(Intent intent, int flags, int startId) {
        JsonUtils.logDebug("service onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

}
