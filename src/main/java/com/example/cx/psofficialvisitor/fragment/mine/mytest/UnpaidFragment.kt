/*
 * Shows a list screen on the same fragment_system_test layout as the other test-record tab.
 * afterCreate runs adapter setup, then listener setup, then the network fetch, in that order, and
 * all three methods have empty bodies.
 */
package com.example.cx.psofficialvisitor.fragment.mine.mytest

import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.databinding.FragmentSystemTestBinding

/**
 * 我的量表-未支付
 */
class UnpaidFragment : BaseVbFragment<FragmentSystemTestBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_system_test
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        getDataFromNet()
    }

    private fun setListener() {}
    private fun setAdapter() {}
    private fun getDataFromNet() {}

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle.
         */
        fun newInstance(): UnpaidFragment {
            val args = Bundle()
            val fragment = UnpaidFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
