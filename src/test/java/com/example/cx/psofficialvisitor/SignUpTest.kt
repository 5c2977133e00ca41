/*
 * Drives the app's sign-in, registration and password screens end to end under Robolectric,
 * against the in-process VisitorServer, by tapping real views and following each intent the app
 * starts. open checks that the next started intent targets the expected activity and builds that
 * activity from it, so each test walks the screens in the order the app opens them. codeScreen
 * waits until the server has issued an SMS code for a phone, the test reads that code back with
 * smsCode, and typeCode enters it on the screen's own keypad. Server user records are read inside
 * synchronized(VisitorServer.state()), so the tests hold the same lock as the server state.
 */
package com.example.cx.psofficialvisitor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.cx.psofficialvisitor.activity.login.BirthdaySelectActivity
import com.example.cx.psofficialvisitor.activity.login.OrgCodeActivity
import com.example.cx.psofficialvisitor.activity.login.OrganizationActivity
import com.example.cx.psofficialvisitor.activity.login.PhoneNumberActivity
import com.example.cx.psofficialvisitor.activity.login.RegisterActivity
import com.example.cx.psofficialvisitor.activity.login.RegisterCodeActivity
import com.example.cx.psofficialvisitor.activity.login.ResetPwdActivity
import com.example.cx.psofficialvisitor.activity.login.SexSelectActivity
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import visitor.server.VisitorServer

