/*
 * Lists the articles of one category page by page; the category comes from the intent extras ID
 * and TITLE. initView resets the view model's paging fields and calls loadArticles, which the
 * refresh layout's load-more also calls. Each result reaches ArticleCollector. It appends articles
 * to TutorialAdapter, and when there is no next page it turns off load-more and adds a
 * no-more-data footer once. A null value shows a toast instead. onResume sends an analytics event
 * when this category equals the stored speech blind ID.
 */
package com.obbedor.lyzs.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.collectMainVmActivity
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityTutorialClassifyBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import config.SpeechSettings
import kotlinx.coroutines.flow.FlowCollector
import app.content.model.ArticleInfo

class TutorialClassifyAc : BaseVMBActivity<TutorialVM, ActivityTutorialClassifyBinding>(R.layout.activity_tutorial_classify) {
    /**
     * An empty value means no category was given, and initView then finishes the activity.
     */
    var categoryCode: String = ""
    
    // 初始化适配器
    private val tutorialAda: TutorialAdapter by lazy {
        TutorialAdapter().apply {
            setOnItemClickListener(TutorialClassifyClickListener(this,this@TutorialClassifyAc))
        }
    }
    
    private val noDataView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.item_no_more_data, null).apply {
            setPadding(0, 10.dpToPxInt(), 0, 10.dpToPxInt())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        categoryCode = intent.getStringExtra("ID") ?: ""
        if (categoryCode.isEmpty()) {
            finish()
            return
        }
        mBinding.titleText.text = intent.getStringExtra("TITLE") ?: ""
        if (SpeechSettings.gender == 0) SpeechSettings.gender = SpUtils.getInt("GENDER", 0)
        mBinding.topIv.loadImage(if(SpeechSettings.gender == 1)R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg)
        mBinding.classifyList.adapter = tutorialAda


        mBinding.close.setOnClick { onBackPressed() }
        mBinding.refreshLayout.setOnLoadMoreListener { loadArticles() }

        // Keyword, page 1 and hasMore are set before the first request, so getArticleByCategory
        // starts from the first page of this category.
        viewModel.apply {
            keyword = categoryCode
            page = 1
            hasMore = true // 重置加载更多状态
        }
        loadArticles()
    }
    
    /**
     * 统一的加载文章列表的方法
     */
    fun loadArticles() {
        viewModel.getArticleByCategory()
            .withFlowContext()
            .collectMainVmActivity(this, ArticleCollector(this))
    }

    class ArticleCollector<T>(private val activity: TutorialClassifyAc) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // This is called first so the load-more spinner stops on both success and failure.
            activity.mBinding.refreshLayout.finishLoadMore()
            
            if (value != null) {
                // The value is read as a pair: the articles of this page and whether a next page
                // exists.
                val articlesPair = value as Pair<Collection<ArticleInfo>?, Boolean>
                val articles = articlesPair.first
                val hasNext = articlesPair.second
                
                if (!articles.isNullOrEmpty()) {
                    activity.tutorialAda.addData(articles)
                }
                
                if (!hasNext){
                    activity.mBinding.refreshLayout.setEnableLoadMore(false)
                    // This check stops the footer from being added twice if another final page
                    // arrives.
                    if (!activity.tutorialAda.hasFooterLayout()){
                        activity.tutorialAda.addFooterView(activity.noDataView)
                    }
                }
            } else {
                Toast.makeText(activity.applicationContext,R.string.load_lists_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // The ID is read from SpUtils only while the setting is empty.
        if (SpeechSettings.speechBlindId.isEmpty()) SpeechSettings.speechBlindId = SpUtils.getStringWithDefault("SPEECH_BLIND_ID", "")

        if (categoryCode == SpeechSettings.speechBlindId && AnalyticsUtil.mContext != null) {
            AnalyticsUtil.mContext?.let {
                "love_xq_theme_show".logError("EVENT_ID")
                MobclickAgent.onEvent(it, "love_xq_theme_show")
            }
        }
    }

    override fun isStatusBarDarkFont(): Boolean =true
}
