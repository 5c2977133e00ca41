/*
 * Shows the detail page for one test record, identified by a result id passed in the launching
 * intent, and leads the user to its generated report. Tapping the check-report button first asks
 * the server how many other-raters the record has, then opens a two-button popup whose message
 * depends on that count. The popup's right button, or an EventBus-delivered BaseResp with errCode
 * 0, requests the report URL; a non-empty URL opens it in WebActivity and closes this page.
 * Network calls are added to the base class's disposables and reply through
 * CommonDisposableObserver.
 */
package com.example.cx.psofficialvisitor.activity.my.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.api.bean.my.PostOATesterCountResponse
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperReportInfoResponseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityRecorddetailsBinding
import com.example.cx.psofficialvisitor.widget.popwindow.common.CommonPop
import com.tencent.mm.opensdk.modelbase.BaseResp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//测试记录->详情
class RecordDetaildActivity : BaseVbActivity<ActivityRecorddetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_recorddetails

    /**
     * Result id read from the intent in handleIntent and sent with both the count request and the
     * report request.
     */
    private var paperResultId : String = ""

    /**
     * Lateinit: it is assigned in initPop during afterCreate, before any click listener that shows
     * it is set.
     */
    private lateinit var popReminder: CommonPop

    companion object {
        /**
         * The only launcher shown here; the id goes under the "data" extra that handleIntent reads
         * back.
         */
        fun actionStart(context: Context, paperResultId: String) {
            val intent = Intent(context, RecordDetaildActivity::class.java)
            intent.putExtra("data", paperResultId)
            context.startActivity(intent)
        }
    }

    override fun setContentView(view: Int) {
        super.setContentView(view)
    }

    /**
     * Registration comes first so events can arrive once the page exists. handleIntent must run
     * before setListener so the click handlers send the real id.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        handleIntent()
        initPop()
        setListener()
    }
    /**
     * Unregisters to match the register call in afterCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(baseResp: BaseResp) {
        if (baseResp.errCode == 0) {
            postPaperReportInfo()
        }
    }

    private fun handleIntent() {
        // The !! throws if the activity was started without the "data" extra, so launch it through
        // actionStart.
        paperResultId = intent.getStringExtra("data")!!
    }

    private fun initPop(){
        val mViewContent: View = LayoutInflater.from(this).inflate(R.layout.activity_recorddetails, null)
        // The "message" argument is placeholder text; postOATesterCount always calls setMessage
        // before show.
        popReminder = CommonPop(mViewContent, this, "温馨提示", "message", "再等一等", "继续生成报告", object : CommonPop.OnTwoClickListener{
            override fun onRightClick(view: View){
                postPaperReportInfo()
            }

            override fun onLeftClick(view: View){

            }
        })
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        onViewClicked()
    }

    /**
     * Both buttons ignore taps that FastDoubleClickUtil flags as a fast repeat.
     */
    fun onViewClicked() {
        mViewBind.tvInviteFriend.setOnClickListener {//邀请好友
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            InviteFriendActivity.actionStart(this, paperResultId)
        }
        mViewBind.tvCheckReport.setOnClickListener { //确认检测报告，去查看报告结果
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //点击确认后，提示他评检验结果
            postOATesterCount()
        }
    }

    private fun postOATesterCount(){
        if(!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error));
            return;
        }

        showLoadingDialog(true)
        // The observer only dismisses the loading dialog and shows a toast or the popup; the
        // report itself is fetched later from the popup.
        disposables.add(TestApiManager.builder().postOATesterCount(paperResultId,
            object : CommonDisposableObserver<PostOATesterCountResponse>() {
                override fun onNext(response: PostOATesterCountResponse) {
                    dismissLoadingDialog()
                    if (response.Code == 0) {
                        try {
                            // Counts below 4 pick xysr, for example "3" gives xysr and "4" gives
                            // dysr.
                            if (response.data[0].num!!.toInt() < 4) {
                                popReminder.setMessage(getString(R.string.xysr))
                            } else {
                                popReminder.setMessage(getString(R.string.dysr))
                            }
                        }catch (e : Exception){
                            LogUtil.e("RecordDetaildActivity","获取他评人数格式转换错误!!!")
                            popReminder.setMessage(getString(R.string.xysr))
                        }
                        popReminder.show()
                    }else{
                        showToast(response.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast(getString(R.string.post_error))
                }
            },this))
    }

    /**
     * OA 检测成功！点击看报告
     */
    private fun postPaperReportInfo() {
        // Without a connection no dialog is shown and no request is sent; only a toast appears.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }

        showLoadingDialog(false)
        disposables.add(
            TestApiManager.builder().postPaperReportInfo(
                object : CommonDisposableObserver<PostPaperReportInfoResponseBean>() {
                    override fun onNext(response: PostPaperReportInfoResponseBean) {
                        dismissLoadingDialog()
                        if (response.Code == 0) {
                            val paperReportURL =
                                response.data[0].paperReportURL
                            // An empty URL does nothing further: the dialog is already dismissed
                            // and the page stays open.
                            if (paperReportURL.isNotEmpty()) {
                                WebActivity.APIs.actionStart(
                                    this@RecordDetaildActivity,
                                    WebEnum.TEST_REPORT,
                                    WebIntentBean("测试报告", paperReportURL, "", "", "", "")
                                )
                                // Closes the detail page so that backing out of the report skips
                                // it.
                                finish()
                            }
                        } else {
                            showToast(response.Message)
                        }
                    }

                    // Request failures only show a generic toast; the user can retry from the
                    // popup.
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast(getString(R.string.post_error))
                    }
                }, this, paperResultId, "0"

            )
        )
    }

}
