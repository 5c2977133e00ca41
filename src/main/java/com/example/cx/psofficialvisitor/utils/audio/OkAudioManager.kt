/*
 * Records microphone audio to a timestamped AAC .m4a file, converts it to MP3, and plays an audio
 * file while switching its output between loudspeaker, earpiece and wired headset. Recording start
 * and stop, playback start and stop, and release are all submitted to the shared executor from App
 * rather than run on the caller's thread. Progress, sound levels, failures and the finished file
 * are reported as MessageEventBus posts on the default EventBus. During playback, proximity sensor
 * events drive the output route, and routing changes also take or drop a proximity wake lock that
 * turns the screen off.
 */
package com.example.cx.psofficialvisitor.utils.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import com.example.cx.psofficialvisitor.App
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.utils.audio.callback.IConvertCallback
import com.example.cx.psofficialvisitor.utils.audio.model.AudioFormat
import java.io.File
import org.greenrobot.eventbus.EventBus
import pl.droidsonroids.gif.GifDrawable

/**
 * Declared open so subclasses can override updateCountDownTime and receive the remaining-seconds
 * countdown.
 */
open class OkAudioManager(private val mContext: Context) {
    private val mExecutorService = App.executorService
    private var mGifDrawable: GifDrawable? = null

    /**
     * Holds the path last passed to startMediaPlayer, not the recording; it stays empty until the
     * first play and is compared to detect a switch to a different file.
     */
    private var mRecordFilePath: String = ""
    private var mRecordFile: File? = null
    /**
     * Whole seconds of the last recording, truncated: 1999 ms gives 1, 999 ms gives 0.
     */
    private var mDuration = 0
    private var mRecordPlayer: MediaRecorder? = null
    /**
     * Becomes true only after the recorder has started; the level thread and the countdown timer
     * both poll it to end themselves.
     */
    private var mIsRecording = false

    private var mMediaPlayer: MediaPlayer? = null
    private var mIsPlaying = false

    private var mWakeLock: PowerManager.WakeLock? = null

    //录音开始结束时间
    private var mStartTime = 0L
    private var mEndTime = 0L

    //传感器
    private var mSensor: Sensor
    //=========================================
    private val mVibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val mPowerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val mSensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    //默认外放
    private var mPlayStyle = TYPE_SPEAKER

