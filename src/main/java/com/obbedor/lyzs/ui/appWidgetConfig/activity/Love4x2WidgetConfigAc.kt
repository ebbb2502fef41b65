/*
 * Drives the configuration screen for a 4x2 home-screen widget that counts days from a chosen
 * date, with a choice of background and text colour. It runs in three modes: creating a widget
 * from inside the app, configuring a widget the launcher has just placed, or editing an existing
 * widget (operateType 2). Each picker edit updates the mutable widgetConfig and redraws the
 * preview. Saving either stores the config under "Love4x2Widget_<id>" or asks the system to pin a
 * new widget. For a pin request, the config is kept in Constants.wantAddWidgetTag until the
 * launcher reopens this screen with the new widget id.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.activity

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.dpToPx
import com.seldeno.lib_base.ext.dpToPxInt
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
import com.obbedor.lyzs.databinding.ActivityLove4x2WidgetConfigBinding
import com.obbedor.lyzs.ui.appWidget.Love4x2Widget
import com.obbedor.lyzs.ui.appWidget.base.AddSuccessObserver
import com.obbedor.lyzs.ui.appWidget.base.AddSuccessReceiver
import com.obbedor.lyzs.ui.appWidgetConfig.config.DateWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.ShortcutCheck
import com.obbedor.lyzs.ui.emoticon.NullVM
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.splash.SplashAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.umeng.analytics.MobclickAgent
import config.Constants
import profile.ApkFileReader
import helpers.JsonUtils
import files.FileUtils
import widget.WidgetHelper
import kotlinx.coroutines.Job
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 恋爱 4x2 桌面小组件配置页面
 */
