/*
 * Shows the observers invited for one test paper result and lets the user share an invite link or
 * add another observer. The result ID arrives as the "data" extra, is read once in afterCreate,
 * and feeds both the network request and the add-observer screen. afterCreate builds the adapter
 * before setting listeners and loading, because the click listener and setData both use it.
 * emptyLayout carries the page state (empty, loading, error, network error or content), and a
 * successful return from the add screen triggers a reload.
 */
package com.example.cx.psofficialvisitor.activity.my.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostOATesterResponse
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityInvitefriendBinding
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean

/**
 * 邀请好友页面
 */
class InviteFriendActivity : BaseVbActivity<ActivityInvitefriendBinding>() {

    /**
     * Test paper result ID from the launching intent; stays null if the extra was absent, which
     * the non-null assertion in loadData does not allow.
     */
    private var PaperResultID: String? = null
    /**
     * Points at the list currently handed to the adapter, so a share click can look up the tapped
     * row's url by position.
     */
    private var listData: List<PostOATesterResponse.DataBean>? = ArrayList()
    private lateinit var adapter: CommonAdapter<PostOATesterResponse.DataBean>


    /**
     * Request code for opening AddObserverActivity; onActivityResult matches on it to refresh the
     * list.
     */
    private val REQUEST_CODE_ADD = 0x100
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        init()
        setAdapter()
        setListener()
        loadData(true)
    }

    private fun handleIntent() {
        PaperResultID = intent.getStringExtra("data")

    }

    private fun init() {
        // Default state before any data arrives; the same text is shown again when the server
        // returns an empty list.
        mViewBind.emptyLayout.showEmpty("您还未添加观察者，赶紧去添加吧~")
    }

    private fun setAdapter() {
        val list = ArrayList<PostOATesterResponse.DataBean>()
        listData = list
        // Each row shows a rank, name and relation, plus a share button and status text that
        // depend on state.
        adapter = object : CommonAdapter<PostOATesterResponse.DataBean>(R.layout.item_invite, list) {
            override fun mConvert(holder: BaseViewHolder, data: PostOATesterResponse.DataBean, position: Int) {
                // The rank is the 1-based position converted to Chinese numerals, e.g. position 2
                // becomes "3" and then "三".
                holder.setText(R.id.tv_rank, "第${toChinese((position + 1).toString())}观察者")
                    .setText(R.id.tv_name, data.realName)
                    .setText(R.id.tv_relation, data.relation)
                val tv_share = holder.getView<TextView>(R.id.tv_share)
                val tv_state = holder.getView<TextView>(R.id.tv_state)
                // Only untested rows show the share button, and tv_state is selected only for
                // finished rows.
                if ("0" == data.state) {//"0":未测试,其余为已完成
                    tv_share.visibility = View.VISIBLE
                    tv_state.text = "未测试"
                    tv_state.isSelected = false
                } else {
                    tv_share.visibility = View.GONE
                    tv_state.text = "已完成"
                    tv_state.isSelected = true
                }

                // Registers tv_share so its taps reach the onItemChildClickListener set in
                // setListener.
                holder.addOnClickListener(R.id.tv_share)
            }

        }
        // The header is inflated with no parent and added above the rows.
        val view = LayoutInflater.from(this).inflate(R.layout.header_invite, null)
        adapter.addHeaderView(view)
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = adapter

    }

    private fun setListener() {
        onViewClicked()
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Shares a web page whose url comes from the tapped row, with text built from
                // string resources around the stored "RealName" value, which falls back to an
                // empty string.
                if (view.id == R.id.tv_share) {
                    // 拉起微信好友列表 提交需要分享的数据
                    SendToWXActivity.APIs.sendWebPage(
                        this@InviteFriendActivity,
                        WXSendBean.SendWebPageBean(
                            listData!![position].url,
                            getString(R.string.share_title),
                            "${getString(R.string.share_info_before)}${SharedPreferUtil.getSharedValue("RealName", "")}${getString(
                                        R.string.share_info
                                    )}",
                            null
                        ),
                        false
                    )
                }
            }
        }


    }

    private fun loadData(showLoading: Boolean) {
        // Without a network the page shows the network-error state and skips the request.
        if (!NetUtil.isNetworkConnected()) {
            mViewBind.emptyLayout.showNetError()
            return
        }
        // An empty ID shows the error state without calling the server.
        val paperResultId = PaperResultID!!
        if (paperResultId.isEmpty()) {
            mViewBind.emptyLayout.showError()
            return
        }
        // Both the first load and the reload after adding an observer pass true.
        if (showLoading) {
            mViewBind.emptyLayout.showLoading()
        }

        disposables.add(TestApiManager.builder()
            .postOATesterInfo(
                paperResultId, object : CommonDisposableObserver<PostOATesterResponse>() {
                    override fun onNext(baseResponse: PostOATesterResponse) {
                        // Code 0 means success: an empty data list shows the empty state,
                        // otherwise content and rows; any other code shows the server message as a
                        // toast plus the error state.
                        if (baseResponse.Code == 0) {
                            if (baseResponse.data.isEmpty()) {
                                mViewBind.emptyLayout.showEmpty("您还未添加观察者，赶紧去添加吧~")
                            } else {
                                mViewBind.emptyLayout.showContent()
                                setData(baseResponse.data)
                            }
                        } else {
                            showToast(baseResponse.Message)
                            mViewBind.emptyLayout.showError()

                        }
                    }


                    // Any failure of the request just shows the error state.
                    override fun onError(e: Throwable) {

                        mViewBind.emptyLayout.showError()
                    }

                }, this@InviteFriendActivity
            ))
    }

    private fun setData(data: MutableList<PostOATesterResponse.DataBean>?) {

        // Keeps listData on the same list the adapter now holds, so share clicks index the rows on
        // screen.
        listData = data
        adapter.setNewData(listData)
    }


    fun onViewClicked() {
        mViewBind.tvAddObeserver.setOnClickListener {
            // Ignores taps that follow the previous one too quickly, so the add screen opens once.
            if (FastDoubleClickUtil.isFastDoubleClick()) { return@setOnClickListener }
            // Passes the result ID on and waits for a result under REQUEST_CODE_ADD.
            AddObserverActivity.actionStart(this, REQUEST_CODE_ADD, PaperResultID)
        }

    }

    companion object {

        /***
         * 跳转到邀请好友 去添加！！
         *      * @param paperResultID   进入此页面的ID *
         */
        fun actionStart(context: Context, paperResultID: String?) {
            val intent = Intent(context, InviteFriendActivity::class.java)
            // The key "data" must match the one read in handleIntent.
            intent.putExtra("data", paperResultID)
            context.startActivity(intent)
        }
    }

    /**
     * s1 maps digits 0–9 to numerals; s2 holds place units from tens upward, indexed by the count
     * of digits after the current one, minus one.
     */
    private val s1 = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val s2 = arrayOf("十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")
    /**
     * Walks the decimal digits left to right: a nonzero digit that is not the last gets its
     * numeral plus its place unit, other digits get the numeral alone. For "12": i=0, num=1, unit
     * s2[0] gives "一十"; i=1 is last and adds "二", giving "一十二".
     */
    private fun toChinese(string: String): String {
        val str = string
        var prefix: String//数字前缀
        var unit: String//单位
        var string = ""
        val len = str.length
        for (i in 0 until len) {
            val num = str[i] - '0'
            if (i != len - 1 && num != 0) {//不是最后一位而且不为0,都需要带上单位
                prefix = s1[num]
                // len - 2 - i is the count of digits after position i minus one, so the tens digit
                // picks s2[0] and the hundreds digit s2[1].
                unit = s2[len - 2 - i]
                string += prefix + unit
            } else {//是最后一位或者为0
                prefix = s1[num]
                unit = ""
                string = string + prefix + unit
            }
        }
        return string
    }

    /**
     * 处理添加观察者的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the add screen returned RESULT_OK under this request code.
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            loadData(true)
        }
    }

    override fun getLayoutId() = R.layout.activity_invitefriend
}
