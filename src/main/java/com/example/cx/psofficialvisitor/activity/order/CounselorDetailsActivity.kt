/*
 * Shows a counselor's profile page and lets the visitor follow, chat, share or book with them.
 * handleIntent reads the counselor ID and records a hit, setAdapter wires four lists (comments,
 * notices, articles and similar counselors), then loadData fetches the details and setData fills
 * the header fields and lists. tvOrder is enabled only after that load succeeds, and several
 * handlers use its enabled state as the sign that userInfoBean has been set. A scroll listener
 * pins the tab bar and keeps the selected tab in step with the section in view, while tab taps
 * scroll to each section.
 */
package com.example.cx.psofficialvisitor.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.activity.WebActivity
import com.example.cx.psofficialvisitor.activity.WebEnum
import com.example.cx.psofficialvisitor.activity.WebIntentBean
import com.example.cx.psofficialvisitor.activity.self.ArticleListActivity
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorDetailsResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse
import com.example.cx.psofficialvisitor.api.bean.test.PostCancelFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.manager.OrderApiManager
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager
import com.example.cx.psofficialvisitor.api.manager.TestApiManager
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.OrderShowBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.FullyLinearLayoutManager
import com.example.cx.psofficialvisitor.core.GlideUtils
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.databinding.ActivityCounselordetailsBinding
import com.example.cx.psofficialvisitor.widget.autoview.ScrollViewForRv
import com.example.cx.psofficialvisitor.widget.dialog.BusinessCardDialog
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.XXPermissions
import com.tencent.qcloud.tuicore.TUICore

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * Screen that loads one counselor's details by ID and drives follow, chat, share and booking
 * actions from them.
 */
class CounselorDetailsActivity : BaseVbActivity<ActivityCounselordetailsBinding>() {

    /**
     * Backing list for the comment adapter; setData swaps in the server's list and hands it to the
     * adapter.
     */
    private var listDataAppraise: MutableList<PostCounselorDetailsResponse.DataBean.CommentBean> = ArrayList()

    private lateinit var adapterAppraise: CommonAdapter<PostCounselorDetailsResponse.DataBean.CommentBean>
    private lateinit var adapterNotice: CommonAdapter<PostCounselorDetailsResponse.DataBean.AgreementBean>
    private lateinit var adapterArticle: CommonAdapter<PostCounselorDetailsResponse.DataBean.PaperBean>
    private lateinit var adapterCounselor: CommonAdapter<PostCounselorDetailsResponse.DataBean.SimilarBean>

    private var listDataArticle: MutableList<PostCounselorDetailsResponse.DataBean.PaperBean> = ArrayList()
    /**
     * Assigned in setAdapter and replaced in setData; the item click handler indexes it, so it
     * must stay the list the adapter shows.
     */
    private lateinit var listDataCounselor: MutableList<PostCounselorDetailsResponse.DataBean.SimilarBean>

    /**
     * Empty until handleIntent runs, so every request and navigation that uses it must come after
     * handleIntent in afterCreate.
     */
    private var counselorID = ""//咨询师的userID

    /**
     * These six fields are filled by setData and read when the share menu builds the business-card
     * dialog, so sharing only has data after a successful load.
     */
    private var headphotoUrl = ""//个人名片
    private var name = ""
    private var grade = ""
    private var number = ""
    private var years = ""
    private var remark = ""

    private var businessCardDialog: BusinessCardDialog? = null//个人名片
    private var noticeDialog: ReminderDialog? = null//咨询师须知
    /**
     * Toggled by each tap on tvSeeDetails; false means the remark is collapsed to two lines.
     */
    private var isShowAllRemark = false//是否显示全部 个人介绍
    /**
     * Created in afterCreate and filled by initOrderShowBean right before it is passed to the
     * booking time screen.
     */
    private lateinit var orderShowBean: OrderShowBean
    override fun getLayoutId(): Int = R.layout.activity_counselordetails

