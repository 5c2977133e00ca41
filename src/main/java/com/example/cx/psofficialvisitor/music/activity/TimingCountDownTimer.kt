/*
 * Counts down the given number of milliseconds in one-second ticks. At the end it calls the
 * activity's play() only if its music manager reports playback in progress.
 */
package com.example.cx.psofficialvisitor.music.activity

import android.os.CountDownTimer

/**
 * Desc:倒计时
 */
class TimingCountDownTimer(private val time: Long,private val activity: MusicActivity) : CountDownTimer(time, 1000) {

    override fun onFinish() {
        val musicManager = activity.musicManager
        val playing = musicManager.isPlaying
        if (playing) {
            activity.play()
        }
    }

    override fun onTick(millisUntilFinished: Long) {


    }



}
