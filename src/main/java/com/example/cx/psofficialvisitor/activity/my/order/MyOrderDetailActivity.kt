/*
 * Shows the detail of one consultation appointment, fetched by the appointment ID in the launching
 * Intent, and offers the actions that fit its state: cancel, refund, delete, WeChat pay, rebook,
 * comment and confirm completion. afterCreate registers on EventBus, wires listeners and then
 * loads; each load stores the first returned record in `data` and redraws the labels and button
 * visibility from its state fields. Cancel, refund and confirm go through changeOrder, and delete
 * goes through delOrder. Bus events (a WeChat BaseResp or a CancelOpEnum) trigger another load.
 * The dialogs are built once and reused, and read `data` at click time, so they act on the latest
 * loaded record.
 */
package com.example.cx.psofficialvisitor.activity.my.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.order.AppointInfoBean
import com.example.cx.psofficialvisitor.api.bean.order.PostMyConsultOrderDetailResponse
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityMyOrderDetailBinding
import com.example.cx.psofficialvisitor.databinding.LayoutBaseTitleBinding
import com.example.cx.psofficialvisitor.fragment.mine.myorder.CancelOpEnum
import com.example.cx.psofficialvisitor.utils.EventBusUtils
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.example.cx.psofficialvisitor.widget.popwindow.bean.ListPopBean
import com.example.cx.psofficialvisitor.widget.popwindow.common.ListPop
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean
import com.tencent.mm.opensdk.modelbase.BaseResp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderDetailActivity : BaseVbActivity<ActivityMyOrderDetailBinding>() {
    /**
     * Latest order record, assigned only when a detail request succeeds with a non-empty list;
     * every click handler and dialog reads it, so they rely on at least one successful load having
     * happened.
     */
    private lateinit var data: PostMyConsultOrderDetailResponse.DataBean
    lateinit var headerBinding: LayoutBaseTitleBinding
    /**
     * The four dialogs are created on first use and kept for the activity's life, so their option
     * lists and listeners are bound only once.
     */
    private var cancelDialog: ListPop? = null
    private var refundDialog: ListPop? = null
    private var delDialog: ReminderDialog? = null
    private var sureDialog: ReminderDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_order_detail
    }

    /**
     * Registering on the bus comes first so payment or order events that arrive while the first
     * load is running still reach this activity; listeners are wired before data exists because
     * they only read `data` when tapped.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
        setListener()
        getDataFromNet()
    }


    /**
     * Each call shows the loading dialog, and both onNext and onError dismiss it. A success with
     * an empty list leaves the screen and `data` as they were, and a non-zero Code shows the
     * server's Message.
     */
    private fun getDataFromNet() {
        showLoadingDialog()
        OrderApiManager.builder().postMyConsultOrderDetailForBCDoctor(object :
            CommonDisposableObserver<PostMyConsultOrderDetailResponse>() {
            override fun onNext(response: PostMyConsultOrderDetailResponse?) {
                dismissLoadingDialog()
                if (response!!.Code == 0) {
                    if (response.getData().isNotEmpty()) {
                        // Only the first record of the returned list is used.
                        data = response.getData()[0]
                        showInfoView()
                    }
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(throwable: Throwable?) {
                dismissLoadingDialog()
                showToast("网络错误，请求失败")
            }
        }, this, APIs.getAppointInfoID(intent))
    }


    /**
     * setView runs first to set buttons and headline from the state codes; then the text rows are
     * filled. Optional rows such as trade number and dates are made visible only when their value
     * is non-empty.
     */
    private fun showInfoView() {
        setView()
        mViewBind.tvCounselorName.text = "咨询师：${data.realName}"
        mViewBind.tvCounselorPhone.text = "咨询电话：${data.doctorMobile}"
        mViewBind.tvCounselorAddress.text = "咨询地址：${data.residenceAddress}"
        mViewBind.tvVisitorName.text = "来访者：${data.patientName}"
        mViewBind.tvVisitorPhone.text = "联系电话：${data.mobile}"
        mViewBind.tvCounselorNameBottom.text = data.realName
        mViewBind.tvOrderPrice.text = Utils.getPriceStr(data.fee)
        mViewBind.tvOrderNumber.text = "${data.consultingType}:${data.schedulingDateTime}"
        // A paid amount of zero or below prints a fixed ￥0, e.g. "0" gives "实付款：￥0"; any positive
        // amount goes through Utils.getPriceStr like the list price.
        mViewBind.tvPayPrice.text = "实付款：${if(data.cash_fee.toDouble() <= 0) "￥0" else Utils.getPriceStr(data.cash_fee)}"
        if(data.out_trade_no.isNotEmpty() && data.out_trade_no.isNotEmpty()){
            mViewBind.tvOutTradeNo.visibility = setVisibility(true)
            mViewBind.tvOutTradeNo.text = "订单编号：${data.out_trade_no}"
        }
        if(data.appointInfoID.isNotEmpty()){
            mViewBind.tvOrderNumberBottom.visibility = setVisibility(true)
            mViewBind.tvOrderNumberBottom.text = "预约编号：${data.appointInfoID}"
        }
        if(data.createdDate.isNotEmpty()){
            mViewBind.tvOrderCreateDate.visibility = setVisibility(true)
            mViewBind.tvOrderCreateDate.text = "创建时间：${data.createdDate}"
        }
        if(data.paymentDate.isNotEmpty()){
            mViewBind.tvOrderPayDate.visibility = setVisibility(true)
            mViewBind.tvOrderPayDate.text = "付款时间：${data.paymentDate}"
        }
        if(data.finishDate.isNotEmpty()){
            mViewBind.tvOrderFinishDate.visibility = setVisibility(true)
            mViewBind.tvOrderFinishDate.text = "完成时间：${data.finishDate}"
        }
        GlideUtils.headPhoto(this, data.headPhotoURL, data.sex, mViewBind.ivCounselorPhoto)
    }

    /**
     * Maps the string codes state, orderState, isNeedPrice, isConsult, isComment, status and
     * cancelState onto button visibility and the headline. Example: state "0", orderState "0",
     * isNeedPrice "1" shows cancel and pay and asks for payment before endPayTime; state "2" with
     * isComment "0" shows delete, rebook and comment.
     */
    private fun setView() {
        mViewBind.tvCancelOrder.visibility = setVisibility(data.state == "0")
        mViewBind.tvOrderPay.visibility =
            setVisibility(data.state == "0" && data.orderState == "0" && data.isNeedPrice == "1")
        mViewBind.tvRefundMoney.visibility =
            setVisibility(data.state == "1" && data.isConsult == "0")
        mViewBind.tvDelOrder.visibility = setVisibility(data.state == "2" || data.state == "3")
        mViewBind.tvAgainOrder.visibility = setVisibility(data.state == "2")
        mViewBind.tvComment.visibility = setVisibility(data.state == "2" && data.isComment == "0")
        mViewBind.ivCloseReason.visibility = setVisibility(data.state == "3")
        // This container is hidden whenever orderState is "5" or "6" or status is "-2", whatever
        // the individual button flags above say.
        mViewBind.llBottomBtn.visibility =
            setVisibility(data.orderState != "5" && data.orderState != "6" && data.status != "-2")

        // There is no else branch, so a state outside "0" to "3" leaves the headline texts from
        // the layout or the previous load.
        when (data.state) {
            "3" -> {
                // cancelState "0" changes nothing, values "1" to "3" pick counselor-cancelled,
                // self-cancelled or counselor-refused, and any other value is shown as closed for
                // non-payment within fifteen minutes.
                when (data.cancelState) {
                    "0" -> {
                    }
                    "1" -> {
                        mViewBind.tvOrderState.text = getString(R.string.zixunshiquxiao)
                        setTitle("咨询师取消本次订单", "取消原因：${data.statusReason}")
                    }
                    "2" -> {
                        mViewBind.tvOrderState.text = getString(R.string.laifangzhequxiao)
                        setTitle("本人取消订单", "风里雨里我就在那里，如有问题请记得再次预约噢~")
                    }
                    "3" -> {
                        mViewBind.tvOrderState.text = getString(R.string.zxswjs)
                        setTitle("咨询师拒绝本次订单", "未接受原因：${data.statusReason}")
                    }
                    else -> {
                        mViewBind.tvOrderState.text = getString(R.string.zfgb)
                        setTitle("订单超时关闭", "十五分钟内未成功付款，订单已超时自动关闭")
                    }
                }
            }
            "2" -> {
                if (data.isComment == "0") {
                    mViewBind.tvOrderState.text = getString(R.string.daipingjia)
                    setTitle("请对本次咨询进行评价", "请表达你对本次咨询的看法及意见")
                } else {
                    mViewBind.tvOrderState.text = getString(R.string.yiwancheng)
                    setTitle("评价完成", "待补充")
                }
            }
            "1" -> {
                // status "-2" is checked before isConsult, so a pending cancellation review wins
                // even if isConsult is "0".
                if (data.status == "-2") {
                    mViewBind.tvOrderState.text = getString(R.string.qxsqz)
                    setTitle("等待取消确认", "取消正在审核，请耐心等待")
                } else if (data.isConsult == "0") {
                    mViewBind.tvOrderState.text = getString(R.string.dengdaizixun)
                    setTitle(
                        "请保证手机通畅",
                        "咨询师将在预约时间前主动联系你\n如需取消\n最晚咨询前1小时"
                    )
                } else {
                    mViewBind.tvOrderState.text = getString(R.string.yizixun)
                    setTitle("等待确认完成", "待补充")
                }
            }
            "0" -> {

                // Uses the same condition as tvOrderPay's visibility, so the pay prompt appears
                // exactly when the pay button does.
                if (data.isNeedPrice == "1" && data.orderState == "0") {
                    mViewBind.tvOrderState.text = getString(R.string.dengdaifukuan)
                    setTitle("请于${data.endPayTime}之前完成付款", "超时未支付将自动取消订单")
                } else {
                    mViewBind.tvOrderState.text = getString(R.string.daijieshou)
                    setTitle("等待咨询师接受订单", "二十四小时内咨询师未接受自动取消")
                }
            }
        }
    }

    /**
     * Sets the main and secondary headline lines together so they always come from the same
     * branch.
     */
    private fun setTitle(title: String, subTitle: String) {
        mViewBind.tvDetailsTitleMain.text = title
        mViewBind.tvDetailsTitleVice.text = subTitle
    }

    private fun initView() {
        headerBinding = LayoutBaseTitleBinding.inflate(layoutInflater)
        // The title is set on the baseTitle binding that is part of this activity's own layout.
        mViewBind.baseTitle.tvTitle.setText(R.string.zixunxiangqing)
    }

    private fun setListener() {
        mViewBind.baseTitle.rlBack.setOnClickListener { finish() }
        //取消订单
        mViewBind.tvCancelOrder.setOnClickListener {
            // The window is dimmed before each popup so the overlay shows behind it.
            setWindowDark(0.6f)
            showCancelDialog(0)
        }
        //删除订单
        mViewBind.tvDelOrder.setOnClickListener {
            setWindowDark(0.6f)
            showDelDialog()
        }
        //退款
        mViewBind.tvRefundMoney.setOnClickListener {
            setWindowDark(0.6f)
            showRefundDialog(0)
        }
        //再次预约
        mViewBind.tvAgainOrder.setOnClickListener {
            // Rebooking opens the counselor's detail page for the doctorID of this order.
            CounselorDetailsActivity.actionStart(this@MyOrderDetailActivity, data.doctorID)
        }
        //立即支付
        mViewBind.tvOrderPay.setOnClickListener {
            // Every payment field except the app ID comes from the loaded order record, including
            // the server's sign, prepay_id and timestamp. A successful result is expected back as
            // a BaseResp on the bus, handled by actionEvent.
            val partnerID = data.mchid
            val appID = "YOUR_WECHAT_APP_ID"
            val nonceStr = data.nonce_str
            val sign = data.sign
            val prepayId = data.prepay_id
            val timestamp = data.timestamp
            SendToWXActivity.APIs.sendPay(
                this@MyOrderDetailActivity,
                WXSendBean.SendPayBean(appID, partnerID, nonceStr, sign, prepayId, timestamp)
            )
        }
        //去评价
        mViewBind.tvComment.setOnClickListener {
            CommentActivity.APIs.actionStart(this, data.appointInfoID)
        }
        //关闭原因
        mViewBind.ivCloseReason.setOnClickListener {
            showToast("关闭原因：" + if (data.statusReason.isEmpty()) "支付超时" else data.statusReason)
        }
        //确认完成
        mViewBind.tvSureFinish.setOnClickListener {
            // Both times are formatted as "yyyy-MM-dd HH:mm", which is fixed-width and
            // zero-padded, so comparing the strings orders them in time, e.g. "09:05" < "10:00" on
            // the same day.
            val f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val localDateTime = LocalDateTime.now().format(f)
            // Keeps only the first 16 characters, cutting seconds off; schedulingDateTime must be
            // at least 16 characters long in this pattern or substring and parse throw.
            val schedulingDateTime = data.schedulingDateTime.substring(0, 16)
            val scheTime = LocalDateTime.parse(schedulingDateTime, f).format(f)
            // Confirmation is refused only before the scheduled minute; from that minute on, the
            // confirm dialog opens.
            if (localDateTime < scheTime) {
                showToast("未到预约时间")
            } else {
                setWindowDark(0.6f)
                showSureDialog()
            }
        }

    }

    /**
     * Only the right button acts, deleting the order; the left and center callbacks do nothing.
     */
    private fun showDelDialog() {
        if (delDialog == null) {
            delDialog = ReminderDialog.Builder()
                .title("删除提示")
                .reminder("您确定要删除此定单么？")
                .bottomNum(2)
                .right("确定")
                .build(this)
            delDialog?.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    // Reads appointInfoID at click time, so a reused dialog deletes the currently
                    // loaded order.
                    delOrder(data.appointInfoID)
                }

                override fun onCenterClick() {
                }
            })
        }
        delDialog?.show()
    }

    private fun showSureDialog() {
        if (sureDialog == null) {
            sureDialog = ReminderDialog.Builder()
                .title("确认提示")
                .reminder("您确定当前咨询已经完成？")
                .bottomNum(2)
                .right("确定")
                .build(this)
            sureDialog?.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    // Confirmation sends no reason text; stateReason stays at its null default.
                    changeOrder(
                        data.appointInfoID,
                        CancelOpEnum.CE,
                        data.isNeedPrice, data.out_trade_no
                    )
                }

                override fun onCenterClick() {
                }
            })
        }
        sureDialog?.show()
    }

    /**
     * Shared by cancel, refund and confirm; the enum selects the operation. outTradeNo is passed
     * as the request's newCancelReason argument. On Code 0 it reloads and posts the enum through
     * EventBusUtils, and a non-zero Code shows the server message. No loading dialog wraps this
     * request itself; the reload shows one.
     */
    private fun changeOrder(
        appointInfoID: String,
        cancelOpEnum: CancelOpEnum,
        isNeedPrice: String, outTradeNo: String, stateReason: String? = null
    ) {
        LogUtil.e("changeOrder: " + appointInfoID + ", " + cancelOpEnum + ", " + isNeedPrice + ", " + outTradeNo + ", " + stateReason)
        OrderApiManager.builder()
            .postModifyMyConsultOrderForBCDoctor(object :
                CommonDisposableObserver<BaseBean>() {
                override fun onNext(response: BaseBean?) {

                    if (response!!.Code == 0) {
                        getDataFromNet()
                        EventBusUtils.sendEnevent(cancelOpEnum)
                    } else {
                        showToast(response.Message)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    showToast("请求失败")
                }

            }, this, appointInfoId = appointInfoID, cancelOp = cancelOpEnum, statusReason = stateReason,
                isNeedPrice = isNeedPrice, newCancelReason = outTradeNo)
    }

    private fun delOrder(appointInfoID: String) {
        // The delete API takes a list, so the single ID is wrapped in a one-element list.
        val temp = mutableListOf<AppointInfoBean>().apply { add(AppointInfoBean(appointInfoID)) }
        OrderApiManager.builder().postDelMyConsultOrder(object :
            CommonDisposableObserver<BaseBean>() {
            override fun onNext(response: BaseBean?) {
                // A failed Code is not reported here; only a network error shows a toast.
                if (response!!.Code == 0) {
                    // The activity finishes before the event is posted; the event is FD when the
                    // order's state is "2" and CD for any other state.
                    finish()
                    EventBusUtils.sendEnevent(if (data.state == "2") CancelOpEnum.FD else CancelOpEnum.CD)
                }
            }

            override fun onError(throwable: Throwable?) {
                showToast("请求失败")
            }
        }, this, temp)
    }

    /**
     * Only errCode 0 triggers a reload; any other payment result is ignored, and the screen keeps
     * showing the unpaid state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(baseResp: BaseResp) {
        if (baseResp.errCode == 0) {  //支付成功
            getDataFromNet()
        }
    }

    /**
     * Any CancelOpEnum reloads, whatever its value, including those posted by this activity's own
     * changeOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(cancelOpEnum: CancelOpEnum) {
        getDataFromNet()
    }

    /**
     * Unregisters to match the register call in afterCreate, so the bus stops calling into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 退款原因
     */
    private fun showRefundDialog(pos: Int) {
        if (refundDialog == null) {
            // fragment_system_test is inflated as the popup's content view and handed to ListPop.
            val factoryView = LayoutInflater.from(this).inflate(R.layout.fragment_system_test, null)
            refundDialog = ListPop(this@MyOrderDetailActivity, factoryView)
            // The first option is constructed with true and the rest with false; this list is set
            // once when the popup is first built.
            val falseData = ArrayList<ListPopBean>().apply {
                add(ListPopBean("不想预约了", "", true))
                add(ListPopBean("预约咨询师错误", "", false))
                add(ListPopBean("预约时间错误", "", false))
                add(ListPopBean("输入信息有误", "", false))
                add(ListPopBean("想退钱", "", false))
                add(ListPopBean("其它原因", "", false))
            }
            refundDialog?.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener {
                override fun onClickAffirm(list: List<ListPopBean>) {
                    // The refund reason sent is the name of the first element of the list that
                    // ListPop passes to onClickAffirm.
                    changeOrder(
                        data.appointInfoID,
                        CancelOpEnum.PAC,
                        data.isNeedPrice,
                        data.out_trade_no,
                        list[0].name
                    )

                }
            })
            refundDialog?.setTitle("退款原因")
            refundDialog?.setNewData(falseData)
        }
        refundDialog?.show()
    }


    /**
     * 取消订单原因
     */
    private fun showCancelDialog(pos: Int) {
        if (cancelDialog == null) {
            val factoryView = LayoutInflater.from(this).inflate(R.layout.fragment_system_test, null)
            cancelDialog = ListPop(this@MyOrderDetailActivity, factoryView)
            // Same structure as the refund list but with five options; only the first is
            // constructed with true.
            val falseData = ArrayList<ListPopBean>().apply {
                add(ListPopBean("不想预约了", "", true))
                add(ListPopBean("预约咨询师错误", "", false))
                add(ListPopBean("预约时间错误", "", false))
                add(ListPopBean("个人信息有误", "", false))
                add(ListPopBean("其它原因", "", false))
            }
            cancelDialog?.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener {
                override fun onClickAffirm(list: List<ListPopBean>) {
                    // Sends the cancel operation with the name of the first element of the list
                    // that ListPop passes back as the reason.
                    changeOrder(
                        data.appointInfoID,
                        CancelOpEnum.PC,
                        data.isNeedPrice, data.out_trade_no, list[0].name
                    )

                }
            })
            cancelDialog?.setTitle("取消原因")
            cancelDialog?.setNewData(falseData)
        }
        cancelDialog?.show()
    }

    /**
     * GONE is used instead of INVISIBLE, so hidden buttons and rows take no space in the layout.
     */
    private fun setVisibility(state: Boolean) = if (state) View.VISIBLE else View.GONE

    /**
     * actionStart and getAppointInfoID share APPOINT_INFO_ID, so the key written when launching is
     * the one read back when loading.
     */
    object APIs {
        private val APPOINT_INFO_ID = "AppointInfoID"

        fun actionStart(context: Context, appointInfoID: String) {
            val intent = Intent(context, MyOrderDetailActivity::class.java).apply {
                putExtra(APPOINT_INFO_ID, appointInfoID)
            }
            context.startActivity(intent)
        }

        /**
         * The !! throws if the activity was started without the extra, so it should be launched
         * through actionStart.
         */
        fun getAppointInfoID(intent: Intent) = intent.getStringExtra(APPOINT_INFO_ID)!!
    }
}