    /**
     * Order matters: handleIntent sets counselorID before any request, setAdapter creates the
     * lateinit adapters that setListener attaches click listeners to, and loadData comes last
     * because setData calls setNewData on those adapters.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setSupportActionBar(mViewBind.toolbar)
        orderShowBean = OrderShowBean()
        handleIntent()//获取从上一页面传递过来的参数
        setAdapter()
        setListener()
        setListeners()
        loadData()
    }

    /**
     * The business-card dialog is built lazily and holds a bitmap, so it is recycled and cancelled
     * here before the activity is torn down; the field is nulled so nothing reuses it.
     */
    override fun onDestroy() {
        if (null != businessCardDialog) {
            businessCardDialog!!.recycleBitmap()
            businessCardDialog!!.cancel()
            businessCardDialog = null
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mene_counselor_details, menu)
        return true
    }

    /**
     * Returns true, consuming the tap, while tvOrder is still disabled, which means the details
     * have not loaded and the card fields are still empty.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!mViewBind.tvOrder.isEnabled) {
            return true
        }
        if (item.itemId == R.id.option_share) {
            // Sharing is gated on the storage permission; the card dialog is built only after
            // every requested permission is granted.
            XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request { permissions, all ->
                        if (all) {
                            // Built once and reused on later shares; the QR link embeds
                            // counselorID so the card points at this counselor.
                            if (null == businessCardDialog) {
                                val builder: BusinessCardDialog.Builder = BusinessCardDialog.Builder()
                                        .setHeadPhotoUrl(headphotoUrl)
                                        .setName(name)
                                        .setGrade(grade)
                                        .setYears(years)
                                        .setNumber(number)
                                        .setRemark(remark)
                                        .setQrlink("https://www.psy-service.example:9224/OrderMng/html/counselor.html?userid=" + counselorID)
                                businessCardDialog = builder.builder(this)
                            }
                            businessCardDialog!!.show()
                        } else {
                            showToast("已拒绝授予权限")
                        }
                    }
        }
        // Falls through to the default handling for every item, including the share item after its
        // permission request starts.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads the ID stored under "data" by actionStart; the non-null assertion throws if the
     * activity is started without that extra.
     */
    private fun handleIntent() {
        val datas = intent.getStringExtra("data")!!
        counselorID = datas
        postHits()
    }


    /**
     * Records a view for this counselor; when there is no network nothing is sent and no message
     * is shown.
     */
    private fun postHits() {
        if (NetUtil.isNetworkConnected()) {
            SelfApiManager.builder().postHits(counselorID, CounselorDetailsHitsObserver(), this)
        }
    }


