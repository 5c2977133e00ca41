/*
 * Gives fragments a ViewBinding of type VB that exists only from onCreateView until onDestroyView;
 * mViewBind throws outside that window.
 */
package com.example.cx.psofficialvisitor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.example.cx.psofficialvisitor.core.inflateWithGeneric

abstract class BaseVbFragment<VB : ViewBinding> : BaseFragment() {
    private var _binding: VB? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    val mViewBind get() = _binding!!
    override fun getLayoutId(): Int {
        return 0
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = this.inflateWithGeneric<VB>(inflater, container, false)
        // afterCreate runs inside onCreateView, so the binding is ready but its root has not yet
        // been returned to the fragment, and onViewCreated has not run.
        afterCreate(savedInstanceState)
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
