/*
 * Shows one test paper's details and decides how the user can take it. Each load asks the server
 * for the paper state and fills the page from it. When the paper is free or paid, the load also
 * fetches the questions to show the guide and time limit. The start button branches on login,
 * payment and test state: it either places an order that goes to WeChat Pay, or fetches the
 * questions and opens one of three answer screens. paperState and favoriteState hold the last
 * server answer read by the click handlers, and loadData refreshes them on restart and after a
 * successful payment event.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.test.PostCancelFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperStateResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.TestOrderResponse
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.core.Utils
import com.example.cx.psofficialvisitor.databinding.ActivityTestPaperInfoBinding
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean
import com.tencent.mm.opensdk.modelbase.BaseResp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 测评详情：试卷信息、收藏，开始/继续测试（付费量表先下单支付）
 */
class TestPaperInfoActivity : BaseVbActivity<ActivityTestPaperInfoBinding>() {

    /**
     * Paper id read from the intent, empty when the extra is missing, and sent with every request.
     */
    private var paperId: String = ""
    /**
     * Publish id, "0" for an unassigned paper. It is sent with requests and decides whether a
     * price is shown.
     */
    private var publishId: String = "0"

    /** Paper/PostPaperState：PaperState "0"无记录 "1"有保存未完成 "2"已完成；State "1"免费或已支付 */
    private var paperState: PostPaperStateResponseBean.DataBean? = null
    /**
     * "0" means not favourited. Any other value counts as favourited and makes the collection
     * button cancel instead of add.
     */
    private var favoriteState = "0"

    /**
     * Request code passed to TestActivity and TestNewActivity, which are started for a result.
     */
    private val REQUEST_CODE_TEST = 0x110

    override fun getLayoutId() = R.layout.activity_test_paper_info

    /**
     * Both ids are read before loadData sends them. The consent dialog is set up before the first
     * load starts.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        paperId = APIs.getPaperId(intent)
        publishId = APIs.getPublishId(intent)
        setListener()
        initDialog()
        loadData()
    }

    /**
     * Removes the EventBus registration made in afterCreate, so payment events stop reaching this
     * activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 从登录、答题、支付页返回时刷新状态
     */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    /**
     * 微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(baseResp: BaseResp) {
        // Only a successful payment reloads the page. Cancelled or failed payments leave the page
        // unchanged.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            loadData()
        }
    }

    /**
     * 测评知情同意提示（可选择不再提示）
     */
    private fun initDialog() {
        // SHOW_TEST_CONSENT defaults to true, so the dialog appears unless that preference has
        // been stored as false.
        if (!SharedPreferUtil.getSharedValue(SharedPreferUtil.Keys.SHOW_TEST_CONSENT, true)) return
        val dialog = ReminderDialog.Builder()
            .title("测评须知")
            .reminder("本测评结果仅供参考，不作为诊断依据；您的作答内容将被严格保密。请在安静的环境中根据自己的真实情况作答。")
            .bottomNum(ReminderDialog.TWO)
            .left("我知道了")
            .right("不再提示")
            .build(this)
        dialog.setOnReminderClickListener(TestPaperInfoConsentDialogListener())
        dialog.show()
    }

