/*
 * Opens the tapped portrait in ImageAc, passing the screen's title text and the item's image URL.
 */
package com.obbedor.lyzs.ui.portrait

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.ui.emoticon.ImageAc

class HeadPortraitClickListener(
    private val activity: HeadPortraitAc,
    private val adapter: HeadPortraitAdapter
) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // this.adapter refers to the constructor's adapter, because the parameter with the same
        // name shadows it.
        ImageAc.Launcher.start(
            activity,
            title = activity.mBinding.titleText.text.toString(),
            imgUrl = this.adapter.getItem(position),
            id = 1
        )
    }


}
