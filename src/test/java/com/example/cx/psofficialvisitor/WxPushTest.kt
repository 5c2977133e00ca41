/*
 * Checks the app's third-party entry points against VisitorServer: WeChat sign-in through
 * WXEntryActivity, QQ sign-in, WeChat pay results through WXPayEntryActivity, deep links through
 * DeepLinkBaseActivity and push taps and messages through JPushReceiver. Screens are made with
 * build(), which records each controller so tearDown can destroy them newest first. What the app
 * sent is checked by reading the server's recorded requests for a path. setUp clears the activity
 * stack, EventBus subscribers and sticky events before each test, so leftovers from other tests
 * cannot react to this test's events.
 */
package com.example.cx.psofficialvisitor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity
import com.example.cx.psofficialvisitor.activity.login.PhoneNumberActivity
import com.example.cx.psofficialvisitor.activity.login.RegisterCodeActivity
import com.example.cx.psofficialvisitor.activity.login.SexSelectActivity
import com.example.cx.psofficialvisitor.activity.my.message.MineMessageActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderDetailActivity
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.activity.order.OrderFormActivity
import com.example.cx.psofficialvisitor.activity.order.PayStateActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse
import com.example.cx.psofficialvisitor.api.bean.order.SubmitConsultRequest
import com.example.cx.psofficialvisitor.bean.OrderShowBean
import com.example.cx.psofficialvisitor.core.ActivityManager
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.deeplink.DeepLinkArticleActivity
import com.example.cx.psofficialvisitor.deeplink.DeepLinkBaseActivity
import com.example.cx.psofficialvisitor.receiver.JPushReceiver
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.example.cx.psofficialvisitor.wxapi.WXEntryActivity
import com.example.cx.psofficialvisitor.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import visitor.server.VisitorServer

/**
 * WeChat and QQ sign-in, WeChat pay results, deep links and tapped push notifications.
 * (The WeChat SDK's classes lack some stack map frames, fine on a phone's dex verifier but not on the JVM's:
 * robolectric.properties has Robolectric rewrite them with frames.)
 */
