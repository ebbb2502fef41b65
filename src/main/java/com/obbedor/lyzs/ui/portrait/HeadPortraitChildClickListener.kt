package com.obbedor.lyzs.ui.portrait

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.PictureUtil
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController

/**
 * The download icon on an avatar saves that avatar, under the same rule as ImageAc's save button:
 * VIP users, or everyone while love_passon_switch is on; anyone else gets the VIP page.
 */
class HeadPortraitChildClickListener(
    private val activity: HeadPortraitAc,
    private val adapter: HeadPortraitAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id != R.id.downloadImage) return
        val url = this.adapter.getItem(position)
        if (url.isEmpty()) return
        if (UserDataController.currentUser?.vipStatus == 1 || SpUtils.getBoolean("love_passon_switch")) {
            PictureUtil.saveWithPermission(activity, listOf(url))
        } else {
            val intent = Intent(activity, VipPackageActivity2::class.java)
            intent.putExtra("key_open_type", -1)
            activity.startActivity(intent)
        }
    }
}
