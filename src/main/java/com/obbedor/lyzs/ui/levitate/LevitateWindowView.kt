/*
 * Builds a floating panel from an inflated binding whose child views toggle input-method options,
 * a top panel, and a paste-and-search area. The paste-and-search area sends clipboard text plus
 * the selected scene to SearchSpeechVM and shows the replies through SearchResultCollector. The
 * host supplies activity, which every screen launch needs, and two callbacks:
 * windowFlagChangeAction switches window flags around a clipboard read, and showTopViewAction
 * learns the top view's visibility. Searches run in a LevitateWindowScope, and searchJob keeps the
 * current one so that a new search or a reset cancels it. Attaching registers a gender observer
 * that reloads the logo and scenes; detaching cancels the scope's jobs and removes that observer.
 */
package com.obbedor.lyzs.ui.levitate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.runOnMain
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.FragmentLevitateWindowBinding
import com.obbedor.lyzs.ext.collectMain
import com.obbedor.lyzs.ui.InputMethod.InputMethodHelper
import com.obbedor.lyzs.ui.InputMethod.InputShowPickerAc
import com.obbedor.lyzs.ui.InputMethod.SetInputMethodAc
import com.obbedor.lyzs.ui.help.HelpActivity
import com.obbedor.lyzs.ui.search.SearchSpeechVM
import com.obbedor.lyzs.ui.vip.VipPackageActivity
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.SceneUtil
import common.ApkFileReader
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

class LevitateWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily on first use; onDetachedFromWindow cancels every job in jobList and then the
     * scope's context.
     */
    private val scope by lazy { LevitateWindowScope()  }

    /**
     * Latest AI search; searchText cancels the previous one before replacing it, and
     * resetPasteState cancels it, so one search at a time writes to the result views.
     */
    private var searchJob: Job? = null

    /**
     * Inflated with attachToRoot false, so init adds the root itself; internal so
     * SearchResultCollector can switch p and o.
     */
    internal val viewBind: FragmentLevitateWindowBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_levitate_window,
            this,
            false
        )
    }
    /**
     * While null, the input switch, open-app, guidance and VIP actions do nothing, because each
     * runs inside activity?.let.
     */
    var activity: AppCompatActivity? = null
    private val viewModel by lazy { SearchSpeechVM() }
    var touchAction: ((MotionEvent) -> Unit)? = null

    /**
     * Receives FLAG_NOT_TOUCH_MODAL before a clipboard read and FLAG_NOT_FOCUSABLE after it, both
     * through runOnMain.
     */
    var windowFlagChangeAction: ((flag: Int) -> Unit)? = null

    /**
     * Receives the visibility of top view m after each setTopViewState call.
     */
    var showTopViewAction: ((show: Boolean) -> Unit)? = null

    /**
     * Registered for genderChange only while attached; each change reloads the logo and scene list
     * and clears the paste state.
     */
    private val liveDataObserver = Observer<Any?> {
        updateLogoAndScenes()
    }

    init {
        removeAllViews()
        addView(viewBind.root)

        viewBind.m.setOnTouchListener(
            LevitateTouchListener(this, Ref.LongRef()) {}
        )

        //点击Logo展开/收起输入选项
        viewBind.g.setOnTouchListener(
            LevitateTouchListener(this, Ref.LongRef()) {
                // q is still hidden at this point, so this branch tracks only the expand case, not
                // the collapse.
                if (viewBind.q.visibility != VISIBLE) AnalyticsUtil.trackEvent("love_xfq_expand")

                // Acts as a toggle: hidden q means show q and r; visible q means hide both.
                setCutInputVisibility(viewBind.q.visibility != VISIBLE)
            }
        )

        viewBind.d.setOnClick { setTopViewState(!isTopViewVisible()) }

        //切换输入法点击
        viewBind.q.setOnClick {
            AnalyticsUtil.trackEvent("love_xfq_input_click")
            setCutInputVisibility(false)

            // An enabled IME opens the picker screen; otherwise the setup screen opens so the IME
            // can be enabled first.
            val hasIME = InputMethodHelper.isImeEnabled(context)

            if (hasIME) {
                activity?.let {
                    val intent = Intent(activity!!, InputShowPickerAc::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.startActivity(intent)
                }
            } else {
                activity?.let {
                    val intent = Intent(it, SetInputMethodAc::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    it.startActivity(intent)
                }
            }
        }
        //悬浮输入按钮点击
        viewBind.r.setOnClick {
            AnalyticsUtil.trackEvent("love_xfq_float_input_click")
            // Toggles top view m and collapses the input options together.
            setTopViewState(!isTopViewVisible())
            setCutInputVisibility(false)
        }
        //粘贴并搜索
        viewBind.u.setOnClick { toSearch() }
        viewBind.t.setOnClick { toSearch() }
        viewBind.e.setOnClick {
            AnalyticsUtil.trackEvent("love_xfc_aichat_delete_text")
            // Cancels any running search as well as clearing the pasted text.
            resetPasteState()
        }

        //复制
        viewBind.o.setOnClick {
            // Copies only when o holds text, so an empty result area never overwrites the
            // clipboard.
            if (!viewBind.o.text.isNullOrEmpty()) {
                AnalyticsUtil.trackEvent("love_xfc_aichat_copyresults")

                val manager = BaseApp.application
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val copyText = viewBind.o.text.toString()
                copyText.logError("copyText")
                manager.setPrimaryClip(ClipData.newPlainText("Label", copyText))
                Toast.makeText(
                    context.applicationContext,
                    R.string.copy_success,
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
        //点击进入应用
        val toApplication: () -> Unit = {
            activity?.let {
                // Closes the top view before leaving for TransparentAc, so showTopViewAction sees
                // it hidden.
                setTopViewState(false)
                it.startActivity(Intent(it, TransparentAc::class.java))
            }
        }
        viewBind.f.setOnClick(toApplication)
        viewBind.n.setOnClick(toApplication)
        //引导
        val toGuidance: () -> Unit = {
            activity?.let {
                // Same pattern as toApplication: hide the top view first, then open HelpActivity.
                setTopViewState(false)
                val intent = Intent(context, HelpActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity!!.startActivity(intent)
            }
        }

        viewBind.w.setOnClick(toGuidance)
        viewBind.h.setOnClick(toGuidance)


        // Aligns arrow d and logo j with m's visibility at construction.
        updateArrowAndLogo()
        viewBind.k.bindText = viewBind.v
        // Choosing a scene reruns the search on the last searched text; searchText ignores the
        // call when that text is still empty.
        viewBind.k.selectSceneAction = {
            AnalyticsUtil.trackEvent("love_xfc_aichat_switch_Type")
            searchText(viewModel.lastText, it)
        }

        viewBind.k.intentToVIPAction = {
            showVipPrompt()
        }
        // Fills the scene picker; updateLogoAndScenes refills it after each gender change.
        viewBind.k.setList(SceneUtil.getScenes())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLiveData.genderChange.observeForever(liveDataObserver)
        "onAttachedToWindow".logError()
    }

    override fun onDetachedFromWindow() {
        // Cancels and clears the tracked jobs before cancelling the scope context, and removes the
        // observer so the global LiveData no longer references this view.
        if (!scope.jobList.value.isNullOrEmpty()) {
            scope.jobList.value.apply {
                forEach { it.cancelJob() }
                clear()
            }
        }
        scope.coroutineContext.cancel()
        AppLiveData.genderChange.removeObserver(liveDataObserver)
        super.onDetachedFromWindow()
        "onDetachedFromWindow".logError()
    }

    /**
     * Changes m first, then reports and refreshes arrow and logo, because both read the new
     * visibility.
     */
    private fun setTopViewState(isShow: Boolean) {
        viewBind.m.visibility = if (isShow) VISIBLE else GONE
        showTopViewAction?.invoke(isTopViewVisible())
        updateArrowAndLogo()
    }

    /**
     * Moves panel a to the start or end edge; other layout param types are left unchanged.
     */
    fun setPanelGravity(isStart: Boolean) {
        val layoutParams = viewBind.a.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.gravity = if (isStart) Gravity.START else Gravity.END
            viewBind.a.layoutParams = layoutParams
        }
    }

    fun isTopViewVisible() = viewBind.m.visibility == VISIBLE

    /**
     * Returns to paste button u and hides c and b; clearing lastText lets toSearch accept the same
     * clipboard text again.
     */
    fun resetPasteState() {
        searchJob?.cancelJob()
        viewBind.u.showView()
        viewBind.c.hideView()
        viewBind.b.hideView()
        viewModel.setLastText("")
    }

    fun showVipPrompt() {
        activity?.let {
            // Closes the top view before the toast and the VIP screen.
            setTopViewState(false)
            Toast.makeText(
                context.applicationContext,
                R.string.please_upgrade_vip,
                Toast.LENGTH_SHORT
            ).show()
            val intent =
                Intent(context, VipPackageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.startActivity(intent)

        }
    }

    fun updateArrowAndLogo() {
        // Exactly one of arrow d and logo j shows: d while m is visible, j while it is hidden.
        viewBind.d.visibility = if (isTopViewVisible()) VISIBLE else GONE
        viewBind.j.visibility = if (isTopViewVisible()) GONE else VISIBLE
        // Loads logo l only once, when m is visible and l has no drawable yet.
        if (isTopViewVisible() && this.viewBind.l.drawable == null) {
            // A gender of 0 is re-read from the saved "GENDER" value; afterwards 1 selects the
            // pink logo and any other value the blue one, e.g. saved 2 gives blue.
            if (ApkFileReader.gender == 0) {
                ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
            }
            this.viewBind.l.loadImage(
                if (ApkFileReader.gender == 1) R.drawable.writing_logo_pink else R.drawable.writing_logo_blue
            )
        }
    }

    /**
     * Unlike updateArrowAndLogo, always reloads the logo, then refreshes the scenes and resets the
     * paste state, which also cancels a running search.
     */
    fun updateLogoAndScenes() {
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        this.viewBind.l.loadImage(
            if (ApkFileReader.gender == 1) R.drawable.writing_logo_pink else R.drawable.writing_logo_blue
        )
        this.viewBind.k.setList(SceneUtil.getScenes())
        this.resetPasteState()
    }

    private fun setCutInputVisibility(visible: Boolean) {
        if (visible) {
            viewBind.q.showView()
            viewBind.r.showView()
        } else {
            viewBind.q.hideView()
            viewBind.r.hideView()
        }
    }

    private fun searchText(inputData: String?, sceneName: String?) {
        // Empty text or scene ends the call before the VIP check, so no prompt appears.
        if (sceneName.isNullOrEmpty() || inputData.isNullOrEmpty()) {
            return
        }
        if (ApkFileReader.isVip()) {
            // Swaps paste button u for content area c and shows the query in s.
            viewBind.u.hideView()
            viewBind.c.showView()
            viewBind.s.text = inputData
            searchJob?.cancelJob()
            searchJob = scope.launch {
                AnalyticsUtil.trackEvent("love_xfc_aichat_request")

                if (ApkFileReader.gender == 0) {
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                }
                AnalyticsUtil.trackEvent(
                    if (ApkFileReader.gender == 1)
                        "love_xfc_aichat_request_meal" else "love_xfc_aichat_request_femeal"
                )
                // Shows result area b with loading p and hides the old result o;
                // SearchResultCollector hides p and shows o again on each emission.
                viewBind.b.showView()
                viewBind.p.showView()
                viewBind.o.hideView()

                // Refreshes user data and resets the model's search mode before requesting, then
                // collects the replies on the main thread.
                UserDataController.refreshUserData()
                viewModel.resetSearch(ApkFileReader.searchMode(), "")

                viewModel.searchAi(inputData, sceneName).collectMain(
                    scope, SearchResultCollector(this@LevitateWindowView)
                )
            }
        } else
            showVipPrompt()
    }

    private fun toSearch() {
        AnalyticsUtil.trackEvent("love_xfc_aichat_paste_click")
        // Checks VIP before touching the clipboard, so non-VIP users see only the prompt.
        if (!ApkFileReader.isVip()) {
            showVipPrompt()
            return
        }
        scope.launch {
            // Reads off the main thread; a failed or timed-out read returns "", which shows the
            // empty-clipboard tip in o.
            val clipText = runOnDefault { getClipText() }
            clipText.logError("clipText")
            if (clipText.isNullOrEmpty()) {
                viewBind.b.showView()
                viewBind.o.showView()
                viewBind.o.setText(R.string.clip_text_null_tip)
            } else {
                // Text equal to the last search is skipped, so pasting again does nothing until
                // resetPasteState clears lastText.
                if (viewModel.lastText != clipText) {
                    searchText(clipText, viewBind.k.getSelectScene())
                }
            }
        }
    }

    /**
     * Switches the window flag, then blocks up to 15000 ms for ClipboardReader; a timeout or any
     * error is logged and yields "", and finally switches the flag back either way.
     */
    private suspend fun getClipText() = try {
        runBlocking {
            withTimeout(15000) {//15s超时
                runOnMain { windowFlagChangeAction?.invoke(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) }
                // A null result from readClipboardText becomes "" through the elvis operator.
                readClipboardText()
            }
        } ?: ""
    } catch (e: Throwable) {
        e.logError()
        ""
    } finally {
        runOnMain { windowFlagChangeAction?.invoke(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) }
    }

    /**
     * post queues ClipboardReader on the view's message queue; the coroutine resumes when that
     * runnable runs.
     */
    private suspend fun readClipboardText() = suspendCancellableCoroutine<String?> { continuation ->
        post(ClipboardReader(this@LevitateWindowView, continuation))
    }

}
