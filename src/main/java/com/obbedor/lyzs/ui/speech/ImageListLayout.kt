/*
 * Compound view that inflates a title, a divider and a RecyclerView, and shows image URLs through
 * an ImageAdapter with 4dp margins on every side. Item clicks go to a SpeechLoadMoreListener, and
 * touches on the list go to a SingleTapListener, both given this layout. setData replaces the
 * whole list. setBlockBackgroundColor colors the divider and picks the list background from the
 * stored gender.
 */
package com.obbedor.lyzs.ui.speech

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ItemImageListLayBinding
import common.ApkFileReader

class ImageListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    
    companion object {
        const val DEFAULT_FLAG = 0
    }
    
    var timestamp: Long = 0
    
    private val mBinding by lazy { ItemImageListLayBinding.inflate(LayoutInflater.from(context)) }
    
    private val ada by lazy {
        ImageAdapter(dpToPxInt(4), dpToPxInt(4))
                .apply { setOnItemClickListener(SpeechLoadMoreListener(this@ImageListLayout)) }
    }
    
    init {
        // Clearing first leaves the binding root as the only child of this FrameLayout.
        removeAllViews()
        addView(mBinding.root)
        attrs?.apply {
            context.obtainStyledAttributes(this, R.styleable.ImageListLayout)?.apply {
                // The title text is read from index 0 of the ImageListLayout styleable, only when
                // the view is built from XML attributes.
                mBinding.textView.text = getString(0)
                recycle()
            }
        }
        
        mBinding.recyclerView.adapter = ada
        mBinding.recyclerView.setOnTouchListener(SingleTapListener(this))
    }
    
    fun setBlockBackgroundColor(@ColorInt color: Int) {
        mBinding.divider.setBackgroundColor(color)
        // A gender of 0 counts as not loaded yet and is read from SpUtils "GENDER". A value of 1
        // selects the man background; any other value, 0 included, selects the woman one.
        if (ApkFileReader.gender == 0) ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        if (ApkFileReader.gender == 1) {
            mBinding.recyclerView.setBackgroundResource(R.drawable.bg_item_classify_man)
        } else {
            mBinding.recyclerView.setBackgroundResource(R.drawable.bg_item_classify_woman)
        }
    }
    
    /** 更新数据 */
    fun setData(data: List<String>) = ada.setList(data)
    
}
