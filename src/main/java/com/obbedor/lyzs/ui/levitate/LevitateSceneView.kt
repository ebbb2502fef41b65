/*
 * A horizontal RecyclerView of scenes that remembers the chosen scene across sessions. setList
 * replaces the data, clears the selection and calls restoreSelection, which looks up the saved
 * "SCENE_SELECT_ID". selectIndex then marks that row, saves its id, updates bindText with the
 * current-selection label and passes the scene name to selectSceneAction. While the view is
 * attached, a ClipboardObserver listens to AppLiveData.sceneChange.
 */
package com.obbedor.lyzs.ui.levitate

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.ui.clipboard.ClipboardObserver

class LevitateSceneView @JvmOverloads constructor(
    val con: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(con, attrs, defStyle) {

    /**
     * Receives the scene's display string whenever the selection moves to an existing item.
     */
    var selectSceneAction: ((String) -> Unit)? = null
    var intentToVIPAction: (() -> Unit)? = null
    var bindText: TextView? = null

    private val adapterLazy = lazy {
        LevitateSceneAdaper().apply {
            setOnItemClickListener(LevitateSceneItemClickListener(this@apply, this@LevitateSceneView))
        }
    }
    private val ada
        get() = adapterLazy.value
    private val clipboardObserver = ClipboardObserver(this, 2)
    /**
     * Compares against its own last value, not the adapter's selection, and forwards to
     * selectIndex only when the two differ.
     */
    var selectPosi: Int = -1
        set(value) {
            if (field != value) {
                field = value
                selectIndex(value)
            }
        }

    init {
        adapter = ada
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        clipChildren = true
        // Lets rows scroll into the 9 dp side padding instead of being cut off at it.
        clipToPadding = false
        val hSpace = 9.dpToPxInt()
        setPadding(hSpace, paddingTop, hSpace, paddingBottom)
    }

    /**
     * Adapters of any other type are ignored, so this view only shows LevitateSceneAdaper; the
     * assignment in init also passes through here.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapter is LevitateSceneAdaper) {
            super.setAdapter(adapter)
        }
    }

    fun setList(list: List<SceneItem>) {
        ada.setList(list)
        // Reset so that selectIndex's early return does not skip re-selecting the same index for
        // new data.
        ada.selectedPosition = -1
        restoreSelection()
    }

    // Selects the saved scene, or the first one when nothing was saved
    fun restoreSelection() {
        val id = SpUtils.getInt("SCENE_SELECT_ID", -1)
        // No saved id, or a saved id missing from the list (the other gender's scenes), picks the
        // first item.
        val index = if (id == -1) 0 else {
            // For example, a saved id of 7 held by the item at index 3 selects index 3.
            ada.data.indexOfFirst { item ->
                item.id == id
            }.coerceAtLeast(0)
        }
        selectIndex(index)
    }

    fun selectIndex(k: Int) {
        // An unchanged index skips the redraw, the save and both callbacks.
        if (ada.selectedPosition == k) return
        ada.selectedPosition = k
        ada.notifyDataSetChanged()
        // An out-of-range index, such as 0 on an empty list, still sets selectedPosition and
        // redraws, but saves nothing and fires no callback.
        ada.data.getOrNull(k)?.run {
            SpUtils.putInt("SCENE_SELECT_ID", id)
            val scene = context.getString(textResId)
            this@LevitateSceneView.bindText?.text = context.getString(R.string.current_selection) + scene
            this@LevitateSceneView.selectSceneAction?.invoke(scene)
        }
    }

    fun getSelectScene(): String {
        // Returns "" when nothing is selected or the position is outside the data.
        return ada.data.getOrNull(ada.selectedPosition)?.run {
            context.getString(textResId)
        } ?: ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal in onDetachedFromWindow is what
        // stops updates to this view.
        AppLiveData.sceneChange.observeForever(clipboardObserver)
    }

    override fun onDetachedFromWindow() {
        AppLiveData.sceneChange.removeObserver(clipboardObserver)
        super.onDetachedFromWindow()
    }

}
