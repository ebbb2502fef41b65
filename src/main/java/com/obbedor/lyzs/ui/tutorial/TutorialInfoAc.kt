/*
 * Shows one tutorial article. The id and UI type come from the launch intent, the view model is
 * asked for the article, its HTML is written to a local file, and that file is loaded into a
 * WebView. A VIP mask covers the content unless a preference switch is on or the current user has
 * vipStatus 1, and it is refreshed whenever the app-wide user info changes. Previous and next
 * buttons reload through loadTutorial, where the loadToken counter makes only the newest request
 * write the file and update the views.
 */
package com.obbedor.lyzs.ui.tutorial

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.dpToPx
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.registerResult
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.setViewVisible
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.App
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.databinding.ActivityTutorialInfoBinding
import com.obbedor.lyzs.ui.discount.CouponUtil
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import common.CommonUtil
import app.content.model.ArticleInfo
import util.createFile
import java.io.File

class TutorialInfoAc : BaseVMBActivity<TutorialInfoVM, ActivityTutorialInfoBinding>(R.layout.activity_tutorial_info) {

    /**
     * Read from the TUTORIAL_UI_TYPE extra with default 1 and passed to queryTutorialInfo; the
     * value 2 also hides the previous and next buttons.
     */
    var tutorialUiType: Int = 1
    /**
     * Last article accepted by loadTutorial; it stays null until the first successful load, so
     * previous and next clicks do nothing before then.
     */
    var tutorialInfo : ArticleInfo? = null
    /**
     * Incremented by every loadTutorial call and read on background threads in the file write,
     * hence volatile.
     */
    @Volatile
    private var loadToken = 0

