/*
 * Screen that shows one topic at a time, starting from the topic the view model finds for the
 * "CODE" extra, and steps to the previous or next topic by id. Every lookup returns a flow that
 * feeds the same collector. The collector stores the result as currentTopic, fills the category
 * text and content list, and enables each arrow only when that neighbour id exists. A null result
 * shows an error toast and leaves the shown topic unchanged.
 */
package com.obbedor.lyzs.ui.speech

import android.os.Bundle
import android.widget.Toast
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivitySpeechInfoBinding
import com.obbedor.lyzs.util.AppUtil
import common.ApkFileReader
import kotlinx.coroutines.flow.FlowCollector
import app.content.model.TopicInfo

class SpeechInfoAc : BaseVMBActivity<SpeechInfoVM, ActivitySpeechInfoBinding>(R.layout.activity_speech_info) {
    
    companion object {
        
        const val DEFAULT_INDEX = 0
        
    }
    
    // 当前词条
    private var currentTopic: TopicInfo? = null
    
    // 启动时传输的数据
    private var code: String = ""
    
    override fun initView(savedInstanceState: Bundle?) {
        if (intent.hasExtra("CODE")) code = intent.getStringExtra("CODE") ?: ""
        // Without a code there is nothing to look up, so the activity finishes before any view is
        // wired.
        if (code.isEmpty()) return finish()
        mBinding.close.setTopMargin(AppUtil.getStatusBarHeight(this) + dpToPxInt(24))
        if (ApkFileReader.gender == 0) ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        mBinding.topIv.loadImage(if (ApkFileReader.gender == 1) R.mipmap.ic_close else R.mipmap.icon_close)
        mBinding.close.setOnClick { onBackPressed() }
        mBinding.previousTv.setOnClick {
            // With no topic loaded yet or a null preId, the tap does nothing.
            currentTopic?.preId?.let { viewModel.findTopicById(it).collectMainVmActivity(this@SpeechInfoAc, collector) }
        }
        mBinding.nextTv.setOnClick {
            currentTopic?.nextId?.let { viewModel.findTopicById(it).collectMainVmActivity(this@SpeechInfoAc, collector) }
        }
        
        viewModel.findTopicByCategory(code).collectMainVmActivity(this, collector)
        
    }
    
    private val collector by lazy {
        FlowCollector<TopicInfo?> {
            if (null != it) {
                currentTopic = it
                if (null == it) return@FlowCollector
                // A missing category shows as an empty text, while missing content leaves the
                // previous image list in place.
                mBinding.contentText.text = it.category ?: ""
                it.content?.let { content -> mBinding.speechInfoView.setData(content) }
                // On the first or last topic, a null neighbour id disables that arrow.
                mBinding.previousTv.isEnabled = it.preId != null
                mBinding.nextTv.isEnabled = it.nextId != null
            } else {
                Toast.makeText(applicationContext, R.string.toast_request_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    override fun isStatusBarDarkFont(): Boolean = true
    
}
