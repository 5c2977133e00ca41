/*
 * Shows a paged list of the user's consultation orders for one order kind and lets each row be
 * cancelled, refunded, deleted, paid, commented on or confirmed as finished. afterCreate builds
 * the adapter, attaches the listeners and then loads page 0. getDataFromNet fetches page
 * mPageIndex for the subclass's type and either replaces or appends to mListData, which the
 * adapter displays. Row buttons open dialogs that are built once and reused, and their confirm
 * handlers call changeOrder or delOrder. mPageIndex is shared between refresh, load-more and the
 * response handlers: load-more raises it before a request and failures lower it back.
 */
package com.example.cx.psofficialvisitor.fragment.mine.myorder

import android.os.Bundle
import android.view.LayoutInflater
import android.graphics.Color
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.order.CommentActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderDetailActivity
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.order.AppointInfoBean
import com.example.cx.psofficialvisitor.api.bean.order.PostMyConsultOrderResponseForBCDoctor
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.databinding.FragmentSystemTestBinding
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.example.cx.psofficialvisitor.widget.popwindow.bean.ListPopBean
import com.example.cx.psofficialvisitor.widget.popwindow.common.ListPop
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean
import io.reactivex.observers.DisposableObserver
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Subclasses only supply type; everything else, including paging state and the reusable dialogs,
 * lives here.
 */
abstract class BaseMyOrderFragment : BaseVbFragment<FragmentSystemTestBinding>() {

