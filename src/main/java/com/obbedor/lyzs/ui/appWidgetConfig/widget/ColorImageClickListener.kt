/*
 * Handles taps on the color and image grid. The gallery entry launches an image pick, and its
 * result goes to SelectImageResultCallback. Any other entry becomes the selected item: the
 * adapter's selectedPosition is updated, the list is redrawn, and the item's text is passed to the
 * select view's selectDataAction.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.registerResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ColorImageClickListener(
    private val adapter: ColorImageAdapter,
    private val context: Context,
    private val selectView: ColorImageSelectView
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val it = adapter.getItem(position)
        // Type 2 is the entry that picks an image from the gallery
        if (it.type == 2) {
            // When the context is not an AppCompatActivity, tapping the gallery entry does
            // nothing.
            if (context is AppCompatActivity) {
                context.let { activity ->
                    if (selectView.cropWidth > 0 && selectView.cropHeight > 0) {
                        activity.registerResult(
                            Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ),
                            SelectImageResultCallback(activity, selectView)
                        )
                    } else {
                        logError("裁剪宽或高不能小于等于0")
                    }
                }
            }
        } else
            if (adapter.selectedPosition != position) {
                adapter.selectedPosition = position
                // A full refresh also redraws the previously selected item as unselected.
                adapter.notifyDataSetChanged()
                selectView.selectDataAction?.invoke(it.text)
            }
    }
}
