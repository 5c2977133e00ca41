/*
 * Shows the user's finished and unfinished tests as two pages of a ViewPager with tabs.
 * afterCreate reads the titles first, then builds the page adapter, then binds the tabs, because
 * setupWithViewPager creates tabs from the adapter and titles are then assigned by index.
 */
package com.example.cx.psofficialvisitor.activity.my.test

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityMyTestBinding
import com.example.cx.psofficialvisitor.fragment.mine.mytest.FinishedTestFragment
import com.example.cx.psofficialvisitor.fragment.mine.mytest.UnfinishedFragment

/**
 * 我的测试
 */
class MyTestActivity : BaseVbActivity<ActivityMyTestBinding>() {

    private var mTitles: Array<String>? = null
    /**
     * List order sets tab order: index 0 is finished, index 1 unfinished, matched by index to the
     * mine_mytest_tab titles.
     */
    private var mFragments = ArrayList<Fragment>()
    private val unfinishedFragment = UnfinishedFragment.newInstance()
    private val finishedFragment = FinishedTestFragment.newInstance()
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        initTablayout()
        setListener()
    }

    private fun initView() {
        mTitles = resources.getStringArray(R.array.mine_mytest_tab)
        mViewBind.tvToolTitle.setText(R.string.wodeceshi)
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initTablayout() {
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        for (i in mFragments.indices) {
            val tabAt = mViewBind.tabLayout.getTabAt(i)
            // Tab i gets title i, so the string array needs at least as many entries as there are
            // fragments.
            tabAt!!.text = mTitles!![i]
        }
    }

    private fun setAdapter() {

        // Prevents the two fragments from being added twice if setAdapter runs again.
        if (mFragments.isEmpty()) {
            mFragments.add(finishedFragment)
            mFragments.add(unfinishedFragment)
        }
        val pageAdapter = MainPageAdapter(supportFragmentManager, mFragments)
        mViewBind.viewPager.adapter = pageAdapter
        // With two pages the limit is 1, so the page not on screen stays loaded.
        mViewBind.viewPager.offscreenPageLimit = mFragments.size - 1
    }

    object APIs {
        /**
         * 跳转到我的测试页面
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MyTestActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_test
    }
}
