/*
 * Shows copied text in a dialog that offers members a search and sends everyone else to the VIP
 * page. ClipboardHelper assigns text and shows the dialog, and onDialogStart then fills in the
 * clip text, the buttons and the free-trial count. While the window is attached, ClipboardObserver
 * also calls refreshButtons, so the button state follows changes to the shared app data. Gender
 * and tryout count are cached in ApkFileReader and are loaded from preferences only while they
 * hold their unset values.
 */
package com.obbedor.lyzs.ui.clipboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.App
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DiaClipboardBinding
import com.obbedor.lyzs.ui.search.SearchSpeechAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import common.ApkFileReader

/**
 * The dialog keeps no lifecycle owner for its observer, so it is registered each time the window
 * attaches and removed when the window detaches.
 */
class ClipboardDia(context: AppCompatActivity) : BaseDialog<DiaClipboardBinding>(context, 2131427412) {

    /**
     * It is built with the dialog type, so its onChanged casts the owner back to this dialog and
     * calls refreshButtons.
     */
    val observer = ClipboardObserver(this, ClipboardObserver.TYPE_CLIPBOARD_DIALOG)
    /**
     * Clip text, already cut to 300 characters by ClipboardHelper; it is null until first
     * assigned.
     */
    var text: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // the cached gender is read from preferences on first use
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        // Gender 1 selects one header image, and every other value, including an unset 0, selects
        // the other.
        mBinding.topIv.loadImage(
            if (ApkFileReader.gender == 1)
                2131558621
            else
                2131558620
        )
        mBinding.ivClose.setOnClick {
            dismiss()
        }

        mBinding.stvSearch.setOnClick {
            // With no text there is nothing to search, so the click does nothing.
            text ?: return@setOnClick
            if (ApkFileReader.isMember()) {
                val pos = ApkFileReader.searchType()
                if (pos == 2 && AnalyticsUtil.isInitialized()) {
                    logError("love_paste_popup_novip_search_try", "EVENT_ID")
                    MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_paste_popup_novip_search_try")
                }
                // Members search for the clip text with the mode from searchType, and the dialog
                // closes. Non-members go to the VIP page, and the dialog stays open.
                SearchSpeechAc.Launcher.start(context, pos, text!!)
                dismiss()
            } else {
                if (AnalyticsUtil.isInitialized()) {
                    logError("love_paste_popup_novip_ktvip_click", "EVENT_ID")
                    MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_paste_popup_novip_ktvip_click")
                }
                VipPackageActivity2.VipLauncher.start2(context, -1)
            }
        }
    }

    override fun onDialogStart() {
        // A null text leaves the previous clip text in place.
        text?.let {
            mBinding.stvClipText.text = it
        }
        refreshButtons()
        val format = context.getString(R.string.free_trial_number)
        // the cached tryout count is read from preferences on first use
        if (ApkFileReader.searchTryoutCount == -1) {
            ApkFileReader.searchTryoutCount = SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1)
        }
        // A negative count, such as the -1 returned when the preference is missing, is shown as 0.
        var times = ApkFileReader.searchTryoutCount
        if (times < 0)
            times = 0
        val titleString = String.format(format, times)
        mBinding.tvFreeTrial.text = titleString
    }

    fun refreshButtons() {
        // VIP users see neither prompt. Others always see the open-VIP text, and they see the
        // free-trial line only when the try switch is on and the trial limit is not -1.
        if (ApkFileReader.isVip()) {
            mBinding.tvOpenVipIp.makeInvisible()
            mBinding.tvFreeTrial.makeInvisible()
        } else {
            mBinding.tvOpenVipIp.showView()
            if (
                !SpUtils.getBoolean("love_search_try_switch") ||
                ApkFileReader.getTrialLimit() == -1
            ) {
                mBinding.tvFreeTrial.makeInvisible()
            } else {
                mBinding.tvFreeTrial.showView()
            }
        }
        // The label follows isMember, which is tested separately from the isVip check above.
        mBinding.stvSearch.text = if (ApkFileReader.isMember()) "快速搜索" else "解锁会员"
    }

    /**
     * observeForever has no lifecycle owner, so refreshButtons keeps being called until the
     * removal in onDetachedFromWindow; each show attaches the window again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        App.appViewModel.sharedData.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        App.appViewModel.sharedData.removeObserver(observer)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsUtil.trackEvent("love_paste_popup_show")
        val user = UserDataController.currentUser
        // A null user counts as not a member, so the non-member show event is also sent.
        val isMember = user?.vipStatus == 1
        if (!isMember) {
            AnalyticsUtil.trackEvent("love_paste_popup_novip_show")
        }
    }

    override fun getContentWidth(): Int {
        return DimensionUtil.dpToPxInt(300)
    }
}
