package com.example.cx.psofficialvisitor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.channel.MMessageActV2
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.wxapi.SendToWXActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import visitor.server.VisitorServer

/**
 * Every test runs the app under Robolectric against the server replacement (stubs/server),
 * started once for the whole run before the app's HttpPath reads the `visitor.api` setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        /**
         * Started when the companion is first initialised, so the server is up before any test in
         * the run.
         */
        val api: String = VisitorServer.startShared()

        /** As on a phone, where the runtime installs one before the app starts. */
        @BeforeClass
        @JvmStatic
        fun defaultUncaughtExceptionHandler() {
            // Installed only when none is set, so an existing handler is kept. It rethrows what it
            // is given, wrapped.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, e -> throw RuntimeException(e) }
            }
        }
    }

    /** Each test starts from the server's seed data, with external storage mounted as on a phone. */
    @Before
    fun freshServerAndStorage() {
        // Each test sees the server's seed data, whatever earlier tests changed.
        VisitorServer.reset()
        ShadowEnvironment.addExternalDir("sdcard")
        // the app's and PictureSelector's double-tap guards keep their last tap across tests while Robolectric's clock restarts
        for (guard in listOf(com.example.cx.psofficialvisitor.core.FastDoubleClickUtil::class.java, com.luck.picture.lib.utils.DoubleUtils::class.java)) {
            // The fields are static, hence the null receiver. Setting them to 0 keeps a test's
            // first tap from counting as a repeat of the previous test's last tap.
            guard.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }
    }

    /** Server answers still on their way land in this test, not in the next one. */
    @After
    fun drain() {
        // Without this, late answers would reach the next test's state.
        settle(500)
    }

    /** Runs the main looper until [cond] holds, letting the app's background calls to the server land. */
    fun waitFor(timeoutMs: Long = 20000, cond: () -> Boolean) {
        // Measured in real time, not Robolectric's clock, because server calls run on real
        // threads.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round runs the main looper's queued work, then sleeps 20ms to give background
            // threads time.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            // The condition is checked before the deadline, so a condition that holds on the last
            // round still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
            Thread.sleep(20)
        }
    }

    /** Lets pending work settle for a while (server calls, timers). */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        // Never fails; it always runs for about ms milliseconds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs [account] in through LoginActivity, as the app does. */
    open fun signIn(account: String, pwd: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUserAccount).setText(account)
        login.findViewById<EditText>(R.id.etUserPwd).setText(pwd)
        login.findViewById<CheckBox>(R.id.rbAgreement).isChecked = true
        login.findViewById<View>(R.id.btnLogin).tap()
        // nextStarted consumes each started intent, so intents started before MainActivity are
        // skipped here.
        waitFor { nextStarted()?.component?.className == MainActivity::class.java.name }
    }

    /** MainActivity as a second launch reaches it: WelcomeActivity, which also keeps the home's channels, hands on to it. */
    fun startMain(): MainActivity {
        // These marks make WelcomeActivity take the path of an already-agreed, returning user.
        SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1)
        SharedPreferUtil.saveSharedValue("IsFirstLogin", false)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // Lets WelcomeActivity's delayed work within 2 seconds run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var toMain: Intent? = null
        waitFor { toMain = nextStarted(); toMain?.component?.className == MainActivity::class.java.name }
        // The same intent WelcomeActivity sent, so MainActivity gets its extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        settle()
        return main
    }

    /** The next activity the app starts, which must be [cls]. */
    fun expect(cls: Class<*>): Intent {
        var next: Intent? = null
        // Takes the next started activity of any class; a different class fails the assert rather
        // than being skipped.
        waitFor { next = nextStarted(); next != null }
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    /** The request the app's SendToWXActivity (already started) hands WeChat. */
    fun toWeChat(): Bundle {
        // SendToWXActivity must finish as soon as it is set up.
        assertTrue(Robolectric.buildActivity(SendToWXActivity::class.java, expect(SendToWXActivity::class.java)).setup().get().isFinishing)
        var sent: Intent? = null
        waitFor { sent = nextStarted(); sent != null }
        // The request must go to WeChat's package.
        assertEquals("com.tencent.mm", sent!!.component!!.packageName)
        return sent!!.extras!!
    }

    /** Taps the view as a finger does: it must be shown, with a size a finger can hit. */
    fun View.tap(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        // Views without a resource id make getResourceEntryName throw, so their toString names
        // them instead.
        val name = runCatching { resources.getResourceEntryName(id) }.getOrDefault(toString())
        assertTrue("$name is not shown", isShown)
        // A view that reports being shown but has no size still fails, since a finger could not
        // hit it.
        assertTrue("$name is ${width}x${height}", width > 0 && height > 0)
        return performClick()
    }

    /** What WeChat hands back: the SDK's own response bundle, sent to [target] through the SDK's own channel. */
    fun fromWeChat(target: Class<*>, resp: BaseResp): Intent {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle()
        resp.toBundle(bundle)
        // The token marks the bundle as a message from WeChat to the SDK.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // Reports WeChat's package name, so the SDK channel sends as WeChat.
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = target.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            flags = MMessageActV2.Args.INVALID_FLAGS
            this.bundle = bundle
        })
        return expect(target)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The visible texts under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Views that are not VISIBLE are skipped with their whole subtree. The walk is
            // depth-first in child order.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible view whose text is [text]. */
    fun viewWithText(root: View, text: String): View {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            // The first match depth-first wins.
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The failure message lists the visible texts, to show what was there instead.
        return find(root) ?: throw AssertionError("no view with text '$text' in ${texts(root)}")
    }
}