class WxPushTest : AppTestBase() {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller made by build, in creation order; tearDown walks it backwards.
     */
    private val built = ArrayList<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // WeChat's sign-in service (api.weixin.qq.com) is answered by the server's /sns stand-in
        System.setProperty("visitor.wx", VisitorServer.origin())
        // screens left running by earlier tests must not take this test's events
        ActivityManager.getInstance().clearAllActivitys()
        // typesBySubscriber is EventBus's private map keyed by registered subscribers, read by
        // reflection since EventBus offers no public way to list them; every subscriber except the
        // application is unregistered, so the application's own registration survives.
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(EventBus.getDefault()) as Map<*, *>).keys.filter { it !== app }.forEach { EventBus.getDefault().unregister(it) }
        // A sticky event left from an earlier test, such as a daily tip, would otherwise be
        // delivered to any subscriber that registers here.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        // Newest screens go first; a controller whose activity is already destroyed, like the
        // MainActivity the deep-link loop destroys itself, is skipped.
        built.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the controller is
     * recorded for tearDown.
     */
    private fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { built.add(it) }

    /**
     * Builds the screen from the intent expect(cls) gives back for that class.
     */
    private fun <T : Activity> open(cls: Class<T>): T = build(cls, expect(cls)).get()

    /**
     * Copies the Params of each recorded request with a matching Path while holding the lock on
     * the server's state, so the test keeps a snapshot rather than maps the server may still
     * change.
     */
    private fun requests(path: String): List<Map<String, Any?>> = synchronized(VisitorServer.state()) {
        VisitorServer.list("requests").filter { it["Path"] == path }.map { HashMap(it["Params"] as Map<String, Any?>) }
    }

    /**
     * Starts LoginActivity through its own actionStart, builds it from the intent that produced,
     * and ticks the agreement box that the WeChat and QQ buttons need.
     */
    private fun loginScreen(): ActivityController<LoginActivity> {
        LoginActivity.APIs.actionStart(app)
        val login = build(LoginActivity::class.java, expect(LoginActivity::class.java))
        login.get().findViewById<CheckBox>(R.id.rbAgreement).isChecked = true
        return login
    }

    // ------------------------------------------------------------------ WeChat

    /** LoginActivity → 微信 → WeChat's sign-in answers [code] → WXEntryActivity; returns what it hands the running LoginActivity. */
    private fun weChatAnswers(login: ActivityController<LoginActivity>, code: String): Intent {
        login.get().findViewById<View>(R.id.ivWechat).tap()
        // The request the app sent to WeChat is rebuilt so its scope can be checked and its state
        // echoed in the answer.
        val req = SendAuth.Req(toWeChat())
        assertEquals("snsapi_userinfo", req.scope)
        // The SendAuth answer carries the given code and the request's own state.
        val entry = build(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            this.code = code
            state = req.state
        })).get()
        // The result reaches the running LoginActivity through a new start of it; that intent is
        // returned for the caller to deliver with newIntent.
        val back = expect(LoginActivity::class.java)
        assertTrue(entry.isFinishing)
        // The stored openid is wx_ plus the code, so WXCODE0001 gives wx_WXCODE0001, and exactly
        // one PostWeixinToken request carried that code.
        assertEquals("wx_$code", SharedPreferUtil.getSharedValue("wx_openid", ""))
        assertEquals(listOf(code), requests("User/PostWeixinToken").map { it["Code"] })
        return back
    }

    private fun weChatSignIn(code: String) {
        val login = loginScreen()
        // ActivityController.newIntent hands the intent to the existing LoginActivity's
        // onNewIntent, which carries the sign-in on.
        login.newIntent(weChatAnswers(login, code))
    }

    @Test
    fun signsInWithWeChat() {
        weChatSignIn("WXCODE0001")
        expect(MainActivity::class.java)
        // User U-0001 is signed in with login Type 2 and the openid as ThirdID, and the push alias
        // is the user id with its dash turned into an underscore: U-0001 gives U_0001.
        assertEquals("U-0001", SharedPreferUtil.getSharedValue("UserID", ""))
        assertEquals(1, requests("sns/auth").size)
        assertEquals("2", requests("User/PostLoginForBCDoctor").single()["Type"])
        assertEquals("wx_WXCODE0001", requests("User/PostLoginForBCDoctor").single()["ThirdID"])
        assertEquals("U_0001", JPushInterface.getCurrentAlias())
    }

    @Test
    fun anExpiredWeChatTokenIsRefreshedFirst() {
        val login = loginScreen()
        val back = weChatAnswers(login, "WXCODE0001")
        // the access token the app holds has expired by the time it is checked
        SharedPreferUtil.saveSharedValue("wx_access_token", "ACCESS_expired")
        login.newIntent(back)
        expect(MainActivity::class.java)
        assertEquals(1, requests("sns/oauth2/refresh_token").size)
        assertEquals("U-0001", SharedPreferUtil.getSharedValue("UserID", ""))
    }

    @Test
    fun aNewWeChatUserBindsAPhone() {
        // NEWWXCODE leads to no existing user, so the app must fetch the WeChat profile once
        // through sns/userinfo and open the phone screen in its bind mode.
        weChatSignIn("NEWWXCODE")
        val bind = expect(PhoneNumberActivity::class.java)
        assertEquals(PhoneNumberActivity.APIs.TYPE_BIND_PHONE, PhoneNumberActivity.APIs.getType(bind))
        assertEquals("微信用户CODE", SharedPreferUtil.getSharedValue("VirtualName", ""))
        assertEquals(1, requests("sns/userinfo").size)
    }

    @Test
    fun weChatAndQQWaitForTheAgreement() {
        val login = loginScreen()
        // Unticked after loginScreen ticked it; each button must then only show the reminder
        // toast.
        login.get().findViewById<CheckBox>(R.id.rbAgreement).isChecked = false
        for (button in listOf(R.id.ivWechat, R.id.ivQQ)) {
            login.get().findViewById<View>(button).tap()
            assertEquals("请先查阅用户协议以及隐私政策并同意后再试", toast())
        }
        // Pending work is allowed to run before checking that no screen started and no login
        // request went out.
        settle()
        assertNull(nextStarted())
        assertTrue(requests("User/PostLoginForBCDoctor").isEmpty())
    }

    @Test
    fun aShareResultOrARefusedSignInJustCloses() {
        // A share result and a denied sign-in both reach WXEntryActivity, which must finish
        // without starting a screen or sending PostWeixinToken.
        val share = build(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })).get()
        assertTrue(share.isFinishing)
        val refused = build(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })).get()
        assertTrue(refused.isFinishing)
        settle()
        assertNull(nextStarted())
        assertTrue(requests("User/PostWeixinToken").isEmpty())
    }

    /** OrderFormActivity (U-0001 books 陈思远's paid video slot) → 提交 → the server's order → WeChat pay → [resp]. */
    private fun payForABooking(resp: PayResp): Pair<OrderFormActivity, String> {
        // The booking the form submits: user U-0001 takes slot S-0001-1 in mode C02 with an
        // emergency contact.
        val request = SubmitConsultRequest().apply {
            schedulingID = "S-0001-1"; userID = "U-0001"; conModeID = "C02"
            emergentPerson = "张三"; emergentPersonMobile = "13700000001"; emergentPersonRelationship = "父母"
        }
        // A plain Activity serves only as the context actionStart starts OrderFormActivity from.
        val previous = build(Activity::class.java).get()
        OrderFormActivity.actionStart(previous, request, OrderShowBean(counselor_realName = "陈思远", money = "200"))
        val form = open(OrderFormActivity::class.java)
        form.findViewById<View>(R.id.tvCommit).tap()
        // WeChat is not installed: the SDK sends nothing, and WeChat's answer is handed back as it would be
        val pay = SendToWXActivity.APIs.getData(expect(SendToWXActivity::class.java))!!.sendPayBean!!
        // The server keeps the created order under its slot id; its prepay_id must match what the
        // app handed to SendToWXActivity, proving the app pays for the order it just made.
        val order = synchronized(VisitorServer.state()) { VisitorServer.find("orders", "SchedulingID", "S-0001-1")!! }
        assertEquals(order["prepay_id"], pay.prepay_id)
        // The pay result is delivered through WXPayEntryActivity; which screen follows is left to
        // the caller's asserts.
        build(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, resp))
        // Returns the form, which each caller expects to be finishing, and the order's
        // AppointInfoID.
        return form to order["AppointInfoID"] as String
    }

    @Test
    fun aPaidBookingShowsThePayState() {
        // A successful payment must open PayStateActivity for that order id.
        val (form, order) = payForABooking(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "wx-prepay" })
        assertEquals(order, PayStateActivity.APIs.getAppointInfoId(expect(PayStateActivity::class.java)))
        assertTrue(form.isFinishing)
    }

    @Test
    fun anUnpaidBookingOpensTheOrder() {
        // A cancelled payment must open the order's detail screen with the same id instead.
        val (form, order) = payForABooking(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals(order, expect(MyOrderDetailActivity::class.java).getStringExtra("AppointInfoID"))
        assertTrue(form.isFinishing)
    }

    // ------------------------------------------------------------------ QQ

    @Test
    fun aNewQQUserBindsAPhoneAndFillsTheProfile() {
        val login = loginScreen()
        login.get().findViewById<View>(R.id.ivQQ).tap()
        val phone = open(PhoneNumberActivity::class.java)
        // The single login request must be Type 3, and its ThirdID is kept as the QQ openid to
        // check the binding at the end.
        val openId = requests("User/PostLoginForBCDoctor").single().let { assertEquals("3", it["Type"]); it["ThirdID"] as String }
        assertTrue(SharedPreferUtil.getSharedValue("VirtualName", "").startsWith("QQ用户"))
        phone.findViewById<EditText>(R.id.et_phone).setText("13700000007")
        phone.findViewById<View>(R.id.btn_next).tap()
        val code = open(RegisterCodeActivity::class.java)
        // The SMS code only exists on the server once the app has asked for it, so the test waits
        // for a code for this number.
        waitFor { VisitorServer.smsCode("13700000007") != null }
        settle()
        // The keypad's adapter order: digits 1 to 9, then C, 0 and D, so a character's index is
        // its position, e.g. 5 is at 4 and 0 at 10.
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "D")
        val keypad = code.findViewById<RecyclerView>(R.id.recyclerView)
        // Each digit of the server's code is tapped on the view holder at that digit's position.
        for (c in VisitorServer.smsCode("13700000007")!!) keypad.findViewHolderForAdapterPosition(keys.indexOf(c.toString()))!!.itemView.tap()
        expect(SexSelectActivity::class.java)
        // After the code is entered, the QQ openid must be tied on the server to the new phone
        // user, and the app must hold that same UserID.
        synchronized(VisitorServer.state()) {
            val user = VisitorServer.user("13700000007")!!
            assertEquals(user["UserID"], VisitorServer.find("thirdIds", "ThirdID", openId)!!["UserID"])
            assertEquals(user["UserID"], SharedPreferUtil.getSharedValue("UserID", ""))
        }
    }

    @Test
    fun aQQErrorIsToldAndNothingIsSent() {
        val login = loginScreen()
        // With this UiError queued, the QQ tap must end in the post_error toast, no new screen and
        // no login request.
        Tencent.nextError(UiError(-6, "network error", ""))
        login.get().findViewById<View>(R.id.ivQQ).tap()
        waitFor { toast() != null }
        assertEquals(login.get().getString(R.string.post_error), toast())
        assertNull(nextStarted())
        assertTrue(requests("User/PostLoginForBCDoctor").isEmpty())
    }

    // ------------------------------------------------------------------ deep links

    private fun link(type: String, id: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.visitor-app.example/?type=$type&id=${Uri.encode(id)}"))

    private val links = listOf(
        Triple("04", "P-001", TestPaperInfoActivity::class.java),
        Triple("06", "C-0001", CounselorDetailsActivity::class.java),
        Triple("07", "/pages/article/I-001", DeepLinkArticleActivity::class.java)
    )

    /**
     * Each type keeps the id in a different place: the paper id, the plain data extra or the full
     * article URL.
     */
    private fun checkOpened(type: String, id: String, screen: Intent) {
        when (type) {
            "04" -> assertEquals(id, TestPaperInfoActivity.APIs.getPaperId(screen))
            "06" -> assertEquals(id, screen.getStringExtra("data"))
            "07" -> assertEquals("https://www.visitor-app.example:9224$id", DeepLinkArticleActivity.APIs.getUrl(screen))
        }
    }

    @Test
    fun deepLinksOpenTheirScreenOverTheRunningApp() {
        startMain()
        for ((type, id, screen) in links) {
            // With MainActivity running, DeepLinkBaseActivity must finish at once and start the
            // linked screen directly.
            assertTrue(build(DeepLinkBaseActivity::class.java, link(type, id)).get().isFinishing)
            checkOpened(type, id, expect(screen))
        }
        // an article link that is not a path only starts the app
        build(DeepLinkBaseActivity::class.java, link("07", "abc"))
        expect(WelcomeActivity::class.java)
    }

    @Test
    fun deepLinksStartTheAppFirstWhenItIsNotRunning() {
        // Consent and first login are preset so WelcomeActivity needs no dialog and goes on to
        // MainActivity.
        SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1)
        SharedPreferUtil.saveSharedValue("IsFirstLogin", false)
        for ((type, id, screen) in links) {
            // With no app running the link first starts WelcomeActivity; after its two-second wait
            // MainActivity starts, and only then the linked screen.
            build(DeepLinkBaseActivity::class.java, link(type, id))
            build(WelcomeActivity::class.java, expect(WelcomeActivity::class.java))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val main = build(MainActivity::class.java, expect(MainActivity::class.java))
            checkOpened(type, id, expect(screen))
            // Destroyed here so the next link again finds no app running; tearDown then skips this
            // controller.
            main.pause().stop().destroy()
        }
    }

    // ------------------------------------------------------------------ push

    private fun tap(extras: String) = JPushReceiver().onReceive(app, JPushInterface.notificationOpened(app, 1, "阳光心理", "您有一条新消息", extras))

    @Test
    fun aTappedNotificationOpensTheScreenItNames() {
        // MessageType 1 opens the paper in KeyID with ForeignKey as its publish id, 2 opens the
        // message list, and 3 opens the order whose id is ForeignKey.
        tap("""{"MessageType":"1","KeyID":"P-001","ForeignKey":"PUB-001","KeyURL":"","CreatedDate":"2024-09-01","subtitle":"您有新的测评任务"}""")
        val paper = expect(TestPaperInfoActivity::class.java)
        assertEquals("P-001", TestPaperInfoActivity.APIs.getPaperId(paper))
        assertEquals("PUB-001", TestPaperInfoActivity.APIs.getPublishId(paper))
        tap("""{"MessageType":"2","KeyID":"","ForeignKey":"","KeyURL":"","CreatedDate":"2024-09-01","subtitle":"系统通知"}""")
        expect(MineMessageActivity::class.java)
        tap("""{"MessageType":"3","KeyID":"","ForeignKey":"A-0001","KeyURL":"","CreatedDate":"2024-09-01","subtitle":"咨询订单"}""")
        assertEquals("A-0001", expect(MyOrderDetailActivity::class.java).getStringExtra("AppointInfoID"))
    }

    @Test
    fun aDailyTipReachesTheHome() {
        val main = startMain()
        // Waiting for the first tip to show means the home's first PostMainForBCDoctor request is
        // done, so a count of 2 later can only come from the reload after the push.
        waitFor { main.findViewById<android.widget.TextView>(R.id.tv_topline).text.isNotEmpty() }
        JPushReceiver().onReceive(app, JPushInterface.messageReceived(app, "每日一签", "早安",
            """{"DailyTipID":"T-002","DailyContent":"你不必完美，也值得被爱。","DailyContentType":"2","MorningPicture":"","MorningAnalysis":"接纳不完美，是自我关怀的开始。"}"""))
        // the home takes the sticky tip and reloads its daily tip from the server
        assertNull(EventBus.getDefault().getStickyEvent(PostMainResponse.DataBean.DailyTipBean::class.java))
        waitFor { requests("CMS/PostMainForBCDoctor").size == 2 }
    }

    @Test
    fun aDailyTipComingBeforeTheHomeIsTakenWhenItOpens() {
        // The tip arrives before any home exists, so it can only reach the home by staying sticky
        // until MainActivity registers; the null afterwards shows the home took it and removed it.
        JPushReceiver().onReceive(app, JPushInterface.messageReceived(app, "每日一签", "早安", """{"DailyTipID":"T-002","MorningAnalysis":"接纳不完美。"}"""))
        val main = startMain()
        waitFor { main.findViewById<android.widget.TextView>(R.id.tv_topline).text.isNotEmpty() }
        assertNull(EventBus.getDefault().getStickyEvent(PostMainResponse.DataBean.DailyTipBean::class.java))
    }
}
