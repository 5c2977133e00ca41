/*
 * Lets the user file a complaint about a chat partner. The sender ID comes from shared preferences
 * and the receiver ID from the launching intent, and one of five reasons is picked through
 * chooseRadio. The submit button runs the debounce check, then checkSubmit, then one postComplaint
 * request. That request carries an MD5 signature of sender, receiver and the current time, plus a
 * remark joining the reason and the typed text. Success closes the screen, a non-zero code shows
 * the server message, and the link below opens ComplaintListActivity.
 */
package com.example.cx.psofficialvisitor.activity.my.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.manager.HomeApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.MD5
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityChatComplaintBinding
import java.io.Serializable
import java.util.Date

/**
 *@Description: 聊天投诉
 */
class ChatComplaintActivity : BaseVbActivity<ActivityChatComplaintBinding>() {
    /**
     * Time in milliseconds of the last submit click that was let through; starting at 0 means the
     * first click always passes.
     */
    var lastClickTime: Long = 0
    /**
     * Label text of the chosen reason, set only by chooseRadio; it stays empty until a reason row
     * is tapped.
     */
    var complaintReason = ""
    var complaintContent = ""
    var SenderID = ""//发送者ID
    var ReceiverID = ""//医生ID

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        SenderID = SharedPreferUtil.getSharedValue("UserID", "")!!
        // The extra is read as a Serializable and turned into text, then trimmed, and every
        // underscore becomes a hyphen, so "a_b" is sent as "a-b".
        ReceiverID = APIs.getDoctorID(intent).toString().trim().replace("_", "-")
    }

    private fun setListener() {
        // Listeners sit on the five row containers, not on the radio buttons, and each routes to
        // chooseRadio so only one reason is checked and complaintReason follows it.
        mViewBind.radioGroup1.setOnClickListener { chooseRadio(1) }
        mViewBind.radioGroup2.setOnClickListener { chooseRadio(2) }
        mViewBind.radioGroup3.setOnClickListener { chooseRadio(3) }
        mViewBind.radioGroup4.setOnClickListener { chooseRadio(4) }
        mViewBind.radioGroup5.setOnClickListener { chooseRadio(5) }

        //提交投诉
        mViewBind.btnTs.setOnClickListener {
            // Clicks within one second of the last accepted one are dropped so a quick double tap
            // cannot post the same complaint twice.
            if (isFastDoubleClick()) {
                return@setOnClickListener
            }

            complaintContent = mViewBind.tsContentEdit.text.toString().trim()

            if (checkSubmit(complaintContent)) {
                this@ChatComplaintActivity.showLoadingDialog()
                // Current epoch milliseconds, used only inside the signature below.
                val timer = Date().time.toString().trim()
                // The signature hashes "$SenderID|$ReceiverID|$timer"; the last argument is the
                // remark "reason:content", so reason "Spam" with text "ads" gives "Spam:ads".
                HomeApiManager.builder().postComplaint(object : CommonDisposableObserver<BaseBean>() {
                    override fun onNext(t: BaseBean) {
                        this@ChatComplaintActivity.dismissLoadingDialog()
                        // Code 0 means accepted; the dialog is dismissed before either branch, so
                        // it does not stay over the screen.
                        if (t.Code == 0) {
                            this@ChatComplaintActivity.showToast("投诉提交成功")
                            finish()
                        } else {
                            this@ChatComplaintActivity.showToast(t.Message)
                        }
                    }

                    // Any failure of the request only closes the dialog and shows a toast, leaving
                    // the form filled so the user can submit again.
                    override fun onError(e: Throwable) {
                        this@ChatComplaintActivity.dismissLoadingDialog()
                        this@ChatComplaintActivity.showToast("提交失败")
                    }
                }, this@ChatComplaintActivity, MD5.encryptMD5("$SenderID|$ReceiverID|$timer"),
                        SenderID, ReceiverID, "$complaintReason:$complaintContent")
            }
        }

        //投诉记录
        mViewBind.more.setOnClickListener { ComplaintListActivity.APIs.actionStart(this@ChatComplaintActivity) }
    }

    //检测提交选项
    private fun checkSubmit(complaintContent: String): Boolean {
        // Checks run in this order and stop at the first failure, each showing one toast: network
        // first, then a checked reason, then non-empty content.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return false
        }

        if (!mViewBind.radio1.isChecked && !mViewBind.radio2.isChecked && !mViewBind.radio3.isChecked &&
                !mViewBind.radio4.isChecked && !mViewBind.radio5.isChecked) {
            this@ChatComplaintActivity.showToast("请选择投诉原因")
            return false
        }

        // The caller trims the text first, so input made only of spaces counts as empty here.
        if (complaintContent.isNullOrEmpty()) {
            this@ChatComplaintActivity.showToast("请填写投诉内容")
            return false
        }
        return true
    }

    /**
     * Clears all five radios, then checks the one matching unm and copies its label into
     * complaintReason; a value outside 1 to 5 leaves all unchecked while complaintReason keeps its
     * old text.
     */
    private fun chooseRadio(unm: Int) {
        mViewBind.radio1.isChecked = false
        mViewBind.radio2.isChecked = false
        mViewBind.radio3.isChecked = false
        mViewBind.radio4.isChecked = false
        mViewBind.radio5.isChecked = false

        when (unm) {
            1 -> {
                mViewBind.radio1.isChecked = true
                complaintReason = mViewBind.textReason1.text.toString().trim()
            }
            2 -> {
                mViewBind.radio2.isChecked = true
                complaintReason = mViewBind.textReason2.text.toString().trim()
            }
            3 -> {
                mViewBind.radio3.isChecked = true
                complaintReason = mViewBind.textReason3.text.toString().trim()
            }
            4 -> {
                mViewBind.radio4.isChecked = true
                complaintReason = mViewBind.textReason4.text.toString().trim()
            }
            5 -> {
                mViewBind.radio5.isChecked = true
                complaintReason = mViewBind.textReason5.text.toString().trim()
            }
            else -> {
            }
        }
    }

    /**
     * @description: 防重复点击
     */
    fun isFastDoubleClick(): Boolean {
        // Returns true when under 1000 ms have passed since the last accepted click; lastClickTime
        // moves only on accepted clicks, so clicks at 5000, 5600 and 6100 ms are accepted,
        // rejected (600 ms gap) and accepted (1100 ms gap).
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        if (timeD < 1000) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * Launch helpers: actionStart stores the doctor ID under "DOCTORID" and getDoctorID reads the
     * same key back, where a String extra comes back as a Serializable.
     */
    object APIs {
        fun actionStart(context: Context, doctorID: String) {
            val intent = Intent(context, ChatComplaintActivity::class.java)
            intent.putExtra("DOCTORID", doctorID)
            context.startActivity(intent)
        }

        fun getDoctorID(intent: Intent): Serializable? {
            return intent.getSerializableExtra("DOCTORID")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_complaint
    }
}
