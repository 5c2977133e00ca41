/*
 * Counts down the test time in TestNewActivity once per second. On each tick it writes the
 * remaining time as two-digit hours, minutes and seconds into the shared AtomicReferences and into
 * the toolbar title. When time runs out it shows an end title, stops itself and submits the test.
 */
package com.example.cx.psofficialvisitor.activity.test

import android.os.CountDownTimer

import java.util.concurrent.atomic.AtomicReference

// 倒计时
class TestNewCountDownTimer internal constructor(
    private val totalTime: Long,
    private val activity: TestNewActivity,
    private val seconds: AtomicReference<String?>,
    private val minutes: AtomicReference<String?>,
    private val hours: AtomicReference<String?>
) : CountDownTimer(totalTime, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        // The remaining whole seconds are split by repeated division. 3725 gives seconds 05, then
        // 62 minutes gives minutes 02, then hours 01, shown as 01:02:05.
        var temp: Int = (millisUntilFinished / 1000).toInt()
        seconds.set((temp % 60).toString())
        if (temp % 60 < 10) {
            seconds.set("0" + seconds.get())
        }
        temp /= 60
        minutes.set((temp % 60).toString())
        if (temp % 60 < 10) {
            minutes.set("0" + minutes.get())
        }
        temp /= 60
        hours.set(temp.toString())
        // Hours are not wrapped, so 100 hours or more shows three digits.
        if (temp < 10) {
            hours.set("0" + hours.get())
        }

        activity.mViewBind.tvToolTitle.text = "剩余时间：  " + hours.get() + ":" + minutes.get() + ":" + seconds.get()
    }

    override fun onFinish() {
        activity.mViewBind.tvToolTitle.text = "测试结束"
        // The timer is cancelled before submitTest runs.
        cancel()
        activity.submitTest()
    }
}
