/*
 * Shows a title bar and a WebView loading a URL passed as an intent extra; WebLauncher builds that
 * intent from titles and BrowserLinks URLs. initView reads the extras, registers a connectivity
 * receiver, configures the WebView and starts the load. When a load error happens with no network,
 * isNoNetWork is set, and the receiver reloads the page once connectivity returns and then clears
 * the flag. A loading dialog tracks progress only until the first time it reaches 100.
 */
package com.seldeno.lib_browser

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseBindingActivity
import com.seldeno.lib_browser.databinding.ActivityWebBinding

import app.util.LogUtil

import dialog.LoadingDialog

@SuppressLint("SetJavaScriptEnabled")
internal class WebActivity : BaseBindingActivity<ActivityWebBinding>(R.layout.activity_web) {

    object WebLauncher {
        fun start(context:Context,title:String?, url:String){
            LogUtil.logInfo("title=$title")
            LogUtil.logInfo("url=$url")
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }

        /**
         * Each helper pairs a string-resource title with a URL from
         * UrlCallbackHolder.urlCallbackDelegate, so that delegate must be set before any helper is
         * called.
         */
        fun startUserAgreement(context: Context) {
            start(context, context.getString(R.string.user_agreement_title),
                UrlCallbackHolder.urlCallbackDelegate.getUserAgreementUrl())
        }

        fun startPrivacyPolicy(context: Context){
            start(context, context.getString(R.string.privacy_policy_title),
                UrlCallbackHolder.urlCallbackDelegate.getPrivacyPolicyUrl())
        }

        fun startMemberService(context: Context){
            start(context, context.getString(R.string.member_service),
                UrlCallbackHolder.urlCallbackDelegate.getMemberServiceUrl())
        }

        fun startAutoRenewal(context: Context){
            start(context, context.getString(R.string.auto_renewal_txt2),
                UrlCallbackHolder.urlCallbackDelegate.getAutoRenewalText())
        }

        fun startSdkInfo(context: Context) {
            start(context, context.getString(R.string.sdk_information_title),
                UrlCallbackHolder.urlCallbackDelegate.getSdkInformationUrl())
        }
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_URL = "KEY_URL"
        private val TAG: String = WebActivity::class.java.name
    }

    /**
     * Set only in onReceivedError when no network is available, and cleared after the receiver
     * reloads. Connectivity broadcasts therefore trigger a reload only after such a failure.
     */
    private var isNoNetWork = false
    private var netChangeReceiver: NetChangeReceiver? = null


    /**
     * An inner class, so it can reach mBinding and the isNoNetWork flag of the activity.
     */
    inner class NetChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                LogUtil.logDebug(TAG,"onReceive isNoNetWork=$isNoNetWork")
                //获取联网状态的NetworkInfo对象
                val networkInfo =
                    (context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .activeNetworkInfo
                //判断当前网络是否已经连接
                val success = networkInfo != null && networkInfo.isAvailable
                // Reloads only when the network is back and a prior error happened while offline;
                // otherwise the broadcast is ignored.
                if (success && isNoNetWork) {
                    mBinding.webView.reload()
                    isNoNetWork = false
                }
            }
        }
    }

    /**
     * Created on the first progress update that needs it.
     */
    private val loadDialog by lazy { LoadingDialog(this) }
    /**
     * Once progress hits 100 this becomes false and is never reset after initView. Later reloads
     * and navigations therefore show no dialog.
     */
    private var loading = true

    private var title = ""
    private var url = ""

    override fun initView(bundle:Bundle?){
        // Missing extras become empty strings.
        title = intent.getStringExtra(KEY_TITLE)?:""
        url = intent.getStringExtra(KEY_URL)?:""


        //注册广播
        netChangeReceiver = NetChangeReceiver()
        val filter =  IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered here and unregistered in onDestroy.
        registerReceiver(netChangeReceiver, filter)

        val titleBinding = mBinding.titleLayout.binding
        titleBinding.titleText.visibility = View.VISIBLE
        titleBinding.titleText.text = title
        titleBinding.menuIcon.visibility = View.GONE
        mBinding.titleLayout.binding.titleText.paint.isFakeBoldText = true

        // A single listener that acts only for the back button and finishes the activity.
        val delegate = View.OnClickListener {
            if (it == mBinding.titleLayout.binding.backButton) {
                finish()
            }
        }

        mBinding.titleLayout.binding.backButton.setOnClickListener(delegate)

        val webSettings = mBinding.webView.settings
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        mBinding.webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Skips the flag and the toast while the activity is closing.
                if (isFinishing) {
                    return
                }
                val connectivityManager = BaseApp.properties.appContext.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // The no-network flag is set only when there is no active available network. The
                // toast below shows for every error.
                if (!(networkInfo != null && networkInfo.isAvailable)) {
                    isNoNetWork = true
                }
                Toast.makeText(
                    applicationContext,
                    com.seldeno.lib_base.R.string.network_error,
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?

                ): Boolean {
                // A null request yields the string "null", which falls through to the default
                // handling. Only http and https links are loaded inside this WebView; other
                // schemes go to super.
                request?.url.toString().let {
                    if (it.startsWith("http://") || it.startsWith(
                            "https://")) {
                        view?.loadUrl(it)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
                if (loading) {
                    with(loadDialog) {
                        // At 100 the dialog closes for good. Below 100 it is shown only if it is
                        // not already showing, so repeated updates do not reopen it.
                        if (newProgress == 100) {
                            loading = false
                            dismiss()
                        } else {
                            if (!isShowing) {
                                show()
                                setMessage(getString(R.string.content_loading))
                            }
                        }
                    }
                }
            }
        }

        loading = true
        mBinding.webView.loadUrl(url)

    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered. The exception is
        // swallowed so destruction continues.
        try {
            unregisterReceiver(netChangeReceiver)
        } catch (e: Exception) {

        }
    }
}
