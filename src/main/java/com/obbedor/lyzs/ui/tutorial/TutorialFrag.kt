/*
 * Shows a two-level category picker above a paged article list. The category flow fills the tab
 * adapter, and selectCategory moves the indicator animation to the new tab. It then loads that
 * tab's children into the child adapter and selects the first one. Choosing a child resets the
 * view model's keyword and paging fields, clears the list and loads articles; ArticleListCollector
 * appends each page and turns load-more off when no more are reported. The full-screen ad flow is
 * collected on the first visible change after each initData.
 */
package com.obbedor.lyzs.ui.tutorial

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.seldeno.lib_base.base.BaseVMBFragment
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.collectMainVmFragment
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.FragmentTutorialBinding
import com.obbedor.lyzs.ui.search.SearchAc
import com.obbedor.lyzs.ui.speech.fullScreenAdFlow
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.UiUtil
import com.umeng.analytics.MobclickAgent
import indicator.PageSwitchState
import kotlinx.coroutines.flow.FlowCollector
import app.content.model.ArticleCategory
import app.content.model.ArticleInfo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import store.UserState

class TutorialFrag : BaseVMBFragment<TutorialVM, FragmentTutorialBinding>(
    R.layout.fragment_tutorial
) {

    /**
     * Set in initData and cleared on the next visible change, so the ad flow is collected once per
     * initData call.
     */
    private var needsAdCheck = false

    /**
     * Tab clicks go through selectCategory, which also drives the indicator animation and the
     * child list.
     */
    private val classifyAdapter: Lazy<ClassifyMIdapter> = lazy {
        ClassifyMIdapter().apply { onTabClick = { selectCategory(it) } }
    }
    private val childClassifyAdapter: Lazy<ChildClassifyAdapter> = lazy {
        ChildClassifyAdapter().apply {
            setOnItemClickListener(ChildClassifyClickListener(this))
            // Resets the list for the new child: clears articles, sets keyword to the code (empty
            // if null), resets page and hasMore, turns load-more back on and drops the
            // no-more-data footer before loading.
            onItemSelected = { it: ArticleCategory ->
                getTutorialAdapter().setList(null)
                viewModel.keyword = it.code ?: ""
                viewModel.page = 1
                viewModel.hasMore = true
                mBinding.refreshLayout.setEnableLoadMore(true)
                getTutorialAdapter().removeAllFooterView()
                loadArticles()
            }
        }
    }
    private val tutorialAdapter: Lazy<TutorialAdapter> = lazy {
        TutorialAdapter().apply {
            setOnItemClickListener(TutorialArticleClickListener(this, this@TutorialFrag))
        }
    }
    /**
     * Footer that ArticleListCollector adds once no more articles are reported; it is inflated
     * without a parent and given 10dp of vertical padding.
     */
    private val noDataView: Lazy<View> = lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.item_no_more_data, null).apply {
            setPadding(0, DimensionUtil.dpToPxInt(10), 0, DimensionUtil.dpToPxInt(10))
        }
    }
    /**
     * Holds the last selected index, the running animator and its listeners, shared by every
     * selectCategory call.
     */
    private val pageController: Lazy<PageSwitchState> = lazy { PageSwitchState() }

    fun getTutorialAdapter(): TutorialAdapter = tutorialAdapter.value

    override fun initData() {
        needsAdCheck = true

        // Margin is the status bar height in px plus 17dp, e.g. 72px + 34px at density 2 = 106px.
        setTopMargin(AppUtil.getStatusBarHeight(requireContext()) + DimensionUtil.dpToPxInt(17), mBinding.searchLay)
        mBinding.magicIndicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = classifyAdapter.value
        }
        // Registering the indicator lets selectCategory forward page selections to it.
        pageController.value.magicIndicators.add(mBinding.magicIndicator)
        mBinding.recyclerView.adapter = childClassifyAdapter.value
        mBinding.tipsRecyclerView.adapter = getTutorialAdapter()

        mBinding.searchLay.setOnClick { SearchAc.start(requireContext(), null) }

        // Load-more reuses loadArticles; this listener does not change paging itself.
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadArticles()
        }

        // A non-empty list replaces all tabs and selects the first; null or empty only shows a
        // toast and keeps the current tabs.
        viewModel.getArticleCategory().withFlowContext()
            .collectMainVmFragment(this@TutorialFrag) { list ->
                if (!list.isNullOrEmpty()) {
                    classifyAdapter.value.list.clear()
                    classifyAdapter.value.list.addAll(list)
                    classifyAdapter.value.notifyDataSetChanged()
                    selectCategory(defaultIndex)
                } else {
                    Toast.makeText(
                        requireContext().applicationContext,
                        R.string.network_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        UiUtil.observeGenderChange(requireContext()) {
            // The gender is cached and read from preferences only once
            if (UserState.gender == 0) {
                UserState.gender = SpUtils.getInt("GENDER", 0)
            }
            mBinding.topIv.loadImage(if (UserState.gender == 1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg)
            // All three lists are notified so they redraw after the gender change.
            classifyAdapter.value.notifyDataSetChanged()
            childClassifyAdapter.value.notifyDataSetChanged()
            getTutorialAdapter().notifyDataSetChanged()
        }
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        if (isVisible) {
            if (needsAdCheck) {
                needsAdCheck = false
                logError("TutorialFrag.checkFullScreenAD", null)
                fullScreenAdFlow().collectMainVmFragment(this@TutorialFrag, FullScreenAdCollector(this@TutorialFrag))
            }
            if (AnalyticsUtil.isInitialized()) {
                logError("love_jiaocheng_show", "EVENT_ID")
                MobclickAgent.onEvent(
                    AnalyticsUtil.mContext,
                    "love_jiaocheng_show"
                )
            }
        }

    }

    /**
     * Each call collects a fresh flow from the view model, and ArticleListCollector handles the
     * result.
     */
    fun loadArticles() {
        viewModel.getArticleByCategory().withFlowContext()
            .collectMainVmFragment(this@TutorialFrag, ArticleListCollector(this@TutorialFrag))
    }

    fun selectCategory(mIndex: Int) {
        val state = pageController.value
        // Animate the attached indicators towards the newly selected tab
        if (state.lastIndex != mIndex) {
            val running = state.scrollAnimator
            // The scroll state is dispatched only when no animation is in flight, so retargeting a
            // running one does not dispatch it again.
            if (running == null || !running.isRunning) {
                state.dispatchScrollState(2)
            }
            for (indicator in state.magicIndicators) {
                indicator.navigator?.onPageSelected(mIndex)
            }
            // Starts from the last index, or from the current value of a running animation, which
            // is cancelled. E.g. 0→3 at 1.5, then tapping 1 animates 1.5→1.
            var offset = state.lastIndex.toFloat()
            state.scrollAnimator?.let {
                offset = it.animatedValue as Float
                it.cancel()
                state.scrollAnimator = null
            }
            val animator = ValueAnimator()
            state.scrollAnimator = animator
            animator.setFloatValues(offset, mIndex.toFloat())
            animator.addUpdateListener(state.animatorUpdateListener)
            animator.addListener(state.animatorListener)
            animator.setInterpolator(state.interpolator)
            animator.setDuration(state.duration.toLong())
            animator.start()
            // Set after start so the next call compares against this tab.
            state.lastIndex = mIndex
        }
        // An out-of-range index or null children leaves the child list unchanged.
        classifyAdapter.value.list.getOrNull(mIndex)?.children?.let {
            childClassifyAdapter.value.setList(it)
            childClassifyAdapter.value.selectPosition(defaultIndex)
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The first value in the pair is the page of articles and the second says whether more can be
     * loaded; null means the load failed.
     */
    class ArticleListCollector(private val frag: TutorialFrag) : FlowCollector<Pair<List<ArticleInfo>, Boolean>?> {
        override suspend fun emit(value: Pair<List<ArticleInfo>, Boolean>?) {
            val binding: FragmentTutorialBinding = frag.mBinding
            // Called on every emission, including null, so the load-more spinner always ends.
            binding.refreshLayout.finishLoadMore()
            if (value != null) {
                // An empty page appends nothing, but the flag is still honoured.
                if (!value.first.isNullOrEmpty()) {
                    frag.getTutorialAdapter().addData(value.first)
                }
                // A false second component turns load-more off, which onItemSelected turns back
                // on.
                if (!value.second) {
                    binding.refreshLayout.setEnableLoadMore(false)
                    // The footer check keeps repeated end-of-list pages from stacking footers.
                    if (frag.getTutorialAdapter().hasFooterLayout().not()) {
                        frag.getTutorialAdapter().addFooterView(frag.noDataView.value)
                    }
                }
            } else {
                // On failure load-more stays enabled, so the user can retry by pulling again.
                Toast.makeText(
                    frag.requireContext().applicationContext,
                    R.string.network_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
