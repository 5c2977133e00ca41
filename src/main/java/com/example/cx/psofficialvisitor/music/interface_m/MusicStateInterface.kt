/*
 * Declares the callbacks that MusicManager fires as its MediaPlayer goes through preparing,
 * starting, pausing, stopping, completing and failing.
 */
package com.example.cx.psofficialvisitor.music.interface_m

import android.media.MediaPlayer

interface MusicStateInterface {

    fun onstart()

    fun onPause()

    fun onPreparing()//准备中

    fun onPrepared(mp: MediaPlayer)

    fun onStop()

    fun onCompletion(mp: MediaPlayer)

    fun onError(mp: MediaPlayer, what: Int, extra: Int)


}
