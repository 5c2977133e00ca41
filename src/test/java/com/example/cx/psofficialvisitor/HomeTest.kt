/*
 * Robolectric tests for the home and self-help tabs of MainActivity, run against the seeded
 * VisitorServer state. Each test follows the same steps: start the main screen, wait for a marker
 * text that shows the tab's data has arrived, tap a view, then take the next started Intent and
 * build the activity it names. The shared helpers read the server's lists, switch the emulated
 * network on and off, and advance the main looper's clock so lists lay out and delayed work runs.
 * The class-wide tall-screen qualifier lets long lists attach many rows at once, and one XDT test
 * overrides it with a phone height.
 */
package com.example.cx.psofficialvisitor

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.home.HomeSelectorActivity
import com.example.cx.psofficialvisitor.activity.home.MorningListActivity
import com.example.cx.psofficialvisitor.activity.home.XDTArticleActivity
import com.example.cx.psofficialvisitor.activity.self.AllBookListActivity
import com.example.cx.psofficialvisitor.activity.self.ArticleListActivity
import com.example.cx.psofficialvisitor.activity.self.BaseSelfClassActivity
import com.example.cx.psofficialvisitor.activity.self.MusicListActivity
import com.example.cx.psofficialvisitor.activity.self.SelfGlobalSearch
import com.example.cx.psofficialvisitor.activity.self.VideoPlayActivity
import com.example.cx.psofficialvisitor.fragment.main.HomeFragment
import com.example.cx.psofficialvisitor.fragment.main.SelfFragment
import com.example.cx.psofficialvisitor.music.activity.MusicActivity
import com.example.cx.psofficialvisitor.music.manager.MusicManager
import com.example.cx.psofficialvisitor.music.service.MusicService
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import visitor.server.VisitorServer

/** The home tab (feed, daily tip, morning pictures, XDT, articles) and the self-help tab (browse, search, music, video). */
@Config(qualifiers = "w360dp-h1800dp")
class HomeTest : AppTestBase() {
    /**
     * The home feed shows this tip only once its data has loaded, so homeView uses it as the
     * readiness marker and the offline test checks that it is absent.
     */
    private val tipOfToday = "允许自己慢下来，也是一种力量。"

    // ------------------------------------------------------------------ helpers

    private inline fun <reified T : Fragment> fragment(main: MainActivity): T =
        main.supportFragmentManager.fragments.first { it is T } as T

    /**
     * Returns the home fragment's root view only after the daily tip is on screen, so callers
     * never read a half-filled feed; requireView throws if the fragment has no view yet.
     */
    private fun homeView(main: MainActivity): View {
        val view = fragment<HomeFragment>(main).requireView()
        waitFor { texts(view).contains(tipOfToday) }
        return view
    }

    /**
     * Switches to the self-help tab by sending a touch-down to its radio button. Then it waits for
     * a track title that the tab shows once loaded; fragment() throws NoSuchElementException if no
     * SelfFragment has been added.
     */
    private fun selfView(main: MainActivity): View {
        main.findViewById<RadioButton>(R.id.rbSelf).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val view = fragment<SelfFragment>(main).requireView()
        waitFor { texts(view).contains("海浪声冥想") }
        return view
    }

    /** Like waitFor, but lets the main looper's clock run too, so lists get laid out and bound. */
    private fun until(cond: () -> Boolean) = waitFor {
        // Each poll advances the main looper by 50 ms, which lets a RecyclerView attach and bind
        // rows between checks; plain waitFor would keep seeing the old children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        cond()
    }

