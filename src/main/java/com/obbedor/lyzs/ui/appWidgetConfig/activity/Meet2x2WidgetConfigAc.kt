/*
 * Lets the user pick a start date, a background and a text color for a day-count widget, previews
 * the choices live, and then either pins a new widget or saves changes to an existing one.
 * initView reads the launch intent and picks one of three paths. If a pin request is pending, it
 * finishes at once for the launcher callback; OPERATE 2 edits a stored config; OPERATE 1 adds a
 * widget. Every picker writes into the shared widgetConfig and calls refreshPreview, and the save
 * button stores that object under "<widgetName>_<id>". Adding without an id parks the config as
 * JSON in Constants.wantAddWidgetTag and asks the launcher to pin; success arrives through
 * AppLiveData or a broadcast, whichever comes first.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.activity

import android.app.PendingIntent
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
import tools.makeDirs
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.toJson2
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.ActivityMeet2x2WidgetConfigBinding
import com.obbedor.lyzs.ui.appWidget.Meet2x2Widget
import com.obbedor.lyzs.ui.appWidget.base.BaseAppWidget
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
import kotlinx.coroutines.Job
import user.UserConfig
import widget.WidgetHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The Meet widget's config screen. The 4x2 screen is this one on its own layout, widget and crop
 * width; the widget's name keys its stored config ("<name>_<id>").
 */
