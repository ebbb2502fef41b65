/*
 * Inflates the constructor's layout with data binding for each new fragment view and calls
 * initView from onViewCreated. Only after that does it give the binding the view's lifecycle
 * owner. mIsFirstLoad is set back to true every time a view is created.
 */
package com.seldeno.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.annotation.LayoutRes

abstract class BaseBindingFragment<B : ViewDataBinding>(@param:LayoutRes private val contentViewResId: Int) : Fragment() {
    private var mIsFirstLoad = true
    lateinit var mBinding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself;
        // mBinding is replaced on every view creation.
        mBinding = DataBindingUtil.inflate<B>(inflater, contentViewResId, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared only if the lifecycle reports STARTED at this point in onResume.
        if (lifecycle.currentState === Lifecycle.State.STARTED && mIsFirstLoad) {
            mIsFirstLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsFirstLoad = true
        // initView runs before the binding gets viewLifecycleOwner, so LiveData bound in the
        // layout starts observing only after initView returns.
        initView()
        //布局中有绑定的ViewModel，需要绑定生命周期
        mBinding.setLifecycleOwner(viewLifecycleOwner)
    }

    abstract fun initView()
}
