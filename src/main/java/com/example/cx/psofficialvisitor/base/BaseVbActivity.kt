/*
 * Gives activities a ViewBinding of type VB, inflated through inflateWithGeneric from the type
 * argument, whose root becomes the content view.
 */
package com.example.cx.psofficialvisitor.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.example.cx.psofficialvisitor.core.inflateWithGeneric

/**
 *  内置ViewBinding实现
 */

abstract class BaseVbActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var mViewBind: VB

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The binding is inflated before super.onCreate, and afterCreate runs only after
     * setContentView, so subclasses can use its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mViewBind = this.inflateWithGeneric<VB>(this.layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(mViewBind.root)
        afterCreate(savedInstanceState)
    }

    protected abstract  fun afterCreate(savedInstanceState: Bundle?)
}
