/*
 * Collects a visitor's consultation details for a booking and passes them on to the order form
 * screen. afterCreate reads the SubmitConsultRequest and OrderShowBean extras, asks the server
 * whether the user's profile is complete, loads the topic dictionary into a four-column grid,
 * prefills personal and emergency-contact fields from shared preferences, and then wires the
 * pickers and listeners. The user picks one to three topics and fills in the issue and the
 * emergency contact. Tapping next validates these fields, copies the form into the received
 * SubmitConsultRequest and starts OrderFormActivity. listTheme and mCurrThemeNum are shared state,
 * and the grid's click handler keeps them in step.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.my.PerInfoActivity
import com.example.cx.psofficialvisitor.api.bean.order.PostDictionaryClassResponse
import com.example.cx.psofficialvisitor.api.bean.order.SubmitConsultRequest
import com.example.cx.psofficialvisitor.api.bean.order.postCheckInfoFull
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.api.manager.UserApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.OrderShowBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityOrderinformationBinding
import com.example.cx.psofficialvisitor.utils.KeyBoardHelperUtil
import com.example.cx.psofficialvisitor.widget.popwindow.bean.ListPopBean
import com.example.cx.psofficialvisitor.widget.popwindow.common.ListPop

/**
 * 预约-填写咨询资料
 */
class OrderInformationActivity : BaseVbActivity<ActivityOrderinformationBinding>() {

    companion object {
        /**
         * The extra keys must match the ones handleIntent reads. Both objects are put as
         * Serializable, so anything passed here must survive that round trip.
         */
        fun actionStart(context: Context, submitConsultRequest: SubmitConsultRequest?, orderShowBean: OrderShowBean?) {
            val intent = Intent(context, OrderInformationActivity::class.java)
            intent.putExtra("SubmitConsultRequest", submitConsultRequest)
            intent.putExtra("OrderShowBean", orderShowBean)
            context.startActivity(intent)
        }
    }


    /**
     * A separately inflated copy of this screen's layout, used only as the anchor view handed to
     * each ListPop.
     */
    private lateinit var parent: View


    /**
     * Single-choice pickers. Each confirm listener writes the first entry of the list it receives
     * into the matching text view.
     */
    private lateinit var listPopSex: ListPop
    private lateinit var listPopMarriage: ListPop
    private lateinit var listPopUrgencyRelation: ListPop

    /**
     * Topic entries from the dictionary request. The grid adapter is built on this same list, and
     * each entry's isSelected flag records the user's choice.
     */
    private val listTheme = ArrayList<PostDictionaryClassResponse.DataBean>()
    /**
     * Count of entries in listTheme with isSelected set. It is kept between 0 and 3 by the grid
     * click handler and is read by checkContent.
     */
    private var mCurrThemeNum = 0

    /**
     * Counselor details shown in the header. Its psyMobile is overwritten on submit before it is
     * forwarded.
     */
    private lateinit var orderShowBean:OrderShowBean
    //input
    private lateinit var submitConsultRequest: SubmitConsultRequest
    /**
     * Created in initView and released in onDestroy. onClick registers its listener, so initView
     * must run first.
     */
    private lateinit var keyBoardHelperUtil: KeyBoardHelperUtil

    //adapter
    private lateinit var adapterTheme: CommonAdapter<PostDictionaryClassResponse.DataBean>

    override fun getLayoutId(): Int {
        return R.layout.activity_orderinformation
    }

    /**
     * Order matters: handleIntent fills the fields that initView reads, initView creates
     * keyBoardHelperUtil before setListener uses it, and initListPop and setAdapter assign the
     * lateinit pops and adapter that setListener attaches to.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        postCheckInfoFull()
        postGetTheme()
        initView()
        initListPop()
        setAdapter()
        setListener()
    }

    /**
     * Requests the "VisitingIssues" dictionary class. onNext reads adapterTheme, which setAdapter
     * assigns later in afterCreate, so the response must arrive after afterCreate has finished.
     */
    private fun postGetTheme() {
        OrderApiManager.builder()
            .postDictionaryClass("VisitingIssues", object : CommonDisposableObserver<PostDictionaryClassResponse>() {
                override fun onNext(postDictionaryClassResponse: PostDictionaryClassResponse) {
                    if (postDictionaryClassResponse.Code == 0) {
                        if (!postDictionaryClassResponse.data.isEmpty()){
                            // Entries are appended, not replaced. The adapter is then given the
                            // same list instance it was built with.
                            listTheme.addAll(postDictionaryClassResponse.data)
                            adapterTheme.setNewData(listTheme)
                        }
                    } else {
                        showToast(postDictionaryClassResponse.Message)
                    }
                }

                override fun onError(e: Throwable) {
                    showToast("网络错误，获取主题失败")
                }

            },this)
    }

