/*
 * Builds the order page: a ViewPager holding three child pages (counselors, organizations and a
 * TUI conversation list) with a TabLayout above it, and a search icon that opens
 * SearchCounselorActivity. afterCreate calls setAdapter before initTablayout, because the tabs are
 * created from the pager's adapter and the title loop needs the fragments list to be non-null.
 */
package com.example.cx.psofficialvisitor.fragment.main

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.order.SearchCounselorActivity
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.databinding.FragmentOrderBinding
import com.example.cx.psofficialvisitor.fragment.order.CounselorFragment
import com.example.cx.psofficialvisitor.fragment.order.OrganizationFragment
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment

class OrderFragment : BaseVbFragment<FragmentOrderBinding>() {
    /**
     * This list is null until setAdapter first runs; initTablayout dereferences it with !!.
     */
    private var fragments: MutableList<Fragment>? = null

    companion object {
        fun newInstance(): OrderFragment {
            val bundle = Bundle()
            val fragment = OrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        initTablayout()
        setListener()
    }

    /**
     * 设置viewpager
     */
    private fun setAdapter() {
        // The list is filled only once per fragment instance; later calls reuse the same page
        // fragments with a new adapter.
        if (fragments == null) {
            fragments = ArrayList() // 使用 ArrayList 实现 MutableList
            fragments?.add(CounselorFragment.newInstance()) // 使用安全调用符，确保 fragments 不为 null，并添加 CounselorFragment 实例
            fragments?.add(OrganizationFragment.newInstance()) // 使用安全调用符，添加 OrganizationFragment 实例
            // 添加普通模式 TUIConversationFragment 实例
            fragments?.run {
                val fragment = TUIConversationFragment.newInstance()
                add(fragment)
            }
        }
        // childFragmentManager is used because the pages are nested inside this fragment.
        mViewBind.viewPager.adapter = MainPageAdapter(childFragmentManager, fragments)
    }

    /**
     * 初始化tablayout及部分属性
     */
    private fun initTablayout() {
        // setupWithViewPager creates one tab per adapter page, so the titles must be set after it
        // runs.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        val titles: Array<String?> = arrayOf(
            getString(R.string.zixunshi),
            getString(R.string.jigou),
            getString(R.string.xiaoxi)
        )
        // titles holds one entry per page in the same order as fragments; adding a page without
        // adding a title makes titles[i] throw.
        for (i in 0..<fragments!!.size) {
            mViewBind.tabLayout.getTabAt(i)?.text = titles[i]
        }
    }

    fun setListener() {
        mViewBind.ivSearch.setOnClickListener {
            SearchCounselorActivity.APIs.actionStart(requireContext())
        }
    }
}
