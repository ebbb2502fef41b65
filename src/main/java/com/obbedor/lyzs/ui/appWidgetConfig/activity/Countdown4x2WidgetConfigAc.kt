/*
 * Lets the user set a countdown widget's title, target date, background and font colour, with a
 * live preview, and then either pins a new widget to the home screen or saves the settings of an
 * existing one. initView reads the launch intent first. If a pending config is waiting in
 * Constants.wantAddWidgetTag, it only hands that config to the widget and returns a result. When
 * OPERATE is 2, it loads the stored config for the given widget id. Every picker writes into the
 * shared widgetConfig and then calls refreshPreview. Saving either requests a pin or writes the
 * config under "<name>_<id>". A completed pin is reported through LiveData or a broadcast, and
 * handleAddSuccess runs once.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.activity

import android.app.Activity
import android.app.PendingIntent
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import config.Constants
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.ext.textChangeFlow
import tools.makeDirs
import com.seldeno.lib_base.ext.toJson2
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.ActivityCountdown4x2WidgetConfigBinding
import com.obbedor.lyzs.ui.appWidget.Countdown4x2Widget
import com.obbedor.lyzs.ui.appWidget.base.BaseAppWidget
import com.obbedor.lyzs.ui.appWidgetConfig.config.TitleWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.ShortcutCheck
import com.obbedor.lyzs.ui.emoticon.NullVM
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.splash.SplashAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import reader.ApkFileReader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import widget.WidgetHelper

/**
 * The Countdown widget's config screen. The 2x2 screen is this one on its own layout, widget, crop
 * width and background; the widget's name keys its stored config ("<name>_<id>").
 */
