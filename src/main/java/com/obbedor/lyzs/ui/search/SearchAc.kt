/*
 * A search screen that lists hot terms from the view model's flow and saved history read from
 * SpUtils under "SPEECH_SEARCH_LIST". The history list is re-read whenever
 * AppLiveData.searchHistoryChange fires. Text from the search box, the editor action or an intent
 * extra is held in pendingSearch before searchHelper.toVip() is called. When the helper calls its
 * listener, position 0 opens the VIP package page and any other position opens SearchSpeechAc with
 * that text. The trial hint is redrawn whenever the trial count or the user info changes.
 */
package com.obbedor.lyzs.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.launchInActivity
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.ext.toggleSoftInput
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.App
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.ActivitySearchBinding
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.SceneUtil
import com.obbedor.lyzs.util.UiUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers

class SearchAc :
    BaseVMBActivity<SearchVM, ActivitySearchBinding>(
        R.layout.activity_search,
    ) {
    /**
     * Both adapters are lazy, so a setList call arriving from a coroutine or the hot-term flow
     * always reaches the same instance that initView attaches to the RecyclerView.
     */
    private val hotAdapter by lazy {
        SearchTxtAdapter().apply {
            setOnItemClickListener(SearchClickListener(0, this@SearchAc, this))
        }
    }
    private val historyAdapter by lazy {
        SearchTxtAdapter().apply {
            setOnItemClickListener(SearchTxtItemClickListener(this@SearchAc, this))
        }
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The margin is the status bar height plus 24 dp converted to pixels. For example, a 72 px
        // status bar plus 24 dp that converts to 72 px gives a 144 px top margin.
        mBinding.close.setTopMargin(AppUtil.getStatusBarHeight(this) + SEARCH_TOP_MARGIN_DP.dpToPxInt())
        UiUtil.setGenderBackground(mBinding.topIv)
        // The chat layout is visible only when the stored "love_aichat_switch" flag reads true.
        mBinding.clAiLay.isVisible = SpUtils.getBoolean("love_aichat_switch")
        UiUtil.showTryoutHint(mBinding.tryoutNumTv, mBinding.tryoutLay)
        mBinding.unlockVipTv.setOnClick {
            VipPackageActivity2.start2(this, -1)
        }
        updateSearchHistory()
        // 初始化 流式布局
        mBinding.hotRv.layoutManager = UiUtil.createFlexboxManager(this)
        mBinding.hotRv.adapter = hotAdapter
        mBinding.historyRv.layoutManager = UiUtil.createFlexboxManager(this)
        mBinding.historyRv.adapter = historyAdapter

        mBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable gives a null string, which isNullOrEmpty treats as empty, so the
                // clear icon is hidden.
                if (!s?.toString().isNullOrEmpty()) {
                    mBinding.cleanTxtIv.showView()
                } else {
                    mBinding.cleanTxtIv.makeInvisible()
                }
            }
        })
        mBinding.searchEt.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        mBinding.cleanTxtIv.setOnClick {
            mBinding.searchEt.setText("")
        }
        mBinding.searchIv.setOnClick {
            submitSearch()
        }
        mBinding.close.setOnClick {
            onBackPressed()
        }
        // An empty list is written, then the change is posted. postValue is used because this
        // block runs on Dispatchers.IO. The observer below re-reads the list and hides the history
        // section.
        mBinding.historyClean.setOnClick {
            launchInActivity({
                SpUtils.putObject(mutableListOf<String>(), "SPEECH_SEARCH_LIST")
                // 全局刷新 历史词列表
                AppLiveData.searchHistoryChange.postValue(true)
            }, Dispatchers.IO)
        }
        mBinding.sceneSelector.bindText = mBinding.sceneText
        val listSceneData = SceneUtil.getScenes()
        mBinding.sceneSelector.setList(listSceneData)
        // Choosing a scene only records an analytics event, and only when AnalyticsUtil.mContext
        // is set.
        mBinding.sceneSelector.selectSceneAction = {
            if (AnalyticsUtil.mContext != null) {
                logError("love_search_aichat_switch_Type", "EVENT_ID")
                MobclickAgent.onEvent(AnalyticsUtil.mContext!!, "love_search_aichat_switch_Type")
            }
        }

        // 显示输入法
        mBinding.searchEt.postDelayed({
            // The keyboard is requested 500 ms after setup rather than immediately.
            mBinding.searchEt.toggleSoftInput(true)
        }, 500L)

        AppLiveData.searchHistoryChange.observe(this) {
            updateSearchHistory()
        }
        AppLiveData.tryoutNumChange.observe(this) {
            UiUtil.showTryoutHint(mBinding.tryoutNumTv, mBinding.tryoutLay)
        }
        App.appViewModel.userInfoChange.observe(this) {
            UiUtil.showTryoutHint(mBinding.tryoutNumTv, mBinding.tryoutLay)
        }

        // The hot section stays hidden until the flow emits a non-empty list. An empty emission
        // hides it again.
        showHotSearch(null)
        viewModel.getHeatTerm().withFlowContext().collectMainVmActivity(this) { list ->
            showHotSearch(list)
        }
        // 如果intent传过来有搜索文字，进行搜索
        if (intent.hasExtra(SEARCH_TXT)) {
            mBinding.searchEt.setText(intent.getStringExtra(SEARCH_TXT) ?: "")
            submitSearch()
        }
    }

    private fun updateSearchHistory() {
        launchIoInActivity {
            // The stored object is cast without a check to a list of strings. Both null and empty
            // become a fresh empty list, so the code below only has to test isEmpty.
            val list = runOnDefault {
                val objList =
                    SpUtils.getObject(
                        MutableList::class.java,
                        "SPEECH_SEARCH_LIST",
                    ) as MutableList<String>?
                if (objList.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    objList
                }
            }
            // When the list is empty, the three views are hidden but historyAdapter keeps its
            // previous items.
            if (list.isEmpty()) {
                mBinding.searchHistory.hideView()
                mBinding.historyClean.hideView()
                mBinding.historyRv.hideView()
            } else {
                mBinding.searchHistory.showView()
                mBinding.historyClean.showView()
                mBinding.historyRv.showView()
                historyAdapter.setList(list)
            }
        }
    }

    private val searchHelper: SearchExcitationAD by lazy {
        SearchExcitationAD(this).apply {
            // The listener is set once, when the helper is first created.
            listener = { position ->
                if (pendingSearch.isNotEmpty()) {
                    if (position == 0) {
                        VipPackageActivity2.start2(this@SearchAc, -1)
                    } else {
                        SearchSpeechAc.start(this@SearchAc, position, pendingSearch)
                    }
                    pendingSearch = ""
                }
            }
        }
    }
    /**
     * This field is shared between applySearchText, which fills it, and the helper's listener,
     * which reads and clears it.
     */
    var pendingSearch = ""

    /**
     * No navigation happens here. Routing waits until the helper calls its listener with a
     * position.
     */
    fun applySearchText(text: String) {
        pendingSearch = text
        searchHelper.toVip()
    }

    fun submitSearch() {
        val text = mBinding.searchEt.text.toString()
        // Only a truly empty string is rejected. A lone space, for example, is not empty and is
        // passed on as a search.
        if (text.isEmpty()) {
            logError("搜索内容为空", null)
        } else {
            // The box is cleared and the keyboard hidden before the text is handed on, so the text
            // does not stay in the field.
            mBinding.searchEt.setText("")
            mBinding.searchEt.toggleSoftInput(false)
            applySearchText(text)
        }
    }

    private fun showHotSearch(list: List<String>?) {
        if (list.isNullOrEmpty()) {
            mBinding.hotSearch.hideView()
            mBinding.hotRv.hideView()
        } else {
            mBinding.hotSearch.showView()
            mBinding.hotRv.showView()
            hotAdapter.setList(list)
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden each time the screen pauses, which balances the delayed show in
        // initView.
        mBinding.searchEt.toggleSoftInput(false)
    }

    override fun onResume() {
        super.onResume()
        // The show event is sent on every resume, not just on first creation.
        if (AnalyticsUtil.mContext != null) {
            logError("love_search_show", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext!!, "love_search_show")
        }
    }

    companion object Launcher {
        private const val SEARCH_TXT = "SEARCH_TXT"
        private const val SEARCH_TOP_MARGIN_DP = 24

        /**
         * A null text adds no extra, so the new screen opens without searching.
         */
        fun start(
            context: Context,
            text: String?,
        ) {
            context.startActivity(
                Intent(context, SearchAc::class.java).apply {
                    text?.let {
                        putExtra(SEARCH_TXT, it)
                    }
                },
            )
        }
    }
}