/** Sign in with an SMS code, register, the profile wizard, forgotten and changed passwords. */
class SignUpTest : AppTestBase() {
    /**
     * Labels in keypad adapter order: a character's index is the adapter position that gets
     * tapped, so the code "305" taps positions 2, 10 and 4.
     */
    private val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "0", "D")

    /**
     * By default the intent is nextStarted(), the next intent the app started; a null intent
     * throws on !!, and one aimed at another class fails the assert. Callers that must first wait
     * for the start pass expect(...) instead, and setup() then brings the built activity to a
     * resumed, visible state.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = nextStarted()): T {
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Types the code on the screen's own keypad. */
    private fun typeCode(screen: RegisterCodeActivity, code: String) {
        val keypad = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // A character missing from keys gives position -1, and a position that is not laid out
        // gives no view holder; in both cases !! throws.
        for (c in code) keypad.findViewHolderForAdapterPosition(keys.indexOf(c.toString()))!!.itemView.tap()
    }

    private fun codeScreen(phone: String): RegisterCodeActivity {
        val screen = open(RegisterCodeActivity::class.java)
        // The test then reads the code with smsCode, so the server must have stored it first;
        // settle() runs before the keypad is used.
        waitFor { VisitorServer.smsCode(phone) != null }
        settle()
        return screen
    }

    private fun login(): ActivityController<LoginActivity> {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // Every test starts from a login screen with rbAgreement already ticked.
        controller.get().findViewById<CheckBox>(R.id.rbAgreement).isChecked = true
        return controller
    }

    @Test
    fun signsInWithAnSmsCode() {
        val login = login()
        login.get().findViewById<View>(R.id.ivPhone).tap()
        val phoneScreen = open(PhoneNumberActivity::class.java)
        phoneScreen.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        phoneScreen.findViewById<View>(R.id.btn_next).tap()
        typeCode(codeScreen("13800000001"), VisitorServer.smsCode("13800000001")!!)
        // LoginActivity is singleTask: the platform hands the running one the new intent
        login.newIntent(expect(LoginActivity::class.java))
        expect(MainActivity::class.java)
        assertEquals("U-0001", SharedPreferUtil.getSharedValue("UserID", ""))
    }

    @Test
    fun aWrongCodeIsRefused() {
        RegisterCodeActivity.APIs.actionStart(login().get(), "13800000001", RegisterCodeActivity.APIs.TYPE_LOGIN)
        val screen = codeScreen("13800000001")
        // Picks a code that cannot match: "111111" if the server's code happens to be "000000",
        // otherwise "000000".
        val wrong = if (VisitorServer.smsCode("13800000001") == "000000") "111111" else "000000"
        typeCode(screen, wrong)
        assertEquals(screen.getString(R.string.yzmcw), toast())
        // A refused code must open no further screen.
        assertNull(nextStarted())
    }

    @Test
    fun phoneNumberMistakes() {
        PhoneNumberActivity.APIs.actionStart(login().get())
        val screen = open(PhoneNumberActivity::class.java)
        screen.findViewById<View>(R.id.btn_next).tap()
        assertEquals("手机号不能为空", toast())
        screen.findViewById<EditText>(R.id.et_phone).setText("123")
        screen.findViewById<View>(R.id.btn_next).tap()
        assertEquals("请输入正确的手机号", toast())
    }

    @Test
    fun registersAndFillsTheProfileWizard() {
        login().get().findViewById<View>(R.id.tvToolRight).tap()
        val register = open(RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.etPhone).setText("13900000009")
        register.findViewById<EditText>(R.id.etPwd).setText("pass99")
        register.findViewById<CheckBox>(R.id.agreementRadiobutton).isChecked = true
        register.findViewById<View>(R.id.btnRegister).tap()
        typeCode(codeScreen("13900000009"), VisitorServer.smsCode("13900000009")!!)

        // expect waits for the start of SexSelectActivity, and only after that is the toast
        // checked.
        val sex = open(SexSelectActivity::class.java, expect(SexSelectActivity::class.java))
        assertEquals(register.getString(R.string.zccg), toast())
        sex.findViewById<View>(R.id.ivWomen).tap()
        val birthday = open(BirthdaySelectActivity::class.java, expect(BirthdaySelectActivity::class.java))
        birthday.findViewById<View>(R.id.btn_save).tap()
        val org = open(OrgCodeActivity::class.java, expect(OrgCodeActivity::class.java))
        org.findViewById<EditText>(R.id.et_org_code).setText("XL2024")
        org.findViewById<View>(R.id.btn_next).tap()
        var level = open(OrganizationActivity::class.java, expect(OrganizationActivity::class.java))
        // Walks the organisation tree by tapping the first entry at each level; a tap opens either
        // another OrganizationActivity for the next level or MainActivity, which ends the loop.
        while (true) {
            val list = level.findViewById<RecyclerView>(R.id.recyclerView)
            settle()
            list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
            var next: Intent? = null
            // Polls until the tap has started something; the intent is taken from nextStarted
            // here, so it is passed to open explicitly.
            waitFor { next = nextStarted(); next != null }
            if (next!!.component!!.className == MainActivity::class.java.name) break
            level = open(OrganizationActivity::class.java, next)
        }
        val user = VisitorServer.user("13900000009")!!
        // Sex comes from the ivWomen tap and BirthDate from saving without picking a date; DeptID
        // must match the value the app stored locally.
        synchronized(VisitorServer.state()) {
            assertEquals("女", user["Sex"].toString())
            assertEquals("1990-01-01", user["BirthDate"].toString())
            assertEquals(SharedPreferUtil.getSharedValue("DeptID", ""), user["DeptID"].toString())
        }
    }

    @Test
    fun registrationMistakes() {
        RegisterActivity.APIs.actionStart(login().get())
        val register = open(RegisterActivity::class.java)
        val phone = register.findViewById<EditText>(R.id.etPhone)
        val pwd = register.findViewById<EditText>(R.id.etPwd)
        val go = register.findViewById<View>(R.id.btnRegister)
        // Each tap fixes one more field, so the checks surface in order: empty phone, short phone,
        // empty password, a 5-character password, then the unticked agreement.
        go.tap()
        assertEquals(register.getString(R.string.qsrsjh), toast())
        phone.setText("1390000")
        go.tap()
        assertEquals(register.getString(R.string.qsrzqdsjh), toast())
        phone.setText("13900000008")
        go.tap()
        assertEquals(register.getString(R.string.qszdlmm), toast())
        pwd.setText("12345")
        go.tap()
        assertEquals(register.getString(R.string.dlmm), toast())
        pwd.setText("123456")
        go.tap()
        assertEquals("您尚未阅读并同意《用户协议》及《隐私政策》", toast())
    }

    @Test
    fun aForgottenPasswordIsReset() {
        val login = login()
        login.get().findViewById<EditText>(R.id.etUserAccount).setText("13800000002")
        login.get().findViewById<View>(R.id.tvForgetPwd).tap()
        val phoneScreen = open(PhoneNumberActivity::class.java)
        // No number is typed here; the code screen is awaited for the number entered on the login
        // screen, so that number must reach this step.
        phoneScreen.findViewById<View>(R.id.btn_next).tap()
        typeCode(codeScreen("13800000002"), VisitorServer.smsCode("13800000002")!!)
        val reset = open(ResetPwdActivity::class.java)
        reset.findViewById<EditText>(R.id.etPwd).setText("newpass1")
        reset.findViewById<View>(R.id.btnReset).tap()
        login.newIntent(expect(LoginActivity::class.java))
        // The running login screen receives the new intent and must fill in both the account and
        // the new password.
        assertEquals("13800000002", login.get().findViewById<EditText>(R.id.etUserAccount).text.toString())
        assertEquals("newpass1", login.get().findViewById<EditText>(R.id.etUserPwd).text.toString())
        login.get().findViewById<View>(R.id.btnLogin).tap()
        expect(MainActivity::class.java)
        assertEquals("U-0002", SharedPreferUtil.getSharedValue("UserID", ""))
    }

    @Test
    fun aSignedInUserChangesThePasswordWithTheOldOne() {
        val login = login()
        login.get().findViewById<EditText>(R.id.etUserAccount).setText("13800000003")
        login.get().findViewById<EditText>(R.id.etUserPwd).setText("654321")
        login.get().findViewById<View>(R.id.btnLogin).tap()
        expect(MainActivity::class.java)
        val main = startMain()
        main.findViewById<View>(R.id.rbMy).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        main.findViewById<View>(R.id.ll_change_pwd).tap()
        val reset = open(ResetPwdActivity::class.java)
        val old = reset.findViewById<EditText>(R.id.etOldPwd)
        // The old-password field is visible on this path, the one opened from the signed-in main
        // screen.
        assertEquals(View.VISIBLE, old.visibility)
        reset.findViewById<EditText>(R.id.etPwd).setText("changed7")
        reset.findViewById<View>(R.id.btnReset).tap()
        assertEquals("请输入旧密码", toast())
        // A refusal for a missing old password must leave the server's stored password unchanged.
        synchronized(VisitorServer.state()) { assertEquals("654321", VisitorServer.user("13800000003")!!["Password"]) }
        old.setText("000000")
        reset.findViewById<View>(R.id.btnReset).tap()
        // A wrong old password is rejected by the server, so the test only waits for some toast
        // and then checks that no screen opened.
        waitFor { toast() != null }
        assertNull(nextStarted())
        old.setText("654321")
        reset.findViewById<View>(R.id.btnReset).tap()
        // The correct old password sends the user back to login and updates the server record.
        expect(LoginActivity::class.java)
        synchronized(VisitorServer.state()) { assertEquals("changed7", VisitorServer.user("13800000003")!!["Password"]) }
    }

    @Test
    fun passwordAndOrganisationCodeMistakes() {
        // Opened directly with a phone number, so the form can be checked without going through
        // the code screen.
        ResetPwdActivity.APIs.actionStart(login().get(), "13800000002")
        val reset = open(ResetPwdActivity::class.java)
        reset.findViewById<View>(R.id.btnReset).tap()
        assertEquals("请设置登录密码", toast())
        reset.findViewById<EditText>(R.id.etPwd).setText("12345")
        reset.findViewById<View>(R.id.btnReset).tap()
        assertEquals("登录密码必须由6-16位字母或数字组成", toast())

        // The reset screen only serves as the context that starts the organisation-code screen.
        OrgCodeActivity.APIs.actionStart(reset)
        val org = open(OrgCodeActivity::class.java)
        org.findViewById<View>(R.id.btn_next).tap()
        assertEquals("机构码不能为空", toast())
        org.findViewById<EditText>(R.id.et_org_code).setText("NOPE00")
        org.findViewById<View>(R.id.btn_next).tap()
        // An unknown code is checked by the server, so the test waits for its toast instead of
        // reading one at once.
        waitFor { toast() == "机构码错误" }
        assertNull(nextStarted())
    }
}
