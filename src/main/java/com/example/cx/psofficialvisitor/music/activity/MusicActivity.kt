/*
 * Runs a music player screen. It builds a playlist either from one track handed in through the
 * companion or from a cached list and start index. It binds MusicService so the service's
 * MediaPlayer can be given to the shared MusicManager, and it turns the manager's state callbacks
 * into play-button, rotating-disk, seek-bar and duration updates. A one-second CountDownTimer
 * polls the manager to move the seek bar. Previous and next wrap the index cp around the list,
 * favorites and a hit report go through the API managers, and an optional sleep timer finishes the
 * screen.
 */
package com.example.cx.psofficialvisitor.music.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.SeekBar
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.MsgForwardActivity
import com.example.cx.psofficialvisitor.api.bean.test.PostCancelFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.example.cx.psofficialvisitor.bean.SendToChatBean
import com.example.cx.psofficialvisitor.core.ActivityManager
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.ToastUtil
import com.example.cx.psofficialvisitor.databinding.ActivityMusicBinding
import com.example.cx.psofficialvisitor.music.bean.MusicBean
import com.example.cx.psofficialvisitor.music.interface_m.MusicStateInterface
import com.example.cx.psofficialvisitor.music.manager.MusicManager
import com.example.cx.psofficialvisitor.music.service.MusicService
import com.example.cx.psofficialvisitor.widget.dialog.DialogNumberPicker
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXSendBean
import io.reactivex.observers.DisposableObserver
import java.io.Serializable
import java.text.SimpleDateFormat
import unnamed.MusicAcacheBean

/**
 * All views, shares, favorite requests and the hit report read listMusic[cp], so cp must stay
 * within 0 until listMusic.size.
 */
class MusicActivity : BaseVbActivity<ActivityMusicBinding>() {

