package com.example.cx.psofficialvisitor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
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

/** J23–J27: counsellors and organisations, booking and paying, my appointments, rating. */
class OrderTest : AppTestBase() {

    /** Signs in as the login screen does: the server's answer handed to LoginUtil.saveData. */
    private fun signIn(account: String, pwd: String) {
        val resp = RetrofitManager.builder().create(UserInterface::class.java)
            .postLoginForBCDoctor(PostLoginForBCDoctorBean(account, AESCrypt.encrypt(pwd), LoginUtil.TYPE_LOGIN_PWD))
            .blockingFirst()
        val list: List<PostLoginForBCDoctorResponseBean.DataBean> = Gson().fromJson(
            AESCrypt.decrypt(resp.Data.toString()),
            object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type
        )
        LoginUtil.saveData(list[0])
    }

    private fun consultTab(): Pair<MainActivity, OrderFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.toConsult()
        settle()
        val order = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first()
        return main to order
    }

    private inline fun <reified T : Fragment> child(order: OrderFragment): T =
        order.childFragmentManager.fragments.filterIsInstance<T>().first()

    /** The root view of the window shown last (a popup window or a dialog). */
    private fun topWindow(): View {
        val g = WindowManagerGlobal.getInstance()
        return g.getRootView(g.viewRootNames.last())
    }

    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
    }

    /** The texts of all the list's rows, laid out as on a tall screen. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return texts(list)
    }

    private fun clickItem(list: RecyclerView, text: String) {
        rows(list)
        var item = viewWithText(list, text)
        while (item.parent !== list) item = item.parent as View
        item.performClick()
    }

    private fun <T> started(cls: Class<T>): Intent {
        var next: Intent? = null
        waitFor { next = nextStarted(); next != null }
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    @Test
    fun j23_findsCounsellorsAndOrganisations() {
        val (_, order) = consultTab()
        val counsellors = child<CounselorFragment>(order)
        val list = counsellors.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).contains("陈思远") }
        assertTrue(rows(list).containsAll(listOf("王海涛", "张静", "林晓雨")))

        // 全部分类 → 婚恋情感 → 完成: only that speciality
        counsellors.requireView().findViewById<View>(R.id.ll_one).performClick()
        waitFor { texts(topWindow()).contains("婚恋情感") }
        val pop = topWindow()
        clickItem(pop.findViewById(R.id.recyclerView), "婚恋情感")
        pop.findViewById<View>(R.id.btn_finish).performClick()
        waitFor { !rows(list).contains("陈思远") && rows(list).contains("张静") }
        assertEquals("婚恋情感", counsellors.requireView().findViewById<android.widget.TextView>(R.id.tvProfession).text.toString())

        // 机构 → 阳光心理咨询中心 → its counsellors
        val orgs = child<OrganizationFragment>(order)
        val orgList = orgs.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(orgList).contains("阳光心理咨询中心") }
        clickItem(orgList, "阳光心理咨询中心")
        val details = Robolectric.buildActivity(OrganizationDetailsActivity::class.java, started(OrganizationDetailsActivity::class.java)).setup().get()
        waitFor { rows(details.findViewById(R.id.recyclerView)).containsAll(listOf("陈思远", "林晓雨", "免费")) }
        details.findViewById<View>(R.id.iv_phone).performClick()
        assertTrue(texts(latestDialog()!!.window!!.decorView).any { it.endsWith("010-62345678") })
        viewWithText(latestDialog()!!.window!!.decorView, "联系").performClick()
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:010-62345678", dial.data.toString())

        // search by name
        order.requireView().findViewById<View>(R.id.iv_search).performClick()
        val search = Robolectric.buildActivity(SearchCounselorActivity::class.java, started(SearchCounselorActivity::class.java)).setup().get()
        search.findViewById<EditText>(R.id.etSearch).setText("林")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(found).contains("林晓雨") }
        clickItem(found, "林晓雨")
        val toDetails = started(CounselorDetailsActivity::class.java)
        assertEquals("C-0002", toDetails.getStringExtra("data"))
    }
}
