/*
 * Runs one test paper as a single-question-at-a-time questionnaire. The paper bean comes from the
 * Intent, and the current question's answers are shown in a RecyclerView under a header view. Taps
 * write selections straight into the shared data bean, update the answered count mProgress, and
 * can set skip targets that the Next and Pre buttons follow. A paper with a time limit starts a
 * countdown measured against the server's Date header; the start time for each paper is kept in
 * shared preferences so it survives re-entry. Saving or submitting turns every checked question
 * into a delimited result string and posts it through TestApiManager. afterCreate fixes the call
 * order: adapter and header, then listeners, then intent data, then the timer.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.HttpPath
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostSubmitRequestBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityTestNewBinding
import com.example.cx.psofficialvisitor.utils.EventBusUtils
import com.example.cx.psofficialvisitor.widget.FSeekBar
import com.example.cx.psofficialvisitor.widget.popwindow.common.PopPicture
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Owns all answering state for one paper. currentItem and mProgress are the two cursors that every
 * handler reads and moves.
 */
class TestNewActivity : BaseVbActivity<ActivityTestNewBinding>() {

    /**
     * Backs the main adapter. refreshAnswerList fills it with the current question's own answer
     * beans, so setting isAnswerChecked or answerResult here changes data directly.
     */
    private val AnswerList: MutableList<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean> =
        mutableListOf()
    /**
     * Sub-answers of the parent answer whose sub-list is being shown. refreshChildAnswerList
     * refills it with that answer's list beans.
     */
    private val childAnswerList: MutableList<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean> =
        mutableListOf()
    private lateinit var adapter: CommonAdapter<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>
    /**
     * Stays null until a checked answer that has sub-answers is first bound in setAdapter, which
     * then calls setChildAdapter.
     */
    private var childAdapter: CommonAdapter<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>? =
        null
    /**
     * Shared by the submit, exit and result dialogs. Each show method returns early while this one
     * is still showing, so they never stack.
     */
    private var dialog: Dialog? = null


    internal lateinit var data: PostPaperInfoForBCResponseBean.DataBean
    /**
     * Row position of the parent answer whose sub-list is open. It is set while binding, and the
     * child click handler reads it to get the parent's ansOptionType.
     */
    private var mFatherAnswerPosition: Int = 0
    /**
     * Built once on the first call to showEditDialog and reused after that. et_dialog_content is
     * its input field.
     */
    private var editDialog: Dialog? = null
    private var et_dialog_content: EditText? = null
    /**
     * Answer row that the edit dialog writes back to. The dialog's confirm listener is created
     * only once, so it reads this field instead of capturing a position.
     */
    private var num: Int = 0

    //时间选择器
    private val hours = arrayListOf(
        "00",
        "01",
        "02",
        "03",
        "04",
        "05",
        "06",
        "07",
        "08",
        "09",
        "10",
        "11",
        "12",
        "13",
        "14",
        "15",
        "16",
        "17",
        "18",
        "19",
        "20",
        "21",
        "22",
        "23"
    )

    /**
     * Minute column of the time picker, in 5-minute steps, paired with the 24 entries in hours.
     * Picker indices map straight into both lists: setSelectOptions(8, 6) preselects hours[8] "08"
     * and mins[6] "30".
     */
    private val mins = arrayListOf(
        "00",
        "05",
        "10",
        "15",
        "20",
        "25",
        "30",
        "35",
        "40",
        "45",
        "50",
        "55"
    )

    /**
     * Built lazily in showTimePickerView and reused for later time questions.
     */
    private var timePickerView: OptionsPickerView<String>? = null

    /**
     * Set by refreshAnswerList each time a question is shown. It is copied into the question's
     * startDateTime when that question gets answered.
     */
    private var StartTime = ""

    /**
     * true UI处于可点击状态
     */
    internal var isClick = true

    /**
     * getNowDate uses this pattern for per-question start and end times.
     */
    private lateinit var formatter: SimpleDateFormat
    /**
     * getNowDates uses this pattern for paper-level start and end times.
     */
    private lateinit var formatter1: SimpleDateFormat
    //时间结束

    //header view
    private lateinit var tv_test_paper_name: TextView
    /**
     * Shows progress as "answered/total". refreshSeekBar keeps it in step with sk_progress.
     */
    private lateinit var tv_progress: TextView
    private lateinit var tv_question: TextView
    /**
     * Parent question text, inflated lazily in refreshAnswerList only when the question has a
     * pQuestionName.
     */
    private lateinit var stub_father_question: ViewStub
    /**
     * Question image area, inflated lazily in refreshAnswerList only when the question has an
     * image path.
     */
    private lateinit var stub_question_img: ViewStub
    private lateinit var sk_progress: FSeekBar
    private lateinit var fatherQuestionLayout: ConstraintLayout
    private lateinit var tv_father_question: TextView
    private lateinit var questionImgLayout: ConstraintLayout
    private lateinit var iv_question_img: ImageView
    /**
     * Shows the question image full size when the inflated image is tapped.
     */
    private lateinit var popPicture: PopPicture
    // header view end

    private val imgs = intArrayOf(
        R.mipmap.icon_a,
        R.mipmap.icon_b,
        R.mipmap.icon_c,
        R.mipmap.icon_d,
        R.mipmap.icon_e,
        R.mipmap.icon_f,
        R.mipmap.icon_g,
        R.mipmap.icon_h,
        R.mipmap.icon_i,
        R.mipmap.icon_j,
        R.mipmap.icon_k,
        R.mipmap.icon_l,
        R.mipmap.icon_m,
        R.mipmap.icon_n,
        R.mipmap.icon_o,
        R.mipmap.icon_p,
        R.mipmap.icon_q,
        R.mipmap.icon_r,
        R.mipmap.icon_s,
        R.mipmap.icon_t,
        R.mipmap.icon_u,
        R.mipmap.icon_v,
        R.mipmap.icon_w,
        R.mipmap.icon_x,
        R.mipmap.icon_y,
        R.mipmap.icon_z
    )

    /**
     * Rank icons for rating questions (type 10). A checked answer whose answerResult is "n" shows
     * numImgs[n - 1], so ranks 1 to 15 can be drawn.
     */
    private val numImgs = intArrayOf(
        R.mipmap.icon_1,
        R.mipmap.icon_2,
        R.mipmap.icon_3,
        R.mipmap.icon_4,
        R.mipmap.icon_5,
        R.mipmap.icon_6,
        R.mipmap.icon_7,
        R.mipmap.icon_8,
        R.mipmap.icon_9,
        R.mipmap.icon_10,
        R.mipmap.icon_11,
        R.mipmap.icon_12,
        R.mipmap.icon_13,
        R.mipmap.icon_14,
        R.mipmap.icon_15
    )

