/*
 * Shows a paged history of feedback messages and lets the user send new feedback text. The first
 * page is requested at the end of initView. Each later page is requested when the list comes to
 * rest at its very top. Every fetched page is inserted at adapter position 0, so each new page
 * sits above the items already shown. pageIndex is shared between these calls and only moves
 * forward after a successful response.
 */
package com.obbedor.lyzs.ui.feedback

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectInActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityFeedbackHistoryBinding
import app.content.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import util.isTrue
import vip.UserInfo

/**
 * 咨询历史
 */
class FeedbackHistoryActivity : BaseVMBActivity<FeedbackViewModel,ActivityFeedbackHistoryBinding>(R.layout.activity_feedback_history){

    override fun isStatusBarDarkFont(): Boolean = true

    /**
     * Page number for the next request; it starts at 1 and is reset to 1 in initView.
     */
    var pageIndex = 1

    val adapter:FeedbackHistoryAdapter by lazy {
        FeedbackHistoryAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //返回
        mBinding.ivBack.setOnClick {
            onBackPressed()
        }

        //发送意见反馈
        mBinding.sendBut.setOnClick {

            val content = mBinding.searchInput.text.toString()
            // Empty input sends nothing. The field is cleared before the request starts, so it is
            // emptied whatever the submit result.
            if(content.isNotEmpty()){
                mBinding.searchInput.setText("")
                viewModel.addFeedback(content,"")
                    .withFlowContext()
                    .collectMainVmActivity(this, FeedbackSubmitCollector<Any?>(this, content))
            }
        }

        mBinding.searchInput.setOnTouchListener(HistoryTouchListener(this))

        // Cached user data, restored from storage when not yet loaded
        var userInfo = UserDataController.currentUser
        // Falls back to the stored copy and caches it in UserDataController for later reads.
        if (userInfo == null) {
            userInfo = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
            UserDataController.currentUser = userInfo
        }
        userInfo?.run {
            // A null photo becomes an empty string for the adapter.
            adapter.imageUrl = this.profilePhoto.orEmpty()
        }

        //滚动到顶部加载更多
        mBinding.historyList.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when scrolling stops and the list cannot scroll further up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    //加载更多
                    loadNextPage()
                }
            }
        })

        mBinding.historyList.adapter = adapter

        pageIndex = 1
        loadNextPage()
    }

    //加载更多
    fun loadNextPage(){
        // Skips the request when the view model reports no more pages or a load already in
        // progress.
        if(viewModel.hasMore && !viewModel.loading){
            viewModel.feedbackList(pageIndex,10)
                .withFlowContext()
                .collectMainVmActivity(this, object:FlowCollector<ApiResponse>{
                    override suspend fun emit(value: ApiResponse) {
                        if (value.success.isTrue()) {

                            if ((value.data?.feedbackList?.size ?: 0) > 0) {
                                //添加
                                adapter.addData(0, value.data?.feedbackList!!)
                                //滚动到底部
                                if (pageIndex == 1) {
                                    // Only the first page jumps to the bottom; later pages leave
                                    // the scroll position alone.
                                    scrollToBottom(0)
                                    // Marks feedback read and posts EVENT_READ_FEEDBACK only when
                                    // the server reports unread items.
                                    if ((value.data?.unreadCount ?: 0) > 0) {
                                        viewModel.readFeedback()
                                            .withFlowContext()
                                            .collectInActivity(this@FeedbackHistoryActivity)

                                        LiveEventBus.get<Boolean>("EVENT_READ_FEEDBACK")
                                            .post(true)
                                    }
                                }
                            }
                            // Advances on any successful response, even an empty one, while a
                            // failed response leaves the same page to be retried.
                            pageIndex++
                        }
                    }
                })
        }
    }

    //滚动到底部
    fun scrollToBottom(delayMillis:Long){
        // Without this guard an empty adapter would give position -1.
        if(adapter.itemCount > 0) {
            if (delayMillis <= 0) {
                // Posting defers the scroll until the queued layout of newly added items has run.
                mBinding.historyList.post {
                    mBinding.historyList.scrollToPosition(adapter.itemCount - 1)
                }
            } else {
                mBinding.historyList.postDelayed({
                    mBinding.historyList.scrollToPosition(adapter.itemCount - 1)
                }, delayMillis)
            }
        }
    }
}