    companion object Starter {
        /**
         * The extra keys here must match the ones initView reads.
         */
        fun start(context: FragmentActivity, id:Int, uiType: Int) {
            val intent = Intent(context, TutorialInfoAc::class.java)
            intent.putExtra("TUTORIAL_ID", id)
            intent.putExtra("TUTORIAL_UI_TYPE", uiType)
            context.startActivity(intent)
        }
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {


        tutorialUiType = intent.getIntExtra("TUTORIAL_UI_TYPE", 1)

        // Without TUTORIAL_ID the activity finishes, yet the rest of initView still runs; an id of
        // -1 is ignored by loadTutorial.
        if (intent.hasExtra("TUTORIAL_ID")) {
            loadTutorial(intent.getIntExtra("TUTORIAL_ID", -1))
        }else{
            finish()
        }

        mBinding.close.setTopMargin(AppUtil.getStatusBarHeight(this) + dpToPxInt(24))
        // the gender is cached after the first read from preferences
        if (CommonUtil.gender == 0) {
            CommonUtil.gender = SpUtils.getInt("GENDER", 0)
        }
        // Gender 1 selects the male artwork; every other value, including the unread default 0,
        // uses the default one.
        mBinding.topIv.loadImage(if (CommonUtil.gender == 1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg)
        if (CommonUtil.gender == 0) {
            CommonUtil.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSave.setBackgroundResource(if (CommonUtil.gender == 1) R.drawable.bg_but_over_man else R.drawable.bg_but_over_woman)

        // consume clicks on the mask
        mBinding.clTutorialVipMasking.setOnClickListener { }
        refreshVipMask()

        // Type 2 hides article navigation, so preId and nextId are never followed there.
        if(tutorialUiType == 2)
        {
            mBinding.previousTv.hideView()
            mBinding.nextTv.hideView()
        }

        with(mBinding.tvMemberTip)
        {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT

            // The number is formatted into the tip text and then passed as the only highlighted
            // part, coloured by gender.
            val matchNum = AppUtil.getNumberText(1, "TUTORIAL_TIP_NUMBER")
            val matchSingTime = getString(R.string.opened_members_view_articles)
                .format(matchNum)
            if (CommonUtil.gender == 0) {
                CommonUtil.gender = SpUtils.getInt("GENDER", 0)
            }
            setText(
                CommonUtil.buildHighlightText(
                    matchSingTime,
                    ContextCompat.getColor(
                        this@TutorialInfoAc,
                        if (CommonUtil.gender == 1) R.color.color_deep_red else R.color.color_normal_text
                    ),
                    arrayListOf(Pair(matchNum, null)),
                    false,
                    18.dpToPx()
                )
            )
        }

        mBinding.tvSave.setOnClick {
            AnalyticsUtil.trackEvent("love_jiaocheng_article_ktvip_click")
            CouponUtil.pendingType = 1
            // createIntent returns null while the passon switch is on; then no result callback is
        // registered.
            VipPackageActivity2.VipLauncher.createIntent(this, -1)?.also {
                registerResult(this, it) { _, _ ->
                    CouponUtil.checkCouponStatus(this, 38)
                }
            }
        }

        mBinding.close.setOnClick {
            onBackPressed()
        }

        mBinding.webView.webViewClient = TutorialWebViewClient()

        val settings = mBinding.webView.settings
        // JavaScript and DOM storage serve the article HTML; file access is needed because the
        // article is loaded from a file URI, while cross access from file URLs stays off.
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true

        // Does nothing when no article is loaded or preId is null; the button is also disabled in
        // that case.
        mBinding.previousTv.setOnClick {
            tutorialInfo?.let { info->
                info.preId?.let { preId ->
                    loadTutorial(preId)
                }
            }
        }

        mBinding.nextTv.setOnClick {
            tutorialInfo?.let { info->
                info.nextId?.let { nextId ->
                    loadTutorial(nextId)
                }
            }
        }

        // A VIP change (purchase, login, logout, refresh) can hide or show the mask without
        // reopening the page.
        App.appViewModel.userInfoChange.observe(this) {
            refreshVipMask()
        }
    }

    /**
     * Requests the article, fills title and heat, and for type 1 or 2 renders the content; -1 is
     * the missing-id value from initView and is skipped.
     */
    fun loadTutorial(id:Int) {

        if(id == -1) {
            return
        }

        // Example: loading A then quickly B gives tokens 1 and 2; when A's result arrives with
        // token 1 while loadToken is 2, it is dropped.
        val token = ++loadToken
        viewModel.queryTutorialInfo(tutorialUiType, id).withFlowContext().collectMainVmActivity(this) { info ->
            if (token != loadToken) return@collectMainVmActivity
            if (null != info) {
                tutorialInfo = info
                mBinding.heatTv.text = (info.heat ?: 0).toString()
                mBinding.titleTv.text = info.title ?: ""
                if (info.type == 1 || info.type == 2) {
                    // write the article html to a local file and show it in the WebView
                    launchIoInActivity {
                        // Every load uses the same show.html path, so each accepted article
                        // overwrites the previous file.
                        val file = File(AppConst.filesPath + File.separator + "html" + File.separator + "show.html")
                        runOnDefault {
                            // CRLF pairs are stripped, and null content writes an empty file.
                            val data = info.content?.replace("\r\n", "")?:""
                            // The lock serialises writes to the shared file, and the token check
                            // inside it skips writes from requests that were superseded.
                            synchronized(this@TutorialInfoAc) {
                                if (token == loadToken) {
                                    if (!file.exists()) {
                                        file.createFile()
                                    }
                                    val byteArray = data.toByteArray()
                                    file.outputStream().use {
                                        it.write(byteArray)
                                    }
                                }
                            }
                        }
                        // The token is checked again after the write, so a newer load that started
                        // meanwhile is not overwritten on screen.
                        if (token == loadToken) mBinding.webView.loadUrl(Uri.fromFile(file).toString())
                    }
                }

                // Navigation buttons follow whether neighbour ids exist.
                mBinding.previousTv.isEnabled = (info.preId != null)
                mBinding.nextTv.isEnabled = (info.nextId != null)

            } else {
                // A null result only shows a toast; the previously shown article and buttons stay
                // as they were.
                Toast.makeText(applicationContext, R.string.video_expire, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun refreshVipMask(){
        // The mask is shown unless the switch is on or vipStatus is 1. A null currentUser therefore
        // shows it.
        mBinding.clTutorialVipMasking.setViewVisible(if (SpUtils.getBoolean("love_passon_switch") || UserDataController.currentUser?.vipStatus == 1) false else true)
    }

    override fun onResume() {
        super.onResume()

        // Both events fire on every resume, not only the first display.
        AnalyticsUtil.trackEvent("love_jiaocheng_article_show")
        // A null currentUser also counts as non-VIP for this event.
        if(UserDataController.currentUser?.vipStatus != 1) {
            AnalyticsUtil.trackEvent("love_jiaocheng_article_novip_show")
        }
    }

    /**
     * Keeps http and https links inside this WebView by loading them itself and returning true;
     * other schemes fall to the default handling.
     */
    class TutorialWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the text "null", which matches neither prefix.
            val s = request?.url.toString()
            if (s.startsWith("http://") || s.startsWith("https://")) {
                view?.loadUrl(s)
                return true
            }

            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Only delegates to the default handling; errors are not shown to the user.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }
    }
}
