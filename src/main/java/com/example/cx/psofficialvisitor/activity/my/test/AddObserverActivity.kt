/*
 * Collects an observer's name and relation and submits them to the test API, together with the id
 * received from the caller. The id arrives as the "data" extra, and the relation is chosen from a
 * three-entry popup built in initPop. The toolbar's right button validates both fields before
 * postAdd sends the request. A server Code of 0 closes the screen with RESULT_OK, while other
 * codes and errors only show a toast. Touches outside the focused text field also hide the soft
 * keyboard.
 */
package com.example.cx.psofficialvisitor.activity.my.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.PopListBean
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityAddobserverBinding
import com.example.cx.psofficialvisitor.widget.popwindow.common.PopListSingle

class AddObserverActivity : BaseVbActivity<ActivityAddobserverBinding>() {

    companion object {
        /**
         * s is stored under "data" and read back by handleIntent, where the !! makes a null s
         * throw when the screen is created.
         */
        fun actionStart(activity: Activity, requestCode: Int, s: String?) {
            val intent = Intent(activity, AddObserverActivity::class.java)
            intent.putExtra("data", s)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Declared lateinit, so initPop must run before setListener or onViewClicked use it, which the
     * call order in afterCreate ensures.
     */
    private lateinit var popRelative: PopListSingle
    private var PaperResultID: String? = ""
    override fun getLayoutId(): Int = R.layout.activity_addobserver


    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initPop()
        setListener()
    }

    private fun handleIntent() {
        PaperResultID = intent.getStringExtra("data")!!
    }

    private fun initPop() {
        // A second, separate inflation of this screen's layout is what PopListSingle receives as
        // its view argument.
        val mVW = LayoutInflater.from(this).inflate(R.layout.activity_addobserver, null)
        val contentList = ArrayList<PopListBean>()
        contentList.add(PopListBean("上级", null))
        contentList.add(PopListBean("同级", null))
        contentList.add(PopListBean("下级", null))
        popRelative = PopListSingle(this, mVW, contentList)
        popRelative.setTitle("选择关系")

    }
    private fun setListener() {
        popRelative.setOnPopItemClickListener(object : PopListSingle.OnPopItemClickListener {
            override fun onPopItemClick(view: View, bean: PopListBean) {
                // The chosen entry's name becomes the relation text, which checkContent later
                // requires to be non-empty.
                mViewBind.tvRelation.text = bean.name

            }
        })
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        mViewBind.tvRelation.setOnClickListener { onViewClicked() }
        mViewBind.tvToolRight.setOnClickListener {
            if (checkContent()) {
                postAdd(mViewBind.etName.text.toString().trim(), mViewBind.tvRelation.text.toString().trim())
            }
        }
    }
    private fun checkContent(): Boolean {
        // Both fields are trimmed, so input of only spaces counts as empty. The name is checked
        // first, so only one toast appears per attempt.
        if (mViewBind.etName.text.toString().trim().isEmpty()) {
            showToast("请填写观察者姓名")
            return false
        }
        if (mViewBind.tvRelation.text.toString().trim().isEmpty()) {
            showToast("请选择与观察者的关系")
            return false
        }
        return true
    }

    private fun postAdd(realName: String, relation: String) {
        // Without a connection, no request is made and no loading dialog is shown.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog(false)
        // The subscription is added to disposables, and both onNext and onError dismiss the
        // loading dialog opened just before.
        disposables.add(TestApiManager.builder().postOATester(PaperResultID!!, realName, relation,
                object : CommonDisposableObserver<BaseBean>() {
                    override fun onNext(responseT: BaseBean) {
                        dismissLoadingDialog()
                        // Code 0 means success. Any other code shows the server's Message and
                        // keeps the screen open, so the user can try again.
                        if (responseT.Code == 0) {
                            showToast("添加成功")
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            showToast(responseT.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("添加失败")
                    }

                }, this
        ))
    }


    fun onViewClicked() {
        popRelative.show()
    }

    /**
     * 点击输入框以外区域关闭软键盘
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            // Only a focused view attached to a window has a token from which the keyboard can be
            // hidden.
            if (currentFocus?.windowToken != null) {
                if (isShouldHideKeyboard(currentFocus, event)) {
                    hideKeyboard(currentFocus.windowToken)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 通过获取当前的View看坐标
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Bounds are strict. For a field at left 100 with width 200, right is 300, so a touch
            // at rawX 300 counts as outside and hides the keyboard. Views that are not EditText
            // never trigger hiding.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


}