class Love4x2WidgetConfigAc :
    BaseVMBActivity<NullVM, ActivityLove4x2WidgetConfigBinding>(R.layout.activity_love_4x2_widget_config) {

    companion object {
        /**
         * Initial widget id; 0 is also AppWidgetManager.INVALID_APPWIDGET_ID, so it means "no host
         * widget yet" throughout this class.
         */
        const val DEFAULT_ZERO = 0

        /**
         * Lives in the companion but can still reach private members because it is nested in the
         * class. It is called by both the LiveData observer and the broadcast receiver, so the
         * flag makes only the first success signal log, dismiss the shortcut helper, toast and
         * finish.
         */
        private fun Love4x2WidgetConfigAc.onAddSuccess() {
            if (addSuccessHandled) return
            addSuccessHandled = true
            if (AnalyticsUtil.isInitialized()) {
                logError("love_widgets_xianglian_add_to_desktop_succ", "EVENT_ID")
                MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_widgets_xianglian_add_to_desktop_succ")
            }
            shortcutHelper.value.dismiss2()
            Toast.makeText(applicationContext, "添加成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    // 原始id
    private var appWidgetId = DEFAULT_ZERO
    /**
     * 1 means add a widget and 2 means edit an existing widget's saved config; initView and
     * onBackPressed branch on it.
     */
    private var operateType = 1

    /**
     * Lazy, so a ShortcutCheck is built only when a pin request or a success first touches it.
     */
    private val shortcutHelper = kotlin.lazy { ShortcutCheck(this) }

    /**
     * Defaults to local midnight today: a tap at 15:42 on some day stores that day's 00:00:00.000
     * in millis. Empty bgData and fontColor make refreshPreview fall back to the default image and
     * #333333.
     */
    private var widgetConfig = DateWidgetConfig(
        time = (System.currentTimeMillis().run {
            Calendar.getInstance().apply {
                timeInMillis = this@run
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }),
        bgData = "",
        fontColor = ""
    )

    /**
     * Held so a second tap on save can cancel the save still in flight.
     */
    private var saveJob: Job? = null
    /**
     * Set once by onAddSuccess and never reset, so later success signals are ignored.
     */
    private var addSuccessHandled = false

    /**
     * Returning RESULT_CANCELED with the widget id tells the widget host that configuration
     * failed, and the host drops that widget.
     */
    private fun onAddFailed() {
        logError("添加失败")
        val i = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_CANCELED, i)
        finish()
    }

    /**
     * RESULT_OK with the same id lets the host keep the widget; the refresh runs before finish so
     * the new widget draws with the stored config.
     */
    private fun onAddSucceeded() {
        logError("successBack")
        val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        WidgetHelper.update(applicationContext)
        finish()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Without recorded privacy consent the screen hands off to the splash page with OPEN_TYPE
        // -1 and closes before reading any extras.
        if (!SpUtils.getBoolean("privacy_consent_key")) {
            val i = Intent(this, SplashAc::class.java)
            i.putExtra("OPEN_TYPE", -1)
            startActivity(i)
            finish()
            return
        }

        // The launcher passes the standard extra when it opens this screen for a newly placed
        // widget; an in-app launch leaves it 0.
        appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
        operateType = intent?.getIntExtra("OPERATE", 1) ?: 1
        // Edit mode carries its id in the separate "APP_WIDGET_ID" extra, read again below only
        // when operateType is 2.
        logError(intent?.getIntExtra("APP_WIDGET_ID", -1), "APP_WIDGET_ID")


        logError(appWidgetId, "appWidgetId")

        // 发起固定小组件请求后重新进入
        if (Constants.wantAddWidgetTag != null) {
            // Opened by the launcher for the widget it has just pinned: that widget takes the
            // pending config (addConfig clears it).
            if (appWidgetId != 0) Love4x2Widget().addConfig(appWidgetId) else Constants.wantAddWidgetTag = null
            // A reopen without a widget id is treated as a failed add; with an id the config has
            // just been attached, so the result is OK.
            if (appWidgetId == 0) {
                onAddFailed()
            } else {
                onAddSucceeded()
            }
            return
        }

        // In edit mode the stored config replaces the default only if one exists for that id;
        // otherwise the today-midnight default stays.
        if (operateType == 2) {
            appWidgetId = intent?.getIntExtra("APP_WIDGET_ID", 0) ?: 0
            if (appWidgetId != 0) {
                val config: DateWidgetConfig? =
                    SpUtils.getObject(DateWidgetConfig::class.java, "Love4x2Widget_" + appWidgetId)
                if (config != null) {
                    widgetConfig = config
                }
            }
        }

        // 性别未缓存时从本地读取
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        // Gender 1 picks the male header art and every other value, including 0, the female one.
        mBinding.topIv.loadImage(
            when (ApkFileReader.gender) {
                1 -> R.mipmap.img_speech_top_bg_man
                else -> R.mipmap.img_speech_top_bg
            }
        )
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSave.setBackgroundResource(
            when (ApkFileReader.gender) {
                1 -> R.drawable.bg_but_over_man
                else -> R.drawable.bg_but_over_woman
            }
        )
        // Seeds the date picker with the config time, which is loaded config in edit mode and
        // today otherwise.
        mBinding.dsvDate.setSelectTimeInMillis(widgetConfig.time)

        mBinding.close.setOnClick {
            onBackPressed()
        }

        // Each picker callback only redraws when the value really changed, so re-confirming the
        // same date does no work.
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

        // The crop box is 300x150 dp with 14 dp corners, the same 2:1 shape and 14 dp radius the
        // preview uses.
        mBinding.cisvBg.cropWidth = 300.dpToPxInt()
        mBinding.cisvBg.cropHeight = 150.dpToPxInt()
        mBinding.cisvBg.cropRadius = 14.dpToPxInt()

        mBinding.cisvFont.setData(widgetConfig.fontColor)
        mBinding.cisvFont.selectDataAction = {
            if (widgetConfig.fontColor != it) {
                widgetConfig.fontColor = it
                refreshPreview()
            }
        }
        refreshPreview()

        mBinding.tvSave.text = if (operateType == 2) {
            "保存"
        } else {
            "添加到桌面"
        }
        mBinding.tvSave.setOnClick {
            // The click event is only counted in add mode and only once analytics is initialised.
            if (operateType == 1 && AnalyticsUtil.isInitialized()) {
                logError("love_widgets_xianglian_add_to_desktop_click", "EVENT_ID")
                MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_widgets_xianglian_add_to_desktop_click")
            }

            // 开关开启或 VIP 用户可直接保存
            val canSave = if (!SpUtils.getBoolean("love_passon_switch")) {
                UserDataController.currentUser?.vipStatus == 1
            } else {
                true
            }

            // A user who may not save is sent to the VIP package page with key_open_type -1
            // instead of saving.
            if (!canSave) {
                val vipIntent: Intent? = if (SpUtils.getBoolean("love_passon_switch")) {
                    logError("CommonSwitch.OCR_PASSON_SWITCH 开启状态")
                    null
                } else {
                    Intent(this, VipPackageActivity2::class.java).apply {
                        putExtra("key_open_type", -1)
                    }
                }

                if (vipIntent != null) {
                    startActivity(vipIntent)
                }
            } else {
                // Cancels any earlier save before starting a new one, so rapid taps do not run two
                // saves at once.
                cancelJob(saveJob)
                saveJob = launchIoInActivity(this) {
                    // A background picked into the temp folder is copied into the permanent widget
                    // folder. If the source is gone or the copy is empty, bgData becomes "", which
                    // the widget shows as the default image.
                    if (widgetConfig.bgData.startsWith(AppConst.widgetTempPath)) {
                        runOnDefault {
                            val oldFile = File(widgetConfig.bgData)
                            if (oldFile.exists()) {
                                val newFile = File(AppConst.widgetPath, oldFile.name)
                                JsonUtils.ensureDir(newFile.parentFile)
                                FileUtils.copyFile(oldFile, newFile)
                                widgetConfig.bgData = if (newFile.exists() && newFile.length() > 0) {
                                    newFile.absolutePath
                                } else {
                                    ""
                                }
                            } else {
                                widgetConfig.bgData = ""
                            }
                        }
                    }
                    logError(widgetConfig.toJson2(), "config")

                    when (operateType) {
                        1 -> {
                            // An id of 0 in add mode means the screen was opened from inside the
                            // app, so the widget must be requested from the launcher rather than
                            // configured directly.
                            if (appWidgetId == 0) { // 创建
                                // Android8.0以上跳转添加Widget
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // 跳转添加分为两步，第一步，创建PendingIntent，第二步，向系统发出添加请求
                                    val appWidgetManager = AppWidgetManager.getInstance(this@Love4x2WidgetConfigAc)
                                    val myProvider =
                                        ComponentName(this@Love4x2WidgetConfigAc, Love4x2Widget::class.java)
                                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                        // The JSON config is parked here before the request; when
                                        // the launcher reopens this screen with the new id, the
                                        // wantAddWidgetTag branch in initView attaches it via
                                        // addConfig.
                                        Constants.wantAddWidgetTag = widgetConfig.toJson2()
                                        runCatching {
                                            shortcutHelper.value.show()
                                            // 定义广播
                                            // 获得广播
                                            val successPendingIntent = WidgetHelper.createPinCallback(this@Love4x2WidgetConfigAc)
                                            appWidgetManager.requestPinAppWidget(
                                                myProvider,
                                                null,
                                                successPendingIntent
                                            )
                                        }.onFailure { e ->
                                            logError(e)
                                        }
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "当前系统版本过低，请升级至8.0及以上版本后使用",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                // In add mode with an id from the launcher, the config is saved
                                // directly: the id is registered, the config is stored under its
                                // key, and any pending pin config is cleared.
                                logError("添加成功")
                                WidgetHelper.addWidgetId(
                                    appWidgetId, "Love4x2Widget"
                                )
                                SpUtils.putObject(
                                    widgetConfig,
                                    "Love4x2Widget_" + appWidgetId
                                )
                                Constants.wantAddWidgetTag = null
                                logError("add config", "" + appWidgetId)
                                onAddSucceeded()
                            }
                        }

                        // Edit mode saves over the existing key, refreshes the widgets and closes
                        // without setting a result.
                        2 -> {
                            SpUtils.putObject(
                                widgetConfig,
                                "Love4x2Widget_" + appWidgetId
                            )
                            WidgetHelper.update(this@Love4x2WidgetConfigAc)
                            finish()
                        }
                    }
                }
            }
        }

        // Success can arrive either as this app-wide LiveData event or as a broadcast, and both
        // routes end in onAddSuccess.
        AppLiveData.widgetAddSuccess.observe(this) {
            onAddSuccess()
        }

        val widgetAddSuccessReceiver = AddSuccessReceiver {
            onAddSuccess()
        }
        // The receiver is registered here and also handed to an AddSuccessObserver tied to this
        // screen's lifecycle.
        WidgetHelper.registerAddSuccess(this, widgetAddSuccessReceiver)
        lifecycle.addObserver(AddSuccessObserver(this, widgetAddSuccessReceiver))
    }

    override fun onBackPressed() {
        // With no host widget the default back action runs. Otherwise the main screen opens, and
        // in add mode the result is cancelled so the host discards the unconfigured widget.
        if (appWidgetId == 0) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, MainAc::class.java))
            if (operateType == 1) {
                onAddFailed()
            } else {
                finish()
            }
        }
    }

    // 刷新预览
    private fun refreshPreview() {
        // The big number is AppUtil's day difference from the chosen date, and the line below it
        // shows that date as yyyy-MM-dd in the device locale, or "" if formatting throws.
        mBinding.tvDay.text = AppUtil.getDayDiff(widgetConfig.time).toString()

        mBinding.tvDate.text = kotlin.runCatching {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                Date(widgetConfig.time)
            )
        }.getOrNull() ?: ""

        // bgData holding "#" is read as a colour, holding "/" as an image file path, and anything
        // else, including "", shows the default image.
        if (widgetConfig.bgData.contains("#")) {
            val bgInt = Color.parseColor(widgetConfig.bgData)
            val radius = 14.dpToPx()
            mBinding.flWidgetView.background = GradientDrawable().apply {
                if (radius > 0f) {
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                }
                // A colour that parses to 0, such as "#00000000", leaves the rounded drawable
                // without a fill colour.
                if (bgInt != 0) {
                    setColor(bgInt)
                }
            }
        } else if (widgetConfig.bgData.contains("/")) {
            // If decoding throws, the background is set to null rather than left unchanged.
            mBinding.flWidgetView.background = runCatching {
                val bitmap = BitmapFactory.decodeFile(widgetConfig.bgData)
                val drawable = BitmapDrawable(resources, bitmap)
                drawable
            }.getOrNull()
        } else {
            mBinding.flWidgetView.setBackgroundResource(R.mipmap.img_bg_love_4x2)
        }
        // Text colour falls back to #333333 unless fontColor contains "#"; the same colour is
        // applied to the title, day count, unit and date.
        val colorStr =
            if (widgetConfig.fontColor.contains("#")) widgetConfig.fontColor else "#333333"
        val textInt = Color.parseColor(colorStr)
        mBinding.tvTitle1.setTextColor(textInt)
        mBinding.tvDay.setTextColor(textInt)
        mBinding.tvUnit.setTextColor(textInt)
        mBinding.tvDate.setTextColor(textInt)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending pin config when this screen is destroyed, so an unfinished request
        // does not leave it set for a later open.
        Constants.wantAddWidgetTag = null
    }

}
