/*
 * Shows one level of a department tree as a list and lets the user pick a department for their
 * account. The list, the title and an origin type arrive as intent extras written by
 * APIS.actionStart. Tapping an entry that has children starts another instance of this screen for
 * that sublevel, so deeper levels stack up as new activities. Choosing a leaf, or long-pressing
 * any entry, sends the department to the server. The returned organization details are then stored
 * in shared preferences, push alias and tags are registered, and the main screen or the personal
 * info screen opens depending on the origin type.
 */
package com.example.cx.psofficialvisitor.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.MainActivity
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.my.PerInfoActivity
import com.example.cx.psofficialvisitor.api.bean.my.PostDepartmentByDeptCodeResponse
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.SetUserInfoRequest
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.core.AESCrypt
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.DividerItemDecoration
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityOrganizationBinding
import com.example.cx.psofficialvisitor.utils.EventBusUtils
import com.example.cx.psofficialvisitor.utils.jpush.JPushUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class OrganizationActivity : BaseVbActivity<ActivityOrganizationBinding>() {

    /**
     * Backing list handed to the adapter in setAdapter and filled from the intent in handleIntent;
     * click positions index straight into it.
     */
    private val listData: MutableList<PostDepartmentByDeptCodeResponse.DataBean> = ArrayList()
    private lateinit var adapter: CommonAdapter<PostDepartmentByDeptCodeResponse.DataBean>

    override fun getLayoutId(): Int {
        return R.layout.activity_organization
    }

    /**
     * setAdapter must run first because adapter is lateinit and setListener registers the click
     * handlers on it.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        handleIntent()
    }

    private fun handleIntent() {
        listData.addAll(APIS.getData(intent))
        mViewBind.tvTitle.text = APIS.getTitleName(intent)
    }

    private fun setListener() {
        mViewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The same origin type is passed on to the child screen, so the final save still knows
        // where the flow began.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (listData[position].children.size > 0) { // 有子级，则进入下一级级
                APIS.actionStart(this, listData[position].children,
                                 listData[position].deptName, APIS.getOrgType(intent))
            } else {
                // 没有子级，则直接保存数据
                saveOrg(listData[position])
            }
        }
        // Long-press saves the pressed department even when it has children, which lets a user
        // pick a non-leaf level; returning true consumes the event.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            saveOrg(listData[position])
            true
        }
    }

    /**
     * 保存数据
     */
    private fun saveOrg(bean: PostDepartmentByDeptCodeResponse.DataBean) {
        // Without a connection nothing is sent and no loading dialog is shown.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("信息保存中...")
        val request = SetUserInfoRequest().apply {
            // Falls back to "-1" when no user ID is stored.
            userID = SharedPreferUtil.getSharedValue("UserID", "-1")
            deptID = bean.deptID
        }
        UserApiManager.builder().setUserInfoForBCDoctor(request,
                object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
                    override fun onNext(response: PostLoginForBCDoctorResponseBean) {
                        this@OrganizationActivity.dismissLoadingDialog()
                        // Code 0 marks success; any other code shows the server's Message and
                        // leaves the stored values unchanged.
                        if (response.Code == 0) {
                            try {
                                // Data arrives encrypted, so it is decrypted with AESCrypt and
                                // parsed as a list, and only its first element is used below. An
                                // empty list makes data[0] throw, which the catch below logs: the
                                // dialog is already closed, but no navigation or event follows.
                                val data: List<PostLoginForBCDoctorResponseBean.DataBean> = Gson().fromJson(AESCrypt.decrypt(response.Data.toString()),
                                                                                                             object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type)
                                Log.e("修改完后返回信息：", data.toString())
                                // 更新用户信息
                                SharedPreferUtil.saveSharedValue("Version", "0")
                                // Department ID and name come from the chosen item, while the
                                // organization fields come from the server reply.
                                SharedPreferUtil.saveSharedValue("DeptID", bean.deptID)
                                SharedPreferUtil.saveSharedValue("DeptName", bean.deptName)
                                SharedPreferUtil.saveSharedValue("Org", data[0].Org)
                                SharedPreferUtil.saveSharedValue("OrgCode", data[0].OrgCode)
                                SharedPreferUtil.saveSharedValue("OrgLogo", data[0].OrgLogo)
                                SharedPreferUtil.saveSharedValue("OrgName", data[0].OrgName)
                                // 将别名、标签，信息保存到极光中
                                JPushUtils.setAlias(data[0].UserID.replace("-", "_"), 2)
                                JPushUtils.setTags(data[0].JPTags.replace("-", "_"), 2)

                                // The register flow goes to the main screen and the change flow to
                                // the personal info screen; any other value navigates nowhere, but
                                // the event below is still posted.
                                when (APIS.getOrgType(intent)) {
                                    APIS.TYPE_REGISTER -> {
                                        MainActivity.actionStart(this@OrganizationActivity)
                                    }
                                    APIS.TYPE_CHANGE -> {
                                        PerInfoActivity.APIs.actionStart(this@OrganizationActivity)
                                    }
                                }
                                EventBusUtils.postActionEvent(10005)
                            } catch (e: Exception) {
                                Log.e("解析错误", e.message!!)
                            }
                        } else {
                            showToast(response.Message)
                        }
                    }

                    // Failures reported by the observer end here: the dialog is closed and a
                    // generic retry message is shown.
                    override fun onError(e: Throwable) {
                        this@OrganizationActivity.dismissLoadingDialog()
                        showToast("信息保存失败，请稍后重试~")
                    }
                }, this)
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostDepartmentByDeptCodeResponse.DataBean>(R.layout.item_organization, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostDepartmentByDeptCodeResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_dept_name, data.deptName)
            }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        mViewBind.recyclerView.itemAnimator = DefaultItemAnimator()
        mViewBind.recyclerView.adapter = adapter
    }

    /**
     * Intent contract for this screen: actionStart writes the extras and the getters read them
     * back with the same keys.
     */
    object APIS {
        private const val TITLE_NAME = "titleName"
        private const val DATA = "data"

        private const val ORG_TYPE = "orgType"
        const val TYPE_REGISTER = 0x1001
        const val TYPE_CHANGE = 0x1002

        /**
         * @param orgType TYPE_REGISTER：从注册页跳转至此，TYPE_CHANGE：从个人中心跳转至此
         */
        fun actionStart(context: Context, beanList: List<PostDepartmentByDeptCodeResponse.DataBean>,
                        titleName: String, orgType: Int = TYPE_REGISTER) {
            val intent = Intent(context, OrganizationActivity::class.java)
            intent.putExtra(ORG_TYPE, orgType)
            // The list travels as a Serializable extra, so getData must cast it back to the same
            // element type.
            intent.putExtra(DATA, beanList as Serializable?)
            intent.putExtra(TITLE_NAME, titleName)
            context.startActivity(intent)
        }

        fun getData(intent: Intent): List<PostDepartmentByDeptCodeResponse.DataBean> {
            return intent.getSerializableExtra(DATA) as List<PostDepartmentByDeptCodeResponse.DataBean>
        }

        fun getTitleName(intent: Intent): String {
            return intent.getStringExtra(TITLE_NAME)!!
        }

        fun getOrgType(intent: Intent): Int {
            // A missing extra reads as TYPE_REGISTER, which matches actionStart's default.
            return intent.getIntExtra(ORG_TYPE, TYPE_REGISTER)
        }
    }
}
