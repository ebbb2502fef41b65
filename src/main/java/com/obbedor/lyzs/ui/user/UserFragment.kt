/*
 * Builds and runs the user tab: a settings list, a user-info header and a VIP banner, all driven
 * by the view model's user data. initData wires clicks, installs the adapter and registers every
 * observer with the fragment as owner; onResume then calls refreshUserData, whose result reaches
 * the userData observer that switches the header between logged-out and logged-in looks. The flag
 * suppressSelection is shared between the adapter's gender switch callback and the genderChange
 * observer, so a change made from the list does not refresh its own row.
 */
package com.obbedor.lyzs.ui.user

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseVMBFragment
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.seldeno.lib_userdata.login.LoginDialog
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.databinding.FragmentUserBinding
import com.obbedor.lyzs.ui.feedback.FeedbackActivity
import com.obbedor.lyzs.ui.levitate.LevitateSwitchObserver
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.UiUtil
import java.text.SimpleDateFormat
import java.util.Date
import app.util.LogUtil
import vip.UserInfo
import app.wechat.WeChatApi
import widget.WidgetHelper
import apk.ApkFileReader

/**
 * Description: 用户页
 */
class UserFragment : BaseVMBFragment<UserFragViewModel, FragmentUserBinding>(R.layout.fragment_user) {
    /**
     * Built once on first access, in initData's setList call, so love_passon_switch is read only
     * once per fragment instance. The third argument is the row type; type 8 is the row the
     * genderChange observer looks up. Only that row gets 1 as the fourth argument. Example: with
     * the switch off the list has 8 rows, with it on rows 6 and 7 are left out and it has 6.
     */
    private val configList by lazy {
        ArrayList<SetConfig>().apply {
            add(SetConfig(R.mipmap.icon_current_role, getString(R.string.current_role), 8, 1))
            add(SetConfig(R.mipmap.icon_feedback, getString(R.string.feedback), 1, 0))
            add(SetConfig(R.mipmap.icon_privacy, getString(R.string.privacy_policy_title), 2, 0))
            if (!SpUtils.getBoolean("love_passon_switch")) {
                add(SetConfig(R.mipmap.icon_user_auto_vip, getString(R.string.auto_renewal_txt2), 6, 0))
                add(SetConfig(R.mipmap.icon_user_vip_service, getString(R.string.member_service), 7, 0))
            }
            add(SetConfig(R.mipmap.icon_user_agreement, getString(R.string.user_agreement_title), 3, 0))
            add(SetConfig(R.mipmap.icon_sdk_information, getString(R.string.sdk_information_title), 4, 0))
            add(SetConfig(R.mipmap.icon_about_us, getString(R.string.about_us), 5, 0))
        }
    }

    /**
     * The click listener is handed both this fragment and this adapter.
     */
    private val userSetAdapter by lazy {
        UserSetAdapter().apply {
            setOnItemClickListener(UserSetItemClickListener(this@UserFragment, this))
            // The switch reports 0 for on (male, gender 1) and 1 for off (female, gender 2). As in
            // SetGenderAc, a real change is stored under GENDER and posted as genderChange; it is
            // marked as coming from this list, so that change skips the row refresh below.
            onItemSelected = {
                val selectedGender = if (it == 0) 1 else 2
                if (ApkFileReader.gender != selectedGender) {
                    // Set before the post because postValue delivers later on the main thread, and
                    // the observer reads and clears the flag then. When the gender is unchanged
                    // nothing is posted and the flag stays false.
                    suppressSelection = true
                    ApkFileReader.gender = selectedGender
                    SpUtils.putInt("GENDER", ApkFileReader.gender)
                    AppLiveData.genderChange.postValue(1)
                }
            }
        }
    }
    /**
     * Set only by the list's gender switch. The first genderChange delivered after that clears it
     * instead of refreshing the row.
     */
    private var suppressSelection = false

