/*
 * Provides a base fragment that inflates a data-binding layout, creates the view model named by
 * its first type argument, and binds that view model into the layout. In onViewCreated it calls
 * loadData and then initData, and it observes the view model's error and result LiveData to close
 * the loading dialog; errors are also logged and written to a crash log. onResume, onPause and
 * setUserVisibleHint together track visibility, with userVisible holding the last state passed to
 * onVisibleChanged, so each change is reported once.
 */
package com.seldeno.lib_base.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.utils.FileUtil
import java.lang.reflect.ParameterizedType
import app.util.LogUtil

abstract class BaseVMBFragment<VM : BaseViewModel, B : ViewDataBinding>(
    val contentViewResId: Int
) : Fragment() {

    lateinit var mBinding: B
    lateinit var viewModel: VM

    var mIsFirstLoadingByVisible = true//是否是第一次通过setVisible do 懒加载
    var mIsFirstLoading = true//是否pause通知setVisible 懒加载
    var userVisible = false
    val TAG = javaClass.name
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, contentViewResId, container, false)
        return mBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsFirstLoading = true
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // The provider is scoped to this fragment, so recreating the view within the same fragment
        // gets the same instance back.
        viewModel = ViewModelProvider(this).get(vmClass)
        viewModel.loadData()
        initData()
        // Using the view lifecycle lets LiveData bound in the layout update the views only while
        // they exist.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        // 1 is the binding variable id of the view model
        mBinding.setVariable(1, viewModel)
        viewModel.errorLiveData.observe(viewLifecycleOwner) { e ->
            e.message
            dismissLoadingDialog()
            val s = "网络请求错误：" + e.message
            if (LogUtil.enabled) {
                Log.e(LogUtil.TAG, s)
            }
            FileUtil.saveCrashLog(e)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { apiResponse ->
            apiResponse?.message
            dismissLoadingDialog()
            apiResponse?.message
        }
    }

    abstract fun initData()

    override fun onResume() {
        super.onResume()
        // mIsFirstLoading is cleared only if the lifecycle still reports STARTED when onResume
        // runs.
        if (lifecycle.currentState == Lifecycle.State.STARTED && mIsFirstLoading) {
            mIsFirstLoading = false
        }
        if (userVisibleHint) {
            // When coming back from a pause with the hint set, visibility is reported again if the
            // last report was hidden.
            if (!userVisible && isAdded) {//pause后回来 通知更新界面
                userVisible = true
                onVisibleChanged(true)
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        // Pausing reports hidden only if visible was the last state reported.
        if (userVisible && isAdded) {
            userVisible = false
            onVisibleChanged(false)
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the fragment is resumed the hint is only stored, and onResume reports it later.
        if (!isResumed) {
            return
        }
        // Repeating the current state, or a fragment that is not added, produces no report.
        if (isVisibleToUser == userVisible || !isAdded) {
            return
        }
        userVisible = isVisibleToUser
        onVisibleChanged(isVisibleToUser)
    }


    open fun onVisibleChanged(isVisible: Boolean) {
        val parentFragment = parentFragment
        if (parentFragment != null) {
            val pp = parentFragment.toString()
            val pv = parentFragment.isVisible
            val vh = parentFragment.userVisibleHint
            val s =
                "BaseVMBFragment visibleChange   132" + " parentFragment = " + pp + " isVisible = " + pv + " userVisibleHint = " + vh
            LogUtil.logDebug(TAG, s)
        }
        val s2 =
            "BaseVMBFragment visibleChange   131 |- fragment =$this" + "  isVisible = $isVisible" + "  mIsFirstLoadingByVisible = $mIsFirstLoadingByVisible"
        LogUtil.logDebug(TAG, s2)
        // Only the first visible report flips mIsFirstLoadingByVisible; later reports just log,
        // and subclasses override this method to react.
        if (isVisible) {// do 懒加载
            if (mIsFirstLoadingByVisible) {
                mIsFirstLoadingByVisible = false
                LogUtil.logDebug(TAG, "BaseVMBFragment visibleChange   137" + "  lazyVisibleLoadData 1")
            }
        }
    }

}
