/*
 * A vertical RecyclerView that shows a list of speech lines through its own SpeechInfoAdapter,
 * which copies a line to the clipboard when tapped. Callers pass either a SearchTopic or a plain
 * list, and both paths end in the adapter's setList, which replaces the rows shown.
 */
package com.obbedor.lyzs.widget.speech

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldeno.lib_base.ext.DimensionUtil
import com.obbedor.lyzs.R
import app.content.model.SearchTopic
import app.content.model.SpeechChildInfo

/**
 * 讲话的主要信息
 */
class SpeechInfoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) : RecyclerView(context, attr, style) {

    //适配器
    private val ada by lazy {
        //创建
        SpeechInfoAdapter().apply {
            //点击复制内容
            setOnItemClickListener(
                ClipboardCopyListener(
                    this,
                    context
                )
            )
        }
    }

    /**
     * A null data field clears the list instead of leaving the old rows in place.
     */
    fun setData(result: SearchTopic) {
        //没有数据时使用空列表
        setData(result.data ?: arrayListOf())
    }

    fun setData(list: List<SpeechChildInfo>) {
        ada.setList(list)
    }

    init {
        //设置背景
        setBackgroundResource(R.drawable.bg_speech_info_view)
        //线性布局
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        //设置适配器
        adapter = ada
        clipChildren = true
        // Children are not clipped to the padding, so rows stay visible while they scroll through
        // the 10dp top and bottom padding.
        clipToPadding = false
        //上下内边距 10
        setPadding(0, DimensionUtil.dpToPxInt(10), 0, DimensionUtil.dpToPxInt(10))
    }
}
