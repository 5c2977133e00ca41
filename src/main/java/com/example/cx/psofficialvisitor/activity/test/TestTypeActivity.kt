/*
 * Shows a paged list of test papers for one category and opens a paper's detail screen when a row
 * is tapped. The category string arrives as an Intent extra written by APIs.actionStart.
 * afterCreate reads that extra, sets the title, builds the adapter and wires the listeners, then
 * loads the first page. loadData fetches page 0 and replaces listData; pull-to-refresh and the
 * retry button call it again. loadMore appends later pages and keeps pageIndex in step with what
 * has loaded, and the click handler reads paperID and publishID from listData by position.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityTestTypeBinding

class TestTypeActivity : BaseVbActivity<ActivityTestTypeBinding>() {
    /**
     * The row list handed to the adapter in setAdapter and passed again to setNewData after each
     * successful first-page load.
     */
    private var listData: MutableList<PostPaperListResponseBean.DataBean> =
        ArrayList<PostPaperListResponseBean.DataBean>()
    /**
     * Zero-based page number sent with each request. A successful first load sets it to 0.
     * loadMore increments it before requesting and decrements it on failure, so a retry asks for
     * the same page: after page 0 loads, loadMore sends "1", and if that fails the next attempt
     * sends "1" again.
     */
    private var pageIndex = 0

    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>

    private var type: String = ""
    private val mPaperId = "0"
    /**
     * Stays true until a first load returns at least one row, since an empty result does not clear
     * it. While it is true, offline and error results replace the screen with the empty layout's
     * error views; afterwards only a toast appears, so the list already shown stays visible.
     */
    private var isFirstLoad: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_test_type
    }

    /**
     * The order matters: setListener registers on the adapter that setAdapter creates, and
     * initView needs type to pick the title.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        type = APIs.getType(getIntent())
        initView()
        setAdapter()
        setListener()
        loadData(true)
    }

    private fun setListener() {
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            TestPaperInfoActivity.APIs.actionStart(
                this,
                listData.get(position).paperID,
                listData.get(position).publishID
            )
        })
        // Refresh passes false so no full-screen loading view covers the list that is already
        // showing.
        mViewBind.refreshLayout.setOnRefreshListener { loadData(false) }
        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener { loadMore() },
            mViewBind.rvTestClass
        )
        mViewBind.emptyLayout.setOnRetryClickListener(View.OnClickListener { view: View? -> loadData(true) })
        mViewBind.toolBar.setNavigationOnClickListener(View.OnClickListener { view: View? -> finish() })
    }

    private fun loadData(showLoading: Boolean) {
        // When offline, no request is made; the refresh spinner is stopped so it does not keep
        // spinning.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.refreshLayout.setRefreshing(false);
            if (isFirstLoad) {
                mViewBind.emptyLayout.showNetError();
            }
            showToast(getString(R.string.network_error));
            return;
        }
        if (showLoading) {
            mViewBind.emptyLayout.showLoading();
        }
        // The call passes mPaperId, a page size of "10", page "0", an empty string, null, this
        // activity and the type. The "10" matches the count loadMore uses to detect the last page.
        TestApiManager.builder()
            .postPaperList(object :
                CommonDisposableObserver<PostPaperListResponseBean>() {
                override fun onNext(response: PostPaperListResponseBean) {
                    mViewBind.refreshLayout.setRefreshing(false)
                    // A Code of 0 is treated as success; any other code shows response.Message as
                    // a toast.
                    if (response.Code == 0) {
                        // Resetting to page 0 makes the next loadMore request page 1.
                        pageIndex = 0
                        // An empty result shows the empty view but leaves listData and isFirstLoad
                        // unchanged.
                        if (response.data.size == 0) {
                            mViewBind.emptyLayout.showEmpty()
                        } else {
                            mViewBind.emptyLayout.showContent()
                            if (!listData.isEmpty()) {
                                listData.clear()
                            }
                            listData.addAll(response.data)
                            adapter.setNewData(listData)
                            isFirstLoad = false;
                        }
                    } else {
                        // The full-screen error view appears only for loads that showed the
                        // loading view, meaning the first load or a retry, not pull-to-refresh.
                        if (showLoading) {
                            mViewBind.emptyLayout.showError()
                        }
                        showToast(response.Message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    mViewBind.refreshLayout.setRefreshing(false)
                    if (isFirstLoad) {
                        mViewBind.emptyLayout.showError()
                    }
                    showToast(getString(R.string.post_error))
                }
            },
                mPaperId, "10", "0", "", null, this, type)
    }

    /**
     * When offline, pageIndex is not touched and the footer is put into its failed state.
     */
    private fun loadMore() {
        if (!NetUtil.isNetworkConnected()) {
            adapter.loadMoreComplete();
            adapter.loadMoreFail();
            showToast(getString(R.string.network_error));
            return;
        }
        // Incremented before the request so that pageIndex.toString() in the call sends the new
        // page.
        pageIndex++
        TestApiManager.builder()
            .postPaperList(object :
                CommonDisposableObserver<PostPaperListResponseBean>() {
                override fun onNext(response: PostPaperListResponseBean) {
                    if (response.Code == 0) {
                        adapter.loadMoreComplete()
                        // Fewer than 10 rows means no further pages. For example, 7 rows calls
                        // loadMoreEnd, and those rows are still added below. Exactly 10 rows keeps
                        // load-more enabled, so another request follows.
                        if (response.data.size < 10) {
                            adapter.loadMoreEnd()
                        }
                        adapter.addData(response.data)
                    } else {
                        // Rolling back keeps pageIndex on the last page that actually loaded.
                        pageIndex--
                        adapter.loadMoreComplete()
                        adapter.loadMoreFail()
                        showToast(response.Message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    pageIndex--
                    adapter.loadMoreComplete()
                    adapter.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }
            },
                mPaperId, "10", pageIndex.toString(), "", null, this, type)
    }

    private fun initView() {
        // Any type other than REMEN or JINGXUAN, including MIANFEI, gets the mianfeiceshi title.
        mViewBind.tvToolTitle.setText(
            if (type == APIs.REMEN) R.string.remenceshi
            else if (type == APIs.JINGXUAN) R.string.jingxuanceshi
            else R.string.mianfeiceshi
        )
    }

    private fun setAdapter() {
        adapter =
            object : CommonAdapter<PostPaperListResponseBean.DataBean>(
                R.layout.item_test_list,
                listData
            ) {
                override fun mConvert(
                    helper: BaseViewHolder,
                    item: PostPaperListResponseBean.DataBean,
                    position: Int
                ) {
                    val priceView = helper.setText(R.id.tv_test_class_name, item.paperRecommend)
                        .setText(R.id.tv_test_paper_name, item.paperName)
                        .setText(R.id.tv_test_count, item.testCount)
                        .getView<TextView>(R.id.tv_price)
                    val priceStr = Utils.getPriceStr(item.money)
                    priceView.setText(priceStr)
                    // Strike through the price unless it is free or the version flag is "1"
                    if (SharedPreferUtil.getSharedValue("Version", "1") != "1") {
                        if (priceStr != "免费") {
                            val tp = priceView.paint
                            tp.isAntiAlias = true
                            tp.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        } else {
                            priceView.paint.setFlags(0)
                        }
                    } else {
                        priceView.paint.setFlags(0)
                    }

                    val paperCoverURL = item.paperCoverURL
                    GlideUtils.normal(
                        mContext, paperCoverURL, helper.getView<View>(R.id.iv_photo) as ImageView
                    )
                }
            }
        adapter.disableLoadMoreIfNotFullPage(mViewBind.rvTestClass)
        mViewBind.rvTestClass.addItemDecoration(DividerItemDecoration(this, 0))
        mViewBind.rvTestClass.setLayoutManager(LinearLayoutManager(this))
        mViewBind.rvTestClass.setAdapter(adapter)
    }

    //入口
    object APIs {
        /**
         * The Intent extra key that both actionStart and getType use.
         */
        private const val mType = "Type";

        val REMEN = "0";
        val JINGXUAN = "1";
        val MIANFEI = "2";


        /**
         * Expected to receive one of REMEN, JINGXUAN or MIANFEI, which initView maps to a title.
         */
        fun actionStart(context: Context, type: String) {
            val intent = Intent(context, TestTypeActivity::class.java);
            intent.putExtra(mType, type);
            context.startActivity(intent);
        }

        fun getType(intent: Intent): String {
            // The !! throws if the extra is absent, so the activity must be started with a type,
            // as actionStart does.
            return intent.getStringExtra(mType)!!;
        }
    }
}
