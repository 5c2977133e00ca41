package com.example.cx.psofficialvisitor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.OpenableColumns
import android.content.ContentProvider
import android.content.ContentValues
import java.io.File
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.my.AudioVideoChatActivity
import com.example.cx.psofficialvisitor.activity.my.MapLocationActivity
import com.example.cx.psofficialvisitor.activity.my.MessageDetailActivity
import com.example.cx.psofficialvisitor.activity.my.MsgForwardActivity
import com.example.cx.psofficialvisitor.activity.self.VideoPlayActivity
import com.example.cx.psofficialvisitor.bean.VideoBean
import com.example.cx.psofficialvisitor.activity.my.OpenFileActivity
import com.example.cx.psofficialvisitor.activity.my.MsgTestReportActivity
import com.example.cx.psofficialvisitor.activity.my.message.ChatComplaintActivity
import com.example.cx.psofficialvisitor.activity.my.message.ComplaintListActivity
import com.example.cx.psofficialvisitor.activity.my.message.MineMessageActivity
import visitor.server.VisitorServer
import com.example.cx.psofficialvisitor.bean.MessageDetailBean
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Chat with a counsellor over the TUIKit stand-in, reports into chat, forwarding, the older chat screen. */
class ChatTest : AppTestBase() {
    /** The screen the tested ones are started from. */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * The default nextStarted() is evaluated at call time and consumes that queued intent. The
     * activity class must match.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = nextStarted()): ActivityController<T> {
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Signs in on LoginActivity and waits for the IM sign-in that follows. */
    override fun signIn(account: String, pwd: String) {
        super.signIn(account, pwd)
        // The value "1" marks the IM sign-in as done.
        waitFor { SharedPreferUtil.getSharedValue("IsJiGuangLogin", "") == "1" }
        // Discards every queued started intent, so the next nextStarted sees only what the test
        // triggers.
        while (nextStarted() != null) { /* MainActivity */ }
    }

    private fun counsellor(id: String): CounselorDetailsActivity {
        CounselorDetailsActivity.actionStart(host, id)
        val screen = open(CounselorDetailsActivity::class.java).get()
        // the profile has loaded once the toolbar shows its name
        waitFor { screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title != screen.title }
        return screen
    }

    private fun rowOf(list: RecyclerView, text: String): View {
        waitFor {
            // Advances the clock a little on each round, so posted layout work runs.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // lets the list lay out its rows
            (0 until list.childCount).any { i -> texts(list.getChildAt(i)).any { it.contains(text) } }
        }
        // Matches by substring and returns the first row in child order.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains(text) } }
    }

    private fun history(peer: String): List<V2TIMMessage> {
        var out: List<V2TIMMessage>? = null
        // Up to 100 messages, starting from the newest. Index 0 is the latest, as the assertions
        // below rely on.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { out = t }
            // An error gives an empty list, so the wait ends instead of timing out.
            override fun onError(code: Int, desc: String) { out = emptyList() }
        })
        waitFor { out != null }
        return out!!
    }

    /** The counsellor's 聊天 opens the chat; a text and a report card sent there both show on it. */
    @Test
    fun chatsWithACounsellor() {
        signIn("13800000001", "abc123")
        counsellor("C-0001").findViewById<View>(R.id.ll_chat).tap()
        val chat = open(TUIC2CChatActivity::class.java)
        val screen = chat.get()
        // The counsellor's id C-0001 becomes the chat id C_0001.
        assertEquals("C_0001", chat.intent.getStringExtra("chatId"))
        findFirst(screen.window.decorView, EditText::class.java).setText("您好，想预约咨询")
        viewWithText(screen.window.decorView, "发送").tap()
        waitFor { texts(screen).contains("您好，想预约咨询") }

        // the chat's 报告 → the report list → the report page → 发送
        viewWithText(screen.window.decorView, "+").tap()
        viewWithText(screen.window.decorView, "报告").tap()
        val reports = open(MsgTestReportActivity::class.java)
        rowOf(reports.get().findViewById(R.id.rv_test), "抑郁自评量表").tap()
        var page: Intent? = null
        waitFor { page = nextStarted(); page != null }
        val web = open(WebActivity::class.java, page)
        web.get().findViewById<View>(R.id.sendText).tap()
        assertTrue(web.get().isFinishing)
        // Pausing and resuming makes the chat show messages that were sent from other screens.
        chat.pause().resume()
        waitFor { texts(screen).contains("抑郁自评量表（PHQ-9）") }
        assertTrue(texts(screen).contains("您好，想预约咨询"))
        val sent = history("C_0001")
        // Newest first: the report card is at 0 and the earlier text at 1.
        assertEquals("您好，想预约咨询", sent[1].textElem.text)
        assertTrue(String(sent[0].customElem.data).contains("\"contentType\":\"report\""))

        // tapping the card opens the report
        tap(viewWithText(screen.window.decorView, "抑郁自评量表（PHQ-9）"))
        // The card starts the page at once, so there is no wait.
        assertEquals(WebActivity::class.java.name, nextStarted()!!.component!!.className)

        // 我的消息 → 聊天 lists the conversation with its last message, and opens it again
        MineMessageActivity.APIs.actionStart(host)
        val messages = open(MineMessageActivity::class.java).get()
        waitFor { texts(messages).containsAll(listOf("C_0001", "抑郁自评量表（PHQ-9）")) }
        tap(viewWithText(messages.window.decorView, "C_0001"))
        assertEquals("C_0001", nextStarted()!!.getStringExtra("chatId"))
    }

    /** Taps the nearest view that takes taps around [v] (a card's bubble). */
    private fun tap(v: View) {
        // Walks up to the nearest ancestor with a click listener. If none has one, the !! throws.
        var x: View? = v
        while (x != null && !x.hasOnClickListeners()) x = x.parent as? View
        x!!.tap()
    }

    private fun <T : View> findFirst(root: View, cls: Class<T>): T {
        if (cls.isInstance(root)) return cls.cast(root)!!
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) {
            // A NoSuchElementException from one subtree means the next sibling is tried. The
            // result is the first match, depth-first.
            try { return findFirst(root.getChildAt(i), cls) } catch (e: NoSuchElementException) {}
        }
        throw NoSuchElementException(cls.name)
    }

    /** The chat screen for [peer], opened from the counsellor's 聊天 after a first text. */
    private fun chatWith(counsellorId: String, text: String): ActivityController<TUIC2CChatActivity> {
        counsellor(counsellorId).findViewById<View>(R.id.ll_chat).tap()
        val chat = open(TUIC2CChatActivity::class.java)
        findFirst(chat.get().window.decorView, EditText::class.java).setText(text)
        viewWithText(chat.get().window.decorView, "发送").tap()
        waitFor { texts(chat.get()).contains(text) }
        return chat
    }

    /** Signs in, chats with C-0002 and forwards a picture there, which opens the older chat screen. */
    private fun olderChatScreen(): MessageDetailActivity {
        signIn("13800000001", "abc123")
        chatWith("C-0002", "您好")
        val forward = share("image/png", 64)
        rowOf(forward.get().findViewById(R.id.recyclerView), "C_0002").tap()
        // The confirmation dialog's 发送 opens the older chat screen.
        viewWithText(latestDialog()!!.window!!.decorView, "发送").tap()
        return open(MessageDetailActivity::class.java).get()
    }

    /** The chat's refusals: one's own profile, no bound phone, no IM sign-in (a guest). */
    @Test
    fun chatIsRefusedWithoutAPhoneOrIMOrWithOneself() {
        // Not signed in, so there is no IM session.
        counsellor("C-0001").findViewById<View>(R.id.ll_chat).tap()
        assertEquals("会话创建失败，请重新登录重试~", toast())
        assertTrue(latestDialog()!!.isShowing)

        signIn("13800000003", "654321")
        // U-0003 is the signed-in account's own profile.
        counsellor("U-0003").findViewById<View>(R.id.ll_chat).tap()
        assertEquals("不能跟自己对话哦", toast())

        // signed in by WeChat with no phone bound: the server's answer carries no Account
        SharedPreferUtil.saveSharedValue("Account", "")
        counsellor("C-0001").findViewById<View>(R.id.ll_chat).tap()
        assertEquals("聊天咨询需要绑定手机号哦~", toast())
        // Refusals start no activity.
        assertNull(nextStarted())
    }

    /** The chat's 报告 sends a report its holder may not yet see straight in; the card says so when tapped. */
    @Test
    fun sendsAReportIntoTheChat() {
        signIn("13800000001", "abc123")
        val chat = chatWith("C-0002", "请看我的报告")
        viewWithText(chat.get().window.decorView, "+").tap()
        viewWithText(chat.get().window.decorView, "报告").tap()
        val reports = open(MsgTestReportActivity::class.java)
        // Opened from the chat, the report list carries see=1.
        assertEquals("1", reports.intent.getStringExtra("see"))
        rowOf(reports.get().findViewById(R.id.rv_test), "睡眠呼吸健康评估").tap()
        // A report picked from the chat's list is sent directly, and the list closes.
        waitFor { reports.get().isFinishing }
        chat.pause().resume()
        waitFor { texts(chat.get()).contains("睡眠呼吸健康评估（含他评）") }
        tap(viewWithText(chat.get().window.decorView, "睡眠呼吸健康评估（含他评）"))
        assertEquals("您没有权限查看报告", toast())
        assertNull(nextStarted())
    }

    /** A report list opened without see=1 (MsgTestReportActivity.APIs.actionStart's default) refuses the observer paper. */
    @Test
    fun anUnfinishedObserverReportCannotBeShared() {
        signIn("13800000001", "abc123")
        MsgTestReportActivity.APIs.actionStart(host)
        val reports = open(MsgTestReportActivity::class.java)
        rowOf(reports.get().findViewById(R.id.rv_test), "睡眠呼吸健康评估").tap()
        assertEquals("不能分享该报告", toast())
    }

    /** With four observers done it opens to be shared, its report asked for as the server marks it. */
    @Test
    fun aFinishedObserverReportOpensToBeShared() {
        // Held while changing the server's lists, which its threads also read.
        synchronized(VisitorServer.state()) {
            // Adds three finished (State "1") observer entries for R-0002 to the seed data.
            repeat(3) { VisitorServer.list("observers").add(linkedMapOf<String, Any>("PaperResultID" to "R-0002", "State" to "1")) }
        }
        signIn("13800000001", "abc123")
        MsgTestReportActivity.APIs.actionStart(host)
        val reports = open(MsgTestReportActivity::class.java)
        rowOf(reports.get().findViewById(R.id.rv_test), "睡眠呼吸健康评估").tap()
        expect(WebActivity::class.java)
        // The report is asked for with IsReport=1.
        assertTrue(WebActivity.APIs.dataBean.url.endsWith("?IsReport=1"))
    }

    private fun share(type: String, bytes: Int): ActivityController<MsgForwardActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The name comes from the MIME subtype; for example, application/pdf gives shared_in.pdf.
        // The content is that many zero bytes.
        val file = File(app.filesDir, "shared_in." + type.substringAfter("/")).apply { writeBytes(ByteArray(bytes)) }
        // The sending app's provider answers the name and size queries for the shared file.
        Robolectric.setupContentProvider(SenderFiles::class.java, SenderFiles.AUTHORITY)
        val uri = Uri.parse("content://${SenderFiles.AUTHORITY}/${file.name}")
        // the sending app's stream, handed over without a file descriptor (which this JVM can't close here)
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        val intent = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
            .setClassName(app, MsgForwardActivity::class.java.name)
        return Robolectric.buildActivity(MsgForwardActivity::class.java, intent).setup()
    }

    /** An article's 分享到聊天 goes into the open conversation; a file shared in and a video go to the chosen one. */
    @Test
    fun sharesIntoAChat() {
        signIn("13800000001", "abc123")
        val chat = chatWith("C-0004", "给您分享一篇文章")
        WebActivity.APIs.actionStart(RuntimeEnvironment.getApplication(), WebEnum.ARTICLE,
            WebIntentBean("如何应对焦虑", "$api/pages/article/1", "I-0001", "", "", ""))
        val article = open(WebActivity::class.java)
        shadowOf(article.get()).clickMenuItem(R.id.action_share_chat)
        assertTrue(article.get().isFinishing)
        chat.pause().resume()
        waitFor { texts(chat.get()).contains("如何应对焦虑") }

        val forward = share("application/pdf", 2048)
        val list = forward.get().findViewById<RecyclerView>(R.id.recyclerView)
        rowOf(list, "C_0004").tap()
        val dialog = latestDialog()!!
        assertTrue(texts(dialog.window!!.decorView).contains("发送给 C_0004"))
        viewWithText(dialog.window!!.decorView, "发送").tap()
        val detail = open(MessageDetailActivity::class.java)
        assertEquals("C_0004", detail.intent.getStringExtra("chatId"))
        waitFor { texts(detail.get()).contains("shared_in.pdf") }
        assertTrue(String(history("C_0004")[0].customElem.data).contains("\"contentType\":\"file\""))

        // the file's row opens it
        rowOf(detail.get().findViewById(R.id.recyclerView), "shared_in.pdf").findViewById<View>(R.id.content).tap()
        val opened = open(OpenFileActivity::class.java).get()
        assertEquals("shared_in.pdf", opened.findViewById<android.widget.TextView>(R.id.toolBarTitle).text.toString())

        // a video's 分享到聊天 forwards its card the same way, closing the chat screen beneath first
        VideoPlayActivity.APIs.actionStart(host, VideoBean("M-0001", "正念呼吸练习", "$api/media/v1.mp4", "", "五分钟的呼吸练习", "0"))
        val video = open(VideoPlayActivity::class.java)
        shadowOf(video.get()).clickMenuItem(R.id.action_share_chat)
        // The video's share closes the open MessageDetailActivity before the forward list opens.
        assertTrue(detail.get().isFinishing)
        val again = open(MsgForwardActivity::class.java)
        rowOf(again.get().findViewById(R.id.recyclerView), "C_0004").tap()
        val confirm = latestDialog()!!.window!!.decorView
        assertTrue(texts(confirm).any { it.endsWith("[视频]正念呼吸练习") })
        viewWithText(confirm, "发送").tap()
        val detail2 = open(MessageDetailActivity::class.java)
        waitFor { texts(detail2.get()).contains("正念呼吸练习") }
        assertTrue(String(history("C_0004")[0].customElem.data).contains("\"contentType\":\"video\""))
    }

    /** Sharing's refusals: a type the chat can't carry, and a file over 10 MB. */
    @Test
    fun refusesUnsupportedAndOversizedShares() {
        signIn("13800000001", "abc123")
        chatWith("C-0001", "在吗")
        // video/mp4 is refused, and the screen closes at once.
        assertTrue(share("video/mp4", 16).get().isFinishing)
        assertEquals("暂不支持发送该类型消息", toast())
        // a plain text shared in carries no stream: nothing to send, the screen closes
        val text = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "你好")
            .setClassName(RuntimeEnvironment.getApplication(), MsgForwardActivity::class.java.name)
        assertTrue(Robolectric.buildActivity(MsgForwardActivity::class.java, text).setup().get().isFinishing)
        assertEquals("文件加载失败", toast())

        // 10485761 bytes is 10 × 1024 × 1024 + 1, one byte over the limit.
        val forward = share("application/pdf", 10485761)
        rowOf(forward.get().findViewById(R.id.recyclerView), "C_0001").tap()
        assertEquals("发送文件大小不能超过10M", toast())
    }

    /** The older chat screen's 语音通话 notes the call in the chat and opens the call screen, whose 挂断 closes it. */
    @Test
    fun theOlderChatScreenCallsAndHangsUp() {
        val screen = olderChatScreen()
        screen.findViewById<View>(R.id.addMoreView).tap()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        rowOf(screen.findViewById(R.id.panelRecyclerView), "语音通话").tap()
        val call = open(AudioVideoChatActivity::class.java).get()
        assertTrue(texts(call).containsAll(listOf("正在呼叫...", "挂断")))
        call.findViewById<View>(R.id.iv_hangup).tap()
        assertTrue(call.isFinishing)
        waitFor { texts(screen).contains("语音通话") }
    }

    /** The older chat screen (entered from a forward) sends a photo and a location, and files a complaint. */
    @Test
    fun theOlderChatScreenSendsAPhotoAndALocationAndFilesAComplaint() {
        val screen = olderChatScreen()
        val panel = screen.findViewById<RecyclerView>(R.id.panelRecyclerView)

        // 发送: the typed text goes out once 发送 is shown in place of 更多
        screen.findViewById<EditText>(R.id.contentEdit).setText("收到，谢谢")
        screen.findViewById<View>(R.id.sendView).tap()
        waitFor { history("C_0002").any { it.textElem?.text == "收到，谢谢" } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.sendView).visibility)

        // 照片: the picker hands back the chosen picture
        screen.findViewById<View>(R.id.addMoreView).tap()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the picker ignores taps in its first 600 ms
        rowOf(panel, "照片").tap()
        assertTrue(nextStarted()!!.component!!.className.startsWith("com.luck.picture.lib"))
        val picked = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png").apply { writeBytes(ByteArray(32)) }
        // Calls the picker's result listener directly, as the picker would on return.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(picked.path, "image/png")))
        waitFor { history("C_0002").any { String(it.customElem?.data ?: ByteArray(0)).contains("photo.png") } }
        assertTrue(screen.adapter.data.count { it.type == MessageDetailBean.TYPE_IMAGE_ME } >= 2)

        // 位置: the map screen lists the places around and sends the chosen one
        screen.findViewById<View>(R.id.addMoreView).tap()
        rowOf(panel, "位置").tap()
        val map = open(MapLocationActivity::class.java)
        val places = map.get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { places.childCount > 0 }
        val first = texts(places.getChildAt(0)).first()
        map.get().findViewById<View>(R.id.sendText).tap()
        assertTrue(map.get().isFinishing)
        waitFor { texts(screen).contains(first) }

        // 投诉: reason and text are asked for; the filed complaint shows in the list
        screen.findViewById<View>(R.id.addMoreView).tap()
        rowOf(panel, "投诉").tap()
        val complaint = open(ChatComplaintActivity::class.java).get()
        complaint.findViewById<View>(R.id.btn_ts).tap()
        assertEquals("请选择投诉原因", toast())
        // Real time passes before the next tap on btn_ts, so the app's double-tap guard does not
        // drop it.
        Thread.sleep(1100)
        complaint.findViewById<View>(R.id.radio_group1).tap()
        complaint.findViewById<View>(R.id.btn_ts).tap()
        assertEquals("请填写投诉内容", toast())
        Thread.sleep(1100)
        complaint.findViewById<EditText>(R.id.ts_content_edit).setText("回复不及时")
        complaint.findViewById<View>(R.id.btn_ts).tap()
        waitFor { complaint.isFinishing }
        assertEquals("投诉提交成功", toast())
        // Held while reading the server's lists, which its threads also change.
        synchronized(VisitorServer.state()) {
            val filed = VisitorServer.list("complaints").last()
            assertEquals(listOf("U-0001", "C-0002"), listOf(filed["SenderID"].toString(), filed["ReceiverID"].toString()))
            // The reason comes before the colon, and the typed text after it.
            assertTrue(filed["Remark"].toString().endsWith(":回复不及时"))
        }
        complaint.findViewById<View>(R.id.more).tap()
        val list = open(ComplaintListActivity::class.java).get()
        waitFor { texts(list).contains("投诉对象：林晓雨") }
        assertTrue(texts(list).any { it.endsWith("回复不及时") })
    }

    /** A voice message held for more than a second is sent to the chat service. */
    @Test
    fun aVoiceMessageIsRecordedAndSent() {
        val screen = olderChatScreen()
        // Recording needs these permissions; without them the recorder would not start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // a phone's proximity sensor, which the recorder looks up to switch between speaker and earpiece
        val sensors = RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager::class.java)
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_PROXIMITY))
        screen.findViewById<View>(R.id.voiceView).tap()
        val hold = screen.findViewById<android.widget.TextView>(R.id.contentVoiceText)
        assertTrue(hold.isShown)
        // The touch lands at (5, 5), inside the hold-to-talk view.
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals("松开 发送", hold.text.toString())
        // Held for 1.5 seconds of real time, longer than the one second named above.
        Thread.sleep(1500)
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitFor { history("C_0002").any { String(it.customElem?.data ?: ByteArray(0)).contains("\"contentType\":\"audio\"") } }
    }
}

/** The app that shares a file in: its provider names the file (its streams are registered by the test). */
class SenderFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.example.sender.files"
    }

    override fun onCreate() = true
    /**
     * Returns one row with the file's name and size from filesDir. The size is what the 10 MB
     * check sees.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val file = File(context!!.filesDir, uri.lastPathSegment!!)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }
    /**
     * The provider is used only for queries; every other operation does nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