    companion object {
        //外放
        const val TYPE_SPEAKER = 1
        //听筒
        const val TYPE_EARPHONE = 2
        //有线耳机
        const val TYPE_LINE_PLUGGED = 3
    }
    init {
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    }
    /**
     * Rewinds playback to the start after a route switch, on the executor; with isWait it sleeps
     * 1200 ms before seeking.
     */
    private fun doPlayRestart(isWait:Boolean=false){
        if (mIsPlaying){
            mExecutorService.submit {
                if (isWait){
                    Thread.sleep(1200)
                }
                mMediaPlayer!!.seekTo(0)
            }
        }
    }
    private val mSensorEventListener = object :SensorEventListener{
        override fun onSensorChanged(event: SensorEvent?) {
            // Sensor events are ignored when no player exists.
            if (mMediaPlayer==null)return
            if (isHeadphonesPlugged()){
                //有线耳机插入
               if (mPlayStyle != TYPE_LINE_PLUGGED) changeToHeadset()
            }else{
                // A reading at the sensor's maximum range selects the loudspeaker, and any lower
                // reading selects the earpiece with a delayed restart; for example, with a range
                // of 5, a value of 5 gives speaker and 0 gives earpiece.
                if (event!!.values[0]>=mSensor.maximumRange){
                    if (mPlayStyle!= TYPE_SPEAKER){
                        changeToSpeaker()
                        doPlayRestart()
                    }

                }else if(event.values[0]<mSensor.maximumRange ){
                    if(mPlayStyle != TYPE_EARPHONE){
                        changeToEarPhone()
                        doPlayRestart(true)
                    }
                }
            }
        }
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }
    private fun isHeadphonesPlugged(): Boolean {
        // On API 23 and later, output devices are scanned for wired headphone or headset types;
        // older versions fall back to isWiredHeadsetOn.
        if (Build.VERSION.SDK_INT>=23) {
            val audioDevices = mAudioManager.getDevices(AudioManager.GET_DEVICES_ALL)
                for (deviceInfo in audioDevices){
                    if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET){
                        return true
                    }
                }
            return false
        }else {
            return mAudioManager.isWiredHeadsetOn
        }
    }
    private fun changeToSpeaker() {
        mAudioManager.mode = AudioManager.MODE_NORMAL
        setScreenOn()
        val currentStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Reapplies the current music-stream volume with no flags, so no volume UI is shown.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentStreamVolume,0)
        mAudioManager.isSpeakerphoneOn = true
        mPlayStyle = TYPE_SPEAKER
    }
    private fun changeToHeadset() {
        mAudioManager.mode = AudioManager.MODE_NORMAL
        mAudioManager.isSpeakerphoneOn = false
        setScreenOn()
        mPlayStyle =TYPE_LINE_PLUGGED
    }
    private fun changeToEarPhone() {
        // Communication mode with speakerphone off routes sound to the earpiece; the voice-call
        // stream volume is then reapplied as it stands.
        mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        mAudioManager.isSpeakerphoneOn = false
        setScreenOff()
        val currentStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,currentStreamVolume,0)
        mPlayStyle = TYPE_EARPHONE
    }
    private fun setScreenOff(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // The proximity wake lock is created once and reused until setScreenOn releases it and
            // clears the field.
            if (mWakeLock==null) mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,"okaudiomanager:wakelock")
            mWakeLock?.acquire()
        }
    }
    private fun setScreenOn(){
        // After release the field is nulled, so the next setScreenOff builds a fresh lock.
        mWakeLock?.release()
        mWakeLock = null
    }
    //======录音===============================================================================
    /**
     * 获取音量大小
     */
    private val mVoiceLevelRunnable = Runnable {
        // Polls every 80 ms and maps maxAmplitude (0..32767) to a level from 1 to 7 with integer
        // math; for example, 16384 gives 1+114688/32768 = 4, and 32767 gives 7. Any exception,
        // such as one from a released recorder, is swallowed.
        while (mIsRecording) {
            Thread.sleep(80)
            try {
                if (mIsRecording) {
                    EventBus.getDefault().post(
                        MessageEventBus(
                            7,
                            1 + 7 * mRecordPlayer?.maxAmplitude!! / 32768
                        )
                    )
                }
            } catch (e: Exception) {
            }

        }
    }
    fun startRecorder() {
        // The flag is checked on the caller's thread; any leftover recorder is released before a
        // new one is built.
        if (!mIsRecording) {
            mExecutorService.submit {
                releaseRecordPlayer()
                doRecordStart()
            }
        }
    }

    fun stopRecorder(stopType: Int) {
        if (mIsRecording) {
            mExecutorService.submit {
                doRecordStop(stopType)
                releaseRecordPlayer()
            }
        }
    }

    private fun doRecordStart(): Boolean {
        try {
            LogUtil.d("kunggka", "启动录音")
            mRecordPlayer = MediaRecorder()
            //创建临时文件
            mRecordFile = File("${Environment.getExternalStorageDirectory().absolutePath}/pspsyrecord/${System.currentTimeMillis()}.m4a")
            //创建文件夹
            val filePath = mRecordFile!!.parentFile
            if (!filePath.exists()) filePath.mkdir()
            //创建临时文件
            mRecordFile!!.createNewFile()
            mRecordPlayer?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioSamplingRate(44100)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(96000)
                setOutputFile(mRecordFile!!.absolutePath)
                prepare()
                start()
            }

            // These steps run only after start() succeeds, so a failure leaves mIsRecording false
            // and posts message 4 instead.
            mIsRecording = true
            mStartTime = System.currentTimeMillis()
            // The 60 s timer must start after mIsRecording is set, because onTick cancels itself
            // whenever recording is off.
            mCountDownTimer.start()
            EventBus.getDefault().post(MessageEventBus(5))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                mVibrator.vibrate(60)
            }

            // The level thread runs until releaseRecordPlayer or doRecordStop clears mIsRecording.
            Thread(mVoiceLevelRunnable).start()
            LogUtil.d("kunggka", "启动录音 结束")
        } catch (e: Exception) {
            LogUtil.d("kunggka", "启动录音 Exception e= $e")
            EventBus.getDefault().post(MessageEventBus(4, e.toString(), "录音失败:"))
            return false
        }
        return true
    }

    private fun doRecordStop(stopType: Int): Boolean {
        try {
            mCountDownTimer.cancel()
            mEndTime = System.currentTimeMillis()
            mDuration = (mEndTime - mStartTime).toInt() / 1000
            LogUtil.d("kunggka", "关闭录音 mDuration= ${(mEndTime - mStartTime)}")
            //录音时间过短时，先等待再调用stop()
            if (mEndTime - mStartTime < 180) {
                Thread.sleep(150)
            }
            mRecordPlayer?.stop()
            mIsRecording = false
            // With stopType 1, a recording under one second posts message 3 and is not converted;
            // any other stopType converts even very short recordings.
            if (mDuration < 1 && stopType == 1) {
                EventBus.getDefault().post(MessageEventBus(3))
                return false
            } else {
                convertAndSend(stopType)
            }
        } catch (e: Exception) {
            LogUtil.d("kunggka", "关闭录音 Exception e= $e")
            EventBus.getDefault().post(MessageEventBus(4, e.toString(), "录音失败:"))
            return false
        }
        return true
    }

    private fun convertAndSend(stopType: Int) {
        val callback = object : IConvertCallback {
            // On success the .m4a is deleted and mRecordFile now points at the converted file; the
            // file and duration are posted only for stopType 1.
            override fun onSuccess(convertedFile: File?) {
                EventBus.getDefault().post(MessageEventBus(6))
                LogUtil.d("kunggka", "录音成功")
                if (stopType == 1) {
                    EventBus.getDefault().post(MessageEventBus(2, convertedFile, mDuration))
                }
                mRecordFile?.delete()
                mRecordFile = convertedFile
            }

            override fun onFailure(error: Exception?) {
                LogUtil.d("kunggka", "转换失败")
                EventBus.getDefault().post(MessageEventBus(6))
            }
        }
        AndroidAudioConverter.with(mContext).setFile(mRecordFile).setFormat(AudioFormat.MP3).setCallback(callback).convert()
    }

    private fun releaseRecordPlayer() {
        // The flag is cleared first so the level thread stops before the recorder is released.
        mIsRecording = false
        mRecordPlayer?.release()
        mRecordPlayer = null
    }
    /**
     * Picks only headset or speaker at play start; the earpiece is chosen later, by sensor events.
     */
    private fun setAudioMode(){
        val headphonesPlugged = isHeadphonesPlugged()
        if (headphonesPlugged){
            if (mPlayStyle!= TYPE_LINE_PLUGGED){
                changeToHeadset()
            }
        }else {
            if (mPlayStyle != TYPE_SPEAKER){
                changeToSpeaker()
            }
        }
    }
    fun startMediaPlayer(path: String, gifDrawable: GifDrawable?) {
        mExecutorService.submit {
            // Playing A and then B stops A and starts B; playing A again while it plays stops it,
            // acting as a toggle.
            if (mRecordFilePath != "" && mRecordFilePath != path) {
                mIsPlaying = false
                doPlayStop()
            }
            mRecordFilePath = path
            if (!mIsPlaying) {
                mGifDrawable = gifDrawable
                setAudioMode()
                doPlayStart()
            } else {
                doPlayStop()
            }
        }
    }

    fun stopMediaPlay() {
        mExecutorService.submit { doPlayStop() }
    }

    private fun doPlayStart() {
        try {
            LogUtil.d("kunggka", "启动播放")
            // The flag is set before preparing, so a repeat call during async preparation still
            // toggles playback off.
            mIsPlaying = true
            MediaPlayer().also { mMediaPlayer = it }.setDataSource(mRecordFilePath)
            mMediaPlayer?.setVolume(1f, 1f)
            mMediaPlayer?.isLooping = false
            // Both completion and error stop playback and return the route to the speaker; the
            // error listener returns true, so MediaPlayer does not also call the completion
            // listener.
            mMediaPlayer?.setOnCompletionListener {
                doPlayStop()
                changeToSpeaker()
            }
            mMediaPlayer?.setOnErrorListener { mp, what, extra ->
                doPlayStop()
                changeToSpeaker()
                EventBus.getDefault().post(MessageEventBus(4, "$what,$extra", "播放失败:error= "))
                true
            }
            mMediaPlayer?.prepareAsync()
            // The sensor listener is registered only once preparation finishes, so route switching
            // begins together with playback.
            mMediaPlayer?.setOnPreparedListener {
                mSensorManager.registerListener(mSensorEventListener,mSensor,SensorManager.SENSOR_DELAY_NORMAL)
                it.start()
                mGifDrawable?.start()
            }
        } catch (e: Exception) {
            EventBus.getDefault().post(MessageEventBus(4, e.toString(), "播放失败:"))
            doPlayStop()
        }
    }

    private fun doPlayStop() {
        LogUtil.d("kunggka", "关闭播放")
        mIsPlaying = false
        // The player is stopped, reset and released, the gif is rewound to its first frame, and
        // the sensor listener is removed so no further routing happens.
        mMediaPlayer?.stop()
        mGifDrawable?.stop()
        mGifDrawable?.seekTo(0)
        mMediaPlayer?.reset()
        mMediaPlayer?.release()
        mMediaPlayer = null
        mSensorManager.unregisterListener(mSensorEventListener)
    }

    /**
     *  关闭录音和播放线程
     */
    fun releaseAll() {
        // The recorder is released without doRecordStop, so no conversion or result post follows,
        // and the gif is recycled after playback stops.
        mExecutorService.submit {
            releaseRecordPlayer()
            doPlayStop()
            mGifDrawable?.recycle()
        }
    }

    //============================================================================================================
    private val mCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onFinish() {
            stopRecorder(1)
            LogUtil.d("kunggka", "mCountDownTimer onFinish")
        }

        override fun onTick(millisUntilFinished: Long) {
            // Reports only in the last 10 seconds, in whole seconds; for example, 9500 ms
            // remaining gives 9.
            if (millisUntilFinished < 10 * 1000) {
                updateCountDownTime(millisUntilFinished / 1000)
            }
            // Stops ticking once recording has ended some other way.
            if (!mIsRecording) {
                cancel()
            }
        }
    }

    /**
     * Empty by default; receives the remaining seconds (9 down to 0) from onTick.
     */
    open fun updateCountDownTime(time: Long) {
    }

}