    /** The material rows of the home feed below its header: title → type. */
    private fun material(home: View): Map<String, String> {
        // Only rows currently attached as children are seen, and rows without a tvSelfType view,
        // such as the header, are dropped. associate keeps one entry per title, so two rows with
        // the same title count once.
        val rv = home.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvSelfType) != null }
            .associate { (it.findViewById<android.widget.TextView>(R.id.tv_item_title).text.toString()) to it.findViewById<android.widget.TextView>(R.id.tvSelfType).text.toString() }
    }

    /** The list row holding the visible text [text] (what a finger on that row taps). */
    private fun row(root: View, text: String): View {
        // Climbs from the view showing the text to the direct child of a RecyclerView, which is
        // the row that holds the click listener. A text outside any RecyclerView makes the cast
        // throw once the climb passes the top of the view tree.
        var v = viewWithText(root, text)
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * Builds whatever activity class the intent's component names, through reflection. The
     * caller's T must match that class, or a ClassCastException appears at the call site; a null
     * intent fails at the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent?): T {
        val cls = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Polls nextStarted until it reports a started activity and returns that Intent. Use it
     * instead of nextStarted when the start happens after a network reply rather than directly on
     * the tap.
     */
    private fun next(): Intent? {
        var i: Intent? = null
        waitFor { i = nextStarted(); i != null }
        return i
    }

    /**
     * Lets one second of main-looper time pass before tapping, for views that drop taps arriving
     * too soon after opening or after a previous tap.
     */
    private fun tapGuarded(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.tap()
    }

    /**
     * Every read of the server's lists locks on its state object, as the seeding code does, so a
     * read never interleaves with the server changing the list.
     */
    private fun favourites(userId: String): List<String> = synchronized(VisitorServer.state()) {
        VisitorServer.list("favourites").filter { it["UserID"] == userId }.map { it["ObjectID"].toString() }
    }

    /**
     * The server stores one hit record per view of an object, so tests take this count before
     * opening and wait for it to grow by exactly one.
     */
    private fun hits(objectId: String): Int = synchronized(VisitorServer.state()) {
        VisitorServer.list("hits").count { it["ObjectID"] == objectId }
    }

    /**
     * Disconnects both the legacy NetworkInfo view and the default-network flag, and clears the
     * active network's capabilities when there is one, so the app sees no connection whichever API
     * it checks.
     */
    private fun goOffline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
        )
        shadowOf(cm).setDefaultNetworkActive(false)
        cm.activeNetwork?.let { shadowOf(cm).setNetworkCapabilities(it, null) }
    }

    private fun goOnline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        shadowOf(cm).setDefaultNetworkActive(true)
    }

    // ------------------------------------------------------------------ home feed

    @Test
    fun theHomeFeedShowsTheServersContentAndItsShortcutsLeadOn() {
        val main = startMain()
        val home = homeView(main)
        val shown = texts(home)
        assertTrue(shown.containsAll(listOf("抑郁自评量表（PHQ-9）", "广泛性焦虑量表（GAD-7）", "热门测试", "换一换", "文章", "音乐", "视频")))
        // the first banner is an article: it opens in the browser
        tapGuarded(home.findViewById<View>(R.id.bannerhome_img).parent as View)
        assertEquals(WebActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("如何与焦虑和平相处", WebActivity.APIs.dataBean.title)

        // four self-help items under the header, each with its type; "换一批" asks the server for the next four
        val first = material(home)
        // Four distinct titles are expected; duplicates would shrink the map below four, because
        // material() keys rows by title.
        assertEquals(4, first.size)
        assertTrue(listOf("文章", "音乐", "视频").containsAll(first.values))
        viewWithText(home, "换一批").tap()
        // Polls until the set of titles changes, then checks that the new batch is again four
        // rows.
        until { material(home).keys != first.keys }
        assertEquals(4, material(home).size)

        // "换一换" shows the next two tests
        viewWithText(home, "换一换").tap()
        settle()
        assertTrue(texts(home).contains("睡眠质量简评"))
        assertFalse(texts(home).contains("抑郁自评量表（PHQ-9）"))

        // shortcuts: music → the music classes (463); test → the test tab
        home.findViewById<View>(R.id.ll_music).tap()
        val toClasses = nextStarted()!!
        assertEquals(BaseSelfClassActivity::class.java.name, toClasses.component!!.className)
        assertEquals("463", toClasses.getStringExtra("data"))
        home.findViewById<View>(R.id.ll_test).tap()
        assertTrue(main.findViewById<RadioButton>(R.id.rbTest).isChecked)

        // the channels the start keeps selected, then "更多", which opens the channel selector
        assertTrue(texts(home).containsAll((1..7).map { "快捷键$it" } + "更多"))
        assertFalse(texts(home).contains("快捷键8"))
        row(home, "更多").tap()
        val selector = open<HomeSelectorActivity>(nextStarted())
        assertTrue(texts(selector).containsAll(listOf("全部", "咨询师", "测试", "文章", "音乐", "视频")))
    }

    @Test
    fun offlineTheHomeShowsTheNetErrorAndRetryLoadsTheFeed() {
        // Going offline before the main screen starts makes the first feed request fail, so the
        // error layout shows in place of the tip.
        goOffline()
        val main = startMain()
        val home = fragment<HomeFragment>(main).requireView()
        assertTrue(texts(home).containsAll(listOf("网络连接失败啦~", "点击重试")))
        assertFalse(texts(home).contains(tipOfToday))

        goOnline()
        // Tapping the empty layout retries the load; the tip appearing and the error text
        // vanishing prove the feed replaced it.
        home.findViewById<View>(R.id.llEmptylayout).tap()
        waitFor { texts(home).contains(tipOfToday) }
        assertFalse(texts(home).contains("网络连接失败啦~"))
    }

    // ------------------------------------------------------------------ daily tip and morning pictures

    @Test
    fun theToplineShowsTheTipAndTheMorningListOpensAPicture() {
        val main = startMain()
        val home = homeView(main)
        viewWithText(home, tipOfToday).tap()
        val tip = latestDialog()!!
        assertTrue(tip.isShowing)
        assertTrue(texts(tip.window!!.decorView).any { it.endsWith(tipOfToday) })
        tip.dismiss()

        viewWithText(home, "早安图").tap()
        val list = open<MorningListActivity>(next())
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        until { rv.childCount >= 2 }
        // Child 1 is the second attached row; its dialog must end with that picture's caption.
        rv.getChildAt(1).tap()
        val picture = latestDialog()!!
        assertTrue(picture.isShowing)
        assertTrue(texts(picture.window!!.decorView).any { it.endsWith("接纳不完美，是自我关怀的开始。") })

        // sharing needs storage: refusing it leaves the picture unshared
        picture.findViewById<View>(R.id.iv_share).tap()
        val ask = latestDialog()!!
        assertTrue(texts(ask.window!!.decorView).contains("存储权限"))
        // The left button declines the storage request; the test expects the 暂无权限~ toast and the
        // ask dialog closed, with nothing shared.
        ask.findViewById<View>(R.id.left).tap()
        assertEquals("暂无权限~", toast())
        assertFalse(ask.isShowing)

        // granted, the picture is saved as a PNG and handed to WeChat's timeline
        shadowOf(list.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        picture.findViewById<View>(R.id.iv_share).tap()
        val menu = shadowOf(list.application).latestPopupWindow.contentView as ListView
        settle()
        // Position 1 in the share popup's list is the WeChat timeline entry, as the scene check
        // below confirms.
        menu.performItemClick(null, 1, 1)
        // The request is rebuilt from what was handed to WeChat, so its scene and media object can
        // be inspected.
        val req = SendMessageToWX.Req(toWeChat())
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        val png = File((req.message.mediaObject as WXImageObject).imagePath)
        assertTrue(png.name.endsWith(".png") && png.length() > 0)
    }

    // ------------------------------------------------------------------ XDT articles

    @Test
    fun theAdvertOpensTheXdtArticlesAndOneOfThemOpensInTheBrowser() {
        val main = startMain()
        val home = homeView(main)
        val adv = home.findViewById<View>(R.id.advLayout)
        assertEquals(View.VISIBLE, adv.visibility)
        adv.tap()
        val xdt = open<XDTArticleActivity>(next())
        until { texts(xdt).contains("建立健康的人际边界") }
        assertTrue(texts(xdt).containsAll(listOf("如何与焦虑和平相处", "情绪低落时可以做的五件小事")))
        // This article is in the seeded infos but not flagged XDT, so the XDT list must leave it
        // out.
        assertFalse(texts(xdt).contains("拖延背后的心理学"))
        row(xdt.window.decorView, "建立健康的人际边界").tap()
        val toWeb = next()!!
        assertEquals(WebActivity::class.java.name, toWeb.component!!.className)
        assertEquals("建立健康的人际边界", WebActivity.APIs.dataBean.title)
    }

    /** On a phone's height the first page fills the screen, so scrolling to its end asks for the next. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theXdtListLoadsTheNextPagesAsItIsScrolled() {
        // Copies an existing XDT record 21 times with new ids and titles. The HashMap copy leaves
        // the original untouched; with the three XDT articles already seeded, the list then holds
        // 24.
        synchronized(VisitorServer.state()) {
            val infos = VisitorServer.list("infos")
            val xdt = infos.first { it["XDT"].toString() == "true" }
            for (n in 1..21) infos.add(HashMap(xdt).apply { put("InfoID", "X-$n"); put("InfoTitle", "心灵读本$n") })
        }
        XDTArticleActivity.APIs.actionStart(Robolectric.buildActivity(Activity::class.java).setup().get())
        val list = open<XDTArticleActivity>(next()).findViewById<RecyclerView>(R.id.recyclerView)
        // Counts the adapter's loaded items rather than the attached children, so the check
        // measures paging and not how many rows fit on screen.
        val rows = { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size }
        until { rows() == 10 }
        // Each poll scrolls to the last loaded item to trigger the next page. With 24 items the
        // list loads 10, then 20, then 24, and the loop ends at 24.
        until { list.scrollToPosition(list.adapter!!.itemCount - 1); rows() == 24 }
    }

    // ------------------------------------------------------------------ article: hits, favourite

    @Test
    fun aSignedInReaderFavoursAndUnfavoursAnArticle() {
        signIn("13800000002", "123456")
        val main = startMain()
        val self = selfView(main)
        val before = hits("A-001")
        row(self, "如何与焦虑和平相处").tap()
        val web = open<WebActivity>(next())
        assertEquals("如何与焦虑和平相处", web.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        // Opening the article records one hit on the server, so the count must rise by exactly
        // one.
        waitFor { hits("A-001") == before + 1 }

        val heart = web.findViewById<View>(R.id.ivCollection)
        assertEquals(View.VISIBLE, heart.visibility)
        heart.tap()
        // One heart tap must both add the favourite on the server and set the page's favoriteState
        // to "1"; the second tap reverses both, to "0".
        waitFor { favourites("U-0002").contains("A-001") && WebActivity.APIs.dataBean.favoriteState == "1" }
        heart.tap()
        waitFor { !favourites("U-0002").contains("A-001") && WebActivity.APIs.dataBean.favoriteState == "0" }

        // the share menu hands the article to a WeChat friend
        shadowOf(web).clickMenuItem(R.id.action_share_wx_friend)
        val req = SendMessageToWX.Req(toWeChat())
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("如何与焦虑和平相处", req.message.title)
        // The shared link carries the isshow=1 query, checked as a suffix of the web page URL.
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.endsWith("?isshow=1"))
    }

    @Test
    fun aGuestTappingTheHeartGetsTheLoginDialog() {
        val main = startMain()
        row(selfView(main), "如何与焦虑和平相处").tap()
        val web = open<WebActivity>(next())
        web.findViewById<View>(R.id.ivCollection).tap()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).any { it.endsWith("此功能需登录后使用。") })
        // Besides showing the login dialog, the tap records no favourite under "-1".
        assertFalse(favourites("-1").contains("A-001"))
    }

    // ------------------------------------------------------------------ browse self-help

    @Test
    fun theSelfHelpTabLeadsToTheClassesAndTheirArticles() {
        val main = startMain()
        val self = selfView(main)
        assertTrue(texts(self).containsAll(listOf("如何与焦虑和平相处", "三分钟认识抑郁")))
        tapGuarded(self.findViewById(R.id.ll_article))
        val classes = open<BaseSelfClassActivity>(next())
        until { texts(classes).contains("人际关系") }
        assertTrue(texts(classes).containsAll(listOf("心理文章", "情绪管理", "心理读书")))
        row(classes.window.decorView, "人际关系").tap()
        val articles = open<ArticleListActivity>(next())
        until { texts(articles).contains("建立健康的人际边界") }
        assertTrue(texts(articles).contains("拖延背后的心理学"))
        // The 人际关系 class lists only its own articles, so an article from another class must not
        // appear.
        assertFalse(texts(articles).contains("如何与焦虑和平相处"))

        // the articles' "更多" lists every class's articles; one opens in the browser
        tapGuarded(self.findViewById(R.id.tv_article_more))
        val all = open<AllBookListActivity>(next())
        until { texts(all).containsAll(listOf("如何与焦虑和平相处", "建立健康的人际边界")) }
        row(all.window.decorView, "建立健康的人际边界").tap()
        assertEquals(WebActivity::class.java.name, next()!!.component!!.className)
        assertEquals("建立健康的人际边界", WebActivity.APIs.dataBean.title)
    }

    @Test
    fun offlineTheClassesShowTheNetError() {
        val main = startMain()
        val self = selfView(main)
        // The self-help tab has already loaded, so only the class screen opened afterwards meets
        // the dropped network.
        goOffline()
        tapGuarded(self.findViewById(R.id.ll_music))
        val classes = open<BaseSelfClassActivity>(next())
        assertTrue(texts(classes).contains("网络连接失败啦~"))
        goOnline()
        classes.findViewById<View>(R.id.llEmptylayout).tap()
        until { texts(classes).contains("放松冥想") }
    }

    // ------------------------------------------------------------------ search

    @Test
    fun searchFindsByTitleAndShowsTheEmptyLayoutWithoutAMatch() {
        val main = startMain()
        val self = selfView(main)
        self.findViewById<View>(R.id.iv_search).tap()
        val search = open<SelfGlobalSearch>(next())
        val box = search.findViewById<EditText>(R.id.etSearch)
        box.setText("冥想")
        // The search runs after typing settles, so the clock is advanced 600 ms before polling for
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        until { texts(search).contains("海浪声冥想") }
        assertFalse(texts(search).contains("如何与焦虑和平相处"))
        search.findViewById<View>(R.id.ivDelete).tap()
        // The delete button clears the box, and the previous results must then disappear.
        assertEquals("", box.text.toString())
        until { !texts(search).contains("海浪声冥想") }

        box.setText("没有这样的内容")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        until { texts(search).contains("搜索的结果为空") }
        assertFalse(texts(search).contains("海浪声冥想"))
    }

    // ------------------------------------------------------------------ music

    private fun bindMusicService() {
        // Creates the service directly and registers its binder for that component, so a
        // bindService call from the app connects to this instance. Call it before the player
        // opens.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), MusicService::class.java),
            service.onBind(Intent(RuntimeEnvironment.getApplication(), MusicService::class.java))
        )
    }

    @Test
    fun twoTracksPlayThroughTheServiceAndNextWrapsAround() {
        bindMusicService()
        val main = startMain()
        val self = selfView(main)
        tapGuarded(self.findViewById(R.id.ll_music))
        val classes = open<BaseSelfClassActivity>(next())
        waitFor { texts(classes).contains("放松冥想") }
        row(classes.window.decorView, "放松冥想").tap()
        val tracks = open<MusicListActivity>(next())
        waitFor { texts(tracks).contains("森林晨曦") }
        // Reads each track's source URL from the adapter items through their getInfoOrigin getter,
        // in list order.
        val urls = (tracks.findViewById<RecyclerView>(R.id.recyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
            .data.map { it!!.javaClass.getMethod("getInfoOrigin").invoke(it).toString() }
        assertEquals(2, urls.size)
        // Registers each URL with a 60 000 ms duration and no preparation delay, so the shadow
        // player can prepare and play it.
        urls.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(60_000, 0)) }

        row(tracks.window.decorView, "海浪声冥想").tap()
        val music = open<MusicActivity>(next())
        waitFor { MusicManager.getInstance()!!.isPlaying }
        assertTrue(texts(music).contains("海浪声冥想"))

        // With two tracks, next moves from index 0 (海浪声冥想) to index 1 (森林晨曦). After a pause, next
        // goes past the end back to index 0 and playback resumes.
        tapGuarded(music.findViewById(R.id.iv_next))
        waitFor { MusicManager.getInstance()!!.isPlaying && texts(music).contains("森林晨曦") }
        tapGuarded(music.findViewById(R.id.iv_play))
        assertFalse(MusicManager.getInstance()!!.isPlaying)
        tapGuarded(music.findViewById(R.id.iv_next))
        waitFor { MusicManager.getInstance()!!.isPlaying && texts(music).contains("海浪声冥想") }
    }

    @Test
    fun oneTrackHasNoNextAndNoCacheCannotPlay() {
        // Starting the player with no track gives the 缓存失败，暂不能播放 toast.
        MusicActivity.actionStart(startMain(), null)
        assertEquals("缓存失败，暂不能播放", toast())

        bindMusicService()
        MusicActivity.actionStarts(RuntimeEnvironment.getApplication(), com.example.cx.psofficialvisitor.music.bean.MusicBean("M-003", "雨夜助眠", "", "http://127.0.0.1/files/m3.mp3", "0", ""))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/files/m3.mp3"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val music = open<MusicActivity>(next())
        waitFor { MusicManager.getInstance()!!.isPlaying }
        // A one-track list has no next: the player answers with 没有啦~ and keeps the same title on
        // screen.
        tapGuarded(music.findViewById(R.id.iv_next))
        assertEquals("没有啦~", toast())
        assertTrue(texts(music).contains("雨夜助眠"))

        // the sleep timer's first choice, ten minutes, closes the player
        tapGuarded(music.findViewById(R.id.iv_music_timer))
        // Picker value 1 is the first choice; the toast confirms it means ten minutes.
        latestDialog()!!.findViewById<android.widget.NumberPicker>(R.id.numberpicker).value = 1
        latestDialog()!!.findViewById<View>(R.id.numberpicker_ensure).tap()
        assertEquals("音乐将在10分钟后关闭", toast())
        // Advancing the looper by the full ten minutes fires the timer, which finishes the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(music.isFinishing)
    }

    // ------------------------------------------------------------------ video

    @Test
    fun aVideoIsFavouredBySignedInUsersOnly() {
        val guestMain = startMain()
        row(selfView(guestMain), "三分钟认识抑郁").tap()
        val guestVideo = open<VideoPlayActivity>(next())
        guestVideo.findViewById<View>(R.id.ivCollection).tap()
        assertTrue(texts(latestDialog()!!.window!!.decorView).any { it.endsWith("此功能需登录后使用。") })
        // The guest's tap records no favourite under U-0003 either; that account signs in below,
        // so this check shows the later favourite is new.
        assertFalse(favourites("U-0003").contains("V-001"))
        guestVideo.finish()

        signIn("13800000003", "654321")
        val main = startMain()
        val before = hits("V-001")
        row(selfView(main), "三分钟认识抑郁").tap()
        val video = open<VideoPlayActivity>(next())
        assertTrue(texts(video).contains("三分钟认识抑郁"))
        waitFor { hits("V-001") == before + 1 }
        video.findViewById<View>(R.id.ivCollection).tap()
        // As with the article, each collection tap must change both the server's list and the
        // shared bean's favoriteStatus before the wait ends.
        waitFor { favourites("U-0003").contains("V-001") && VideoPlayActivity.APIs.bean.favoriteStatus == "1" }
        video.findViewById<View>(R.id.ivCollection).tap()
        waitFor { !favourites("U-0003").contains("V-001") && VideoPlayActivity.APIs.bean.favoriteStatus == "0" }
    }
}
