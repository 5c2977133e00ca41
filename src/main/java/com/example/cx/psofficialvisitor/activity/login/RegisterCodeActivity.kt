/*
 * Collects a six-digit SMS code on a custom on-screen keypad and, once the entry matches the code
 * returned by the send-SMS request, continues to registration, login, password reset or phone
 * binding depending on the launch type. afterCreate reads the extras, builds the twelve key labels
 * and six CodeBean slots, wires the grid adapter and listeners, then requests an SMS straight
 * away. Each key press fills or clears a slot in listCode, and refreshPwd redraws the slots; when
 * none is empty, it passes the joined digits to onInputCompleteListener. verificationCode is the
 * state shared between the send callback and that listener, and a 60-second CountDownTimer keeps
 * the resend button disabled between requests.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.PostSendSMSResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.CodeBean
import com.example.cx.psofficialvisitor.core.AESCrypt
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityRegisterCodeBinding
import com.example.cx.psofficialvisitor.ui.activity.LoginActivity
import com.example.cx.psofficialvisitor.utils.LoginUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RegisterCodeActivity : BaseVbActivity<ActivityRegisterCodeBinding>() {

    /**
     * Key labels in grid order; the adapter and the click listener both index into this list, so
     * its order decides both what each cell shows and what a tap does.
     */
    private val listData = mutableListOf<String>()
    /**
     * Six slots that each pair a digit with the view that shows it; they are filled strictly left
     * to right, and an empty string marks an unfilled slot.
     */
    private val listCode = mutableListOf<CodeBean>()
    private lateinit var adapter: CommonAdapter<String>

    /**
     * Launch mode from the extras, compared against the APIs.TYPE_* values; a missing extra gives
     * -1, which matches no branch in onInputComplete, so a completed code then does nothing.
     */
    private var Type = -1
    private var Mobile = ""
    private var PWD = ""

    /**
     * Set from the last successful send and reset to empty on any failed send, so a completed
     * entry is ignored until a send succeeds.
     */
    private var verificationCode: String = ""

    /**
     * Order matters: handleIntent must fill Mobile before initView shows it, initList must fill
     * listData before setAdapter wraps it, and setListener needs adapter to exist.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        initList()
        setAdapter()
        setListener()
        postSendSMS()
    }

    private fun handleIntent() {
        // The !! throws if the MOBILE or PWD extra is absent; actionStart always puts both, with
        // PWD defaulting to an empty string.
        Mobile = intent.getStringExtra(APIs.MOBILE)!!
        Type = intent.getIntExtra(APIs.TYPE, -1)
        PWD = intent.getStringExtra(APIs.PWD)!!
    }

    private fun initView() {
        mViewBind.tvPhoneNumber.text = Mobile
    }

    private fun initList() {
        listData.add("1")
        listData.add("2")
        listData.add("3")
        listData.add("4")
        listData.add("5")
        listData.add("6")
        listData.add("7")
        listData.add("8")
        listData.add("9")
        // With the three-column GridLayoutManager, these twelve labels form a 4x3 pad: 1 to 9,
        // then C, 0 and D on the bottom row.
        listData.add("C")
        listData.add("0")
        listData.add("D")

        // Slots are added in the on-screen order of the six views, so a slot's index equals its
        // position on screen.
        listCode.add(CodeBean("", mViewBind.tvPwdOne))
        listCode.add(CodeBean("", mViewBind.tvPwdTwo))
        listCode.add(CodeBean("", mViewBind.tvPwdThree))
        listCode.add(CodeBean("", mViewBind.tvPwdFour))
        listCode.add(CodeBean("", mViewBind.tvPwdFive))
        listCode.add(CodeBean("", mViewBind.tvPwdSix))
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<String>(R.layout.item_number_keyboard, listData) {
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
                val constraintLayout: ConstraintLayout = holder.getView(R.id.constraintLayout)

                // The D cell shows the delete icon instead of text; C and D get one pressed
                // background, and the digit cells get the other.
                if ("D" == data) {
                    val img: ImageView = holder.getView(R.id.imageView)
                    GlideUtils.normal(this@RegisterCodeActivity, R.mipmap.icon_number_delete, img)
                    constraintLayout.setBackgroundResource(R.drawable.pressed_background_whitepressed)
                } else {
                    holder.setText(R.id.textView, data)

                    if ("C" == data) {
                        constraintLayout.setBackgroundResource(R.drawable.pressed_background_whitepressed)
                    } else {
                        constraintLayout.setBackgroundResource(R.drawable.pressed_white_whitepressed)
                    }
                }
            }
        }

        mViewBind.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this, 2, 2,
                resources.getColor(R.color.white_pressed)
            )
        )
        mViewBind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }

        // Dispatches on the tapped label: C clears every slot, D removes the last digit, and any
        // other label is appended as a digit.
        adapter.setOnItemClickListener { _, _, position ->
            val item = listData[position]
            if ("C" == item) {
                clean()
            } else if ("D" == item) {
                delete()
            } else {
                add(listData[position])
            }
        }

        mViewBind.btnGetVerificationCode.setOnClickListener { postSendSMS() }
        mViewBind.tvNotReceiver.setOnClickListener { NotReceiverActivity.APIs.actionStart(this) }
    }

    /**
     * Fills the first empty slot; when all six are full, getAddIndex returns -1 and the press is
     * ignored.
     */
    private fun add(num: String) {
        val index = getAddIndex()
        if (-1 != index) {
            listCode[index].num = num
            refreshPwd()
        }
    }

    /**
     * Clears the last filled slot. Example: with slots "1","2","","","","", getDeleteIndex returns
     * 1 and slot 1 is cleared; with nothing filled it returns -1 and nothing changes.
     */
    private fun delete() {
        val index = getDeleteIndex()
        if (-1 != index) {
            listCode[index].num = ""
            refreshPwd()
        }
    }

    /**
     * An index of 0 means the first slot is empty, and because slots fill left to right, nothing
     * is entered, so the reset and redraw are skipped; a full entry (-1) is still cleared.
     */
    private fun clean() {
        val index = getAddIndex()
        if (0 != index) {
            for (codeBean in listCode) {
                codeBean.num = ""
            }
            refreshPwd()
        }
    }

    /**
     * Writes each digit into its view. While entry is incomplete, views up to and including the
     * first empty slot are enabled and the rest disabled (first empty slot 2 enables views 0 to 2
     * and disables 3 to 5); when full, all six are enabled and the digits are concatenated.
     */
    private fun refreshPwd() {
        val index = getAddIndex()

        var pwd: String? = ""
        listCode.withIndex().forEach {
            val codeBean = it.value
            codeBean.textView?.text = codeBean.num

            if (-1 == index) {
                codeBean.textView?.isEnabled = true
                pwd += codeBean.num
            } else {
                codeBean.textView?.isEnabled = it.index <= index
            }
        }

        if (-1 == index) {
            // Reached whenever a refresh finds all six slots full; add ignores presses once full,
            // and delete and clean both leave a slot empty, so this fires once per completed
            // entry.
            onInputCompleteListener.onInputComplete(pwd!!)
        }
    }

    /**
     * Returns the first empty slot, or -1 when every slot is filled.
     */
    private fun getAddIndex(): Int {
        for (index in listCode.indices) {
            if ("" == listCode[index].num) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the slot before the first empty one, which is the last filled slot under
     * left-to-right filling; with no empty slot it returns 5.
     */
    private fun getDeleteIndex(): Int {
        for (index in listCode.indices) {
            if ("" == listCode[index].num) {
                return index - 1
            }
        }
        return listCode.size - 1
    }

    /**
     * Phone-binding flow: sends the mobile number from the intent, and on Code 0 decrypts and
     * parses the user data, stores the first entry and opens SexSelectActivity, without finishing
     * this screen.
     */
    private fun postSetMobileInfoForBCDoctor() {
        showLoadingDialog()
        UserApiManager.builder().postSetMobileInfoForBCDoctor(object :
            CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
            override fun onNext(response: PostLoginForBCDoctorResponseBean) {
                dismissLoadingDialog()
                if (response.Code == 0) {
                    try {
                        // Data is decrypted with AESCrypt, then parsed as a JSON array of
                        // DataBean; a parse failure or an empty list at listData[0] lands in the
                        // catch, which only logs, so the user stays on this screen.
                        val listData = Gson().fromJson<List<PostLoginForBCDoctorResponseBean.DataBean>>(
                            AESCrypt.decrypt(response.Data.toString()),
                            object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type
                        )
                        Log.e("第三方登录返回信息：", listData.toString())

                        LoginUtil.saveData(listData[0])
                        SexSelectActivity.APIs.actionStart(this@RegisterCodeActivity)
                    } catch (e: Exception) {
                        Log.e("解析错误", e.message!!)
                    }
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(getString(R.string.post_error))
            }
        }, APIs.getMobile(intent), this)
    }

    //region 发验证码
    private fun postSendSMS() {
        // The network check runs before the loading dialog is shown, so an offline tap leaves no
        // dialog open.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }

        showLoadingDialog()
        UserApiManager.builder().postSendSMSForPrint(Mobile, object : CommonDisposableObserver<PostSendSMSResponse>() {
            override fun onNext(postSendSMSResponse: PostSendSMSResponse) {
                dismissLoadingDialog()
                if (postSendSMSResponse.Code == 0) {
                    // The first returned code is kept for the comparison in onInputComplete; the
                    // countdown starts only here, so after a failed send the resend button stays
                    // enabled.
                    verificationCode = postSendSMSResponse.data[0].code
                    startCountDowd()
                } else {
                    this@RegisterCodeActivity.verificationCode = ""
                    showToast(postSendSMSResponse.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                this@RegisterCodeActivity.verificationCode = ""
                showToast(getString(R.string.post_error))
            }
        }, this)
    }

    /**
     * The countdown runs 60 000 ms in total and ticks every 1 000 ms.
     */
    private val MILLIS_IN_FUTURE = (60 * 1000).toLong()
    private val COUNTDOWN_INTERCAL = 1000.toLong()

    private val countDownTimer = object : CountDownTimer(MILLIS_IN_FUTURE, COUNTDOWN_INTERCAL) {
        override fun onTick(millisUntilFinished: Long) {
            // Shows the remaining whole seconds (59 999 ms gives "59"), then a tab and the resend
            // label.
            mViewBind.btnGetVerificationCode.text = (millisUntilFinished / 1000).toString() + "\t" + getString(R.string.cxfs)
        }

        override fun onFinish() {
            // Re-enables resending once the full minute has passed.
            mViewBind.btnGetVerificationCode.isEnabled = true
            mViewBind.btnGetVerificationCode.text = getString(R.string.cxfs)
        }
    }

    private fun startCountDowd() {
        mViewBind.btnGetVerificationCode.isEnabled = false
        countDownTimer.start()
    }

    override fun onDestroy() {
        // Cancelling before super stops further ticks from writing to the button after the screen
        // is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }
    //endregion

    private fun postRegister() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }

        showLoadingDialog()
        // Registers using the Mobile and PWD that came in through the extras.
        UserApiManager.builder().postRegisterForBCDoctor(Mobile, PWD, object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
            override fun onNext(response: PostLoginForBCDoctorResponseBean) {
                dismissLoadingDialog()
                if (response.Code == 0) {
                    try {
                        val listData = Gson().fromJson<List<PostLoginForBCDoctorResponseBean.DataBean>>(
                                AESCrypt.decrypt(response.Data.toString()),
                                object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type
                        )
                        Log.e("登录返回信息：", listData.toString())
                        showToast(getString(R.string.zccg))
                        // After success, the account and the AES-encrypted password are saved, the
                        // user data is stored and the next screen opens; finish then drops this
                        // screen from the back stack.
                        SharedPreferUtil.saveSharedValue("Account", Mobile)
                        SharedPreferUtil.saveSharedValue("PWD",  AESCrypt.encrypt(PWD))


                        LoginUtil.saveData(listData[0])
                        SexSelectActivity.APIs.actionStart(this@RegisterCodeActivity)

                        finish()
                    } catch (e: Exception) {
                        Log.e("解析错误", e.message!!)
                    }
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(getString(R.string.post_error))
            }
        }, this)
    }

    private interface OnInputCompleteListener {
        fun onInputComplete(pwd: String)
    }

    /**
     * Completion handling: it does nothing while no code has been received; on a match it routes
     * by Type; on a mismatch it shows an error and clears all six slots (clean runs because a full
     * entry gives index -1, not 0).
     */
    private val onInputCompleteListener: OnInputCompleteListener = object : OnInputCompleteListener {
        override fun onInputComplete(pwd: String) {

            if (verificationCode.isNotEmpty()) {
                if (pwd == verificationCode) {

                    when (Type) {
                        APIs.TYPE_REGISTER -> postRegister()
                        // The literal "MOBILE" key is the same value as APIs.MOBILE.
                        APIs.TYPE_LOGIN -> LoginActivity.APIs.actionStart(this@RegisterCodeActivity, intent.getStringExtra("MOBILE")!!, "", 1)
                        APIs.TYPE_FORGET_PWD -> ResetPwdActivity.APIs.actionStart(this@RegisterCodeActivity, APIs.getMobile(intent)!!)
                        APIs.TYPE_BING_PHONE -> postSetMobileInfoForBCDoctor()
                    }

                } else {
                    showToast(getString(R.string.yzmcw))
                    clean()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_code
    }

    /**
     * Intent keys and launch types shared by callers and by handleIntent; the TYPE_* values are
     * what onInputComplete switches on.
     */
    object APIs {
        const val MOBILE = "MOBILE"
        const val TYPE = "TYPE"
        const val PWD = "PWD"

        const val TYPE_REGISTER = 0
        const val TYPE_LOGIN = 1
        const val TYPE_FORGET_PWD = 2///<忘记密码
        const val TYPE_BING_PHONE = 3///<绑定手机号

        /**
         * pwd defaults to an empty string so non-register flows can omit it while still putting
         * the PWD extra that handleIntent reads with !!.
         */
        fun actionStart(context: Context, mobile: String, type: Int, pwd:String= "") {
            val intent = Intent(context, RegisterCodeActivity::class.java)
            intent.putExtra(MOBILE, mobile)
            intent.putExtra(TYPE, type)
            intent.putExtra(PWD, pwd)
            context.startActivity(intent)
        }

        /**
         * Returns null if the extra is missing; callers here apply !! or pass the value straight
         * to the request.
         */
        fun getMobile(intent: Intent): String? {
            return intent.getStringExtra(MOBILE)
        }
    }
}
