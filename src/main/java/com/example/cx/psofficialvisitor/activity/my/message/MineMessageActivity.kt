/*
 * Hosts the user's messages in a two-tab pager: a chat conversation list from the Tencent TUIKit
 * conversation page and a system message list. Tab titles come from titleList in the same order as
 * fragmets.
 */
package com.example.cx.psofficialvisitor.activity.my.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityMineMessageBinding
import com.example.cx.psofficialvisitor.fragment.mine.SystemMessageFragmet
import com.google.android.material.tabs.TabLayout
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment

/**
 * @Description: 我的消息界面
 */
class MineMessageActivity : BaseVbActivity<ActivityMineMessageBinding>() {
    /**
     * Indexes match fragmets: index 0 titles the chat tab and index 1 the system tab.
     */
    private val titleList = mutableListOf("聊天", "系统")
    private var fragmets = mutableListOf<Fragment>()

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
    }

    private fun initView() {
        mViewBind.tvToolTitle.text = getString(R.string.wdxx)
    }

    private fun setAdapter() {
        fragmets.add(TUIConversationFragment.newInstance())
        fragmets.add(SystemMessageFragmet.newInstance())

        mViewBind.viewPager.adapter = MainPageAdapter(supportFragmentManager, fragmets)
        // With two pages the limit is 1, so the unselected page is kept alive rather than rebuilt
        // on each switch.
        mViewBind.viewPager.setOffscreenPageLimit(fragmets.size - 1)
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)

        // Titles are set after setupWithViewPager, which builds the tabs from the adapter;
        // getTabAt!! relies on there being one tab per fragment.
        for (i in fragmets.indices) {
            val tabAt: TabLayout.Tab = mViewBind.tabLayout.getTabAt(i)!!
            tabAt.text = titleList[i]
        }
    }

    fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_message
    }

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MineMessageActivity::class.java))
        }
    }
}
