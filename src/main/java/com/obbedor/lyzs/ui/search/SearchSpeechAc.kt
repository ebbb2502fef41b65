/*
 * Shows a search screen for speech lines, launched through Launcher.start with a search text and
 * an unlock type. initView wires the views, then fills the search box from the intent and calls
 * toSearch. toSearch clears the list and calls viewModel.resetSearch, then observeTopicSearch to
 * load the results, and searchAi when the AI header is shown. Both result paths are collected on
 * the main thread and update the shared resultAdapter. Its header and footer decide whether AI
 * requests run and whether a no-data footer is shown. The search button goes through searchHelper,
 * whose listener picks the unlock type before toSearch runs.
 */
package com.obbedor.lyzs.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.ext.toggleSoftInput
import com.seldeno.lib_base.ext.withFlowCatch
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obbedor.lyzs.App
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.ActivitySearchSpeechBinding
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.SearchHistory
import com.obbedor.lyzs.util.UiUtil
import kotlinx.coroutines.Job
import userinfo.ApkFileReader

/**
 * 台词搜索
 */
class SearchSpeechAc :
    BaseVMBActivity<SearchSpeechVM, ActivitySearchSpeechBinding>(R.layout.activity_search_speech) {

    companion object Launcher {

        /**
         * Logs and returns without starting anything when searchTxt is empty, so the screen always
         * opens with a non-empty search text extra.
         */
        fun start(context: Context, unlockTy: Int, searchTxt: String) {
            if (searchTxt.isEmpty()) {
                logError("搜索内容不能为空", null)
                return
            }

            context.startActivity(
                Intent(context, SearchSpeechAc::class.java)
                    .apply {
                        putExtra(SEARCH_TXT, searchTxt)
                        putExtra(UNLOCK_TYPE, unlockTy)
                    }
            )
        }

        /**
         * These keys are written by start and read back in initView, so both sides must use the
         * same constants.
         */
        private const val UNLOCK_TYPE = "UNLOCK_TYPE"
        private const val SEARCH_TXT = "SEARCH_TXT"
    }

    /**
     * AI语句请求任务
     */
    private var searchJob: Job? = null


    /**
     * 搜索类型
     */
    private var unlockType = 0

    /**
     * Adapter
     */
    private val resultAdapter by lazy {
        SpeechResultAdapter().also {
            it.setOnItemClickListener(SearchClickListener(1, it, this))
        }
    }

    /**
     * 无数据
     */
    private val noDataView by lazy {
        // Used as the footer when mode 1 runs out of pages. It is inflated once and reused for
        // later searches.
        LayoutInflater.from(this).inflate(R.layout.item_no_more_data, null)
    }

    /**
     * Ai语句 Head View
     */
    private val aiHeadView by lazy {
        SceneResultView(this@SearchSpeechAc).also {
            // Switching the AI scene reruns the AI request only for VIP users. Other users are
            // sent to the VIP page, and no request is made.
            it.setSelectSceneAction { newScene ->
                //使用，统计
                AnalyticsUtil.trackEvent("love_search_aichat_switch_Type")

                if (ApkFileReader.isVip()) {
                    searchAi(newScene)
                } else {
                    VipPackageActivity2.VipLauncher.start2(this, -1)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An unlock type of 0 means the intent lacked UNLOCK_TYPE or carried 0. The screen closes,
        // because toSearch refuses to run with that value.
        unlockType = intent.getIntExtra(UNLOCK_TYPE, 0)
        if (unlockType == 0) {
            logError("话术搜索解锁类型错误", null)
            finish()
            return
        }

        logError(unlockType, "unlockType")

        // Pushes the close button below the status bar. For example, a 72 px status bar at density
        // 3 gives 72 + 72 = 144 px.
        mBinding.close.setTopMargin(AppUtil.getStatusBarHeight(this) + DimensionUtil.dpToPxInt(24))
        UiUtil.setGenderBackground(mBinding.topIv)                         //设置性别相关背景图
        mBinding.recyclerView.adapter = resultAdapter
        /*-----------------------------Ai语句的HeadView，根据开关选择添加-----------------------------*/
        if (SpUtils.getBoolean("love_aichat_switch")) {
            // The AI header is added only while this stored switch is on. Every later
            // hasHeaderLayout check depends on it, so with the switch off no AI request is ever
            // made.
            resultAdapter.addHeaderView(aiHeadView)
        }

        UiUtil.showTryoutHint(mBinding.tryoutNumTv, mBinding.tryoutLay) //试用提示
        mBinding.unlockVipTv.setOnClick {
            VipPackageActivity2.VipLauncher.start2(this, -1)
        }

        mBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null or empty text hides the clear icon. Any other text shows it.
                val show = !s?.toString().isNullOrEmpty()
                if (show) {
                    mBinding.cleanTxtIv.showView()
                } else {
                    mBinding.cleanTxtIv.makeInvisible()
                }
            }
        })
        mBinding.searchEt.setOnEditorActionListener(SearchEditorActionListener(this, 1))

        mBinding.cleanTxtIv.setOnClick {
            mBinding.searchEt.setText("")
        }
        mBinding.searchIv.setOnClick {
            // The button does not search directly. searchHelper's listener either opens the VIP
            // page for 0 or stores the returned type in unlockType and calls toSearch.
            searchHelper.toVip()
        }
        mBinding.close.setOnClick { onBackPressed() }

        // Load-more fetches the next page of the current search.
        mBinding.refreshLayout.setOnLoadMoreListener { observeTopicSearch() }
        // Keeps the trial-count hint current whenever the shared tryout count changes.
        AppLiveData.tryoutNumChange.observe(this) {
            UiUtil.showTryoutHint(mBinding.tryoutNumTv, mBinding.tryoutLay) //试用提示
        }
        App.appViewModel.userInfoChange.observe(this) {
            UiUtil.showTryoutHint(mBinding.tryoutNumTv, mBinding.tryoutLay) //试用提示

            // A user / VIP change reruns the search only in search mode 2, and only if the pass-on
            // switch is set or the user's vipStatus is 1.
            if (SpUtils.getBoolean("love_passon_switch") || UserDataController.currentUser?.vipStatus == 1) {
                if (viewModel.searchMode == 2) {
                    toSearch()
                }
            }
        }

        if (intent.hasExtra(SEARCH_TXT)) {
            // A null extra becomes an empty string, which toSearch rejects with only a log.
            mBinding.searchEt.setText(intent.getStringExtra(SEARCH_TXT) ?: "")
            toSearch()
        }
    }

    /**
     * 获取 数据请求结果，根据最后一个有关的请求的结果刷新界面
     */
    private fun observeTopicSearch() {
        // finishLoadMore runs for every emission, including null, so the load-more spinner stops
        // even when nothing is added.
        viewModel.topicSearch().withFlowCatch().collectMainVmActivity(this) { res ->
            mBinding.refreshLayout.finishLoadMore()

            if (res != null) {
                // Result analytics fire only for the first page, once per search. Mode 3 records
                // only the general event.
                if (viewModel.page == 1) {
                    if (res.first.isNullOrEmpty()) {
                        AnalyticsUtil.trackEvent("love_search_succ_noresults")
                        when (viewModel.searchMode) {
                            1 -> AnalyticsUtil.trackEvent("love_search_succ_noresults_vip")
                            2 -> AnalyticsUtil.trackEvent("love_search_succ_noresults_try")
                        }
                    } else {
                        AnalyticsUtil.trackEvent("love_search_succ_withresults")
                        when (viewModel.searchMode) {
                            1 -> AnalyticsUtil.trackEvent("love_search_succ_withresults_vip")
                            2 -> AnalyticsUtil.trackEvent("love_search_succ_withresults_try")
                        }
                    }
                }
                mBinding.resultLay.showView()
                mBinding.noMoreLay.hideView()
                // Appends rather than replaces, so each load-more page adds to the list that
                // toSearch cleared.
                resultAdapter.addData(res.first)
                when (viewModel.searchMode) {
                    1 -> {
                        if (!res.second) {//最后一页，关闭loadMore
                            mBinding.refreshLayout.setEnableLoadMore(false)
                            //搜索结果为空处理
                            if (!resultAdapter.hasFooterLayout()) {
                                // The hasFooterLayout check keeps repeated last-page results from
                                // stacking duplicate no-data footers.
                                resultAdapter.addFooterView(noDataView)
                            }
                        }
                    }

                    // Modes 2 and 3 take this branch whatever res.second holds, unlike mode 1: the
                    // view model fetches only page 1 for them, so load-more stays off.
                    2, 3 -> {
                        // Removing footers here means the no-data footer only ever appears in mode
                        // 1.
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        resultAdapter.removeAllFooterView()
                    }
                }
            }
        }
    }

    /**
     * 搜索
     */
    private fun toSearch() {
        val searchTxt = mBinding.searchEt.text.toString()
        if (searchTxt.isEmpty()) {
            logError("搜索内容为空", null)
            return
        }
        // Guards against running with the invalid type 0, which initView also rejects.
        if (unlockType == 0) {
            return
        }

        mBinding.searchEt.toggleSoftInput(false) //收起软键盘

        //新的搜索，重新打开loadMore
        mBinding.refreshLayout.setEnableLoadMore(true)
        // Resets the state the previous search may have left behind: a disabled load-more, the
        // no-data footer and the old rows.
        resultAdapter.removeAllFooterView()

        logError(searchTxt, "searchTxt")
        resultAdapter.setList(null)
        launchIoInActivity {
            //添加记录
            runOnDefault {
                // Recording history and refreshing user data come first in the coroutine, ahead of
                // the view model reset.
                SearchHistory.addSearchHistory(searchTxt)
                UserDataController.refreshUserData()
            }

            // searchAi reads viewModel.keyword, so the reset with the new text has to happen
            // before the AI request below.
            viewModel.resetSearch(unlockType, searchTxt)

            /* ---------------- Ai语句 ---------------- */
            if (resultAdapter.hasHeaderLayout()) {
                // The current scene of the header is reused, so a new keyword is asked with
                // whatever scene the user last picked.
                searchAi(aiHeadView.getSelectScene())
            }
            /* ---------------- 台词数据 ---------------- */
            observeTopicSearch()
        }

        /* ---------------- 统计事件 ---------------- */
        AnalyticsUtil.trackEvent("love_search_start")
        // A gender of 0 falls back to the stored GENDER value, which also defaults to 0.
        if (ApkFileReader.gender == 0) { //防止获取不到性别
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        // Only 1 counts as male. If the gender is still 0 after the fallback, the female event is
        // sent.
        val genderEvent = if (ApkFileReader.gender == 1)
            "love_search_start_male" else "love_search_start_female"
        AnalyticsUtil.trackEvent(genderEvent)

        // These events follow the unlock type given at launch or by searchHelper, not
        // viewModel.searchMode.
        when (unlockType) {
            1 -> AnalyticsUtil.trackEvent("love_search_start_vip")
            2 -> AnalyticsUtil.trackEvent("love_search_start_try")
            3 -> AnalyticsUtil.trackEvent("love_search_start_jlad")
        }
    }

    /* ***************************************可复用AI语句***************************************** */

    /**
     * 请求AI消息
     */
    private fun searchAi(scene: String?) {
        // A null or empty scene skips the request entirely.
        if (scene.isNullOrEmpty()) return
        // Cancelling the earlier job stops its collection, so an older answer cannot overwrite the
        // header after a newer request starts.
        searchJob.cancelJob()
        searchJob = launchIoInActivity {
            AnalyticsUtil.trackEvent("love_search_aichat_request")

            //显示loading
            if (resultAdapter.hasHeaderLayout()) {
                aiHeadView.showCopyLoading()
            }
            UserDataController.refreshUserData()
            // Uses the keyword from the last resetSearch rather than the current text in the
            // search box.
            viewModel.searchAi(text = viewModel.keyword, personality = scene)
                .collectMainVmActivity(this@SearchSpeechAc) {
                    if (resultAdapter.hasHeaderLayout()) {
                        aiHeadView.hideCopyLoading()

                        // First is a result code: 0 shows the returned text, 1 shows the no-result
                        // message, 2 shows the violation message. Any other code only hides the
                        // loading state.
                        when (it.first) {
                            0 -> {
                                AnalyticsUtil.trackEvent("love_search_aichat_withresults")
                                aiHeadView.setText(it.second)
                            }

                            1 -> {
                                AnalyticsUtil.trackEvent("love_search_aichat_request_noresults")
                                aiHeadView.setText(R.string.no_result_text)
                            }

                            2 -> {
                                AnalyticsUtil.trackEvent("love_search_aichat_sensitive_words")
                                aiHeadView.setText(R.string.suspected_violation)
                            }
                        }
                    }
                }
        }
    }

    override fun onPause() {
        super.onPause()

        // The keyboard is hidden on every pause, not only when a search starts.
        mBinding.searchEt.toggleSoftInput(false) //收起软键盘
    }

    override fun isStatusBarDarkFont(): Boolean = true

    /**
     * 搜索帮助类
     */
    val searchHelper by lazy {
        SearchExcitationAD(this).apply {
            // A value of 0 opens the VIP page and leaves unlockType unchanged. Any other value
            // becomes the new unlockType before toSearch runs, so the analytics and resetSearch
            // use it.
            listener = {
                when (it) {
                    0 -> VipPackageActivity2.VipLauncher.start2(this@SearchSpeechAc, -1)
                    else -> {
                        unlockType = it
                        toSearch()
                    }
                }
            }
        }
    }
}
