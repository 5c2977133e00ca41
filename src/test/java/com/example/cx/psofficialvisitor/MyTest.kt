/*
 * Exercises MainActivity's 我的 tab and the screens it opens under Robolectric, checking results
 * against the in-process VisitorServer. Most tests start from myTab, which signs in and switches
 * to the tab. open and tap find a row by its visible label, climb to the nearest clickable
 * ancestor, and build the started screen from the intent the app fired. Every read or change of
 * VisitorServer data holds the lock of its state object. waitFor, waitForToast and the looper idle
 * calls advance the paused main looper so replies arrive before assertions run.
 */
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
import android.hardware.fingerprint.FingerprintManager
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity
import com.example.cx.psofficialvisitor.activity.my.AboutUsActivity
import com.example.cx.psofficialvisitor.activity.my.EditActivity
import com.example.cx.psofficialvisitor.activity.my.FeedBackActivity
import com.example.cx.psofficialvisitor.activity.my.PerInfoActivity
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckShouShiPrivateKeyActivity
import com.example.cx.psofficialvisitor.activity.my.set_private_key.CheckZhiWenPrivateKeyActivity
import com.example.cx.psofficialvisitor.activity.my.set_private_key.SelectPrivateKeyStyle
import com.example.cx.psofficialvisitor.activity.my.set_private_key.SetShouShiPrivateKeyActivity
import com.example.cx.psofficialvisitor.widget.lock.LockPatternView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowAppOpsManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.AppOpsManager
import com.example.cx.psofficialvisitor.activity.my.MessageSystemDetailActivity
import com.example.cx.psofficialvisitor.activity.my.MyCollectionActivity
import com.example.cx.psofficialvisitor.activity.my.VersionActivity
import com.example.cx.psofficialvisitor.activity.my.message.MineMessageActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.utils.LoginUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import visitor.server.VisitorServer

/** The "my" tab (MainActivity's fifth tab) and the screens it opens. */
class MyTest : AppTestBase() {

    /** Signed in, MainActivity on its 我的 tab. */
    private fun myTab(account: String = "13800000001", pwd: String = "abc123"): MainActivity {
        // signIn runs before startMain, so MainActivity is created with the session already
        // stored.
        signIn(account, pwd)
        val main = startMain()
        // Switches tabs with the same raw ACTION_DOWN touch as LoginTest; settle() lets the tab's
        // views come up.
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

    /**
     * Only rows under the parent of ll_about_us are searched, so every label passed here,
     * including 退出登录 and 注销账号, must lie in that subtree.
     */
    private fun tapRow(main: MainActivity, label: String) = tap(main.findViewById<View>(R.id.ll_about_us).parent as View, label)

    /** Taps the row under [root] that holds the label [label]. */
    private fun tap(root: View, label: String) {
        var v: View = viewWithText(root, label)
        // A label is usually a text view without its own listener. Climbing parents reaches the
        // row that carries the click. If no view has a listener, the cast fails once the climb
        // passes the top of the view hierarchy.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.tap()
    }

    /** Runs the main looper one task at a time until [text] is the toast on show (ToastUtil reuses one Toast). */
    private fun waitForToast(text: String) {
        // Sets an 8-second wall-clock limit. Each pass runs one queued task, or sleeps 5 ms when
        // the queue is empty so replies from other threads can post. Checking after every single
        // task catches the wanted text even if a later task rewrites the reused toast.
        val end = System.currentTimeMillis() + 8000
        val looper = shadowOf(Looper.getMainLooper())
        while (toast() != text) {
            if (System.currentTimeMillis() > end) throw AssertionError("no toast '$text', last '${toast()}'")
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
    }

    /**
     * Advances the paused main looper's clock by one second, running anything delayed up to then.
     * It is called before a switch tap and between two lock attempts.
     */
    private fun nextClick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The row of [rv] that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View {
        // Only attached children are searched, so the row must already be laid out. The error
        // lists every text found in the list.
        for (i in 0 until rv.childCount) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i)
        throw AssertionError("no row '$text' in ${texts(rv)}")
    }

    /**
     * Returns the user record whose UserID is id, or null once it is gone; the cancellation test
     * relies on that null.
     */
    private fun serverUser(id: String) = synchronized(VisitorServer.state()) { VisitorServer.find("users", "UserID", id) }

    // ------------------------------------------------------------------ system messages

    @Test
    fun systemMessagesClearTheirDotAndOpenByType() {
        val main = myTab()
        val screen = open(main, "消息", MineMessageActivity::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.rv_message)
        // The signed-in user has three system messages. Waiting for exactly three rows ensures the
        // list has loaded before any row is looked up.
        waitFor { rv.childCount == 3 }

        val welcome = rowWith(rv, "欢迎使用阳光心理")
        // The dot shows while the message is unread.
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.v_yuandian).visibility)
        welcome.tap()
        val detail = nextStarted()!!
        assertEquals(MessageSystemDetailActivity::class.java.name, detail.component!!.className)
        // The server records the read as "U-0001|MSG-001" in messageReads. The row is looked up
        // again only after that entry appears and the looper settles, so the hidden dot reflects
        // the server-side read.
        waitFor { synchronized(VisitorServer.state()) { VisitorServer.list("messageReads").toString().contains("U-0001|MSG-001") } }
        settle()
        assertEquals(View.GONE, rowWith(rv, "欢迎使用阳光心理").findViewById<View>(R.id.v_yuandian).visibility)
        val shown = Robolectric.buildActivity(MessageSystemDetailActivity::class.java, detail).setup().get()
        assertTrue(texts(shown).containsAll(listOf("欢迎使用阳光心理", "这里有专业的心理测评、咨询预约和自助内容，祝您使用愉快。")))

