package com.obbedor.lyzs.ui.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setViewVisible
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.ext.textChangeFlow
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityFeedbackBinding
import com.obbedor.lyzs.ui.clipboard.ClipboardObserver
import app.content.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import app.util.LogUtil

/**
 * 意见反馈
 */
class FeedbackActivity : BaseVMBActivity<FeedbackViewModel, ActivityFeedbackBinding>(R.layout.activity_feedback) {

    var servicePhone = ""

    override fun isStatusBarDarkFont(): Boolean =true

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleLayout.binding.titleText.paint.isFakeBoldText = true

        // The phone entry is shown only when the stored switch is true.
        setViewVisible(mBinding.telephoneServiceLayout, SpUtils.getBoolean("ocr_feedback_phone_switch"))

        mBinding.telephoneServiceLayout.setOnClick {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call.
            if(!servicePhone.isNullOrEmpty()){
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:$servicePhone")
                startActivity(dialIntent)
            }
        }

        //提交
        mBinding.submitFeedbackBut.setOnClick {
            val content = mBinding.content.text?.toString().orEmpty()
            val phone = mBinding.phoneNumber.text?.toString().orEmpty()
            LogUtil.logInfo("content=$content")
            LogUtil.logInfo("phoenNumber=$phone")
            showLoadingDialog(this,"加载中...")
            viewModel.addFeedback(content,phone)
                .withFlowContext()
                .collectMainVmActivity(this, FeedbackFormCollector(this))
        }

        //查看历史
        mBinding.feedbackHistoryLayout.setOnClick {
            startActivity(Intent(this, FeedbackHistoryActivity::class.java))
        }

        // FeedbackHistoryActivity posts this event after it marks feedback as read.
        LiveEventBus.get<Any?>("EVENT_READ_FEEDBACK")
            .observe(this, ClipboardObserver(this,1))

        launchIoInActivity(this) {
            // conflate keeps only the latest change. Each edit rechecks both fields, not just this
            // one.
            mBinding.content.textChangeFlow().conflate().collect {
                updateSubmitEnabled()
            }
        }

        launchIoInActivity(this) {
            mBinding.phoneNumber.textChangeFlow().conflate().collect {
                updateSubmitEnabled()
            }
        }

        // Requests one item of page 1. Only unreadCount and servicePhone are read from the reply.
        viewModel.feedbackList(1,1)
            .withFlowContext()
            .collectMainVmActivity(this,object:FlowCollector<ApiResponse>{
                override suspend fun emit(value: ApiResponse) {
                    setNewMessageVisible((value.data?.unreadCount ?: 0) > 0)

                    // An empty servicePhone keeps the earlier value, so the dial tap does nothing
                    // until a number has arrived.
                    if(!value.data?.servicePhone.isNullOrEmpty()){
                        servicePhone = value.data?.servicePhone!!
                    }
                }
            })

    }

    //设置是否提交按钮可用
    private fun updateSubmitEnabled() {
        // Enabled only when content has 1 to 500 characters and the phone is 11 digits starting
        // with 1 and then 3 to 9, e.g. "13812345678". Null text fails both checks.
        mBinding.submitFeedbackBut.isEnabled = (mBinding.content.text?.length  in 1..500)
                && mBinding.phoneNumber.text?.matches(Regex("[1][3456789]\\d{9}")) == true
    }

    //设置是否有未读的消息
    fun setNewMessageVisible(show:Boolean){
        setViewVisible(mBinding.newMessageRedPoint,show)
        setViewVisible(mBinding.newMessageText,show)
    }
}
