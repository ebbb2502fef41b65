/*
 * Copies the text of a tapped speech row to the system clipboard and shows a short toast once the
 * copy succeeds. It is registered as the item-click listener of a SpeechInfoAdapter, and it looks
 * the row up by position in that adapter, not in the adapter passed to the callback.
 */
package com.obbedor.lyzs.widget.speech

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.seldeno.lib_base.ext.logError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.R
import app.content.model.SpeechChildInfo

//剪贴板复制的监听内容
class ClipboardCopyListener(private val adapter: SpeechInfoAdapter, private val context: Context) :
    OnItemClickListener {


    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.getItem(position).let {
            // The cast assumes every item is a SpeechChildInfo, and a row with null content is
            // silently ignored.
            it as SpeechChildInfo
            val text = it.content
            //如果存在
            if (text != null) {
                try {
                    //复制到剪贴板
                    val data = ClipData.newPlainText("文本", text)
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(data)
                    //复制成功
                    val copied = context.getString(R.string.copy_success)
                    //提示
                    Toast.makeText(context.applicationContext, copied, Toast.LENGTH_SHORT).show()
                } catch (ex: Throwable) {
                    // Any failure while copying is logged and swallowed, so no toast appears.
                    ex.logError()
                }
            }
        }
    }
}
