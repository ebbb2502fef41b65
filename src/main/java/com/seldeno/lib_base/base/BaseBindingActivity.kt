/*
 * Inflates the layout given to the constructor with data binding, attaches this activity as the
 * binding's lifecycle owner, and then calls the subclass's initView. After that it configures the
 * status bar through ImmersionBar. Because initView runs after mBinding is set, subclasses can use
 * it there.
 */
package com.seldeno.lib_base.base

import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.seldeno.lib_browser.WebActivity
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ImmersionBar

abstract class BaseBindingActivity<B : ViewDataBinding>(@param:LayoutRes private val contentViewResId: Int) :
    AppCompatActivity() {
    lateinit var mBinding: B
    private val className = this.javaClass.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = this
        mBinding = DataBindingUtil.setContentView<B>(provider, contentViewResId)
        mBinding.setLifecycleOwner(this)

        initView(savedInstanceState)

        // 设置状态栏字体颜色
        val immersionBar = ImmersionBar.with(this)
        immersionBar.barParams.autoStatusBarDarkModeEnable = false
        val statusBarDarkFont = isStatusBarDarkFont()
        immersionBar.barParams.statusBarDarkFont = statusBarDarkFont
        // Translucent dark text is used only when dark font is wanted and none of MIUI 6+, Flyme
        // 4+ or API 23+ holds. For example, dark font on API 21 gives alpha 0.2, and on API 23 it
        // gives 0.
        if (statusBarDarkFont && !(OSUtils.isMIUI6Later() || OSUtils.isFlymeOS4Later() || Build.VERSION.SDK_INT >= 23)) {
            immersionBar.barParams.statusBarAlpha = 0.2f
        } else {
            immersionBar.barParams.statusBarAlpha = 0f
        }
        immersionBar.init()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * By default only WebActivity and its subclasses get dark status bar text; other screens
     * override this to change it.
     */
    open fun isStatusBarDarkFont(): Boolean {
        // 根据需要返回是否使用深色文字
        return this is WebActivity
    }
}
