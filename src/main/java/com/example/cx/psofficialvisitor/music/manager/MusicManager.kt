/*
 * Keeps one process-wide MusicManager that drives a MediaPlayer handed in from outside, and passes
 * its state changes to one optional MusicStateInterface listener. Call initMediaPlayer first:
 * until then the player calls are skipped, isPlaying returns false, and duration and
 * currentPosition throw. firstStart resets the player, loads a URL and prepares it asynchronously,
 * and its prepared listener calls start(), so playback begins on its own. pause, start and stop
 * notify the listener; sekTo and stopWithoutListener do not.
 */
package com.example.cx.psofficialvisitor.music.manager

import android.media.AudioManager
import android.media.MediaPlayer

import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.music.interface_m.MusicStateInterface

/**
 * Desc:音乐管理类，做播放控制，保持单例，便于播放控制
 */
class MusicManager private constructor () {

    /**
     * Set only through initMediaPlayer and null until then; every caller of the singleton shares
     * it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Single slot: setting a listener replaces the previous one, and removeMusicStateInterface
     * clears it.
     */
    private var musicStateInterface: MusicStateInterface? = null


    /**
     * 设置资源
     *
     */
    fun initMediaPlayer(mediaPlayer:MediaPlayer?){
        this.mediaPlayer=mediaPlayer
    }

    /**
     * 播放一首新歌，刚刚进入时直接调用该方法
     *
     * @param url
     */
    fun firstStart(url: String?) {
        // reset() returns the player to its idle state, so setDataSource is accepted even if a
        // track was loaded before.
        mediaPlayer?.reset()
        try {
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // Returns at once: onPreparing fires now, while onPrepared and start() fire later from
            // the prepared listener.
            mediaPlayer?.prepareAsync()
            if (musicStateInterface!=null) {
                musicStateInterface?.onPreparing()
                LogUtil.e("MusicManager_onPreparing")
            }
            mediaPlayer?.setOnPreparedListener { mp ->
                LogUtil.e("MusicManager_onPrepared")
                if (musicStateInterface != null) {
                    musicStateInterface?.onPrepared(mp)
                }
                start()
            }
            mediaPlayer?.setOnCompletionListener { mp ->
                LogUtil.e("MusicManager_onCompletion")
                if (musicStateInterface != null) {
                    musicStateInterface?.onCompletion(mp)
                }
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                LogUtil.e("MusicManager_onError")
                if (musicStateInterface != null) {
                    musicStateInterface?.onError(mp, what, extra)
                }

                // Returning false marks the error as unhandled, so MediaPlayer also calls the
                // completion listener afterwards.
                false
            }


        } catch ( e:Exception) {
           // Failures such as a bad URL or an I/O error are only printed, and no listener is told.
           e.printStackTrace()
        }

    }


    /***
     * 是否正在播放
     *
     * @return
     */
    val isPlaying: Boolean get() {
        var playing = false
        try {
            // With no player set, the !! throw lands in the catch, so the result is false instead
            // of a crash.
            playing = mediaPlayer!!.isPlaying
        }catch ( e:Exception){
            LogUtil.e("mediaPlayer.isPlaying()："+e.message)
        }

        return playing
    }


    /***
     * 获取总长度
     *
     * @return
     */
    val duration: Int get() {

        // In milliseconds; throws if initMediaPlayer was never called.
        return mediaPlayer!!.duration
    }


    /***
     * 当前播放的时间
     *
     * @return
     */
    val currentPosition: Int
        get() = mediaPlayer!!.currentPosition


    /***
     * 暂停播放
     */
    fun pause() {
        mediaPlayer?.pause()
        // The listener is notified even when no player is set.
        if (musicStateInterface != null) {
            musicStateInterface!!.onPause()
            LogUtil.e("MusicManager_onPause")
        }

    }

    /***
     * 开始播放
     */

    fun start(){
        // Unlike pause and stop, onstart reaches the listener only when a player exists.
        if (mediaPlayer!=null){
        mediaPlayer?.start()
            if (musicStateInterface != null) {
                musicStateInterface!!.onstart()
                LogUtil.e("MusicManager_onstart")
            }}

        }

    /**
     * 停止播放
     */
    fun stop() {
        mediaPlayer?.stop()
        if (musicStateInterface != null) {
            musicStateInterface!!.onStop()
            LogUtil.e("MusicManager_onStop")
        }
    }


    /**
     * 调整进度
     *
     * @param progress
     */
    fun sekTo(progress: Int) {
        // Position is in milliseconds, the same unit as duration and currentPosition; no listener
        // callback fires.
        mediaPlayer?.seekTo(progress)
    }

    /***
     * 设置监听器
     *
     * @param musicStateInterface
     */
    fun setMusicStateInterface(musicStateInterface: MusicStateInterface?) {
        this.musicStateInterface = musicStateInterface
    }
    /*
     * 移除监听器
     */

    fun removeMusicStateInterface() {
        this.musicStateInterface = null
    }

    /*
     * 停止播放，不通知监听器
     */

    fun stopWithoutListener(){
        // Same as stop() but skips onStop.
        mediaPlayer?.stop()
    }

    companion object {

        private var instance: MusicManager? = null
        /**
         * Creates the single instance lazily under a class lock and checks twice, so later calls
         * skip the lock.
         */
        fun getInstance(): MusicManager? {
            if (instance == null) {
                synchronized(MusicManager::class.java) {
                    if (instance == null) {
                        instance = MusicManager()
                    }
                }
            }
            return instance
        }
    }


}
