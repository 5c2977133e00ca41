/*
 * Drives the call screen's controls. It picks which button groups to show from the static
 * APIs.type, loads every control's icon through GlideUtils, and keeps the mute and Mianti icons in
 * step with two boolean flags. initView must run first because it assigns mAudioManager, which
 * setMute later uses. The mute flag starts from the device's current microphone state, while
 * isCurrMianti starts false. Hang-up and refuse both just finish the activity, and the back key is
 * swallowed.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.media.AudioManager
import android.os.Bundle
import android.view.View
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.databinding.ActivityAudioVideoChatBinding
import java.util.Timer

class AudioVideoChatActivity : BaseVbActivity<ActivityAudioVideoChatBinding>() {
    companion object{
        @JvmField
        val TYPE_NORMAL = "0"  //正常状态

        @JvmField
        val TYPE_BUSY = "1"  //占线状态

        @JvmField
        val TYPE_CANCEL = "2" //被叫方暂不接听

        @JvmField
        val TYPE_REFUSE = "3" //被叫方拒接

        @JvmField
        val TYPE_CALL_CANCEL = "4"
    }


    /**
     * type is shared across all instances. A caller sets it before launching, and because this
     * file never resets it, the next launch sees the last value set.
     */
    object APIs {
        const val TYPE_INVITER = 1
        const val TYPE_INVITING = 2
        var type = TYPE_INVITER
    }


    /**
     * This is assigned in initView, so reading it before afterCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAudioManager: AudioManager
    private var isCurrMute = false
    private var isCurrMianti = false
    private val timer = Timer()


    override fun getLayoutId(): Int = R.layout.activity_audio_video_chat
    override fun afterCreate(savedInstanceState: Bundle?) {
        statusStyle()
        initView()
        setListener()
    }

    private fun initView() {
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The initial mute icon comes from the real microphone state rather than assuming the
        // microphone is unmuted.
        isCurrMute = mAudioManager.isMicrophoneMute
        // TYPE_INVITER shows only the hang-up group and the outgoing-dial text. Any other value,
        // including TYPE_INVITING, shows accept/refuse and leaves the state text as laid out.
        if(APIs.type==APIs.TYPE_INVITER){
            showHangup()
            mViewBind.tvState.text = getString(R.string.outgoing_dial)
        }else{
            showAcceptRefuse()
        }
        GlideUtils.normal(this,R.mipmap.icon_dial_hangup,mViewBind.ivHangup)
        GlideUtils.normal(this,R.mipmap.icon_dial_accept,mViewBind.ivAccept)
        GlideUtils.normal(this,R.mipmap.icon_dial_refuse,mViewBind.ivRefuse)
        GlideUtils.normal(this,R.mipmap.icon_dial_switch_camera,mViewBind.ivSwitchCamera)
        // These run after both flags are set, so the first icons match them.
        setMuteIcon()
        setMiantiIcon()
    }

    /**
     * Chooses between the true and false images from isCurrMute. For example, after setMute(true)
     * the flag is true, so icon_dial_mute_true is loaded.
     */
    private fun setMuteIcon() {
        val isMute=isCurrMute
        val resid = if(isMute) R.mipmap.icon_dial_mute_true else R.mipmap.icon_dial_mute_false
        GlideUtils.normal(this,resid,mViewBind.ivMute)
    }

    private fun setMiantiIcon() {
        val isMianti=isCurrMianti
        val resid = if(isMianti) R.mipmap.icon_dial_mianti_true else R.mipmap.icon_dial_mianti_false
        GlideUtils.normal(this,resid,mViewBind.ivMianti)
    }

    /**
     * Each show method sets the group visibilities directly instead of toggling them, so the
     * result does not depend on the previous state.
     */
    private fun showHangup(){
        mViewBind.AcceptRefuseGroup.visibility=View.GONE
        mViewBind.muteMiantiGroup.visibility=View.GONE
        mViewBind.hangupGroup.visibility=View.VISIBLE
        mViewBind.switchCameraGroup.visibility=View.GONE
    }
    private fun showAcceptRefuse(){
        mViewBind.AcceptRefuseGroup.visibility=View.VISIBLE
        mViewBind.muteMiantiGroup.visibility=View.GONE
        mViewBind.hangupGroup.visibility=View.GONE
        mViewBind.switchCameraGroup.visibility=View.GONE
    }

    /**
     * Unlike the other two show methods, this one leaves switchCameraGroup untouched, so that
     * group keeps whatever visibility it already had.
     */
    private fun showMuteMianti(){
        mViewBind.AcceptRefuseGroup.visibility=View.GONE
        mViewBind.muteMiantiGroup.visibility=View.VISIBLE
        mViewBind.hangupGroup.visibility=View.VISIBLE
    }

    private fun showUserInfo(){
        mViewBind.userInfoGroup.visibility=View.VISIBLE
    }
    private fun hideUserInfo(){
        mViewBind.userInfoGroup.visibility=View.GONE
    }

    /**
     * 移除视频通话控件
     */
    private fun removeSurfaceView() {
        // Empties both the remote and the local video containers of all their child views.
        mViewBind.llRemoteContainer.removeAllViews()
        mViewBind.llLocalContainer.removeAllViews()
    }

    /**
     * Leaving out the super call is what stops the default back handling from closing the screen.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    private fun setListener() {
        mViewBind.ivHangup.setOnClickListener { finish() }
        mViewBind.ivRefuse.setOnClickListener { finish() }
    }

    /**
     * 设置mute
     *
     * @param isChecked true = mute
     */
    private fun setMute(isChecked: Boolean) {
        // The system mute changes first, then the flag and the icon, so the icon always shows a
        // value already passed to AudioManager.
        mAudioManager.setMicrophoneMute(isChecked)
        isCurrMute = isChecked
        setMuteIcon()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

}
