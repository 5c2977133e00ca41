/*
 * Walks the test side of the app under Robolectric: finding papers on the test tab, answering them
 * on each of the three answering screens, saving and resuming, paid papers, my tests, reports and
 * observers. A test typically signs in, starts MainActivity or opens TestPaperInfoActivity with
 * paperInfo, and then builds each next screen from the Intent that expect returns. Answer lists
 * are measured onto a tall area so their rows can be found by text, and onScreen scrolls to rows a
 * short screen would not bind. Results, orders, favourites and observers are read from
 * VisitorServer's lists while holding the lock on VisitorServer.state(), copying rows when they
 * are kept.
 */
package com.example.cx.psofficialvisitor

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.my.test.AddObserverActivity
import com.example.cx.psofficialvisitor.activity.my.test.InviteFriendActivity
import com.example.cx.psofficialvisitor.activity.my.test.MyTestActivity
import com.example.cx.psofficialvisitor.activity.my.test.RecordDetaildActivity
import com.example.cx.psofficialvisitor.activity.test.SelfTestActivity
import com.example.cx.psofficialvisitor.activity.test.TestActivity
import com.example.cx.psofficialvisitor.activity.test.TestClassActivity
import com.example.cx.psofficialvisitor.activity.test.TestListActivity
import com.example.cx.psofficialvisitor.activity.test.TestNewActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.activity.test.TestSearchActivity
import com.example.cx.psofficialvisitor.activity.test.TestTypeActivity
import com.example.cx.psofficialvisitor.core.FastDoubleClickUtil
import com.example.cx.psofficialvisitor.fragment.main.TestFragment
import com.example.cx.psofficialvisitor.fragment.mine.mytest.FinishedTestFragment
import com.example.cx.psofficialvisitor.fragment.mine.mytest.UnfinishedFragment
import com.example.cx.psofficialvisitor.fragment.test.PerTestFragment
import com.example.cx.psofficialvisitor.fragment.test.SystemTestFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import visitor.server.VisitorServer

/** The test tab, taking a paper on each answering screen, my tests, reports and observers. */
class PaperTest : AppTestBase() {

    /**
     * Calls VisitorServer.reset() after every test in this class.
     */
    @After
    fun resetServer() = VisitorServer.reset()

    // ------------------------------------------------------------------ helpers

