/*
 * A row view for one emoticon collection that inflates its own binding and shows a title above an
 * ImageAdapter grid. Image taps go to EmoticonLayoutClickListener, and short taps on the grid
 * become a click on this layout.
 */
package com.obbedor.lyzs.ui.emoticon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.MotionEvent
import com.seldeno.lib_base.ext.DimensionUtil
import com.obbedor.lyzs.databinding.ItemEmoticonItemBinding
import com.obbedor.lyzs.ui.speech.ImageAdapter

class EmoticonItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent. The init block adds the root as this FrameLayout's only child.
     */
    private val mBinding by lazy { ItemEmoticonItemBinding.inflate(LayoutInflater.from(context)) }

    private val ada by lazy {
        ImageAdapter(DimensionUtil.dpToPxInt(6), 0).apply {
            setOnItemClickListener(EmoticonLayoutClickListener(this@EmoticonItemLayout))
        }
    }

    var lastClickTime = 0L

    init {
        removeAllViews()
        addView(mBinding.root)
        mBinding.recyclerView.adapter=ada
        // A tap on the grid outside any image counts as a click on this row.
        mBinding.recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> lastClickTime = System.currentTimeMillis()
                // A down followed by an up less than 300 ms later counts as a tap. Down at 1000
                // and up at 1250 gives 250, so callOnClick runs. Up at 1400 gives 400, so it does
                // not.
                MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - lastClickTime < 300) callOnClick()
            }
            // Returning false leaves the event to the RecyclerView, so scrolling and item clicks
            // still work.
            false
        }
    }

    fun bindData(title: String, imageList: List<String>) {
        mBinding.textView.text=title
        ada.setList(imageList)
    }
}
