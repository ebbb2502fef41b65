package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.seldeno.lib_base.R

/**
 * The shared "loading" dialog: a spinner over the message text (layout dialog_loading, text
 * tv_loading). It is not cancelled by touches outside it.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private var message: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        message?.let { findViewById<TextView>(R.id.tv_loading)?.text = it }
    }

    /** Shows [message] under the spinner; called before show() it is applied when the dialog is built. */
    fun setMessage(message: CharSequence) {
        this.message = message
        findViewById<TextView>(R.id.tv_loading)?.text = message
    }
}
