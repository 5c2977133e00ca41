package com.example.cx.psofficialvisitor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.my.FeedBackActivity
import com.example.cx.psofficialvisitor.activity.my.MessageSystemDetailActivity
import com.example.cx.psofficialvisitor.activity.my.MyCollectionActivity
import com.example.cx.psofficialvisitor.activity.my.VersionActivity
import com.example.cx.psofficialvisitor.activity.my.message.MineMessageActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.utils.LoginUtil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import visitor.server.VisitorServer

/** J32–J38: the "my" tab (MainActivity's fifth tab) and the screens it opens. */
class MyTest : AppTestBase() {

    @After
    fun resetServer() = VisitorServer.reset()

    private fun signIn(account: String, pwd: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUserAccount).setText(account)
        login.findViewById<EditText>(R.id.etUserPwd).setText(pwd)
        login.findViewById<android.widget.CheckBox>(R.id.rbAgreement).isChecked = true
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor { nextStarted()?.component?.className == MainActivity::class.java.name }
    }

    /** Signed in, MainActivity on its 我的 tab. */
    private fun myTab(account: String = "13800000001", pwd: String = "abc123"): MainActivity {
        signIn(account, pwd)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<RadioButton>(R.id.rbMy).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle()
        return main
    }

    /** Taps the row labelled [label] on the 我的 tab and builds the screen it starts. */
    private fun <T : Activity> open(main: MainActivity, label: String, cls: Class<T>): T {
        tapRow(main, label)
        val intent = nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun tapRow(main: MainActivity, label: String) {
        val tab = main.findViewById<View>(R.id.ll_about_us).parent as View
        var v: View = viewWithText(tab, label)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun nextClick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The row of [rv] that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View {
        for (i in 0 until rv.childCount) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i)
        throw AssertionError("no row '$text' in ${texts(rv)}")
    }

    private fun serverUser(id: String) = synchronized(VisitorServer.state()) { VisitorServer.find("users", "UserID", id) }

    // ------------------------------------------------------------------ J32

    @Test
    fun systemMessagesClearTheirDotAndOpenByType() {
        val main = myTab()
        val screen = open(main, "消息", MineMessageActivity::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.rv_message)
        waitFor { rv.childCount == 3 }

        val welcome = rowWith(rv, "欢迎使用阳光心理")
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.v_yuandian).visibility)
        welcome.performClick()
        val detail = nextStarted()!!
        assertEquals(MessageSystemDetailActivity::class.java.name, detail.component!!.className)
        waitFor { synchronized(VisitorServer.state()) { VisitorServer.list("messageReads").toString().contains("U-0001|MSG-001") } }
        settle()
        assertEquals(View.GONE, rowWith(rv, "欢迎使用阳光心理").findViewById<View>(R.id.v_yuandian).visibility)
        val shown = Robolectric.buildActivity(MessageSystemDetailActivity::class.java, detail).setup().get()
        assertTrue(texts(shown).containsAll(listOf("欢迎使用阳光心理", "这里有专业的心理测评、咨询预约和自助内容，祝您使用愉快。")))

        rowWith(rv, "新版本V3.1.9已发布").performClick()
        assertEquals(VersionActivity::class.java.name, nextStarted()!!.component!!.className)
        rowWith(rv, "您有新的测评任务").performClick()
        assertEquals(TestPaperInfoActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    // ------------------------------------------------------------------ J33

    @Test
    fun theCollectionListsWhatWasSavedPerTypeAndOpensIt() {
        val main = myTab()
        val screen = open(main, "我的收藏", MyCollectionActivity::class.java)
        settle(1500)
        assertTrue(texts(screen).containsAll(listOf("文章", "音乐", "视频", "测试", "咨询师")))
        val articles = screen.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { articles.childCount > 0 }
        val title = synchronized(VisitorServer.state()) { VisitorServer.find("infos", "InfoID", "A-001")!!["InfoTitle"].toString() }
        rowWith(articles, title).performClick()
        assertEquals(WebActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun nothingSavedShowsTheEmptyLayout() {
        val main = myTab("13800000002", "123456")
        val screen = open(main, "我的收藏", MyCollectionActivity::class.java)
        settle(1500)
        for (f in screen.supportFragmentManager.fragments) {
            assertTrue(texts(f.requireView()).contains("暂无数据，去看看其他的吧~"))
        }
    }

    // ------------------------------------------------------------------ J36

    @Test
    fun feedbackIsSentToTheServer() {
        val main = myTab()
        val screen = open(main, "意见反馈", FeedBackActivity::class.java)
        val text = "预约页面的时间选择不太好用，希望能按周显示可预约时段。"
        screen.findViewById<EditText>(R.id.etInput).setText(text)
        screen.findViewById<View>(R.id.tv_tool_right).performClick()
        waitFor { toast() == "提交成功" }
        assertTrue(screen.isFinishing)
        val saved = synchronized(VisitorServer.state()) { VisitorServer.find("feedback", "Feed", text) }
        assertEquals("U-0001", saved!!["UserID"])
    }

    @Test
    fun feedbackUnderTwentyCharactersIsRefused() {
        val main = myTab()
        val screen = open(main, "意见反馈", FeedBackActivity::class.java)
        screen.findViewById<EditText>(R.id.etInput).setText("不太好用")
        screen.findViewById<View>(R.id.tv_tool_right).performClick()
        assertEquals("输入内容(20至500字)", toast())
        assertFalse(screen.isFinishing)
    }

    // ------------------------------------------------------------------ J37

    private fun addVersion(num: String, url: String) = synchronized(VisitorServer.state()) {
        VisitorServer.list("versions").add(linkedMapOf<String, Any>("VersionNum" to num, "VersionURLUpdated" to url, "Remark" to "1.新版本。"))
    }

    @Test
    fun theCurrentVersionIsTheNewest() {
        val main = myTab()
        open(main, "版本更新", VersionActivity::class.java)
        waitFor { toast() == "当前已是最新版本" }
    }

    @Test
    fun aNewerVersionIsDownloaded() {
        addVersion("V3.2.0", "{host}/files/visitor-3.2.0.apk")
        val main = myTab()
        val screen = open(main, "版本更新", VersionActivity::class.java)
        waitFor { latestDialog()?.isShowing == true }
        assertTrue(texts(latestDialog()!!.window!!.decorView).any { it.endsWith("1.新版本。") })
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        viewWithText(latestDialog()!!.window!!.decorView, screen.getString(R.string.gengxin)).performClick()
        settle()
        val dm = shadowOf(screen.getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, dm.requestCount)
        assertTrue(shadowOf(dm.getRequest(dm.requestCount - 1L)).uri.toString().endsWith("/files/visitor-3.2.0.apk"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aVersionWithoutAnAddressIsNotDownloaded() {
        addVersion("V3.2.0", "")
        val main = myTab()
        val screen = open(main, "版本更新", VersionActivity::class.java)
        waitFor { latestDialog()?.isShowing == true }
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        viewWithText(latestDialog()!!.window!!.decorView, screen.getString(R.string.gengxin)).performClick()
        settle()
        assertEquals("下载地址错误", toast())
    }

    // ------------------------------------------------------------------ J38

    @Test
    fun loggingOutKeepsTheAccountAndOpensLogin() {
        val main = myTab()
        tapRow(main, "退出登录")
        val dialog = latestDialog()!!
        assertTrue(texts(dialog.window!!.decorView).any { it.endsWith("是否退出登录？") })
        viewWithText(dialog.window!!.decorView, "退出").performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("", SharedPreferUtil.getSharedValue("UserID", ""))
        assertEquals("13800000001", SharedPreferUtil.getSharedValue("Account", ""))
    }

    @Test
    fun cancellingTheAccountRemovesItFromTheServer() {
        val main = myTab("13800000002", "123456")
        tapRow(main, "注销账号")
        viewWithText(latestDialog()!!.window!!.decorView, "注销").performClick()
        waitFor { ShadowToast.showedToast("已注销") }
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(serverUser("U-0002"))
        assertEquals("", SharedPreferUtil.getSharedValue("Account", ""))
    }

    @Test
    fun beingKickedOffByTheChatServiceSignsOut() {
        myTab()
        LoginUtil.mTUILoginListener.onKickedOffline()
        settle()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("", SharedPreferUtil.getSharedValue("UserID", ""))
    }
}