    /** Lets FastDoubleClickUtil's guard pass, then taps. */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.tap()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, expect(cls)).setup().get()

    private fun layout(list: RecyclerView) {
        // A width of exactly 1080 and a height of at most 6000, then a layout at the measured
        // height, bind every row that fits in 6000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /** The row of [list] showing [text]. */
    private fun row(list: RecyclerView, text: String): View {
        layout(list)
        var item = viewWithText(list, text)
        // viewWithText finds the inner text view, so its parents are climbed to the view that is a
        // direct child of the list.
        while (item.parent !== list) item = item.parent as View
        return item
    }

    /** The row of [list] showing [text], scrolled onto the screen as a finger scrolls a list that is longer than the screen. */
    private fun onScreen(list: RecyclerView, text: String): View {
        // The row is found through a tall layout, then the list is scrolled to its position and
        // idled, so the returned view is the one bound there after scrolling.
        val position = list.getChildAdapterPosition(row(list, text))
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! throws if no holder is bound at that position once the list has idled.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowsText(list: RecyclerView): List<String> {
        layout(list)
        return texts(list)
    }

    /** The root view of the window shown last (a popup window or a dialog). */
    private fun topWindow(): View {
        // viewRootNames lists window roots in the order they were added, so the last one is the
        // newest popup or dialog.
        val g = WindowManagerGlobal.getInstance()
        return g.getRootView(g.viewRootNames.last())
    }

    private inline fun <reified T : Fragment> child(parent: Fragment): T =
        parent.childFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Each matching result row is copied into a new HashMap inside the lock, so the caller holds a
     * snapshot.
     */
    private fun results(userId: String, paperId: String): List<Map<String, Any>> = synchronized(VisitorServer.state()) {
        VisitorServer.list("results").filter { it["UserID"] == userId && it["PaperID"] == paperId }.map { HashMap(it) }
    }

    /** MainActivity's 测试 tab. */
    private fun testTab(main: MainActivity): TestFragment {
        main.toTest()
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<TestFragment>().first()
    }

    /** TestPaperInfoActivity for [paperId] as the lists start it; the consent note is closed. */
    private fun paperInfo(paperId: String, publishId: String = "0"): TestPaperInfoActivity {
        val main = startMain()
        TestPaperInfoActivity.APIs.actionStart(main, paperId, publishId)
        val info = open(TestPaperInfoActivity::class.java)
        // Of all dialogs shown so far, the last one holding tv_reminder is taken as the consent
        // note.
        val consent = ShadowDialog.getShownDialogs().last { d -> d.findViewById<View>(R.id.tv_reminder) != null }
        viewWithText(consent.window!!.decorView, "我知道了").tap()
        return info
    }

    /** Taps 开始测试/继续测试 once the paper's state has come and returns the answering screen it starts. */
    private fun <T : Activity> startTest(info: TestPaperInfoActivity, label: String, cls: Class<T>): T {
        val start = info.findViewById<Button>(R.id.btnTestStart)
        // The label alone is not enough: the guide text must also have loaded before the tap, so
        // the paper's details are in place.
        waitFor { start.text == label && info.findViewById<TextView>(R.id.tvTestGuide).text.isNotEmpty() }
        tap(start)
        return open(cls)
    }

    /**
     * The cast throws if the newest dialog is not an android.app.AlertDialog.
     */
    private fun positive() = (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

    // ------------------------------------------------------------------ find a test

    @Test
    fun theTestTabListsPapersAndAssignedTestsAndOpensAPaper() {
        signIn("13800000001", "abc123")
        val main = startMain()
        val tab = testTab(main)
        // The tab shows both the test_personal and test_system headings.
        assertTrue(texts(tab.requireView()).containsAll(listOf(main.getString(R.string.test_personal), main.getString(R.string.test_system))))

        val papers = child<PerTestFragment>(tab).requireView().findViewById<RecyclerView>(R.id.rv_test_home)
        waitFor { rowsText(papers).contains("广泛性焦虑量表（GAD-7）") }
        // Each paper row shows its price, or 免费 for a free paper.
        assertTrue(texts(row(papers, "广泛性焦虑量表（GAD-7）")).contains("¥9.90"))
        assertTrue(texts(row(papers, "抑郁自评量表（PHQ-9）")).contains("免费"))
        tap(row(papers, "抑郁自评量表（PHQ-9）"))
        val toInfo = expect(TestPaperInfoActivity::class.java)
        // A personal paper's row passes its paper id to TestPaperInfoActivity.
        assertEquals("P-001", TestPaperInfoActivity.APIs.getPaperId(toInfo))

        tap(child<PerTestFragment>(tab).requireView().findViewById(R.id.rl_remen))
        val hot = open(TestTypeActivity::class.java)
        waitFor { texts(hot).contains("抑郁自评量表（PHQ-9）") }

        val assigned = child<SystemTestFragment>(tab).requireView().findViewById<RecyclerView>(R.id.rv_test)
        waitFor { rowsText(assigned).contains("2024级新生心理普查") }
        // The same paper opened from the assigned list carries the publish id of its assignment.
        tap(row(assigned, "抑郁自评量表（PHQ-9）"))
        val toAssigned = expect(TestPaperInfoActivity::class.java)
        assertEquals("PUB-001", TestPaperInfoActivity.APIs.getPublishId(toAssigned))
    }

    @Test
    fun theClassesLeadToTheirPapers() {
        val tab = testTab(startMain())
        tap(child<PerTestFragment>(tab).requireView().findViewById(R.id.rl_fenlei))
        val classes = open(TestClassActivity::class.java)
        val list = classes.findViewById<RecyclerView>(R.id.rv_test_class)
        waitFor { rowsText(list).containsAll(listOf("情绪健康", "性格人格", "睡眠健康")) }
        // A class opens TestListActivity with only the papers in that class.
        tap(row(list, "睡眠健康"))
        val papers = open(TestListActivity::class.java)
        val rows = papers.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rowsText(rows).containsAll(listOf("睡眠质量简评", "睡眠呼吸健康评估（含他评）")) }
        assertFalse(rowsText(rows).contains("抑郁自评量表（PHQ-9）"))
        tap(row(rows, "睡眠质量简评"))
        assertEquals("P-003", TestPaperInfoActivity.APIs.getPaperId(expect(TestPaperInfoActivity::class.java)))
    }

    @Test
    fun anAssignedTestAlreadyDoneIsNotOpened() {
        signIn("13800000001", "abc123")
        val tab = testTab(startMain())
        val assigned = child<SystemTestFragment>(tab).requireView().findViewById<RecyclerView>(R.id.rv_test)
        waitFor { rowsText(assigned).contains("睡眠质量简评") }
        tap(row(assigned, "睡眠质量简评"))
        // A test already done shows a toast, and no activity is started.
        assertEquals("您已完成该测试", toast())
        assertEquals(null, nextStarted())
    }

    @Test
    fun searchFindsPapersByNameAndSaysWhenNothingMatches() {
        val tab = testTab(startMain())
        tab.requireView().findViewById<View>(R.id.iv_search).tap()
        val search = open(TestSearchActivity::class.java)
        val box = search.findViewById<EditText>(R.id.etSearch)
        box.setText("焦")
        // Two texts set back to back, then one 600 ms step of the clock, so only the last text is
        // searched.
        box.setText("焦虑")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitFor { texts(search).contains("广泛性焦虑量表（GAD-7）") }
        settle()
        assertFalse(texts(search).contains("抑郁自评量表（PHQ-9）"))
        // One matching row, not two, shows that the first text's search did not run too.
        assertEquals(1, texts(search).count { it == "广泛性焦虑量表（GAD-7）" }) // typed quickly, searched once
        box.setText("没有这个测评")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitFor { texts(search).contains("搜索的结果为空") }
        search.findViewById<View>(R.id.ivDelete).tap()
        // ivDelete empties the search box.
        assertEquals("", box.text.toString())
    }

    // ------------------------------------------------------------------ take a test

    @Test
    fun aSingleChoicePaperIsAnsweredOnTestActivityAndTheServerReportsIt() {
        signIn("13800000002", "123456")
        val test = startTest(paperInfo("P-001"), "开始测试", TestActivity::class.java)
        // 上一题 starts disabled on the first question.
        assertFalse(test.findViewById<Button>(R.id.btnPrew).isEnabled) // 已经是第一题了: 上一题 is off on the first question
        val answers = test.findViewById<RecyclerView>(R.id.recyclerView)
        for (n in 1..9) {
            waitFor { test.findViewById<TextView>(R.id.tvQuestion).text.startsWith("$n.") }
            assertEquals(listOf("完全不会", "好几天", "一半以上的天数", "几乎每天"), rowsText(answers))
            // Picking an answer moves TestActivity on to the next question by itself; the loop
            // waits for each question's number before answering.
            row(answers, "好几天").tap()
        }
        // After the ninth answer a dialog asks to submit, and its positive button sends the
        // answers.
        waitFor { latestDialog()?.isShowing == true && texts(latestDialog()!!.window!!.decorView).contains("是否立即提交?") }
        positive().tap()
        waitFor { results("U-0002", "P-001").any { it["State"] == "1" } }
        val result = results("U-0002", "P-001").first { it["State"] == "1" }
        // Nine answers of 好几天 add up to the score of 9 the server reports, with its level in
        // Level.
        assertEquals("9", result["Score"])
        assertEquals("轻度抑郁", result["Level"])
        waitFor { latestDialog()?.isShowing == true && texts(latestDialog()!!.window!!.decorView).contains("提交成功") }
        latestDialog()!!.findViewById<View>(R.id.tv_sure).tap()
        assertTrue(test.isFinishing)
        // Closing the success dialog finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(test).resultCode)
    }

    @Test
    fun submittingAnAssignedTestMarksItDoneOnTheAssignedTab() {
        signIn("13800000001", "abc123")
        val tab = testTab(startMain())
        val assigned = child<SystemTestFragment>(tab).requireView().findViewById<RecyclerView>(R.id.rv_test)
        waitFor { rowsText(assigned).contains("抑郁自评量表（PHQ-9）") }
        tap(row(assigned, "抑郁自评量表（PHQ-9）"))
        val info = open(TestPaperInfoActivity::class.java)
        // The consent note is closed the way paperInfo closes it, since this paper info screen was
        // started from the assigned list.
        viewWithText(ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.tv_reminder) != null }.window!!.decorView, "我知道了").tap()
        val test = startTest(info, "开始测试", TestActivity::class.java)
        val answers = test.findViewById<RecyclerView>(R.id.recyclerView)
        for (n in 1..9) {
            waitFor { test.findViewById<TextView>(R.id.tvQuestion).text.startsWith("$n.") }
            row(answers, "完全不会").tap()
        }
        waitFor { latestDialog()?.isShowing == true && texts(latestDialog()!!.window!!.decorView).contains("是否立即提交?") }
        positive().tap()
        // The result is linked to its assignment through PublishID.
        waitFor { results("U-0001", "P-001").any { it["PublishID"] == "PUB-001" && it["State"] == "1" } }
        settle(500) // ActionEvent 10002: the assigned tab reloads
        // After the reload, the same row reports the test as done instead of opening it.
        tap(row(assigned, "抑郁自评量表（PHQ-9）"))
        assertEquals("您已完成该测试", toast())
    }

    @Test
    fun aPaperWithMultipleChoiceIsAnsweredOnTestNewActivity() {
        signIn("13800000002", "123456")
        val test = startTest(paperInfo("P-004"), "开始测试", TestNewActivity::class.java)
        val answers = test.findViewById<RecyclerView>(R.id.rv_answer)
        // onScreen is used because the answer list can run past the screen's end.
        fun choose(name: String) = onScreen(answers, name).findViewById<View>(R.id.ll_answer).tap()
        choose("和朋友聚会，越热闹越好")
        waitFor { rowsText(answers).any { it.startsWith("2. ") } }
        choose("热情"); choose("果断"); choose("细致")
        choose("温和")
        // Question 2 takes at most three choices; a fourth shows 不能选择更多 and is not kept.
        assertEquals("不能选择更多", toast())
        // A multiple-choice question needs btn_next to move on, where a single choice moves on by
        // itself.
        tap(test.findViewById(R.id.btn_next))
        waitFor { rowsText(answers).any { it.startsWith("3. ") } }
        choose("摆事实讲道理")
        waitFor { latestDialog()?.isShowing == true && texts(latestDialog()!!.window!!.decorView).contains("是否立即提交?") }
        positive().tap()
        waitFor { results("U-0002", "P-004").any { it["State"] == "1" } }
        val result = results("U-0002", "P-004").first { it["State"] == "1" }
        assertEquals("7", result["Score"]) // 3 + (1 + 1 + 0) + 2
        assertEquals("红色·活力型", result["Level"])
    }

    @Test
    fun timeAndFillInQuestionsTakeWhatIsPickedOrTyped() {
        signIn("13800000002", "123456")
        val test = startTest(paperInfo("P-003"), "开始测试", TestNewActivity::class.java)
        val answers = test.findViewById<RecyclerView>(R.id.rv_answer)
        fun tapAnswer(name: String) = row(answers, name).findViewById<View>(R.id.ll_answer).tap()
        /** A typed answer shows its name as the hint of its empty box. */
        fun tapBox(hint: String) {
            // The list is laid out first so that every bound row can be scanned.
            layout(answers)
            (0 until answers.childCount).map { answers.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_short_answer)?.hint == hint }
                .findViewById<View>(R.id.ll_answer).tap()
        }
        for (n in 1..4) {
            waitFor { rowsText(answers).any { it.startsWith("$n. ") } }
            // Four picked answers of 较好/偶尔 fill questions 1 to 4.
            tapAnswer("较好/偶尔")
        }
        waitFor { rowsText(answers).any { it.startsWith("5. ") } }
        tapBox("上床时间")
        viewWithText(test.window.decorView, "确定").tap() // the time picker, on 08:30 as the screen sets it
        assertTrue(rowsText(answers).contains("08:30:00"))
        tap(test.findViewById(R.id.btn_next))
        waitFor { rowsText(answers).any { it.startsWith("6. ") } }
        tapBox("睡眠时长（小时）")
        // The fill-in answer is typed into the dialog's et_dialog_content and confirmed with
        // tv_dialog_sure.
        latestDialog()!!.findViewById<EditText>(R.id.et_dialog_content).setText("7")
        latestDialog()!!.findViewById<View>(R.id.tv_dialog_sure).tap()
        assertTrue(rowsText(answers).contains("7"))
        val submit = test.findViewById<Button>(R.id.btn_submit)
        // btn_submit shows on the last question.
        assertEquals(View.VISIBLE, submit.visibility)
        submit.tap()
        positive().tap()
        waitFor { results("U-0002", "P-003").any { it["State"] == "1" } }
        val result = results("U-0002", "P-003").first { it["State"] == "1" }
        assertEquals("4", result["Score"])
        val answered = result["Answers"].toString()
        // The Answers field holds each answer as question id, answer id and value between | marks,
        // so the time and the typed number are checked there.
        assertTrue(answered, answered.contains("P-003-Q5|P-003-Q5-A1|") && answered.contains("|08:30:00|"))
        assertTrue(answered, answered.contains("P-003-Q6|P-003-Q6-A1|") && answered.contains("|7|"))
    }

    @Test
    fun aSelfRatingPaperIsAnsweredOnSelfTestActivity() {
        signIn("13800000002", "123456")
        // A self-rating paper starts SelfTestActivity.
        val test = startTest(paperInfo("P-006"), "开始测试", SelfTestActivity::class.java)
        val answers = test.findViewById<RecyclerView>(R.id.recyclerView)
        val next = test.findViewById<Button>(R.id.btnNext)
        for (n in 1..3) {
            assertTrue(test.findViewById<TextView>(R.id.tvQuestion).text.startsWith("$n."))
            // tvToolRight shows 10 before a question is rated and 0 once its 10分 rating is picked,
            // and btnNext is enabled only then.
            assertEquals("10", test.findViewById<TextView>(R.id.tvToolRight).text.toString())
            assertFalse(next.isEnabled)
            answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
            answers.layout(0, 0, 1080, answers.measuredHeight)
            // Tapping the first answer row opens the points dialog, whose list is rv_dialog.
            answers.getChildAt(0).tap()
            val points = latestDialog()!!.findViewById<RecyclerView>(R.id.rv_dialog)
            onScreen(points, "10分").tap()
            assertEquals("0", test.findViewById<TextView>(R.id.tvToolRight).text.toString())
            assertTrue(next.isEnabled)
            tap(next)
        }
        waitFor { results("U-0002", "P-006").any { it["State"] == "1" } }
        val result = results("U-0002", "P-006").first { it["State"] == "1" }
        // Three questions at 10 points each give a score of 30, and the server's level for it in
        // Level.
        assertEquals("30", result["Score"])
        assertEquals("压力较大", result["Level"])
    }

    @Test
    fun savingNeedsThreeAnswersAndTheSavedPaperResumes() {
        signIn("13800000002", "123456")
        var test = startTest(paperInfo("P-001"), "开始测试", TestActivity::class.java)
        tap(test.findViewById(R.id.tv_tool_right))
        // Saving before any answer is refused: fewer than three answered questions can't be saved.
        assertEquals("保存的题目不得少于三道", toast())
        val answers = test.findViewById<RecyclerView>(R.id.recyclerView)
        for (n in 1..3) {
            waitFor { test.findViewById<TextView>(R.id.tvQuestion).text.startsWith("$n.") }
            row(answers, "几乎每天").tap()
        }
        waitFor { test.findViewById<TextView>(R.id.tvQuestion).text.startsWith("4.") }
        tap(test.findViewById(R.id.tv_tool_right))
        waitFor { latestDialog()?.isShowing == true && texts(latestDialog()!!.window!!.decorView).contains("保存成功") }
        latestDialog()!!.findViewById<View>(R.id.tv_sure).tap()
        assertTrue(test.isFinishing)
        val saved = results("U-0002", "P-001").single()
        assertEquals("0", saved["State"])
        // A saved paper is a result with State "0" and Progress counting the answered questions.
        assertEquals("3", saved["Progress"])

        test = startTest(paperInfo("P-001"), "继续测试", TestActivity::class.java)
        assertTrue(test.findViewById<TextView>(R.id.tvQuestion).text.startsWith("4."))
        // The same paper now shows 继续测试 and resumes at question 4, with 3 of 9 answered.
        assertEquals("3/9", test.findViewById<TextView>(R.id.tvProgress).text.toString())
    }

    @Test
    fun aTimedPaperCountsDownAndIsSubmittedWhenTheTimeIsUp() {
        signIn("13800000002", "123456")
        val info = paperInfo("P-003")
        // A time limit shows on the info screen as tvTestTime once the paper has loaded.
        waitFor { info.findViewById<TextView>(R.id.tvTestTime).text == "限时10分钟" }
        val test = startTest(info, "开始测试", TestNewActivity::class.java)
        val title = test.findViewById<TextView>(R.id.tv_tool_title)
        settle()
        // The countdown takes the place of the toolbar title.
        assertTrue(title.text.toString(), title.text.startsWith("剩余时间："))
        val answers = test.findViewById<RecyclerView>(R.id.rv_answer)
        row(answers, "较差/经常").findViewById<View>(R.id.ll_answer).tap()
        waitFor { rowsText(answers).any { it.startsWith("2. ") } }
        // Ten minutes on the clock run out the limit: the title reads 测试结束 and the answers given
        // so far are submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals("测试结束", title.text.toString())
        waitFor { results("U-0002", "P-003").any { it["State"] == "1" } }
        // Only the first answer was given, and the submitted score is 2.
        assertEquals("2", results("U-0002", "P-003").first { it["State"] == "1" }["Score"])
    }

    @Test
    fun aTimedPaperLeftEarlyStopsItsClock() {
        signIn("13800000002", "123456")
        val info = paperInfo("P-003")
        val start = info.findViewById<Button>(R.id.btnTestStart)
        waitFor { start.text == "开始测试" && info.findViewById<TextView>(R.id.tvTestTime).text == "限时10分钟" }
        tap(start)
        val test = Robolectric.buildActivity(TestNewActivity::class.java, expect(TestNewActivity::class.java)).setup()
        waitFor { test.get().findViewById<TextView>(R.id.tv_tool_title).text.startsWith("剩余时间：") }
        // The screen is left and destroyed while its clock runs, before the ten minutes are moved
        // on.
        test.get().onBackPressed()
        test.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        settle()
        // the clock stopped with the screen instead of running on to 测试结束 and submitting
        assertTrue(test.get().findViewById<TextView>(R.id.tv_tool_title).text.startsWith("剩余时间："))
    }

    @Test
    fun aPaperIsFavouredAndUnfavoured() {
        signIn("13800000002", "123456")
        val info = paperInfo("P-004")
        val label = info.findViewById<TextView>(R.id.tv_collection)
        waitFor { info.findViewById<Button>(R.id.btnTestStart).text == "开始测试" && info.findViewById<TextView>(R.id.tvPaperName).text.isNotEmpty() }
        assertEquals("收藏", label.text.toString())
        // A favourite row is matched on this user and on any field equal to the paper id.
        fun favoured() = synchronized(VisitorServer.state()) {
            VisitorServer.list("favourites").any { it["UserID"] == "U-0002" && it.values.contains("P-004") }
        }
        tap(info.findViewById(R.id.llCollection))
        waitFor { label.text == "已收藏" }
        assertTrue(favoured())
        // A second tap removes the favourite and brings the label back to 收藏.
        tap(info.findViewById(R.id.llCollection))
        waitFor { label.text == "收藏" }
        assertFalse(favoured())
    }

    @Test
    fun aPaidPaperMakesAnUnpaidOrder() {
        signIn("13800000002", "123456")
        val info = paperInfo("P-002")
        val start = info.findViewById<Button>(R.id.btnTestStart)
        // A priced paper labels its start button 购买测评.
        waitFor { start.text == "购买测评" }
        assertEquals("¥9.90", info.findViewById<TextView>(R.id.tvPaperPrice).text.toString())
        tap(start)
        waitFor { synchronized(VisitorServer.state()) { VisitorServer.list("payOrders").any { it["UserID"] == "U-0002" } } }
        val order = synchronized(VisitorServer.state()) { HashMap(VisitorServer.list("payOrders").first { it["UserID"] == "U-0002" }) }
        assertEquals("0", order["State"])
        // Total_fee is in hundredths: "990" / 100 gives the ¥9.90 the screen shows.
        assertEquals("990", order["Total_fee"])
        // The order stays unpaid with State "0", so the button still offers 购买测评.
        assertEquals("购买测评", start.text.toString())
    }

    // ------------------------------------------------------------------ my tests

    private fun myTests(): MyTestActivity {
        // Every my-tests test signs in as the same account.
        signIn("13800000001", "abc123")
        val main = startMain()
        // The 我的 tab is switched by a raw ACTION_DOWN touch event on its radio button, not by a
        // tap.
        main.findViewById<RadioButton>(R.id.rbMy).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle()
        tap(main.findViewById(R.id.ll_my_test))
        return open(MyTestActivity::class.java)
    }

    /**
     * Both tab fragments keep their list as rv_test.
     */
    private inline fun <reified T : Fragment> tabList(my: MyTestActivity): RecyclerView =
        my.supportFragmentManager.fragments.filterIsInstance<T>().first().requireView().findViewById(R.id.rv_test)

    @Test
    fun myTestsListsFinishedAndUnfinishedPapersAndContinuesOne() {
        val my = myTests()
        val finished = tabList<FinishedTestFragment>(my)
        waitFor { rowsText(finished).containsAll(listOf("抑郁自评量表（PHQ-9）", "睡眠质量简评", "睡眠呼吸健康评估（含他评）")) }
        val unfinished = tabList<UnfinishedFragment>(my)
        waitFor { rowsText(unfinished).contains("广泛性焦虑量表（GAD-7）") }
        // A bought paper not yet taken shows its price and a 申请退款 button in its row.
        assertTrue(texts(row(unfinished, "广泛性焦虑量表（GAD-7）")).containsAll(listOf("¥9.90", "申请退款")))
        tap(row(unfinished, "广泛性焦虑量表（GAD-7）"))
        // Tapping the unfinished row opens its paper info screen.
        assertEquals("P-002", TestPaperInfoActivity.APIs.getPaperId(expect(TestPaperInfoActivity::class.java)))
    }

    @Test
    fun aReportHiddenByTheAssigningOrganisationIsNotShown() {
        val my = myTests()
        val finished = tabList<FinishedTestFragment>(my)
        waitFor { rowsText(finished).contains("睡眠质量简评") }
        tap(row(finished, "睡眠质量简评"))
        // A report hidden from the user shows a toast, and no activity is started.
        assertEquals("您暂无权限查看报告", toast())
        settle()
        assertEquals(null, nextStarted())
    }

    @Test
    fun aBoughtPaperNotYetTakenCanBeRefunded() {
        val my = myTests()
        val unfinished = tabList<UnfinishedFragment>(my)
        waitFor { rowsText(unfinished).contains("广泛性焦虑量表（GAD-7）") }
        tap(viewWithText(row(unfinished, "广泛性焦虑量表（GAD-7）"), "申请退款"))
        val pop = topWindow()
        assertTrue(texts(pop).toString(), rowsText(pop.findViewById(R.id.recyclerView)).containsAll(listOf("不想做了", "想退钱")))
        assertTrue(texts(pop).contains("退款原因"))
        // tv_right sends the request without picking one of the reasons.
        pop.findViewById<View>(R.id.tv_right).tap()
        waitFor { toast() == "退款申请提交成功" }
        val order = synchronized(VisitorServer.state()) { HashMap(VisitorServer.find("payOrders", "Out_trade_no", "VS20240601090000000001")) }
        // The order is looked up by its Out_trade_no; after the request it has State "5", and its
        // row reads 退款审核中.
        assertEquals("5", order["State"])
        assertTrue(texts(row(unfinished, "广泛性焦虑量表（GAD-7）")).contains("退款审核中"))
    }

    // ------------------------------------------------------------------ report and observers

    @Test
    fun aFinishedTestOpensTheServersReport() {
        val my = myTests()
        val finished = tabList<FinishedTestFragment>(my)
        waitFor { rowsText(finished).contains("抑郁自评量表（PHQ-9）") }
        tap(row(finished, "抑郁自评量表（PHQ-9）"))
        expect(WebActivity::class.java)
        // The finished paper's report opens in WebActivity, whose dataBean carries its title and a
        // URL with the report id.
        assertEquals("测试报告", WebActivity.APIs.dataBean.title)
        assertTrue(WebActivity.APIs.dataBean.url, WebActivity.APIs.dataBean.url.contains("/pages/report/R-0001"))
    }

    @Test
    fun theObserverPaperCollectsObservers() {
        val my = myTests()
        val finished = tabList<FinishedTestFragment>(my)
        waitFor { rowsText(finished).contains("睡眠呼吸健康评估（含他评）") }
        tap(row(finished, "睡眠呼吸健康评估（含他评）"))
        val record = open(RecordDetaildActivity::class.java)
        // This paper takes observers, so its record opens RecordDetaildActivity.
        tap(record.findViewById(R.id.tv_check_report)) // one observer so far: the report waits for more
        // The popup shows the xysr string, and 再等一等 closes it.
        waitFor { texts(topWindow()).contains(record.getString(R.string.xysr)) }
        viewWithText(topWindow(), "再等一等").tap()
        tap(record.findViewById(R.id.tv_invite_friend))
        val invite = open(InviteFriendActivity::class.java)
        waitFor { texts(invite).contains("李华") }
        tap(invite.findViewById(R.id.tvAddObeserver))
        val add = open(AddObserverActivity::class.java)

        tap(add.findViewById(R.id.tv_tool_right))
        // Saving checks the name first and the relation second, each with its own toast.
        assertEquals("请填写观察者姓名", toast())
        add.findViewById<EditText>(R.id.et_name).setText("王芳")
        tap(add.findViewById(R.id.tv_tool_right))
        assertEquals("请选择与观察者的关系", toast())
        tap(add.findViewById(R.id.tv_relation))
        // The relation is picked from a popup list and shown in tv_relation.
        row(topWindow().findViewById(R.id.recyclerView), "同级").tap()
        assertEquals("同级", add.findViewById<TextView>(R.id.tv_relation).text.toString())
        tap(add.findViewById(R.id.tv_tool_right))
        waitFor { add.isFinishing }
        // The new observer is stored under the record's PaperResultID, with its name and relation.
        val added = synchronized(VisitorServer.state()) { VisitorServer.list("observers").filter { it["PaperResultID"] == "R-0002" }.map { it["RealName"] to it["Relation"] } }
        assertTrue(added.toString(), added.contains("王芳" to "同级"))
    }
}
