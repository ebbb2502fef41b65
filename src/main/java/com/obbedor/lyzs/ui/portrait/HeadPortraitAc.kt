/*
 * Shows a paged list of head-portrait images and loads ten more each time the refresh layout asks
 * for more. observePages requests the view model's current page from DataRepository, then advances
 * the page counter and the hasMore flag in HeadPortraitVM. The collected result is either appended
 * to HeadPortraitAdapter or, on failure, shown as a toast. The first page loads from initView, and
 * later pages load from the load-more listener.
 */
package com.obbedor.lyzs.ui.portrait

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.data.DataRepository
import com.obbedor.lyzs.databinding.ActivityHeadPortraitBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import config.SpeechSettings
import kotlinx.coroutines.flow.flow

class HeadPortraitAc : BaseVMBActivity<HeadPortraitVM, ActivityHeadPortraitBinding>(R.layout.activity_head_portrait) {

    /**
     * Built lazily so both listeners can receive the activity and the adapter itself. It is first
     * created when initView assigns it to the list.
     */
    private val adapter by lazy {
        HeadPortraitAdapter().apply {
            setOnItemClickListener(HeadPortraitClickListener(this@HeadPortraitAc, this))
            setOnItemChildClickListener(HeadPortraitChildClickListener(this@HeadPortraitAc, this))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 素材制作开关关闭时禁止截图
        if (!SpUtils.getBoolean("love_material_production_switch")) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // A gender of 0 means none is set in memory yet, so the saved GENDER value is used
        // instead. That value is still 0 if nothing was ever saved.
        if (SpeechSettings.gender == DEFAULT_VALUE) {
            SpeechSettings.gender = SpUtils.getInt("GENDER", DEFAULT_VALUE)
        }
        mBinding.topIv.loadImage(if (SpeechSettings.gender == HeadPortraitAdapter.MALE) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg)
        mBinding.albumList.adapter = adapter
        mBinding.close.setOnClick {
            onBackPressed()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            observePages()
        }
        observePages()
    }

    fun observePages() {
        withFlowContext(flow<Pair<List<String>, Boolean>?> {
            when {
                // Once the last page has been fetched, this emits an empty list with false instead
                // of calling the network again.
                !viewModel.hasMore -> emit(ArrayList<String>() to false)
                else -> {
                    try {
                        val response = DataRepository.headPortraitPage(viewModel.page, 10)
                        if (response.isSuccess()) {
                            val content = response.data
                            // Example with totalPage 3: at page 1, page becomes 2 and hasMore is
                            // true. At page 3, the check 3 < 3 fails, so hasMore turns false and
                            // page stays 3. A missing body counts as totalPage 0.
                            viewModel.hasMore = if (viewModel.page < (content?.totalPage ?: 0)) {
                                viewModel.page += 1
                                true
                            } else false
                            emit((content?.list ?: ArrayList()) to viewModel.hasMore)
                        } else emit(null)
                    } catch (e: Throwable) {
                        logError(e)
                        // A null result marks failure, both for an unsuccessful response and for
                        // any thrown error.
                        emit(null)
                    }
                }
            }
        }).collectMainVmActivity(this) {
            // Stops the load-more indicator on every result, including failures.
            mBinding.refreshLayout.finishLoadMore()
            if (it==null){
                Toast.makeText(applicationContext, R.string.get_data_fail, Toast.LENGTH_SHORT).show()
            }else{
                // Load-more is switched off only when no further page exists. After a failure it
                // stays on, so pulling again retries the same page.
                if (!it.second) mBinding.refreshLayout.setEnableLoadMore(false)
                adapter.addData(it.first)
            }

        }
    }

    override fun isStatusBarDarkFont(): Boolean = true

    override fun onResume() {
        super.onResume()
        /**友盟统计**/
        // 仅在 mContext 已初始化时上报
        val context = runCatching { AnalyticsUtil.mContext }.getOrNull()
        if (context != null) {
            logError("love_avatar_show", "EVENT_ID")
            MobclickAgent.onEvent(context, "love_avatar_show")
        }
    }

    companion object {
        /**
         * The gender value meaning "not set". HeadPortraitAdapter uses it for the same check.
         */
        const val DEFAULT_VALUE = 0// 默认值
    }

}
