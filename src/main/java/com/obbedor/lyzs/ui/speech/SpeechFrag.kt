/*
 * Builds the home speech screen. initData wires the adapters, click handlers, refresh listeners
 * and LiveData observers, and applies gender-based colours. It then calls requestApi, which loads
 * four sections in parallel and shows or hides each one, and checkFullScreenAD. pendingAdCheck is
 * shared by initData, onVisibleChanged and checkFullScreenAD, so the ad config is collected once
 * per init. The floating-window state lives in the SpUtils key key_open_float_permission, which
 * the switch click handler writes and onResume reads.
 */
package com.obbedor.lyzs.ui.speech

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.seldeno.lib_base.base.BaseVMBFragment
import com.seldeno.lib_base.ext.collectMainVmFragment
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.launchInFragment
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.registerResult
import com.seldeno.lib_base.ext.runOnIo
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.setViewVisible
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.App
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.FragmentSpeechBinding
import com.obbedor.lyzs.ui.InputMethod.InputMethodGuideDia
import com.obbedor.lyzs.ui.InputMethod.SetInputMethodAc
import com.obbedor.lyzs.ui.clipboard.ClipboardChecker
import com.obbedor.lyzs.ui.discount.CouponUtil
import com.obbedor.lyzs.ui.emoticon.EmoticonListAc
import com.obbedor.lyzs.ui.help.HelpActivity
import com.obbedor.lyzs.ui.levitate.LevitateWindowHelper
import com.obbedor.lyzs.ui.memorialDay.MemorialDayAc
import com.obbedor.lyzs.ui.portrait.HeadPortraitAc
import com.obbedor.lyzs.ui.search.SearchAc
import com.obbedor.lyzs.ui.tutorial.TutorialAdapter
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.FloatPermissionHelper
import com.obbedor.lyzs.util.UiUtil
import com.umeng.analytics.MobclickAgent
import ad.loader.InsertAdLoader
import common.gender
import common.getTryoutNum
import common.hightLightString
import common.judgeSearchTryAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 友盟埋点，统计上下文未初始化时不上报
 */
