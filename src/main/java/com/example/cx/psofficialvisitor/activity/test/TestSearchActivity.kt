/*
 * Searches test papers by keyword and lists the results in a RecyclerView. Each edit of the search
 * box posts a delayed runnable that resets the page index and calls loadData. loadData checks
 * connectivity, requests the paper list through TestApiManager, and sends the result either to the
 * empty layout or to the adapter. mPaperIndex is shared state: zero means a fresh search whose
 * outcome drives the empty layout's loading, empty, error and content views, while any other value
 * means an appended page reported through the adapter's load-more calls. setAdapter must run
 * before setListener, because the listeners use the lateinit adapter.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityTestSearchBinding

class TestSearchActivity : BaseVbActivity<ActivityTestSearchBinding>() {

    /**
     * Page number sent with each request. It is reset to 0 before every new search and incremented
     * only after a page with Code 0 is applied, so an empty or failed first page leaves it at 0.
     */
    private var mPaperIndex = 0
    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>
    /**
     * List handed to the adapter. A first page replaces it with a new list, the delete button
     * clears it, and the item click listener reads it by position.
     */
    private var listData = mutableListOf<PostPaperListResponseBean.DataBean>()
    /**
     * Debounced search that starts a first-page search on the trimmed text of the box.
     */
    private val searchRunnable = Runnable {
        mPaperIndex = 0
        val search = mViewBind.etSearch.text.toString().trim()
        loadData(search)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostPaperListResponseBean.DataBean>(
            R.layout.item_test_list,
            listData
        ) {
            override fun mConvert(
                holder: BaseViewHolder,
                data: PostPaperListResponseBean.DataBean,
                position: Int
            ) {

                holder.setText(R.id.tv_test_class_name, data.paperRecommend)
                    .setText(R.id.tv_test_paper_name, data.paperName)
                    .setText(R.id.tv_test_count, data.testCount)
                    .setText(R.id.tv_price, Utils.getPriceStr(data.money))

                val tv = holder.getView<TextView>(R.id.tv_price)
                // The price is struck through only when the stored Version preference is not "1"
                // and the formatted price differs from the free label. The else branch resets the
                // flags to 0, so a recycled holder never keeps a strike left over from an earlier
                // item.
                if (SharedPreferUtil.getSharedValue("Version", "1") != "1"
                    && Utils.getPriceStr(data.money) != "免费"
                ) {
                    tv.paint.isAntiAlias = true
                    tv.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tv.paint.flags = 0
                }

                GlideUtils.normal(
                    this@TestSearchActivity,
                    data.paperCoverURL,
                    holder.getView(R.id.iv_photo)
                )
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        mViewBind.ivDelete.setOnClickListener {
            // Clearing the list and setting it again empties the screen. setText("") fires
            // onTextChanged with empty text, which the watcher ignores, so no search is posted.
            listData.clear()
            mViewBind.etSearch.setText("")
            adapter.setNewData(listData)
        }
        // Positions index listData, so it must stay the same list the adapter shows.
        adapter.setOnItemClickListener { _, _, position ->
            TestPaperInfoActivity.APIs
                .actionStart(this, listData[position].paperID, listData[position].publishID)
        }
        mViewBind.emptyLayout.setOnRetryClickListener {
            mPaperIndex = 0
            val search: String? = mViewBind.etSearch.text.toString().trim()
            loadData(search!!)
        }

        mViewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text is skipped. Every other change cancels the pending runnable and
                // reposts it, so a search runs only after typing pauses for 500 ms. For example,
                // three letters typed 200 ms apart give a single search, 500 ms after the last
                // one.
                if (s.isNotEmpty()) {
                    mViewBind.etSearch.removeCallbacks(searchRunnable)
                    mViewBind.etSearch.postDelayed(searchRunnable, 500)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun loadData(key: String) {
            // When offline, a first page shows the network error in the empty layout, and a later
            // page only marks load-more as failed. Both cases show a toast and send no request.
            if (!NetUtil.isNetworkConnected()) {
                if (mPaperIndex == 0) {
                    mViewBind.emptyLayout.showNetError()
                    showToast(getString(R.string.network_error))
                } else {
                    adapter.loadMoreFail()
                    showToast(getString(R.string.network_error))
                }
                return
            }
            if (mPaperIndex == 0) mViewBind.emptyLayout.showLoading()
            TestApiManager.builder()
                .postPaperList(object : CommonDisposableObserver<PostPaperListResponseBean>() {
                    override fun onNext(t: PostPaperListResponseBean) {
                        if (mPaperIndex == 0) {
                            if (t.Code == 0) {
                                if (t.data.isEmpty()) {
                                    mViewBind.emptyLayout.showEmpty("搜索的结果为空")
                                } else {
                                    mViewBind.emptyLayout.showContent()
                                    listData = t.data.toMutableList()
                                    adapter.setNewData(listData)
                                    // Turns off load-more when the first page does not fill the
                                    // RecyclerView.
                                    adapter.disableLoadMoreIfNotFullPage(mViewBind.recyclerView)
                                    mPaperIndex++
                                }
                            } else {
                                mViewBind.emptyLayout.showError(t.Message)
                            }
                        } else {//load more
                            if (t.Code == 0) {
                                adapter.loadMoreComplete()
                                // A page with fewer than 10 items ends load-more. For example, 7
                                // items end it, while 10 or more leave it open.
                                if (t.data.size < 10) {
                                    adapter.loadMoreEnd()
                                }
                                adapter.addData(t.data)
                                mPaperIndex++
                            } else {
                                adapter.loadMoreFail()
                                showToast(t.Message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A transport error follows the same split as the offline case: the empty
                        // layout's error view for the first page, a load-more failure for later
                        // pages.
                        if (mPaperIndex == 0) {
                            mViewBind.emptyLayout.showError()
                            showToast(getString(R.string.post_error))
                        } else {
                            adapter.loadMoreFail()
                            showToast(getString(R.string.post_error))
                        }
                    }
                }, "", "20", mPaperIndex.toString(), key, null, this, "0")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_search
    }

    object APIs {
        /**
         * Starts the screen with no extras, so it always opens with an empty search box and no
         * results.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TestSearchActivity::class.java))
        }
    }
}