    /**
     * Sent as the last argument of the list request, so each subclass gets its own filtered order
     * list.
     */
    protected abstract var type: Int
    private var refundDialog: ListPop?=null  //退款原因dialog
    private var cancelDialog: ListPop?=null  //取消原因dialog
    private var delDialog: ReminderDialog?=null  //删除提示dialog
    private var sureDialog: ReminderDialog?=null //确认完成dialog
    /**
     * Zero-based page number; 0 means the next successful response replaces the list rather than
     * extending it.
     */
    private var mPageIndex: Int = 0
    /**
     * The same list instance is handed to the adapter, so the click positions reported by the
     * adapter index directly into it.
     */
    private var mListData = arrayListOf<PostMyConsultOrderResponseForBCDoctor.DataBean>()
    private lateinit var mAdapter: CommonAdapter<PostMyConsultOrderResponseForBCDoctor.DataBean>

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_test
    }

    /**
     * setAdapter must run before setListener, because the listeners are attached to mAdapter,
     * which is lateinit and throws if read before it is assigned.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
              setAdapter()
              setListener()
              getDataFromNet(true)
    }

    private fun setAdapter() {

        mAdapter = MyOrderAdapter(this, mListData)
        // With the adapter library used here, load-more stays off while the first page doesn't
        // fill the RecyclerView, and a preload number of 0 triggers load-more only at the last
        // item.
        mAdapter.disableLoadMoreIfNotFullPage(mViewBind.rvTest)
        mAdapter.setPreLoadNumber(0)
        mViewBind.rvTest.addItemDecoration(DividerItemDecoration(activity, 0, 16, Color.parseColor("#f5f5f5")))
        mViewBind.rvTest.layoutManager = LinearLayoutManager(activity)
        mViewBind.rvTest.setHasFixedSize(true)
        mViewBind.rvTest.itemAnimator = DefaultItemAnimator()
        mViewBind.rvTest.adapter = mAdapter
    }

    /**
     * Maps the row's string codes to button visibility and the state label; a true value for
     * setGone shows the view and false hides it. For example, state "0", orderState "0" and
     * isNeedPrice "1" show both cancel and pay, and the label becomes the awaiting-payment string.
     */
    fun setItemView( holder: BaseViewHolder, data: PostMyConsultOrderResponseForBCDoctor.DataBean) {
        holder.setGone(R.id.tv_cancel_order, data.state=="0")
                .setGone(R.id.tv_order_pay,data.state=="0"&&data.orderState=="0"&&data.isNeedPrice=="1")
                .setGone(R.id.tv_refund_money, data.state=="1"&&data.isConsult=="0")
                .setGone(R.id.tv_del_order, data.state=="2"||data.state=="3")
                .setGone(R.id.tv_again_order, data.state=="2")
                .setGone(R.id.tv_comment, data.state=="2"&&data.isComment=="0")
                .setGone(R.id.iv_close_reason, data.state=="3")
                .setGone(R.id.ll_bottom_btn,data.orderState != "5" &&data.orderState != "6"&&data.status != "-2")

        // Only the codes "0" to "3" set a label; for state "3" with cancelState "0", no text is
        // set here.
        when (data.state) {
            "0" -> { /*待接收*/ holder.setText(R.id.tv_order_state,if(data.isNeedPrice=="1"&&data.orderState=="0") R.string.dengdaifukuan else R.string.daijieshou) }
            "1" -> {/*已接收*/ holder.setText(R.id.tv_order_state, if(data.status=="-2")R.string.qxsqz else if(data.isConsult=="0") R.string.dengdaizixun else R.string.yizixun )}
            "2" -> {/*已完成*/ holder.setText(R.id.tv_order_state, if(data.isComment=="0") R.string.daipingjia else R.string.yiwancheng)}
            "3" -> {/*已关闭*/ if(data.cancelState!="0")
                holder.setText(R.id.tv_order_state,
                        when (data.cancelState) {
                            "1" -> R.string.zixunshiquxiao
                            "2" -> R.string.laifangzhequxiao
                            "3" -> R.string.zxswjs
                            else -> R.string.zfgb
                        })
            }
        }
    }

    /**
     * 修改订单
     */
    private fun changeOrder(appointInfoID: String, cancelOpEnum: CancelOpEnum, isNeedPrice: String, outTradeNo: String,stateReason:String?=null) {
        // Sends the chosen operation with the reason, price flag and trade number. The server
        // message is toasted whether or not the call succeeded.
        OrderApiManager.builder().postModifyMyConsultOrderForBCDoctor(object : CommonDisposableObserver<BaseBean>() {
            override fun onError(throwable: Throwable) {
                showToast("网络错误，请求失败")
            }
            override fun onNext(baseBean: BaseBean) {
                // On success the host is cast to MyOrderActivity so it can refresh for this
                // operation; any other host activity makes the cast throw.
                if (baseBean.Code == 0) {
                    (activity as MyOrderActivity).refrsh(cancelOpEnum)
                }
                showToast(baseBean.Message)
            }
        }, this,  appointInfoID, cancelOpEnum, stateReason,isNeedPrice,outTradeNo)
    }

    /**
     * 删除订单
     */
    private fun delOrder(appointInfoID: String, position: Int) {
        // The delete request takes a list of ids, so the single id is wrapped in a one-element
        // list.
        val list = arrayListOf<AppointInfoBean>()
        list.add(AppointInfoBean(appointInfoID))
        OrderApiManager.builder().postDelMyConsultOrder(object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(baseBean: BaseBean) {
                if (baseBean.Code == 0) {
                    // Removes the row at the position captured when the delete dialog was opened,
                    // then redraws the whole list.
                    mListData.removeAt(position)
                    mAdapter.notifyDataSetChanged()
                }
                showToast(baseBean.Message)

            }
            override fun onError(throwable: Throwable) {
                showToast("网络错误，请求失败")
            }
        }, this,  list)
    }

    /**
     * Resetting to page 0 makes the next response clear and replace mListData.
     */
    fun refreshList(isShowProgress: Boolean) {
        mPageIndex = 0
        getDataFromNet(isShowProgress)
    }

    private fun getDataFromNet(isShowProgress: Boolean) {

    // When offline, the spinner is stopped and the network-error view is shown without sending a
    // request.
    if (!isConncetedNet()) {
        mViewBind.refreshLayout.isRefreshing = false
        mViewBind.emptyLayout.showNetError()
        showToast(getString(R.string.network_error))
        return
    }

    if (isShowProgress) {
        mViewBind.emptyLayout.showLoading()
    }

            OrderApiManager.builder().postMyConsultOrderForBCDoctor(
                        object : DisposableObserver<PostMyConsultOrderResponseForBCDoctor>() {
                            override fun onComplete() {}

                            // A failed first page shows the error view. A failed later page ends
                            // the load-more footer and steps mPageIndex back, so the next
                            // load-more asks for the same page again.
                            override fun onError(throwable: Throwable) {
                                if (mPageIndex == 0) {
                                    mViewBind.refreshLayout.isRefreshing = false
                                    mViewBind.emptyLayout.showError()
                                } else {
                                    mAdapter.loadMoreComplete()
                                    mPageIndex--
                                }
                            }

                            override fun onNext(response: PostMyConsultOrderResponseForBCDoctor) {

                                    // Whichever indicator started this request (pull-to-refresh
                                    // for page 0, the load-more footer otherwise) is stopped
                                    // before the result is examined.
                                    if (mPageIndex == 0) {
                                        mViewBind.refreshLayout.isRefreshing = false
                                    } else {
                                        mAdapter.loadMoreComplete()
                                    }

                                    if (response.Code == 0) {
                                        // An empty first page shows the empty view and returns
                                        // before the list or adapter is touched.
                                        if (mPageIndex == 0 && response.data.isEmpty()) {
                                            mViewBind.emptyLayout.showEmpty()
                                            return
                                        }

                                        mViewBind.emptyLayout.showContent()
                                        if (mPageIndex == 0) {
                                            mListData.clear()
                                        }

                                        // setNewData is given the same list that was just cleared
                                        // or extended, so the adapter rebinds to the merged data.
                                        mListData.addAll(response.data)
                                        mAdapter.setNewData(mListData)

                                        // 返回不足一页时停止加载更多
                                        if (response.data.size < 10 ) {
                                            // For example, a first page of 7 rows turns load-more
                                            // off entirely, while a third page of 3 rows shows the
                                            // no-more-data footer instead.
                                            if (mPageIndex == 0) {
                                                mAdapter.setEnableLoadMore(false)
                                            } else {
                                                mAdapter.loadMoreEnd()
                                            }
                                        }
                                    } else {
                                        // A non-zero Code is handled like a network failure: later
                                        // pages roll back the index and mark load-more failed, and
                                        // the first page shows the error view.
                                        if (mPageIndex > 0) {
                                            mPageIndex--
                                            mAdapter.loadMoreFail()
                                        } else {
                                            mViewBind.emptyLayout.showError()
                                        }
                                    }
                            }
                        }, this, mPageIndex, type)
    }

    private fun setListener() {
                // Tapping a row opens its detail screen by appointInfoID.
                mAdapter.setOnItemClickListener { _, _, position ->
                        MyOrderDetailActivity.APIs.actionStart(activity!!, mListData[position].appointInfoID)
                    }

        mAdapter.setOnItemChildClickListener  { _, view, position ->
                        var bean = mListData[position]
                        when (view.id) {
                            // The toast falls back to a fixed reason text when statusReason is
                            // empty.
                            R.id.iv_close_reason -> { showToast("关闭原因：${if (bean.statusReason.isEmpty()) "支付超时" else bean.statusReason}")}
                            R.id.tv_again_order -> {CounselorDetailsActivity.actionStart(requireContext(), bean.doctorID)}
                            // The window is dimmed to 0.6 before each popup opens.
                            R.id.tv_cancel_order -> { setWindowDark(0.6f) ; showCancelDialog(position) }
                            // Payment parameters come straight from the row's prepay fields and
                            // are passed to the WeChat payment screen.
                            R.id.tv_order_pay -> {SendToWXActivity.APIs.sendPay(activity!!, WXSendBean.SendPayBean("YOUR_WECHAT_APP_ID",mListData[position].mchid,mListData[position].nonce_str,mListData[position].sign,mListData[position].prepay_id,mListData[position].timestamp))} /*去支付*/
                            R.id.tv_comment -> {CommentActivity.APIs.actionStart(activity!!, bean.appointInfoID)}
                            R.id.tv_del_order -> showDelDialog(bean, position)
                            R.id.tv_refund_money->{ setWindowDark(0.6f);showRefundDialog(position)}
                            // Confirming completion is only allowed once the current minute has
                            // reached the scheduled time.
                            R.id.tv_sure_finish -> {
                                var formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
                                var  time1=LocalDateTime.now().format(formatter)  //相当于SimpleDateFormat
                                // schedulingDateTime must start with a 16-character "yyyy-MM-dd
                                // HH:mm" stamp; a shorter value makes substring throw, and a
                                // different layout makes parse throw.
                                var time2=bean.schedulingDateTime.substring(0,16)
                                time2=LocalDateTime.parse(time2,formatter).format(formatter)

                                // Both strings are zero-padded and fixed-width, so comparing them
                                // as text matches comparing them as times. For example, "09:30"
                                // sorts before "10:00", so a booking at 10:00 on the same day
                                // still gets the too-early toast at 09:30.
                                if(time1.compareTo(time2)>=0) {
                                    setWindowDark(0.6f)
                                    showSureDialog(bean)
                                }else {showToast("未到预约时间")}
                            }
                        }
                }

        // A pull-to-refresh reloads from page 0 without the full-screen loading view.
        mViewBind.refreshLayout.setOnRefreshListener { refreshList(false) }

        mAdapter.setOnLoadMoreListener({
            // The next page is requested after a 1000 ms delay; the index is raised first so the
            // request and its handlers see the new page.
            mViewBind.rvTest.postDelayed({
                mPageIndex++
                getDataFromNet(false)
            }, 1000)
        },mViewBind.rvTest)

        // Retry from the empty or error view reloads page 0 and shows the loading view.
        mViewBind.emptyLayout.setOnRetryClickListener { refreshList(true) }

    }

    /**
     * The dialog is built on first use only, but its listener is replaced on every call so the
     * confirm button acts on the row that was tapped this time.
     */
    private fun showDelDialog(data: PostMyConsultOrderResponseForBCDoctor.DataBean, position: Int) {
        if (delDialog == null) {
            delDialog = ReminderDialog.Builder()
                    .title("删除提示")
                    .reminder("您确定要删除此定单么？")
                    .bottomNum(2)
                    .right("确定")
                    .build(requireContext())
        }

        delDialog?.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onCenterClick() {
            }

            override fun onLeftClick() {

            }

            override fun onRightClick() {
                // Only the right (confirm) button deletes; the other buttons do nothing here.
                delOrder(data.appointInfoID, position)
            }

        })
        delDialog?.show()
    }

    private fun showSureDialog( data: PostMyConsultOrderResponseForBCDoctor.DataBean) {
        if (sureDialog == null) {
            sureDialog = ReminderDialog.Builder()
                    .title("确认提示")
                    .reminder("您确定当前咨询已经完成？")
                    .bottomNum(2)
                    .right("确定")
                    .build(requireContext())
        }

        // The listener is rebound each time so confirmation applies to the current row.
        sureDialog?.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onCenterClick() {
            }

            override fun onLeftClick() {
                // Cancelling restores full window brightness after the dimming applied before the
                // dialog opened.
                setWindowDark(1.0f)
            }

            override fun onRightClick() {
                // CE is the operation sent for confirming a finished consultation.
                changeOrder(data.appointInfoID, CancelOpEnum.CE,data.isNeedPrice,data.out_trade_no)

            }

        })
        sureDialog?.show()
    }

    private fun showRefundDialog( pos: Int) {
        // The popup and its six reasons are created once, with the first reason preselected.
        if (refundDialog==null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.fragment_system_test, null)
            refundDialog = ListPop(requireContext(),view)
            val mData = arrayListOf<ListPopBean>()
            mData.add(ListPopBean("不想预约了",  isSelected = true))
            mData.add(ListPopBean("预约咨询师错误", isSelected = false))
            mData.add(ListPopBean("预约时间错误", isSelected = false))
            mData.add(ListPopBean("输入信息有误", isSelected = false))
            mData.add(ListPopBean("想退钱", isSelected = false))
            mData.add(ListPopBean("其它原因", isSelected = false))
            refundDialog!!.setTitle("退款原因")
            refundDialog!!.setNewData(mData)
        }
        refundDialog!!.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener {
            override fun onClickAffirm(it: List<ListPopBean>) {
                // Sends a PAC request for the row at pos, using the name of the first entry in the
                // list ListPop passes back as the reason.
                changeOrder(mListData[pos].appointInfoID, CancelOpEnum.PAC,mListData[pos].isNeedPrice,mListData[pos].out_trade_no, it[0].name)
            }
        })
        refundDialog!!.show()
    }


    /**
     * Built lazily like the refund popup, but with five reasons of its own and its own title.
     */
    private fun showCancelDialog(pos: Int) {
        if (cancelDialog==null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.fragment_system_test, null)
            cancelDialog = ListPop(requireContext(),view)
            val mData = arrayListOf<ListPopBean>()
            mData.add(ListPopBean("不想预约了",  isSelected = true))
            mData.add(ListPopBean("预约咨询师错误", isSelected = false))
            mData.add(ListPopBean("预约时间错误", isSelected = false))
            mData.add(ListPopBean("个人信息有误", isSelected = false))
            mData.add(ListPopBean("其它原因", isSelected = false))
            cancelDialog!!.setTitle("取消原因")
            cancelDialog!!.setNewData(mData)
        }
        cancelDialog!!.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener {
            override fun onClickAffirm(it: List<ListPopBean>) {
                // Sends a PC request for the row at pos, with the first returned entry's name as
                // the cancel reason.
                changeOrder(mListData[pos].appointInfoID, CancelOpEnum.PC,mListData[pos].isNeedPrice,mListData[pos].out_trade_no, it[0].name)
            }
        })
        cancelDialog!!.show()
    }

}
