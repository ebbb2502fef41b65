/*
 * An input method that replaces typing with a panel of scene buttons and editing keys: delete one
 * character, clear the field, send, paste, and open the main screen or the keyboard picker.
 * Pasting reads the first clipboard item inside levitateScope and stores it in clipText and the
 * view model. It also shows the text on the paste button. A scene tap then works from clipText
 * through the adapter's listener. The binding exists only after onCreateInputView runs, so view
 * access outside that method goes through null-safe calls.
 */
package com.obbedor.lyzs.ui.InputMethod

import android.content.ClipboardManager
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setViewVisible
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.LayAppInputBinding
import com.obbedor.lyzs.ui.levitate.LevitateWindowScope
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.search.SearchSpeechVM
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.SceneUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class AppInputService : InputMethodService() {

    // Read by InputResultCollector and SuggestionItemClickListener.
    var binding: LayAppInputBinding? = null

    /**
     * A scene tap goes to SuggestionItemClickListener, which asks for the AI reply to clipText in
     * that scene and commits it through InputResultCollector.
     */
    private val adapter by lazy {
        InputSceneAdaper().apply {
            setOnItemClickListener(SuggestionItemClickListener(this, this@AppInputService))
        }
    }
    /**
     * Empty until a paste returns non-empty text; an empty or failed paste leaves the previous
     * value in place.
     */
    var clipText: String = ""
    /**
     * Lazy so the scope is built on first use; onDestroy reads value, which creates the scope just
     * to cancel it if no paste ever ran.
     */
    internal val levitateScope = lazy { LevitateWindowScope() }
    val viewModel = lazy { SearchSpeechVM() }
    /**
     * Kept so a new paste cancels the one still running before launching its own.
     */
    private var pasteJob: Job? = null

    /**
     * One full turn every 2000 ms around the view's centre, linear and repeating forever, so the
     * spinner turns at a steady speed until its animation is cleared.
     */
    private val loadAnim by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000
            repeatCount = Animation.INFINITE//设置重复次数
            interpolator = LinearInterpolator()
        }
    }

    /**
     * The spinner starts only if the view really ended up visible; when it is hidden, any running
     * animation is cleared instead.
     */
    fun setLoading(b: Boolean) {
        binding?.flLoading?.setViewVisible(b)
        binding?.viewLoading?.setViewVisible(b)
        if (binding?.viewLoading?.isVisible == true) binding?.viewLoading?.startAnimation(loadAnim) else binding?.viewLoading?.clearAnimation()
    }

    override fun onCreateInputView(): View {
        // The binding is kept in the field so the other callbacks and the click listeners can
        // reach the views later.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                this
            ), R.layout.lay_app_input, null, true
        )
        binding!!.rvScene.adapter = adapter
        binding?.ivLogo?.setOnClick {
            requestHideSelf(2)
            val intent = Intent(applicationContext, MainAc::class.java)
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            applicationContext.startActivity(intent)
        }
        binding?.stvSwitchInput?.setOnClick {
            AnalyticsUtil.trackEvent("love_input_aichat_switch_click")
            InputMethodHelper.showImePicker(this)
        }
        //删除单个字符
        binding?.stvDelete?.setOnClick {
            // Removes one character before the cursor and none after it.
            currentInputConnection.deleteSurroundingText(1, 0)
        }
        //删除全部字
        binding?.stvClean?.setOnClick {
            kotlin.runCatching {
                // Deleting the whole text length on both sides of the cursor clears everything
                // wherever the cursor is. For example, a 5-character field with the cursor at 2
                // loses 2 before and 3 after. runCatching swallows any error, so a tap cannot
                // crash the service.
                val extractedText = currentInputConnection.getExtractedText(
                    ExtractedTextRequest(),
                    0
                )
                val extractText = extractedText?.text ?: ""
                if (extractText.isNotEmpty()) {
                    currentInputConnection.deleteSurroundingText(
                        extractText.length,
                        extractText.length
                    )
                }
            }
        }
        //发送enter
        binding?.stvSend?.setOnClick {
            kotlin.runCatching {
                // Asks the editor to run its send action; errors are swallowed as with the clear
                // key.
                currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND)
            }
        }

        binding?.stvPaste?.setOnClick {
            pasteFromClipboard()
        }
        binding?.stvPasteText?.setOnClick {
            pasteFromClipboard()
        }
        logError("AppInputService.onCreateInputView")
        return binding!!.root
    }

    override fun onDestroy() {
        // Cancels any paste still running before the service is destroyed.
        kotlin.runCatching { levitateScope.value.cancel() }
        super.onDestroy()
        logError("AppInputService.onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logError("AppInputService.onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun updateInputViewShown() {
        super.updateInputViewShown()
        if (binding != null) {
            // Reloads the scene list each time the shown state is updated, but only once the view
            // exists.
            adapter.setList(SceneUtil.getScenes())
        }
    }

    private fun pasteFromClipboard() {
        // A visible loading overlay blocks pasting, so a tap while a request is in progress does
        // nothing.
        if (binding?.flLoading?.visibility == View.VISIBLE) {
            return
        }
        AnalyticsUtil.trackEvent("love_input_aichat_paste_click")
        pasteJob.cancelJob()
        pasteJob = levitateScope.value.launch(block = {
            val pasted = runOnDefault {
                try {
                    runBlocking {
                        // A timeout gives null, which becomes "". Any thrown error is logged and
                        // also gives "". So the result is never null, and a failure looks like an
                        // empty clipboard.
                        withTimeoutOrNull(15000L) {
                            suspendCancellableCoroutine { continuaction ->
                                val manager =
                                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                val data = manager.primaryClip
                                // A missing clip or one with no items gives ""; only the first
                                // item's text is read.
                                val text = if (data?.itemCount ?: 0 > 0) {
                                    data?.getItemAt(0)?.text ?: ""
                                } else ""
                                // Resumed inside the block itself, so the suspension returns at
                                // once with the text.
                                continuaction.resume(text.toString())
                            }
                        }
                    } ?: ""
                } catch (e: Throwable) {
                    logError(e)
                    ""
                }
            }
            pasted.run {
                // An empty result shows the tip toast and keeps the old clipText. This covers an
                // empty clipboard, a timeout and an error alike.
                if (isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        R.string.clip_text_null_tip,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Stored so a later scene tap can send it, and passed to the view model as its
                    // last text.
                    clipText = this
                    viewModel.value.setLastText(this)
                    binding?.stvPasteText?.setText(clipText)
                }
            }
        })
    }
}