    /**
     * Uppercase option letters, index-aligned with imgs. An answer with answerOptions "C" is at
     * index 2 and shows imgs[2].
     */
    private val optins = arrayOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )

    /**
     * Lowercase letters filled in setChildAdapter. They index the same imgs array, so sub-answer
     * "b" shows imgs[1].
     */
    private lateinit var childOptins: Array<String>

    /**
     * Intent contract for starting this screen. The same keys write the extras and read them back.
     */
    object APIs {
        private const val DATA = "Data"

        private const val OUT_TRADE_NO = "Out_trade_no"

        // The value passed as resultCode is given to startActivityForResult as the request code.
        // The caller gets RESULT_OK once the success or submit-later dialog closes the screen.
        fun actionStartForResult(activity: Activity, resultCode: Int, dataBean: PostPaperInfoForBCResponseBean.DataBean, outTradeNo: String) {
            val intent = Intent(activity, TestNewActivity::class.java)
            intent.putExtra(DATA, dataBean)
            intent.putExtra(OUT_TRADE_NO, outTradeNo)
            activity.startActivityForResult(intent, resultCode)
        }

        // Returns null only for a null Intent. Otherwise the extra is cast straight to the paper
        // bean.
        fun getData(intent: Intent?): PostPaperInfoForBCResponseBean.DataBean? {
            return if (intent == null) {
                null
            } else intent.getSerializableExtra(DATA) as PostPaperInfoForBCResponseBean.DataBean
        }

        // Gives "" for a null Intent. With a non-null Intent that lacks the extra, the non-null
        // assertion throws.
        fun getOutTradeNo(intent: Intent?): String {
            return if (intent == null) {
                ""
            } else intent.getStringExtra(OUT_TRADE_NO)!!
        }
    }

    /**
     * Codes that showSuccessDialog switches on to choose the layout and buttons of its result
     * dialog.
     */
    private val CODE_SUBMIT = 288
    private val CODE_SAVE = 289
    private val CODE_SUBMITFAIL = 290

    /**
     * 1-based number of the question on screen. Every lookup uses questionList[currentItem - 1].
     */
    internal var currentItem = 1
    /**
     * Answered count shown in the progress bar. Skips also move it: jumping from question 3 to
     * question 7 sets it to 6, so the skipped questions count as done.
     */
    internal var mProgress: Int = 0                //答题记录

    /**
     * setAdapter must run before setListener, which attaches to adapter, and before handleIntent,
     * whose initView writes into the header views. The countdown needs data, so it runs last and
     * only when timeLimit is positive.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        init()
        setAdapter()
        setListener()
        handleIntent()
        if (data.timeLimit > 0) {
            initCountDown()
        }
    }

    /**
     * Start time stored for this paper, left over once the paperId prefix is removed from its
     * stored entry.
     */
    private lateinit var FirstTestTime: String
    /**
     * Milliseconds between the stored start time and the current server time.
     */
    private var expend: Long = 0

    /**
     * Keeps a per-paper start time in shared preferences. Each entry is the paperId followed
     * directly by a server time in milliseconds, and entries are joined by commas. The first visit
     * stores a new entry and counts down the full limit. Later visits subtract the time already
     * used. The server time comes from the HTTP Date header, not from the device clock.
     */
    private fun initCountDown() {
        // Background fetch of the server time. Both branches start it and wait for it to finish
        // before reading "getNetTime".
        var thread = Thread(Runnable {
            try {
                val url = URL(HttpPath.BASE_URL)
                val uc = url.openConnection()
                uc.connect()
                // URLConnection.date is the Date response header in milliseconds since the epoch,
                // or 0 when the response has none. It is stored as text for the code below to
                // parse.
                val ld = uc.date
                SharedPreferUtil.saveSharedValue(
                    "getNetTime",
                    ld.toString()
                )
            } catch (e: Exception) {
                // Any connection failure ends the screen, so a timed test cannot start without a
                // server time.
                println(e.message)
                showToast("获取时间失败")
                finish()
            }
        })
        //限制时间
        val time = (data.timeLimit * 1000).toLong()
        ///正确取出sharedPrefencce中的值
        countDownTimerString += SharedPreferUtil.getSharedValue(
            "", ""
        ).trim().split(",")

        // timeLimit is in seconds: a limit of 1800 gives time = 1,800,000 ms. The stored
        // comma-separated entries were appended to countDownTimerString just above, and this flag
        // records whether one of them belongs to this paper.
        var LocakExists = false
        //判断sharedPrefencce中是否有这个测试
        for (x in countDownTimerString) {
            // Matching is by substring, so an entry like "P7123456" matches paperId "P7".
            if (x.contains(data.paperId)) {
                LocakExists = true
                break
            }
        }

        // First entry into this timed paper. The code waits for the fetch, appends "," + paperId +
        // server time to the stored list, and runs the full limit.
        if (!LocakExists) {//如果第一次进入，则记录开始时间
            thread.start()
            // Empty loop that waits for the fetch thread to end, so the saved entry uses the time
            // just fetched.
            while (thread.isAlive) {

            }
            //现在设置sharedPrefencce中的值
            SharedPreferUtil.saveSharedValue(
                "", SharedPreferUtil.getSharedValue(
                    "", ""
                )
                    .trim() + "," + data.paperId.trim() + SharedPreferUtil.getSharedValue(
                    "getNetTime",
                    "0"
                )
                    .trim()
            )
            // Full limit, because no time has been used yet.
            countDown(time)
        } else {

            // Re-entry: the current server time is fetched again so it can be compared with the
            // stored start.
            thread.start()
            while (thread.isAlive) {

            }
            // Keeps the last matching entry if more than one matches.
            for (x in countDownTimerString) {
                if (x.contains(data.paperId))
                    FirstTestTime = x
            }
            // With entry "P7123456" and paperId "P7", this leaves "123456" as the start time.
            FirstTestTime = FirstTestTime.removePrefix(data.paperId)
            //开始倒计时
            var dd = SharedPreferUtil.getSharedValue("getNetTime", "getNetTime")
            // With a stored start of 1,000,000 and a server time now of 1,600,000, expend is
            // 600,000 ms.
            expend = dd.toLong() - FirstTestTime.toLong()

            if (expend > 0) {
                // Continuing the example with a limit of 1,800,000: lastTime = 1,800,000 − 600,000
                // = 1,200,000 ms left.
                var lastTime: Long = time - expend
                if (lastTime > 0) {
                    countDown(lastTime)
                } else {
                    // The limit has already passed, so whatever has been answered is submitted
                    // right away.
                    submitTest()
                }
            } else {
                // An elapsed time of zero or less, for example when the current fetch produced 0,
                // ends the screen instead of starting the timer.
                finish()
                showToast("获取日期错误")
            }
        }
    }

    /**
     * 根据paperId删除对应Time
     */
    fun deleteTestTime(paperId: String) {
        // Removes this paper's start-time entry, and any empty entries, from the stored comma list
        // so that a later attempt starts with a full limit. The loop walks the original split list
        // while time_sp is reassigned to a new list without each match. submitTest's response
        // handler calls this.
        var time_sp = SharedPreferUtil.getSharedValue("", "").split(",")

        for (x in time_sp) {
            if (x.contains(paperId) || x.equals("")) {
                time_sp -= x
            }
        }
        SharedPreferUtil.saveSharedValue(
            "",
            time_sp.joinToString(",")
        )
    }

    /**
     * Prepares the two timestamp formats and builds the image popup. PopPicture is given a freshly
     * inflated copy of the activity layout.
     */
    private fun init() {

        formatter =
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.sss",
                Locale.getDefault()
            )
        formatter1 = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        val view = LayoutInflater.from(this).inflate(R.layout.activity_test_new, null)
        popPicture = PopPicture(this, view)
    }

    /**
     * Wires the navigation buttons, the save action, the toolbar back action and answer taps. Each
     * handler reads the current question through currentItem.
     */
    private fun setListener() {

        // Going back is blocked while isClick is false, which is the case while a delayed jump is
        // pending.
        mViewBind.btnPre.setOnClickListener {
            if (isClick) {
                preTest()
            }
        }

        // Next first records the answer times when the question has not yet been counted and
        // answering is optional, then moves on.
        mViewBind.btnNext.setOnClickListener {
            // While isClick is false, Next continues only when the paper allows missing questions
            // and the current question's minSelect is -1. The two guards together reject every
            // other case.
            if (!isClick && !data.isMissQuestion) {
                return@setOnClickListener
            }
            if (!isClick && data.questionList[currentItem - 1].minSelect != -1) {
                return@setOnClickListener
            }
            // Stamps the start and end times for a question left unanswered or only partly
            // answered on an optional paper. setSelectValue also marks it checked so it appears in
            // the result string.
            if (data.isMissQuestion && mProgress < currentItem) {
                setSelectValue()
            }else if(data.questionList[currentItem - 1].minSelect == -1&&mProgress < currentItem){
                setSelectValue()
            }
            nextQuestion()
        }


        // Same isClick guard as Next, but it does not check minSelect.
        mViewBind.btnSubmit.setOnClickListener {
            if (!isClick && !data.isMissQuestion) {
                return@setOnClickListener
            }
            showSubmitDialog()
        }

        // Saving needs at least three answered questions. The fast-double-click check stops two
        // saves from being posted at once.
        mViewBind.tvToolRight.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            if (mProgress < 3) {
                showToast("保存的题目不得少于三道")
                return@setOnClickListener
            }
            saveTest()
        }

        // Offers to save only once more than two questions are answered, the same threshold as
        // onBackPressed.
        mViewBind.toolbar.setNavigationOnClickListener {
            if (mProgress > 2) {
                showExitDialog()
            } else {
                finish()
            }
        }

        // Sends a tap on an answer row to the handler for the question type in isMultiSelect: 9
        // opens the time picker, 3, 5 and 6 open the text input, 2 and 10 toggle multiple choice,
        // and all other types are single choice.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (!isClick) {
                return@setOnItemChildClickListener
            }

            // 可跳转的answer,已经选择了答案
            if (AnswerList[position].isAnswerChecked && !AnswerList[position].list.isEmpty()) {
                // A parent answer that is already selected and has sub-answers ignores further
                // taps, so its open sub-list is not reset.
                return@setOnItemChildClickListener
            }

            //9.弹出时间选择器
            if (data.questionList[currentItem - 1].isMultiSelect == 9) {
                // Type 9 answers are filled only through the picker, which writes into answer 0.
                showTimePickerView()
                return@setOnItemChildClickListener
            }

            //3.单项选择题，即填空
            //6.多项选择题，即填空
            if (data.questionList[currentItem - 1].isMultiSelect == 3 || data.questionList[currentItem - 1].isMultiSelect == 6 || data.questionList[currentItem - 1].isMultiSelect == 5) {

                // Pre-fills the dialog with the existing text so it can be edited.
                val content = AnswerList[position].answerResult

                showEditDialog(content, position)

                return@setOnItemChildClickListener
            }

            //2.多项选择题, 判断多选
            //10、等级评分题，判断多选
            if (data.questionList[currentItem - 1].isMultiSelect == 2 || data.questionList[currentItem - 1].isMultiSelect == 10) {
                //如果选择的答案已超过最大可选数量,不再选中
                judgeMultiAnswer(false, position)
                // Multiple choice never auto-advances; the user moves on with Next.
                adapter.notifyDataSetChanged()
                return@setOnItemChildClickListener
            }

            //1.单项选择题

            judgeRadioAnswer(false, position)
            // Single choice: judgeRadioAnswer has moved the selection and adjusted mProgress for
            // any skip change, and the rows are redrawn before the next step is chosen.
            adapter.notifyDataSetChanged()

            //如果还有子题

            if (!data.questionList[currentItem - 1].answerList[position].list.isEmpty()) {

                // A parent answer with sub-answers does not count as answered on its own, so any
                // earlier count is undone until a sub-answer is picked.
                if (data.questionList[currentItem - 1].isChecked) {
                    mProgress--
                    data.questionList[currentItem - 1].isChecked = false
                    refreshSeekBar()
                }

                refreshChildAnswerList(position)
                judgeBtnEnable()
                return@setOnItemChildClickListener
            }

            // A final single choice locks further taps, stamps the answer times and advances after
            // a short delay.
            isClick = false
            setSelectValue()

            //延时跳转下一题

            jumpToNext(AnswerList[position])


        }


    }

    ///判断单项选择题
    private fun judgeRadioAnswer(isChild: Boolean, position: Int) {

        // Works on the child list when isChild is true, otherwise on the main answer list. Either
        // way it edits the beans held in data.
        var AnswerList = if (isChild) childAnswerList else AnswerList

        // Counts the question once, and only for an answer without sub-answers. The question is
        // marked checked later by setSelectValue.
        if (!data.questionList[currentItem - 1].isChecked && AnswerList[position].list.isEmpty()) {
            mProgress++
        }

        //如果还没选过答案，定向记录当前跳转
        if (!AnswerList.any { it.isAnswerChecked }) {
            // First selection on this question: if the answer skips ahead, mProgress jumps to the
            // question before the target. On question 3, an answer skipping to 7 sets mProgress to
            // 6.
            AnswerList[position].isAnswerChecked = true
            if (AnswerList[position].skipToQuestionNumber > 0) {
                mProgress = AnswerList[position].skipToQuestionNumber - 1
            }
        } else {
            // Changing an existing selection: mProgress and the skipped questions are adjusted
            // from the previously checked answer, and then exactly the tapped answer is left
            // checked.
            for ((innx, answer) in AnswerList.withIndex()) {
                if (answer.isAnswerChecked) {
                    // The previous answer had no skip and the new one skips or ends the paper
                    // ("-1"), so the questions being jumped over lose their answers.
                    if (answer.skipToQuestionNumber <= 0 && answer.skipToQuestionId != "-1") {
                        //原选项无跳转、新选项有跳转：重置被跳过题目的状态
                        if (AnswerList[position].skipToQuestionNumber > 0 || AnswerList[position].skipToQuestionId == "-1") {
                            // Clearing stops before the new target if that target is already
                            // within mProgress, and otherwise at mProgress. With currentItem 3,
                            // mProgress 5 and a target of 7, the end is 5, so indices 3 and 4
                            // (questions 4 and 5) are cleared.
                            val questionNumberEnd =
                                if (AnswerList[position].skipToQuestionNumber <= mProgress && AnswerList[position].skipToQuestionId != "-1")
                                    AnswerList[position].skipToQuestionNumber - 1
                                else mProgress
                            for (i in currentItem until questionNumberEnd) {
                                Log.e("更改状态", "" + i)
                                if (data.questionList[i].isChecked) data.questionList[i].isChecked = false
                                data.questionList[i].answerList.forEach { skippedAnswer ->
                                    if (skippedAnswer.isAnswerChecked) {
                                        skippedAnswer.isAnswerChecked = false
                                    }
                                }
                            }
                            // An answer that ends the paper counts every question as answered.
                            if (AnswerList[position].skipToQuestionId == "-1") {
                                mProgress = data.questionList.size
                            } else {

                                // Records where the target was reached from, so preTest can jump
                                // back to it. Then mProgress is raised to the question before the
                                // target: 7 gives 6.
                                data.questionList[AnswerList[position].skipToQuestionNumber - 1].preQuestionNumber =
                                    currentItem
                                mProgress = if (mProgress < AnswerList[position].skipToQuestionNumber)
                                    AnswerList[position].skipToQuestionNumber - 1
                                else mProgress

                            }
                        }
                    } else if (innx != position) {
                        //已存在依赖关系，先抹除
                        if (answer.skipToQuestionId == "-1") {
                            // The previous answer ended the paper, so progress falls back to the
                            // current question.
                            mProgress = currentItem
                        } else {
                            // Removes the back-link set by the previous skip and takes the skipped
                            // span off mProgress. currentItem 3, old target 7 and mProgress 6 give
                            // 6 − (7 − 3) + 1 = 3.
                            data.questionList[answer.skipToQuestionNumber - 1].preQuestionNumber =
                                0
                            mProgress =
                                mProgress - (answer.skipToQuestionNumber - currentItem) + 1
                        }
                    }
                }
                // A sub-answer chosen under the answer being replaced is unchecked, so it is not
                // sent in the result.
                if (answer.isAnswerChecked) {
                    if (!answer.list.isEmpty()) {
                        //取消该选项下已选的子选项
                        for (rollBackAnswer in answer.list.filter { answer -> answer.isAnswerChecked }) {
                            rollBackAnswer.isAnswerChecked = false
                        }
                    }
                }
                // Leaves exactly one answer in the list checked: the tapped one.
                answer.isAnswerChecked = innx == position
            }
        }

    }

    /**
     * Toggles one answer of a multiple-choice or rating question, then syncs the question's
     * checked flag and mProgress with whether anything is selected.
     */
    private fun judgeMultiAnswer(isChild: Boolean, position: Int) {

        var AnswerList = if (isChild) childAnswerList else AnswerList

        // return@run leaves only this block, so the count sync below still runs when a selection
        // is refused.
        run {
            //已达到最大可选数量时不再改变选择状态
            if (data.questionList[currentItem - 1].maxSelect != 0 && !AnswerList[position].isAnswerChecked) {
                // maxSelect 0 means no limit. Unchecking is always allowed; checking is refused
                // once the count reaches maxSelect.
                val selectNum = getSelectNum(AnswerList)
                if (selectNum >= data.questionList[currentItem - 1].maxSelect) {
                    showToast("不能选择更多")
                    return@run
                }
            }

            //判断多项答案
            AnswerList[position].isAnswerChecked = !AnswerList[position].isAnswerChecked

            //10.等级评分题：按选择顺序记录序号
            if (data.questionList[currentItem - 1].isMultiSelect == 10) {
                //选中则记为当前已选个数，取消则将序号大于它的已选项序号减1
                if (AnswerList[position].isAnswerChecked) {
                    // A newly checked rating answer takes the next rank: checking a third item
                    // gives it "3".
                    AnswerList[position].answerResult = getSelectNum(AnswerList).toString()
                } else {
                    //非选中，寻找对应值

                    for (abandonedAnsList in AnswerList.filter { it.isAnswerChecked && it.answerResult != "" && it.answerResult != null && it.answerResult.toInt() > AnswerList[position].answerResult.toInt() }) {
                        // Unchecking closes the gap in ranks: if items ranked 1, 2 and 3 lose rank
                        // 2, the item ranked 3 becomes 2. The unchecked item keeps its old number,
                        // which is the value compared against here.
                        abandonedAnsList.answerResult =
                            (abandonedAnsList.answerResult.toInt() - 1).toString()
                    }
                }
            }
        }

        // Whatever the count, the question is counted exactly once while at least one answer is
        // selected and uncounted when none is.
        val selectedList = AnswerList.filter { it.isAnswerChecked }
        if (selectedList.any()) {
            if (!data.questionList[currentItem - 1].isChecked) {
                data.questionList[currentItem - 1].isChecked = true
                mProgress++
                refreshSeekBar()
            }
        } else {
            if (data.questionList[currentItem - 1].isChecked) {
                data.questionList[currentItem - 1].isChecked = false
                mProgress--
                refreshSeekBar()
            }
        }

        judgeBtnEnable()
    }

    /**
     * Stamps the current question with the time it was shown and the time now, and marks it
     * checked so getSubmitRequestData includes it. mProgress is not changed here.
     */
    private fun setSelectValue() {
        data.questionList[currentItem - 1].startDateTime = StartTime
        data.questionList[currentItem - 1].endDateTime = getNowDate()
        if (!data.questionList[currentItem - 1].isChecked) {
            data.questionList[currentItem - 1].isChecked = true
        }

    }

    /**
     * Runs TestNewJumpToNextObserver on the main thread 100 ms after the tap and passes it the
     * chosen answer. Callers set isClick false first, so answer taps and Pre are ignored until it
     * is reset.
     */
    private fun jumpToNext(
        showBean: PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean
    ) {
        disposables.add(Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(TestNewJumpToNextObserver(showBean, this)))
    }

    /**
     * Builds the sub-answer adapter once and wires its taps. Its rows draw lowercase option
     * letters from imgs, or the selected icon when checked.
     */
    private fun setChildAdapter() {
        childOptins = arrayOf(
            "a",
            "b",
            "c",
            "d",
            "e",
            "f",
            "g",
            "h",
            "i",
            "j",
            "k",
            "l",
            "m",
            "n",
            "o",
            "p",
            "q",
            "r",
            "s",
            "t",
            "u",
            "v",
            "w",
            "x",
            "y",
            "z"
        )
        childAdapter =
            object : CommonAdapter<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>(
                R.layout.item_test_answer,
                childAnswerList
            ) {
                override fun mConvert(
                    holder: BaseViewHolder,
                    data: PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean,
                    position: Int
                ) {
                    holder.setText(R.id.tvAnswer, data.answerName)
                    holder.addOnClickListener(R.id.ll_answer)
                    if (childOptins.contains(data.answerOptions)) {

                        val bgRes =
                            if (data.isAnswerChecked) R.mipmap.icon_select else imgs[childOptins.indexOf(
                                data.answerOptions
                            )]
                        holder.setBackgroundRes(
                            R.id.ivAnswer,
                            bgRes
                        )
                    }
                }
            }

        // Sub-answer taps follow the parent answer's ansOptionType: 1 is single choice with
        // auto-advance, and 2 or 10 is multiple choice without it. Any other type redraws and
        // advances without changing the selection.
        childAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (!isClick) {
                return@setOnItemChildClickListener
            }

            when (data.questionList[currentItem - 1].answerList[mFatherAnswerPosition].ansOptionType) {
                //单选子选题
                1 -> judgeRadioAnswer(true, position)
                //多选子选题
                2, 10 -> {
                    judgeMultiAnswer(true, position)
                    adapter.notifyDataSetChanged()
                    return@setOnItemChildClickListener
                }

            }


            adapter.notifyDataSetChanged()

            isClick = false
            setSelectValue()

            //延时跳转下一题
            jumpToNext(childAnswerList[position])
        }
    }

    /**
     * Builds the main answer adapter and its header. How each row is drawn depends on the current
     * question's type and on whether the answer is checked.
     */
    private fun setAdapter() {
        adapter =
            object : CommonAdapter<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>(
                R.layout.item_test_answer,
                AnswerList
            ) {
                override fun mConvert(
                    holder: BaseViewHolder,
                    bean: PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean,
                    position: Int
                ) {
                    holder.setText(R.id.tvAnswer, bean.answerName)
                        .addOnClickListener(R.id.ll_answer)

                    // The row's type comes from the question on screen, not from the bean, so
                    // every row follows the current question.
                    val multiSelect = this@TestNewActivity.data.questionList[currentItem - 1].isMultiSelect

                    when {
                        // Only a checked answer with sub-answers shows the nested list. While
                        // binding it also sets mFatherAnswerPosition and refills the child list.
                        bean.isAnswerChecked && bean.list.isNotEmpty() -> {
                            try {
                                //答案选项下含有子选项
                                val stvn: RecyclerView =
                                    holder.getView<ViewStub>(R.id.stub_rv_child_answer).inflate() as RecyclerView

                                if (childAdapter == null) setChildAdapter()
                                stvn.layoutManager = LinearLayoutManager(this@TestNewActivity)
                                stvn.setHasFixedSize(true)
                                stvn.itemAnimator = DefaultItemAnimator()

                                stvn.adapter = childAdapter

                            } catch (e: Exception) {
                                // A ViewStub that has already been inflated throws on a second
                                // inflate. Setting the stub VISIBLE then shows the view it was
                                // replaced with.
                                holder.getView<ViewStub>(R.id.stub_rv_child_answer).visibility =
                                    View.VISIBLE
                            }
                            // The child list follows whichever checked parent row is bound, which
                            // is the one the child tap handler reads.
                            mFatherAnswerPosition = position
                            refreshChildAnswerList(position)
                        }
                        else -> {
                            // Hides the nested list, or the view it was inflated into, on rows
                            // that are not an open parent.
                            holder.getView<ViewStub>(R.id.stub_rv_child_answer).visibility =
                                View.GONE
                        }
                    }


                    //填空题与时间选择题显示输入内容
                    if (multiSelect == 9 || multiSelect == 3 || multiSelect == 5 || multiSelect == 6) {
                        // Types 9, 3, 5 and 6 swap the answer label for the input line. It shows
                        // the entered text only when the answer is checked, and otherwise uses
                        // answerName as the hint.
                        holder.setGone(R.id.ll_short_answer, true)
                            .setGone(R.id.tvAnswer, false)
                            .setText(
                                R.id.tv_short_answer, if (bean.isAnswerChecked)
                                    bean.answerResult
                                else
                                    null
                            )
                            .getView<TextView>(R.id.tv_short_answer).hint = bean.answerName
                    } else {
                        holder.setGone(R.id.ll_short_answer, false)
                            .setGone(R.id.tvAnswer, true)
                    }

                    // Types 3, 4, 6 and 7 draw no option icon. Other types draw one only for
                    // answers whose answerOptions is an uppercase letter.
                    when (multiSelect) {
                        3, 4, 6, 7 -> holder.setGone(R.id.ivAnswer, false)
                        else -> {
                            holder.setGone(R.id.ivAnswer, true)
                            if (optins.contains(bean.answerOptions)) {
                                //10.等级评分题
                                if (multiSelect == 10) {
                                    // A checked rating answer shows its rank: answerResult "2"
                                    // gives numImgs[1].
                                    val bgRes =
                                        if (bean.isAnswerChecked) numImgs[bean.answerResult.toInt() - 1] else imgs[optins.indexOf(
                                            bean.answerOptions
                                        )]
                                    holder.setBackgroundRes(
                                        R.id.ivAnswer,
                                        bgRes
                                    )
                                    // Ends this row's binding so the plain selected icon below
                                    // does not replace the rank icon.
                                    return
                                }
                                val bgRes =
                                    if (bean.isAnswerChecked) R.mipmap.icon_select else imgs[optins.indexOf(
                                        bean.answerOptions
                                    )]
                                holder.setBackgroundRes(
                                    R.id.ivAnswer,
                                    bgRes
                                )
                            }
                        }
                    }
                }
            }

        // The header holds the paper name, progress text, progress bar, question text and the two
        // lazy stubs. Its views are looked up here, before handleIntent needs them.
        val answerHeaderView =
            layoutInflater.inflate(R.layout.header_test_activity, null)

        tv_test_paper_name = answerHeaderView.findViewById(R.id.tv_test_paper_name)
        tv_progress = answerHeaderView.findViewById(R.id.tv_progress)
        tv_question = answerHeaderView.findViewById(R.id.tv_question)
        stub_father_question = answerHeaderView.findViewById(R.id.stub_father_question)
        stub_question_img = answerHeaderView.findViewById(R.id.stub_question_img)
        sk_progress = answerHeaderView.findViewById(R.id.sk_progress)

        // The header takes the adapter's first row, ahead of the answer rows.
        adapter.addHeaderView(answerHeaderView)
        adapter.bindToRecyclerView(mViewBind.rvAnswer)
        mViewBind.rvAnswer.layoutManager = LinearLayoutManager(this)
        mViewBind.rvAnswer.setHasFixedSize(true)
        mViewBind.rvAnswer.itemAnimator = DefaultItemAnimator()
        mViewBind.rvAnswer.adapter = adapter

    }

    /**
     * Shows the shared text-input dialog for answer row position. The hint is the question name,
     * and the existing text is loaded with the cursor at its end.
     */
    private fun showEditDialog(content: String, position: Int) {
        num = position
        if (editDialog == null) {
            val builder = AlertDialog.Builder(this, R.style.Dialog_FS)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null)
            et_dialog_content = dialogView.findViewById(R.id.et_dialog_content)
            dialogView.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener {
                editDialog!!.cancel()
            }
            dialogView.findViewById<TextView>(R.id.tv_dialog_sure).setOnClickListener {
                setShortAnswer(et_dialog_content!!.text.toString().trim(), num)
                editDialog!!.cancel()
            }
            builder.setView(dialogView)
            editDialog = builder.create()
        }
        et_dialog_content?.let {
            it.hint = data.questionList[currentItem - 1].questionName
            it.setText(content)
            it.setSelection(content.length)
        }


        // The dialog is 17/20 of the display width. The division happens first: 1080 px gives 1080
        // / 20 * 17 = 918.
        editDialog?.let {
            it.setCancelable(true)
            it.show()

            val aa = it.window!!.attributes
            aa.width = windowManager.defaultDisplay.width / 20 * 17
            aa.gravity = Gravity.CENTER
            it.window!!.attributes = aa

        }

    }

    /**
     * Stores text as the answer's result and keeps the checked state and mProgress in line with
     * minSelect and maxSelect, then redraws the rows and buttons.
     */
    private fun setShortAnswer(text: String, position: Int) {

        AnswerList[position].answerResult = text

        // Clearing the text uncounts the question and unchecks this answer, but only if the
        // question had been counted.
        if (text.isEmpty()) {
            if (data.questionList[currentItem - 1].isChecked) {
                mProgress--
                AnswerList[position].isAnswerChecked = false
                data.questionList[currentItem - 1].isChecked = false
                refreshSeekBar()
            }

        } else {
            //当最大可选择数为0，不限选
            if (data.questionList[currentItem - 1].maxSelect != 0) {
                val selectNum = getSelectNum(AnswerList)
                if (selectNum < data.questionList[currentItem - 1].maxSelect) {
                    AnswerList[position].isAnswerChecked = true
                }
            } else {
                AnswerList[position].isAnswerChecked = true
            }


            //选中答案且达到最小可选个数
            if (!data.questionList[currentItem - 1].isChecked && getSelectNum(AnswerList) >= data.questionList[currentItem - 1].minSelect) {
                //刷新进度
                mProgress++
                //保留选中状态
                data.questionList[currentItem - 1].isChecked = true
                data.questionList[currentItem - 1].startDateTime = StartTime
                refreshSeekBar()

            } else {
                //当前进度在未知下，可能最少个数已经达成
                if (mProgress > currentItem)
                    data.questionList[currentItem - 1].startDateTime = StartTime
            }

            data.questionList[currentItem - 1].endDateTime = getNowDate()

        }

        adapter.notifyDataSetChanged()
        judgeBtnEnable()

    }

    //时间选择器
    private fun showTimePickerView() {
        // The picker's three columns are hours, minutes and a single "00" seconds entry. A choice
        // is written as "HH:mm:00" into answer 0 through setShortAnswer. Choosing 08 and 30 gives
        // "08:30:00".
        if (timePickerView == null) {
            timePickerView = OptionsPickerBuilder(this) { options1, option2, options3, v ->
                val content = hours[options1] + ":" + mins[option2] + ":00"
                setShortAnswer(content, 0)
            }
                .isCenterLabel(true)
                .setSelectOptions(8, 6)
                .setLabels("时", "分", "秒")
                .build<String>()

            timePickerView!!.setNPicker(hours, mins, arrayListOf("00"))
        }
        timePickerView!!.show()
    }

    /**
     * Works out which question to show from the saved paperTestProgress, sets mProgress from it
     * and draws the first screen. 0 means a fresh start; a value equal to the question count shows
     * the last question.
     */
    private fun handleIntent() {
        data = APIs.getData(intent)!!

        if (data.paperTestProgress == 0) {
            currentItem = 1
        } else {
            if (data.paperTestProgress != data.questionList.size) {
                var __debugIndex = data.paperTestProgress
                // Walks back from question paperTestProgress to the nearest checked question,
                // stopping at question 1.
                while (!data.questionList[__debugIndex - 1].isChecked && __debugIndex > 1) {
                    __debugIndex -= 1
                }
                var __debugAnswerIndex = 0
                // Finds that question's first checked answer, or settles on its last answer when
                // none is checked.
                while (!data.questionList[__debugIndex - 1].answerList[__debugAnswerIndex].isAnswerChecked && __debugAnswerIndex < data.questionList[__debugIndex - 1].answerList.size - 1) {
                    __debugAnswerIndex += 1
                }
                // A resumed answer that ends the paper keeps that question on screen and returns
                // at once, so the lines after this branch are not run in this case.
                if (data.questionList[__debugIndex - 1].answerList[__debugAnswerIndex].skipToQuestionId == "-1"){
                    currentItem = __debugIndex
                    return
                }else if (data.questionList[__debugIndex - 1].answerList[__debugAnswerIndex].skipToQuestionNumber > 0) {
                    // Follows the saved answer's skip target and stores the back-link. With
                    // progress 5 and question 5 skipping to 8, currentItem becomes 8 and question
                    // 8's preQuestionNumber becomes 5.
                    currentItem = data.questionList[__debugIndex - 1].answerList[__debugAnswerIndex].skipToQuestionNumber
                    data.questionList[currentItem - 1].preQuestionNumber = __debugIndex
                }else{
                    currentItem = __debugIndex + 1
                }

                // When missing questions are allowed, or the landing question's minSelect is -1,
                // the skip result is replaced by the question after the saved progress.
                if (data.isMissQuestion || data.questionList[currentItem - 1].minSelect == -1) {
                    currentItem = data.paperTestProgress + 1
                }
            } else {
                currentItem = data.paperTestProgress
            }
        }
        mProgress = data.paperTestProgress

        initView()
    }

    /**
     * Fills the titles and progress bar, stamps the paper's start time only on a fresh start, and
     * shows the current question.
     */
    private fun initView() {
        mViewBind.tvToolTitle.text = data.paperName
        tv_test_paper_name.text = "${data.paperName}"

        if (mProgress == 0) {
            data.startDateTime = getNowDates()
        }

        sk_progress.max = data.questionList.size

        refreshSeekBar()
        refreshAnswerList()
    }

    /**
     * For example, "3/10" with the bar at 3 of a max of 10 (set in initView).
     */
    internal fun refreshSeekBar() {
        tv_progress.text = "$mProgress/${data.questionList.size}"
        sk_progress.progress = mProgress
    }

    /**
     * Replaces the adapter contents with the current question's answers, updates the parent text,
     * question text and image, and restarts this question's start time.
     */
    private fun refreshAnswerList() {

        if (AnswerList.isNotEmpty()) {
            AnswerList.clear()
        }
        AnswerList.addAll(data.questionList[currentItem - 1].answerList)
        adapter.notifyDataSetChanged()

        if (data.questionList[currentItem - 1].pQuestionName.isEmpty()) {
            stub_father_question.visibility = View.GONE
        } else {
            // The stub keeps a non-VISIBLE state after inflating, so later calls reach inflate
            // again and throw. The catch then re-shows the inflated layout, undoing an earlier
            // GONE.
            if (stub_father_question.visibility != View.VISIBLE) {
                try {
                    //父题目
                    fatherQuestionLayout = stub_father_question.inflate() as ConstraintLayout
                    tv_father_question = fatherQuestionLayout.findViewById(R.id.tv_father_question)
                } catch (e: Exception) {
                    stub_father_question.visibility = View.VISIBLE
                }
            }
            tv_father_question.text = data.questionList[currentItem - 1].pQuestionName
        }


        tv_question.text =
            "${data.questionList[currentItem - 1].questionNumber}. ${data.questionList[currentItem - 1].questionName}"

        //题目图片
        if (data.questionList[currentItem - 1].questionImgPath.isEmpty()) {
            stub_question_img.visibility = View.GONE
        } else {
            //图片布局未加载时先加载
            if (stub_question_img.visibility != View.VISIBLE) {
                try {
                    questionImgLayout = stub_question_img.inflate() as ConstraintLayout
                    iv_question_img = questionImgLayout.findViewById(R.id.iv_question_img)
                    // The listener reads currentItem when tapped, so it opens the image of
                    // whichever question is shown at that moment.
                    iv_question_img.setOnClickListener {
                        popPicture.show(data.questionList[currentItem - 1].questionImgPath)
                    }
                } catch (e: Exception) {
                    stub_question_img.visibility = View.VISIBLE
                }
            }
            GlideUtils.normal(
                this,
                data.questionList[currentItem - 1].questionImgPath,
                iv_question_img
            )
        }
        //记录本题开始作答时间
        StartTime = getNowDate()
        judgeBtnEnable()

    }


    /**
     * childAdapter can still be null here, since it is only built once a checked parent row is
     * bound.
     */
    private fun refreshChildAnswerList(position: Int) {
        if (childAnswerList.isNotEmpty()) {
            childAnswerList.clear()
        }
        childAnswerList.addAll(data.questionList[currentItem - 1].answerList[position].list)
        childAdapter?.notifyDataSetChanged()
    }

    //判断上一页、下一页、提交按钮状态
    internal fun judgeBtnEnable() {
        // Pre is enabled after question 1. Next depends on whether missing questions are allowed,
        // whether the selection count passes isMultiSelect, and whether the selected answer ends
        // the paper or still needs a sub-answer. Submit is shown once all questions are answered,
        // or when the answer to the question numbered mProgress ends the paper.
        mViewBind.btnPre.isEnabled = currentItem > 1

        if (data.isMissQuestion && currentItem < data.questionList.size) {
            mViewBind.btnNext.isEnabled = true
        } else if (currentItem < data.questionList.size && isMultiSelect(AnswerList)) {
            mViewBind.btnNext.isEnabled = true
        } else if (AnswerList.any { it.isAnswerChecked } && isMultiSelect(AnswerList)) {
            val answerList = AnswerList.first { it.isAnswerChecked }
            if (answerList.skipToQuestionId == "-1"){
                mViewBind.btnNext.isEnabled = false
            }else {
                // A parent answer with sub-answers enables Next only after one of them is checked.
                mViewBind.btnNext.isEnabled =
                    answerList.list.isEmpty() || answerList.list.any { it.isAnswerChecked }
                if (currentItem >= data.questionList.size) {
                    mViewBind.btnNext.isEnabled = false
                }
            }

        } else {
            mViewBind.btnNext.isEnabled = false
        }

        // An unanswered question that needs an answer (minSelect not -1) hides Submit.
        if (!data.questionList[currentItem - 1].isChecked && data.questionList[currentItem - 1].minSelect != -1) {
            mViewBind.btnSubmit.visibility = View.INVISIBLE
        } else if (mProgress == data.questionList.size) {
            mViewBind.btnSubmit.visibility = View.VISIBLE
        } else if (mProgress == data.questionList.size - 1 && data.questionList[currentItem - 1].minSelect == -1) {
            mViewBind.btnSubmit.visibility = View.VISIBLE
        } else {
            mViewBind.btnSubmit.visibility = View.INVISIBLE
            if (mProgress > 0) {
                // Looks at the question numbered mProgress. Submit shows when its checked answer
                // ends the paper ("-1"); if several are checked, the last one decides.
                data.questionList[mProgress - 1].answerList.filter { it.isAnswerChecked }
                    .forEach {
                        mViewBind.btnSubmit.visibility =
                            if (it.skipToQuestionId == "-1") View.VISIBLE else View.INVISIBLE
                    }
            }
        }

    }

    /**
     * Goes back along the recorded skip link when there is one: question 7 reached from 3 goes
     * back to 3. Otherwise it goes to the previous number.
     */
    private fun preTest() {

        if (currentItem == 1) {
            showToast("已经是第一题了")
            return
        } else {

            if (data.questionList[currentItem - 1].preQuestionNumber > 0)
                currentItem =
                    data.questionList[currentItem - 1].preQuestionNumber
            else
                currentItem--

            refreshAnswerList()

        }
    }

    /**
     * On the last question, the submit dialog opens only when every question is counted. Otherwise
     * it moves forward, following a single checked answer's skip target, and redraws.
     */
    internal fun nextQuestion() {

        if (currentItem == data.questionList.size) {
            judgeBtnEnable()
            if (mProgress == currentItem && mProgress == data.questionList.size) {
                refreshSeekBar()
                showSubmitDialog()
            }
        } else {
            //允许漏题或该题不限选择数
            if (data.isMissQuestion || data.questionList[currentItem - 1].minSelect == -1) {
                // On optional papers, moving past a question counts it, so mProgress never trails
                // currentItem.
                if (currentItem > mProgress) mProgress = currentItem

                currentItem += 1
                Log.e("mira", "currentItem++")
            } else {
                val answerList = data.questionList[currentItem - 1].answerList.filter { it.isAnswerChecked }

                // Only a question with exactly one checked answer follows a skip. Zero or several
                // checked answers advance by one.
                if (answerList.size == 1) {
                    if (answerList.first().skipToQuestionNumber > 0) {
                        //存在跳转关系
                        currentItem = answerList.first().skipToQuestionNumber
                    } else {
                        //不存在跳转关系，++，如果有已选子选项，保存时间
                        if (answerList.first().list.any { it.isAnswerChecked }) {
                            // Stamps the times when a sub-answer was chosen, so that answer's
                            // times are recorded.
                            data.questionList[currentItem - 1].startDateTime = StartTime
                            data.questionList[currentItem - 1].endDateTime = getNowDate()

                        }

                        currentItem += 1
                    }
                } else {
                    currentItem += 1
                }


            }

            refreshSeekBar()
            refreshAnswerList()
            Log.e("mira", "currentItem:${currentItem},mProgress:${mProgress}")
        }
    }

    //将试卷数据以JSON写入文件
    private fun saveDataInFile(file: File) {
        // Overwrites the file with the whole paper bean as JSON plus a newline. An IOException is
        // only printed and does not stop submission.
        try {
            val bf = BufferedWriter(FileWriter(file, false))
            val gson = Gson()
            bf.write(gson.toJson(data)) //写入内容
            bf.newLine() //换行
            bf.flush() //清空缓存区，数据写入到文本
            bf.close() //关闭流
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Confirmation step before submitTest. The dialog is dismissed first, so showSuccessDialog's
     * isShowing check does not block the result dialog.
     */
    internal fun showSubmitDialog() {
        if (dialog != null && dialog!!.isShowing) {
            return
        }

        dialog = showDialog("提交", "是否立即提交?", "提交", "取消",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                submitTest()
            }, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

        dialog?.show()

    }

    /**
     * Offered when leaving with more than two answers. Save posts the progress; the other button
     * leaves without saving.
     */
    private fun showExitDialog() {
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        dialog = showDialog("退出", "当前测试未完成，您是否要进行保存?", "保存", "不保存",
            DialogInterface.OnClickListener { dialog, which ->
                saveTest()
                dialog.dismiss()

            }, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                finish()
            })
        dialog?.show()
    }


    /**
     * Posts the partial answers, with mProgress as the resume point. Code 0 shows the save-success
     * dialog, another code shows the server message, and a failure shows a toast.
     */
    private fun saveTest() {

        showLoadingDialog()

        TestApiManager.builder().postSaveForBC(object : DisposableObserver<BaseBean>() {

            override fun onNext(response: BaseBean) {
                dismissLoadingDialog()
                if (response.Code == 0) {
                    showSuccessDialog(CODE_SAVE)
                } else
                    showToast(response.Message)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("保存失败")
            }

            override fun onComplete() {

            }
        }, this, getSubmitRequestData(false))
    }

    /**
     * Stores the final progress in the bean, writes it to a local JSON file and posts the full
     * result. The file name is UserID + paperId + ".txt", so user "42" and paper "P7" give
     * "42P7.txt".
     */
    internal fun submitTest() {
        showLoadingDialog()

        data.paperTestProgress = mProgress
        //保存测试结果,数据写入文件(UserID+paperId)
        val file = File(
            this.filesDir, SharedPreferUtil.getSharedValue(
                "UserID",
                "1"
            ) + data.paperId + ".txt"
        )
        //写入文件操作
        saveDataInFile(file)


        TestApiManager.builder().postSubmitForBC(object : DisposableObserver<BaseBean>() {

            override fun onNext(response: BaseBean) {
                dismissLoadingDialog()
                when (response.Code) {
                    0 -> {
                        showSuccessDialog(CODE_SUBMIT)

                        // The local copy is deleted only after a Code 0 response.
                        if (file.exists() && file.isFile) {
                            if (file.delete()) {
                                Log.e("删除量表提交数据保存文件成功:", file.name)
                            } else {
                                Log.e("删除量表提交数据保存文件失败:", file.name)
                            }
                        }
                        // The event is posted only for papers with a real publishId, meaning one
                        // that is neither empty nor "0".
                        if (data.publishId.isNotEmpty() && data.publishId != "0") EventBusUtils.postActionEvent(
                            10002
                        )

                    }
                    else -> showToast(response.Message)
                }

                // The stored start time is removed for any server response code, but not when the
                // request fails.
                deleteTestTime(data.paperId)

            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                // A failed request opens the fail dialog, which offers to retry submitTest or to
                // leave.
                showSuccessDialog(CODE_SUBMITFAIL)
            }

            override fun onComplete() {

            }
        }, this, getSubmitRequestData(true))
    }

    /**
     * Builds the request sent by both save and submit. Only paperTestProgress differs: 0 on submit
     * and mProgress on save.
     */
    private fun getSubmitRequestData(isSubmit: Boolean): PostSubmitRequestBean {
        val paperId = data.paperId
        val resultId = data.paperResultId
        // An empty publishId is sent as "0".
        val publishId = if (data.publishId.isEmpty()) "0" else data.publishId
        val paperTestProgress = if (isSubmit) 0 else mProgress
        val treatmentId = data.treatmentId
        val userId = SharedPreferUtil.getSharedValue("UserID", "-1")
        val startDateTime = data.startDateTime
        val endDateTime = getNowDates()
        val moduleId = data.moduleId
        val comTypCode = data.comTypCode
        //交易号（支付量表）
        val Out_trade_no = APIs.getOutTradeNo(intent)

        val requestBean = PostSubmitRequestBean(
            paperId,
            resultId,
            publishId,
            paperTestProgress,
            treatmentId,
            userId,
            startDateTime,
            endDateTime,
            moduleId,
            comTypCode,
            "1",
            "1",
            Out_trade_no
        )

        // Each checked question adds entries that start with ";". A checked answer adds
        // ";questionId|answerId|start|end|result|0|preQuestionNumber". Each checked sub-answer
        // under it adds ";questionId|subAnswerId|start|end|result|parentAnswerId|". A checked
        // question with no checked answer adds ";questionId|start|end||0|". For example, q1 with
        // answer a2, no text and no back-link gives ";q1|a2|S|E||0|0".
        var resultSb = StringBuilder()

        // Questions marked checked are the only ones sent. This includes optional questions that
        // were passed over, since setSelectValue marks them checked.
        val questionList = data.questionList.filter { it.isChecked }

        for (question in questionList) {

            if (question.answerList.any { it.isAnswerChecked }) {
                val answerList = question.answerList.filter { it.isAnswerChecked }
                for (answer in answerList) {
                    resultSb.append(";")

                    resultSb.append(question.questionId)
                    resultSb.append("|")
                    resultSb.append(answer.answerId)
                    resultSb.append("|")
                    resultSb.append(question.startDateTime)
                    resultSb.append("|")
                    resultSb.append(question.endDateTime)
                    resultSb.append("|")
                    resultSb.append(if (answer.answerResult.length > 0) answer.answerResult else "")
                    resultSb.append("|")
                    resultSb.append("0")
                    resultSb.append("|")
                    resultSb.append("${question.preQuestionNumber}")

                    // Sub-answers share the parent question's times and name the parent answerId
                    // in place of the 0 and back-link fields.
                    if (!answer.list.isEmpty()) {
                        answer.list.filter { it.isAnswerChecked }.forEach { childAnswer ->
                            resultSb.append(";")

                            resultSb.append(question.questionId)
                            resultSb.append("|")
                            resultSb.append(childAnswer.answerId)
                            resultSb.append("|")
                            resultSb.append(question.startDateTime)
                            resultSb.append("|")
                            resultSb.append(question.endDateTime)
                            resultSb.append("|")
                            resultSb.append(if (childAnswer.answerResult.length > 0) childAnswer.answerResult else "")
                            resultSb.append("|")
                            resultSb.append(answer.answerId)
                            resultSb.append("|")

                        }
                    }

                }
            } else {
                resultSb.append(";")

                resultSb.append(question.questionId)
                resultSb.append("|")
                resultSb.append(question.startDateTime) //开始时间
                resultSb.append("|")
                resultSb.append(question.endDateTime) //结束时间
                resultSb.append("|")
                resultSb.append("") //填写文本
                resultSb.append("|")
                resultSb.append("0")
                resultSb.append("|")

            }
        }

        requestBean.tmpResult = resultSb.toString()

        return requestBean
    }

    /**
     * Shows a non-cancelable result dialog for CODE_SUBMIT, CODE_SAVE or CODE_SUBMITFAIL. Any
     * other code shows nothing.
     */
    private fun showSuccessDialog(code: Int) {

        // Skipped while another shared dialog is still showing.
        if (dialog != null && dialog!!.isShowing) return

        val builder = AlertDialog.Builder(this, R.style.Dialog_FS)
        val dialogView: View? = when (code) {
            CODE_SUBMIT -> {
                val sucView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null)
                sucView.findViewById<View>(R.id.tv_sure).setOnClickListener {
                    dialog?.dismiss()
                    setResult(RESULT_OK)
                    finish()
                }
                sucView
            }
            CODE_SAVE -> {
                // After a save, the user can keep answering or close the screen with RESULT_OK.
                val sucView = LayoutInflater.from(this).inflate(R.layout.dialog_save_success, null)
                sucView.findViewById<View>(R.id.tv_continue).setOnClickListener {
                    dialog?.dismiss()
                }
                sucView.findViewById<View>(R.id.tv_sure).setOnClickListener {
                    dialog?.dismiss()
                    setResult(RESULT_OK)
                    finish()
                }
                sucView
            }
            CODE_SUBMITFAIL -> {
                val sucView =
                    LayoutInflater.from(this).inflate(R.layout.dialog_submit_fail, null)

                sucView.findViewById<View>(R.id.tv_submitLater).setOnClickListener {
                    dialog?.dismiss()
                    setResult(RESULT_OK)
                    finish()
                }
                sucView.findViewById<View>(R.id.tv_submitAgain).setOnClickListener {
                    dialog?.dismiss()
                    submitTest()
                }

                sucView
            }
            else -> {
                null
            }
        }

        // Unknown codes end here without creating a dialog.
        if (dialogView == null) {
            return
        }

        builder.setView(dialogView)

        dialog = builder.create()
        dialog?.let {
            it.setCancelable(false)
            it.show()
            val aa = it.window!!.attributes
            aa.width = windowManager.defaultDisplay.width / 20 * 17
            aa.gravity = Gravity.CENTER
            it.window!!.attributes = aa

        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_new
    }

    /**
     * Same rule as the toolbar: with two or fewer answers the screen closes without asking.
     */
    override fun onBackPressed() {
        if (mProgress > 2) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Timestamp used for per-question start and end times.
     */
    private fun getNowDate(): String {
        return formatter.format(
            Date(
                System
                    .currentTimeMillis()
            )
        )
    }

    /**
     * Timestamp used for the paper's start and end times in the request.
     */
    private fun getNowDates(): String {
        return formatter1.format(
            Date(
                System
                    .currentTimeMillis()
            )
        )
    }

    /**
     * Only set when the paper has a time limit, so cancel checks isInitialized first.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Stored start-time entries split on commas. initCountDown searches them for this paper.
     */
    private var countDownTimerString = arrayOf<String>()

    //倒计时方法
    private fun countDown(totalTime: Long) {
        // The three holders start empty and are passed with the total time to
        // TestNewCountDownTimer. The started timer is kept so cancel can stop it.
        val day = AtomicReference<String?>("")
        val hour = AtomicReference<String?>("")
        val minute = AtomicReference<String?>("")
        countDownTimer = TestNewCountDownTimer(totalTime, this, minute, hour, day).start()
    }

    /**
     * Papers without a time limit never create a timer, hence the initialization check.
     */
    private fun cancel() {
        if (this::countDownTimer.isInitialized)
            countDownTimer.cancel()
    }

    /**
     * Stops the countdown before the activity is torn down.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /**
     * Checks whether the selection count satisfies the current question's limits. minSelect -1
     * always passes. minSelect 0 needs at least one selection. maxSelect 0 means no upper bound.
     * With minSelect 2 and maxSelect 3, a count of 1 fails, 2 passes and 4 fails.
     */
    private fun isMultiSelect(ansList: MutableList<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>): Boolean {
        if (data.questionList[currentItem - 1].minSelect == -1) return true

        var selectNum = 0
        ansList.forEach { bean -> if (bean.isAnswerChecked) selectNum += 1 }

        when {
            //maxSelect为0时不限制最大选择数
            data.questionList[currentItem - 1].minSelect == 0 -> if (data.questionList[currentItem - 1].maxSelect == 0) return selectNum >= 1 else if (selectNum >= 1 && selectNum <= data.questionList[currentItem - 1].maxSelect) return true
            else -> {
                if (data.questionList[currentItem - 1].maxSelect == 0) {
                    if (selectNum >= data.questionList[currentItem - 1].minSelect) return true
                } else {
                    if (selectNum >= data.questionList[currentItem - 1].minSelect && selectNum <= data.questionList[currentItem - 1].maxSelect) return true
                }
            }
        }

        return false
    }

    /**
     * Counts the checked entries in the given list. It is used for the maxSelect and minSelect
     * checks and for rating ranks.
     */
    private fun getSelectNum(ansList: MutableList<PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean>): Int {
        var selectNum = 0
        ansList.forEach { bean -> if (bean.isAnswerChecked) selectNum++ }
        return selectNum
    }

}
