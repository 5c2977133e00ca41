/*
 * Shows the user's "My" page, with the avatar and display name read from shared preferences, and
 * routes each menu row to its screen. Most rows go through onClick into handleLoginOrAction, which
 * runs the row's action only when isLogin() is true and otherwise calls showLoginDialog(). The
 * About and Version rows skip that login check. afterCreate registers the fragment with EventBus
 * and builds the logout dialog before any listener is attached, and onDestroy unregisters it.
 * handleMessageEvent shows or hides the unread dot.
 */
package com.example.cx.psofficialvisitor.fragment.main

import android.os.Bundle
import android.view.View

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.login.ResetPwdActivity
import com.example.cx.psofficialvisitor.activity.my.AboutUsActivity
import com.example.cx.psofficialvisitor.activity.my.FeedBackActivity
import com.example.cx.psofficialvisitor.activity.my.MyCollectionActivity
import com.example.cx.psofficialvisitor.activity.my.PerInfoActivity
import com.example.cx.psofficialvisitor.activity.my.VersionActivity
import com.example.cx.psofficialvisitor.activity.my.message.MineMessageActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderActivity
import com.example.cx.psofficialvisitor.activity.my.set_private_key.SelectPrivateKeyStyle
import com.example.cx.psofficialvisitor.activity.my.test.MyTestActivity
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbFragment
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.FragmentMyBinding
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.utils.EventBusUtils
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseVbFragment<FragmentMyBinding>() {
    /**
     * Holds the avatar URL last read by setHead; it is reloaded from the "HeadPhotoURL" preference
     * on every call.
     */
    private var headPhotoUrl = ""
    /**
     * Built by initDialog during afterCreate, before setListeners runs, so the logout row never
     * shows it uninitialised.
     */
    private lateinit var exitDialog: ReminderDialog

    companion object {
        /**
         * The bundle is empty, so the fragment takes no arguments.
         */
        fun newInstance(): MyFragment {
            val bundle = Bundle()
            val fragment = MyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun onResume() {
        super.onResume()
        // The avatar and name are read again on every resume, so changes saved on other screens
        // appear when the user returns; a missing "VirtualName" shows as an empty name.
        setHead()
        mViewBind.tvMyName.text=SharedPreferUtil.getSharedValue("VirtualName", "")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setHead() {
        headPhotoUrl = SharedPreferUtil.getSharedValue("HeadPhotoURL", "")
        if (headPhotoUrl != SharedPreferUtil.getSharedValue("HeadPhotoURL", "")
            && headPhotoUrl == ""
        ) {
        }
        // The "Sex" preference is passed along with the URL, so GlideUtils.headPhoto receives both
        // the photo address and that value.
        GlideUtils.headPhoto(requireContext(), headPhotoUrl, SharedPreferUtil.getSharedValue("Sex", ""), mViewBind.ivMyPhot)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The subscription added here is removed in onDestroy; handleMessageEvent receives no
        // events before this call.
        EventBus.getDefault().register(this)
        setHead()
        initDialog()
        setListeners()
    }

    /**
     * 加载用户协议
     */
    private fun loadAgreement(agreeType: String) {
        // The network check comes before showLoadingDialog, so an offline tap shows only a toast
        // and leaves no loading dialog open.
        if (!NetUtil.isNetworkConnected()) {
            val cancleFail: String = getString(R.string.network_error)
            showToast(cancleFail)
            return
        }
        showLoadingDialog()
        UserApiManager.builder().postAgreementManagementf(agreeType, object : CommonDisposableObserver<PostAgreementManagementResponse>() {
            override fun onNext(response: PostAgreementManagementResponse) {
                dismissLoadingDialog()
                // A Code of 0 is treated as success; any other value shows the server's Message
                // text.
                if (response.Code == 0) {
                    // When no agreement comes back, the page closes the loading dialog and opens
                    // nothing; otherwise only the first entry's name and HTML are passed to
                    // WebActivity.
                    if (response.data.isEmpty()) return
                    WebActivity.APIs.actionStart(requireContext(), WebEnum.XIEYI, WebIntentBean(response.data[0].agreeName, response.data[0].agreeHtml, "", "", "", ""))
                } else {
                    showToast(response.Message)
                }
            }

            // A failed request only dismisses the loading dialog and shows no message.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }
        }, this)
    }

    /**
     * 退出登录弹窗
     */
    private fun initDialog() {
        // The dialog has two buttons, and only the right-hand "退出" button has an action.
        val builder = ReminderDialog.Builder()
            .title("登录提示")
            .reminder("是否退出登录？")
            .bottomNum(2)
            .right("退出")
        exitDialog = builder.build(requireContext())
        exitDialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            // The left and centre callbacks are left empty, so tapping them does nothing beyond
            // what ReminderDialog itself does.
            override fun onLeftClick() {}
            override fun onCenterClick() {}
            override fun onRightClick() {
                // Logging out calls keepProperties with the four listed keys, then writes "0" to
                // "IsJiGuangLogin". It then opens LoginActivity and posts action event 10004 for
                // any other subscribers.
                SharedPreferUtil.keepProperties("Account", "PWD", "IsFirstLogin", "is_welcome_agreement")
                SharedPreferUtil.saveSharedValue("IsJiGuangLogin", "0")
                LoginActivity.APIs.actionStart(requireActivity(), "", "", 0)
                EventBusUtils.postActionEvent(10004)
            }
        })
    }

    /**
     * OnClickListener注册
     */
    fun setListeners() {
        // One shared listener forwards every routed row to onClick; the About and Version rows
        // below use their own lambdas instead.
        val click = View.OnClickListener { v -> onClick(v!!) }
        mViewBind.rlPer.setOnClickListener(click)                             //个人资料
        mViewBind.llMyOrder.setOnClickListener(click)                         //我的预约
        mViewBind.llMyTest.setOnClickListener(click)                         //我的测试
        mViewBind.llMyCollection.setOnClickListener(click)                         //我的收藏
        mViewBind.llMineMessage.setOnClickListener(click)                         //消息
        mViewBind.llFeedback.setOnClickListener(click)                         //意见反馈
        mViewBind.llAboutUs.setOnClickListener { AboutUsActivity.APIs.actionStart(requireContext()) }                         //关于我们
        mViewBind.llVersionUpdate.setOnClickListener { VersionActivity.APIs.actionStart(requireContext()) }                 //我的版本号
        mViewBind.llExitLogin.setOnClickListener(click)                         //退出登录
        mViewBind.llSetPrivateKey.setOnClickListener(click)                         //设置密码
        mViewBind.llChangePwd.setOnClickListener(click)                         //修改密码
        mViewBind.llCancellationAccount.setOnClickListener(click)                         //注销账号
        mViewBind.myMydoctorprivate.setOnClickListener(click)            //我医疾病数字疗法服务隐私政策
        mViewBind.myMydoctor.setOnClickListener(click)                   //我医疾病数字疗法服务简介
    }

    /**
     * 点击事件路由
     */
    fun onClick(v: View) {
        // Views are matched by identity against the binding; every listed row goes to
        // handleLoginOrAction, and a view not listed here does nothing.
        when (v) {
            mViewBind.rlPer -> handleLoginOrAction(v)                         //个人资料
            mViewBind.llMyOrder -> handleLoginOrAction(v)                         //我的预约
            mViewBind.llMyTest -> handleLoginOrAction(v)                         //我的测试
            mViewBind.llMyCollection -> handleLoginOrAction(v)                         //我的收藏
            mViewBind.llMineMessage -> handleLoginOrAction(v)                         //消息
            mViewBind.llFeedback -> handleLoginOrAction(v)                         //意见反馈
            mViewBind.llExitLogin -> handleLoginOrAction(v)                         //退出登录
            mViewBind.llSetPrivateKey -> handleLoginOrAction(v)                         //设置密码
            mViewBind.llChangePwd -> handleLoginOrAction(v)
            mViewBind.llCancellationAccount -> handleLoginOrAction(v)
            mViewBind.myMydoctorprivate -> handleLoginOrAction(v)            //我医疾病数字疗法服务隐私政策
            mViewBind.myMydoctor -> handleLoginOrAction(v)                   //我医疾病数字疗法服务简介
        }
    }

    /**
     * 检查登录并处理具体操作
     */
    private fun handleLoginOrAction(v: View) {
        // The whole action set, including logout and the agreement pages, is gated on isLogin();
        // if it returns false, no row action runs.
        if (isLogin()) {
            when (v) {
                mViewBind.rlPer -> { //个人资料
                    PerInfoActivity.APIs.actionStart(requireContext())
                }

                mViewBind.llMyOrder -> { //我的预约
                    MyOrderActivity.APIs.actionStart(requireContext())
                }

                mViewBind.llMyTest -> { //我的测试
                    MyTestActivity.APIs.actionStart(requireContext())
                }

                mViewBind.llMyCollection -> { //我的收藏
                    MyCollectionActivity.actionStart(requireContext())
                }

                mViewBind.llMineMessage -> { //消息
                    MineMessageActivity.APIs.actionStart(requireContext())
                }

                mViewBind.llFeedback -> { //意见反馈
                    FeedBackActivity.APIs.actionStart(requireContext())
                }

                mViewBind.llExitLogin -> {//退出登录
                    exitDialog.show()
                }

                mViewBind.llSetPrivateKey -> { //设置密码
                    SelectPrivateKeyStyle.APIs.actionStart(requireContext())
                }

                mViewBind.llChangePwd -> { //修改密码
                    // The stored "Account" value, or an empty string if none is stored, is passed
                    // together with the value 3.
                    ResetPwdActivity.APIs.actionStart(requireContext(), SharedPreferUtil.getSharedValue("Account", ""), 3)
                }

                mViewBind.llCancellationAccount -> { //注销账号
                    showCancellationDialog()
                }

                mViewBind.myMydoctorprivate -> {    //我医疾病数字疗法服务隐私政策
                    // The row picks the agreement type sent to loadAgreement; the two agreement
                    // rows differ only in this string.
                    loadAgreement("MyDoctorPrivate")
                }

                mViewBind.myMydoctor -> {            //我医疾病数字疗法服务简介
                    loadAgreement("MyDoctor")
                }
            }
        } else {
            showLoginDialog()//未登录弹窗
        }
    }

    /**
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(event: MessageEventBus) {
        // Only type 33 events are handled and all other types are ignored. message is cast to Int:
        // 0 hides the dot, and any other count, for example 3, shows it. INVISIBLE keeps the dot's
        // layout space.
        if (event.type == 33) {
            if (event.message as Int == 0) {
                mViewBind.dotView.visibility = View.INVISIBLE
            } else {
                mViewBind.dotView.visibility = View.VISIBLE
            }
        }
    }
}
