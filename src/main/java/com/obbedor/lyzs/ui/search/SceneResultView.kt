/*
 * Provides a view for picking a scene from SceneUtil's list and showing a result text that the
 * user can copy. Callers connect to it through setSelectSceneAction to react to scene picks. They
 * call showCopyLoading and hideCopyLoading to swap between the loading view and the text, and
 * setText to fill in the result. Tapping a non-empty result copies it to the clipboard as plain
 * text, shows a toast and reports an analytics event.
 */
package com.obbedor.lyzs.ui.search

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.showView
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ItemSceneResultBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.SceneUtil
import com.umeng.analytics.MobclickAgent

class SceneResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with attachToRoot set to false, so init must add its root by hand.
     * The lazy delegate creates it on the first access in init.
     */
    private val viewBind by lazy {
        DataBindingUtil.inflate<ItemSceneResultBinding>(
            LayoutInflater.from(context),
            R.layout.item_scene_result,
            this@SceneResultView,
            false
        )
    }

    init {
        // Clearing the children first leaves the inflated root as this layout's only child.
        removeAllViews()
        addView(viewBind.root)

        with(viewBind.sceneView) {
            bindText = viewBind.subtitleView
            setList(SceneUtil.getScenes())
            // A scene saved under the other gender (ids 1-6 vs 1001+) matches nothing in this list;
            // the first scene then stands in, so an AI search, and the trial it charges, always runs.
            if (getSelectScene().isEmpty()) selectIndex(0)
        }

        viewBind.tvCopy.setOnClick {
            // A null or empty text makes the tap do nothing, with no copy, toast or event.
            if (viewBind.tvCopy.text?.isNotEmpty() == true) {
                // The event is only reported once the analytics context has been set
                val eventContext = AnalyticsUtil.mContext
                if (eventContext != null) {
                    logError("love_search_aichat_copyresults", "EVENT_ID")
                    MobclickAgent.onEvent(eventContext, "love_search_aichat_copyresults")
                }
                val copyText = viewBind.tvCopy.text.toString()
                logError(copyText, "copyText")
                // The application context is used, so the clipboard lookup does not depend on the
                // hosting screen.
                val clipboard =
                    BaseApp.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", copyText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    context.applicationContext,
                    R.string.copy_success,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Hides the loading view and shows the copyable text. This is the reverse of showCopyLoading.
     */
    fun hideCopyLoading() {
        viewBind.tvCopyLoad.hideView()
        viewBind.tvCopy.showView()
    }

    /**
     * While loading, the text view is hidden, so it cannot be tapped to copy.
     */
    fun showCopyLoading() {
        viewBind.tvCopyLoad.showView()
        viewBind.tvCopy.hideView()
    }

    /**
     * Passes the action straight to the scene view, which calls it with a scene string.
     */
    fun setSelectSceneAction(action: (String) -> Unit) {
        viewBind.sceneView.selectSceneAction = action
    }

    fun setText(string: String) {
        viewBind.tvCopy.text = string
    }

    /**
     * Takes a string resource id instead of literal text.
     */
    fun setText(stringRes: Int) {
        viewBind.tvCopy.setText(stringRes)
    }

    /**
     * Returns the scene view's current selection. Init picks the first scene whenever nothing was
     * selected.
     */
    fun getSelectScene(): String? {
        return viewBind.sceneView.getSelectScene()
    }
}