    /**
     * Gates the screen on profile completeness. A server error, a network error or an incomplete
     * profile all close this activity. Only a Code of 0 with a complete profile leaves it open.
     */
    private fun postCheckInfoFull() {
        showLoadingDialog()
        UserApiManager.builder()
            .postCheckInfoFull(object : CommonDisposableObserver<postCheckInfoFull>() {
                override fun onNext(data: postCheckInfoFull) {
                    dismissLoadingDialog()
                    if (data.Code==0){
                        //isFull 为 "0" 时咨询资料未完善
                        if (data.data[0].isFull=="0"){
                            PerInfoActivity.APIs.actionStart(this@OrderInformationActivity)
                            showToast("请先完善咨询资料")
                            finish()
                        }
                    }else{
                        showToast("网络错误")
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast("网络错误")
                    finish()
                }

            },this)
    }

    /**
     * Both extras must be present and of these types. A missing extra makes the non-null cast
     * throw, even though actionStart accepts nulls.
     */
    private fun handleIntent() {
        submitConsultRequest=intent.getSerializableExtra("SubmitConsultRequest") as SubmitConsultRequest
        orderShowBean=intent.getSerializableExtra("OrderShowBean") as OrderShowBean
    }

    /**
     * Counselor fields come from the intent bean. The visitor's own fields come from shared
     * preferences, with an empty string when a key is missing.
     */
    private fun initView() {
        keyBoardHelperUtil = KeyBoardHelperUtil(this)
        keyBoardHelperUtil.onCreate()

        val head=orderShowBean.counselor_headPhoto
        val sex=orderShowBean.counselor_sex
        GlideUtils.headPhoto(this,head,sex,mViewBind.ivHeadPhoto)

        mViewBind.tvName.text=orderShowBean.counselor_realName
        mViewBind.tvSex.text=orderShowBean.counselor_sex
        mViewBind.tvAge.text=orderShowBean.counselor_age
        mViewBind.tvAddress.text=orderShowBean.counselor_residenceAddress
        mViewBind.tvGrade.text=orderShowBean.counselor_psyVocaQualification

        //sp
        mViewBind.tvInputName.text=SharedPreferUtil.getSharedValue("RealName","")
        mViewBind.tvSelectSex.text=SharedPreferUtil.getSharedValue("Sex","")
        mViewBind.tvSelectMarriage.text=SharedPreferUtil.getSharedValue("MarriageStateValue","")
        mViewBind.tvInputTel.text=SharedPreferUtil.getSharedValue("Mobile","")
        mViewBind.tvSelectBirthday.text=SharedPreferUtil.getSharedValue("Birthday","")

        // Emergency-contact keys are the user ID with a suffix prepended. For example, ID "42"
        // reads "42RealName", and with no stored ID the key becomes "-1RealName".
        var id=SharedPreferUtil.getSharedValue("UserID","-1")
        mViewBind.tvUrgencyName.setText(SharedPreferUtil.getSharedValue(id+"RealName",""))
        mViewBind.tvUrgencyRelation.text=SharedPreferUtil.getSharedValue(id+"Relationship","")
        mViewBind.tvUrgencyTel.setText(SharedPreferUtil.getSharedValue(id+"Mobile",""))

        setAgreementText()
    }

    /**
     * Colors and links two ranges of the agreement string: indices 10 to 14 (end exclusive) and 15
     * to the end. The resource text must be at least 15 characters long, or setSpan throws.
     */
    private fun setAgreementText() {
        val spannableString = SpannableStringBuilder(getString(R.string.yy_agreement_privicy))
        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected))
        val foregroundColorSpan2 = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected))
        spannableString.setSpan(foregroundColorSpan, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(foregroundColorSpan2, 15, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Each span passes a different agreement type to loadAgreement, so the two ranges open
        // different documents.
        val myClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadAgreement("MyDoctor")
            }

            // Keeps the default link color from the paint but drops the underline. The color comes
            // from the ForegroundColorSpan set on the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val myClickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadAgreement("MyDoctorPrivate")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(myClickableSpan, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(myClickableSpan2, 15, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        mViewBind.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.tvAgreement.text = spannableString
    }


    /**
     * Builds the three pickers with fixed option lists, all starting unselected. The displayed
     * choice later comes from each confirm listener, not from these flags.
     */
    private fun initListPop() {
        parent=LayoutInflater.from(this).inflate(R.layout.activity_orderinformation, null)

        //sex
        listPopSex = ListPop(this, parent)
        val list= ArrayList<ListPopBean>()
        list.add(ListPopBean(getString(R.string.nan), isSelected = false))
        list.add(ListPopBean(getString(R.string.nv), isSelected = false))
        listPopSex.setTitle(getString(R.string.xingbie))
        listPopSex.setNewData(list)

        //Marriage
        listPopMarriage= ListPop(this, parent)
        val list2= ArrayList<ListPopBean>()
        list2.add(ListPopBean(getString(R.string.yihun), isSelected = false))
        list2.add(ListPopBean(getString(R.string.weihun), isSelected = false))
        list2.add(ListPopBean(getString(R.string.liyi), isSelected = false))
        list2.add(ListPopBean(getString(R.string.qita), isSelected = false))
        listPopMarriage.setTitle(getString(R.string.hyzk))
        listPopMarriage.setNewData(list2)

        //UrgencyRelation
        listPopUrgencyRelation= ListPop(this, parent)
        val list3= ArrayList<ListPopBean>()
        list3.add(ListPopBean(getString(R.string.fdjhr), isSelected = false))
        list3.add(ListPopBean(getString(R.string.fyr), isSelected = false))
        list3.add(ListPopBean(getString(R.string.peiou), isSelected = false))
        list3.add(ListPopBean(getString(R.string.shanyangren), isSelected = false))
        list3.add(ListPopBean(getString(R.string.qinyou), isSelected = false))
        list3.add(ListPopBean(getString(R.string.haoyou), isSelected = false))
        listPopUrgencyRelation.setTitle(getString(R.string.ybrgx))
        listPopUrgencyRelation.setNewData(list3)

    }

    /**
     * The grid shares listTheme with postGetTheme and getSelectedTheme, so selection flags set
     * here are what submit reads.
     */
    private fun setAdapter() {
        adapterTheme= OrderInformationThemeAdapter(listTheme)
        // Turns off nested scrolling so the grid does not scroll on its own inside the page.
        mViewBind.recyclerViewZheme.isNestedScrollingEnabled=false
        mViewBind.recyclerViewZheme.layoutManager= GridLayoutManager(this,4)
        mViewBind.recyclerViewZheme.adapter=adapterTheme
    }

    private fun setListener() {
        onClick()

        // The confirm callbacks index element 0 and so rely on ListPop passing at least one item.
        listPopSex.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener { override fun onClickAffirm(it: List<ListPopBean>) {
            mViewBind.tvSelectSex.text=it[0].name
        }})
        listPopMarriage.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener { override fun onClickAffirm(it: List<ListPopBean>) {
            mViewBind.tvSelectMarriage.text=it[0].name
        }})
        listPopUrgencyRelation.setOnClickAffirmListener(object : ListPop.OnClickAffirmListener { override fun onClickAffirm(it: List<ListPopBean>) {
            mViewBind.tvUrgencyRelation.text=it[0].name
        }})

        // Toggles a topic and caps the selection at three. With three already selected, tapping an
        // unselected topic changes nothing, though the row is still redrawn. Deselecting always
        // works and lowers the count.
        adapterTheme.setOnItemClickListener { baseQuickAdapter, view, i ->
            if (listTheme[i].isSelected){
                mCurrThemeNum--
                listTheme[i].isSelected=false
            }else{
                if (mCurrThemeNum<3){
                    mCurrThemeNum++
                    listTheme[i].isSelected=true
                }
            }
            adapterTheme.notifyItemChanged(i)
        }

        // The history text box is shown only while the "yes" button is checked. Any other checked
        // ID leaves its visibility as it is.
        mViewBind.rgConsultHistory.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when(checkedId){
                    R.id.rb_no->{
                        mViewBind.etConHistory.visibility=View.GONE
                    }
                    R.id.rb_yes->{
                        mViewBind.etConHistory.visibility=View.VISIBLE
                    }
                }
            }

        })
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, which shows its own toast.
     * Only the topic count, the issue and the three emergency-contact fields are checked.
     */
    private fun checkContent(): Boolean {
        val name=mViewBind.tvInputName.text.toString().trim()
        val sex=mViewBind.tvSelectSex.text.toString().trim()
        val marriage = mViewBind.tvSelectMarriage.text.toString().trim()
        val tel=mViewBind.tvInputTel.text.toString().trim()
        val issue=mViewBind.etIssue.text.toString().trim()
        val urgencyName=mViewBind.tvUrgencyName.text.toString().trim()
        val urgencyRelation=mViewBind.tvUrgencyRelation.text.toString().trim()
        val urgencyTel=mViewBind.tvUrgencyTel.text.toString().trim()
        return if (mCurrThemeNum ==0){
            showToast("请选择咨询主题")
            false
        }else if (issue.isEmpty()){
            showToast("请输入个人问题描述")
            false
        }else if(urgencyName.isEmpty()){
            showToast("请输入紧急联系人姓名")
            false
        }else if(urgencyRelation.isEmpty()){
            showToast("请选择与紧急联系人关系")
            false
        }else if(urgencyTel.isEmpty()){
            showToast("请输入紧急联系人联系电话")
            false
        }else{
            true
        }
    }




    /**
     * Joins the dicValue of each selected topic in list order with commas. For example, selected
     * values "A" and "C" give "A,C", and no selection gives an empty string.
     */
    private fun getSelectedTheme():String{
        var result:String=""
        for (i in listTheme){
            if (i.isSelected){
                result = if (result.isEmpty()){
                    i.dicValue
                }else{
                    result+","+i.dicValue
                }
            }
        }
        return result
    }

    /**
     * Registers the keyboard and click handlers. It is called from setListener, after
     * keyBoardHelperUtil and the pickers exist.
     */
    fun onClick() {
        // Hides the next button while the soft keyboard is up, since the window pans instead of
        // resizing.
        keyBoardHelperUtil.setOnKeyBoardStatusChangeListener(object : KeyBoardHelperUtil.OnKeyBoardStatusChangeListener {
            override fun OnKeyBoardPop(keyBoardheight: Int) {
                mViewBind.tvNext.visibility=View.GONE
            }

            override fun OnKeyBoardClose(oldKeyBoardheight: Int) {
                mViewBind.tvNext.visibility=View.VISIBLE
            }

        })

        mViewBind.ivBack.setOnClickListener { finish() }
        mViewBind.rlSelectUrgencyRelation.setOnClickListener {
            setWindowDark(0.6f)
            listPopUrgencyRelation.show()
        }
        // Writes the form into the request received through the intent and forwards that same
        // object, together with orderShowBean, to the order form screen.
        mViewBind.tvNext.setOnClickListener {
            if (checkContent()){
                submitConsultRequest.userID=SharedPreferUtil.getSharedValue("UserID","-1")
                submitConsultRequest.emergentPerson=mViewBind.tvUrgencyName.text.toString().trim()
                submitConsultRequest.emergentPersonMobile=mViewBind.tvUrgencyTel.text.toString().trim()
                submitConsultRequest.emergentPersonRelationship=mViewBind.tvUrgencyRelation.text.toString().trim()
                submitConsultRequest.psyMobile=mViewBind.tvInputTel.text.toString().trim()
                submitConsultRequest.issue=mViewBind.etIssue.text.toString().trim()
                submitConsultRequest.purpose=getSelectedTheme()
                // Only a checked "no" yields the fixed string. If no button is checked the ID is
                // -1, so the history text is used, even if it is empty or hidden.
                submitConsultRequest.conHistory=if (mViewBind.rgConsultHistory.checkedRadioButtonId==R.id.rb_no){
                    "无"
                }else{
                    mViewBind.etConHistory.text.toString().trim()
                }
                // Keeps the phone shown on the next screen in step with the one submitted in the
                // request.
                orderShowBean.psyMobile=mViewBind.tvInputTel.text.toString().trim()
                OrderFormActivity.actionStart(this,submitConsultRequest,orderShowBean)
            }
        }
    }



    /**
     * Fetches an agreement by type and opens the first returned entry in WebActivity. A missing
     * connection returns before any dialog is shown.
     */
    private fun loadAgreement(agreeType: String) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()
        UserApiManager.builder().postAgreementManagement(agreeType, object : CommonDisposableObserver<PostAgreementManagementResponse>() {
            override fun onNext(response: PostAgreementManagementResponse) {
                dismissLoadingDialog()
                if (response.Code == 0) {
                    // An empty result closes the dialog and does nothing else.
                    if (response.data.isEmpty()) return
                    WebActivity.APIs.actionStart(this@OrderInformationActivity, WebEnum.XIEYI,
                            WebIntentBean(response.data[0].agreeName, response.data[0].agreeHtml, "", "", "", ""))
                } else {
                    showToast(response.Message)
                }
            }

            // On failure the dialog is dismissed without any message.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }

        },this)
    }



    /**
     * 弹软键盘时平移窗口，不调整布局大小
     */
    override fun setContentView(layoutResID: Int) {
        // The soft-input mode must be set before super inflates the content.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.setContentView(layoutResID)
    }

    /**
     * 使得点击屏幕其他地方时，软件盘隐藏
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only on ACTION_DOWN, so a single tap outside the focused field hides the keyboard
        // once per gesture.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            val v = currentFocus
            // currentFocus may be null or detached. A null token means there is no window to hide
            // the keyboard from.
            if (v?.getWindowToken() != null) {
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.windowToken)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据当前得到焦点的View，来判断点击事件是不是在EditText上
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Returns true only for an EditText that was touched outside its on-screen bounds. The
        // comparisons are strict, so a touch exactly on an edge counts as outside. For example,
        // with a field at left 100, top 200, width 300 and height 50, a touch at rawY 220 keeps
        // the keyboard, while rawY 250 hides it.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token is ignored. HIDE_NOT_ALWAYS leaves a keyboard that the user opened
        // explicitly in place.
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 停止监听
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper that initView started with onCreate.
        keyBoardHelperUtil.onDestory()
    }

}
