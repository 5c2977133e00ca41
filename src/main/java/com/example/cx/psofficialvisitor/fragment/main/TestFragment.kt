/*
 * Shows two tabs, personal tests and system tests, in a ViewPager linked to a TabLayout, with a
 * search icon that opens TestSearchActivity. afterCreate first builds the page list and adapter,
 * then links the tabs to the pager and sets their titles, and finally wires the click. The tabs
 * come from the adapter, so this order matters.
 */
package com.example.cx.psofficialvisitor.fragment.main

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.test.TestSearchActivity
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.databinding.FragmentTestBinding
import com.example.cx.psofficialvisitor.fragment.test.PerTestFragment
import com.example.cx.psofficialvisitor.fragment.test.SystemTestFragment

class TestFragment : BaseVbFragment<FragmentTestBinding>() {
    private var fragments: MutableList<Fragment>? = null

    companion object {
        fun newInstance(): TestFragment {
            val bundle = Bundle()
            val fragment = TestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        initTablayout()
        setListener()
    }

    /**
     * 设置viewpager：个人测试、系统测试
     */
    private fun setAdapter() {
        // The page fragments are created only once per TestFragment instance. Later calls reuse
        // them and only rebuild the adapter on childFragmentManager.
        if (fragments == null) {
            fragments = ArrayList()
            fragments?.add(PerTestFragment.newInstance())
            fragments?.add(SystemTestFragment.newInstance())
        }
        mViewBind.viewPager.adapter = MainPageAdapter(childFragmentManager, fragments)
    }

    /**
     * 初始化tablayout
     */
    private fun initTablayout() {
        // Linking recreates the tabs from the adapter, so titles must be set after this call or
        // they would be replaced.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        val titles: Array<String?> = arrayOf(
            getString(R.string.test_personal),
            getString(R.string.test_system)
        )
        // Tab i takes titles[i], which matches the order the pages were added: personal first,
        // system second.
        for (i in 0..<fragments!!.size) {
            mViewBind.tabLayout.getTabAt(i)?.text = titles[i]
        }
    }

    fun setListener() {
        mViewBind.ivSearch.setOnClickListener {
            TestSearchActivity.APIs.actionStart(requireContext())
        }
    }
}