open class Countdown4x2WidgetConfigAc(
    layoutId: Int = R.layout.activity_countdown_4x2_widget_config,
    private val widgetName: String = "Countdown4x2Widget",
    private val widget: Class<out BaseAppWidget> = Countdown4x2Widget::class.java,
    private val cropWidthDp: Int = 300,
    private val widgetBackground: Int = R.mipmap.img_bg_countdown_4x2,
) : BaseVMBActivity<NullVM, ActivityCountdown4x2WidgetConfigBinding>(layoutId) {
    companion object {
        const val NONE = 0
    }

    override fun isStatusBarDarkFont(): Boolean = true
    /**
     * Widget id from the launch intent; 0 means no widget is bound yet, which decides between
     * requesting a pin and saving directly, and how back-navigation behaves.
     */
    var appWidgetId = 0

    /**
     * 保存任务
     */
    var saveJob: Job? = null
    /**
     * Guards handleAddSuccess, because the LiveData observer and the broadcast receiver can both
     * report the same pin.
     */
    var addSuccessHandled = false

    /**
     * The default config targets today at 00:00:00.000 local time, so the day difference counts
     * whole days from the start of today; the title defaults to the first text, and the other two
     * strings start empty.
     */
    var widgetConfig = Calendar.getInstance()
        .apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        .let {
            TitleWidgetConfig(
                it.timeInMillis,
                "距离见面", "", ""
            )
        }
    /**
     * 1 is the add flow and 2 is the edit flow; the save button and back handling branch on it,
     * and any other value makes save do nothing.
     */
    var operateType: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        //没有同意隐私不走下面代码
        if (!SpUtils.getBoolean("privacy_consent_key")) {
            // Without privacy consent, the splash screen is opened with OPEN_TYPE -1 and this
            // screen closes before any widget state is read.
            val spalsh = Intent(this, SplashAc::class.java)
            spalsh.putExtra("OPEN_TYPE", -1)
            startActivity(spalsh)
            finish()
            return
        }
        // A missing intent or extra yields 0, the "no widget" value used throughout.
        appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
        operateType = intent?.getIntExtra("OPERATE", 1) ?: 1
        intent?.getIntExtra("APP_WIDGET_ID", -1).logError("APP_WIDGET_ID")
        appWidgetId.logError("appWidgetId")
        // A non-null tag means a pin request from this screen is pending, so this launch only
        // finishes the binding and shows no editor.
        if (Constants.wantAddWidgetTag != null) {
            // Opened by the launcher for the widget it has just pinned: that widget takes the
            // pending config (addConfig clears it).
            if (appWidgetId != 0) widget.getDeclaredConstructor().newInstance().addConfig(appWidgetId) else Constants.wantAddWidgetTag = null
            if (appWidgetId == 0) {
                setAddFailedResult()
            } else {
                setSuccessResult()
            }
            return
        }
        // Edit mode reads the id from APP_WIDGET_ID rather than the platform extra; if no config
        // is stored under "<name>_<id>", the defaults above stay in place.
        if (operateType == 2) {
            appWidgetId = intent?.getIntExtra("APP_WIDGET_ID", 0) ?: 0
            if (appWidgetId != 0) {
                SpUtils.getObject(
                    TitleWidgetConfig::class.java,
                    "${widgetName}_$appWidgetId"
                )?.let {
                    widgetConfig = it
                }

            }

        }
        // The gender value is loaded from preferences only while it is still 0, and it chooses the
        // male or default artwork for the header and the save button.
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.topIv.loadImage(if (ApkFileReader.gender == 1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg)
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSave.setBackgroundResource(if (ApkFileReader.gender == 1) R.drawable.bg_but_over_man else R.drawable.bg_but_over_woman)
        // Each control is first seeded from widgetConfig. Its callback then writes back only on a
        // real change, so the preview is not redrawn for the same value.
        mBinding.dsvDate.setSelectTimeInMillis(widgetConfig.time)
        mBinding.close.setOnClick {
            this@Countdown4x2WidgetConfigAc.onBackPressed()
        }
        mBinding.dsvDate.setConfirmationAction {
            if (widgetConfig.time != it) {
                widgetConfig.time = it
                refreshPreview()
            }
        }
        mBinding.cisvBg.setData(widgetConfig.bgData)
        mBinding.cisvBg.selectDataAction = {
            if (widgetConfig.bgData != it) {
                widgetConfig.bgData = it
                refreshPreview()
            }
        }
        mBinding.etTitle.setText(widgetConfig.title)
        // Title edits arrive as a flow collected on the main thread, so refreshPreview touches
        // views on the UI thread.
        mBinding.etTitle.textChangeFlow().collectMainVmActivity(this) {
            if (widgetConfig.title != it) {
                widgetConfig.title = it
                refreshPreview()
            }
        }

        // 添加裁剪参数配置
        mBinding.cisvBg.cropWidth = DimensionUtil.dpToPxInt(cropWidthDp) // 裁剪宽度
        // A 150dp height with the width from the constructor gives a 2:1 crop for the 4x2 widget
        // (300 x 150dp), with 14dp corners to match the preview's GradientDrawable.
        mBinding.cisvBg.cropHeight = DimensionUtil.dpToPxInt(150) // 裁剪高度
        mBinding.cisvBg.cropRadius = DimensionUtil.dpToPxInt(14) // 圆角半径

        mBinding.cisvFont.setData(widgetConfig.fontColor)
        mBinding.cisvFont.selectDataAction = {
            if (widgetConfig.fontColor != it) {
                widgetConfig.fontColor = it
                refreshPreview()
            }
        }
        // The first preview draws the defaults or the loaded config before any control changes.
        refreshPreview()
        mBinding.tvSave.setText(if (operateType == 2) "保存" else "添加到桌面")
        // The add-click analytics event is sent only in the add flow, and only when the analytics
        // context is set.
        mBinding.tvSave.setOnClick {
            if (operateType == 1) {
                AnalyticsUtil.mContext?.run {
                    "love_widgets_countdown_add_to_desktop_click".logError("EVENT_ID")
                    MobclickAgent.onEvent(this, "love_widgets_countdown_add_to_desktop_click")
                }
            }
            var intent: Intent? = null
            // Saving is allowed when the love_passon_switch preference is on, or when a current
            // user exists with vipStatus 1.
            val isOpenLoveSwitch = if (SpUtils.getBoolean("love_passon_switch")) {
                true
            } else {
                val user = UserDataController.currentUser
                user != null && user.vipStatus == 1
            }
            if (!isOpenLoveSwitch) {
                if (SpUtils.getBoolean("love_passon_switch")) {
                    "CommonSwitch.OCR_PASSON_SWITCH 开启状态".logError(null)
                } else {
                    // Otherwise the VIP package page opens with key_open_type -1 and nothing is
                    // saved.
                    intent = Intent(
                        this@Countdown4x2WidgetConfigAc,
                        VipPackageActivity2::class.java
                    )
                    intent.putExtra("key_open_type", -1)
                }
                intent?.let {
                    startActivity(it)
                }
            } else {
                // Any earlier save still running is cancelled first, so repeated taps do not run
                // two saves against the same widgetConfig.
                saveJob.cancelJob()
                saveJob = launchIoInActivity {
                    // A background picked into the temp path is copied into AppConst.widgetPath,
                    // and the config then points at the copy. If the source is missing or the copy
                    // is empty, bgData becomes "", which the preview treats as the default
                    // background. copyTo replaces any file with that name already there.
                    if (widgetConfig.bgData.startsWith(AppConst.widgetTempPath)) {
                        runOnDefault {
                            val file = File(widgetConfig.bgData)
                            if (file.exists()) {
                                val newFile = File(AppConst.widgetPath, file.name)
                                newFile.parentFile.makeDirs()
                                file.copyTo(newFile, overwrite = true)
                                widgetConfig.bgData = if (newFile.exists() && newFile.length() > 0) newFile.absolutePath else ""
                            } else {
                                widgetConfig.bgData = ""
                            }
                        }
                    }
                    toJson2(widgetConfig).logError("config")
                    // The branch runs on the IO coroutine after bgData has its final value, so
                    // whatever is stored or pinned refers to the copied file.
                    when (operateType) {
                        1 -> {
                            // With no bound id, the app asks the launcher to pin a new widget;
                            // pinning needs Android 8.0 (API 26), hence the version check and
                            // toast.
                            if (appWidgetId == 0) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    Toast.makeText(
                                        applicationContext,
                                        "当前系统版本过低，请升级至8.0及以上版本后使用",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@launchIoInActivity
                                }
                                val appWidgetManager = AppWidgetManager.getInstance(this@Countdown4x2WidgetConfigAc)
                                val myProvider = ComponentName(
                                    this@Countdown4x2WidgetConfigAc,
                                    widget

                                )
                                // If the launcher does not support pin requests, nothing happens
                                // and no message is shown.
                                val success = appWidgetManager.isRequestPinAppWidgetSupported
                                if (success) {
                                    // The config is stashed as JSON before the request, so that
                                    // when the launcher reopens this screen with the new id, the
                                    // branch at the top of initView can bind it.
                                    Constants.wantAddWidgetTag = widgetConfig.toJson2()
                                    try {
                                        dialog.value.show()
                                        // The callback's action matches the receiver registered
                                        // at the end of initView.
                                        val successCallback: PendingIntent = WidgetHelper.createPinCallback(this@Countdown4x2WidgetConfigAc)
                                        // A null extras bundle is passed; the dialog shown just
                                        // before stays up until handleAddSuccess dismisses it.
                                        appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
                                    } catch (e: Throwable) {
                                        e.logError(null)
                                    }
                                }
                            } else {
                                "添加成功".logError(null)
                                val defName = widgetName
                                WidgetHelper.addWidgetId(appWidgetId, defName)
                                ("${widgetName}_$appWidgetId").let {
                                    SpUtils.putObject(widgetConfig,
                                        it
                                    )
                                }
                                Constants.wantAddWidgetTag = null
                                appWidgetId.toString().logError("add config")
                                setSuccessResult()
                            }
                        }

                        // The edit flow overwrites the stored config for this id and asks
                        // WidgetHelper to update the widgets so the home screen shows the change.
                        2 -> {
                            ("${widgetName}_$appWidgetId").let {
                                SpUtils.putObject(widgetConfig,
                                    it
                                )
                            }
                            WidgetHelper.update(this@Countdown4x2WidgetConfigAc)
                            finish()
                        }

                        else -> { /* ignore */ }
                    }
                }
            }
        }
        // Two paths lead to the same one-time handler: the app-wide LiveData event and the
        // pin-callback broadcast.
        AppLiveData.widgetAddSuccess.observe(this) {
            handleAddSuccess()
        }
        val beforeStart = {
            handleAddSuccess()
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                beforeStart()
            }
        }
        WidgetHelper.registerAddSuccess(this, receiver)
        // The receiver is unregistered on ON_DESTROY, matching its registration in initView.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregisterReceiver(receiver)
                }
            }
        })
    }

    /**
     * Created on first use, so a dialog instance exists only when a pin is requested or a success
     * is handled.
     */
    val dialog = lazy { ShortcutCheck(this) }

    /**
     * 桌面小组件添加成功后只处理一次
     */
    private fun handleAddSuccess() {
        // The first call sends the success event, dismisses the dialog, shows a toast and
        // finishes; later calls do nothing.
        if (!addSuccessHandled) {
            addSuccessHandled = true
            AnalyticsUtil.mContext?.run {
                "love_widgets_countdown_add_to_desktop_succ".logError("EVENT_ID")
                MobclickAgent.onEvent(this, "love_widgets_countdown_add_to_desktop_succ")
            }
            dialog.value.dismiss2()
            Toast.makeText(applicationContext, "添加成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Sends RESULT_CANCELED with the widget id, so the host that launched this config screen can
     * tell the add did not complete, then finishes.
     */
    fun setAddFailedResult() {
        "添加失败".logError(null)
        val resultIntent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    /**
     * Sends RESULT_OK with the id and refreshes the widgets before finishing, so the newly bound
     * widget draws its config.
     */
    fun setSuccessResult() {
        "successBack".logError(null)
        val resultIntent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(Activity.RESULT_OK, resultIntent)
        WidgetHelper.update(applicationContext)
        finish()
    }

    /**
     * Redraws the preview from widgetConfig alone, so it can be called after any single field
     * changes.
     */
    fun refreshPreview() {
        mBinding.tvTitle1.setText(widgetConfig.title)
        // Only the magnitude is shown and the sign picks the label: for example, -5 shows "5" with
        // the "besides" text, 3 shows "3" with "passed", and 0 uses "besides".
        val days = AppUtil.getDayDiff(widgetConfig.time)
        mBinding.tvDay.setText(abs(days).toString())
        mBinding.tvDayBef.setText(if (days <= 0) R.string.besides else R.string.passed)
        mBinding.tvDate.setText(
            try {
                // The date is printed as yyyy-MM-dd in the default locale; if formatting throws,
                // the label is left empty.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(widgetConfig.time))
            } catch (e: Throwable) {
                ""
            }
        )
        // bgData holds a colour string when it contains "#" and a file path when it contains "/";
        // anything else, including the empty string left by a failed copy, uses the widget's
        // default background.
        if (widgetConfig.bgData.contains("#")) {
            val bgColor = Color.parseColor(widgetConfig.bgData)
            // 圆角 14dp
            val r = DimensionUtil.dpToPx(14)
            val d = GradientDrawable()
            // The eight values are the x and y radii of the four corners; a colour that parses to
            // 0 leaves the drawable with no fill.
            if (r > 0) d.cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
            if (bgColor != 0) d.setColor(bgColor)
            mBinding.flWidgetView.background = d

            mBinding.ivTitleBg.hideView()
        } else if (widgetConfig.bgData.contains("/")) {
            // Any exception while decoding yields a null background, so the frame shows nothing
            // instead of crashing.
            mBinding.flWidgetView.background = runCatching {
                val bitmap = BitmapFactory.decodeFile(widgetConfig.bgData)
                BitmapDrawable(this.resources, bitmap)
            }.getOrNull()
            mBinding.ivTitleBg.hideView()
        } else {
            // The title backdrop image is shown only with the default artwork; a custom colour or
            // image hides it.
            mBinding.flWidgetView.setBackgroundResource(widgetBackground)
            mBinding.ivTitleBg.showView()
        }

        // A chosen font colour is applied to all five preview texts alone.
        if (widgetConfig.fontColor.contains("#")) {
            val fontColor = Color.parseColor(widgetConfig.fontColor)
            mBinding.tvTitle1.setTextColor(fontColor)
            mBinding.tvDayBef.setTextColor(fontColor)
            mBinding.tvDay.setTextColor(fontColor)
            mBinding.tvUnit.setTextColor(fontColor)
            mBinding.tvDate.setTextColor(fontColor)

        } else {
            // Without one, the title turns white and the other texts use #333333.
            val fontColor = Color.parseColor("#333333")
            //标题
            mBinding.tvTitle1.setTextColor(Color.WHITE)
            mBinding.tvDayBef.setTextColor(fontColor)
            mBinding.tvDay.setTextColor(fontColor)
            mBinding.tvUnit.setTextColor(fontColor)
            //日期
            mBinding.tvDate.setTextColor(fontColor)
        }
    }


    /**
     * Launched without a widget id, back behaves normally; otherwise it opens MainAc, returns a
     * cancelled result in the add flow, or just finishes in the edit flow.
     */
    override fun onBackPressed() {
        if (appWidgetId == 0) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this@Countdown4x2WidgetConfigAc, MainAc::class.java))
            if (operateType == 1) {
                setAddFailedResult()
            } else {
                finish()
            }

        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clearing the pending tag here means a later launcher launch cannot pick up a config from
        // a screen that has already closed.
        Constants.wantAddWidgetTag = null
    }
}