    companion object {
        /**
         * Holds the single track passed to actionStarts. initListMusic prefers it over the cache,
         * and onDestroy clears it so a later cache-based start is not shadowed by an old track.
         */
        var musicBeans: MusicBean? = null
        /**
         * Used as the intent extra key. initToolbar hides the collection button when the extra is
         * true.
         */
        var disable = "DISABLE"
        fun getDisable(intent: Intent): Boolean = intent.getBooleanExtra(disable, false)

        /**
         * A null bean only shows a toast and returns. NEW_TASK lets a non-Activity context start
         * the screen.
         */
        fun actionStarts(context: Context, musicBean: MusicBean?, mDisable: Boolean = false) {
            if (null == musicBean) {
                ToastUtil.showToast("缓存失败，暂不能播放")
                return
            }
            musicBeans = musicBean
            val intent = Intent(context, MusicActivity::class.java)
            intent.putExtra(disable, mDisable)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun actionStart(activity: Activity, fragment: BaseFragment?) {
            // Both cache entries must exist, because initListMusic reads the list and parses the
            // position. Starting through the fragment when one is given sends the result for
            // request code 2 back to that fragment instead of the activity.
            if (aCache?.getAsObject("music_list") != null && aCache?.getAsString("music_target_position") != null) {
                val intent = Intent(activity, MusicActivity::class.java)
                fragment?.startActivityForResult(intent, 2)
                        ?: activity.startActivityForResult(intent, 2)
            } else ToastUtil.showToast("缓存失败，暂不能播放")
        }
    }

    lateinit var musicManager: MusicManager
    private var timer: CountDownTimer? = null
    private var msgBean: MessageDetailBean? = null
    private var stcBean: SendToChatBean.DataBean? = null
    /**
     * Set by onError and cleared by onstart. While it is true, onCompletion does not advance to
     * the next track.
     */
    private var isError = false
    private var dialogNumberPicker: DialogNumberPicker? = null


    private var listMusic: MutableList<MusicBean> = mutableListOf()
    /**
     * True means the next play() must load the URL with firstStart instead of resuming. onPrepared
     * clears it, and completion or error set it again.
     */
    private var firstPlay = true
    private var cp: Int = 0
    private var acacheBean: MusicAcacheBean? = null

    /**
     * initListMusic must run first, because every later step indexes listMusic[cp]. setListener
     * registers the state interface before any playback callback can arrive.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        musicManager = MusicManager.getInstance()!!
        initListMusic()
        initToolbar()
        initService()
        setListener()
        // The else belongs to the inner if. If the manager is playing the cached current URL, the
        // UI attaches to that playback. If it is playing another URL, the current track restarts.
        // If it is idle, nothing starts here and onServiceConnected starts playback.
        if (musicManager.isPlaying) if (listMusic[cp].musicUrl == aCache?.getAsString("music_current_url")) {
            firstPlay = false
            GlideUtils.normal(this, R.mipmap.icon_music_pause, mViewBind.ivPlay)
            mViewBind.tvDuration.text = millisecond2minute(musicManager.duration)
            refreshMusicInfoView()
            setDiskRotate(true)
        } else musicManager.firstStart(listMusic[cp].musicUrl)
        postHits()
    }

    override fun setContentView(view: Int) {
        // statusStyle is applied before super.setContentView inflates the layout.
        statusStyle()
        super.setContentView(view)
    }

    private fun initListMusic() {
        if (listMusic == null) listMusic = mutableListOf()
        acacheBean = aCache?.getAsObject("music_list") as MusicAcacheBean?
        when {
            // A directly passed track wins: the list becomes that single item with cp 0. Otherwise
            // the cached list and the cached position string are used. If neither is present, the
            // list stays empty.
            musicBeans != null -> {
                listMusic.add(musicBeans!!)
                cp = 0
            }
            acacheBean != null -> {
                listMusic.addAll(acacheBean!!.list)
                // The !! throws if the position entry is missing, and toInt throws if the entry is
                // not numeric.
                cp = aCache?.getAsString("music_target_position")!!.toInt()
            }
        }
        // The countDownTimer property is already initialised here, because property initialisers
        // run at construction, before afterCreate.
        countDownTimer.start()
    }

    /**
     * 100,000,000 ms at a 1000 ms interval gives one tick per second for about 27.8 hours. The
     * seek bar max and progress are both in milliseconds, so seekBar.progress can be passed
     * straight to sekTo.
     */
    private val countDownTimer = object : CountDownTimer(100_000_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (musicManager.isPlaying) {
                mViewBind.seekBar.max = musicManager.duration
                mViewBind.seekBar.progress = musicManager.currentPosition
                mViewBind.tvCurrent.text = millisecond2minute(musicManager.currentPosition)
            }
        }

        override fun onFinish() {}
    }


    private fun initToolbar() {
        setSupportActionBar(mViewBind.toolbar);
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        if (getDisable(intent)) mViewBind.ivCollection.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the toolbar view itself, not into the given menu.
        mViewBind.toolbar.inflateMenu(R.menu.mene_counselor_details)
        return true
    }

    /**
     * Shares the current track's URL, name and cover. isTimeLineCb is passed through unchanged to
     * SendToWXActivity.
     */
    private fun sendWX(isTimeLineCb: Boolean) = listMusic[cp].run {
        val sendMusicBean = WXSendBean.SendMusicBean(musicUrl, "", musicName,
                "我在我的心理医生App看到了一首好音乐，一起来听听吧。",
                musicCover)
        SendToWXActivity.APIs.sendMusic(this@MusicActivity, sendMusicBean, isTimeLineCb)
    }

