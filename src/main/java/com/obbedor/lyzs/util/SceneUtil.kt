package com.obbedor.lyzs.util

import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.levitate.SceneItem
import common.ApkFileReader

object SceneUtil {

    /**
     * Built lazily on first use. These are the gender 1 scenes, with ids 1 to 6.
     */
    private val manScenes by lazy {
        mutableListOf<SceneItem>().apply {
            add(SceneItem(1, R.drawable.ic_scene1_m, R.string.unlock_deep_sea_search))
            add(SceneItem(2, R.drawable.ic_scene2_m, R.string.unlock_remote_sensing))
            add(SceneItem(3, R.drawable.ic_scene3_m, R.string.unlock_xiaohongshu_search))
            add(SceneItem(4, R.drawable.ic_scene4_m, R.string.unlock_immersive_reading))
            add(SceneItem(5, R.drawable.ic_scene5_m, R.string.unlock_elegant_viewing))
            add(SceneItem(6, R.drawable.ic_scene6_m, R.string.unlock_simple_weather))
        }
    }

    /**
     * Ids start at 1001, apart from the 1 to 6 set. Entries keep the order written here, not id
     * order.
     */
    private val womanScenes by lazy {
        mutableListOf<SceneItem>().apply {
            add(SceneItem(1001, R.drawable.ic_scene1_m, R.string.unlock_deep_sea_search))
            add(SceneItem(1007, R.drawable.ic_scene7_fm, R.string.unlock_ai_chat))
            add(SceneItem(1002, R.drawable.ic_scene2_m, R.string.unlock_remote_sensing))
            add(SceneItem(1008, R.drawable.ic_scene8_fm, R.string.unlock_ai_singing))
            add(SceneItem(1004, R.drawable.ic_scene4_m, R.string.unlock_immersive_reading))
            add(SceneItem(1005, R.drawable.ic_scene5_m, R.string.unlock_elegant_viewing))
        }
    }

    /**
     * A gender of 0 is reread from the "GENDER" preference. Only 1 gives manScenes; any other
     * value, including a stored 0, gives womanScenes.
     */
    fun getScenes(): List<SceneItem> {
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        return if (ApkFileReader.gender == 1) {
            manScenes
        } else {
            womanScenes
        }
    }
}
