/*
 * A paged list of emoticon collections backed by EmoticonListVM. The first page loads in initView,
 * and each later page loads on the refresh layout's load-more gesture. Every page is appended to
 * an EmoticonItemAdapter whose rows are handled by EmoticonItemClickListener. Screenshots are
 * blocked unless the material-production switch is on, and each resume logs a show event.
 */
package com.obbedor.lyzs.ui.emoticon

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import apk.ApkFileReader
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.data.bean.EmojiResData
import com.obbedor.lyzs.databinding.ActivityEmoticonListBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.flow.FlowCollector

class EmoticonListAc : BaseVMBActivity<EmoticonListVM, ActivityEmoticonListBinding>(R.layout.activity_emoticon_list){
    override fun isStatusBarDarkFont(): Boolean =true

    private val adapter by lazy {
        EmoticonItemAdapter().apply {
            setOnItemClickListener(EmoticonItemClickListener(this@EmoticonListAc, this, 1))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 素材制作开关关闭时禁止截屏
        if (!SpUtils.getBoolean("love_material_production_switch")) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The firstId extra, or 0 if it is absent, is stored as the view model's lastId before the
        // first page is requested.
        viewModel.lastId = intent.getIntExtra("firstId", 0)

        // 性别未加载时从本地读取
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.topIv.loadImage(if (ApkFileReader.gender == 1) 2131558621 else 2131558620)

        mBinding.emoticonList.adapter=adapter

        mBinding.close.setOnClick { onBackPressed() }

        mBinding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        loadNextPage()
    }
    fun loadNextPage() {
        collectMainVmActivity(viewModel.toNextPage().withFlowContext(),this,object : FlowCollector<Pair<*,*>?> {
            override suspend fun emit(value: Pair<*, *>?) {
                // Stops the load-more indicator for every emission, including the null case where
                // there is no more data.
                mBinding.refreshLayout.finishLoadMore()
                if(value==null) {
                    Toast.makeText(applicationContext, R.string.no_more_data, Toast.LENGTH_SHORT).show()
                    return
                }
                value?.let {
                    // When the second element is false, this page is still appended, but load-more
                    // is turned off so the gesture no longer calls loadNextPage.
                    if(!(it.second as Boolean)){
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    }
                    // The first element must be a Collection of EmojiResData. It is appended after
                    // earlier pages rather than replacing them.
                    adapter.addData(it.first as Collection<EmojiResData>)
                }
            }

        })
    }
    override fun onResume() {
        super.onResume()
        if (AnalyticsUtil.isInitialized()) {
            logError("love_emoticons_show", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_emoticons_show")
        }
    }
}
