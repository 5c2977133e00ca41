/*
 * Shows a list of test papers under a banner header in a RecyclerView, with pull-to-refresh,
 * load-more paging and an empty layout that reports its state. afterCreate builds the adapter and
 * header binding first, then configures the banner, wires the listeners and loads page 0. A
 * refresh or retry asks for page 0 again and replaces listData. Load-more moves mPageIndex forward
 * and appends to the same list. Item clicks and banner clicks read listData and bannerList by
 * position, so these lists must match what is on screen.
 */
package com.example.cx.psofficialvisitor.fragment.test

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.test.TestClassActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.activity.test.TestTypeActivity
import com.example.cx.psofficialvisitor.adapter.BannerTestAdapter
import com.example.cx.psofficialvisitor.api.bean.test.PostHomePaperListResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.FragmentPerTestBinding
import com.example.cx.psofficialvisitor.databinding.HeaderTestFragmentBinding
import io.reactivex.observers.DisposableObserver

class PerTestFragment : BaseVbFragment<FragmentPerTestBinding>(){

    /**
     * Created in setAdapter, so it must exist before setListener and loadData touch it.
     */
    private lateinit var adapter: CommonAdapter<PostHomePaperListResponseBean.DataBean.PaperBean>
    /**
     * Page that loadMore asks for. It is reset to 0 on each successful full load and raised before
     * a load-more request. It is lowered again on failure so a retry asks for the same page: after
     * a refresh, loadMore asks for 1, and if that fails the index returns to 0.
     */
    private var mPageIndex = 0
    /**
     * The same instance is handed to the adapter and to setNewData, which is why loadMore can
     * append here and only notify the adapter.
     */
    private var listData: ArrayList<PostHomePaperListResponseBean.DataBean.PaperBean> = ArrayList()
    private var bannerList: ArrayList<PostHomePaperListResponseBean.DataBean.BannerBean> = ArrayList()
    private var images: ArrayList<String> = ArrayList();
    private var titles: ArrayList<String> = ArrayList();
    /**
     * Stays true until a response with at least one paper arrives. While it is true, network and
     * request errors replace the page with error views. After that only a toast is shown, and the
     * loaded list stays visible.
     */
    private var isFirstLoad = true // 加入首次加载判断
    /**
     * Inflated in setAdapter; initBanner and initHeaderView both depend on it, which fixes the
     * call order in afterCreate.
     */
    private lateinit var headerBinding: HeaderTestFragmentBinding
    private var header: View? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_per_test
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        initBanner()
        setListener()
        loadData(true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        // Clears the refresh spinner on every pause, even if a request is still running.
        mViewBind.refreshLayout.isRefreshing = false;
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): PerTestFragment {
            val args = Bundle()
            val fragment = PerTestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Pass showLoading as true for the first load and for retries, which show the full-page
     * loading view. Pull-to-refresh passes false, because the swipe spinner already shows
     * progress.
     */
    private fun loadData(showLoading: Boolean) {
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.isRefreshing = false
            if (isFirstLoad) {
                mViewBind.emptyLayout.showNetError()
            }
            showToast(getString(R.string.network_error))
            return
        }
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }
        // Always requests page 0; the observer is tracked in disposables alongside the fragment's
        // other subscriptions.
        disposables.add(TestApiManager.builder().postHomePaperList(object : DisposableObserver<PostHomePaperListResponseBean>() {
                override fun onError(e: Throwable) {
                    mViewBind.refreshLayout.isRefreshing = false
                    if (isFirstLoad) {
                        mViewBind.emptyLayout.showError()
                    }
                    showToast(getString(R.string.post_error))
                }
                override fun onComplete() {
                }
                override fun onNext(response: PostHomePaperListResponseBean) {
                    mViewBind.refreshLayout.isRefreshing = false
                    if (response.Code == 0) { // 请求成功
                        mPageIndex = 0
                        // Reads only the first data entry. An empty paper list shows the empty
                        // view and leaves isFirstLoad unchanged, so a later error still gets a
                        // full-page error view.
                        if(response.data[0].paper.size == 0) {
                            mViewBind.emptyLayout.showEmpty()
                        } else {
                            mViewBind.emptyLayout.showContent()
                            bannerList.clear()
                            bannerList.addAll(response.data[0].banner)
                            // banner更新
                            if (bannerList.isNotEmpty()) setBannerData()
                            listData.clear()
                            listData.addAll(response.data[0].paper)
                            adapter.setNewData(listData)
                            // A first page shorter than a full page of 10 means nothing more to
                            // fetch; for example, 7 papers turn load-more off.
                            if (listData.size < 10) adapter.setEnableLoadMore(false)
                            isFirstLoad = false
                        }
                    } else { // 请求失败
                        // Unlike the network and onError paths, a non-zero Code shows the error
                        // view based on showLoading, not isFirstLoad.
                        if (showLoading) {
                            mViewBind.emptyLayout.showError()
                        }
                        showToast(response.Message)
                    }
                }
            }, 0, this)
        )
    }

    /**
     * Appends the next page. Failures undo the page increment and mark the load as failed, so the
     * adapter can offer a retry.
     */
    private fun loadMore() {
        if (!NetUtil.isNetworkConnected()) {
            adapter.loadMoreComplete()
            adapter.loadMoreFail()
            showToast(getString(R.string.network_error))
            return
        }
        // Raised before the request so the call below sends the new page number.
        mPageIndex++
        disposables.add(
            TestApiManager.builder().postHomePaperList(
                object : DisposableObserver<PostHomePaperListResponseBean>() {
                    override fun onError(e: Throwable) {
                        mPageIndex--
                        adapter.loadMoreComplete()
                        adapter.loadMoreFail()
                        showToast(getString(R.string.post_error))
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(response: PostHomePaperListResponseBean) {
                        if (response.Code == 0) { // 请求成功
                            adapter.loadMoreComplete()
                            // A short page ends paging; for example, 4 papers are still appended,
                            // but no further load is offered.
                            if (response.data[0].paper.size < 10) {
                                adapter.loadMoreEnd() // 加载结束
                            }
                            listData.addAll(response.data[0].paper)
                            // A full refresh is enough here because the adapter already holds
                            // listData itself.
                            adapter.notifyDataSetChanged()
                        } else { // 请求失败
                            mPageIndex--
                            adapter.loadMoreComplete()
                            adapter.loadMoreFail()
                            showToast(response.Message)
                        }
                    }
                },
                mPageIndex,
                this
            )
        )
    }

    /**
     * Banner
     */
    private fun setBannerData() {
        // Clears images and titles, then hands bannerList straight to the banner view.
        if (images.isNotEmpty()) 
            images.clear()
        if (titles.isNotEmpty())
            titles.clear()

        headerBinding.testBanner.refreshData(bannerList)
    }

    private fun setListener() {
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        adapter.setOnLoadMoreListener({ // 加载更多
            loadMore() }, mViewBind.rvTestHome
        )
        mViewBind.emptyLayout.setOnRetryClickListener { loadData(true) }
        // The clicked position indexes listData directly to get the paper and publish IDs for the
        // detail screen.
        adapter.setOnItemClickListener { adapter, view, position -> TestPaperInfoActivity.APIs.actionStart(requireContext(),listData[position].paperID,listData[position].publishID) }

        initHeaderView()
    }
    private fun setAdapter() {
        header = layoutInflater.inflate(R.layout.header_test_fragment, null)
        headerBinding = HeaderTestFragmentBinding.inflate(layoutInflater)
        adapter = PerTestPaperAdapter(this,listData)
        // Keeps load-more from firing while the first page does not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage(mViewBind.rvTestHome)

        // The banner and category tiles are added as a header view above the paper rows.
        adapter.setHeaderView(headerBinding.root)
        //设置间隔线
        mViewBind.rvTestHome.addItemDecoration(DividerItemDecoration(requireContext(), 0))
        mViewBind.rvTestHome.layoutManager = LinearLayoutManager(activity)
        mViewBind.rvTestHome.adapter = adapter
    }

    /**
     * Sets up auto-play, rounded corners, lifecycle binding and indicator styling on the banner.
     * create() is called last, after every setting has been applied.
     */
    private fun initBanner() {
        val bannerTestAdapter = BannerTestAdapter()
        headerBinding.testBanner.adapter = bannerTestAdapter
        headerBinding.testBanner.setAutoPlay(true)
        headerBinding.testBanner.setRoundCorner(headerBinding.testBanner.resources.getDimension(R.dimen.dp_10).toInt())
        headerBinding.testBanner.setLifecycleRegistry(lifecycle)
        headerBinding.testBanner.setIndicatorStyle(0)
        headerBinding.testBanner.setIndicatorSliderGap(headerBinding.testBanner.resources.getDimensionPixelOffset(R.dimen.dp_4))
        headerBinding.testBanner.setIndicatorMargin(0,0,0,headerBinding.testBanner.resources.getDimension(R.dimen.dp_10).toInt())
        headerBinding.testBanner.setIndicatorSlideMode(2)
        headerBinding.testBanner.setIndicatorSliderRadius(headerBinding.testBanner.resources.getDimension(R.dimen.dp_4).toInt(),headerBinding.testBanner.resources.getDimension(R.dimen.dp_4).toInt())
        headerBinding.testBanner.setIndicatorSliderColor(ContextCompat.getColor(requireContext(),R.color.white),ContextCompat.getColor(requireContext(),R.color.white_ninetyfive))
        headerBinding.testBanner.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
            }
        })
        // Ignores rapid repeat taps; otherwise it opens the banner's paper with a publish ID of
        // "0".
        headerBinding.testBanner.setOnPageClickListener { clickedView, position ->
            if (FastDoubleClickUtil.isFastDoubleClick()){
                return@setOnPageClickListener
            }
            TestPaperInfoActivity.APIs.actionStart(requireActivity(),bannerList[position].paperID,"0")
        }
        headerBinding.testBanner.create()
    }

    /**
     * Wires the four header tiles. Three of them open TestTypeActivity with different type
     * constants, and the fourth opens TestClassActivity.
     */
    private fun initHeaderView(){
        headerBinding.rlRemen.setOnClickListener {
            TestTypeActivity.APIs.actionStart(activity!!, TestTypeActivity.APIs.REMEN)
        }
        headerBinding.rlJingxuan.setOnClickListener {
            TestTypeActivity.APIs.actionStart(activity!!, TestTypeActivity.APIs.JINGXUAN)
        }
        headerBinding.rlMianfei.setOnClickListener {
            TestTypeActivity.APIs.actionStart(activity!!, TestTypeActivity.APIs.MIANFEI)
        }
        headerBinding.rlFenlei.setOnClickListener {
            TestClassActivity.APIs.actionStart(activity!!)
        }
    }

}