    /**
     * Every list sits inside the outer ScrollViewForRv, so nested scrolling is turned off and the
     * outer view does the scrolling.
     */
    private fun setAdapter() {
        listDataAppraise = ArrayList()
        adapterAppraise = CounselorDetailsCommentAdapter(listDataAppraise)
        with(mViewBind.recyclerViewAppraise) {
            isNestedScrollingEnabled = false
            layoutManager = FullyLinearLayoutManager(this@CounselorDetailsActivity)
            adapter = adapterAppraise
        }

        // Backed by listDataNotice, which is created when the activity is constructed, so it
        // already exists here even though it is declared further down.
        adapterNotice = CounselorDetailsNoticeAdapter(listDataNotice)
        with(mViewBind.recyclerViewNotice) {
            isNestedScrollingEnabled = false
            layoutManager = FullyLinearLayoutManager(this@CounselorDetailsActivity)
            adapter = adapterNotice
        }

        listDataArticle = ArrayList()

        adapterArticle =
                object : CommonAdapter<PostCounselorDetailsResponse.DataBean.PaperBean>(R.layout.item_home_self, listDataArticle) {
                    override fun mConvert(holder: BaseViewHolder, data: PostCounselorDetailsResponse.DataBean.PaperBean, position: Int) {
                        holder.setText(R.id.tv_item_title, data.infoTitle)
                                .setText(R.id.tvReadCount, data.hitsCount)
                                .setText(R.id.tvSelfType, data.infoAuthor)
                        val view = holder.getView<ImageView>(R.id.iv_item_photo)
                        GlideUtils.normal(this@CounselorDetailsActivity, data.infoCover, view)
                    }

                }
        with(mViewBind.recyclerViewArticle) {
            isNestedScrollingEnabled = false
            layoutManager = FullyLinearLayoutManager(this@CounselorDetailsActivity)
            adapter = adapterArticle
        }
        // When the article list is empty, the adapter shows this layout inside recyclerViewArticle
        // instead of rows.
        adapterArticle.setEmptyView(R.layout.empty_counselor_details_article, mViewBind.recyclerViewArticle as ViewGroup)


        listDataCounselor = ArrayList()
        adapterCounselor = object : CommonAdapter<PostCounselorDetailsResponse.DataBean.SimilarBean>(R.layout.item_counselordetails_counselor, listDataCounselor) {
            override fun mConvert(holder: BaseViewHolder, data: PostCounselorDetailsResponse.DataBean.SimilarBean, position: Int) {
                val view = holder.getView<CircleImageView>(R.id.iv_headPhoto)
                GlideUtils.headPhoto(this@CounselorDetailsActivity, data.headPhotoURL, data.sex, view)
                holder.setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_level, data.psyVocaQualification)

            }
        }
        with(mViewBind.recyclerViewCounselor) {
            isNestedScrollingEnabled = false
            // Similar counselors are laid out four per row.
            layoutManager = GridLayoutManager(this@CounselorDetailsActivity, 4)
            adapter = adapterCounselor
        }

    }


    private fun setListener() {

        mViewBind.toolbar.setNavigationOnClickListener { finish() }


        // Pins the tab bar once scrolled past it and selects the tab of the section in view
        mViewBind.scrollView.setScrollViewListener(object : ScrollViewForRv.ScrollViewListener {
            override fun onScrollChanged(scrollView: ScrollViewForRv?, x: Int, y: Int, oldx: Int, oldy: Int) {
                // The tab bar lives in llChild inside the scroll content and moves to the pinned
                // llParent once the scroll offset passes llChild's top. For example, with
                // llChild.y = 600, scrolling to y = 601 moves it up and scrolling back to y = 600
                // moves it back. The child-count checks stop it from being moved twice.
                if (y > mViewBind.llChild.y) {
                    if (mViewBind.llParent.childCount == 0 && mViewBind.llChild.childCount == 1) {
                        mViewBind.llChild.removeView(mViewBind.tabLayout)
                        mViewBind.llParent.addView(mViewBind.tabLayout)
                    }
                } else {
                    if (mViewBind.llParent.childCount == 1 && mViewBind.llChild.childCount == 0) {
                        mViewBind.llParent.removeView(mViewBind.tabLayout)
                        mViewBind.llChild.addView(mViewBind.tabLayout)
                    }
                }
                // Each section selects its tab while y lies in a window that starts one pinned-bar
                // height above the section. For example, with llAppraise.y = 1500, llParent.height
                // = 100 and llAppraise.height = 400, tab 1 is selected for y from 1401 to 1799.
                // The notice and counselor windows are three heading heights tall instead of one
                // section height.
                if (y < mViewBind.tvGoodAtAction.y.toInt() - mViewBind.llChild.height) {
                    mViewBind.tabLayout.setScrollPosition(0, 0f, true)
                }
                if (y > mViewBind.llAppraise.y.toInt() - mViewBind.llParent.height && y < mViewBind.llAppraise.y.toInt() - mViewBind.llParent.height + mViewBind.llAppraise.height * 1) {
                    mViewBind.tabLayout.setScrollPosition(1, 0f, true)
                }
                if (y > mViewBind.tvNoticeAction.y.toInt() - mViewBind.llParent.height && y < mViewBind.tvNoticeAction.y.toInt() - mViewBind.llParent.height + mViewBind.tvNoticeAction.height * 3) {
                    mViewBind.tabLayout.setScrollPosition(2, 0f, true)
                }
                if (y > mViewBind.llArticle.y.toInt() - mViewBind.llParent.height && y < mViewBind.llArticle.y.toInt() - mViewBind.llParent.height + mViewBind.llArticle.height * 1) {
                    mViewBind.tabLayout.setScrollPosition(3, 0f, true)
                }
                if (y > mViewBind.tvCounselorAction.y.toInt() - mViewBind.llParent.height && y < mViewBind.tvCounselorAction.y.toInt() - mViewBind.llParent.height + mViewBind.tvCounselorAction.height * 3) {
                    mViewBind.tabLayout.setScrollPosition(4, 0f, true)
                }
            }
        })
        // Tab taps scroll to fixed offsets worked out from each section's y. With integer
        // division, llParent.height = 101 gives 101 / 2 * 3 = 150 pixels above the heading for
        // tabs 2 and 4.
        mViewBind.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> mViewBind.scrollView.scrollTo(0, mViewBind.llChild.y.toInt())
                    1 -> mViewBind.scrollView.scrollTo(0, mViewBind.llAppraise.y.toInt() - mViewBind.llAppraise.height)
                    2 -> mViewBind.scrollView.scrollTo(0, mViewBind.tvNoticeAction.y.toInt() - mViewBind.llParent.height / 2 * 3)
                    3 -> mViewBind.scrollView.scrollTo(0, mViewBind.llArticle.y.toInt() - mViewBind.llArticle.height)
                    4 -> mViewBind.scrollView.scrollTo(0, mViewBind.tvCounselorAction.y.toInt() - mViewBind.llParent.height / 2 * 3)
                }


            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        adapterArticle.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Articles without an infoOrigin do not open. Otherwise the row position is passed
                // to WebActivity, which hands it back through WebActivity.APIs.listposition for
                // onActivityResult.
                if (listDataArticle[position].infoOrigin.isEmpty()) {
                    return
                }
                val intent2 = WebIntentBean(listDataArticle[position].infoTitle
                        , listDataArticle[position].infoOrigin
                        , listDataArticle[position].infoID
                        , ""
                        ,  listDataArticle[position].favoriteStatus
                        , listDataArticle[position].infoCover)
                WebActivity.APIs.actionStart(this@CounselorDetailsActivity, null, WebEnum.ARTICLE, position, intent2)
            }
        })
        // Opens another instance of this screen for the tapped similar counselor's userID.
        adapterCounselor.setOnItemClickListener { adapter, view, position ->
            actionStart(this@CounselorDetailsActivity, listDataCounselor[position].userID)
        }
        mViewBind.ivHeadPhoto.setOnClickListener {
            // Reads userInfoBean, which is only set once setData has run.
            ZoomImageActivity.APIs.actionStart(this@CounselorDetailsActivity, userInfoBean.headPhotoURL, userInfoBean.sex, null)
        }

    }


    /**
     * Set by setData from the first user record, and read by the click handlers, the favourite
     * requests and initOrderShowBean.
     */
    private lateinit var userInfoBean: PostCounselorDetailsResponse.DataBean.UserInfoBean
    private fun loadData() {
        // Shows the loading dialog only while the request is in flight. Code 0 fills the page,
        // shows the scroll view and enables tvOrder. Any other code shows the server message and
        // leaves the page hidden and disabled. A failure only closes the dialog.
        if (isConncetedNet) {
            showLoadingDialog()
            OrderApiManager.builder().postCounselorDetailForBC(counselorID, object : CommonDisposableObserver<PostCounselorDetailsResponse>() {
                override fun onNext(counselorDetailsResponseBean: PostCounselorDetailsResponse) {
                    dismissLoadingDialog()
                    if (counselorDetailsResponseBean.Code == 0) {
                        setData(counselorDetailsResponseBean.data)
                        mViewBind.scrollView.visibility = (View.VISIBLE)
                        mViewBind.tvOrder.isEnabled = (true)
                    } else {
                        showToast(counselorDetailsResponseBean.Message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissLoadingDialog()
                }
            }, this)
        } else {
            // No request is made without a connection, so tvOrder stays disabled and the page's
            // actions stay inactive.
            showToast("网络连接不可应，请稍后重试")
        }


    }

    /**
     * Expects at least one entry in dataBean, userInfo and commentNum, because only index 0 of
     * each is read.
     */
    private fun setData(dataBean: List<PostCounselorDetailsResponse.DataBean>) {
        userInfoBean = dataBean[0].userInfo[0]
        name = userInfoBean.realName
        mViewBind.toolbar.title = (name)
        headphotoUrl = userInfoBean.headPhotoURL
        GlideUtils.headPhoto(this, headphotoUrl, userInfoBean.sex, mViewBind.ivHeadPhoto)
        mViewBind.tvSex.text = (userInfoBean.sex)
        mViewBind.tvAge.text = (userInfoBean.age + "岁")
        mViewBind.tvAddress.text = (userInfoBean.residenceAddress)
        mViewBind.tvGrade.text = userInfoBean.psyVocaQualification
        // An empty years or consult count is shown as "0", and a score of "0" is shown as "10".
        // The substituted values are also what the business card shows.
        years = if (userInfoBean.yearsOfWorking.isEmpty()) "0" else userInfoBean.yearsOfWorking
        mViewBind.tvYears.text = (years)
        number = if (userInfoBean.consultNum.isEmpty()) "0" else userInfoBean.consultNum
        mViewBind.tvCounts.text = (number)
        grade = if (userInfoBean.commentScore.equals("0")) "10" else userInfoBean.commentScore
        mViewBind.tvPoint.text = (grade)

        mViewBind.tvGoodAt.text = (userInfoBean.profession)
        mViewBind.tvGradeTwo.text = userInfoBean.psyVocaQualification
        remark = userInfoBean.selfIntroduction
        mViewBind.tvRemark.text = (remark)

        // Only "1" counts as followed; any other status shows the follow state.
        setFavourite(userInfoBean.favoriteStatus.equals("1"))

        mViewBind.tvAppraise.text =("评价（" + dataBean[0].commentNum[0].commentNum + "）")




        // Lists are swapped in by reference, so later index lookups by position see the same data
        // the adapters show.
        listDataAppraise = dataBean[0].comment
        adapterAppraise.setNewData(listDataAppraise)

        // Notices are appended rather than replaced, and showNoticeDialog reads only the first
        // entry.
        if (!dataBean[0].agreement.isEmpty()) {//咨询师须知
            listDataNotice.addAll(dataBean[0].agreement)
            adapterNotice.setNewData(listDataNotice)
        }

        listDataArticle = dataBean[0].paper
        adapterArticle.setNewData(listDataArticle)


        listDataCounselor = dataBean[0].similar
        adapterCounselor.setNewData(listDataCounselor)
    }

    /**
     * All six views share one listener that dispatches to onClick by view identity.
     */
    private fun setListeners() {
        val listener = View.OnClickListener { view -> onClick(view) }
        mViewBind.tvSeeDetails.setOnClickListener(listener)
        mViewBind.llAttention.setOnClickListener(listener)
        mViewBind.llChat.setOnClickListener(listener)
        mViewBind.tvAppraiseMore.setOnClickListener(listener)//更多评价
        mViewBind.tvArticleMore.setOnClickListener(listener)//心灵文章
        mViewBind.tvOrder.setOnClickListener(listener)
    }

    private val listDataNotice: MutableList<PostCounselorDetailsResponse.DataBean.AgreementBean> = ArrayList()

    /**
     * The follow and chat branches return early until tvOrder is enabled, since both read
     * userInfoBean.
     */
    fun onClick(view: View) {
        if (view === mViewBind.tvSeeDetails) {
            // Switches between a two-line and an unlimited remark and swaps the button text to
            // match.
            if (isShowAllRemark) {
                mViewBind.tvRemark.maxLines = 2
                mViewBind.tvSeeDetails.setText(R.string.djzkxq)
            } else {
                mViewBind.tvRemark.maxLines = Int.MAX_VALUE
                mViewBind.tvSeeDetails.setText(R.string.djsqxq)
            }
            isShowAllRemark = !isShowAllRemark
        } else if (view == mViewBind.llAttention) {
            if (!mViewBind.tvOrder.isEnabled) {
                return
            }
            // Sends a follow when the current status is "0" and a cancel otherwise.
            postFavourite(userInfoBean.favoriteStatus == "0")
        } else if (view == mViewBind.llChat) {
            if (!mViewBind.tvOrder.isEnabled) {
                return
            }
            // Chat is refused when the stored UserID matches this counselor. It needs
            // "IsJiGuangLogin" equal to "1" and a non-empty stored "Account". The chat ID swaps
            // hyphens for underscores, so "ab-cd" becomes "ab_cd".
            if (userInfoBean.userID == SharedPreferUtil.getSharedValue("UserID", "")) {
                showToast("不能跟自己对话哦")
            } else {
                if (SharedPreferUtil.getSharedValue("IsJiGuangLogin", "") == "1") {
                    if (SharedPreferUtil.getSharedValue("Account", "").isEmpty()) {
                        showToast("聊天咨询需要绑定手机号哦~")
                        return
                    }
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    bundle.putString("chatId", userInfoBean.userID.replace("-", "_"))
                    LogUtil.e("  userID " + userInfoBean.userID.replace("-", "_") + "    7777  " + userInfoBean.userID + " ")
                    TUICore.startActivity("TUIC2CChatActivity", bundle)
                } else {
                    showToast("会话创建失败，请重新登录重试~")
                    showLoginDialog()
                }
            }
        } else if (view === mViewBind.tvAppraiseMore) {
            CounselorMoreCommentActivity.APIs.actionStart(this@CounselorDetailsActivity, counselorID)
        } else if (view == mViewBind.tvArticleMore) {
            // Checked before building the bean, because the cover of the first article is used for
            // the list screen.
            if (listDataArticle.isEmpty()) {
                showToast("该咨询师暂未发表文章")
                return
            }


            val infoBean = PostItemInfoResponse.DataBean("CMSItem2017112100002", userInfoBean.realName, listDataArticle[0].infoCover, userInfoBean.userID)
            ArticleListActivity.APIs.actionStart(this@CounselorDetailsActivity, infoBean)

        } else if (view === mViewBind.tvOrder) {
            // A missing stored UserID defaults to "-1", which sends the user to the login dialog
            // instead of the notice dialog.
            if (SharedPreferUtil.getSharedValue("UserID", "-1") == "-1") {
                showLoginDialog()
                return
            }
            showNoticeDialog()
        }
    }

    /**
     * On success the local favoriteStatus is updated along with the view, so the next tap on
     * llAttention sends the opposite request. On failure the status is left unchanged.
     */
    private fun postFavourite(isPostFavourite: Boolean) {
        showLoadingDialog()
        if (isPostFavourite) {
            TestApiManager.builder().postFavorite(object : CommonDisposableObserver<PostFavoriteResponseBean>() {
                override fun onNext(postFavoriteResponseBean: PostFavoriteResponseBean) {
                    dismissLoadingDialog()
                    if (postFavoriteResponseBean.Code == 0) {
                        showToast("关注成功")
                        userInfoBean.favoriteStatus = "1"
                        setFavourite(true)
                    } else {
                        showToast(postFavoriteResponseBean.Message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissLoadingDialog()
                    showToast("网络错误，请求失败")
                }
            }, this, userInfoBean.userID)
        } else {
            TestApiManager.builder().postCancelFavorite(object : CommonDisposableObserver<PostCancelFavoriteResponseBean>() {
                override fun onNext(postCancelFavoriteResponseBean: PostCancelFavoriteResponseBean) {
                    dismissLoadingDialog()
                    if (postCancelFavoriteResponseBean.Code == 0) {
                        showToast("取消成功")
                        userInfoBean.favoriteStatus = "0"
                        setFavourite(false)
                    } else {
                        showToast(postCancelFavoriteResponseBean.Message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissLoadingDialog()
                    showToast("网络错误，请求失败")
                }
            }, this, userInfoBean.userID)
        }
    }

    /**
     * Followed shows the yiguanzhu text in fontColor_cc and hides the icon. Not followed shows
     * guanzhu in baseColor with the icon visible.
     */
    private fun setFavourite(isCollection: Boolean) {
        mViewBind.tvCollection.setText(if (isCollection) R.string.yiguanzhu else R.string.guanzhu)
        mViewBind.tvCollection.setTextColor(ContextCompat.getColor(this, if (isCollection) R.color.fontColor_cc else R.color.baseColor))
        mViewBind.ivCollection.visibility = (if (isCollection) View.GONE else View.VISIBLE)
    }

    /**
     * Copies the follow state that WebActivity reports back into the article at the position it
     * was opened from.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 3) {//关注状态 回传
            listDataArticle[WebActivity.APIs.listposition].favoriteStatus = WebActivity.APIs.dataBean.favoriteState
        }
    }

    /**
     * The dialog is built on the first call and reused. Its text and title come from the first
     * notice, with the text rendered from HTML, and are set again on each show. Agreeing fills
     * orderShowBean and opens the booking time screen for this counselor.
     */
    private fun showNoticeDialog() {
        if (null == noticeDialog) {
            noticeDialog = ReminderDialog.Builder().bottomNum(2).isFirstEmpty2(false).left("不同意").right("同意").build(this)
            noticeDialog!!.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {
                    noticeDialog!!.dismiss()
                }

                override fun onRightClick() {
                    initOrderShowBean()
                    CounselorTimeActivity.actionStart(this@CounselorDetailsActivity, counselorID, orderShowBean)
                }

                override fun onCenterClick() {}
            })
        }
        if (null != noticeDialog && listDataNotice.isNotEmpty()) {
            noticeDialog!!.setReminder(Html.fromHtml(listDataNotice[0].agreeContent))
        }
        if (null != noticeDialog && listDataNotice.isNotEmpty()) {
            noticeDialog!!.setTitle(listDataNotice[0].agreeName)
        }
        noticeDialog?.show()
    }

    /**
     * Copies the counselor fields the booking screen displays from userInfoBean, so it must run
     * after a successful load.
     */
    private fun initOrderShowBean() {
        orderShowBean.counselor_headPhoto = userInfoBean.headPhotoURL
        orderShowBean.counselor_realName = userInfoBean.realName
        orderShowBean.counselor_sex = userInfoBean.sex
        orderShowBean.counselor_age = userInfoBean.age
        orderShowBean.counselor_residenceAddress = userInfoBean.residenceAddress
        orderShowBean.counselor_psyVocaQualification = userInfoBean.psyVocaQualification
    }

    companion object {
        /**
         * Puts the ID under "data", the key handleIntent reads back.
         */
        fun actionStart(context: Context, counselorID: String) {
            val intent = Intent(context, CounselorDetailsActivity::class.java)
            intent.putExtra("data", counselorID)
            context.startActivity(intent)
        }
    }


}
