/*
 * Shows an order confirmation screen and submits it. actionStart passes a SubmitConsultRequest and
 * an OrderShowBean as intent extras. The screen lists that one bean and fills the price and
 * contact fields. Tapping commit posts the request; a success reply either starts WeChat payment
 * or opens PayStateActivity directly. The payment result comes back through EventBus as a BaseResp
 * and is routed using the AppointInfoID kept from the submit reply. handleIntent must run before
 * setAdapter and initView, because both read the lateinit fields it assigns.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderDetailActivity
import com.example.cx.psofficialvisitor.api.bean.order.PostSubmitConsultForBCDoctorResp
import com.example.cx.psofficialvisitor.api.bean.order.SubmitConsultRequest
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.OrderShowBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityOrderformBinding
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean
import com.tencent.mm.opensdk.modelbase.BaseResp
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * @ function  确认订单界面
 */
class OrderFormActivity : BaseVbActivity<ActivityOrderformBinding>() {
    private lateinit var adapter: CommonAdapter<OrderShowBean>
    /**
     * Holds exactly one element, the bean added in setAdapter, so the list always shows one
     * counselor row.
     */
    private var listData: MutableList<OrderShowBean> = arrayListOf()
    /**
     * Assigned only in handleIntent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var submitConsultRequest: SubmitConsultRequest
    private lateinit var orderShowBean: OrderShowBean

    override fun getLayoutId(): Int {
        return R.layout.activity_orderform
    }

    /**
     * Registering with EventBus first lets actionEvent receive the payment BaseResp, and the later
     * steps rely on handleIntent having filled the lateinit fields.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        handleIntent()
        setAdapter()
        initView()
        setListeners()
    }

    private fun initView() {
        mViewBind.tvTotalMoney.text = Utils.getPriceStr(orderShowBean.money)
        // The order number field displays the request's schedulingID.
        mViewBind.tvOrderNo.text = submitConsultRequest.schedulingID
        // Reads the "RealName" and "Mobile" preference keys, defaulting to an empty string when
        // they are absent.
        mViewBind.tvPerName.text = SharedPreferUtil.getSharedValue("RealName", "")
        mViewBind.tvHone.text = "联系电话:"+SharedPreferUtil.getSharedValue("Mobile", "")
    }

    /**
     * Stays empty until a Code 0 submit reply sets it, and actionEvent passes it on to the next
     * screen.
     */
    private var AppointInfoID: String = ""
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in afterCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    private fun handleIntent() {
        intent.run {
            // Both extras must be present: actionStart accepts nulls, but a null extra makes this
            // non-null cast throw.
            submitConsultRequest = getSerializableExtra("SubmitConsultRequest") as SubmitConsultRequest
            orderShowBean = getSerializableExtra("OrderShowBean") as OrderShowBean
        }
    }

    private fun setAdapter() {
        listData.add(orderShowBean)
        adapter = object : CommonAdapter<OrderShowBean>(
            R.layout.item_orderform_counselor,
            listData
        ) {
            override fun mConvert(holder: BaseViewHolder, data: OrderShowBean, position: Int) {
                // The content line joins orderWay, a colon, the date, two tabs and the time.
                holder.setText(R.id.tv_name, data.counselor_realName)
                    .setText(R.id.tv_content, "${data.orderWay}：${data.schedulingDate}\t\t${data.schedulingTime}")
                    .setText(R.id.tv_money, Utils.getPriceStr(data.money))
                GlideUtils.headPhoto(
                    this@OrderFormActivity,
                    data.counselor_headPhoto,
                    data.counselor_sex,
                    holder.getView<ImageView>(R.id.iv_headPhoto)
                )
            }
        }
        mViewBind.recyclerViewCounselor.run {
            layoutManager = LinearLayoutManager(this@OrderFormActivity)
            adapter = this@OrderFormActivity.adapter
        }
    }

