/*
 * Runs a self-assessment questionnaire in which each question has a pool of points that the user
 * spreads over its answers, one question at a time. The paper arrives as a Serializable Intent
 * extra read through APIs. afterCreate builds the adapters, then loads the paper, sets currentItem
 * from the saved progress and shows that question. Tapping an answer opens a score dialog whose
 * choice moves points between the pool and that answer, and the button stays disabled until the
 * pool is empty; on the last question it submits every answer as one delimited string and shows a
 * success dialog that closes the activity.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostSubmitRequestBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.PopListBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivitySelfTestBinding
import com.example.cx.psofficialvisitor.utils.EventBusUtils

import io.reactivex.observers.DisposableObserver

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//自评问卷
class SelfTestActivity : BaseVbActivity<ActivitySelfTestBinding>() {

    /**
     * Count of questions the user has moved past. It never decreases, drives the progress text and
     * seek bar, and is sent as the saved progress when a request is built with isSubmit false.
     */
    private var progress = 0                                //进度
    private lateinit var data: PostPaperInfoForBCResponseBean.DataBean           //自评列表
    private lateinit var mAdapter: CommonAdapter<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>
    private lateinit var mPopAdapter: CommonAdapter<PopListBean>
    /**
     * Backing list of mAdapter; it holds only the current question's answers and is refilled by
     * refreshAnswerList.
     */
    private val mAnswerList = ArrayList<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>()
    private val mPopList = ArrayList<PopListBean>()
    /**
     * Row of mAnswerList whose score dialog is open; the pop adapter's click handler writes the
     * picked score back to this row.
     */
    private var showPostion = 0 //弹框加载的item指定position
    /**
     * Score the tapped answer held before the dialog opened; it is added back to the pool so the
     * answer can be given any amount up to pool plus its own score.
     */
    private var showScore = 0 //弹框加载的item指定score
    private var answerDialog: Dialog? = null
    private var dialog: Dialog? = null
    /**
     * Used as a 1-based index, so every access reads questionList[currentItem - 1].
     */
    private var currentItem = 1                 //当前答题问题---数据范围，1~length
    private lateinit var formatter: SimpleDateFormat //时间格式化

    /**
     * Order matters: formatter must exist before initView stamps times, and setAdapter must run
     * before handleIntent because refreshAnswerList notifies mAdapter, which would throw while the
     * lateinit is unset.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        mViewBind.recyclerView.isFocusable = false
        setAdapter()
        handleIntent()
        setListener()
    }

    /**
     * Builds the score dialog once around mPopAdapter and reuses it afterwards; a call while it is
     * already showing does nothing.
     */
    private fun showPop() {
        if (answerDialog == null || !answerDialog!!.isShowing) {
            if (answerDialog == null) {
                val builder = AlertDialog.Builder(this, R.style.Dialog_FS)
                val inflater = LayoutInflater.from(this)
                val view = inflater.inflate(R.layout.dialog_self_test_answer, null)
                val rv_dialog: RecyclerView = view.findViewById(R.id.rv_dialog)
                rv_dialog.layoutManager = LinearLayoutManager(this)
                rv_dialog.setHasFixedSize(true)
                rv_dialog.addItemDecoration(DividerItemDecoration(this, 0, 1, -2368806))
                rv_dialog.itemAnimator = DefaultItemAnimator()
                rv_dialog.adapter = mPopAdapter
                builder.setView(view)
                answerDialog = builder.create()
                answerDialog?.setCancelable(true)
            }
            answerDialog!!.show()
            val window = answerDialog!!.window!!
            val layoutParams = window.attributes
            // Width is applied after show, as 11/16 of the display width with integer division:
            // 1080 px gives 1080 / 16 = 67, times 11 = 737 px.
            val width = windowManager.defaultDisplay.width
            layoutParams.width = width / 16 * 11
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
    }

    /**
     * 获取Intent数据
     */
    private fun handleIntent() {
        val intent = intent
        data = APIs.getData(intent)
        // Resumes after the last answered question: a saved progress of 3 out of 10 opens question
        // 4, 10 out of 10 stays on question 10, and 0 starts at question 1.
        currentItem = if (data.paperTestProgress != 0) {
            //already have test chedule
            if (data.paperTestProgress == data.questionList?.size) {
                // finished
                data.questionList!!.size
            } else {
                //not finished
                data.paperTestProgress + 1
            }
        } else {
            1
        }
        initView()
    }

    private fun initView() {
        mViewBind.tvToolTitle.text = data.paperName
        mViewBind.tvType.text = data.paperName + "(自评问卷)"
        //update start time
        data.startDateTime = formatter.format(Date(System.currentTimeMillis()))
        mViewBind.tvProgress.text = "$progress/${data.questionList.size}"//progress/total
        // The seek bar maximum is the question count, so each passed question moves it one step.
        mViewBind.skProgress.max = data.questionList!!.size//set max  progress
        mViewBind.skProgress.progress = progress//set current progress
        refreshAnswerList()
    }

    /**
     * 刷新答案列表
     */
    private fun refreshAnswerList() {
        mAnswerList.clear()
        //update question start time
        data.questionList!![currentItem - 1].startDateTime = formatter.format(Date(System.currentTimeMillis()))
        //update question end time
        data.questionList!![currentItem - 1].endDateTime = formatter.format(Date(System.currentTimeMillis()))
        // tvToolRight shows the points of the current question still left to hand out; picking
        // scores in the dialog changes this value.
        mViewBind.tvToolRight.text = data.questionList?.get(currentItem - 1)?.totalScore.toString()
        mAnswerList.addAll(data.questionList!![currentItem - 1].answerList!!)
        mAdapter.notifyDataSetChanged()
        mViewBind.tvQuestion.text = currentItem.toString() + ". " + (data.questionList?.get(currentItem - 1)?.questionName)
        judgeBtnEnable()
    }

    /**
     * 判断按钮 enable
     */
    private fun judgeBtnEnable() {
        // The label reads the submit text only on the last question; the button's click handler
        // compares this label to choose between nextTest and submitting.
        mViewBind.btnNext.setText(if (data.questionList == null || currentItem != data.questionList?.size) R.string.xiayiti else R.string.tijiao)
        mViewBind.btnPrew.isEnabled = currentItem > 1
        // The button is enabled only when the current question's remaining points are exactly
        // zero; a null question list also leaves it disabled.
        if (data.questionList?.get(currentItem - 1)?.totalScore != 0)
            mViewBind.btnNext.isEnabled = false
        else mViewBind.btnNext.isEnabled = progress == data.questionList?.size || data.questionList?.get(currentItem - 1)?.totalScore == 0
    }

    /**
     * 刷新popUpWindow分值列表
     */
    private fun refreshPopList() {
        mPopList.clear()
        var i = 0
        // Choices run from 0 to the remaining pool plus the tapped answer's own score, inclusive:
        // with 6 left and the answer holding 4, the list is 0 to 10, eleven entries.
        val length = data.questionList?.get(currentItem - 1)!!.totalScore + showScore
        while (i <= length) { // 可选分值从0到当前题总分加上该项原分值
            mPopList.add(PopListBean("${i}分", null, i, 0, false, 0))
            if (i == length)
                break
            else i++
        }
        mPopAdapter.notifyDataSetChanged()
    }

    /**
     * 按钮点击事件
     */
    private fun setListener() {
        onViewClicked()

        mViewBind.toolbar.setNavigationOnClickListener { finish() }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            showPostion = position
            // The tapped row and its current score are stored before refreshPopList runs, because
            // it reads showScore to size the list.
            showScore = mAnswerList[position].answerEnum.scoreValue
            refreshPopList()
            showPop()
        }
        mPopAdapter.setOnItemClickListener { adapter, view, position ->
            data.questionList!![currentItem - 1].totalScore = data.questionList!![currentItem - 1].totalScore - mPopList[position].score + showScore
            mViewBind.tvToolRight.text = data.questionList?.get(currentItem - 1)?.totalScore.toString()//当前问题实时分值
            judgeBtnEnable()
            // The answer's answerEnum is replaced from the picked score; its scoreValue is what
            // showScore reads next time and what the result string sends.
            mAnswerList[showPostion].answerEnum = SelfTestAnswerEnum.fromTypeName(mPopList[position].score)
            mAnswerList[showPostion].answerResult = mPopList[position].score.toString()
            mAdapter.notifyItemChanged(showPostion)
            answerDialog!!.dismiss()
        }
    }

    private fun setAdapter() {
        mAdapter = SelfTestAnswerAdapter(mAnswerList)
        mViewBind.recyclerView.layoutManager = SelfTestNoScrollLayoutManager(this)
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.itemAnimator = DefaultItemAnimator()
        mViewBind.recyclerView.adapter = mAdapter
        // The pop adapter is only created here; it is attached to its RecyclerView when showPop
        // first builds the dialog.
        mPopAdapter = SelfTestScorePopAdapter(mPopList)
    }

    fun onViewClicked() {
        mViewBind.btnPrew.setOnClickListener {
            // Taps reported as a fast double click are ignored, here and for the next button.
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            prewTest()
        }
        mViewBind.btnNext.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (mViewBind.btnNext.text.toString() == resources.getString(R.string.tijiao)) {
                // Submitting counts the last question as passed, bringing the progress display to
                // its total before the request goes out.
                if (progress < currentItem) {
                    progress = currentItem
                    mViewBind.tvProgress.text = "$progress/${data.questionList.size}"
                    mViewBind.skProgress.progress = progress
                }
                postSubmitForBC()
            } else {
                // Scrolls back to the top only when leaving a question not passed before, since
                // then the next question is new.
                if (currentItem > progress)
                    mViewBind.scrollView.fullScroll(ScrollView.FOCUS_UP)//答完一题回到顶部
                nextTest()
            }
        }
    }

    private fun postSubmitForBC() {
        // The loading dialog stays until onNext or onError dismisses it; the subscription is kept
        // in disposables.
        showLoadingDialog(false)
        disposables.add(TestApiManager.builder().postSubmitForBC(object : DisposableObserver<BaseBean>() {
            override fun onNext(baseBean: BaseBean) {
                dismissLoadingDialog()
                // Code 0 means success; any other code shows the server's Message and leaves the
                // user on the page.
                if (baseBean.Code == 0) {
                    showSuccessDialog()
                    // The action event 10002 is posted only when publishId is neither empty nor
                    // "0".
                    if (!data.publishId.isEmpty() && data.publishId != "0") {//注：publishId有时会是“0”
                        EventBusUtils.postActionEvent(10002)
                    }
                } else showToast(baseBean.Message)
            }

            override fun onError(throwable: Throwable) {
                showToast("提交失败")
                dismissLoadingDialog()
            }

            override fun onComplete() {}
        }, this, getSubmitRequestData(true)))
    }

    private fun showSuccessDialog() {
        // Built once and not cancelable, so its button is the only way out; it dismisses and
        // finishes the activity. Width is 17/20 of the display: 1080 px gives 54 * 17 = 918 px.
        if (dialog == null || !dialog!!.isShowing) {
            if (dialog == null) {
                val builder = AlertDialog.Builder(this, R.style.Dialog_FS)
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null)
                view.findViewById<View>(R.id.tv_sure).setOnClickListener {
                    dialog!!.dismiss()
                    finish()
                }
                builder.setView(view)
                dialog = builder.create()
                dialog?.setCancelable(false)
            }
            dialog!!.show()
            val window = dialog!!.window!!
            val layoutParams = window.attributes
            val width = windowManager.defaultDisplay.width
            layoutParams.width = width / 20 * 17
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
    }

    /**
     * 获取提交所需要的Bean对象
     * @param isSubmit true 提交答案 false 保存进度
     */
    private fun getSubmitRequestData(isSubmit: Boolean): PostSubmitRequestBean {
        val bean: PostSubmitRequestBean
        val paperId = data.paperId
        val paperResultId = data.paperResultId
        // An empty publishId is sent as "0".
        val publishId: String = if (TextUtils.equals(data.publishId, "")) {//注："publishId":"0"
            "0"
        } else {
            data.publishId
        }
        // Tester id comes from the shared preference "UserID", with "1" when it is absent.
        val testerId = SharedPreferUtil.getSharedValue("UserID", "1")
        val startDateTime = data.startDateTime
        //update endTime
        val endDateTime = formatter.format(Date(System.currentTimeMillis()))
        val moduleId = data.moduleId
        val comTypCode = data.comTypCode
        val treatmentId = data.treatmentId
        val submitType = "1"
        val partScatter = "0"
        val out_trade_no = data.out_trade_no
        // With isSubmit true the progress argument is 0; otherwise the current progress value is
        // sent.
        bean = PostSubmitRequestBean(paperId, paperResultId, publishId,
                if (isSubmit) 0 else progress, treatmentId, testerId, startDateTime, endDateTime, moduleId, comTypCode, submitType,
                partScatter, out_trade_no)
        //组装过程结果数据
        val builder = StringBuilder()
        // Every answer of every question becomes one record prefixed by ";", so the string starts
        // with a separator: two questions with three answers each give six records of the form
        // ;questionId|answerId|start|end|score|0, and an empty question list gives "".
        for (question in data.questionList!!) {
            for (answer in question.answerList!!) {
                builder.append(";")//分隔
                builder.append(question.questionId).append("|") //题代码
                        .append(answer.answerId).append("|") //答案代码
                        .append(question.startDateTime).append("|") //开始时间
                        .append(question.endDateTime).append("|") //结束时间
                        .append(answer.answerEnum.scoreValue).append("|") //分数
                        .append(0) //生存质量
            }
        }
        bean.tmpResult = builder.toString()
        return bean
    }

    private val submitData: PostPaperInfoForBCResponseBean.DataBean
        get() {
            data.testerId = SharedPreferUtil.getSharedValue("UserID", "1")
            //update end time
            data.endDateTime = formatter.format(Date(System.currentTimeMillis()))
            if (TextUtils.equals(data.publishId, "")) data.publishId = "0"//注："publishId":"0"
            return data
        }

    /**
     * 上一题
     */
    private fun prewTest() {
        // Stays on question 1 and only shows a toast; otherwise steps back without touching
        // progress.
        if (currentItem == 1) showToast("已经是第一题了")
        else {
            currentItem--
            refreshAnswerList()
        }
    }

    /**
     * 下一题
     */
    private fun nextTest() {
        // On the last question nothing advances; the button state is only re-evaluated.
        if (currentItem == data.questionList!!.size) {
            judgeBtnEnable()
            if (progress == currentItem) {
                data.questionList.size
            }
        } else {
            currentItem++
            if (progress < currentItem - 1) {
                // Progress rises only when moving past the furthest question reached: going from 1
                // to 2 with progress 0 makes it 1, but stepping forward again after going back
                // leaves it unchanged.
                progress++
                mViewBind.tvProgress.text = "$progress/${data.questionList.size}"
                mViewBind.skProgress.progress = progress
            }
            refreshAnswerList()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_self_test
    }

    object APIs {
        private const val DATA = "Data"
        /**
         * 获取数据
         */
        fun getData(intent: Intent): PostPaperInfoForBCResponseBean.DataBean {
            // getSerializableExtra returns null when the extra is missing, and the cast to a
            // non-null type then throws, so the activity expects to be started through
            // actionStart.
            return intent.getSerializableExtra(DATA) as PostPaperInfoForBCResponseBean.DataBean
        }

        fun actionStart(context: Context, dataBean: PostPaperInfoForBCResponseBean.DataBean) {
            val intent = Intent(context, SelfTestActivity::class.java)
            // Stores the bean under the same "Data" key that getData reads.
            intent.putExtra(DATA, dataBean)
            context.startActivity(intent)
        }
    }
}
