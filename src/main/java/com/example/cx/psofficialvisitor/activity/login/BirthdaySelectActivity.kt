/*
 * A registration step where the user picks a birth date from a year/month/day wheel dialog, saves
 * it to the server and then continues to OrgCodeActivity. afterCreate builds the picker and opens
 * it at once. Confirming in the dialog runs the picker's select callback, which stores the
 * formatted date, fills the three date labels and shows the save button. Saving checks the
 * network, sends the stored user ID with the chosen date, and on success keeps a local copy before
 * moving on. The toolbar's right text skips this step without saving anything.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.SetUserInfoRequest
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityBirthdaySelectBinding
import com.example.cx.psofficialvisitor.utils.DateUtils
import java.util.Calendar

/**
 * @function 选择生日
 */
class BirthdaySelectActivity : BaseVbActivity<ActivityBirthdaySelectBinding>() {

    /**
     * Sent as the birth date until the select callback overwrites it. It matches the picker's
     * initial selection of 1 January 1990.
     */
    private var postBirthdat: String = "1990-01-01"

    object APIs {
        fun actionStart(context: Context) {
            val intent = Intent(context, BirthdaySelectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_birthday_select

    /**
     * setTimePicker assigns the lateinit pvTime, which the vClick listener needs. That listener
     * reads pvTime only when tapped.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setTimePicker()
        setListener()
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }

        // Skips the birthday step: OrgCodeActivity opens in its default register mode and nothing
        // is sent to the server.
        mViewBind.tvToolRight.setOnClickListener {
            OrgCodeActivity.APIs.actionStart(this)
        }

        mViewBind.vClick.setOnClickListener {
            // The save button is shown again only by the select callback. Cancelling the dialog
            // therefore leaves it hidden until a date is confirmed.
            mViewBind.btnSave.visibility = View.GONE
            pvTime.show()
        }

        mViewBind.btnSave.setOnClickListener {
            postData()
        }
    }

    // 日期选择器
    private lateinit var pvTime: TimePickerView

    private fun setTimePicker() {
        // endDate keeps the current moment, so the latest selectable date is today.
        val selectedDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        //时间选择器 ，自定义布局
        startDate.set(1900, 0, 1)
        // Calendar months are zero-based, so (1990, 0, 1) is 1 January 1990. In the same way,
        // startDate above is 1 January 1900.
        selectedDate.set(1990, 0, 1)
        pvTime = TimePickerBuilder(this) { date, v ->//选中事件回调
            postBirthdat = DateUtils.Date2String(date)
            // Relies on Date2String giving a hyphen-separated year-month-day string. For example,
            // "1995-06-12" puts "1995", "06" and "12" into the year, month and day labels.
            val arr0 = postBirthdat.split("-")

            mViewBind.tvYear.text = arr0[0]
            mViewBind.tvMonth.text = arr0[1]
            mViewBind.tvDay.text = arr0[2]

            mViewBind.btnSave.visibility = View.VISIBLE
        }.setLayoutRes(R.layout.pickerview_custom_time) { v ->
            //自定义布局中的控件初始化及事件处理
            val tv_pop_title = v.findViewById<TextView>(R.id.tv_pop_title)
            tv_pop_title.setText(R.string.csrq)
            val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
            val tv_finish = v.findViewById<TextView>(R.id.tv_finish)
            tv_cancel.setOnClickListener { // 取消按钮的点击触发
                pvTime.dismiss()
            }

            tv_finish.setOnClickListener {
                // returnData passes the wheel's current date to the select callback. Cancel only
                // dismisses, so the previous value of postBirthdat is kept.
                pvTime.returnData()
                pvTime.dismiss()
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .setTextColorCenter(Color.BLACK)
            .setDividerColor(resources.getColor(R.color.black_twenty))
            .setLineSpacingMultiplier(2.6f)
            .setContentTextSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .isDialog(true)
            .build()

        // Opens the picker as soon as the screen is created. Unlike the vClick path, this does not
        // hide the save button.
        pvTime.show()
    }

    /**
     * Sends the chosen birth date for the current user. With no network it only shows a toast and
     * sends nothing.
     */
    private fun postData() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }

        showLoadingDialog("信息保存中...")

        val request = SetUserInfoRequest().apply {
            // Falls back to "-1" when no UserID has been stored.
            userID = SharedPreferUtil.getSharedValue("UserID", "-1")
            birthDate = postBirthdat
        }

        UserApiManager.builder()
            .setUserInfoForBCDoctor(request, object :
                CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
                override fun onNext(t: PostLoginForBCDoctorResponseBean) {
                    dismissLoadingDialog()
                    // Code 0 counts as success. Only then is the birthday cached under "Birthday"
                    // and the register-mode org code screen opened. Any other code shows the
                    // server's message and stays here.
                    if (t.Code == 0) {
                        SharedPreferUtil.saveSharedValue("Birthday", postBirthdat)
                        OrgCodeActivity.APIs.actionStart(this@BirthdaySelectActivity)
                    } else {
                        showToast(t.Message)
                    }
                }

                // On a transport failure the loading dialog is closed and a fixed retry message is
                // shown. The local value is not saved.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("信息保存失败，请稍后重试~")
                }
            }, this)
    }

}