    private fun postData() {
        // The dialog is dismissed in onError and onNext, but onComplete leaves it alone.
        showLoadingDialog()
        OrderApiManager.builder().postSubmitConsultForBCDoctor(
            submitConsultRequest, object :
                DisposableObserver<PostSubmitConsultForBCDoctorResp>() {
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("提交失败")
                }

                override fun onComplete() {
                }

                override fun onNext(t: PostSubmitConsultForBCDoctorResp) {
                    dismissLoadingDialog()
                    // Codes 1 to 5 each show a specific failure toast, 0 is the only success path,
                    // and any other code shows the generic failure toast.
                    when (t.Code) {
                        5 -> showToast("提交失败：不能预约本人")
                        4 -> showToast("提交失败：当前排班已过期")
                        3 -> showToast("提交失败：已满员")
                        2 -> showToast("提交失败：已预约过当前排班")
                        1 -> showToast("提交失败：内部服务器错误")
                        0 -> {
                            // On success, the emergency contact's name, mobile and relationship
                            // are stored under keys prefixed with the request's userID, such as
                            // userID + "Mobile".
                            SharedPreferUtil.saveSharedValue(
                                submitConsultRequest.userID + "RealName",
                                submitConsultRequest.emergentPerson
                            )
                            SharedPreferUtil.saveSharedValue(
                                submitConsultRequest.userID + "Mobile",
                                submitConsultRequest.emergentPersonMobile
                            )
                            SharedPreferUtil.saveSharedValue(
                                submitConsultRequest.userID + "Relationship",
                                submitConsultRequest.emergentPersonRelationship
                            )
                            // Only the first element of data is read, so a success reply must
                            // carry at least one entry or this index throws.
                            AppointInfoID = t.data[0].appointInfoID
                            // An isNeedPrice of 1 builds a pay request from the reply's signing
                            // fields and hands it to SendToWXActivity; any other value counts as
                            // free.
                            if (t.data[0].isNeedPrice == 1) {
                                SendToWXActivity.APIs.sendPay(
                                    this@OrderFormActivity, WXSendBean.SendPayBean(
                                        "YOUR_WX_APP_ID",
                                        t.data[0].mch_id,
                                        t.data[0].nonce_str,
                                        t.data[0].sign,
                                        t.data[0].prepay_id,
                                        t.data[0].timestamp
                                    )
                                )
                            } else {
                                // No payment is needed here, so the flow goes straight to the
                                // payment state screen without waiting for an event.
                                PayStateActivity.APIs.actionStart(this@OrderFormActivity, AppointInfoID)
                            }
                        }
                        else -> showToast("提交失败")
                    }
                }

            }, this
        )
    }
    /**
     * Runs on the main thread because it starts activities and calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(baseResp: BaseResp) {
        // ERR_OK leads to the payment state screen, and every other errCode opens the order detail
        // screen for the same AppointInfoID.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            PayStateActivity.APIs.actionStart(this@OrderFormActivity, AppointInfoID)
        }else{
            //微信支付失败
            MyOrderDetailActivity.APIs.actionStart(this, AppointInfoID)
        }
        // The confirmation screen closes whatever the payment outcome.
        finish()
    }
    fun setListeners() {
        mViewBind.ivBack.setOnClickListener { finish() }
        // Each tap calls postData again and sends a new submit request.
        mViewBind.tvCommit.setOnClickListener {
            postData()
        }
    }

    companion object {
        /**
         * Both beans are put into the intent unchecked, so callers must pass non-null values or
         * handleIntent fails.
         */
        fun actionStart(
            context: Context,
            submitConsultRequest: SubmitConsultRequest?,
            orderShowBean: OrderShowBean?
        ) {
            val intent = Intent(context, OrderFormActivity::class.java)
            intent.putExtra("SubmitConsultRequest", submitConsultRequest)
            intent.putExtra("OrderShowBean", orderShowBean)
            context.startActivity(intent)
        }
    }
}
