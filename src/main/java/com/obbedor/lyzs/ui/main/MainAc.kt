/*
 * Main screen with three pages in a ViewPager and a bottom tab RecyclerView that drives them. Tab
 * changes from clicks (TabClickListener), from App.appViewModel.switchTabIndex and from initView
 * all go through selectTab. selectTab moves the pager, marks the tab in TabAdapter, may log an
 * analytics event and then refreshes the limited-offer banner. ApkFileReader.gender picks the tab
 * icon set, falling back to the stored "GENDER" value; if it is still 0, SetGenderAc is opened. A
 * NEXT_STEP extra of "VIP" on a launch or new intent may open VipPackageActivity2.
 */
package com.obbedor.lyzs.ui.main

import android.content.Intent
import android.os.Bundle
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.App
import com.obbedor.lyzs.R
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.databinding.ActivityMainBinding
import com.obbedor.lyzs.ui.gender.SetGenderAc
import com.obbedor.lyzs.ui.speech.SpeechFrag
import com.obbedor.lyzs.ui.tutorial.TutorialFrag
import com.obbedor.lyzs.ui.user.UserFragment
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.UiUtil
import com.umeng.analytics.MobclickAgent
import g1.ApkFileReader
import widget.WidgetHelper
import m4.ExecutorHolder

class MainAc : BaseVMBActivity<MainVM, ActivityMainBinding>(R.layout.activity_main) {
    /**
     * The tabs are in pager order: home, tutorials, mine. Only the selected icons differ from
     * womanTabList, and the indices must match the fragment order in initView.
     */
    private val manTabList by lazy {
        ArrayList<TabItem>().apply {
            add(
                TabItem(
                    this@MainAc.getString(R.string.home_page),
                    R.mipmap.icon_speech_man_select, R.mipmap.icon_speech_unselect
                )
            )
            add(
                TabItem(
                    this@MainAc.getString(R.string.tutorials),
                    R.mipmap.icon_tutorial_man_select, R.mipmap.icon_tutorial_unselect
                )
            )
            add(
                TabItem(
                    this@MainAc.getString(R.string.mine),
                    R.mipmap.icon_mine_man_select, R.mipmap.icon_mine_unselect
                )
            )
        }
    }

    /**
     * Used for every gender value other than 1, including 0.
     */
    private val womanTabList by lazy {
        ArrayList<TabItem>().apply {
            add(
                TabItem(
                    this@MainAc.getString(R.string.home_page),
                    R.mipmap.icon_speech_woman_select, R.mipmap.icon_speech_unselect
                )
            )
            add(
                TabItem(
                    this@MainAc.getString(R.string.tutorials),
                    R.mipmap.icon_tutorial_woman_select, R.mipmap.icon_tutorial_unselect
                )
            )
            add(
                TabItem(
                    this@MainAc.getString(R.string.mine),
                    R.mipmap.icon_mine_woman_select, R.mipmap.icon_mine_unselect
                )
            )
        }
    }

    /**
     * Clicks on a tab come back to this activity's selectTab through TabClickListener.
     */
    private val tabAdapter: TabAdapter by lazy {
        TabAdapter().apply {
            setOnItemClickListener(TabClickListener(this@MainAc))
        }
    }

