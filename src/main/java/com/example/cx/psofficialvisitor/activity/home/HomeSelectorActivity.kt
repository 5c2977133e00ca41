/*
 * Hosts a tabbed pager of six pages, each a new AllSelFragment, with custom text tabs. The screen
 * slides in from the right on open and out to the right on close. afterCreate first fills the
 * fragment list and sets the pager adapter, then binds the tab layout to the pager, which creates
 * one tab per page before each tab gets its label view. The size of the fragment list drives both
 * the offscreen limit and the tab loop.
 */
package com.example.cx.psofficialvisitor.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityHomeselectorBinding
import com.example.cx.psofficialvisitor.fragment.home.AllSelFragment

class HomeSelectorActivity : BaseVbActivity<ActivityHomeselectorBinding>() {
    companion object {

        fun actionStart(context: Context) {
            val starter = Intent(context, HomeSelectorActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Filled only by initViewpager, and its order matches the tab labels by index.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_homeselector
    }

    /**
     * Order matters here: the tab setup needs the pager adapter in place, otherwise getTabAt finds
     * no tabs and no labels are set.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {

        //设置入场动画
        overridePendingTransition(R.anim.home_selector_right_in, 0)
        //初始化viewpager
        initViewpager()
        //初始化tabLayout
        initTabLayout()
    }

    private fun initViewpager() {
        fragments.add(AllSelFragment.newInstance())
        fragments.add(AllSelFragment.newInstance())
        fragments.add(AllSelFragment.newInstance())
        fragments.add(AllSelFragment.newInstance())
        fragments.add(AllSelFragment.newInstance())
        fragments.add(AllSelFragment.newInstance())
        mViewBind.viewPager.setAdapter(
            MainPageAdapter(
                supportFragmentManager,
                fragments
            )
        )
        // With six pages the limit is 5, so every page stays alive beside the current one and none
        // is rebuilt while swiping.
        mViewBind.viewPager.setOffscreenPageLimit(fragments.size - 1)
    }


    private fun initTabLayout() {
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        val name = arrayOf("全部", "咨询师", "测试", "文章", "音乐", "视频")
        // The loop runs over fragments but reads name by the same index, so a seventh fragment
        // without a seventh label would throw ArrayIndexOutOfBoundsException.
        for (i in fragments.indices) {
            val tabView = LayoutInflater.from(this).inflate(R.layout.tab_text, null)
            val tabText = tabView.findViewById<TextView>(R.id.tab_text)
            tabText.text = name[i]
            val tab = mViewBind.tabLayout.getTabAt(i)
            tab?.customView = tabView
        }
    }

    /**
     * Closes the screen through the overridden finish, so the exit animation plays as well.
     */
    fun onClick() {
        finish()
    }

    /**
     * The exit animation is set right after super.finish, and the 0 means the screen underneath
     * gets no enter animation.
     */
    override fun finish() {
        super.finish()
        //设置页面退场动画
        overridePendingTransition(0, R.anim.home_selector_right_out)
    }
}
