/*
 * Drives the consult side of the app under Robolectric: each test taps through real activities and
 * fragments, then reads the in-process VisitorServer's lists to check what the app sent. Each next
 * screen is built from the Intent that expect returns for the activity just started. So the
 * booking helpers must run in the order openBooking, pickFirstSlot, fillInformation, each taking
 * the screen the one before returned. Lists are measured onto a tall area before their texts are
 * read, and popups are found as the newest window root. Server rows are copied while the lock on
 * VisitorServer.state() is held, and the assertions read those copies.
 */
package com.example.cx.psofficialvisitor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.cx.psofficialvisitor.activity.my.order.CommentActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderActivity
import com.example.cx.psofficialvisitor.activity.my.order.MyOrderDetailActivity
import com.example.cx.psofficialvisitor.fragment.mine.myorder.AllOrderFragment
import android.view.MotionEvent
import android.widget.RadioButton
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.activity.self.ArticleListActivity
import com.example.cx.psofficialvisitor.activity.order.CounselorMoreCommentActivity
import com.example.cx.psofficialvisitor.activity.my.PerInfoActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.example.cx.psofficialvisitor.activity.order.CounselorTimeActivity
import com.example.cx.psofficialvisitor.activity.order.OrderFormActivity
import com.example.cx.psofficialvisitor.activity.order.OrderInformationActivity
import com.example.cx.psofficialvisitor.activity.order.PayStateActivity
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.example.cx.psofficialvisitor.wxapi.WXPayEntryActivity
import com.example.cx.psofficialvisitor.activity.order.OrganizationDetailsActivity
import com.example.cx.psofficialvisitor.activity.order.SearchCounselorActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.PostLoginForBCDoctorBean
import com.example.cx.psofficialvisitor.api.service.UserInterface
import com.example.cx.psofficialvisitor.core.AESCrypt
import com.example.cx.psofficialvisitor.core.RetrofitManager
import com.example.cx.psofficialvisitor.fragment.main.OrderFragment
import com.example.cx.psofficialvisitor.fragment.order.CounselorFragment
import com.example.cx.psofficialvisitor.fragment.order.OrganizationFragment
import com.example.cx.psofficialvisitor.utils.LoginUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import visitor.server.VisitorServer

/** Counsellors and organisations, booking and paying, my appointments, rating. */
class OrderTest : AppTestBase() {

    /** Signs in as the login screen does: the server's answer handed to LoginUtil.saveData. */
    override fun signIn(account: String, pwd: String) {
        // blockingFirst waits on the calling thread for the first response, so the user is signed
        // in before the test goes on. The password goes out AES-encrypted, with
        // LoginUtil.TYPE_LOGIN_PWD as the login type.
        val resp = RetrofitManager.builder().create(UserInterface::class.java)
            .postLoginForBCDoctor(PostLoginForBCDoctorBean(account, AESCrypt.encrypt(pwd), LoginUtil.TYPE_LOGIN_PWD))
            .blockingFirst()
        // Data comes back encrypted: it is decrypted, then read by Gson as a list, using a
        // TypeToken so the element type survives erasure.
        val list: List<PostLoginForBCDoctorResponseBean.DataBean> = Gson().fromJson(
            AESCrypt.decrypt(resp.Data.toString()),
            object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type
        )
        // Only the first entry is saved; an empty list would throw IndexOutOfBoundsException here.
        LoginUtil.saveData(list[0])
    }

    /**
     * Switches MainActivity to the consult tab and returns it with the OrderFragment now attached;
     * first() throws if that fragment is not there after settle.
     */
    private fun consultTab(): Pair<MainActivity, OrderFragment> {
        val main = startMain()
        main.toConsult()
        settle()
        val order = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first()
        return main to order
    }

    /**
     * Being inline and reified lets filterIsInstance check T at run time among the fragments the
     * OrderFragment holds as its children.
     */
    private inline fun <reified T : Fragment> child(order: OrderFragment): T =
        order.childFragmentManager.fragments.filterIsInstance<T>().first()

    /** The root view of the window shown last (a popup window or a dialog). */
    private fun topWindow(): View {
        // viewRootNames lists the window roots in the order they were added, so the last name
        // belongs to the newest popup or dialog.
        val g = WindowManagerGlobal.getInstance()
        return g.getRootView(g.viewRootNames.last())
    }

    private fun tap(v: View) {
        // Moves the main looper's clock on by one second and runs what falls due before tapping,
        // so this tap isn't taken as a double click of an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.tap()
    }

