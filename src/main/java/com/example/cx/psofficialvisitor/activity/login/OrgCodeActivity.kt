/*
 * Takes an organization code, looks up its departments on the server and opens
 * OrganizationActivity with the result. An int extra selects either register mode (the default) or
 * change mode. Change mode hides the skip text and bottom text. The mode read from the intent is
 * forwarded unchanged to the next screen. Empty input, an empty lookup result and a non-zero
 * server code each stop here with a toast.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.my.PostDepartmentByDeptCodeResponse
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.databinding.ActivityOrgCodeBinding

class OrgCodeActivity: BaseVbActivity<ActivityOrgCodeBinding>() {

    private val REQUEST_CODE: Int = 0x1112

    object APIs {
        /**
         * The two mode values are stored in the "orgType" extra. Anything other than TYPE_CHANGE
         * keeps the register layout.
         */
        const val TYPE_REGISTER = 0x1001
        const val TYPE_CHANGE = 0x1002

        private const val ORG_TYPE = "orgType"

        /**
         * Callers that omit type, such as BirthdaySelectActivity, get register mode.
         */
        fun actionStart(context: Context, type: Int = TYPE_REGISTER) {
            val intent = Intent(context, OrgCodeActivity::class.java)
            intent.putExtra(ORG_TYPE, type)
            context.startActivity(intent)
        }

        fun getOrgType(intent: Intent): Int {
            // An intent without the extra reads as register mode.
            return intent.getIntExtra(ORG_TYPE, TYPE_REGISTER)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_org_code

    override fun afterCreate(savedInstanceState: Bundle?) {
        initIntent()
        setListener()
    }

    private fun initIntent() {
        val type = APIs.getOrgType(intent)
        if (type == APIs.TYPE_CHANGE) {
            mViewBind.tvToolRight.visibility = View.GONE
            mViewBind.tvBottom.visibility = View.GONE
        }
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener { finish() }

        mViewBind.tvToolRight.setOnClickListener {
            // Skips entering a code and goes straight to MainActivity.
            MainActivity.actionStart(this@OrgCodeActivity)
        }

        mViewBind.btnNext.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so it is rejected before any
            // request is sent.
            val code = mViewBind.etOrgCode.text.toString().trim()
            if (code.isEmpty()) {
                showToast("机构码不能为空")
            } else {
                getOrgInfo(code)
            }
        }
    }

    private fun getOrgInfo(orgCode: String) {
        showLoadingDialog()
        UserApiManager.builder().postDepartmentByDeptCode(object : CommonDisposableObserver<PostDepartmentByDeptCodeResponse>(){
            override fun onNext(t: PostDepartmentByDeptCodeResponse) {
                dismissLoadingDialog()
                // Code 0 with an empty data list means the code matched nothing. A non-empty list
                // opens the department picker.
                if (t.Code == 0) {
                    if (t.data.isEmpty()) {
                        showToast("机构码错误")
                    } else {
                        // Passes the department list, a title string and this screen's mode on to
                        // OrganizationActivity.
                        OrganizationActivity.APIS.actionStart(this@OrgCodeActivity, t.data, resources.getString(R.string.xzssbm), APIs.getOrgType(intent))
                    }
                } else {
                    showToast(t.Message)
                }
            }

            // A failed request only closes the loading dialog and shows no message.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }
        }, orgCode, this)
    }

}
