/*
 * Shows five order-list fragments in a tabbed ViewPager and refreshes selected lists when EventBus
 * events arrive. afterCreate registers with the EventBus, loads the tab titles, and then builds
 * the adapter before the tabs. onDestroy unregisters. Each fragment is created lazily. If the
 * fragment manager still holds an instance of that class, for example after the activity is
 * recreated, that instance is reused; otherwise a new one is made. Payment responses and
 * CancelOpEnum events both lead to refrsh, which picks which lists to reload.
 */
package com.example.cx.psofficialvisitor.activity.my.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.adapter.MainPageAdapter
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityMyOrderBinding
import com.example.cx.psofficialvisitor.databinding.LayoutBaseTitleBinding
import com.example.cx.psofficialvisitor.fragment.mine.myorder.AllOrderFragment
import com.example.cx.psofficialvisitor.fragment.mine.myorder.CancelOpEnum
import com.example.cx.psofficialvisitor.fragment.mine.myorder.ClosedOrderFragment
import com.example.cx.psofficialvisitor.fragment.mine.myorder.FinishedOrderFragment
import com.example.cx.psofficialvisitor.fragment.mine.myorder.OrderedFragment
import com.example.cx.psofficialvisitor.fragment.mine.myorder.OrderingFragment
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderActivity:BaseVbActivity<ActivityMyOrderBinding>() {
    object APIs {
        fun actionStart(context: Context){
            context.startActivity(Intent(context,MyOrderActivity::class.java))
        }
    }
    private lateinit var mTitles: Array<String>
    lateinit var headerBinding: LayoutBaseTitleBinding
    private var mFragments = arrayListOf<Fragment>()
    /**
     * Because each fragment is lazy, it resolves once, so refrsh calls reach the same instances
     * that the pager adapter shows.
     */
    private val allOrderFragment by lazy { findRestored<AllOrderFragment>() ?: AllOrderFragment.newInstance() }
    private val orderingFragment by lazy { findRestored<OrderingFragment>() ?: OrderingFragment.newInstance() }
    private val orderedFragment by lazy { findRestored<OrderedFragment>() ?: OrderedFragment.newInstance() }
    private val finishedOrderFragment by lazy { findRestored<FinishedOrderFragment>() ?: FinishedOrderFragment.newInstance() }
    private val closedOrderFragment by lazy { findRestored<ClosedOrderFragment>() ?: ClosedOrderFragment.newInstance() }

    /**
     * Matches the exact runtime class rather than subclasses, returns the first match, and gives
     * null when none exists, as on a first launch.
     */
    private inline fun <reified T : Fragment> findRestored(): T? =
        supportFragmentManager.fragments.firstOrNull { it.javaClass == T::class.java } as T?
    override fun getLayoutId()= R.layout.activity_my_order;

    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Tab titles are read by fragment index, so this array needs at least five entries or
        // initTablayout throws ArrayIndexOutOfBoundsException.
        mTitles = resources.getStringArray(R.array.mine_myorder_tab)
        headerBinding = LayoutBaseTitleBinding.inflate(layoutInflater)
        mViewBind.baseTitle.tvTitle.setText(R.string.wodeyuyue)
        // The adapter must be set before initTablayout, because setupWithViewPager creates tabs
        // from it and getTabAt(index)!! relies on those tabs existing.
        setAdapter()
        initTablayout()
        setListener()
    }

    private fun setListener(){
        mViewBind.baseTitle.rlBack.setOnClickListener { finish() }
    }


    private fun initTablayout(){
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        // Replaces the tab text that setupWithViewPager took from the adapter with the titles
        // loaded from resources.
        mFragments.forEachIndexed { index, _ ->
            mViewBind.tabLayout.getTabAt(index)!!.text = mTitles[index]

        }
    }


    private fun setAdapter(){
        // The guard keeps the list from holding duplicate fragments if setAdapter runs again.
        if (mFragments.isEmpty()){
            mFragments.add(allOrderFragment)
            mFragments.add(orderingFragment)
            mFragments.add(orderedFragment)
            mFragments.add(finishedOrderFragment)
            mFragments.add(closedOrderFragment)
        }
        // The current page plus 4 offscreen pages covers all five fragments, so the pager does not
        // destroy any of them while swiping.
        mViewBind.viewPager.offscreenPageLimit = 4
        mViewBind.viewPager.adapter = MainPageAdapter(supportFragmentManager,mFragments)
    }

    /**
     * The all-orders list is always reloaded, and then only the tabs the event affects. For
     * example, DA reloads the all, ordering and closed lists. Values that are not listed, such as
     * CF, reload only the all-orders list.
     */
    fun refrsh(cancelOpEnum: CancelOpEnum){
        allOrderFragment.refreshList(true)
        when(cancelOpEnum){
            CancelOpEnum.DA->{orderingFragment.refreshList(true);closedOrderFragment.refreshList(true)}
            CancelOpEnum.PS->{orderingFragment.refreshList(true)}
            CancelOpEnum.DC->{finishedOrderFragment.refreshList(true);orderedFragment.refreshList(true)}
            CancelOpEnum.CT->{orderedFragment.refreshList(true)}
            CancelOpEnum.DAPCA->{finishedOrderFragment.refreshList(true)}
            CancelOpEnum.FD->{closedOrderFragment.refreshList(true)}
            CancelOpEnum.CD->{finishedOrderFragment.refreshList(true)}
            else->{}
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(baseResp: BaseResp){
        // An errCode of 0 is handled as success and treated like PS, which reloads the all-orders
        // and ordering lists.
        if (baseResp.errCode == 0){
            refrsh(CancelOpEnum.PS)
        }
    }
    /**
     * EventBus picks this overload or the one above by the runtime type of the posted event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(cancelOpEnum: CancelOpEnum){
        refrsh(cancelOpEnum)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in afterCreate so events stop reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

}
