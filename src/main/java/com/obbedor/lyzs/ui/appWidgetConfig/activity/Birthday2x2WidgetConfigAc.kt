/*
 * Lets the user choose a date, a background and a font color for a birthday home-screen widget,
 * with a live preview, and then either pins a new widget or saves changes to an existing one.
 * initView first checks privacy consent and reads the widget id and operate type from the intent.
 * If a config is already pending in Constants.wantAddWidgetTag, the launcher has reopened the
 * screen for a widget it just pinned, so the screen hands over that config and finishes at once.
 * Otherwise each picker callback writes into widgetConfig and calls refreshPreview, and Save
 * stores the config under "<widgetName>_<id>" in SpUtils or requests a pin. Pin success can arrive
 * by LiveData or by broadcast, and both lead to handleAddSuccess.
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
import androidx.lifecycle.Observer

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
import com.obbedor.lyzs.databinding.ActivityBirthday2x2WidgetConfigBinding
import com.obbedor.lyzs.ui.appWidget.Birthday2x2Widget
import com.obbedor.lyzs.ui.appWidget.base.BaseAppWidget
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
import io.copyFile
import reader.ApkFileReader
import utils.ensureDirectory
import widget.WidgetHelper

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Job

/**
 * The Birthday widget's config screen. The 4x2 screen is this one on its own layout, widget, crop
 * width and background; the widget's name keys its stored config ("<name>_<id>").
 */
