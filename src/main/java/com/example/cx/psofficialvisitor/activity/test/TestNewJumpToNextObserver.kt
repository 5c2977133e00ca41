/*
 * Moves TestNewActivity on after an emission for the chosen answer showBean. A positive skip
 * number makes that 1-based question record the current one as its previous question. A skip id of
 * "-1" ends the paper. Any other skip id lets nextQuestion move on.
 */
package com.example.cx.psofficialvisitor.activity.test

import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver

class TestNewJumpToNextObserver internal constructor(
    private val showBean: PostPaperInfoForBCResponseBean.DataBean.QuestionListBean.AnswerListBean,
    private val activity: TestNewActivity
) :
    CommonDisposableObserver<Long>() {

    override fun onNext(s: Long) {
        if (showBean.skipToQuestionNumber > 0) {
            // A skipToQuestionNumber of 5 stores currentItem in question index 4's
            // preQuestionNumber. currentItem itself is not changed in this observer.
            activity.data.questionList[showBean.skipToQuestionNumber - 1].preQuestionNumber =
                activity.currentItem
        }
        if (showBean.skipToQuestionId == "-1") {
            // "-1" marks the end of the paper: offer to submit instead of moving on
            activity.mProgress =
                activity.data.questionList[activity.currentItem - 1].questionLineNumber
            activity.refreshSeekBar()
            activity.showSubmitDialog()
            // isClick becomes true on both paths, so answers are accepted again after the step.
            activity.isClick = true
            activity.judgeBtnEnable()
            return
        }
        activity.nextQuestion()
        activity.isClick = true
    }

    override fun onError(throwable: Throwable) {}
}
