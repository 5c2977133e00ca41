/*
 * Lets a visitor choose a consultation mode and then a schedule slot for one counselor, then opens
 * order confirmation. On creation it reads the counselor ID and an OrderShowBean from the intent.
 * It builds a list whose header shows the counselor's details and a four-column grid of modes,
 * then requests price standards. The first returned mode is preselected, copied into orderShowBean
 * and used to request schedules, which are sorted and reduced to one row per distinct date.
 * Clicking a row child opens OrderTimeSelectorPop with that date's slots, and choosing a slot
 * fills submitConsultRequest and orderShowBean before starting OrderInformationActivity.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostPriceStandResp
import com.example.cx.psofficialvisitor.api.bean.order.PostScheduleListResponse
import com.example.cx.psofficialvisitor.api.bean.order.SubmitConsultRequest
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.OrderShowBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityCounselorTimeBinding
import com.example.cx.psofficialvisitor.widget.popwindow.order.OrderTimeSelectorPop

import java.io.Serializable

class CounselorTimeActivity : BaseVbActivity<ActivityCounselorTimeBinding>() {
    /**
     * Read from the "data" extra and sent with both the price-standard and the schedule requests.
     */
    private var counselorID = ""
    /**
     * A second inflation of the activity layout, used only as the view the selector popup is shown
     * against.
     */
    private lateinit var parent: View
    private lateinit var headerView: View
    private lateinit var adapter: CommonAdapter<String>
    private lateinit var adapter_header: CommonAdapter<PostPriceStandResp.DataBean>
    /**
     * initHeader replaces this list with the one it hands to adapter_header, so the later addAll
     * in getPriceStand reaches that adapter.
     */
    private var list_header = mutableListOf<PostPriceStandResp.DataBean>()
    private lateinit var orderTimeSelectorPop: OrderTimeSelectorPop
    private lateinit var recyclerView_header: RecyclerView
    /**
     * Distinct scheduling dates in sorted order, one per row; row click positions index into it.
     */
    private var listData = mutableListOf<String>()
    /**
     * Every schedule entry for the currently selected mode; replaced on each schedule response.
     */
    private var listResponse = mutableListOf<PostScheduleListResponse.DataBean>()
    /**
     * Cleared and refilled on every row click with the entries that share the clicked date.
     */
    private var listPop = mutableListOf<PostScheduleListResponse.DataBean>()  // 用于传入pop的list
    private lateinit var orderShowBean: OrderShowBean
    private val submitConsultRequest = SubmitConsultRequest() // 确认下单bean，传递给确认下单界面

    /**
     * 跳转至本页面
     */
    companion object {
        // The keys must match the ones handleIntent reads, and the bean must be Serializable or
        // the cast throws.
        fun actionStart(context: Context, counselorID: String, orderShowBean: OrderShowBean) {
            context.startActivity(
                    Intent(context, CounselorTimeActivity::class.java)
                            .putExtra("data", counselorID)
                            .putExtra("OrderShowBean", orderShowBean as Serializable)
            )
        }
    }

    /**
     * Order matters: the header reads orderShowBean, the listeners attach to adapters built in
     * setAdapter, and the price callback uses both.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        // 获取数据
        handleIntent()
        // 初始化控件
        init()
        // 设置适配器
        setAdapter()
        // 设置监听器
        setListener()
        // 获取费用标准
        getPriceStand()
    }

    /**
     * A non-zero Code only shows the message, and errors are ignored, so the mode grid and the
     * schedule list stay empty.
     */
    private fun getPriceStand() {
        OrderApiManager.builder()
                .postPriceStand(counselorID, object : CommonDisposableObserver<PostPriceStandResp>() {
                    override fun onNext(priceStandResp: PostPriceStandResp) {
                        when (priceStandResp.Code) {
                            0 -> {
                                // With an empty result nothing is selected and no schedule request
                                // is made.
                                if (priceStandResp.getData().isNotEmpty()) {
                                    list_header.addAll(priceStandResp.getData())
                                    // The first mode becomes the default: it is highlighted
                                    // through llItem's selected state, and its key, name and price
                                    // go into the order.
                                    list_header[0].isSelected = true
                                    orderShowBean.orderWay = list_header[0].getDicValue()
                                    orderShowBean.conModeID = list_header[0].getDicKey()
                                    orderShowBean.money = list_header[0].getPriceStandard()
                                    adapter_header.notifyDataSetChanged()
                                    loadData(list_header[0].getDicKey())
                                }
                            }
                            else -> showToast(priceStandResp.Message)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                }, this)
    }

    private fun handleIntent() {
        // Throws if the extra is missing.
        counselorID = intent.getStringExtra("data")!!
        // A missing or non-matching extra makes this cast throw.
        orderShowBean = intent.getSerializableExtra("OrderShowBean") as OrderShowBean
    }

    private fun init() {
        // 最顶部的父view，用于将pop会话排期选择器挂载其上
        parent = LayoutInflater.from(this).inflate(R.layout.activity_counselor_time, null)
        // 会话排期选择器
        orderTimeSelectorPop = OrderTimeSelectorPop(this)
    }

    private fun setAdapter() {
        listData = mutableListOf()
        listResponse = mutableListOf()
        adapter = CounselorTimeDateAdapter(listData)
        headerView = LayoutInflater.from(this).inflate(R.layout.header_counselor_time, null)
        adapter.addHeaderView(headerView)
        val footerView = LayoutInflater.from(this).inflate(R.layout.footer_counselor_time, null)
        adapter.addFooterView(footerView)
        // 初始化header
        initHeader()
        // 适配器填充控件
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun initHeader() {
        val iv_headPhoto: ImageView = headerView.findViewById(R.id.iv_headPhoto)
        val tv_name: TextView = headerView.findViewById(R.id.tv_name)
        val tv_sex: TextView = headerView.findViewById(R.id.tv_sex)
        val tv_age: TextView = headerView.findViewById(R.id.tv_age)
        val tv_address: TextView = headerView.findViewById(R.id.tv_address)
        val tv_grade: TextView = headerView.findViewById(R.id.tv_grade)
        GlideUtils.headPhoto(this, orderShowBean.counselor_headPhoto, orderShowBean.counselor_sex, iv_headPhoto)
        tv_name.text = orderShowBean.counselor_realName
        tv_sex.text = orderShowBean.counselor_sex
        tv_age.text = orderShowBean.counselor_age
        tv_address.text = orderShowBean.counselor_residenceAddress
        tv_grade.text = orderShowBean.counselor_psyVocaQualification

        recyclerView_header = headerView.findViewById(R.id.recyclerView_way)
        list_header = mutableListOf()
        // Each cell shows the mode name and its price formatted by Utils.getPriceStr plus a
        // per-hour suffix. The icon is picked by key C01 to C04, and any other key passes 0 to
        // GlideUtils.normal.
        adapter_header = object : CommonAdapter<PostPriceStandResp.DataBean>(R.layout.item_header_counselor_time, list_header) {
            override fun mConvert(holder: BaseViewHolder, data: PostPriceStandResp.DataBean, position: Int) {
                holder.setText(R.id.tv_way, data.getDicValue())
                        .setText(R.id.tv_money, Utils.getPriceStr(data.getPriceStandard()) + "元/时")
                val icon = when (data.getDicKey()) {
                    "C01" -> R.mipmap.icon_coubselor_mdm
                    "C02" -> R.mipmap.icon_coubselor_dhzx
                    "C03" -> R.mipmap.icon_coubselor_zxzx
                    "C04" -> R.mipmap.icon_coubselor_spzx
                    else -> 0
                }
                GlideUtils.normal(this@CounselorTimeActivity, icon, holder.getView<View>(R.id.iv_icon) as ImageView)
                holder.getView<View>(R.id.llItem).isSelected = data.isSelected
            }
        }
        // Four columns, so up to four modes fit on one row.
        recyclerView_header.layoutManager = GridLayoutManager(this, 4)
        recyclerView_header.adapter = adapter_header
    }

    /**
     * oderWay is a mode's dicKey; a successful response replaces the rows, a non-zero Code only
     * toasts, and errors are ignored.
     */
    private fun loadData(oderWay: String) {
        OrderApiManager.builder()
                .postScheduleListForBCDoctor(counselorID, oderWay, object : CommonDisposableObserver<PostScheduleListResponse>() {
                    override fun onNext(response: PostScheduleListResponse) {
                        when (response.Code) {
                            0 -> {
                                setData(sort(response.getData()))
                            }
                            else -> {
                                showToast(response.Message)
                            }
                        }
                    }

                    override fun onError(throwable: Throwable) {

                    }
                }, this)
    }

    /**
     * Bubble sort in place by compareTo of getSchedulingDate; it returns the same list it was
     * given. Entries with equal dates are never swapped, so slots of one date keep the server's
     * order. Example: keys [c, a, b] become [a, b, c] after the first outer pass.
     */
    private fun sort(list: MutableList<PostScheduleListResponse.DataBean>): MutableList<PostScheduleListResponse.DataBean> {
        for (i in list.indices) {
            for (j in 0 until list.size - i - 1) {
                if (list[j].getSchedulingDate().compareTo(list[j + 1].getSchedulingDate()) > 0) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                }
            }
        }
        return list
    }

    private fun setData(list: List<PostScheduleListResponse.DataBean>) {
        listResponse = list.toMutableList()
        // Cleared rather than replaced, so the adapter keeps the list instance it was given.
        if (listData.size > 0) {
            listData.clear()
        }
        // Keeps the first occurrence of each date in sorted order; dates [d1, d1, d2] give rows
        // [d1, d2].
        for (dataBean in listResponse) {
            if (!listData.contains(dataBean.getSchedulingDate())) {
                listData.add(dataBean.getSchedulingDate())
            }
        }
        adapter.setNewData(listData)
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        // Moves the highlight to the tapped mode, reloads its schedules and overwrites the mode
        // name, key and price in the order.
        adapter_header.setOnItemClickListener { adapter, view, position ->
            for (dataBean in list_header) {
                dataBean.isSelected = false
            }
            list_header[position].isSelected = true
            adapter_header.setNewData(list_header)
            loadData(list_header[position].getDicKey())
            orderShowBean.orderWay = list_header[position].getDicValue()
            orderShowBean.conModeID = list_header[position].getDicKey()
            orderShowBean.money = list_header[position].getPriceStandard()
        }
        // Uses i as an index into listData and collects that date's entries. Each entry is
        // unselected and given the current mode's price before the popup shows them.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (listPop.size > 0) {
                listPop.clear()
            }
            for (dataBean in listResponse) {
                if (dataBean.getSchedulingDate() == listData[i]) {
                    dataBean.selected = false
                    dataBean.setMoney(orderShowBean.money)
                    listPop.add(dataBean)
                }
            }
            orderTimeSelectorPop.setNewData(listPop)
            orderTimeSelectorPop.show(parent)
        }

        // conModeID is copied when a slot is chosen, so it reflects the mode selected at that
        // moment, and the price passed back by the popup overwrites the order's money.
        orderTimeSelectorPop.setOrderTimeSelectorPopListener { view, schedulingID, schedulingDate, schedulingTime, money ->
            submitConsultRequest.conModeID = orderShowBean.conModeID
            submitConsultRequest.schedulingID = schedulingID
            orderShowBean.schedulingDate = schedulingDate
            orderShowBean.schedulingTime = schedulingTime
            orderShowBean.money = money
            OrderInformationActivity.actionStart(this, submitConsultRequest, orderShowBean)
        }
    }

    /**
     * The same layout that init inflates again for parent.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_counselor_time
    }
}
