/*
 * Moves TestActivity on after an answer is picked; the emitted Long is ignored. The picked answer
 * is AnswerList at position. It may jump to a 1-based question number, which then records where it
 * came from, and progress is raised if needed. A skip id of "-1" ends the paper and opens the
 * submit dialog. Otherwise progress rises by at most one and nextTest shows the next question.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.text.TextUtils
import io.reactivex.observers.DisposableObserver

class TestJumpToNextObserver(private val activity: TestActivity, private val position: Int) : DisposableObserver<Long>() {
    override fun onNext(aLong: Long) {
        // skipToQuestionNumber is 1-based. A value of 5 stores the old currentItem as
        // preQuestionNumber of question index 4, then sets currentItem to 4.
        if (activity.AnswerList!![position].getSkipToQuestionNumber() > 0) {
            activity.data.questionList[activity.AnswerList!![position].getSkipToQuestionNumber() - 1].setPreQuestionNumber(
                activity.currentItem
            )
            activity.currentItem = activity.AnswerList!![position].getSkipToQuestionNumber() - 1
            // Progress is raised to at least skip number minus 2. For a jump to question 5,
            // progress reaches 3 here, and the step below then lifts it to 4, shown as 4/total.
            if (activity.progress < activity.AnswerList!![position].getSkipToQuestionNumber() - 2) {
                activity.progress = activity.AnswerList!![position].getSkipToQuestionNumber() - 2
            }
        }
        // On "-1", progress is taken from the line number of the question before currentItem. The
        // counter text and seek bar are then refreshed, and the submit dialog appears instead of
        // the next question.
        if (TextUtils.equals(activity.AnswerList!![position].getSkipToQuestionId(), "-1")) {
            activity.progress = activity.data.questionList[activity.currentItem - 1].getQuestionLineNumber()
            activity.mViewBind.tvProgress.setText(
                java.lang.StringBuilder().append(activity.progress).append('/').append(activity.data.questionList.size)
                    .toString()
            )
            activity.mViewBind.skProgress.setProgress(activity.progress)
            activity.showSubmitDialog()
            // isClick is set to true again and the buttons are re-checked before the early return,
            // so the screen stays usable if the user declines to submit.
            activity.isClick = true
            activity.judgeBtnEnable()
            return
        }
        // Progress grows by only one, and only while it trails currentItem and stays below the
        // question count. Stepping through questions already counted never raises it.
        if (activity.progress < activity.currentItem && activity.progress < activity.data.questionList.size) {
            activity.progress = activity.progress + 1
            activity.mViewBind.tvProgress.setText(
                java.lang.StringBuilder().append(activity.progress).append('/').append(activity.data.questionList.size)
                    .toString()
            )
            activity.mViewBind.skProgress.setProgress(activity.progress)
        }
        // isClick is restored only after nextTest, so answer taps are accepted again once the new
        // question is in place.
        activity.nextTest(true)
        activity.isClick = true
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {}
}
