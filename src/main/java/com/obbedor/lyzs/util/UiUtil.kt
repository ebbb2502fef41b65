/*
 * Small UI helpers: a wrapping flexbox layout manager, images tinted by gender that follow
 * AppLiveData.genderChange, and a hint line showing the number of tryouts left.
 */
package com.obbedor.lyzs.util

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import common.ApkFileReader

object UiUtil {

    /**
     * Lays items out left to right and wraps them onto new lines, aligned to the start.
     */
    fun createFlexboxManager(context: Context): FlexboxLayoutManager =
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

    /**
     * The action runs once right away. It re-runs on each genderChange emission only if the
     * context is an AppCompatActivity, whose lifecycle bounds the observer; any other context gets
     * only the first call.
     */
    fun observeGenderChange(context: Context, action: () -> Unit) {
        action()
        if (context is AppCompatActivity) {
            AppLiveData.genderChange.observe(context) { action() }
        }
    }

    /**
     * Applies the image immediately, then re-applies it on every gender change while the hosting
     * activity is alive.
     */
    fun bindGenderBackground(view: ImageView) {
        setGenderBackground(view)
        if (view.context is AppCompatActivity) {
            AppLiveData.genderChange.observe(
                view.context as AppCompatActivity
            ) {
                // A gender of 0 is reloaded from the GENDER preference. After that, 1 selects the
                // woman image and any other value the man image.
                ApkFileReader.gender.takeIf { it == 0 }?.let {
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                }
                view.loadImage(if (ApkFileReader.gender == 1) R.drawable.bg_select_woman else R.drawable.bg_select_man)
            }
        }
    }

    fun setGenderBackground(view: ImageView) {
        ApkFileReader.gender.takeIf { it == 0 }?.let {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        view.loadImage(if (ApkFileReader.gender == 1) R.drawable.bg_select_woman else R.drawable.bg_select_man)
    }

    fun showTryoutHint(view: TextView, container: LinearLayout) {
        // The hint is hidden for VIP users, when the love_passon_switch preference is set, or when
        // the tryout count is -1.
        if (ApkFileReader.isVip() || SpUtils.getBoolean("love_passon_switch") || ApkFileReader.getTryoutNum() == -1) {
            container.hideView()
        } else {
            container.showView()
            // For example, a count of 3 gives the text "3". It is put into the tryout_search_num
            // format and passed as the only pair to buildTryoutText.
            val countText = ApkFileReader.getTryoutNum().toString()
            val tip = String.format(view.context.getString(R.string.tryout_search_num)
                    , countText
            )
            view.text = ApkFileReader.buildTryoutText(
                tip,
                -1,
                arrayListOf(Pair(countText, null)),
                false,
                DimensionUtil.dpToPx(20)
            )
        }
    }
}
