/*
 * Drives the sign-in screen under Robolectric along the route a signed-out user takes: from the
 * profile head on the 我的 tab, through the login-required dialog, to LoginActivity. Each test first
 * calls openLoginFromMyTab, which asserts every step of that route and returns a LoginActivity
 * built from the intent the app fired. fill then enters both fields, sets the agreement box and
 * taps login. The outcome is read from the next started activity, SharedPreferUtil and the push
 * alias.
 */
package com.example.cx.psofficialvisitor

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import cn.jpush.android.api.JPushInterface
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.view.MotionEvent

/** Sign in with account and password, reached as the app reaches it: a login-gated item of the "my" tab. */
class LoginTest : AppTestBase() {

    /** MainActivity signed out → 我的 → the profile head → the login dialog's 登录 → LoginActivity. */
    private fun openLoginFromMyTab(): LoginActivity {
        val main = startMain()
        val my = main.findViewById<RadioButton>(R.id.rbMy)
        // The tab is switched by a raw ACTION_DOWN touch, and settle() follows so the tab's views
        // exist before rl_per is looked up.
        my.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle()
        main.findViewById<android.view.View>(R.id.rl_per).tap()
        val dialog = latestDialog()!!
        // endsWith accepts any text placed before this sentence in the dialog's message.
        assertTrue(texts(dialog.window!!.decorView).any { it.endsWith("此功能需登录后使用。") })
        viewWithText(dialog.window!!.decorView, "登录").tap()
        val intent: Intent = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so the views fill() looks
        // up are present.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun fill(login: LoginActivity, account: String, pwd: String, agree: Boolean) {
        login.findViewById<EditText>(R.id.etUserAccount).setText(account)
        login.findViewById<EditText>(R.id.etUserPwd).setText(pwd)
        // The box is set directly rather than tapped, so each call fixes its state no matter what
        // an earlier call left.
        login.findViewById<CheckBox>(R.id.rbAgreement).isChecked = agree
        login.findViewById<android.view.View>(R.id.btnLogin).tap()
    }

    @Test
    fun signsInWithAccountAndPassword() {
        val login = openLoginFromMyTab()
        fill(login, "13800000001", "abc123", true)
        expect(MainActivity::class.java)
        // Account "13800000001" with "abc123" is stored as UserID "U-0001"; the push alias carries
        // the same id with an underscore, "U_0001".
        assertEquals("U-0001", SharedPreferUtil.getSharedValue("UserID", ""))
        assertEquals("13800000001", SharedPreferUtil.getSharedValue("Account", ""))
        assertEquals("U_0001", JPushInterface.getCurrentAlias())
    }

    @Test
    fun aWrongPasswordIsRefusedByTheServer() {
        val login = openLoginFromMyTab()
        fill(login, "13800000001", "wrong1", true)
        // The refusal comes back as a toast only after the request returns, so the test waits for
        // it; no screen is started and no UserID is stored.
        waitFor { toast() != null }
        assertNull(nextStarted())
        assertEquals("", SharedPreferUtil.getSharedValue("UserID", ""))
    }

    @Test
    fun mistakesAreToldBeforeAnythingIsSent() {
        val login = openLoginFromMyTab()
        // Each call leaves exactly one field wrong (empty account, empty password, unchecked
        // agreement), and the matching toast is read straight after the tap, with no waiting.
        fill(login, "", "abc123", true)
        assertEquals(login.getString(R.string.qsrshjzh), toast())
        fill(login, "13800000001", "", true)
        assertEquals(login.getString(R.string.qsrmm), toast())
        fill(login, "13800000001", "abc123", false)
        assertEquals(login.getString(R.string.please_read_privacy_policy_before), toast())
    }

    @Test
    fun aGuestLooksAroundSignedOut() {
        val login = openLoginFromMyTab()
        login.findViewById<android.view.View>(R.id.tvLookAround).tap()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // With "-1" as the default, the check passes only if browsing as a guest stored no UserID.
        assertEquals("-1", SharedPreferUtil.getSharedValue("UserID", "-1"))
    }
}
