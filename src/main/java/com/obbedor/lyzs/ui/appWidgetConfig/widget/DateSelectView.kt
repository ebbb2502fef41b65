package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ItemDateSelectViewBinding
import com.seldeno.lib_base.ext.setOnClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A titled date row (dsv_title) that opens SelectDateDia on the shown date. dsv_date_model picks
 * the dialog's range: 1 dates up to today, 2 the years 1970 to 2100.
 */
class DateSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemDateSelectViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mode = 1
    private var selectTimeInMillis = System.currentTimeMillis()
    private var confirmationAction: ((Long) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DateSelectView).run {
            mode = getInt(R.styleable.DateSelectView_dsv_date_model, 1)
            binding.startDateText.text = getString(R.styleable.DateSelectView_dsv_title) ?: ""
            recycle()
        }
        showDate()
        setOnClick {
            SelectDateDia(context, mode).apply {
                setSelectTimeInMillis(selectTimeInMillis)
                onDateSelected = { time ->
                    this@DateSelectView.setSelectTimeInMillis(time)
                    confirmationAction?.invoke(time)
                }
            }.show()
        }
    }

    /** The date shown and the one the dialog opens on. */
    fun setSelectTimeInMillis(time: Long) {
        selectTimeInMillis = time
        showDate()
    }

    /** Receives local midnight of each date the user confirms. */
    fun setConfirmationAction(action: (Long) -> Unit) {
        confirmationAction = action
    }

    private fun showDate() {
        binding.endDateText.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(selectTimeInMillis))
    }
}
