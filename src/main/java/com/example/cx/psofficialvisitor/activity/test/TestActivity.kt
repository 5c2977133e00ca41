/*
 * Runs a single-choice questionnaire. The paper arrives as a serialized DataBean extra, and the
 * answers to one question at a time are shown in a RecyclerView. The user's choices, per-question
 * timestamps and skip links are written back into that same DataBean. handleIntent picks the
 * question to resume at from paperTestProgress, and navigation changes currentItem and then calls
 * refreshAnswerList, which also restarts the question timer. Choosing an answer updates the
 * DataBean and then, after a 100 ms main-thread timer, hands the tapped position to
 * TestJumpToNextObserver. Saving and submitting both post a request built from the checked
 * questions; submitting first writes the DataBean as JSON to a local file and deletes it once the
 * server accepts.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean.DataBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean
import com.example.cx.psofficialvisitor.api.bean.test.PostSubmitRequestBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityTestBinding
import com.example.cx.psofficialvisitor.utils.EventBusUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TestActivity : BaseVbActivity<ActivityTestBinding>() {
    /**
     * Shared by the confirm and success dialogs; each of their methods returns early while the
     * dialog held here is still showing, and otherwise replaces it.
     */
    private var dialog: Dialog? = null
    private lateinit var adapter: CommonAdapter<AnswerListBean>
    /**
     * Answer icons indexed in step with optins, so the option letter at index n uses the icon at
     * index n; see the adapter's mConvert.
     */
    private val imgs = intArrayOf(R.mipmap.icon_a, R.mipmap.icon_b, R.mipmap.icon_c, R.mipmap.icon_d, R.mipmap.icon_e, R.mipmap.icon_f, R.mipmap.icon_g, R.mipmap.icon_h, R.mipmap.icon_i)
    private val optins = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I")
    /**
     * Assigned in handleIntent from the intent extra; the other methods read and change this one
     * object, and save, submit and the local JSON file are built from it.
     */
    lateinit var data: DataBean

    /**
     * True while the next button acts as submit; set by judgeBtnEnable and cleared only by the
     * answer click handler.
     */
    private var isSubmit = false
    /**
     * Time the current question was displayed, set in refreshAnswerList and copied onto the
     * question together with EndTime when an answer is chosen.
     */
    private var StartTime: String? = null
    private var EndTime: String? = null
    private var formatter: SimpleDateFormat? = null
    /**
     * Number of questions counted as reached; drives the progress text and bar, the save minimum
     * of 3 and how many checked questions a save sends.
     */
    internal var progress = 0
    var AnswerList = mutableListOf<AnswerListBean>()
    /**
     * One-based index of the displayed question; questionList[currentItem - 1] is the current
     * question throughout.
     */
    var currentItem = 1
    /**
     * Cleared by the answer click handler so a second tap is ignored; while it is false the
     * previous button does nothing, and the next button does nothing unless questions may be
     * skipped.
     */
    var isClick = true
    /**
     * Selects the submit layout in showSuccessDialog; CODE_SAVE selects the save layout.
     */
    private val CODE_SUBMIT = 0x120;
    private val CODE_SAVE = 0x121;
    override fun getLayoutId() = R.layout.activity_test
    // 界面初始化
    override fun afterCreate(savedInstanceState: Bundle?) {
        // Created first because initView, reached from handleIntent, stamps times with it.
        formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Must run before handleIntent, whose refreshAnswerList notifies this adapter, and before
        // setListener, which registers on it.
        setAdapter()
        handleIntent()
        setListener()
    }

    /**
     * Loads the paper and chooses the resume question from paperTestProgress. With progress 5 of
     * 10: if question 5 is checked and its chosen answer has skipToQuestionId "-1", resume at 5.
     * If that answer skips to question 8, resume at 8 and record 5 as question 8's
     * preQuestionNumber so prewTest can return. Otherwise resume at 6. The search walks down from
     * progress and stops at the first checked question; if that question has no checked answer,
     * currentItem keeps 1.
     */
    private fun handleIntent() {
        data = APIs.getData(intent)
        // 如果进度==0
        if (data!!.paperTestProgress == 0) {
            currentItem = 1
            // 如果进度 == 总题目数 显示最后一题
        } else if (data!!.paperTestProgress == data!!.questionList.size) {
            currentItem = data!!.questionList.size
        } else {
            // 找到最后一个回答的  最后一个被选中题目
            label@ for (i in data!!.paperTestProgress downTo 1) {
                if (data!!.questionList[i - 1].isChecked) {
                    for (answerListBean in data!!.questionList[i - 1].answerList) {
                        if (answerListBean.isAnswerChecked) {
                            if (TextUtils.equals(answerListBean.skipToQuestionId, "-1")) {
                                currentItem = i
                                break@label
                            } else {
                                if (answerListBean.skipToQuestionNumber > 0) {
                                    currentItem = answerListBean.skipToQuestionNumber
                                    data!!.questionList[currentItem - 1].preQuestionNumber = i
                                } else {
                                    currentItem = i + 1
                                }
                                break@label
                            }
                        }
                    }
                    break@label
                }
            }
        }
        // Copied after currentItem is chosen; initView then shows it and renders the chosen
        // question.
        progress = data!!.paperTestProgress
        initView()
    }


    /**
     * 点击监听、导航回退监听
     */
    private fun setListener() {
        onViewClicked()
        mViewBind.toolbar.setNavigationOnClickListener {
            // Same rule as onBackPressed: after more than two questions, leaving asks whether to
            // save; otherwise the screen closes without a result.
            if (progress > 2) {
                showExitDialog()
            } else {
                finish()
            }
        }
        // 答案的点击监听
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            // Records the choice for the current question. Each answer that skips
            // (skipToQuestionNumber > 0) or ends the test (skipToQuestionId "-1") is handled in
            // turn. A skip answer that was not chosen clears its target's preQuestionNumber and
            // turns a submit button back to next. When re-answering an earlier question
            // (currentItem < progress), the chosen answer or any end answer clears the questions
            // between here and its target. Otherwise an unchosen end answer also restores the next
            // label.
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (!isClick) {
                    return
                }
                // Closed before any state change so a fast second tap on another answer is
                // dropped.
                isClick = false
                EndTime = formatter!!.format(Date(System.currentTimeMillis()))
                // Stamps the display time from refreshAnswerList and the current time as the
                // question's answer window, which tmpResult later sends.
                data!!.questionList[currentItem - 1].startDateTime = StartTime
                data!!.questionList[currentItem - 1].endDateTime = EndTime
                // 改变当前题目选中状态
                data!!.questionList[currentItem - 1].isChecked = true
                for (i in AnswerList.indices) {
                    if (AnswerList[i].skipToQuestionNumber > 0 || TextUtils.equals(AnswerList[i].skipToQuestionId, "-1")) { //跳题
                        if (i != position && !TextUtils.equals(AnswerList[i].skipToQuestionId, "-1")) { //未选中
                            data!!.questionList[AnswerList[i].skipToQuestionNumber - 1].preQuestionNumber = 0
                            if (isSubmit) {
                                isSubmit = false
                                mViewBind.btnNext.setText(R.string.xiayiti)
                            }
                        } else if (currentItem < progress) {
                            // Example: on question 3 with progress 10, an answer skipping to 6
                            // gives j = 5, so indices 3 and 4 (questions 4 and 5, the ones jumped
                            // over) are unchecked. A target past progress, or an end answer, gives
                            // j = 10 and unchecks questions 4 to 10.
                            val j = if (AnswerList[i].skipToQuestionNumber <= progress && !TextUtils.equals(AnswerList[i].skipToQuestionId, "-1")) AnswerList[i].skipToQuestionNumber - 1 else progress
                            var k = currentItem
                            while (k < j) {
                                Log.e("更改状态", k.toString() + "")
                                data!!.questionList[k].isChecked = false
                                for (answerListBean in data!!.questionList[k].answerList) {
                                    if (answerListBean.isAnswerChecked) {
                                        answerListBean.isAnswerChecked = false
                                    }
                                }
                                k++
                            }
                        } else if (position != i) {
                            isSubmit = false
                            mViewBind.btnNext.setText(R.string.xiayiti)
                        }
                    }
                    // Leaves exactly the tapped answer checked, which is what getSubmitRequestData
                    // and nextTest look for.
                    AnswerList[i].isAnswerChecked = i == position
                }
                // 刷新
                adapter.notifyDataSetChanged()
                // Waits 100 ms, then passes the tapped position to TestJumpToNextObserver on the
                // main thread; the subscription is kept in disposables.
                disposables.add(
                        Observable
                                .timer(100, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(TestJumpToNextObserver(this@TestActivity, position))
                )
            }
        })
    }

    /**
     * Asks for confirmation and then calls saveTest; the cancel button is handled by
     * TestSaveCancelListener.
     */
    private fun showSaveDialog() {
        if (dialog != null && dialog!!.isShowing) return
        dialog = showDialog(
                "保存",
                "是否保存当前进度?",
                "保存",
                "取消",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    saveTest()
                },
                TestSaveCancelListener())
        dialog!!.show()
    }

    // 提交处理
    fun showSubmitDialog() {
        // Returns while another dialog is showing, so repeated taps on submit open one
        // confirmation; confirming dismisses it before submitTest shows the loading dialog.
        if (dialog != null && dialog!!.isShowing) return
        dialog = showDialog(
                "提交",
                "是否立即提交?",
                "提交",
                "取消",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    submitTest()
                },
                TestSubmitCancelListener())
        dialog!!.show()
    }

    /**
     * Offered when leaving after more than two questions. Save runs saveTest, whose success dialog
     * decides whether to finish; the other button finishes without setting a result.
     */
    private fun showExitDialog() {
        if (dialog != null && dialog!!.isShowing) return
        dialog = showDialog(
                "退出",
                "当前测试未完成，您是否要进行保存?",
                "保存",
                "不保存",
                DialogInterface.OnClickListener { dialog, which ->
                    saveTest()
                    dialog.dismiss()
                },
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
        )
        dialog!!.show()
    }

    /**
     * Mirrors the toolbar navigation, so both exits follow the same progress rule.
     */
    override fun onBackPressed() {
        if (progress > 2) {
            showExitDialog()
        } else {
            finish()
        }
    }

    // 保存处理
    private fun saveTest() {
        // Sends the partial answers with getSubmitRequestData(false), which reports progress and
        // includes at most progress checked questions. Code 0 opens the save success dialog; any
        // other code shows the server message.
        showLoadingDialog()
        TestApiManager.builder()
                .postSaveForBC(object : DisposableObserver<BaseBean>() {
                    override fun onNext(baseBean: BaseBean) {
                        dismissLoadingDialog()
                        if (baseBean.Code == 0) {  //提示对话框
                            showSuccessDialog(CODE_SAVE)
                        } else {
                            showToast(baseBean.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("保存失败")
                    }

                    override fun onComplete() {}
                }, this, getSubmitRequestData(false))
    }

    /**
     * Exit sets RESULT_OK and finishes; continuing is handled by TestSaveSuccessContinueListener.
     */
    private fun showSaveSuccessDialog() {
        if (dialog != null && dialog!!.isShowing) return
        dialog = showDialog(
                "",
                "保存成功",
                "退出",
                "继续做题",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                TestSaveSuccessContinueListener())
        dialog!!.show()
    }

    /**
     * Builds a dialog from the layout for the given code. The submit layout offers only a button
     * that sets RESULT_OK and finishes; the save layout also offers a continue button that just
     * dismisses. The new dialog replaces the shared field, so the click lambdas dismiss this one.
     */
    private fun showSuccessDialog(code: Int) {
        if (dialog != null && dialog!!.isShowing) return
        var view: View? = null
        val builder = AlertDialog.Builder(this@TestActivity, R.style.Dialog_FS)
        when (code) {
            CODE_SUBMIT -> {
                view = LayoutInflater.from(this@TestActivity).inflate(R.layout.dialog_success, null)
                view.findViewById<View>(R.id.tv_sure).setOnClickListener { v: View? ->
                    dialog!!.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            CODE_SAVE -> {
                view = LayoutInflater.from(this@TestActivity).inflate(R.layout.dialog_save_success, null)
                view.findViewById<View>(R.id.tv_continue).setOnClickListener { v: View? -> dialog!!.dismiss() }
                view.findViewById<View>(R.id.tv_sure).setOnClickListener { v: View? ->
                    dialog!!.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        builder.setView(view)
        dialog = builder.create()
        // Back and outside taps do not close it; only the layout's buttons do.
        dialog?.setCancelable(false)
        dialog?.show()
        val window = dialog?.window
        val lp = window!!.attributes
        val displayMetrics = windowManager.defaultDisplay
        // Integer math: on a 1080-pixel-wide display, 1080 / 20 * 17 = 918 pixels, about 85% of
        // the width.
        lp.width = displayMetrics.width / 20 * 17
        lp.gravity = Gravity.CENTER
        dialog?.window!!.attributes = lp
    }

    // 提交处理
    private fun submitTest() {
        showLoadingDialog()
        // Stored before writing the file so the saved JSON records how far the test got.
        data!!.paperTestProgress = progress
        // 创建文件对象和文件名
        val file = File(filesDir, SharedPreferUtil.getSharedValue("UserID", "1") + data!!.paperId + ".txt")
        // Overwrites any earlier file; an IOException is only printed, so the submit request still
        // goes out.
        saveDataInFile(file)
        TestApiManager.builder()
                .postSubmitForBC(object : DisposableObserver<BaseBean>() {
                    override fun onNext(baseBean: BaseBean) {
                        dismissLoadingDialog()
                        // On acceptance the local copy is deleted and action event 10002 is
                        // posted; on rejection or error the file stays and a message is shown.
                        if (baseBean.Code == 0) {
                            showSuccessDialog(CODE_SUBMIT)
                            if (file.exists() && file.isFile) {
                                if (file.delete()) Log.e("删除量表提交数据保存文件成功:", file.name) else Log.e("删除量表提交数据保存文件失败:", file.name)
                            }
                            EventBusUtils.postActionEvent(10002)
                        } else {
                            showToast(baseBean.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("提交失败")
                    }

                    override fun onComplete() {}
                }, this, getSubmitRequestData(true))
    }

    /**
     * Writes the whole DataBean as one line of Gson JSON followed by a newline, replacing the
     * file's contents because append is false.
     */
    private fun saveDataInFile(file: File) {
        try {
            val writer = BufferedWriter(FileWriter(file, false))
            val gson = Gson()
            val json = gson.toJson(data)
            writer.write(json)
            writer.newLine()
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the save or submit request. The progress field is 0 on submit and progress on save,
     * an empty publishId is sent as "0", and the outTradeNo extra must be present. tmpResult holds
     * one segment per checked question, in list order. For question q1 answered a2, with times S
     * and E and preQuestionNumber 0, the segment is ";q1|a2|S|E||0|0"; a question with no checked
     * answer omits the "|a2" part.
     */
    private fun getSubmitRequestData(isSubmit: Boolean): PostSubmitRequestBean {
        val publishId = if (TextUtils.equals(data!!.publishId, "")) "0" else data!!.publishId
        val requestBean = PostSubmitRequestBean(
                data!!.paperId,
                data!!.paperResultId,
                publishId,
                if (isSubmit) 0 else progress,
                data!!.treatmentId,
                SharedPreferUtil.getSharedValue("UserID", "-1"),
                data!!.startDateTime,
                formatter!!.format(Date(System.currentTimeMillis())),
                data!!.moduleId,
                data!!.comTypCode,
                "1",
                "0",
                APIs.getOutTradeNo(intent))
        val sb = StringBuilder()
        var count = 0
        for (questionListBean in data!!.questionList) {
            if (!questionListBean.isChecked) continue
            sb.append(";")
            sb.append(questionListBean.questionId)
            for (answerListBean in questionListBean.answerList) {
                if (answerListBean.isAnswerChecked) {
                    sb.append("|")
                    sb.append(answerListBean.answerId)
                    break
                }
            }
            sb.append("|")
            sb.append(questionListBean.startDateTime)
            sb.append("|")
            sb.append(questionListBean.endDateTime)
            sb.append("|")
            sb.append("|")
            sb.append(0)
            sb.append("|")
            sb.append(questionListBean.preQuestionNumber)
            // On save only, stops after progress checked questions, so with progress 4 at most
            // four segments are sent.
            if (!isSubmit) {
                count++
                if (count == progress) break
            }
        }
        requestBean.tmpResult = sb.toString()
        return requestBean
    }

    /**
     * Prepares the DataBean itself for sending: progress becomes 0 on submit, the tester is the
     * stored UserID (default "1"), the end time is now, and an empty publishId becomes "0". It
     * changes data in place and returns the same object.
     */
    private fun getSubmitData(isSubmit: Boolean): DataBean {
        data!!.paperTestProgress = if (isSubmit) 0 else progress
        data!!.testerId = SharedPreferUtil.getSharedValue("UserID", "1")
        data!!.endDateTime = formatter!!.format(Date(System.currentTimeMillis()))
        if (TextUtils.equals(data!!.publishId, "")) {
            data!!.publishId = "0"
        }
        return data!!
    }

    /**
     * Moves forward one step. On the last question it only refreshes the buttons and, once
     * progress equals the question count, opens the submit dialog. Otherwise, isClick true steps
     * to the next question and, when questions may be skipped, raises progress to it. isClick
     * false follows the checked answer instead. The parameter shadows the isClick field.
     */
    fun nextTest(isClick: Boolean) {
        if (currentItem == data!!.questionList.size) {
            judgeBtnEnable()
            if (progress == currentItem) {
                if (progress == data!!.questionList.size) showSubmitDialog()
            }
        } else {
            if (isClick) {
                currentItem++
                if (data!!.isMissQuestion) {
                    if (currentItem > progress) {
                        progress = currentItem
                        mViewBind.tvProgress.text = "$progress/" + data!!.questionList.size
                        mViewBind.skProgress.progress = progress
                    }
                }
            } else {
                // The loop iterates the answers of the question shown on entry, even after
                // currentItem changes. With one checked answer it moves once: from 4 to 7 for an
                // answer skipping to 7, or from 4 to 5 otherwise.
                for (answerListBean in data!!.questionList[currentItem - 1].answerList) {
                    if (!answerListBean.isAnswerChecked) continue
                    if (answerListBean.skipToQuestionNumber > 0) {
                        currentItem = answerListBean.skipToQuestionNumber
                        continue
                    }
                    currentItem++
                    continue
                }
            }
            refreshAnswerList()
        }
    }

    /**
     * Goes back along the path taken. A question reached by a skip returns to the question in its
     * preQuestionNumber, for example from 8 back to 5; any other question steps back by one.
     */
    private fun prewTest() {
        if (currentItem == 1) {
            showToast("已经是第一题了")
        } else {
            if (data!!.questionList[currentItem - 1].preQuestionNumber > 0) {
                currentItem = data!!.questionList[currentItem - 1].preQuestionNumber
            } else {
                currentItem--
            }
            refreshAnswerList()
        }
    }

    /**
     * The adapter keeps this AnswerList instance, so refreshAnswerList must refill it in place
     * instead of assigning a new list.
     */
    private fun setAdapter() {
        AnswerList = ArrayList()
        adapter = object : CommonAdapter<AnswerListBean>(R.layout.item_test_answer, AnswerList) {
            override fun mConvert(holder: BaseViewHolder, item: AnswerListBean, position: Int) {
                holder.setText(R.id.tvAnswer, item.answerName)
                val index = listOf(*optins).indexOf(item.answerOptions)
                if (index in optins.indices) holder.setBackgroundRes(R.id.ivAnswer, if (item.isAnswerChecked) R.mipmap.icon_select else imgs[index])
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.itemAnimator = DefaultItemAnimator()
        mViewBind.recyclerView.adapter = adapter
    }

    // 初始化界面
    private fun initView() {
        mViewBind.tvToolTitle.text = data!!.paperName
        mViewBind.tvType.text = data!!.paperName + "(单选题)"
        // Each opening restamps the paper's start time, which both the save and submit requests
        // send.
        data!!.startDateTime = formatter!!.format(Date(System.currentTimeMillis()))
        mViewBind.tvProgress.text = "$progress/" + data!!.questionList.size
        mViewBind.skProgress.max = data!!.questionList.size
        mViewBind.skProgress.progress = progress
        refreshAnswerList()
    }

    /**
     * Shows questionList[currentItem - 1]. It refills the adapter's list, shows the parent
     * question text only when pQuestionName is non-empty, and shows the image only when a path is
     * set. It then restarts StartTime and recomputes the buttons.
     */
    private fun refreshAnswerList() {
        AnswerList!!.clear()
        AnswerList!!.addAll(data!!.questionList[currentItem - 1].answerList)
        adapter!!.notifyDataSetChanged()
        // pQuestionName must not be null; the !! throws otherwise.
        if (data!!.questionList[currentItem - 1].pQuestionName!!.isEmpty()) {
            mViewBind.tvFatherQuestion.visibility = View.GONE
        } else {
            mViewBind.tvFatherQuestion.visibility = View.VISIBLE
            mViewBind.tvFatherQuestion.text = data!!.questionList[currentItem - 1].pQuestionName
        }
        mViewBind.tvQuestion.text = data!!.questionList[currentItem - 1].questionNumber.toString() + ". " + data!!.questionList[currentItem - 1].questionName
        if (!TextUtils.isEmpty(data!!.questionList[currentItem - 1].questionImgPath)) {
            mViewBind.ivQuestionImg.visibility = View.VISIBLE
            GlideUtils.normal(this, data!!.questionList[currentItem - 1].questionImgPath, mViewBind.ivQuestionImg)
        } else {
            mViewBind.ivQuestionImg.visibility = View.GONE
        }
        StartTime = formatter!!.format(Date(System.currentTimeMillis()))
        judgeBtnEnable()
    }

    /**
     * Previous is enabled past question 1; next is enabled when the current question is answered
     * or skipping is allowed. Next becomes submit when every question is reached, or when a
     * checked answer here ends the test with skipToQuestionId "-1". This method only sets
     * isSubmit, never clears it.
     */
    fun judgeBtnEnable() {
        mViewBind.btnPrew.isEnabled = currentItem > 1
        mViewBind.btnNext.isEnabled = if (!data!!.questionList[currentItem - 1].isChecked) data!!.isMissQuestion else true
        if (progress == data!!.questionList.size) {
            mViewBind.btnNext.setText(R.string.tijiao)
            isSubmit = true
            return
        }
        for (answerListBean in AnswerList!!) {
            if (answerListBean.isAnswerChecked && TextUtils.equals(answerListBean.skipToQuestionId, "-1")) {
                mViewBind.btnNext.setText(R.string.tijiao)
                isSubmit = true
                break
            }
        }
    }

    /**
     * Each button first drops taps that FastDoubleClickUtil reports as too fast.
     */
    fun onViewClicked() {
        mViewBind.btnPrew.setOnClickListener { v: View? ->
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (isClick) {
                prewTest()
            }
        }
        mViewBind.btnNext.setOnClickListener { v: View? ->
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!isClick) {
                // While isClick is false, next still works when questions may be skipped and is
                // ignored otherwise.
                if (!data!!.isMissQuestion) return@setOnClickListener
            }
            if (isSubmit) {
                showSubmitDialog()
            } else {
                // Passing isMissQuestion makes next step linearly when skipping is allowed, and
                // follow the chosen answer's skip otherwise.
                nextTest(data!!.isMissQuestion)
            }
        }
        mViewBind.tvToolRight.setOnClickListener { v: View? ->
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Saving needs a progress of at least 3, the same threshold that makes leaving offer
            // to save.
            if (progress < 3) {
                showToast("保存的题目不得少于三道")
                return@setOnClickListener
            }
            saveTest()
        }
    }

    /**
     * Starts the activity with the paper and the trade number as extras, and reads them back under
     * the same keys.
     */
    object APIs {
        private const val DATA = "Data"
        private const val OUT_TRADE_NO = "Out_trade_no"
        /**
         * resultCode is passed as the request code of startActivityForResult.
         */
        fun actionStartForResult(activity: Activity, resultCode: Int, dataBean: DataBean?, outTradeNo: String?) {
            val intent = Intent(activity, TestActivity::class.java)
            intent.putExtra(DATA, dataBean as Serializable?)
            intent.putExtra(OUT_TRADE_NO, outTradeNo)
            activity.startActivityForResult(intent, resultCode)
        }

        fun getData(intent: Intent): DataBean {
            // Throws when the extra is absent or is not a DataBean, since the cast is to a
            // non-null type.
            return intent.getSerializableExtra(DATA) as DataBean
        }

        fun getOutTradeNo(intent: Intent): String {
            // The !! makes a missing trade number throw when a request is built.
            return intent.getStringExtra(OUT_TRADE_NO)!!
        }
    }
}
