/*
 * Lets the user configure a 2x2 day-count widget: a start date, a background (a color, an image
 * file or the default image) and a font color, with a live preview. The activity runs in two
 * modes, either adding a widget (openType 1) or editing one whose config is stored under
 * "Love2x2Widget_<id>" (openType 2). Saving first copies any temp background image into the widget
 * folder in a coroutine. It then requests a pin (parking the config JSON in
 * Constants.wantAddWidgetTag), binds the config to a given id, or overwrites the stored config.
 * Pin success can arrive by LiveData or by broadcast, and both are funnelled into
 * handleAddSuccess.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.toJson2
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.ActivityLove2x2WidgetConfigBinding
import com.obbedor.lyzs.ui.appWidget.Love2x2Widget
import com.obbedor.lyzs.ui.appWidgetConfig.config.DateWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.ShortcutCheck
import com.obbedor.lyzs.ui.emoticon.NullVM
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.splash.SplashAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.umeng.analytics.MobclickAgent
import apk.ApkFileReader
import config.Constants
import files.FileUtils
import kotlinx.coroutines.Job
import storage.StorageUtils
import widget.WidgetHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

//小组件
class Love2x2WidgetConfigAc :
    BaseVMBActivity<NullVM, ActivityLove2x2WidgetConfigBinding>(R.layout.activity_love_2x2_widget_config) {

    /**
     * Holds the "no widget" sentinel, which has the same value as
     * AppWidgetManager.INVALID_APPWIDGET_ID (0).
     */
    companion object {
        //无效id
        const val NO_WIDGET_ID = 0
    }

    /**
     * Whether this is nonzero decides if saving binds directly instead of requesting a pin, and
     * whether back returns to MainAc.
     */
    private var appWidgetId: Int = NO_WIDGET_ID//组件id
    /**
     * This job is cancelled before each new save, so repeated taps never run two copy-and-save
     * jobs at once.
     */
    private var saveJob: Job? = null//保存任务
    /**
     * Both the LiveData observer and the broadcast receiver call handleAddSuccess, so this flag
     * lets the event, toast and finish run once.
     */
    private var addSuccessHandled = false

    //默认今天零点
    private var widgetConfig: DateWidgetConfig = DateWidgetConfig(
        Calendar.getInstance().apply {
            // Truncates now to local midnight, so a time of 15:42:10.500 becomes 00:00:00.000 the
            // same day; the empty bgData and fontColor render as the default image and #333333.
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis, "", ""
    )
    private var openType: Int = 1//1.新增组件 2.已有组件编辑

    /**
     * Shown just before the pin request and dismissed through dismiss2 once the add succeeds.
     */
    private val widgetHelper by lazy { ShortcutCheck(this) }

    /**
     * Runs the add-success steps: it logs the analytics event only when AnalyticsUtil.mContext is
     * set, then dismisses the helper, toasts and closes.
     */
    private fun handleAddSuccess() {
        if (addSuccessHandled) return
        addSuccessHandled = true
        AnalyticsUtil.mContext?.let {
            logError("love_widgets_xianglian_add_to_desktop_succ", "EVENT_ID")
            MobclickAgent.onEvent(it, "love_widgets_xianglian_add_to_desktop_succ")
        }
        widgetHelper.dismiss2()
        Toast.makeText(applicationContext, "添加成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    //初始化
    override fun initView(savedInstanceState: Bundle?) {
        // Without privacy consent the splash screen opens with OPEN_TYPE -1, and this activity
        // finishes before any intent data is read.
        if (!SpUtils.getBoolean("privacy_consent_key")) {
            val intent = Intent(this, SplashAc::class.java)
            intent.putExtra("OPEN_TYPE", -1)
            startActivity(intent)
            finish()
            return
        }
        //接收组件id
        appWidgetId = intent?.getIntExtra("appWidgetId", NO_WIDGET_ID) ?: NO_WIDGET_ID
        // A missing extra falls back to 1, so an activity started by the launcher behaves as add
        // mode.
        openType = intent?.getIntExtra("OPERATE", 1) ?: 1

        logError(intent?.getIntExtra("APP_WIDGET_ID", -1), "APP_WIDGET_ID")
        logError(appWidgetId, "appWidgetId")

        // Pin request pending: return the result directly
        if (Constants.wantAddWidgetTag != null) {
            // Opened by the launcher for the widget it has just pinned: that widget takes the
            // pending config (addConfig clears it).
            if (appWidgetId != 0) Love2x2Widget().addConfig(appWidgetId) else Constants.wantAddWidgetTag = null
            // By this point the pending tag was either given to the new id or cleared. An id of 0
            // returns RESULT_CANCELED, and any other id returns RESULT_OK; the return then skips
            // building the UI.
            if (appWidgetId == NO_WIDGET_ID) {
                finishAddFailed()
            } else {
                finishAddSuccess()
            }
            return
        }

        if (openType == 2) {
            //编辑
            appWidgetId = intent?.getIntExtra("APP_WIDGET_ID", NO_WIDGET_ID) ?: NO_WIDGET_ID
            if (appWidgetId != NO_WIDGET_ID) {
                //获取数据
                SpUtils.getObject(DateWidgetConfig::class.java, "Love2x2Widget_$appWidgetId")?.let {
                    widgetConfig = it
                }
            }
        }

        // A gender of 0 means not yet loaded, so it is read from prefs. A value of 1 picks the
        // man-themed header and button, and any other value picks the default.
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.topIv.loadImage(if (ApkFileReader.gender == 1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg)
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSave.setBackgroundResource(if (ApkFileReader.gender == 1) R.drawable.bg_but_over_man else R.drawable.bg_but_over_woman)

        // The picker starts at the config's time, which is either the stored one or today's
        // midnight.
        mBinding.dsvDate.setSelectTimeInMillis(widgetConfig.time)

        //返回键
        mBinding.close.setOnClick { onBackPressed() }

        // This and the two selectors below update the config and redraw the preview only when the
        // value actually changes.
        mBinding.dsvDate.setConfirmationAction { time ->
            if (widgetConfig.time != time) {
                widgetConfig.time = time
                refreshPreview()
            }
        }

        mBinding.cisvBg.setData(widgetConfig.bgData)
        mBinding.cisvBg.selectDataAction = { data ->
            if (widgetConfig.bgData != data) {
                widgetConfig.bgData = data
                refreshPreview()
            }
        }
        // Cropped images come out as a 150dp square with 14dp corners, which is the same radius
        // refreshPreview gives color backgrounds.
        mBinding.cisvBg.cropWidth = DimensionUtil.dpToPxInt(150)
        mBinding.cisvBg.cropHeight = DimensionUtil.dpToPxInt(150)
        mBinding.cisvBg.cropRadius = DimensionUtil.dpToPxInt(14)

        mBinding.cisvFont.setData(widgetConfig.fontColor)
        mBinding.cisvFont.selectDataAction = { data ->
            if (widgetConfig.fontColor != data) {
                widgetConfig.fontColor = data
                refreshPreview()
            }
        }

        refreshPreview()

        //添加或保存
        mBinding.tvSave.text = if (openType == 2) "保存" else "添加到桌面"
        mBinding.tvSave.setOnClick {
            if (openType == 1) {
                AnalyticsUtil.mContext?.let {
                    logError("love_widgets_xianglian_add_to_desktop_click", "EVENT_ID")
                    MobclickAgent.onEvent(it, "love_widgets_xianglian_add_to_desktop_click")
                }
            }
            //vipStatus 1：会员
            val hasVipAccess = if (SpUtils.getBoolean("love_passon_switch")) true else (UserDataController.currentUser?.vipStatus == 1)

            // Access is granted when "love_passon_switch" is on or when vipStatus is 1. Without
            // access the VIP page opens with key_open_type -1 and nothing is saved.
            if (!hasVipAccess) {
                var intent: Intent? = null
                if (SpUtils.getBoolean("love_passon_switch")) {
                    logError("CommonSwitch.OCR_PASSON_SWITCH 开启状态", null)
                } else {
                    intent = Intent(this, VipPackageActivity2::class.java)
                    intent.putExtra("key_open_type", -1)
                }
                if (intent != null) {
                    startActivity(intent)
                }
            } else {
                // Cancels any earlier save still in progress before a new one starts.
                saveJob.cancelJob()
                //缓存图片
                saveJob = launchIoInActivity(this) {
                    // Only images under widgetTempPath are copied into widgetPath, keeping the
                    // same file name. If the source is missing or the copy is empty, bgData
                    // becomes "" and the widget falls back to the default image.
                    if (widgetConfig.bgData.startsWith(AppConst.widgetTempPath)) {
                        runOnDefault {
                            val tempFile = File(widgetConfig.bgData)
                            if (tempFile.exists()) {
                                val file = File(AppConst.widgetPath, tempFile.name)
                                StorageUtils.ensureDir(file.parentFile)
                                FileUtils.copy(tempFile, file)
                                widgetConfig.bgData = if (file.exists() && file.length() > 0) file.absolutePath else ""
                            } else {
                                widgetConfig.bgData = ""
                            }
                        }
                    }
                    logError(widgetConfig.toJson2(), "config")
                    //保存或添加组件
                    when (openType) {
                        1 -> {
                            //添加组件
                            if (appWidgetId == NO_WIDGET_ID) {
                                // Pin requests need API 26 or later, and older systems only get a
                                // toast.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mAppWidgetManager = AppWidgetManager.getInstance(this@Love2x2WidgetConfigAc)
                                    val widgetProvider = ComponentName(this@Love2x2WidgetConfigAc, Love2x2Widget::class.java)
                                    // If the launcher cannot pin widgets, nothing further happens.
                                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                                        // The config is parked before the request so that the
                                        // relaunch for the pinned widget can attach it through
                                        // addConfig. onDestroy clears it if that relaunch never
                                        // arrives.
                                        Constants.wantAddWidgetTag = widgetConfig.toJson2()
                                        // Any failure in showing the helper or requesting the pin
                                        // is only logged, and the activity stays open.
                                        runCatching {
                                            widgetHelper.show()
                                            val successCallback = WidgetHelper.createPinCallback(this@Love2x2WidgetConfigAc)
                                            mAppWidgetManager.requestPinAppWidget(widgetProvider, null, successCallback)
                                        }.onFailure { logError(it, null) }
                                    }
                                } else {
                                    Toast.makeText(applicationContext, "当前系统版本过低，请升级至8.0及以上版本后使用", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                // The launcher supplied an id, so the config is bound to it
                                // directly, the pending tag is dropped and RESULT_OK is returned.
                                logError("添加成功", null)
                                //直接添加到桌面
                                WidgetHelper.addWidgetId(appWidgetId, "Love2x2Widget")
                                SpUtils.putObject(widgetConfig, "Love2x2Widget_$appWidgetId")
                                //添加配置
                                Constants.wantAddWidgetTag = null
                                logError("add config", appWidgetId.toString())
                                finishAddSuccess()
                            }
                        }
                        2 -> {
                            //保存配置
                            SpUtils.putObject(widgetConfig, "Love2x2Widget_$appWidgetId")
                            WidgetHelper.update(this@Love2x2WidgetConfigAc)
                            finish()
                        }
                    }
                }
            }
        }

        // Listen for successful widget addition via singleton LiveData
        AppLiveData.widgetAddSuccess.observe(this) { handleAddSuccess() }
        // Listen for the widget add success broadcast
        val addSuccessReceiver = object : BroadcastReceiver() {
            // Ignores the broadcast's content; receiving it is the success signal.
            override fun onReceive(context: Context?, intent: Intent?) {
                handleAddSuccess()
            }
        }
        // Registered here and unregistered in the lifecycle onDestroy below, so the receiver lives
        // exactly as long as the activity.
        WidgetHelper.registerAddSuccess(this, addSuccessReceiver)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unregisterReceiver(addSuccessReceiver)
            }
        })
    }

    /**
     * Requests dark status-bar icons.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /** 添加失败时直接返回结果码 0 */
    private fun finishAddFailed() {
        logError("添加失败", null)
        // Puts the id in the result data. A cancelled result tells the launcher to discard the
        // widget it was configuring.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("appWidgetId", appWidgetId))
        finish()
    }

    /**
     * 添加成功时返回结果码 -1 并更新组件显示
     */
    private fun finishAddSuccess() {
        logError("successBack", null)
        // After returning the id, widgets are refreshed through WidgetHelper.update so the new
        // widget can show its config.
        setResult(Activity.RESULT_OK, Intent().putExtra("appWidgetId", appWidgetId))
        WidgetHelper.update(applicationContext)
        finish()
    }

    //刷新预览
    private fun refreshPreview() {
        // The day count comes from AppUtil.getDayDiff on the stored time. A formatting error
        // leaves the date text empty.
        mBinding.tvDay.text = AppUtil.getDayDiff(widgetConfig.time).toString()
        mBinding.tvDate.text = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(widgetConfig.time))
        } catch (e: Throwable) {
            ""
        }

        // bgData is read three ways: containing "#" means a color string, containing "/" means an
        // image file path, and anything else (including "") means the default image.
        if (widgetConfig.bgData.contains("#")) {
            val bgColor = Color.parseColor(widgetConfig.bgData)
            val radius = DimensionUtil.dpToPx(14)
            val drawable = GradientDrawable()
            if (radius > 0f) {
                // The eight values are the x and y radii of the four corners, all 14dp here.
                drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            }
            // A color value of 0 leaves the drawable uncolored.
            if (bgColor != 0) {
                drawable.setColor(bgColor)
            }
            mBinding.flWidgetView.background = drawable
        } else if (widgetConfig.bgData.contains("/")) {
            // If decoding or building the drawable throws, the background becomes null.
            mBinding.flWidgetView.background = runCatching {
                BitmapDrawable(resources, BitmapFactory.decodeFile(widgetConfig.bgData))
            }.getOrNull()
        } else {
            mBinding.flWidgetView.setBackgroundResource(R.mipmap.img_bg_love_2x2)
        }

        // A font color without "#" falls back to #333333, so the empty default renders dark grey.
        val color = Color.parseColor(if (widgetConfig.fontColor.contains("#")) widgetConfig.fontColor else "#333333")
        mBinding.tvTitle1.setTextColor(color)
        mBinding.tvDay.setTextColor(color)
        mBinding.tvUnit.setTextColor(color)
        mBinding.tvDate.setTextColor(color)
    }

    /**
     * With no widget id this is a plain back. Otherwise MainAc opens, and in add mode
     * RESULT_CANCELED is returned so the launcher drops the widget.
     */
    override fun onBackPressed() {
        when {
            (appWidgetId == NO_WIDGET_ID) -> super.onBackPressed()
            else -> {
                startActivity(Intent(this, MainAc::class.java))
                if (openType == 1) finishAddFailed() else finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending pin config so it cannot be applied to a widget added later.
        Constants.wantAddWidgetTag = null
    }

}