    private fun setListener() {
        mViewBind.toolBar.setNavigationOnClickListener { finish() }
        // The favourite action follows favoriteState: "0" adds, anything else removes. A
        // logged-out user gets the login dialog instead.
        mViewBind.llCollection.setOnClickListener {
            // Fast repeated taps are dropped, so one click sends one request.
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            if (isLogin()) {
                if ("0" == favoriteState) postFavorite() else postCancelFavorite()
            } else {
                showLoginDialog()
            }
        }
        mViewBind.btnTestStart.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            // paperState is copied to a local so the when branches can smart-cast it to non-null.
            val state = paperState
            // The checks run in order. With no state loaded yet, the tap reloads instead of
            // starting. Then come login, payment (state "1" means free or paid) and canTestState.
            // Only after all of them are the questions fetched. For example, a paid paper with
            // paperState "2" and a canTestState other than "1" shows the completed toast.
            when {
                state == null -> loadData()
                !isLogin() -> showLoginDialog()
                "1" != state.state -> postUnitOrder()                  // 付费量表，未支付：下单
                "1" != state.canTestState -> showToast(if ("2" == state.paperState) "您已完成该测试" else "暂时不能进行该测试")
                else -> postPaperInfo(true)
            }
        }
    }

    /**
     * 查询试卷状态
     */
    private fun loadData() {
        // Without a network nothing is sent, and the previous paperState stays in place.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()
        disposables.add(TestApiManager.builder().postPaperState(object : CommonDisposableObserver<PostPaperStateResponseBean>() {
            override fun onNext(response: PostPaperStateResponseBean) {
                dismissLoadingDialog()
                // Only the first data entry is used. An error code or an empty list keeps the
                // previous paperState and shows the server message.
                if (response.Code == 0 && !response.data.isNullOrEmpty()) {
                    val state = response.data[0]
                    paperState = state
                    showPaper(state)
                    // Free or paid papers also fetch their questions silently (start false), only
                    // to fill in the guide and the time limit.
                    if ("1" == state.state) postPaperInfo(false)
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(getString(R.string.post_error))
            }
        }, this, paperId, publishId))
    }

    private fun showPaper(state: PostPaperStateResponseBean.DataBean) {
        mViewBind.tvToolTitle.text = state.paperName
        mViewBind.tvPaperName.text = state.paperName
        mViewBind.tvPaperClass.text = state.remark
        mViewBind.tvTestRemark.text = state.introduction
        // A price is shown only for unassigned papers (publishId "0" or empty). Assigned papers
        // always read as free.
        mViewBind.tvPaperPrice.text = if ("0" == publishId || publishId.isEmpty()) Utils.getPriceStr(state.money) else "免费"
        mViewBind.tvTestNum.text = "共${state.questionCount}题"
        mViewBind.tvTestPeopleNum.text = "${state.testCount}人已测"
        if (!state.paperCoverURL.isNullOrEmpty()) {
            GlideUtils.normal(this, state.paperCoverURL, mViewBind.ivPhoto)
        }
        // A missing favoriteStatus counts as "0".
        favoriteState = if (state.favoriteStatus.isNullOrEmpty()) "0" else state.favoriteStatus
        setCollection("0" != favoriteState)
        // The label follows the same fields as the start handler. It checks unpaid first, then
        // unfinished, then completed and not retestable, then completed, and otherwise shows
        // start.
        mViewBind.btnTestStart.text = when {
            "1" != state.state -> "购买测评"
            "1" == state.paperState -> "继续测试"
            "2" == state.paperState && "1" != state.canTestState -> "已完成"
            "2" == state.paperState -> "重新测试"
            else -> "开始测试"
        }
    }

    private fun setCollection(isCollection: Boolean) {
        mViewBind.ivCollection.setImageResource(if (isCollection) R.mipmap.icon_collection_selectsd else R.mipmap.icon_collection_unselected)
        mViewBind.tvCollection.text = if (isCollection) "已收藏" else "收藏"
    }

    /**
     * 取试卷题目（IsTemp "1" 续答已保存的答案）
     * @param start true 取到后进入答题页，false 只显示指导语
     */
    private fun postPaperInfo(start: Boolean) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        // Derived from the last loaded paperState. While that is still null, IsTemp is "0".
        val isTemp = if ("1" == paperState?.paperState) "1" else "0"
        // The background fetch (start false) shows no loading dialog and hides its errors, so the
        // page stays quiet when it fails.
        if (start) showLoadingDialog()
        disposables.add(TestApiManager.builder().postPaperInfoForBC(object : CommonDisposableObserver<PostPaperInfoForBCResponseBean>() {
            override fun onNext(response: PostPaperInfoForBCResponseBean) {
                dismissLoadingDialog()
                if (response.Code == 0 && !response.data.isNullOrEmpty()) {
                    val data = response.data[0]
                    mViewBind.tvTestGuide.text = data.paperGuide
                    mViewBind.tvTestTime.text = timeLimitText(data.timeLimit)
                    if (start) startTest(data)
                } else if (start) {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                if (start) showToast(getString(R.string.post_error))
            }
        }, paperId, this, isTemp, publishId))
    }

    /**
     * Converts seconds to a label. 0 or less is unlimited, whole minutes show as minutes (1800
     * gives 30 minutes), and anything else stays in seconds (90 gives 90 seconds).
     */
    private fun timeLimitText(seconds: Int): String = when {
        seconds <= 0 -> "不限时"
        seconds % 60 == 0 -> "限时${seconds / 60}分钟"
        else -> "限时${seconds}秒"
    }

    /**
     * 按试卷的题型进入答题页：
     * 每题有待分配的分值（自评问卷）→ SelfTestActivity；
     * 不限时、全为单选且无子选项 → TestActivity；
     * 其它（多选、填空、时间题、子选项、限时）→ TestNewActivity
     */
    private fun startTest(data: PostPaperInfoForBCResponseBean.DataBean) {
        val questions = data.questionList
        if (questions.isNullOrEmpty()) {
            showToast("该测评暂无题目")
            return
        }
        // The order number comes from the paper data, then from the loaded state, and is empty if
        // neither has one.
        val outTradeNo = data.out_trade_no ?: paperState?.out_trade_no ?: ""
        // all is checked only after the empty check above, so selfTest means every question really
        // has a positive totalScore.
        val selfTest = questions.all { it.totalScore > 0 }
        // A question qualifies when isMultiSelect and questionType are at most 1 and no answer has
        // a sub-list. A null answerList counts as empty and so passes.
        val singleChoice = data.timeLimit <= 0 && questions.all { question ->
            question.isMultiSelect <= 1 && question.questionType <= 1 && question.answerList.orEmpty().all { it.list.isNullOrEmpty() }
        }
        when {
            // selfTest is checked before singleChoice. SelfTestActivity starts without a request
            // code or an order number.
            selfTest -> SelfTestActivity.APIs.actionStart(this, data)
            singleChoice -> TestActivity.APIs.actionStartForResult(this, REQUEST_CODE_TEST, data, outTradeNo)
            else -> TestNewActivity.APIs.actionStartForResult(this, REQUEST_CODE_TEST, data, outTradeNo)
        }
    }

    /**
     * 付费量表下单，交给微信支付（支付结果由 BaseResp 返回）
     */
    private fun postUnitOrder() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()
        disposables.add(TestApiManager.builder().postUnitOrder(object : CommonDisposableObserver<TestOrderResponse>() {
            override fun onNext(response: TestOrderResponse) {
                dismissLoadingDialog()
                // Only the first order is used, and missing fields are sent to WeChat Pay as empty
                // strings. The pay result returns later as a BaseResp event to actionEvent.
                if (response.Code == 0 && !response.data.isNullOrEmpty()) {
                    val order = response.data[0]
                    SendToWXActivity.APIs.sendPay(
                        this@TestPaperInfoActivity, WXSendBean.SendPayBean(
                            "YOUR_WX_APP_ID",
                            order.mchid ?: "",
                            order.nonce_str ?: "",
                            order.sign ?: "",
                            order.prepay_id ?: "",
                            order.timestamp ?: ""
                        )
                    )
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(getString(R.string.post_error))
            }
        }, this, paperId, publishId))
    }

    private fun postFavorite() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("收藏中...")
        disposables.add(TestApiManager.builder().postFavorite(object : CommonDisposableObserver<PostFavoriteResponseBean>() {
            override fun onNext(response: PostFavoriteResponseBean) {
                dismissLoadingDialog()
                // On success the local state flips without a reload, so the icon changes
                // immediately.
                if (response.Code == 0) {
                    favoriteState = "1"
                    setCollection(true)
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("收藏失败")
            }
        }, this, paperId))
    }

    private fun postCancelFavorite() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("取消收藏中...")
        disposables.add(TestApiManager.builder().postCancelFavorite(object : CommonDisposableObserver<PostCancelFavoriteResponseBean>() {
            override fun onNext(response: PostCancelFavoriteResponseBean) {
                dismissLoadingDialog()
                if (response.Code == 0) {
                    // Mirrors postFavorite: success sets "0" locally and clears the icon.
                    favoriteState = "0"
                    setCollection(false)
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("取消收藏失败")
            }
        }, this, paperId))
    }

    /**
     * Holds the intent extra keys together with the starter and readers, so the writing side and
     * the reading side share the same names.
     */
    object APIs {
        private const val PAPER_ID = "PaperID"
        private const val PUBLISH_ID = "PublishID"

        /**
         * @param paperId   试卷ID
         * @param publishId 分配记录ID（非分配的测评为 "0"）
         */
        fun actionStart(context: Context, paperId: String?, publishId: String?) {
            val intent = Intent(context, TestPaperInfoActivity::class.java)
            intent.putExtra(PAPER_ID, paperId)
            intent.putExtra(PUBLISH_ID, publishId)
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * A missing extra gives an empty string.
         */
        fun getPaperId(intent: Intent): String = intent.getStringExtra(PAPER_ID) ?: ""

        fun getPublishId(intent: Intent): String {
            val publishId = intent.getStringExtra(PUBLISH_ID)
            // A null or empty extra becomes "0", the same value used for unassigned papers.
            return if (publishId.isNullOrEmpty()) "0" else publishId
        }
    }
}
