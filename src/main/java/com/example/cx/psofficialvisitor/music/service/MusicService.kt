/*
 * Android service that owns one MediaPlayer, created in onCreate and released in onDestroy, and
 * logs each lifecycle callback. Bound clients receive a MyBinder whose property hands out that
 * same player, building a new one when the shared field is null.
 */
package com.example.cx.psofficialvisitor.music.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder

import com.example.cx.psofficialvisitor.core.LogUtil

class MusicService : Service() {
    /**
     * Shared by the service and every MyBinder; it is null before onCreate and after onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    init {
        LogUtil.e("MusicService_构造器")
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.e("MusicService_onCreate")
        mediaPlayer = MediaPlayer()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        LogUtil.e("MusicService_onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onBind(intent: Intent): IBinder? {
        LogUtil.e("MusicService_onBind")
        // Each bind creates a new MyBinder, but all of them read and write the one outer
        // mediaPlayer field.
        return MyBinder()
    }

    override fun onUnbind(intent: Intent): Boolean {
        LogUtil.e("MusicService_onUnbind")
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        LogUtil.e("MusicService_onDestroy")
        if (mediaPlayer != null) mediaPlayer!!.release()
        // Clearing the field after release means a later binder read builds a fresh player instead
        // of returning the released one.
        mediaPlayer = null
        super.onDestroy()
    }

    inner class MyBinder : Binder() {
        // Lazily recreates the player if it was released
        val mediaPlayer: MediaPlayer?
            get() {
                if (this@MusicService.mediaPlayer == null) {
                    this@MusicService.mediaPlayer = MediaPlayer()
                }
                return this@MusicService.mediaPlayer
            }
    }
}