    private val fragmentAdapter: HomeFragmentAdapter by lazy {
        HomeFragmentAdapter(supportFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The event is logged only if reading AnalyticsUtil.mContext neither throws nor gives
        // null. VipPackageActivity2 opens with -1 in either case.
        mBinding.ivOfferBg.setOnClick {
            runCatching { AnalyticsUtil.mContext }.getOrNull()?.let {
                logError("love_home_vipcoupon_click", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_home_vipcoupon_click")
            }
            VipPackageActivity2.start2(this@MainAc, -1)
        }
        // Once widgetCount is nonzero, updateOfferBanner keeps the banner hidden.
        mBinding.ivOfferClose.setOnClick {
            mBinding.clLimitedOffer.hideView()
            AppConst.widgetCount = 1
        }
        mBinding.recyclerView.adapter = tabAdapter
        mBinding.viewPager.adapter = fragmentAdapter
        // Pages must be added in the same order as the tab lists so that index 0..2 means the same
        // page in both adapters.
        fragmentAdapter.addFragment(SpeechFrag(), 1.toString())
        fragmentAdapter.addFragment(TutorialFrag(), 2.toString())
        fragmentAdapter.addFragment(UserFragment(), 3.toString())
        fragmentAdapter.notifyDataSetChanged()
        // With three pages, a limit of 3 keeps every page alive on both sides of the current one.
        mBinding.viewPager.offscreenPageLimit = fragmentAdapter.count
        selectTab(0, false)
        // A gender of 0 is treated as unset, so the stored value is tried first and SetGenderAc
        // opens only if that is also 0.
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        if (ApkFileReader.gender == 0) {
            startActivity(Intent(this, SetGenderAc::class.java))
        }
        // On each gender change, the tab list is replaced: gender 1 gets the man icons and any
        // other value gets the woman icons.
        UiUtil.observeGenderChange(this) {
            if (ApkFileReader.gender == 0) {
                ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
            }
            if (ApkFileReader.gender == 1) {
                tabAdapter.setList(manTabList)
            } else {
                tabAdapter.setList(womanTabList)
            }
        }
        WidgetHelper.update(applicationContext)
        // Indices pushed to switchTabIndex select a tab with tracking on. Values outside the
        // current tab list are ignored by selectTab.
        App.appViewModel.switchTabIndex.observe(this, LiveDataObserver {
            selectTab(it, true)
        })
        ExecutorHolder.execute(CacheCleaner())
        // onNewIntent sends later intents through the same handleIntent path.
        handleIntent(intent)
    }

    /**
     * Returns early for positions outside the tab data and for the tab that is already selected.
     * For example, when 1 arrives while tab 1 is selected, nothing changes and no event is logged.
     * Otherwise it jumps the pager without animation, then updates the adapter's selection and
     * refreshes the banner.
     */
    fun selectTab(position: Int, track: Boolean) {
        if (position !in tabAdapter.data.indices) {
            return
        }
        if (tabAdapter.selectedPosition == position) {
            return
        }
        mBinding.viewPager.setCurrentItem(position, false)
        tabAdapter.selectedPosition = position
        tabAdapter.notifyDataSetChanged()
        // Only user-driven selections log events. Each of positions 0, 1 and 2 has its own event
        // name.
        if (track) {
            when (position) {
                0 -> {
                    runCatching { AnalyticsUtil.mContext }.getOrNull()?.let {
                        logError("love_bottom_home_click", "EVENT_ID")
                        MobclickAgent.onEvent(it, "love_bottom_home_click")
                    }
                }
                1 -> {
                    runCatching { AnalyticsUtil.mContext }.getOrNull()?.let {
                        logError("love_bottom_jiaocheng_click", "EVENT_ID")
                        MobclickAgent.onEvent(it, "love_bottom_jiaocheng_click")
                    }
                }
                2 -> {
                    runCatching { AnalyticsUtil.mContext }.getOrNull()?.let {
                        logError("love_bottom_my_click", "EVENT_ID")
                        MobclickAgent.onEvent(it, "love_bottom_my_click")
                    }
                }
            }
        }
        updateOfferBanner(position)
    }

    /**
     * Only a NEXT_STEP value of "VIP" does anything. When love_passon_switch is true, route stays
     * null and no screen opens; otherwise VipPackageActivity2 starts with key_open_type -1.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.getStringExtra("NEXT_STEP")
            ?.let {
                logError(it, "NEXT_STEP")
                if (it == "VIP") {
                    val route = if (SpUtils.getBoolean("love_passon_switch")) {
                        logError("CommonSwitch.OCR_PASSON_SWITCH 开启状态")
                        null
                    } else {
                        Intent(this, VipPackageActivity2::class.java).apply {
                            putExtra("key_open_type", -1)
                        }
                    }
                    route?.let {
                        startActivity(it)
                    }
                }
            }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        logError("onRestoreInstanceState")
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the banner every time the screen returns, using the current stored switches
        // and vip status.
        updateOfferBanner(mBinding.viewPager.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logError("onSaveInstanceState")
    }

    /**
     * Shows clLimitedOffer only on pages 0 and 1, and only when the user is not treated as VIP,
     * widgetCount is 0 and love_home_lifetimevip_banner_switch is true. Every other case falls
     * through to hide it. love_passon_switch being true counts as VIP, and a null currentUser
     * counts as not VIP. For example, page 2 is always hidden, and page 0 with vipStatus 1 is
     * hidden.
     */
    private fun updateOfferBanner(current: Int) {
        if (current in 0..1) {
            val isVip = if (SpUtils.getBoolean("love_passon_switch")) {
                true
            } else {
                UserDataController.currentUser?.vipStatus == 1
            }
            if (!isVip) {
                if (AppConst.widgetCount == 0 &&
                    SpUtils.getBoolean("love_home_lifetimevip_banner_switch")
                ) {
                    mBinding.clLimitedOffer.showView()
                    return
                }
            }
        }
        mBinding.clLimitedOffer.hideView()
    }

    /**
     * Sends the user to the home screen instead of calling super, so this activity is not
     * finished. runCatching swallows any failure from startActivity.
     */
    override fun onBackPressed() {
        runCatching {
            Intent(Intent.ACTION_MAIN).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(Intent.CATEGORY_HOME)
                startActivity(this)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    companion object {

    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
