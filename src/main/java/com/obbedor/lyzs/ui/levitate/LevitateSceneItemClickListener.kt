/*
 * Handles taps in the floating scene list. A VIP user's tap on a new item selects that scene and
 * broadcasts the change. A non-VIP user's tap runs the scene view's own action or falls back to
 * the VIP page.
 */
package com.obbedor.lyzs.ui.levitate

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import g1.ApkFileReader

class LevitateSceneItemClickListener(
    private val adapter : LevitateSceneAdaper,
    private val sceneView : LevitateSceneView
) : OnItemClickListener {

    override fun onItemClick(baseAdapter : BaseQuickAdapter<*, *>, view : View, position : Int) {
        // Tapping the item that is already selected does nothing.
        if (adapter.selectedPosition != position) {
            if (ApkFileReader.isVip()) {
                //说明符合条件，且不是同一个item，直接更新
                sceneView.selectIndex(position)
                // Observers receive the scene view's hash code as the change value.
                AppLiveData.sceneChange.postValue(sceneView.hashCode())
            } else {
                //未来购买VIP再继续使用
                val intentToVIPAction = sceneView.intentToVIPAction
                // The VIP page opens only when no action is set or it is an empty list or map. It
                // also needs the view's context to be an AppCompatActivity; otherwise the tap has
                // no effect.
                if (intentToVIPAction == null || intentToVIPAction is List<*> && intentToVIPAction.isEmpty() || intentToVIPAction is Map<*, *> && intentToVIPAction.isEmpty()) {
                    //如果为空或者集合
                    val con = sceneView.con
                    if (con is AppCompatActivity) {
                        VipPackageActivity2.start2(con, -1)
                    }
                } else {
                    //如果获取到了为函数，表示不进行跳转到vip页面，而是后续进行处理
                    intentToVIPAction.invoke()
                }
            }
        }
    }
}