        // The other two messages open by type: the version notice goes to VersionActivity and the
        // test task goes to TestPaperInfoActivity, not to the detail screen.
        rowWith(rv, "新版本V3.1.9已发布").tap()
        assertEquals(VersionActivity::class.java.name, nextStarted()!!.component!!.className)
        rowWith(rv, "您有新的测评任务").tap()
        assertEquals(TestPaperInfoActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    // ------------------------------------------------------------------ my collection

    @Test
    fun theCollectionListsWhatWasSavedPerTypeAndOpensIt() {
        val main = myTab()
        val screen = open(main, "我的收藏", MyCollectionActivity::class.java)
        // Gives the tab fragments 1.5 seconds to create their views and send their first requests.
        settle(1500)
        assertTrue(texts(screen).containsAll(listOf("文章", "音乐", "视频", "测试", "咨询师")))
        // Fragment 0 is the article list and fragment 1 the music list, following the tab order
        // above. Looking them up by index depends on that order.
        val articles = screen.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { articles.childCount > 0 }
        // The article title is taken from server record A-001, so the assertion follows whatever
        // title the seeded data holds.
        val title = synchronized(VisitorServer.state()) { VisitorServer.find("infos", "InfoID", "A-001")!!["InfoTitle"].toString() }
        val music = screen.supportFragmentManager.fragments[1].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { music.childCount > 0 }
        // rowWith throws when nothing matches, so this line alone asserts that the saved music
        // item is listed.
        rowWith(music, "雨夜助眠")
        rowWith(articles, title).tap()
        assertEquals(WebActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun nothingSavedShowsTheEmptyLayout() {
        // Account 13800000002 has nothing saved, so every type's fragment must show the empty
        // text.
        val main = myTab("13800000002", "123456")
        val screen = open(main, "我的收藏", MyCollectionActivity::class.java)
        settle(1500)
        for (f in screen.supportFragmentManager.fragments) {
            assertTrue(texts(f.requireView()).contains("暂无数据，去看看其他的吧~"))
        }
    }

    // ------------------------------------------------------------------ profile and avatar

    private fun profile(): PerInfoActivity {
        val main = myTab()
        main.findViewById<View>(R.id.rl_per).tap()
        val intent = nextStarted()!!
        assertEquals(PerInfoActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PerInfoActivity::class.java, intent).setup().get()
        settle()
        return screen
    }

    /** Taps a row of the profile and builds the EditActivity it opens. */
    private fun edit(screen: PerInfoActivity, label: String): EditActivity {
        // Profile rows are searched across the whole window rather than in one known container.
        tap(screen.window.decorView, label)
        val intent = nextStarted()!!
        assertEquals(EditActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
    }

    private fun save(edit: EditActivity, text: String) {
        edit.findViewById<EditText>(R.id.et_content).setText(text)
        viewWithText(edit.window.decorView, "保存").tap()
    }

    @Test
    fun theProfileEditsNicknameAndAvatar() {
        val screen = profile()
        assertTrue(texts(screen).contains("13800000001"))
        val nick = edit(screen, "昵称")
        save(nick, "晴天")
        // The editor finishes only after the save succeeds; both the server record and the stored
        // VirtualName must then hold the new nickname.
        waitFor { nick.isFinishing }
        assertEquals("晴天", serverUser("U-0001")!!["VirtualName"])
        assertEquals("晴天", SharedPreferUtil.getSharedValue("VirtualName", ""))

        // Camera permission and the external-storage app-op are granted before the avatar tap, so
        // the flow can reach the picker.
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.CAMERA)
        val ops: ShadowAppOpsManager = Shadow.extract(screen.getSystemService(AppOpsManager::class.java))
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, screen.applicationInfo.uid, screen.packageName, AppOpsManager.MODE_ALLOWED)
        tap(screen.window.decorView, "头像")
        val sheet = shadowOf(screen.application).latestPopupWindow!!.contentView
        viewWithText(sheet, "从相册选择").tap()
        // Only the package prefix of the started picker is checked; the picker itself never runs.
        assertTrue(nextStarted()!!.component!!.className.startsWith("com.luck.picture.lib"))
        // the picker hands back the chosen, cropped and compressed picture
        val png = java.io.File(screen.cacheDir, "head.png")
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png.outputStream())
        val media = LocalMedia()
        media.path = png.absolutePath
        media.realPath = png.absolutePath
        // Calls the picture library's registered result listener directly, delivering the
        // selection as if the picker had returned it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        // The upload is complete once the stored HeadPhotoURL contains "/files/upload-"; the
        // server record must match.
        waitFor { SharedPreferUtil.getSharedValue("HeadPhotoURL", "").contains("/files/upload-") }
        assertTrue(serverUser("U-0001")!!["HeadPhotoURL"].toString().contains("/files/upload-"))
        val url = SharedPreferUtil.getSharedValue("HeadPhotoURL", "")
        assertTrue(url.contains("/files/upload-"))
        // The last path segment is the key of the uploaded bytes in the server's "images" map.
        // Byte equality with the file shows the picture arrived unchanged.
        val name = url.substringAfterLast("/")
        assertTrue(png.readBytes().contentEquals(synchronized(VisitorServer.state()) { (VisitorServer.state()["images"] as Map<*, *>)[name] as ByteArray }))
    }

    @Test
    fun sexIsChosenFromTheList() {
        val screen = profile()
        tap(screen.window.decorView, "性别")
        val sheet = shadowOf(screen.application).latestPopupWindow!!.contentView
        val rv = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // The sheet lists exactly two choices.
        waitFor { rv.childCount == 2 }
        rowWith(rv, "女").tap()
        // The choice takes effect only on 确定. The test waits for the server first, then settles so
        // tv_sex and the stored Sex update.
        viewWithText(sheet, "确定").tap()
        waitFor { serverUser("U-0001")!!["Sex"] == "女" }
        settle()
        assertEquals("女", screen.findViewById<android.widget.TextView>(R.id.tv_sex).text.toString())
        assertEquals("女", SharedPreferUtil.getSharedValue("Sex", ""))
    }

    @Test
    fun profileMistakesAreToldBeforeSaving() {
        val screen = profile()
        val nick = edit(screen, "昵称")
        // This nickname is 13 characters, which the editor refuses as too long; the toast is read
        // at once.
        save(nick, "一二三四五六七八九十一二三")
        assertEquals("修改失败，昵称过长~", toast())
        val name = edit(screen, "姓名")
        save(name, "")
        assertEquals("修改失败，姓名不能为空", toast())
        val phone = edit(screen, "联系方式")
        // Seven digits, too short for the phone check.
        save(phone, "1380000")
        assertEquals("请输入正确的手机号码", toast())
        // None of the three editors finished, and the server's Mobile still holds the original
        // number.
        assertFalse(nick.isFinishing || name.isFinishing || phone.isFinishing)
        assertEquals("13800000001", serverUser("U-0001")!!["Mobile"])
    }

    // ------------------------------------------------------------------ privacy lock

    /** Draws a pattern through the given cells (0..8, row by row) with one finger. */
    private fun draw(view: LockPatternView, vararg cells: Int) {
        fun at(action: Int, c: Int) {
            // The padded content area is split into a 3x3 grid, and each cell is touched at its
            // centre, in column c % 3 and row c / 3. For example, cell 7 is column 1, row 2, so x
            // = paddingLeft + contentWidth / 3 * 1.5.
            val x = view.paddingLeft + (view.width - view.paddingLeft - view.paddingRight) / 3f * (c % 3 + 0.5f)
            val y = view.paddingTop + (view.height - view.paddingTop - view.paddingBottom) / 3f * (c / 3 + 0.5f)
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Presses the first cell, moves through the others in order, and lifts on the last. idle()
        // then runs whatever the view posted, such as the message update.
        at(MotionEvent.ACTION_DOWN, cells[0])
        for (c in cells.drop(1)) at(MotionEvent.ACTION_MOVE, c)
        at(MotionEvent.ACTION_UP, cells.last())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun message(a: Activity) = a.findViewById<android.widget.TextView>(R.id.messageTv).text.toString()

    private fun lockStyle(): SelectPrivateKeyStyle {
        val main = myTab()
        return open(main, "设置密码", SelectPrivateKeyStyle::class.java)
    }

    /** The next launch: WelcomeActivity asks for the lock before anything else. */
    private fun <T : Activity> nextLaunchAsks(cls: Class<T>): Triple<WelcomeActivity, Intent, T> {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // WelcomeActivity starts the check screen for a result. The test builds that screen from
        // the same intent and keeps the intent so the result can be returned later.
        val ask = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(cls.name, ask.intent.component!!.className)
        // visible() attaches and lays out the window, so LockPatternView has the width and height
        // that draw() needs for its coordinates.
        return Triple(welcome, ask.intent, Robolectric.buildActivity(cls, ask.intent).setup().visible().get())
    }

    @Test
    fun aGestureSetTwiceIsAskedAtTheNextLaunch() {
        val style = lockStyle()
        nextClick()
        style.findViewById<View>(R.id.switchShoushi).tap()
        val set = Robolectric.buildActivity(SetShouShiPrivateKeyActivity::class.java, nextStarted()).setup().visible().get()
        val lock = set.findViewById<LockPatternView>(R.id.lockPatternView)
        // Draws cells 0, 3, 6 and 7 (the left column top to bottom, then bottom middle). The first
        // draw only records the pattern and shows create_gesture_correct; the identical second
        // draw confirms it.
        draw(lock, 0, 3, 6, 7)
        assertEquals(set.getString(R.string.create_gesture_correct), message(set))
        draw(lock, 0, 3, 6, 7)
        assertTrue(set.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
        // A confirmed gesture stores private_key 2; the fingerprint switch below stores 1.
        assertEquals(2, SharedPreferUtil.getSharedValue("private_key", 0))

        // With IsFirstLogin false, the next WelcomeActivity asks for the lock before going on.
        SharedPreferUtil.saveSharedValue("IsFirstLogin", false)
        val (welcome, ask, check) = nextLaunchAsks(CheckShouShiPrivateKeyActivity::class.java)
        val checkLock = check.findViewById<LockPatternView>(R.id.lockPatternView)
        // A different pattern shows gesture_error and keeps the check open.
        draw(checkLock, 0, 1, 2, 5)
        assertEquals(check.getString(R.string.gesture_error), message(check))
        assertFalse(check.isFinishing)
        nextClick()
        draw(checkLock, 0, 3, 6, 7)
        assertTrue(check.isFinishing)
        // The check's result code is handed back to WelcomeActivity by hand. Three seconds of
        // looper time then let it move on to MainActivity.
        shadowOf(welcome).receiveResult(ask, shadowOf(check).resultCode, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun gestureMistakesAreShown() {
        val style = lockStyle()
        nextClick()
        style.findViewById<View>(R.id.switchShoushi).tap()
        val set = Robolectric.buildActivity(SetShouShiPrivateKeyActivity::class.java, nextStarted()).setup().visible().get()
        val lock = set.findViewById<LockPatternView>(R.id.lockPatternView)
        // Three cells are too few (create_gesture_less_error). The pair 0-1-2-5 then 0-1-2-4 fails
        // confirmation, so private_key stays 0.
        draw(lock, 0, 1, 2)
        assertEquals(set.getString(R.string.create_gesture_less_error), message(set))
        draw(lock, 0, 1, 2, 5)
        draw(lock, 0, 1, 2, 4)
        assertEquals(set.getString(R.string.create_gesture_confirm_error), message(set))
        assertFalse(set.isFinishing)
        assertEquals(0, SharedPreferUtil.getSharedValue("private_key", 0))
    }

    @Test
    fun aFingerprintIsAskedAtTheNextLaunch() {
        val style = lockStyle()
        nextClick()
        style.findViewById<View>(R.id.switchZhiwei).tap()
        // The fingerprint switch stores 1 at once, with no enrolment screen.
        assertEquals(1, SharedPreferUtil.getSharedValue("private_key", 0))

        val fp: ShadowFingerprintManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager::class.java))
        // Hardware present and one enrolled fingerprint let the check screen start authenticating.
        fp.setIsHardwareDetected(true)
        fp.setDefaultFingerprints(1)
        val (_, _, check) = nextLaunchAsks(CheckZhiWenPrivateKeyActivity::class.java)
        settle()
        // A failed match shows a toast and keeps the screen; a success shows another toast and
        // finishes it.
        fp.authenticationFails()
        settle()
        assertEquals("验证失败", toast())
        assertFalse(check.isFinishing)
        fp.authenticationSucceeds()
        settle()
        assertEquals("验证成功", toast())
        assertTrue(check.isFinishing)
    }

    // ------------------------------------------------------------------ feedback and about

    @Test
    fun feedbackIsSentToTheServer() {
        val main = myTab()
        // Both screens are opened from the same MainActivity, whose rows remain in place after the
        // first start.
        val about = open(main, "关于我们", AboutUsActivity::class.java)
        assertTrue(texts(about).contains("关于我们"))
        val screen = open(main, "意见反馈", FeedBackActivity::class.java)
        val text = "预约页面的时间选择不太好用，希望能按周显示可预约时段。"
        screen.findViewById<EditText>(R.id.etInput).setText(text)
        screen.findViewById<View>(R.id.tv_tool_right).tap()
        // The success toast appears only after the server replies, so it is polled for. The stored
        // feedback is then found by its text and carries UserID U-0001.
        waitForToast("提交成功")
        assertTrue(screen.isFinishing)
        val saved = synchronized(VisitorServer.state()) { VisitorServer.find("feedback", "Feed", text) }
        assertEquals("U-0001", saved!!["UserID"])
    }

    @Test
    fun feedbackUnderTwentyCharactersIsRefused() {
        val main = myTab()
        val screen = open(main, "意见反馈", FeedBackActivity::class.java)
        // Four characters, below the 20-to-500 range, is refused at once with a toast, and the
        // screen stays open.
        screen.findViewById<EditText>(R.id.etInput).setText("不太好用")
        screen.findViewById<View>(R.id.tv_tool_right).tap()
        assertEquals("输入内容(20至500字)", toast())
        assertFalse(screen.isFinishing)
    }

    // ------------------------------------------------------------------ version update

    private fun addVersion(num: String, url: String) = synchronized(VisitorServer.state()) {
        // Appends a version record to the server while holding the state lock. It is added before
        // the tab opens, so the first version check sees it.
        VisitorServer.list("versions").add(linkedMapOf<String, Any>("VersionNum" to num, "VersionURLUpdated" to url, "Remark" to "1.新版本。"))
    }

    @Test
    fun theCurrentVersionIsTheNewest() {
        val main = myTab()
        val screen = open(main, "版本更新", VersionActivity::class.java)
        // With no version added, opening the screen reports that the app is current.
        waitForToast("当前已是最新版本")
        // 检查更新 asks the server again instead of offering an update there is none of
        ShadowToast.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.tvCheckNew).tap()
        waitForToast("当前已是最新版本")
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains("发现新版本") })
    }

    @Test
    fun aNewerVersionIsDownloaded() {
        addVersion("V3.2.0", "{host}/files/visitor-3.2.0.apk")
        val main = myTab()
        val screen = open(main, "版本更新", VersionActivity::class.java)
        // Waits for the update dialog that shows the record's Remark text.
        waitFor { latestDialog()?.isShowing == true && texts(latestDialog()!!.window!!.decorView).any { it.endsWith("1.新版本。") } }
        // Notification and storage permissions are granted before the update tap, so the download
        // can be queued.
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        viewWithText(latestDialog()!!.window!!.decorView, screen.getString(R.string.gengxin)).tap()
        settle()
        val dm = shadowOf(screen.getSystemService(android.app.DownloadManager::class.java))
        // Exactly one download is queued, its URI ends in the record's file path, and the progress
        // bar shows.
        assertEquals(1, dm.requestCount)
        assertTrue(shadowOf(dm.getRequest(dm.requestCount - 1L)).uri.toString().endsWith("/files/visitor-3.2.0.apk"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aVersionWithoutAnAddressIsNotDownloaded() {
        // An empty download address still brings up the dialog, but the update tap only shows a
        // toast.
        addVersion("V3.2.0", "")
        val main = myTab()
        val screen = open(main, "版本更新", VersionActivity::class.java)
        waitFor { latestDialog()?.isShowing == true && texts(latestDialog()!!.window!!.decorView).contains(screen.getString(R.string.gengxin)) }
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        viewWithText(latestDialog()!!.window!!.decorView, screen.getString(R.string.gengxin)).tap()
        settle()
        assertEquals("下载地址错误", toast())
    }

    // ------------------------------------------------------------------ log out and cancel the account

    @Test
    fun loggingOutKeepsTheAccountAndOpensLogin() {
        val main = myTab()
        tapRow(main, "退出登录")
        val dialog = latestDialog()!!
        assertTrue(texts(dialog.window!!.decorView).any { it.endsWith("是否退出登录？") })
        viewWithText(dialog.window!!.decorView, "退出").tap()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        // Logging out clears UserID but keeps Account, while cancelling the account below also
        // clears Account.
        assertEquals("", SharedPreferUtil.getSharedValue("UserID", ""))
        assertEquals("13800000001", SharedPreferUtil.getSharedValue("Account", ""))
    }

    @Test
    fun cancellingTheAccountRemovesItFromTheServer() {
        val main = myTab("13800000002", "123456")
        tapRow(main, "注销账号")
        viewWithText(latestDialog()!!.window!!.decorView, "注销").tap()
        waitForToast("已注销")
        settle()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        // After the account is cancelled, the server no longer holds U-0002.
        assertNull(serverUser("U-0002"))
        assertEquals("", SharedPreferUtil.getSharedValue("Account", ""))
    }

    @Test
    fun beingKickedOffByTheChatServiceSignsOut() {
        myTab()
        // Calls the chat login listener's kick callback directly. After settle(), LoginActivity is
        // started and UserID is cleared.
        LoginUtil.mTUILoginListener.onKickedOffline()
        settle()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("", SharedPreferUtil.getSharedValue("UserID", ""))
    }
}
