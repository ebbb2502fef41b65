/*
 * Sends a tapped list item to the next screen, choosing the route by the type given at
 * construction. Type 0 needs an EmoticonInfoAc host and opens ImageAc for the tapped image. Any
 * other type needs an EmoticonListAc host and opens EmoticonInfoAc with the tapped item. Both
 * routes read the item from the constructor's adapter, not from the onItemClick argument.
 */
package com.obbedor.lyzs.ui.emoticon

import android.content.Intent
import android.view.View
import com.seldeno.lib_base.base.BaseVMBActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.ui.speech.ImageAdapter

class EmoticonItemClickListener(
    private val activity: BaseVMBActivity<*, *>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val type: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        when (type) {

            // Passing 2 sets AnalyticsUtil.actType, so ImageAc logs the emoticon-collection
            // events. Both casts throw if the host or adapter is of another type.
            0 -> {
                // ImageAc
                val act = activity as EmoticonInfoAc
                val adp = this.adapter as ImageAdapter
                ImageAc.Launcher.start(act, act.mBinding.titleText.text.toString(), adp.getItem(i), 2)
            }

            else -> {

                val act = activity as EmoticonListAc
                val adp = this@EmoticonItemClickListener.adapter as EmoticonItemAdapter

                val intent = Intent(act, EmoticonInfoAc::class.java)
                // The whole item goes into the Intent under the key emojiResData.
                intent.putExtra("emojiResData", adp.getItem(i))
                act.startActivity(intent)

            }
        }
    }

}