private fun onUmengEvent(eventId: String) {
    // Reading mContext before it has been assigned throws UninitializedPropertyAccessException.
    // Catching it turns that case into null, so the event is skipped instead of crashing.
    val context = try {
        AnalyticsUtil.mContext
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    if (context != null) {
        logError(eventId, "EVENT_ID")
        MobclickAgent.onEvent(context, eventId)
    }
}

/**
 * null、空列表、空 Map 均视为空
 */
private fun isEmptyValue(value: Any?): Boolean = when (value) {
    // Any other type falls to else and counts as non-empty. The emoticon and tutorial results in
    // requestApi have first/second components, so for them only null is empty, even when their
    // list is empty.
    null -> true
    is List<*> -> value.isEmpty()
    is Map<*, *> -> value.isEmpty()
    else -> false
}

class SpeechFrag : BaseVMBFragment<SpeechVM, FragmentSpeechBinding>(R.layout.fragment_speech) {

    /**
     * Set on every initData and cleared by the first checkFullScreenAD, so the ad config is
     * fetched once per init even though each visibility change calls the check again.
     */
    private var pendingAdCheck = false

    /**
     * Holds the second component of the emoticon result and is sent as the "firstId" extra to
     * EmoticonListAc. It stays 0 until a non-null emoticon result arrives.
     */
    private var firstEmoticonId = 0

    companion object {

        /**
         * The guide dialog and the clipboard check are exclusive. The dialog shows only when
         * love_input_guide_page_switch is on and the stored guide version is not 1. A never-stored
         * version reads as Integer.MIN_VALUE, so it also shows the dialog. Every other case falls
         * through to the clipboard check, which needs an AppCompatActivity host.
         */
        fun showLoveInputGuide(frag: SpeechFrag) {
            logError("checkShowLoveInputDia", null)
            if (SpUtils.getBoolean("love_input_guide_page_switch")) {
                if (SpUtils.getInt("INPUT_METHOD_GUIDE_VERSION", Integer.MIN_VALUE) != 1) {
                    frag.inputMethodGuideDialog.show()
                    return
                }
            }
            frag.requireActivity().let { activity ->
                if (activity is AppCompatActivity) {
                    ClipboardChecker.checkClipboard(activity)
                }
            }
        }

        /**
         * When love_passon_switch is on, every user is treated as VIP. Otherwise only a user with
         * vipStatus 1 passes, and a null current user fails. A non-VIP gets pendingType 1 and the
         * package screen. If createIntent returns null, nothing is launched and no coupon check is
         * registered.
         */
        internal fun toClassifyInfo(frag: SpeechFrag, code: String) {
            val isVip = run {
                if (!SpUtils.getBoolean("love_passon_switch")) {
                    UserDataController.currentUser?.vipStatus == 1
                } else {
                    true
                }
            }
            if (isVip) {
                val context: Context = frag.requireActivity()
                val intent = Intent(context, SpeechInfoAc::class.java)
                intent.putExtra("CODE", code)
                context.startActivity(intent)
            } else {
                CouponUtil.pendingType = 1
                val intent = VipPackageActivity2.createIntent(frag.requireActivity(), -1)
                if (intent != null) {
                    frag.requireActivity().registerResult(intent) { _, _ ->
                        CouponUtil.checkCouponStatus(frag.requireActivity(), 39)
                    }
                }
            }
        }
    }

    override fun initData() {
        // This is set before checkFullScreenAD runs at the end of this method, so exactly one of
        // that call or a later visibility callback does the check.
        pendingAdCheck = true
        // The top text sits below the status bar: its height plus 21dp.
        mBinding.topTxt.setTopMargin(AppUtil.getStatusBarHeight(requireContext()) + 21.dpToPxInt())
        mBinding.llGuide.setOnClick {
            val context = requireContext()
            context.startActivity(Intent(context, HelpActivity::class.java))
            onUmengEvent("love_home_guidance_click")
        }
        mBinding.clFloatPermission.setOnClick {
            onUmengEvent("love_home_xfc_switch_click")
            val floatPermissionHelper = FloatPermissionHelper()
            // Without permission, the flag is set to true before the user grants anything.
            // onResume shows the window once the permission exists. With permission, a click flips
            // the flag, the switch and the window together.
            if (!FloatPermissionHelper.hasPermission()) {
                floatPermissionHelper.requestPermission()
                SpUtils.putBoolean("key_open_float_permission", true)
            } else {
                if (SpUtils.getBoolean("key_open_float_permission")) {
                    SpUtils.putBoolean("key_open_float_permission", false)
                    mBinding.switchFloat.isChecked = false
                    LevitateWindowHelper.hide()
                } else {
                    SpUtils.putBoolean("key_open_float_permission", true)
                    mBinding.switchFloat.isChecked = true
                    LevitateWindowHelper.show(requireActivity() as AppCompatActivity)
                }
            }
        }
        // LinkMovementMethod lets clickable spans in the tip text receive taps. The transparent
        // highlight colour draws nothing over a tapped span.
        mBinding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvTip.highlightColor = Color.TRANSPARENT
        // adapter
        mBinding.rvClassifyTab.adapter = classifyTabAdapter
        // The classification text list wraps its items with a flexbox layout manager instead of a
        // linear list.
        mBinding.rvClassifyTxt.layoutManager = UiUtil.createFlexboxManager(requireContext())
        mBinding.rvClassifyTxt.adapter = classifyTxtAdapter
        mBinding.rvSpeechTab.adapter = speechTabAdapter
        mBinding.rvTutorial.adapter = tutorialAdapter
        // refresh
        mBinding.srlRefresh.apply {
            setOnRefreshListener(SpeechRefreshListener(this@SpeechFrag))
            setOnLoadMoreListener(SpeechLoadMoreListener(this@SpeechFrag))
        }
        // click
        mBinding.tvTutorialMore.setOnClick {
            // Posts tab index 1 to the shared app view model; the switch is carried out by
            // whatever observes switchTabIndex.
            App.appViewModel.switchTabIndex.postValue(1)
        }
        mBinding.searchLay.setOnClick {
            SearchAc.Launcher.start(requireContext(), null)
            onUmengEvent("love_home_search_click")
        }
        mBinding.speechCard1.setOnClick {
            onUmengEvent("love_home_input_click")
            val context = requireContext()
            context.startActivity(Intent(context, SetInputMethodAc::class.java))
        }
        mBinding.speechCard2.setOnClick {
            val context = requireContext()
            context.startActivity(Intent(context, MemorialDayAc::class.java))
            onUmengEvent("love_home_widgets_click")
        }
        mBinding.illEmoticons.setOnClick {
            onUmengEvent("love_home_emoticons_click")
            val context = requireContext()
            val intent = Intent(context, EmoticonListAc::class.java)
            intent.putExtra("firstId", firstEmoticonId)
            context.startActivity(intent)
        }
        mBinding.illHeadPortrait.setOnClick {
            onUmengEvent("love_home_avatar_click")
            val context = requireContext()
            context.startActivity(Intent(context, HeadPortraitAc::class.java))
        }

        // 按钮控制
        mBinding.tryout.setViewVisible(judgeSearchTryAvailable())
        // One remote switch, love_aichat_switch, controls four views. onResume also checks it
        // before re-showing the floating window.
        val switch = SpUtils.getBoolean("love_aichat_switch")
        mBinding.speechCard1.isVisible = switch
        mBinding.speechCard2.isVisible = switch
        mBinding.ivNewTag.isVisible = switch
        mBinding.clFloatPermission.isVisible = switch

        // 试用次数变化
        AppLiveData.tryoutNumChange.observe(this, SpeechDataObserver {
            mBinding.tryout.setViewVisible(judgeSearchTryAvailable())
        })
        App.appViewModel.userInfoChange.observe(this, SpeechChangeObserver {
            mBinding.tryout.setViewVisible(judgeSearchTryAvailable())
        })
        // 获取试用次数
        if (SpUtils.getBoolean("love_search_try_switch") && getTryoutNum() == -1) {
            viewModel.getTryoutCount().withFlowContext().collectMainVmFragment(this, null)
        }

        // 内容切换
        UiUtil.observeGenderChange(requireContext()) {
            // A gender of 0 is refilled from the stored GENDER value, which defaults to 0. Only 1
            // selects the man styling; 0 and every other value take the woman branch.
            if (gender == 0) {
                gender = SpUtils.getInt("GENDER", 0)
            }
            mBinding.topIv.loadImage(
                if (gender == 1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg
            )
            if (gender == 0) {
                gender = SpUtils.getInt("GENDER", 0)
            }
            // 色彩更换
            val color: Int
            if (gender == 1) {
                mBinding.iconGender.setImageResource(R.mipmap.icon_guide_man)
                mBinding.tryout.setBackgroundResource(R.drawable.bg_speech_frag_tryout_man)
                color = ContextCompat.getColor(requireContext(), R.color.man_color)
                mBinding.rvClassifyTxt.setBackgroundResource(R.drawable.bg_child_data_man)
                mBinding.searchLay.setBackgroundResource(R.drawable.bg_speech_frag_search_man_lay)
            } else {
                mBinding.iconGender.setImageResource(R.mipmap.icon_guide_woman)
                mBinding.tryout.setBackgroundResource(R.drawable.bg_speech_frag_tryout_woman)
                color = ContextCompat.getColor(requireContext(), R.color.woman_color)
                mBinding.rvClassifyTxt.setBackgroundResource(R.drawable.bg_child_data_woman)
                mBinding.searchLay.setBackgroundResource(R.drawable.bg_speech_frag_search_woman_lay)
            }
            // 更新文案提示
            val tipNumber = AppUtil.getCountString(2, "SPEECH_TIP_NUMBER")
            val tipText = String.format(getString(R.string.updated_scripts_tip), tipNumber)
            mBinding.tvTip.text = tipText.hightLightString(color, arrayListOf(Pair(tipNumber, null)))
            mBinding.root.setBackgroundColor(color)
            mBinding.illEmoticons.setBlockBackgroundColor(color)
            mBinding.illHeadPortrait.setBlockBackgroundColor(color)
            mBinding.viewBg.setBackgroundColor(color)
            mBinding.vTutorialBlock.setBackgroundColor(color)
            // Rebinds every tab row after the colour change.
            classifyTabAdapter.notifyDataSetChanged()
            // The pull-to-refresh header and load-more footer take the gender colour too.
            mBinding.lmh.updateTintColor()
            mBinding.lmf.updateTintColor()
        }
        // Data loading starts first; the ad check runs after it without waiting for it.
        requestApi()
        checkFullScreenAD()
    }

    /**
     * 并发请求分类、表情包、头像和教程数据
     */
    fun requestApi() {
        // All four requests run at once on IO, so the total wait is roughly the slowest one. They
        // are awaited in order. run4 resets page to 1 and hasMore to true before fetching, so a
        // pull-to-refresh restarts tutorials from the first page.
        launchInFragment {
            val run1 = async(Dispatchers.IO) { viewModel.getTopicCategory() }
            val run2 = async(Dispatchers.IO) { viewModel.getEmojiImage() }
            val run3 = async(Dispatchers.IO) { viewModel.getHeadPortrait() }
            val run4 = async(Dispatchers.IO) {
                viewModel.page = 1
                viewModel.hasMore = true
                viewModel.getTutorial()
            }
            val classifyList = run1.await()
            val emoticons = run2.await()
            val headPortraits = run3.await()
            val tutorials = run4.await()
            // A single toast covers any failed request, but rendering continues. Each null section
            // is hidden by the branches below.
            if (classifyList == null || emoticons == null || headPortraits == null || tutorials == null) {
                Toast.makeText(requireContext().applicationContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
            // Refresh and load-more are finished regardless of the outcome. Load-more is
            // re-enabled here and turned off below when tutorials are missing or exhausted.
            mBinding.srlRefresh.finishRefresh()
            mBinding.srlRefresh.finishLoadMore()
            mBinding.srlRefresh.setEnableLoadMore(true)
            if (!classifyList.isNullOrEmpty()) {
                mBinding.clClassify.showView()
                classifyTabAdapter.setList(classifyList)
                // forceLoadData makes tab 0 reload its children even when it is already the
                // selected tab, for example after a refresh.
                selectClassifyTab(0, true)
            } else {
                mBinding.clClassify.hideView()
            }
            // Because the emoticon result is a first/second value, this only rejects null. A
            // non-null result with an empty list is still shown.
            if (!isEmptyValue(emoticons)) {
                mBinding.illEmoticons.showView()
                mBinding.illEmoticons.setData(emoticons!!.first)
                firstEmoticonId = emoticons.second
            } else {
                mBinding.illEmoticons.hideView()
            }
            if (!headPortraits.isNullOrEmpty()) {
                mBinding.illHeadPortrait.showView()
                mBinding.illHeadPortrait.setData(headPortraits!!)
            } else {
                mBinding.illHeadPortrait.hideView()
            }
            // Tutorials show only when first is a non-empty list. The return skips the hide path
            // below. For example, (10 items, false) shows the list with load-more off, and (10
            // items, true) keeps load-more on. A null second also disables it.
            if (!isEmptyValue(tutorials)) {
                if (!tutorials?.first.isNullOrEmpty()) {
                    if (!tutorials?.first.isNullOrEmpty()) {
                        tutorialAdapter.setList(tutorials?.first!!)
                    }
                    if (!(tutorials?.second == true)) {
                        mBinding.srlRefresh.setEnableLoadMore(false)
                    }
                    mBinding.clTutorialLay.showView()
                    return@launchInFragment
                }
            }
            mBinding.clTutorialLay.hideView()
            mBinding.srlRefresh.setEnableLoadMore(false)
        }
    }

    /**
     * 加载下一页教程
     */
    fun requestTutorial() {
        launchInFragment {
            // page and hasMore are not reset here; this continues from the view-model state that
            // requestApi set. A null result only toasts. An empty list adds nothing. A false
            // second stops further load-more.
            val result = runOnIo { viewModel.getTutorial() }
            mBinding.srlRefresh.finishLoadMore()
            if (!isEmptyValue(result)) {
                if (result != null) {
                    if (!result.first.isNullOrEmpty()) {
                        tutorialAdapter.addData(result.first)
                    }
                    if (!result.second) {
                        mBinding.srlRefresh.setEnableLoadMore(false)
                    }
                }
            } else {
                Toast.makeText(requireContext().applicationContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 每次初始化后只检查一次首页插屏广告，未展示广告时检查输入法引导
     */
    private fun checkFullScreenAD() {
        // The guard clears itself, so repeated visibility changes do nothing until initData sets
        // the flag again.
        if (!pendingAdCheck) return
        pendingAdCheck = false
        logError("SpeechFrag.checkFullScreenAD", null)
        speechAdConfigFlow("love_home_cp_start_code").withFlowContext()
            .collectMainVmFragment(this) { info ->
                val activity = requireActivity()
                if (activity is AppCompatActivity) {
                    // loadInsertAd gets a show callback that logs the event and a final callback
                    // that opens the input guide. If it returns false, the guide is shown
                    // directly, so both outcomes reach showLoveInputGuide.
                    val backState = InsertAdLoader.loadInsertAd(info, activity, {
                        onUmengEvent("love_home_cp_start_show")
                    }) { showLoveInputGuide(this@SpeechFrag) }
                    if (!backState) {
                        showLoveInputGuide(this@SpeechFrag)
                    }
                }
            }
    }

    /**
     * Each time the fragment becomes visible, it logs the show event and calls the ad check. The
     * check only acts on the first call after initData.
     */
    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        // 可见时判断请求广告配置
        if (isVisible) {
            checkFullScreenAD()
            onUmengEvent("love_home_show")
        }
    }

    /**
     * Created lazily on first use in initData. The tab click listener is a SpeechRefreshListener
     * bound to this fragment.
     */
    private val classifyTabAdapter: ClassifyTabAdapter by lazy {
        ClassifyTabAdapter().apply {
            setOnItemClickListener(SpeechRefreshListener(this@SpeechFrag))
        }
    }

    /**
     * Out-of-range k is ignored; with 5 tabs, k = 5 returns at once. Reselecting the current tab
     * does nothing unless forceLoadData is set. A changed selection redraws all tabs, then the
     * list scrolls to k and loads that tab's children into the text list.
     */
    fun selectClassifyTab(k: Int, forceLoadData: Boolean = false) {
        if (k < 0 || k >= classifyTabAdapter.data.size) return
        if (classifyTabAdapter.selectedPosition == k && !forceLoadData) return

        if (classifyTabAdapter.selectedPosition != k) {
            classifyTabAdapter.selectedPosition = k
            if (classifyTabAdapter.itemCount > 0) {
                classifyTabAdapter.notifyDataSetChanged()
            }
        }
        mBinding.rvClassifyTab.scrollToPosition(k)
        classifyTxtAdapter.setList(classifyTabAdapter.getItem(k).children)
    }

    /**
     * The last argument, 0, distinguishes this listener from the speech-tab one, which passes 1.
     */
    private val classifyTxtAdapter: ClassifyTxtAdapter by lazy {
        ClassifyTxtAdapter().apply {
            setOnItemClickListener(SpeechItemClickListener(
                this@SpeechFrag, this@apply, 0
            ))
        }
    }

    /**
     * Six fixed tabs, with the boolean true only on the second entry. Clicks go through
     * SpeechItemClickListener with argument 1.
     */
    private val speechTabAdapter: SpeechTabAdapter by lazy {
        SpeechTabAdapter().apply {
            setList(arrayListOf(
                SpeechTab("开场白", R.mipmap.icon_opening_remarks, false),
                SpeechTab("相亲妙招", R.mipmap.icon_tips_dating, true),
                SpeechTab("土味情话", R.mipmap.icon_love_story, false),
                SpeechTab("朋友圈文案", R.mipmap.icon_moments, false),
                SpeechTab("表情包", R.mipmap.icon_emoticons, false),
                SpeechTab("情侣头像", R.mipmap.icon_couple_avatar, false)))
            setOnItemClickListener(SpeechItemClickListener(
                this@SpeechFrag, this@apply, 1
            ))
        }
    }

    /**
     * The dialog is built lazily on the first showLoveInputGuide call that needs it. Its dismiss
     * listener is bound to this fragment.
     */
    private val inputMethodGuideDialog: InputMethodGuideDia by lazy {
        InputMethodGuideDia(requireContext()).apply {
            setOnDismissListener(SpeechDismissListener(this@SpeechFrag))
        }
    }

    /**
     * The tutorial click listener receives both the adapter and the fragment.
     */
    private val tutorialAdapter: TutorialAdapter by lazy {
        TutorialAdapter().apply {
            setOnItemClickListener(SpeechTutorialClickListener(this@apply,
                this@SpeechFrag))
        }
    }

    override fun onResume() {
        super.onResume()
        // The switch shows on only when the permission exists and the stored flag is true, so a
        // permission revoked outside the app turns it off here.
        mBinding.switchFloat.isChecked = FloatPermissionHelper.hasPermission() && SpUtils.getBoolean("key_open_float_permission")
        // 已开启时重新显示悬浮窗
        if (activity != null && FloatPermissionHelper.hasPermission() && SpUtils.getBoolean("key_open_float_permission") && SpUtils.getBoolean(
                "love_aichat_switch"
            )
        ) {
            activity?.let {
                LevitateWindowHelper.show(it as AppCompatActivity)
            }
        }
    }
}