open class Birthday2x2WidgetConfigAc(
    layoutId: Int = R.layout.activity_birthday_2x2_widget_config,
    private val widgetName: String = "Birthday2x2Widget",
    private val widget: Class<out BaseAppWidget> = Birthday2x2Widget::class.java,
    private val cropWidthDp: Int = 150,
    private val widgetBackground: Int = R.mipmap.img_bg_birthday_2x2,
) : BaseVMBActivity<NullVM, ActivityBirthday2x2WidgetConfigBinding>(layoutId) {

    /**
     * INITIAL_FLAG is 0, the same value as AppWidgetManager.INVALID_APPWIDGET_ID.
     */
    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Starts at INITIAL_FLAG, which equals INVALID_APPWIDGET_ID, so every check treats the screen
     * as having no widget until initView reads the intent.
     */
    private var appWidgetId = INITIAL_FLAG
    /**
     * The Save handler cancels this job before launching a new one, so repeated taps do not run
     * two saves at once.
     */
    private var saveJob: Job? = null
    /**
     * Lazy, so the ShortcutCheck is built only when it is first shown or dismissed.
     */
    private val widgetHelperLazy = lazy { ShortcutCheck(this) }
    /**
     * Set on the first success signal so the LiveData and broadcast paths together toast and
     * finish only once.
     */
    private var addSuccessHandled = false

    /**
     * New-widget default: today at local midnight. The empty bgData and fontColor make
     * refreshPreview use widgetBackground and #333333.
     */
    private var widgetConfig: DateWidgetConfig = DateWidgetConfig(
        time = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis,
        bgData = "",
        fontColor = "",
    )

    /**
     * 1 adds a new widget and 2 edits a stored one. It is read from the "OPERATE" extra and
     * defaults to 1.
     */
    private var operateType = 1

    override fun initView(savedInstanceState: Bundle?) {

        // Without consent, the splash screen opens with OPEN_TYPE -1 and this screen finishes
        // before it reads extras or sets up any views.
        if (!SpUtils.getBoolean("privacy_consent_key")){
            val intent = Intent(this@Birthday2x2WidgetConfigAc, SplashAc::class.java).apply {
                putExtra("OPEN_TYPE", -1)
            }
            startActivity(intent)
            finish()
            return
        }

        // The launcher passes EXTRA_APPWIDGET_ID when it opens a widget's configuration. A missing
        // intent or extra leaves the id INVALID.
        appWidgetId = intent?.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        operateType = intent?.getIntExtra("OPERATE", 1) ?: 1

        intent?.getIntExtra("APP_WIDGET_ID", -1).logError("APP_WIDGET_ID")
        appWidgetId.logError("appWidgetId")

        if (Constants.wantAddWidgetTag != null) {
            // Opened by the launcher for the widget it has just pinned: that widget takes the
            // pending config (addConfig clears it).
            if (appWidgetId != 0) widget.getDeclaredConstructor().newInstance().addConfig(appWidgetId) else Constants.wantAddWidgetTag = null
            // An id of 0 (INVALID_APPWIDGET_ID) means no widget was made, so the pending config
            // was dropped above and the caller gets RESULT_CANCELED. Any other id gets RESULT_OK.
            // Either way initView returns before building the editor.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                onAddFailed()
            } else {
                finishWithSuccess()
            }
            return
        }

        // Edit mode takes its id from the app's own "APP_WIDGET_ID" extra, replacing the launcher
        // id. If nothing is stored under "<widgetName>_<id>", the midnight-today default stays.
        if (operateType == 2) {
            appWidgetId = intent?.getIntExtra("APP_WIDGET_ID", 0) ?: 0
            if (appWidgetId != 0) {
                val data = SpUtils.getObject(
                    DateWidgetConfig::class.java,
                    "${widgetName}_$appWidgetId"
                )
                if (data != null) {
                    widgetConfig = data
                }
            }
        }

        // A gender of 0 counts as not yet loaded and is read from the "GENDER" preference. A value
        // of 1 picks the man artwork and anything else the woman artwork.
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.topIv.loadImage(
            if (ApkFileReader.gender == 1) {
                R.mipmap.img_speech_top_bg_man
            } else {
                R.mipmap.img_speech_top_bg
            }
        )

        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSave.setBackgroundResource(
            if (ApkFileReader.gender == 1) {
                R.drawable.bg_but_over_man
            } else {
                R.drawable.bg_but_over_woman
            }
        )

        // Each picker is seeded from widgetConfig before its callback is set. Each callback writes
        // and re-renders only when the value actually changed.
        mBinding.dsvDate.setSelectTimeInMillis(widgetConfig.time)

        mBinding.close.setOnClick { onBackPressed() }

        mBinding.dsvDate.setConfirmationAction { selectedTimeInMillis ->
            if (widgetConfig.time != selectedTimeInMillis) {
                widgetConfig.time = selectedTimeInMillis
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
        // Crop width comes from the constructor (150dp here), while height stays 150dp. The 14dp
        // radius matches the corner radius refreshPreview draws for color backgrounds.
        mBinding.cisvBg.cropWidth = DimensionUtil.dpToPxInt(cropWidthDp)
        mBinding.cisvBg.cropHeight = DimensionUtil.dpToPxInt(150)
        mBinding.cisvBg.cropRadius = DimensionUtil.dpToPxInt(14)

        mBinding.cisvFont.setData(widgetConfig.fontColor)
        mBinding.cisvFont.selectDataAction = { data ->
            if (widgetConfig.fontColor != data) {
                widgetConfig.fontColor = data
                refreshPreview()
            }
        }

        // First render, after all three pickers hold the config's values.
        refreshPreview()


        // The button label follows the mode: save for edit, add to desktop for a new widget.
        mBinding.tvSave.text = if (operateType == 2) {
            "保存"
        } else {
            "添加到桌面"
        }
        mBinding.tvSave.setOnClick {
            // The click analytics event is sent only in add mode, and only when
            // AnalyticsUtil.mContext is set.
            if (operateType == 1) {
                if (AnalyticsUtil.mContext != null) {
                    "love_widgets_tadebirth_add_to_desktop_click".logError("EVENT_ID")
                    MobclickAgent.onEvent(
                        AnalyticsUtil.mContext, "love_widgets_tadebirth_add_to_desktop_click"
                    )
                }
            }

            // Saving is allowed when "love_passon_switch" is on or the current user has vipStatus
            // 1. A null current user counts as not allowed.
            val currentUser = if (SpUtils.getBoolean("love_passon_switch")) {
                true
            } else {
                UserDataController.currentUser?.vipStatus == 1
            }

            // Users who are not allowed get the VIP package screen with key_open_type -1, and
            // nothing is saved.
            if (!currentUser) {
                val intent: Intent? = if (SpUtils.getBoolean("love_passon_switch")){
                    "CommonSwitch.OCR_PASSON_SWITCH 开启状态".logError()
                    null
                }else{
                    Intent(this@Birthday2x2WidgetConfigAc, VipPackageActivity2::class.java).apply {
                        putExtra("key_open_type", -1)
                    }
                }

                if (intent != null) {
                    startActivity(intent)
                }
            }else{
                saveJob.cancelJob()
                saveJob = launchIoInActivity {
                // A background still in the temp folder is copied into AppConst.widgetPath under
                // the same file name, so the stored path outlives the temp file. For example,
                // "<widgetTempPath>/a.png" becomes "<widgetPath>/a.png". A missing source or an
                // empty copy clears bgData, and the widget then uses its default background.
                if (widgetConfig.bgData.startsWith(AppConst.widgetTempPath)) {
                    runOnDefault {
                        val f = File(widgetConfig.bgData)
                        if (f.exists()) {
                            val savePath = File(AppConst.widgetPath, f.name)
                            // The target folder is created first so the copy has a place to go.
                            savePath.parentFile.ensureDirectory()
                            f.copyFile(savePath)
                            widgetConfig.bgData = if (savePath.exists() && savePath.length()>0){
                                savePath.absolutePath
                            }else{
                                ""
                            }
                        } else {
                            widgetConfig.bgData = ""
                        }
                    }
                }

                widgetConfig.toJson2().logError("config")
                when (operateType) {
                    1 -> {
                        // Add mode without a launcher id means the screen was opened from inside
                        // the app, so a pin request is made. The pin API exists only from Android
                        // 8.0 (O).
                        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val appWidgetManager = AppWidgetManager.getInstance(this@Birthday2x2WidgetConfigAc)
                                val appWidgetProvider = ComponentName(this@Birthday2x2WidgetConfigAc, widget)
                                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                                    // The config is stored as JSON before the request. When the
                                    // launcher reopens this activity for the pinned widget,
                                    // initView's early branch passes it to addConfig.
                                    Constants.wantAddWidgetTag = widgetConfig.toJson2()
                                    // Any exception from showing the dialog or requesting the pin
                                    // is logged and swallowed, and the stored config stays until
                                    // onDestroy.
                                    runCatching {
                                        widgetHelperLazy.value.show()
                                        // Mutable: the launcher adds the new widget's extras to
                                        // the callback intent when it fires.
                                        val successCallback = WidgetHelper.createPinCallback(this@Birthday2x2WidgetConfigAc)
                                        // The provider is built from the constructor's widget
                                        // class, so a subclass pins its own widget type.
                                        appWidgetManager.requestPinAppWidget(appWidgetProvider, null, successCallback)
                                    }.onFailure {
                                        it.logError()
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    applicationContext, "当前系统版本过低，请升级至8.0及以上版本后使用", Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            "添加成功".logError()
                            // With a launcher-supplied id there is no pin step. The id is
                            // registered under widgetName, the config is stored under its key, and
                            // the pending config is cleared before RESULT_OK.
                            WidgetHelper.addWidgetId(appWidgetId, widgetName)
                            //录入配置文件
                            SpUtils.putObject(
                                widgetConfig, "${widgetName}_$appWidgetId"
                            )
                            Constants.wantAddWidgetTag = null
                            "add config".logError("$appWidgetId")
                            finishWithSuccess()
                        }
                    }

                    // Overwrites the stored config and refreshes the widgets through
                    // WidgetHelper.update, then finishes without setting a result.
                    2 -> {//直接保存修改
                        SpUtils.putObject(
                            widgetConfig, "${widgetName}_$appWidgetId"
                        )
                        WidgetHelper.update(this@Birthday2x2WidgetConfigAc)
                        finish()
                    }
                }
            }
            }
        }

        // Pin success may arrive on either channel, and handleAddSuccess lets only the first one
        // act.
        AppLiveData.widgetAddSuccess.observe(this, Observer { handleAddSuccess() })

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handleAddSuccess()
            }
        }
        // The receiver is registered and its unregister observer added only here, so the early
        // returns above neither register nor unregister it.
        WidgetHelper.registerAddSuccess(this, receiver)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unregisterReceiver(receiver)
            }
        })

    }

    /**
     * The first call logs the success event, dismisses the ShortcutCheck dialog, shows a toast and
     * finishes. Later calls do nothing.
     */
    private fun handleAddSuccess() {
        if (!addSuccessHandled) {
            addSuccessHandled = true

            if (AnalyticsUtil.mContext != null) {
                "love_widgets_tadebirth_add_to_desktop_succ".logError("EVENT_ID")
                MobclickAgent.onEvent(
                    AnalyticsUtil.mContext,
                    "love_widgets_tadebirth_add_to_desktop_succ"
                )
            }

            widgetHelperLazy.value.dismiss2()

            // 提示小部件添加成功
            Toast.makeText(applicationContext, "添加成功", Toast.LENGTH_SHORT).show()
            this@Birthday2x2WidgetConfigAc.finish()
        }
    }

    /**
     * Returns RESULT_CANCELED with the id. Under the platform's widget-configuration contract,
     * this tells the host the widget was not configured.
     */
    private fun onAddFailed() {
        "添加失败".logError()
        Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .run { setResult(Activity.RESULT_CANCELED, this) }
        finish()
    }


    /**
     * Returns RESULT_OK with the id, then refreshes the widgets so the new one draws with its
     * stored config.
     */
    private fun finishWithSuccess() {
        "successBack".logError()
        Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .run { setResult(Activity.RESULT_OK, this) }
        WidgetHelper.update(applicationContext)
        finish()
    }


    /**
     * 刷新预览视图
     */
    private fun refreshPreview() {
        // Every text field comes from config.time through AppUtil. The date uses the yyyy-MM-dd
        // pattern and falls back to empty text if formatting throws.
        val time = widgetConfig.time
        mBinding.tvDay.text = "${AppUtil.getBirthdayDays(time)}"
        mBinding.tvDate.text = try {
            // 格式化日期
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
        } catch (e: Throwable) {
            ""
        }
        mBinding.tvConstellationContent.text = AppUtil.weekText(time)
        mBinding.tvAgeContent.text = AppUtil.lunarText(time)
        mBinding.tvZodiacContent.text = AppUtil.zodiacText(time)

        // bgData is read by content: "#" means a color, "/" means a file path, and anything else,
        // including empty, means the default resource. The "#" check runs first, so a value
        // holding both is treated as a color.
        when {
            widgetConfig.bgData.contains("#") -> {
                val backgroundColor = Color.parseColor(widgetConfig.bgData)
                val radius = DimensionUtil.dpToPx(14)
                val backgroundDrawable = GradientDrawable()
                // The 14dp radius goes into all eight slots, an x and a y for each of the four
                // corners.
                if (radius > 0f) {
                    backgroundDrawable.cornerRadii =
                        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                }
                // A parsed color of 0 (fully transparent) leaves the drawable's fill unset.
                if (backgroundColor != 0) {
                    backgroundDrawable.setColor(backgroundColor)
                }
                mBinding.flWidgetView.background = backgroundDrawable
            }

            widgetConfig.bgData.contains("/") -> {
                // Any exception while decoding leaves the preview with no background.
                mBinding.flWidgetView.background = runCatching {
                    BitmapDrawable(resources, BitmapFactory.decodeFile(widgetConfig.bgData))
                }.getOrNull()
            }

            else -> {
                mBinding.flWidgetView.setBackgroundResource(widgetBackground)
            }
        }

        // Any value containing "#" is parsed as the text color, and anything else, including the
        // empty default, gives #333333.
        val fontColor = Color.parseColor(
            if (widgetConfig.fontColor.contains("#")) widgetConfig.fontColor else "#333333"
        )
        // The same color is applied to all ten preview labels.
        mBinding.tvTitle1.setTextColor(fontColor)
        mBinding.tvDay.setTextColor(fontColor)
        mBinding.tvUnit.setTextColor(fontColor)
        mBinding.tvDate.setTextColor(fontColor)
        mBinding.tvConstellation.setTextColor(fontColor)
        mBinding.tvConstellationContent.setTextColor(fontColor)
        mBinding.tvAge.setTextColor(fontColor)
        mBinding.tvAgeContent.setTextColor(fontColor)
        mBinding.tvZodiac.setTextColor(fontColor)
        mBinding.tvZodiacContent.setTextColor(fontColor)
    }

    /**
     * With no widget id, back behaves normally. With an id, the main screen opens, and add mode
     * also returns RESULT_CANCELED before finishing.
     */
    override fun onBackPressed() {
//        就直接退出
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            super.onBackPressed()
        } else {
            startActivity(
                Intent(
                    this@Birthday2x2WidgetConfigAc, MainAc::class.java
                )
            )
            if (operateType == 1) {
                onAddFailed()
            } else {
                finish()
            }
        }

    }

    /**
     * Any config still pending for a pin request is dropped when this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constants.wantAddWidgetTag = null
    }
}