    /**
     * Built on first use with requireContext(), so it must first be touched while the fragment is
     * attached. On success it starts a WeChat login and passes this fragment's canonical class
     * name.
     */
    private val loginDialog by lazy {
        LoginDialog(requireContext()).apply {
            onLoginSuccess = {
                WeChatApi.login(requireContext(), this@UserFragment::class.java.canonicalName!!)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Adapter and list are set before the observers are registered, so row refreshes from
     * genderChange find the rows in place.
     */
    override fun initData() {
        val topIv = mBinding.topIv
        setTopMargin(AppUtil.getStatusBarHeight(requireContext()), mBinding.userTitle)
        UiUtil.bindGenderBackground(topIv)
        mBinding.userInfoLayout.setOnClick {
            // Falls back to the user stored under KEY_USER_DATA and caches it in
            // UserDataController. Only when both are null is the login event tracked and the
            // dialog shown.
            var userData = UserDataController.currentUser
            if (userData == null) {
                userData = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
                UserDataController.currentUser = userData
            }
            if (userData != null) {
                val context = requireContext()
                context.startActivity(Intent(context, UserInfoActivity::class.java))
            } else {
                AnalyticsUtil.trackEvent("love_grzx_login_click")
                loginDialog.show()
            }
        }
        mBinding.vipBannerLayout.setOnClick {
            AnalyticsUtil.trackEvent("love_grzx_vipbanner_click")
            VipPackageActivity2.VipLauncher.start2(requireContext(), 3)
        }
        //配置列表数据
        mBinding.settingsList.adapter = userSetAdapter
        // First access to configList, which builds it here.
        userSetAdapter.setList(configList)

        //显示用户信息和vip横幅
        if (SpUtils.getBoolean("love_passon_switch")) {
            mBinding.userInfoLayout.hideView()
            mBinding.vipBannerLayout.hideView()
        } else {
            mBinding.userInfoLayout.showView()
            mBinding.vipBannerLayout.showView()
        }

        // Registered with this fragment as owner, so delivery stops once it is destroyed.
        // Read untyped, so the one observer class also takes the null a failed login posts below.
        LiveEventBus.get<Any?>("event_wx_auth").observe(this, WxAuthObserver(this, 0))
        // Runs on each refreshUserData result. Null gives the logged-out look, anything else the
        // member look.
        viewModel.userData.apply {
            observe(this@UserFragment) {
                LogUtil.logDebug(TAG, "userData: ${it}")
                dismissLoadingDialog()
                // With love_vip_login_page_switch on, the dialog stays open only while the data is
                // null, because the non-null branch dismisses it anyway below.
                if (!SpUtils.getBoolean("love_vip_login_page_switch")) {
                    loginDialog.dismiss()
                }
                //更新UI
                if (it == null) {
                    mBinding.apply {
                        userVipScale.hideView()
                        userLoginRegister.showView()
                        updateVipBanner()
                        userLoginRegisterArrow.showView()
                        userName.hideView()
                        userVipDate.hideView()
                        vipStatusText.setText(R.string.now_purchase)
                        userHeadImage.setImageResource(R.mipmap.icon_user_def_head_image)
                    }
                } else {
                    WidgetHelper.update(requireContext())
                    mBinding.apply {
                        userLoginRegister.hideView()
                        userLoginRegisterArrow.hideView()
                        userName.showView()
                        userVipDate.showView()
                        // VIP users get the gold name colour and renewal text. Others get the grey
                        // colour and the banner back.
                        val isVip = viewModel.userData.value!!.isVip()
                        if (isVip) {//是vip
                            userVipScale.showView()
                            vipStatusText.setText(R.string.now_renewal)
                            userName.setTextColor(Color.parseColor("#BD8623"))
                            //终身会员隐藏会员横幅
                            if (UserDataController.currentUser?.vipStatus == 1 && UserDataController.currentUser?.lifelong == true) {
                                vipBannerLayout.makeInvisible()
                            }
                        } else {
                            updateVipBanner()
                            mBinding.userVipScale.hideView()
                            // A user counts as a past member if vipStatus is 1 or there is a
                            // non-zero expiry. Either gives renewal text, otherwise purchase text.
                            val isVIPStatus = UserDataController.currentUser?.vipStatus == 1
                            val hasVIPExpired = UserDataController.currentUser?.vipExpireTime != null && UserDataController.currentUser?.vipExpireTime != 0L
                            if (isVIPStatus || hasVIPExpired) {//有过会员
                                vipStatusText.setText(R.string.now_renewal)
                            } else {//从来没成过会员
                                vipStatusText.setText(R.string.now_purchase)
                            }
                            userName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_d8dada))
                        }

                        userName.text = viewModel.userData.value?.nickname
                        //日期
                        val date = viewModel.userData.value?.let {
                            if (it.isVip()) {//VIP会员
                                if (it.lifelong) "您已是尊贵的终身会员"
                                else {
                                    val dateTime = it.vipExpireTime!! * 1000L
                                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                                    BaseApp.appContext.resources.getString(
                                        R.string.user_expire_time,
                                        simpleDateFormat.format(Date(dateTime))
                                    )
                                }
                            } else {//不是VIP会员
                                if (it.vipExpireTime != null && it.vipExpireTime != 0L) {
                                    val dateTime = it.vipExpireTime!! * 1000L
                                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                                    BaseApp.appContext.resources.getString(
                                        R.string.user_expire_time_out,
                                        simpleDateFormat.format(Date(dateTime))
                                    )
                                } else "您还不是会员，请开通会员解锁权益"
                            }
                        } ?: ""

                        userVipDate.text = date

                        // Loads the profile photo cropped to a circle, showing the library's
                        // default image if loading fails.
                        viewModel.userData.value?.apply {
                            Glide.with(requireContext())
                                .load(profilePhoto)
                                .error(com.seldeno.lib_base.R.drawable.ic_default_img)
                                .circleCrop()
                                .into(userHeadImage)
                        }
                    }

                    loginDialog.dismiss()
                }
            }
        }

        // The same observer class handles the wx auth event and the login result, with 0 and 1 as
        // its second argument.
        viewModel.loginResult.observe(this, WxAuthObserver(this, 1))
        LiveEventBus.get<Any>("event_user_logout").observe(this, LevitateSwitchObserver(2, this))
        mBinding.llKefu.setOnClick {
            val context = requireContext()
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
        // Rows are found by type rather than position, so the refresh still lands when the two
        // optional rows are absent. If no type 8 row exists, indexOfFirst gives -1 and nothing is
        // refreshed.
        AppLiveData.genderChange.observe(this) {
            if (suppressSelection) {
                suppressSelection = false
            } else {
                // 刷新当前角色一项
                val index = userSetAdapter.data.indexOfFirst { it.type == 8 }
                if (index != -1) {
                    userSetAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Counts a show event each time the tab becomes visible, not only on creation.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            AnalyticsUtil.trackEvent("love_grzx_show")
        }
    }

    /**
     * Called from the userData observer in both the logged-out and non-VIP branches. It undoes any
     * earlier hide unless love_passon_switch is on.
     */
    fun updateVipBanner() {
        if (SpUtils.getBoolean("love_passon_switch")) {
            mBinding.vipBannerLayout.hideView()
        } else {
            mBinding.vipBannerLayout.showView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets changes made in UserInfoActivity or the VIP screen reach
        // the userData observer when the user returns.
        viewModel.refreshUserData()
    }
}
