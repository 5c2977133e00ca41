/*
 * Shows one organization passed in through the intent: its name and picture in the collapsing
 * toolbar, then a header with counts, remark, address and a phone button, then a list of its
 * counselors fetched from the server by deptID. The dataBean read in handleIntent feeds every
 * later step. listData and the adapter hold the counselor list together. The phone dialog is built
 * in initView, filled and shown from the header, and wired to dial in setListener.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.order.PostOrganizationDetailsResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostOrganizationResponse
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityOrganizationDetailsBinding
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog

class OrganizationDetailsActivity : BaseVbActivity<ActivityOrganizationDetailsBinding>() {
    /**
     * Both methods use the "data" extra, so actionStart must be given the serializable DataBean
     * that getDataBean casts back; a missing extra or one of another type makes the cast throw.
     */
    object APIs {
        fun actionStart(context: Context, dataBean: PostOrganizationResponse.DataBean) {
            val intent = Intent(context, OrganizationDetailsActivity::class.java)
            intent.putExtra("data",dataBean)
            context.startActivity(intent)
        }

        fun getDataBean(intent: Intent) = intent.getSerializableExtra("data") as PostOrganizationResponse.DataBean

    }

    override fun setContentView(layoutResID: Int) {
        statusStyle()        //设置状态栏样式
        super.setContentView(layoutResID)
    }

    /**
     * Order matters: dataBean must be set before initView and the header read it, and adapter and
     * phoneDialog must exist before setListener attaches listeners to them; loadData runs last so
     * its result has an adapter to fill.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()

        initView()

        setAdapter()

        setListener()

        loadData()
    }

    /**
     * Kept in step with the adapter's data because the item click handler indexes this list by
     * position; loadData replaces both together.
     */
    private var listData: MutableList<PostOrganizationDetailsResponse.DataBean.CounselorBean> = mutableListOf()

    private lateinit var adapter: CommonAdapter<PostOrganizationDetailsResponse.DataBean.CounselorBean>

    private lateinit var dataBean: PostOrganizationResponse.DataBean

    private lateinit var phoneDialog:ReminderDialog

    private fun handleIntent() {
        dataBean= APIs.getDataBean(intent)
    }

    private fun initView(){
        mViewBind.collapsingToolbarLayout.title=dataBean.deptName
        GlideUtils.normal(this,dataBean.deptPicture,mViewBind.ivPhoto)
        // Title and reminder start blank and are filled on each phone icon click; the two bottom
        // buttons are cancel on the left and contact on the right.
        phoneDialog = ReminderDialog.Builder()
                .title("")
                .reminder("")
                .bottomNum(2)
                .left("取消")
                .right("联系")
                .build(this)
    }

    private fun setAdapter() {
        listData = mutableListOf()
        adapter = object : CommonAdapter<PostOrganizationDetailsResponse.DataBean.CounselorBean>(R.layout.item_counselor_fragment, listData) {
            override fun mConvert(helper: BaseViewHolder, item: PostOrganizationDetailsResponse.DataBean.CounselorBean,position:Int) {
                helper.setText(R.id.tv_name, item.realName)
                        .setText(R.id.tv_workLevel, item.workLevel)
                        .setText(R.id.tv_money, Utils.getPriceStr(item.priceStandard))
                        .setText(R.id.tv_remark, item.profession)
                        .setText(R.id.tv_num, "${item.consultNum}人咨询过")
                        .setText(R.id.tv_grade, "评分${item.commentScore}")
                // The sex is passed along with the URL to GlideUtils.headPhoto for the head photo.
                GlideUtils.headPhoto(this@OrganizationDetailsActivity, item.headPhotoURL,item.sex, helper.getView(R.id.iv_headPhoto))
            }
        }
        //添加HeaderView
        val headerView = layoutInflater.inflate(R.layout.header_organization_details, null)
        // The header is filled from dataBean before it is attached, so its text is set by the time
        // the list first draws.
        initHeaderView(headerView)
        adapter.setHeaderView(headerView)
        //RecyclerView
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun initHeaderView(headerView: View) {
        val tv_counselor_num: TextView = headerView.findViewById(R.id.tv_counselor_num)
        val tv_order_num: TextView = headerView.findViewById(R.id.tv_order_num)
        val tv_grade: TextView = headerView.findViewById(R.id.tv_grade)
        val tv_remark: TextView = headerView.findViewById(R.id.tv_remark)
        val tv_address: TextView = headerView.findViewById(R.id.tv_address)
        val iv_phone: ImageView = headerView.findViewById(R.id.iv_phone)
        val tv_unfold: TextView = headerView.findViewById(R.id.tv_unfold)
        tv_counselor_num.text=dataBean.counselorNum
        tv_order_num.text=dataBean.consultNum
        tv_grade.text=dataBean.commentScore
        tv_remark.text=dataBean.remark
        tv_address.text=dataBean.deptAddress
        // Toggles the remark: over three laid-out lines it is capped at three and the label reads
        // "展开"; otherwise the cap is lifted to 100 lines and the label reads "收起".
        tv_unfold.setOnClickListener {
            if (tv_remark.lineCount>3){
                tv_unfold.text="展开"
                tv_remark.maxLines=3
            }else{
                tv_unfold.text="收起"
                tv_remark.maxLines=100
            }

        }

        iv_phone.setOnClickListener {
            // With no phone number only a toast appears and the dialog is never shown.
            if (dataBean.managePhone.isEmpty()) {
                showToast("暂无联系电话")
            } else {
                // With no manager name the title falls back to deptName; otherwise it reads "联系人："
                // followed by the name.
                val titleStr: String = if (dataBean.manageName.isEmpty()) {
                    dataBean.deptName
                } else {
                    "联系人：  ${dataBean.manageName}"
                }

                phoneDialog.setTitle(titleStr)
                phoneDialog.setReminder("联系电话：  ${dataBean.managePhone}")
                phoneDialog.show()
            }
        }
    }

    private fun setListener() {
        mViewBind.ivBack.setOnClickListener {
            finish()
        }

        // Opens the counselor details with the userID of the clicked entry in listData.
        adapter.setOnItemClickListener { adapter, view, position ->
            CounselorDetailsActivity.actionStart(this,listData[position].userID)
        }

        // Only the right button acts; it dials managePhone, which the phone icon has already
        // checked is non-empty before showing this dialog.
        phoneDialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onLeftClick() {

            }

            override fun onCenterClick() {

            }

            override fun onRightClick() {
                callPhone(dataBean.managePhone)
            }

        })
    }

    private fun loadData(){
        // Without a network only a toast is shown, no request is sent and the list stays empty.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
        } else {
            showLoadingDialog("正在获取机构咨询师信息~")
            OrderApiManager.builder().postOrganizationDetail(dataBean.deptID,
                    object : CommonDisposableObserver<PostOrganizationDetailsResponse>() {
                        override fun onNext(t: PostOrganizationDetailsResponse) {
                            dismissLoadingDialog()
                            // Code 0 marks success. Only the first element of data is read, and
                            // its counselor list replaces both listData and the adapter contents
                            // so clicks and display match.
                            if (t.Code == 0) {
                                listData = t.data[0].counselor
                                adapter.setNewData(listData)
                            } else {
                                showToast(t.Message)
                            }
                        }

                        // The loading dialog is dismissed on both success and error, so it never
                        // stays up after a response.
                        override fun onError(e: Throwable) {
                            dismissLoadingDialog()
                            showToast(getString(R.string.post_error))
                        }
                    }, this)
        }
    }

    fun callPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the tel: number filled in rather than placing the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    override fun getLayoutId() = R.layout.activity_organization_details
}
