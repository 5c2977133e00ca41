/*
 * Waits the given number of milliseconds, then makes the message detail activity's adapter rebind
 * every row; the per-second ticks do nothing.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.os.CountDownTimer

class MessageDetailMidnightCountDown(
    private val time: Long,
    private val activity: MessageDetailActivity
) : CountDownTimer(time, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.adapter.notifyDataSetChanged()
    }
}