    /** The texts of all the list's rows, laid out as on a tall screen. */
    private fun rows(list: RecyclerView): List<String> {
        // A width of exactly 1080 and a height of at most 6000, then a layout at the measured
        // height, let the list bind every row that fits in 6000 pixels, not only those a normal
        // screen shows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return texts(list)
    }

    private fun clickItem(list: RecyclerView, text: String) {
        rows(list)
        // viewWithText finds the inner text view, so its parents are climbed until the view whose
        // parent is the list itself, which getChildAdapterPosition needs.
        var item = viewWithText(list, text)
        while (item.parent !== list) item = item.parent as View
        // as a finger does, the list is scrolled to the row first
        val position = list.getChildAdapterPosition(item)
        // After scrolling, the view at that position may be a new one; the climbed row is used
        // only if the layout manager has none for it.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        (list.layoutManager!!.findViewByPosition(position) ?: item).tap()
    }

    @Test
    fun findsCounsellorsAndOrganisations() {
        // Runs without signing in, so these lists load without a signed-in user.
        val (_, order) = consultTab()
        val counsellors = child<CounselorFragment>(order)
        val list = counsellors.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).contains("陈思远") }
        assertTrue(rows(list).containsAll(listOf("王海涛", "张静", "林晓雨")))

        // 全部分类 → 婚恋情感 → 完成: only that speciality
        counsellors.requireView().findViewById<View>(R.id.ll_one).tap()
        // The speciality picker is a popup, so it is read from the newest window once its entries
        // have loaded.
        waitFor { texts(topWindow()).contains("婚恋情感") }
        val pop = topWindow()
        clickItem(pop.findViewById(R.id.recyclerView), "婚恋情感")
        pop.findViewById<View>(R.id.btn_finish).tap()
        // The filter only takes effect on 完成; the wait checks both that another speciality's
        // counsellor has left the list and that the chosen speciality's counsellor is still in it.
        waitFor { !rows(list).contains("陈思远") && rows(list).contains("张静") }
        assertEquals("婚恋情感", counsellors.requireView().findViewById<android.widget.TextView>(R.id.tvProfession).text.toString())

        // 机构 → 阳光心理咨询中心 → its counsellors
        val orgs = child<OrganizationFragment>(order)
        val orgList = orgs.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(orgList).contains("阳光心理咨询中心") }
        clickItem(orgList, "阳光心理咨询中心")
        // The organisation's screen is built from the Intent its row started and lists that
        // organisation's counsellors and their prices.
        val details = Robolectric.buildActivity(OrganizationDetailsActivity::class.java, expect(OrganizationDetailsActivity::class.java)).setup().get()
        waitFor { rows(details.findViewById(R.id.recyclerView)).containsAll(listOf("陈思远", "林晓雨", "免费")) }
        details.findViewById<View>(R.id.iv_phone).tap()
        assertTrue(texts(latestDialog()!!.window!!.decorView).any { it.endsWith("010-62345678") })
        viewWithText(latestDialog()!!.window!!.decorView, "联系").tap()
        // The dialog's 联系 button starts an ACTION_DIAL intent whose data is the tel: URI of the
        // number the dialog showed.
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:010-62345678", dial.data.toString())

        // search by name
        order.requireView().findViewById<View>(R.id.iv_search).tap()
        val search = Robolectric.buildActivity(SearchCounselorActivity::class.java, expect(SearchCounselorActivity::class.java)).setup().get()
        search.findViewById<EditText>(R.id.etSearch).setText("林")
        // The search is run after the text settles, so the clock is moved on 600 ms before waiting
        // for results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(found).contains("林晓雨") }
        clickItem(found, "林晓雨")
        val toDetails = expect(CounselorDetailsActivity::class.java)
        // The counsellor's id travels as the "data" extra of the profile's Intent.
        assertEquals("C-0002", toDetails.getStringExtra("data"))
    }

    /** Consult tab → the counsellor's row → profile → 预约 → notice 同意 → CounselorTimeActivity. */
    private fun openBooking(name: String): CounselorTimeActivity {
        // Each call starts its own MainActivity through consultTab.
        val (_, order) = consultTab()
        val list = child<CounselorFragment>(order).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).contains(name) }
        clickItem(list, name)
        val details = Robolectric.buildActivity(CounselorDetailsActivity::class.java, expect(CounselorDetailsActivity::class.java)).setup().get()
        // tv_order is enabled only after the profile's data has come, so tapping sooner would do
        // nothing.
        waitFor { details.findViewById<View>(R.id.tv_order).isEnabled }
        details.findViewById<View>(R.id.tv_order).tap()
        val notice = latestDialog()!!.window!!.decorView
        assertTrue(texts(notice).contains("预约须知"))
        viewWithText(notice, "同意").tap()
        return Robolectric.buildActivity(CounselorTimeActivity::class.java, expect(CounselorTimeActivity::class.java)).setup().get()
    }

    /** The first date's 预约 → the first free slot → 下一步 → OrderInformationActivity. */
    private fun pickFirstSlot(time: CounselorTimeActivity): OrderInformationActivity {
        val dates = time.findViewById<RecyclerView>(R.id.recyclerView)
        // Date rows are ready once any row reads as a weekday, in either of the two forms the list
        // may use.
        waitFor { rows(dates).any { it.startsWith("星期") || it.startsWith("周") } }
        // findViewById on the list returns the first bound btn_order, which is the first date's.
        dates.findViewById<View>(R.id.btn_order).tap()
        val pop = topWindow()
        val slots = pop.findViewById<RecyclerView>(R.id.recyclerView)
        clickItem(slots, "可预约")
        pop.findViewById<View>(R.id.tv_next).tap()
        return Robolectric.buildActivity(OrderInformationActivity::class.java, expect(OrderInformationActivity::class.java)).setup().get()
    }

    /** Fills the consultation form as a visitor does and goes on to OrderFormActivity. */
    private fun fillInformation(info: OrderInformationActivity): OrderFormActivity {
        val themes = info.findViewById<RecyclerView>(R.id.recyclerView_zheme)
        waitFor { rows(themes).contains("人际关系") }
        clickItem(themes, "人际关系")
        info.findViewById<EditText>(R.id.et_issue).setText("和室友相处不太愉快。")
        info.findViewById<EditText>(R.id.tv_urgency_name).setText("李华")
        info.findViewById<EditText>(R.id.tv_urgency_tel).setText("13700000001")
        info.findViewById<View>(R.id.rl_select_urgency_relation).tap()
        val pop = topWindow()
        // The emergency contact relation is picked by its string resource, so the test follows the
        // app's own wording.
        clickItem(pop.findViewById(R.id.recyclerView), info.getString(R.string.fdjhr))
        pop.findViewById<View>(R.id.tv_right).tap()
        info.findViewById<View>(R.id.tv_next).tap()
        return Robolectric.buildActivity(OrderFormActivity::class.java, expect(OrderFormActivity::class.java)).setup().get()
    }

    /**
     * Each matching row is copied into a new HashMap inside the lock, so the caller keeps a
     * snapshot that later server changes don't alter.
     */
    private fun ordersOf(userId: String): List<Map<String, Any>> =
        synchronized(VisitorServer.state()) { VisitorServer.list("orders").filter { it["UserID"] == userId }.map { HashMap(it) } }

    @Test
    fun booksAFreeSlotEndToEnd() {
        // Only after signing in does the commit reach the server as this user's order.
        signIn("13800000001", "abc123")
        val before = ordersOf("U-0001").size
        val info = pickFirstSlot(openBooking("林晓雨"))
        val form = fillInformation(info)
        // A free counsellor's form shows 免费 as the total, and committing goes straight to
        // PayStateActivity without WeChat.
        assertEquals("免费", form.findViewById<android.widget.TextView>(R.id.tvTotalMoney).text.toString())
        form.findViewById<View>(R.id.tvCommit).tap()
        val toState = expect(PayStateActivity::class.java)
        val booked = ordersOf("U-0001")
        // Exactly one new order is expected; the newest row is taken as the one just booked.
        assertEquals(before + 1, booked.size)
        val o = booked.last()
        assertEquals("C-0002", o["DoctorID"])
        // A free booking is stored with State "0" and IsNeedPrice "0", and the theme picked on the
        // form lands in Purpose.
        assertEquals("0", o["State"])
        assertEquals("0", o["IsNeedPrice"])
        assertEquals("人际关系", o["Purpose"])
        // PayStateActivity gets the server's AppointInfoID as its appointInfoID extra.
        assertEquals(o["AppointInfoID"], toState.getStringExtra("appointInfoID"))

        val state = Robolectric.buildActivity(PayStateActivity::class.java, toState).setup().get()
        // 查看订单 opens the detail of that same order, whose id is read back with
        // MyOrderDetailActivity.APIs.getAppointInfoID.
        tap(state.findViewById(R.id.btn_check_order))
        assertEquals(o["AppointInfoID"], MyOrderDetailActivity.APIs.getAppointInfoID(expect(MyOrderDetailActivity::class.java)))
    }

    /**
     * instrumentedPackages makes Robolectric instrument the WeChat SDK classes, so its PayResp and
     * BaseResp can be built and handed to the entry activity in the test.
     */
    @Test
    @Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
    fun aPricedSlotGoesToWeChatPayAndStaysUnpaid() {
        signIn("13800000001", "abc123")
        val info = pickFirstSlot(openBooking("陈思远"))
        val form = fillInformation(info)
        // Fee is stored in hundredths: "30000" / 100 gives the ¥300.00 the form shows.
        assertEquals("¥300.00", form.findViewById<android.widget.TextView>(R.id.tvTotalMoney).text.toString())
        form.findViewById<View>(R.id.tvCommit).tap()
        // A priced order goes to SendToWXActivity with a pay bean whose prepay_id must match the
        // one the server stored on the order.
        val pay = SendToWXActivity.APIs.getData(expect(SendToWXActivity::class.java))!!.sendPayBean!!
        val o = ordersOf("U-0001").last()
        assertEquals("C-0001", o["DoctorID"])
        assertEquals("1", o["IsNeedPrice"])
        assertEquals("0", o["OrderState"])
        assertEquals("30000", o["Fee"])
        assertEquals(o["prepay_id"], pay.prepay_id)
        // WeChat answers that the visitor backed out: the order opens, still unpaid
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = pay.prepay_id }
        // fromWeChat wraps the response in an Intent for WXPayEntryActivity, whose setup reads it.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, resp)).setup()
        assertEquals(o["AppointInfoID"], MyOrderDetailActivity.APIs.getAppointInfoID(expect(MyOrderDetailActivity::class.java)))
        assertTrue(form.isFinishing)
        // On a cancelled payment the entry activity opens the order's detail and the form
        // finishes, while OrderState on the server stays "0".
        assertEquals("0", ordersOf("U-0001").last()["OrderState"])
    }

    /** 我的 → 我的预约 → the order's row in 全部 → MyOrderDetailActivity. */
    private fun openOrder(id: String): MyOrderDetailActivity {
        val main = startMain()
        // The 我的 tab is switched by a raw ACTION_DOWN touch event on its radio button, not by a
        // tap.
        main.findViewById<RadioButton>(R.id.rbMy).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle()
        main.findViewById<View>(R.id.ll_my_order).tap()
        val mine = Robolectric.buildActivity(MyOrderActivity::class.java, expect(MyOrderActivity::class.java)).setup().get()
        val all = mine.supportFragmentManager.fragments.filterIsInstance<AllOrderFragment>().first()
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_test)
        // Rows in 全部 show the yuyuehao string followed by the order id, so that whole text picks
        // the order's row.
        val number = mine.getString(R.string.yuyuehao) + id
        waitFor { rows(list).contains(number) }
        clickItem(list, number)
        val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, expect(MyOrderDetailActivity::class.java)).setup().get()
        // The detail is ready once any of its texts contains the id.
        waitFor { texts(detail).any { it.contains(id) } }
        return detail
    }

    /**
     * HashMap copies the found row inside the lock, as ordersOf does, so later assertions read a
     * fixed snapshot.
     */
    private fun order(id: String): Map<String, Any> =
        synchronized(VisitorServer.state()) { HashMap(VisitorServer.find("orders", "AppointInfoID", id)) }

    @Test
    fun cancelsABookingWithAReason() {
        signIn("13800000001", "abc123")
        val detail = openOrder("O-0004")
        detail.findViewById<View>(R.id.tv_cancel_order).tap()
        val pop = topWindow()
        assertTrue(texts(pop).contains("取消原因"))
        clickItem(pop.findViewById(R.id.recyclerView), "预约时间错误")
        pop.findViewById<View>(R.id.tv_right).tap()
        // A cancelled order has State "3" on the server and keeps the picked reason in
        // StatusReason.
        waitFor { order("O-0004")["State"] == "3" }
        assertEquals("预约时间错误", order("O-0004")["StatusReason"])
        // Once cancelled, the detail hides its cancel button and shows the delete button.
        waitFor { detail.findViewById<View>(R.id.tv_cancel_order).visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_del_order).visibility)
    }

    @Test
    fun confirmingBeforeTheAppointmentIsRefused() {
        signIn("13800000001", "abc123")
        val detail = openOrder("O-0003")
        detail.findViewById<View>(R.id.tv_sure_finish).tap()
        assertEquals("未到预约时间", toast())
        // The refused confirmation leaves the order's State at "1".
        assertEquals("1", order("O-0003")["State"])
    }

    @Test
    fun ratesAFinishedConsultation() {
        signIn("13800000001", "abc123")
        val detail = openOrder("O-0001")
        detail.findViewById<View>(R.id.tv_comment).tap()
        val comment = Robolectric.buildActivity(CommentActivity::class.java, expect(CommentActivity::class.java)).setup().get()
        comment.findViewById<EditText>(R.id.etOrderComment).setText("方法很实用，谢谢陈老师。")
        comment.findViewById<android.widget.RatingBar>(R.id.srbOrderBar).rating = 4f
        comment.findViewById<View>(R.id.tvRight).tap()
        // IsComment turns "1" once the comment is saved; the newest row of the comments list is
        // taken as the one just sent.
        waitFor { order("O-0001")["IsComment"] == "1" }
        val saved = synchronized(VisitorServer.state()) { VisitorServer.list("comments").last().let { HashMap(it) } }
        assertEquals("C-0001", saved["CounselorID"])
        assertEquals("方法很实用，谢谢陈老师。", saved["CommentContent"])
        waitFor { comment.isFinishing }
        waitFor { detail.findViewById<View>(R.id.tv_comment).visibility != View.VISIBLE }
        // four stars are 8 of 10: with the seed's 10 and 8 the profile shows 8.7
        CounselorDetailsActivity.actionStart(detail, "C-0001")
        val profile = Robolectric.buildActivity(CounselorDetailsActivity::class.java, expect(CounselorDetailsActivity::class.java)).setup().get()
        // With four stars counted as 8, the three ratings average (10 + 8 + 8) / 3 ≈ 8.67, shown
        // with one decimal as 8.7.
        waitFor { profile.findViewById<android.widget.TextView>(R.id.tv_point).text.toString() == "8.7" }
    }

    @Test
    fun followsReadsCommentsAndShowsTheCard() {
        signIn("13800000001", "abc123")
        val (_, order) = consultTab()
        val list = child<CounselorFragment>(order).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).contains("陈思远") }
        clickItem(list, "陈思远")
        val details = Robolectric.buildActivity(CounselorDetailsActivity::class.java, expect(CounselorDetailsActivity::class.java)).setup().get()
        waitFor { details.findViewById<View>(R.id.tv_order).isEnabled }
        // The profile shows the comment count in its 评价 label and, for a counsellor the user
        // already follows, the yiguanzhu label.
        assertTrue(texts(details).containsAll(listOf("陈思远", "评价（2）", details.getString(R.string.yiguanzhu))))
        // Opening the profile is expected to log at least one CMS/PostHits call in the server's
        // requests list.
        val hits = synchronized(VisitorServer.state()) { VisitorServer.list("requests").count { it["Path"] == "CMS/PostHits" } }
        assertTrue(hits >= 1)

        // already followed (seed): 取消 then 关注 again
        details.findViewById<View>(R.id.ll_attention).tap()
        // Each tap on ll_attention toggles the follow, and the tv_collection label follows the
        // toast.
        waitFor { toast() == "取消成功" }
        assertEquals(details.getString(R.string.guanzhu), details.findViewById<android.widget.TextView>(R.id.tv_collection).text.toString())
        details.findViewById<View>(R.id.ll_attention).tap()
        waitFor { toast() == "关注成功" }
        assertEquals(details.getString(R.string.yiguanzhu), details.findViewById<android.widget.TextView>(R.id.tv_collection).text.toString())

        // more comments
        details.findViewById<View>(R.id.tv_appraise_more).tap()
        val more = Robolectric.buildActivity(CounselorMoreCommentActivity::class.java, expect(CounselorMoreCommentActivity::class.java)).setup().get()
        waitFor { rows(more.findViewById(R.id.recyclerView)).contains("帮助很大，就是预约有点难。") }

        // 更多 articles: the counsellor's own
        details.findViewById<View>(R.id.tv_article_more).tap()
        // 更多 lists only this counsellor's articles, so an article seeded for someone else must be
        // absent.
        val articles = Robolectric.buildActivity(ArticleListActivity::class.java, expect(ArticleListActivity::class.java)).setup().get()
        waitFor { rows(articles.findViewById(R.id.recyclerView)).containsAll(listOf("如何与焦虑和平相处", "拖延背后的心理学")) }
        assertFalse(rows(articles.findViewById(R.id.recyclerView)).contains("情绪低落时可以做的五件小事"))

        // the business card with its QR code
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        shadowOf(details).clickMenuItem(R.id.option_share)
        waitFor { latestDialog()?.isShowing == true }
        val card = latestDialog()!!.window!!.decorView
        assertTrue(texts(card).contains("陈思远"))
    }

    /** On a tall screen: a counsellor with no articles shows the empty article list. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun aCounsellorWithoutArticlesOnATallScreen() {
        // Opens the profile from a plain Activity, without signing in or MainActivity.
        CounselorDetailsActivity.actionStart(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), "C-0004")
        val details = Robolectric.buildActivity(CounselorDetailsActivity::class.java, expect(CounselorDetailsActivity::class.java)).setup().get()
        // The toolbar's title differs from the activity's title only once the counsellor's data
        // has been set, so the wait marks the end of loading.
        waitFor { details.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title != details.title }
        settle()
        details.findViewById<View>(R.id.tv_article_more).tap()
        // With no articles, 更多 shows a toast instead of starting ArticleListActivity.
        assertEquals("该咨询师暂未发表文章", toast())
    }

    @Test
    fun findingMistakes_noPhoneAndNoMatch() {
        val (_, order) = consultTab()
        val orgList = child<OrganizationFragment>(order).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(orgList).contains("青苑心理工作室") }
        clickItem(orgList, "青苑心理工作室")
        val details = Robolectric.buildActivity(OrganizationDetailsActivity::class.java, expect(OrganizationDetailsActivity::class.java)).setup().get()
        details.findViewById<View>(R.id.iv_phone).tap()
        // An organisation with no phone shows a toast instead of the dial dialog.
        assertEquals("暂无联系电话", toast())

        order.requireView().findViewById<View>(R.id.iv_search).tap()
        val search = Robolectric.buildActivity(SearchCounselorActivity::class.java, expect(SearchCounselorActivity::class.java)).setup().get()
        search.findViewById<EditText>(R.id.etSearch).setText("赵")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // A search with no match shows 搜索的结果为空 in the screen's texts.
        waitFor { texts(search).contains("搜索的结果为空") }
    }

    @Test
    fun anIncompleteProfileIsSentToFillItIn() {
        signIn("13800000002", "123456")
        // The returned information screen is not used: once set up, it shows the toast and starts
        // PerInfoActivity for an account whose consultation details are incomplete.
        pickFirstSlot(openBooking("林晓雨"))
        waitFor { toast() == "请先完善咨询资料" }
        assertEquals(PerInfoActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun theFormNeedsAThemeAndADescription() {
        signIn("13800000001", "abc123")
        val info = pickFirstSlot(openBooking("林晓雨"))
        val themes = info.findViewById<RecyclerView>(R.id.recyclerView_zheme)
        waitFor { rows(themes).contains("人际关系") }
        // 下一步 checks the theme first and the description second, each with its own toast, and
        // starts nothing until both are given.
        info.findViewById<View>(R.id.tv_next).tap()
        assertEquals("请选择咨询主题", toast())
        clickItem(themes, "人际关系")
        info.findViewById<View>(R.id.tv_next).tap()
        assertEquals("请输入个人问题描述", toast())
        assertEquals(null, nextStarted())
    }

    @Test
    fun aCounsellorCannotBookThemself() {
        // This account belongs to a counsellor, who then tries to book their own slot.
        signIn("13800000003", "654321")
        val before = synchronized(VisitorServer.state()) { VisitorServer.list("orders").size }
        val form = fillInformation(pickFirstSlot(openBooking("张静")))
        form.findViewById<View>(R.id.tvCommit).tap()
        waitFor { toast() == "提交失败：不能预约本人" }
        // The server refuses the commit, so the orders list keeps its size.
        assertEquals(before, synchronized(VisitorServer.state()) { VisitorServer.list("orders").size })
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        signIn("13800000001", "abc123")
        val detail = openOrder("O-0001")
        detail.findViewById<View>(R.id.tv_comment).tap()
        val comment = Robolectric.buildActivity(CommentActivity::class.java, expect(CommentActivity::class.java)).setup().get()
        // An empty comment is refused by the screen, so IsComment stays "0" on the server.
        comment.findViewById<View>(R.id.tvRight).tap()
        assertEquals("评论不可为空", toast())
        assertEquals("0", order("O-0001")["IsComment"])
    }
}