open class Meet2x2WidgetConfigAc(
    layoutId: Int = R.layout.activity_meet_2x2_widget_config,
    private val widgetName: String = "Meet2x2Widget",
    private val widget: Class<out BaseAppWidget> = Meet2x2Widget::class.java,
    private val cropWidthDp: Int = 150,
) : BaseVMBActivity<NullVM, ActivityMeet2x2WidgetConfigBinding>(layoutId) {

    companion object {
        /**
         * Equals AppWidgetManager.INVALID_APPWIDGET_ID, which is 0, so the checks against 0 and
         * against this constant test the same condition.
         */
        const val DEFAULT_VALUE = AppWidgetManager.INVALID_APPWIDGET_ID
    }

    /**
     * Built on first access. show is called before a pin request, and dismiss2 is called when
     * either success path fires.
     */
    private val shortcutCheck: ShortcutCheck by lazy { ShortcutCheck(this) }

    /**
     * 1 means add and 2 means edit. The save button's label and the branch taken by the save job
     * both follow this value.
     */
    private var operateType: Int

    /**
     * Shared mutable state: the pickers write into it, refreshPreview reads it and the save job
     * stores it. In edit mode it is replaced by the stored config.
     */
    private var widgetConfig: DateWidgetConfig

    init {
        // 标准化为当天 00:00
        val base = System.currentTimeMillis()
        // Starts at midnight of the current day in the device time zone, with an empty background
        // and font color. For example, opening at 15:42 stores that day's 00:00, so the day count
        // works in whole days.
        widgetConfig = DateWidgetConfig(
            Calendar.getInstance().apply {
                timeInMillis = base
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis,
            "",
            ""
        )
        operateType = 1
    }

    /**
     * Stays DEFAULT_VALUE when the screen is opened from inside the app to add a widget. In that
     * case save requests a pin instead of writing the config directly.
     */
    private var appWidgetId: Int = 0

    /**
     * Kept so that a second tap cancels a save that is still running before starting another.
     */
    private var saveJob: Job? = null

    override fun isStatusBarDarkFont() = true

    /**
     * Guards the LiveData and broadcast success paths, so the event, toast and finish happen once
     * even if both fire.
     */
    private var widgetAdded: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // Without the stored consent flag, the splash screen opens instead and nothing else in
        // this method runs.
        if (!SpUtils.getBoolean("privacy_consent_key")) {
            val splashIntent = Intent(this, SplashAc::class.java)
            splashIntent.putExtra("OPEN_TYPE", -1)
            startActivity(splashIntent)
            finish()
            return
        }
        // A launcher launch carries EXTRA_APPWIDGET_ID. A missing extra or a null intent gives 0,
        // which is the same as DEFAULT_VALUE.
        appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_VALUE) ?: 0
        operateType = intent?.getIntExtra("OPERATE", 1) ?: 1
        logError(intent?.getIntExtra("APP_WIDGET_ID", -1), "APP_WIDGET_ID")
        logError(appWidgetId, "appWidgetId")
        if (Constants.wantAddWidgetTag != null) {
            // Opened by the launcher for the widget it has just pinned: that widget takes the
            // pending config (addConfig clears it).
            if (appWidgetId != 0) widget.getDeclaredConstructor().newInstance().addConfig(appWidgetId) else Constants.wantAddWidgetTag = null
            // A real id reports RESULT_OK so the launcher keeps the widget. Without one, the
            // result is RESULT_CANCELED.
            if (appWidgetId == DEFAULT_VALUE) finishWithFailure() else finishWithSuccess()
            return
        }
        if (operateType == 2) {
            // In edit mode the id comes from the APP_WIDGET_ID extra instead. If no stored config
            // exists under the key, the defaults from init stay.
            appWidgetId = intent?.getIntExtra("APP_WIDGET_ID", DEFAULT_VALUE) ?: 0
            if (appWidgetId != DEFAULT_VALUE) {
                SpUtils.getObject(DateWidgetConfig::class.java, "${widgetName}_$appWidgetId")
                    ?.let {
                        widgetConfig = it
                    }
            }
        }
        // 性别未缓存时从本地读取
        if (UserConfig.gender == 0) {
            UserConfig.gender = SpUtils.getInt("GENDER", 0)
        }
        // The header image and the save button style follow the gender read above: 1 selects the
        // first variant and any other value selects the second.
        mBinding.topIv.loadImage(if (UserConfig.gender == 1) 2131558621 else 2131558620)
        if (UserConfig.gender == 0) {
            UserConfig.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSave.setBackgroundResource(if (UserConfig.gender == 1) R.drawable.bg_but_over_man else R.drawable.bg_but_over_woman)
        // Each picker is seeded from widgetConfig and refreshes the preview only when the chosen
        // value differs from the current one.
        mBinding.dsvDate.setSelectTimeInMillis(widgetConfig.time)
        mBinding.close.setOnClick {
            onBackPressed()
        }
        mBinding.dsvDate.setConfirmationAction { date ->
            if (widgetConfig.time != date) {
                widgetConfig.time = date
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
        // The crop box for a chosen background image is cropWidthDp wide and 150 dp tall, with 14
        // dp corners, the same radius the preview uses.
        mBinding.cisvBg.cropWidth = cropWidthDp.dpToPxInt()
        mBinding.cisvBg.cropHeight = 150.dpToPxInt()
        mBinding.cisvBg.cropRadius = 14.dpToPxInt()
        mBinding.cisvFont.setData(widgetConfig.fontColor)
        mBinding.cisvFont.selectDataAction = { data ->
            if (widgetConfig.fontColor != data) {
                widgetConfig.fontColor = data
                refreshPreview()
            }
        }
        // Draws the preview once from the initial or stored values, before any picker changes.
        refreshPreview()
        // Edit mode labels the button as save, and add mode labels it as add-to-desktop.
        mBinding.tvSave.setText(if (operateType == 2) {
            "保存"
        } else {
            "添加到桌面"
        })
        // Add mode logs a click analytics event, but only when the analytics helper reports it is
        // initialized.
        mBinding.tvSave.setOnClick {
            if (operateType == 1) {
                if (AnalyticsUtil.isInitialized()) {
                    logError("love_widgets_xiangyu_add_to_desktop_click", "EVENT_ID")
                    MobclickAgent.onEvent(
                        AnalyticsUtil.mContext,
                        "love_widgets_xiangyu_add_to_desktop_click"
                    )
                }
            }
            // Saving is allowed when the love_passon_switch flag is on or the current user's
            // vipStatus is 1. A null user counts as not VIP.
            val canClick = if (SpUtils.getBoolean("love_passon_switch")) {
                true
            } else {
                val isVip = UserDataController.currentUser?.vipStatus == 1
                if (isVip) {
                    true
                } else {
                    false
                }
            }
            // A blocked user is sent to the VIP package screen, and the save is skipped.
            if (!canClick) {
                val intent = if (SpUtils.getBoolean("love_passon_switch")) {
                    logError("CommonSwitch.OCR_PASSON_SWITCH 开启状态", null)
                    null
                } else {
                    Intent(this, VipPackageActivity2::class.java).also {
                        it.putExtra("key_open_type", -1)
                    }
                }
                if (intent != null) {
                    startActivity(intent)
                }
                return@setOnClick
            }
            // Cancels any earlier save before launching the new one, so only the latest tap's
            // config gets written.
            saveJob.cancelJob()
            saveJob = launchIoInActivity {
                // A background still in the temp folder is copied into the widget folder before
                // saving, so the stored path stays valid. copyTo replaces any file with that name
                // already there. A missing source or empty copy leaves bgData
                // empty, which the preview shows as the default background.
                if (widgetConfig.bgData.startsWith(AppConst.widgetTempPath)) {
                    runOnDefault {
                        val tempFile = File(widgetConfig.bgData)
                        if (tempFile.exists()) {
                            val widgetFile = File(AppConst.widgetPath, tempFile.name)
                            widgetFile.parentFile.makeDirs()
                            tempFile.copyTo(widgetFile, overwrite = true)
                            widgetConfig.bgData = if (widgetFile.exists() && widgetFile.length() > 0L) widgetFile.absolutePath else ""
                        } else {
                            widgetConfig.bgData = ""
                        }
                    }
                }
                logError(widgetConfig.toJson2(), "config")
                when (operateType) {
                    1 -> {
                        if (appWidgetId == DEFAULT_VALUE) {
                            // Pin requests need Android 8.0 (API 26). Older versions only get a
                            // toast and the screen stays open.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager =
                                    AppWidgetManager.getInstance(this@Meet2x2WidgetConfigAc)
                                val myProvider =
                                    ComponentName(
                                        this@Meet2x2WidgetConfigAc,
                                        widget
                                    )

                                // If the launcher does not support pin requests, nothing happens
                                // and the screen stays open.
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    // The parked JSON is what addConfig reads when the launcher
                                    // reopens this screen with the new id, through the
                                    // early-finish branch in initView.
                                    Constants.wantAddWidgetTag = widgetConfig.toJson2()
                                    kotlin.runCatching {
                                        // Errors from showing the prompt or requesting the pin are
                                        // logged and swallowed, and the pending tag stays set.
                                        shortcutCheck.show()
                                        // Request code 0 makes every request reuse the same
                                        // broadcast.
                                        val pendingIntent = WidgetHelper.createPinCallback(this@Meet2x2WidgetConfigAc)
                                        appWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
                                    }.onFailure {
                                        logError(it, null)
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
                            logError("添加成功", null)
                            // The id is registered and the config stored under the same
                            // "Meet2x2Widget_<id>" key the widget and edit mode read.
                            // The pending config is cleared because it has already been written here.
                            WidgetHelper.addWidgetId(appWidgetId, widgetName)
                            SpUtils.putObject(
                                widgetConfig,
                                "${widgetName}_$appWidgetId"
                            )
                            Constants.wantAddWidgetTag = null
                            logError("add config", appWidgetId.toString())
                            finishWithSuccess()
                        }
                    }
                    // Edit mode overwrites the stored config under the same key and calls
                    // WidgetHelper.update so the widget can redraw from it. It then closes without
                    // setting a result.
                    2 -> {
                        SpUtils.putObject(
                            widgetConfig,
                            "${widgetName}_$appWidgetId"
                        )
                        WidgetHelper.update(this@Meet2x2WidgetConfigAc)
                        finish()
                    }
                }
            }
        }
        // Success reported through the in-app LiveData. The broadcast receiver below does the same
        // work, and widgetAdded limits it to one run.
        AppLiveData.widgetAddSuccess.observe(this) {
            if (!widgetAdded) {
                widgetAdded = true
                if (AnalyticsUtil.isInitialized()) {
                    logError("love_widgets_xiangyu_add_to_desktop_succ", "EVENT_ID")
                    MobclickAgent.onEvent(
                        AnalyticsUtil.mContext,
                        "love_widgets_xiangyu_add_to_desktop_succ"
                    )
                }
                shortcutCheck.dismiss2()
                Toast.makeText(applicationContext, "添加成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        val addSuccessReceiver = AddSuccessReceiver {
            if (!widgetAdded) {
                widgetAdded = true
                if (AnalyticsUtil.isInitialized()) {
                    logError("love_widgets_xiangyu_add_to_desktop_succ", "EVENT_ID")
                    MobclickAgent.onEvent(
                        AnalyticsUtil.mContext,
                        "love_widgets_xiangyu_add_to_desktop_succ"
                    )
                }
                shortcutCheck.dismiss2()
                Toast.makeText(applicationContext, "添加成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // The receiver is registered here, and the lifecycle observer gets the same instance,
        // which ties it to this activity's lifecycle.
        WidgetHelper.registerAddSuccess(this, addSuccessReceiver)
        lifecycle.addObserver(AddSuccessObserver(this, addSuccessReceiver))
    }

    /**
     * Reports RESULT_CANCELED with the current id, so a launcher that opened this screen for
     * configuration drops the widget.
     */
    fun finishWithFailure() {
        logError("添加失败", null)
        val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_CANCELED, resultValue)
        finish()
    }

    /**
     * Reports RESULT_OK with the id, then calls WidgetHelper.update through the application
     * context before closing.
     */
    fun finishWithSuccess() {
        logError("successBack", null)
        val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        WidgetHelper.update(this.applicationContext)
        finish()
    }

    /**
     * Rebuilds the preview entirely from widgetConfig: the day count, the formatted date, the
     * background and the text color.
     */
    fun refreshPreview() {
        // The number shown comes from AppUtil.getDayDiff applied to the stored midnight time.
        mBinding.tvDay.text = AppUtil.getDayDiff(widgetConfig.time).toString()
        // A formatting failure shows an empty date instead of crashing the screen.
        mBinding.tvDate.text = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(widgetConfig.time))
        } catch (e: Throwable) {
            ""
        }
        // bgData counts as a color when it contains '#', as a file path when it contains '/', and
        // otherwise the default background resource is used. For example, "#FF8800" gives a
        // rounded solid fill.
        if (widgetConfig.bgData.contains("#")) {
            val color = Color.parseColor(widgetConfig.bgData)
            val radius = 14.dpToPx()
            mBinding.flWidgetView.background = GradientDrawable().apply {
                if (radius > 0f) {
                    // All four corners use the same 14 dp radius, with two values per corner.
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                }
                // A parsed color of 0, fully transparent, leaves the drawable with no fill.
                if (color != 0) {
                    setColor(color)
                }
            }
        } else if (widgetConfig.bgData.contains("/")) {
            // Any exception while decoding the file is caught and clears the preview background.
            mBinding.flWidgetView.background = kotlin.runCatching {
                BitmapDrawable(resources, BitmapFactory.decodeFile(widgetConfig.bgData))
            }.getOrNull()
        } else {
            mBinding.flWidgetView.setBackgroundResource(2131558586)
        }
        // Falls back to #333333 when fontColor has no '#', for example when it is empty. The one
        // color is applied to all four text views.
        val color = Color.parseColor(if (widgetConfig.fontColor.contains("#")) widgetConfig.fontColor else "#333333")
        mBinding.tvTitle1.setTextColor(color)
        mBinding.tvDay.setTextColor(color)
        mBinding.tvUnit.setTextColor(color)
        mBinding.tvDate.setTextColor(color)
    }

    /**
     * Without a widget id this is a normal back press. Otherwise the main screen opens, and add
     * mode also returns RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (appWidgetId == DEFAULT_VALUE) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, MainAc::class.java))
            if (operateType == 1) {
                finishWithFailure()
            } else {
                finish()
            }
        }
    }

    /**
     * Clears the pending pin config when the screen is destroyed, so a later launch does not take
     * the early-finish path in initView because of it.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constants.wantAddWidgetTag = null
    }
}
