/*
 * Chooses which list of paste scenes to show from a gender value cached in ApkFileReader.gender.
 * It loads that value from SpUtils under "GENDER" while the cached value is still 0. Each list is
 * built once on first use, and the same instance is returned every time after that.
 */
package com.obbedor.lyzs.util

import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.levitate.SceneItem
import common.ApkFileReader

object SceneUtil {

    private val manScenes by lazy {
        mutableListOf<SceneItem>().apply {
            add(SceneItem(1, R.mipmap.icon_scene_1, R.string.paste_scene_1))
            add(SceneItem(2, R.mipmap.icon_scene_2, R.string.paste_scene_2))
            add(SceneItem(3, R.mipmap.icon_scene_3, R.string.paste_scene_3))
            add(SceneItem(4, R.mipmap.icon_scene_4, R.string.paste_scene_4))
            add(SceneItem(5, R.mipmap.icon_scene_5, R.string.paste_scene_5))
            add(SceneItem(6, R.mipmap.icon_scene_6, R.string.paste_scene_6))
        }
    }

    /**
     * Uses ids from 1001 up and a different order, with scenes 7 and 8 in place of 3 and 6.
     */
    private val womanScenes by lazy {
        mutableListOf<SceneItem>().apply {
            add(SceneItem(1001, R.mipmap.icon_scene_1, R.string.paste_scene_1))
            add(SceneItem(1007, R.mipmap.icon_scene_7, R.string.paste_scene_7))
            add(SceneItem(1002, R.mipmap.icon_scene_2, R.string.paste_scene_2))
            add(SceneItem(1008, R.mipmap.icon_scene_8, R.string.paste_scene_8))
            add(SceneItem(1004, R.mipmap.icon_scene_4, R.string.paste_scene_4))
            add(SceneItem(1005, R.mipmap.icon_scene_5, R.string.paste_scene_5))
        }
    }

    fun getScenes(): List<SceneItem> {
        // A stored 0 or a missing key leaves the cache at 0, so the read repeats on each call. Any
        // value but 1, such as 2, selects the second list.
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
