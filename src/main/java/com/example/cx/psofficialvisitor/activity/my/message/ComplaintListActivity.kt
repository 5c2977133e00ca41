/*
 * Shows the signed-in user's complaint history as a paged list. afterCreate reads the user ID,
 * builds the adapter over listdata, wires the load-more listener and fetches the first page.
 * getData serves both the first load and every later page, using pageindex as the shared cursor
 * that is sent to postComplaintList and advanced only after a successful page with data. The first
 * page goes through a loading dialog and setNewData, while later pages append through the
 * adapter's load-more states.
 */
package com.example.cx.psofficialvisitor.activity.my.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostComplaintListResponseBean
import com.example.cx.psofficialvisitor.api.manager.HomeApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityComplaintListBinding

/**
 *@Description: 投诉列表
 */
class ComplaintListActivity : BaseVbActivity<ActivityComplaintListBinding>() {
    /**
     * Next page to request; 0 also marks the first load, which changes how getData shows progress
     * and results.
     */
    var pageindex = 0
    lateinit var userID: String

    /**
     * lateinit, so setAdapter must run before setListener registers the load-more listener on it.
     */
    lateinit var adapter: CommonAdapter<PostComplaintListResponseBean.DataBean>
    var listdata: MutableList<PostComplaintListResponseBean.DataBean> = mutableListOf()

    /**
     * The order matters: userID and adapter are lateinit, and getData uses both.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
        getData()
    }

    fun initView() {
        userID = SharedPreferUtil.getSharedValue("UserID", "")
    }

    fun setAdapter() {
        adapter = object : CommonAdapter<PostComplaintListResponseBean.DataBean>(R.layout.item_complaint_list, listdata) {
            override fun mConvert(holder: BaseViewHolder, data: PostComplaintListResponseBean.DataBean, position: Int) {
                holder.setText(R.id.complaint_receiver, "投诉对象：" + data.ReceiverName)
                holder.setText(R.id.complaint_remark, data.Remark)
                holder.setText(R.id.complaint_time, data.CreatedDate)
            }
        }
        mViewBind.complaintList.layoutManager = LinearLayoutManager(this)
        mViewBind.complaintList.adapter = adapter
    }

    fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }

        // Fires when the list scrolls to its end and just calls getData for the page held in
        // pageindex.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            this@ComplaintListActivity.getData()
        }, mViewBind.complaintList)

    }


    fun getData() {
        if (!NetUtil.isNetworkConnected()) {
            this@ComplaintListActivity.showToast(getString(R.string.network_error))
            // On a later page the load-more footer is marked failed so it can be retried; on the
            // first page only the toast shows.
            if (pageindex != 0) adapter.loadMoreFail()
            return
        }

        if (pageindex == 0) {
            this@ComplaintListActivity.showLoadingDialog()
        }
        // Page size the server is expected to fill; a later page with fewer items ends paging.
        val NUM = 10
        HomeApiManager.builder().postComplaintList(
                pageindex.toString().trim(), userID,
                object : CommonDisposableObserver<PostComplaintListResponseBean>() {
                    override fun onNext(t: PostComplaintListResponseBean) {
                        this@ComplaintListActivity.dismissLoadingDialog()
                        if (pageindex == 0) {
                            if (t.Code == 0) {
                                // An empty first page leaves pageindex at 0 and turns on no
                                // paging, so only the toast shows.
                                if (t.Data.isEmpty()) {
                                    showToast("暂无数据")
                                } else {
                                    listdata.addAll(t.Data)
                                    adapter.setNewData(listdata)
                                    // If the first page does not fill the screen, load-more is
                                    // turned off so the listener does not fire at once.
                                    adapter.disableLoadMoreIfNotFullPage(mViewBind.complaintList)

                                    pageindex++
                                }
                            } else {
                                this@ComplaintListActivity.showToast(t.Message)
                            }
                        } else {
                            if (t.Code == 0) {
                                adapter.loadMoreComplete()
                                // A later page of 7 items (fewer than 10) marks the list finished,
                                // and those 7 are still appended on the next line.
                                if (t.Data.size < NUM) adapter.loadMoreEnd()
                                adapter.addData(t.Data)
                                pageindex++
                            } else {
                                adapter.loadMoreFail()
                                this@ComplaintListActivity.showToast(t.Message)
                            }
                        }

                    }

                    override fun onError(e: Throwable) {
                        this@ComplaintListActivity.dismissLoadingDialog()
                        this@ComplaintListActivity.showToast("获取数据失败")
                        // Errors on later pages also set the footer to failed, and pageindex is
                        // unchanged, so another scroll retries the same page.
                        if (pageindex != 0) adapter.loadMoreFail()
                    }
                }, this@ComplaintListActivity
        )
    }

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ComplaintListActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_complaint_list
    }
}
