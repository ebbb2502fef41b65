package com.obbedor.lyzs.ui.emoticon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.e_2
import com.seldeno.lib_base.ext.DimensionUtil
import com.obbedor.lyzs.databinding.ItemEmoticonItemBinding
import com.obbedor.lyzs.ui.speech.ImageAdapter

class EmoticonItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent and added in init, so the XML root's layout params are not
     * applied.
     */
    private val mBinding by lazy { ItemEmoticonItemBinding.inflate(LayoutInflater.from(context)) }

    private val ada by lazy {
        ImageAdapter(DimensionUtil.dpToPxInt(6), 0).apply {
            setOnItemClickListener(EmoticonImageClickListener(this@EmoticonItemLayout))
        }
    }

    var lastClickTime = 0L

    init {
        // Clears any existing children so the binding root is the only child.
        removeAllViews()
        addView(mBinding.root)
        mBinding.recyclerView.adapter=ada
        mBinding.recyclerView.setOnTouchListener(e_2(1, this))
    }

    /**
     * Replaces the whole image list, so a recycled row drops its previous set.
     */
    fun bindData(title: String, imageList: List<String>) {
        mBinding.textView.text=title
        ada.setList(imageList)
    }
}
