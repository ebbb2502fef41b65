/*
 * Creates the ViewModel from the subclass's first generic type argument, calls loadData, inflates
 * the layout, and puts the ViewModel into the binding as variable 1. It then observes the error
 * and result LiveData, calls initView, and configures the status bar. loadData runs before the
 * observers are attached, but LiveData gives its latest value once they become active.
 */
package com.seldeno.lib_base.base

import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.utils.FileUtil
import app.util.LogUtil
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ImmersionBar
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Birthday2x2WidgetConfigAc
import java.lang.reflect.ParameterizedType

/**
 * 1、DataBinding   通过泛型B去确定绑定了哪一个xml布局
 * 2、ViewModel     通过泛型VM确定绑定了哪些数据！
 */
abstract class BaseVMBActivity<VM : BaseViewModel, B : ViewDataBinding>(@param:LayoutRes private val contentViewResId: Int) :
    AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var mBinding: B
    /**
     * Holds the concrete subclass's name, not BaseVMBActivity.
     */
    val TAG: String = this.javaClass.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过子类声明的泛型参数获取 ViewModel 的类型
        val provider = this
        // For class A : BaseVMBActivity<AVM, AB>, the direct superclass is parameterized and
        // yields AVM. Otherwise the lookup goes one level up, to a subclass of a non-generic
        // intermediate class. Deeper chains fail with ClassCastException.
        viewModel = if (javaClass.genericSuperclass is ParameterizedType) {
            // The provider is scoped to this activity, so after a configuration change the same
            // ViewModel comes back and loadData runs again.
            ViewModelProvider(this).get(((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<VM>)
        } else {
            ViewModelProvider(this).get(((javaClass.superclass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<VM>)
        }

        //在 ViewModel 中加载数据
        viewModel.loadData()

        //绑定视图
        mBinding = DataBindingUtil.setContentView<B>(this, contentViewResId)
        mBinding.setLifecycleOwner(this)
        mBinding.setVariable(1, viewModel)

        // 监听 ViewModel 中的 LiveData 变化
        viewModel.errorLiveData.observe(
            provider,
            Observer { error ->
                error.message
                TAG
                // Every error closes the loading dialog, logs the message and saves the throwable
                // through FileUtil.saveCrashLog.
                dismissLoadingDialog()
                LogUtil.e("网络请求错误：" + error.message)
                FileUtil.saveCrashLog(error)
            }
        )
        viewModel.resultLiveData.observe(
            provider,
            Observer { data ->
                data?.message
                TAG
                // A result only closes the loading dialog; data may be null here.
                dismissLoadingDialog()
                data?.message
            }
        )

        // initView runs after the binding and observers exist, so subclasses can use mBinding and
        // viewModel.
        initView(savedInstanceState)

        // 设置状态栏字体颜色
        val immersionBar = ImmersionBar.with(this)
        immersionBar.barParams.autoStatusBarDarkModeEnable = false
        val statusBarDarkFont = isStatusBarDarkFont()
        immersionBar.barParams.statusBarDarkFont = statusBarDarkFont
        // Same rule as in BaseBindingActivity: alpha 0.2 only for dark text below API 23 on
        // systems other than MIUI 6+ or Flyme 4+.
        if (statusBarDarkFont && !(OSUtils.isMIUI6Later() || OSUtils.isFlymeOS4Later() || Build.VERSION.SDK_INT >= 23)) {
            immersionBar.barParams.statusBarAlpha = 0.2f
        } else {
            immersionBar.barParams.statusBarAlpha = 0f
        }
        immersionBar.init()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * By default only Birthday2x2WidgetConfigAc uses dark status bar text.
     */
    open fun isStatusBarDarkFont(): Boolean {
        // 根据需要返回是否使用深色文字
        return this is Birthday2x2WidgetConfigAc
    }

    companion object {
        // 默认状态
        const val DEFAULT_FLAG = 0
    }
}
