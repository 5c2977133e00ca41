/*
 * Hosts the five main pages in a view pager switched by a radio group, and handles app-wide
 * EventBus events. afterCreate fills the fragment list and the tab list in the same order, so an
 * index names the same page in both. The radio group listener and selectTab each turn a tab into a
 * pager index. The subscriptions are sticky, so an event posted before this activity registers
 * still reaches it. Each event that is handled is then removed so it is not delivered again.
 */
package com.example.cx.psofficialvisitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.ActionEvent
import com.example.cx.psofficialvisitor.deeplink.DeepLinkBean
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityMainBinding
import com.example.cx.psofficialvisitor.deeplink.DeepLinkArticleActivity
import com.example.cx.psofficialvisitor.fragment.main.HomeFragment
import com.example.cx.psofficialvisitor.fragment.main.MyFragment
import com.example.cx.psofficialvisitor.fragment.main.OrderFragment
import com.example.cx.psofficialvisitor.fragment.main.SelfFragment
import com.example.cx.psofficialvisitor.fragment.main.TestFragment
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.utils.EventBusUtils
import com.example.cx.psofficialvisitor.widget.SaturationView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页：首页、测试、咨询、自助、我的
 */
class MainActivity : BaseVbActivity<ActivityMainBinding>() {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Page fragments in tab order; page 0 is the pager's first page and the target of the
     * return-home event.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Radio buttons in the same order as fragments. Because it is lateinit, it must be set before
     * selectTab or a sticky ActionEvent handler runs.
     */
    private lateinit var tabs: List<RadioButton>

    /**
     * Runs whenever a content view is set. When the stored blackWhite value is "1", the page is
     * wrapped in a SaturationView. Otherwise, including when the value is unset and read as "0",
     * the view is set directly.
     */
    override fun setContentView(view: View?) {
        //黑白模式
        if (SharedPreferUtil.getSharedValue("blackWhite", "0") == "1") {
            val saturationView = SaturationView(this)
            saturationView.addView(view)
            super.setContentView(saturationView)
        } else {
            super.setContentView(view)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        fragments.add(HomeFragment.newInstance())
        fragments.add(TestFragment.newInstance())
        fragments.add(OrderFragment.newInstance())
        fragments.add(SelfFragment.newInstance())
        fragments.add(MyFragment.newInstance())
        tabs = listOf(mViewBind.rbHome, mViewBind.rbTest, mViewBind.rbConsult, mViewBind.rbSelf, mViewBind.rbMy)
        mViewBind.viewPager.setScollEnable(false)
        // An off-screen limit equal to the fragment count (5) keeps every page alive while
        // switching tabs.
        mViewBind.viewPager.offscreenPageLimit = fragments.size
        mViewBind.viewPager.adapter = MainPageAdapter(supportFragmentManager, fragments)
        mViewBind.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val index = tabs.indexOfFirst { it.id == checkedId }
            if (index >= 0) mViewBind.viewPager.setCurrentItem(index, false)
        }
        // Registering last matters. Sticky events are delivered inside register when it is called
        // on the main thread, and the handler that calls selectTab needs tabs already set.
        EventBus.getDefault().register(this)
    }

    /**
     * 切换到第 index 个标签
     */
    private fun selectTab(index: Int) {
        // Checks only the tab at index and unchecks the rest; for example, index 2 checks
        // rbConsult and shows OrderFragment.
        tabs.forEachIndexed { i, tab -> tab.isChecked = i == index }
        mViewBind.viewPager.setCurrentItem(index, false)
    }

    fun toTest() {
        selectTab(1)
    }

    fun toConsult() {
        selectTab(2)
    }

    /**
     * 48 深度链接（应用未启动时由 DeepLinkBaseActivity 发出）；34 账号在其他设备登录，被踢下线
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleMessageEvent(event: MessageEventBus) {
        when (event.type) {
            // Removing the sticky event first keeps a later registration, such as a recreated
            // MainActivity, from opening the same screen again.
            MessageEventBus.TYPE_DEEP_LINK -> {
                EventBus.getDefault().removeStickyEvent(event)
                // The cast throws if the event carries anything other than a DeepLinkBean. A bean
                // type other than the three listed opens nothing.
                val bean = event.message as DeepLinkBean
                when (bean.type) {
                    "04" -> TestPaperInfoActivity.APIs.actionStart(this, bean.id, "0")
                    "06" -> CounselorDetailsActivity.actionStart(this, bean.id)
                    "07" -> DeepLinkArticleActivity.APIs.actionStart(this, bean.id)
                }
            }
            MessageEventBus.TYPE_NOTIFY_EXIT -> {
                EventBus.getDefault().removeStickyEvent(event)
                // IsJiGuangLogin is written after keepProperties runs, so it ends as "0" whatever
                // keepProperties did to it. The login screen opens next, and action event 10004 is
                // posted last.
                SharedPreferUtil.keepProperties("Account", "PWD", "IsFirstLogin", "is_welcome_agreement")
                SharedPreferUtil.saveSharedValue("IsJiGuangLogin", "0")
                LoginActivity.APIs.actionStart(this, "", "", 0)
                EventBusUtils.postActionEvent(10004)
            }
        }
    }

    /**
     * 10001 回到首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onActionEvent(event: ActionEvent) {
        // Other ActionEvent types are not removed here, so they stay sticky for other subscribers.
        if (event.eventType == 10001) {
            EventBus.getDefault().removeStickyEvent(event)
            selectTab(0)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
