/*
 * Lets the user pick one of two genders (1 or 2) and commits the choice only when the screen is
 * left. Taps on the two options update selectedGender, and refreshSelection moves the check mark
 * to match. Both buttons and the back key go through onBackPressed. It writes the value to
 * ApkFileReader.gender and the "GENDER" preference, and posts to AppLiveData.genderChange, only
 * when the value changed, then logs an analytics event. onResume logs a separate show event each
 * time the screen appears.
 */
package com.obbedor.lyzs.ui.gender

import com.seldeno.lib_base.base.BaseBindingActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.ActivitySetGenderBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import g1.ApkFileReader
import android.os.Bundle

class SetGenderAc : BaseBindingActivity<ActivitySetGenderBinding>(R.layout.activity_set_gender) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivManImg.loadImage(R.mipmap.icon_gender_man)
        mBinding.ivWomanImg.loadImage(R.mipmap.icon_gender_women)

        mBinding.clManLay.setOnClick {
            // Tapping the option that is already chosen does nothing, so refreshSelection runs
            // only on a real change.
            if (selectedGender != 1) {
                selectedGender = 1
                refreshSelection()
            }
        }
        mBinding.clWomanLay.setOnClick {
            if (selectedGender != 2) {
                selectedGender = 2
                refreshSelection()
            }
        }

        // Both buttons save through onBackPressed instead of having their own save path.
        mBinding.tvToNext.setOnClick {
            onBackPressed()
        }
        mBinding.tvOver.setOnClick {
            onBackPressed()
        }

        // Needed once at start so the stored gender is marked before any tap.
        refreshSelection()
    }

    /**
     * Starts at the stored gender when it is 2, otherwise at 1, so the saved option is marked when
     * the screen opens.
     */
    var selectedGender = if (ApkFileReader.gender == 2) 2 else 1

    /**
     * Exactly one check mark is visible; any value other than 1 marks the second option.
     */
    fun refreshSelection() {
        if (selectedGender == 1) {
            mBinding.ivManSelect.showView()
            mBinding.ivWomanSelect.makeInvisible()
        } else {
            mBinding.ivManSelect.makeInvisible()
            mBinding.ivWomanSelect.showView()
        }
    }

    override fun onBackPressed() {
        // Leaving without a change writes nothing and posts nothing, so genderChange observers
        // fire only on real edits.
        if (ApkFileReader.gender != selectedGender) {
            ApkFileReader.gender = selectedGender
            SpUtils.putInt("GENDER", ApkFileReader.gender)
            AppLiveData.genderChange.postValue(1)
        }
        // The event name follows the final selection even when it was not changed.
        val type = if (selectedGender == 1) "love_selectsexpage_male" else "love_selectsexpage_female"
        AnalyticsUtil.mContext?.run {
            type.logError("EVENT_ID")
            MobclickAgent.onEvent(this, type)
        }
        // Called last, so the new gender is saved before the activity finishes.
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtil.mContext?.run {
            "love_selectsexpage_show".logError("EVENT_ID")
            MobclickAgent.onEvent(this, "love_selectsexpage_show")
        }
    }

    override fun isStatusBarDarkFont(): Boolean = true

}
