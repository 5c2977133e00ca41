/*
 * Drives the first launch through Robolectric: the consent dialog on WelcomeActivity, the
 * is_welcome_agreement flag it stores, the timed hop to GuideActivity or MainActivity, and the
 * privacy link in the dialog text. The tests follow the flow by building each next screen from the
 * intent the previous one started.
 */
package com.example.cx.psofficialvisitor

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.home.GuideActivity
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The launcher's first run, the guide, the agreement pages, and MainActivity's tab bar. */
class StartTest : AppTestBase() {

    /**
     * Fails unless the newest dialog is still showing, then returns its reminder TextView, whose
     * text holds the clickable agreement spans.
     */
    private fun consentDialogText(): TextView {
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        return dialog.findViewById(R.id.tv_reminder)
    }

    @Test
    fun agreeingLeadsThroughTheGuideToMain() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains("用户协议与隐私政策"))
        viewWithText(latestDialog()!!.window!!.decorView, "同意").tap()
        // Tapping 同意 must store 1; 0 is only the default read back when nothing was saved, which
        // is what the refusal test relies on.
        assertEquals(1, SharedPreferUtil.getSharedValue("is_welcome_agreement", 0))

        // Advances the main looper's clock by two seconds, so anything the welcome screen posted
        // with a delay up to that length runs; without it nextStarted finds no intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val toGuide = nextStarted()!!
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)
        assertTrue(welcome.isFinishing)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        guide.findViewById<TextView>(R.id.tv_guide_skip).tap()
        val toMain = nextStarted()!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        settle()
        assertTrue(texts(main).containsAll(listOf("首页", "测试", "咨询", "自助", "我的")))
    }

    @Test
    fun aSecondLaunchSkipsTheConsentAndTheGuide() {
        // With consent already stored as 1 and IsFirstLogin false, no prompt may show and the same
        // two-second wait must lead straight to MainActivity.
        SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1)
        SharedPreferUtil.saveSharedValue("IsFirstLogin", false)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // latestDialog may be null or a dialog that is not showing; both count as no consent
        // prompt.
        assertTrue(latestDialog() == null || !latestDialog()!!.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun refusingClosesTheApp() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        viewWithText(latestDialog()!!.window!!.decorView, "拒绝").tap()
        assertTrue(welcome.isFinishing)
        assertEquals(0, SharedPreferUtil.getSharedValue("is_welcome_agreement", 0))
    }

    @Test
    fun thePrivacyLinkOpensTheServersAgreement() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val text = consentDialogText()
        // getSpans returns every ClickableSpan overlapping characters 44 to 50 of the reminder and
        // the first is taken as the privacy link, so rewording the reminder can move the link out
        // of that range.
        val spans = (text.text as Spanned).getSpans(44, 50, ClickableSpan::class.java)
        spans[0].onClick(text)
        var started: android.content.Intent? = null
        // The lambda keeps the intent in started because waitFor only gets back true or false.
        waitFor { started = nextStarted(); started != null }
        assertEquals(WebActivity::class.java.name, started!!.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, started).setup().get()
        assertEquals("隐私政策", web.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