    private fun initService() {
        // The service is started as well as bound, so it is not tied only to this binding.
        // onDestroy both unbinds it and stops it.
        startService(Intent(this, MusicService::class.java))
        bindService(Intent(this, MusicService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            LogUtil.e("onServiceConnected")
            // Gives the service's MediaPlayer to the manager. If nothing is playing yet, it starts
            // listMusic[cp] from its URL, which is the start path when afterCreate found the
            // manager idle.
            musicManager.initMediaPlayer((iBinder as MusicService.MyBinder).mediaPlayer)
            if (!musicManager.isPlaying) musicManager.firstStart(listMusic[cp].musicUrl)
        }

        override fun onServiceDisconnected(name: ComponentName) = LogUtil.e("onServiceDisconnected")
    }

    fun setListener() {
        onViewClicked()
        mViewBind.toolbar.setNavigationOnClickListener {
            // Saves the current playlist under "music_list" with 30*24*3600 = 2,592,000 as the
            // lifetime argument, then returns RESULT_OK to the caller of actionStart.
            aCache?.put("music_list", MusicAcacheBean(listMusic) as Serializable, 30 * 24 * 3600)
            setResult(Activity.RESULT_OK)
            finish()
        }
        mViewBind.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.option_share -> {
                    // Share builds a type-26 message and a chat bean from the current track,
                    // closes any open MessageDetailActivity, and opens the forward screen. The
                    // finish() after the when runs for every menu item.
                    msgBean = MessageDetailBean()
                    msgBean!!.type = 26
                    stcBean = SendToChatBean.DataBean(
                            listMusic[cp].musicName, listMusic[cp].id, listMusic[cp].musicCover
                            , listMusic[cp].remark, "music", listMusic[cp].musicUrl, 26);
                    if (ActivityManager.instance.getActivity("MessageDetailActivity") != null)
                        ActivityManager.instance.getActivity("MessageDetailActivity")!!.finish();
                    MsgForwardActivity.APIs.actionStart(this, msgBean!!, stcBean)
                }
            }
            finish()
            false
        }
        mViewBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek happens only when the thumb is released. If playback is paused, play()
                // then resumes it, or reloads the URL when firstPlay is set.
                musicManager.sekTo(seekBar.progress)
                if (!musicManager.isPlaying) play()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
        })
        // Maps each playback state to the UI. Preparing shows the spinner and the new track info,
        // and start and pause switch the play icon and the disk rotation.
        musicManager.setMusicStateInterface(object : MusicStateInterface {
            override fun onPreparing() {
                setPlayImageView(PLAY_STATE_LOADING)
                refreshMusicInfoView()
            }

            override fun onPrepared(mp: MediaPlayer) {
                firstPlay = false
                mViewBind.tvDuration.text = millisecond2minute(musicManager.duration)
            }

            override fun onstart() {
                isError = false
                setDiskRotate(true)
                setPlayImageView(PLAY_STATE_PLAYING)
            }

            override fun onPause() {
                setPlayImageView(PLAY_STATE_PAUSE)
                setDiskRotate(false)
            }

            override fun onStop() {
                setPlayImageView(PLAY_STATE_PAUSE)
                setDiskRotate(false)
            }

            // Auto-advances unless an error came first. With a single track, next() only shows a
            // toast, and firstPlay makes the next play press reload the URL.
            override fun onCompletion(mp: MediaPlayer) {
                if (!isError) {
                    firstPlay = true
                    setPlayImageView(PLAY_STATE_PAUSE)
                    setDiskRotate(false)
                    next()
                }
            }

            // Marks the error so a completion that follows does not skip to the next track.
            override fun onError(mp: MediaPlayer, what: Int, extra: Int) {
                isError = true
                firstPlay = true
                this@MusicActivity.showToast("出错啦~")
                setPlayImageView(PLAY_STATE_PAUSE)
                setDiskRotate(false)
            }
        })
    }

    private fun refreshMusicInfoView() {
        mViewBind.tvTitle.text = listMusic[cp].musicName
        GlideUtils.musicDisk(this, listMusic[cp].musicCover, mViewBind.ivMusicImg)
        GlideUtils.musicDisk(this, R.mipmap.icon_music_disk, mViewBind.ivDisk)
        GlideUtils.blur(this, listMusic[cp].musicCover, mViewBind.ivBg)
        // favoriteState "0" shows the unselected icon. Any other value shows the selected icon.
        setIvCollection("0" != listMusic[cp].favoriteState)
    }


    fun onViewClicked() {

        // Every button first calls the double-click guard and ignores the tap if it reports a fast
        // repeat. The mode button does nothing beyond that check.
        mViewBind.ivMode.setOnClickListener { if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener }
        mViewBind.ivLast.setOnClickListener { if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener else last() }
        mViewBind.ivPlay.setOnClickListener { if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener else play() }
        mViewBind.ivNext.setOnClickListener { if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener else next() }
        mViewBind.ivCollection.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            if (isLogin()) {
                // Adds or removes the favorite depending on the current state. Users who are not
                // logged in get the login dialog instead.
                if ("0" == listMusic[cp].favoriteState) postFavorite() else postCancelFavorite()
            } else showLoginDialog()
        }
        mViewBind.ivMusicTimer.setOnClickListener {
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            showToast("music timer");
            showNumberpick()
        }
    }

    private fun showNumberpick() {
        // The dialog and its listener are built once and reused on later opens.
        if (dialogNumberPicker == null) {
            dialogNumberPicker = DialogNumberPicker.Builder().title("选择定时时长").build(this)
            dialogNumberPicker?.setOnDialognumberpickerListener(object : DialogNumberPicker.OnNumberpickerListener {
                override fun onLeftClick() {
                    dialogNumberPicker!!.dismiss()
                }

                override fun onRightClick() {
                    // The picked number is treated as minutes: 5 gives 5*60*1000 = 300,000 ms. A
                    // pick of 0 starts no timer but still dismisses the dialog and shows the
                    // toast.
                    countdown = dialogNumberPicker!!.returnNumber() * 60 * 1000L;
                    if (countdown > 0) setTimingClosure(countdown)
                    dialogNumberPicker!!.dismiss()
                    showToast("音乐将在" + dialogNumberPicker!!.returnNumber() + "分钟后关闭")
                }
            })
        }
        dialogNumberPicker!!.show()
    }

    /**
     * The default of 86,400,000 ms (24 h) is always replaced by the picker value before
     * setTimingClosure is called.
     */
    private var countdown: Long = 86_400_000L

    private fun setTimingClosure(time: Long) {
        // Cancelling the previous timer keeps only one sleep timer active. When it finishes,
        // finish() leads to onDestroy, which stops the service.
        timer?.cancel();
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                finish()
            }
        }.apply { start() }
    }

    /**
     * Pauses if playing, otherwise loads the URL on the first play or resumes an already prepared
     * track.
     */
    fun play() =
            if (musicManager.isPlaying) musicManager.pause()
            else if (firstPlay) musicManager.firstStart(listMusic[cp].musicUrl)
            else musicManager.start()

    private fun last() {
        // With fewer than two tracks, only a toast is shown and cp is unchanged.
        if (listMusic.size < 2) showToast("没有啦~")
        else {
            // Wraps backward, for example cp 0 in a list of 3 becomes -1 and then 2. Playback is
            // stopped before the new URL is loaded.
            if (--cp < 0) cp += listMusic.size;
            if (musicManager.isPlaying) musicManager.stop()
            musicManager.firstStart(listMusic[cp].musicUrl)
        }
    }

    private fun next() {
        if (listMusic.size < 2) showToast("没有啦~")
        else {
            // Wraps forward, for example cp 2 in a list of 3 becomes 3 and then 3 % 3 = 0.
            if (++cp >= listMusic.size) cp %= listMusic.size;
            if (musicManager.isPlaying) musicManager.stop()
            musicManager.firstStart(listMusic[cp].musicUrl)
        }
    }

    /**
     * Loading hides the play button behind the spinner. Playing and paused show the pause and play
     * icons. Any other state does nothing.
     */
    private fun setPlayImageView(state: Int) = when (state) {
        PLAY_STATE_PLAYING -> {
            mViewBind.aivLoading.hide()
            GlideUtils.normal(this, R.mipmap.icon_music_pause, mViewBind.ivPlay)
            mViewBind.ivPlay.visibility = View.VISIBLE
        }
        PLAY_STATE_PAUSE -> {
            mViewBind.aivLoading.hide()
            GlideUtils.normal(this, R.mipmap.icon_music_play, mViewBind.ivPlay)
            mViewBind.ivPlay.visibility = View.VISIBLE
        }
        PLAY_STATE_LOADING -> {
            mViewBind.aivLoading.visibility = View.VISIBLE
            mViewBind.aivLoading.show()
            mViewBind.ivPlay.visibility = View.GONE
        }
        else -> {
        }
    }

    /**
     * These are instance properties, already set at construction, before setListener uses them.
     */
    private val PLAY_STATE_PLAYING = 0
    private val PLAY_STATE_PAUSE = 1
    private val PLAY_STATE_LOADING = 2


    private fun millisecond2minute(millisecond: Int): String {
        // Formats the int as epoch milliseconds showing only minutes and seconds. For example,
        // 185,000 gives "03:05", while 3,725,000 (62:05) shows "02:05".
        return SimpleDateFormat("mm:ss")
                .format(millisecond)
    }

    private fun setDiskRotate(rotate: Boolean) {
        // The cover and disk images always start and stop rotating together.
        mViewBind.ivMusicImg.setRotate(rotate)
        mViewBind.ivDisk.setRotate(rotate)
    }

    private fun setIvCollection(isCollection: Boolean) {
        GlideUtils.normal(this, if (isCollection) R.mipmap.icon_collection_selectsd else R.mipmap.icon_collection_unselected, mViewBind.ivCollection)
    }

    private fun postFavorite() {
        // Returns with a toast when there is no network. On Code 0, favoriteState becomes "1" and
        // the icon switches. Other codes show the server's Message, and failures show a toast.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error)); return
        }
        showLoadingDialog("收藏中...")
        TestApiManager.builder().postFavorite(
                object : CommonDisposableObserver<PostFavoriteResponseBean>() {
                    override fun onNext(response: PostFavoriteResponseBean) {
                        dismissLoadingDialog()
                        if (response.Code == 0) {
                            listMusic[cp].favoriteState = "1"
                            setIvCollection(true)
                        } else showToast(response.Message)
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("收藏失败")
                    }
                }, this, listMusic[cp].id
        )
    }

    private fun postCancelFavorite() {
        // Same flow as postFavorite, but a successful reply sets favoriteState back to "0" and
        // shows the unselected icon.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error)); return
        }
        showLoadingDialog("取消收藏中...")
        TestApiManager.builder().postCancelFavorite(
                object : CommonDisposableObserver<PostCancelFavoriteResponseBean>() {
                    override fun onNext(responseBean: PostCancelFavoriteResponseBean) {
                        dismissLoadingDialog()
                        if (responseBean.Code == 0) {
                            listMusic[cp].favoriteState = "0"
                            setIvCollection(false)
                        } else showToast(responseBean.Message)
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("取消收藏失败")
                    }
                }, this, listMusic[cp].id)
    }


    //推荐统计
    private fun postHits() {
        // Reports a hit for the starting track only when a network is connected. Results and
        // errors are both discarded.
        if (!NetUtil.isNetworkConnected()) return
        Log.e("wan", """
            size:${listMusic.size}
            cp:$cp
        """.trimIndent())
        SelfApiManager.builder().postHits(listMusic[cp].id, postHitsObserver(), this)
    }

    /**
     * Gives an observer of any type that ignores both the reply and any error.
     */
    private fun <T> postHitsObserver(): DisposableObserver<T> = object : CommonDisposableObserver<T>() {
        override fun onNext(t: T) {}

        override fun onError(e: Throwable) {}
    }


    override fun getLayoutId(): Int = R.layout.activity_music

    override fun onDestroy() {
        super.onDestroy()
        // Stops the one-second seek-bar polling. A pending sleep timer is also cancelled, with a
        // toast.
        countDownTimer.cancel()
        if (timer != null) {
            timer?.cancel()
            showToast("定时关闭结束")
        }
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound, so
            // the exception is swallowed.
            unbindService(serviceConnection)
        } catch (ignore: Exception) {
        }
        stopService(Intent(this, MusicService::class.java))
        // Detaches the callbacks so later manager events do not touch this screen's views.
        // Clearing musicBeans makes the next cache-based start read the cached list.
        musicManager.removeMusicStateInterface()
        listMusic.clear()
        cp = 0
        musicBeans = null;
    }

    override fun onBackPressed() {
        // Saves the playlist the same way as toolbar navigation before returning RESULT_OK.
        aCache?.put("music_list", MusicAcacheBean(listMusic) as Serializable, 30 * 24 * 3600)
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }


}
