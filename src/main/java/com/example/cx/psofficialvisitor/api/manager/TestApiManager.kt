/*
 * Wraps each call of the Retrofit-created TestInterface in one process-wide instance, so screens
 * can list and fetch papers, save and submit answers, read reports, toggle favorites, place orders
 * and refunds, and record testers without assembling requests themselves. Most methods build a
 * request bean and fill UserID from SharedPreferUtil, with "-1" when no value is stored. Every
 * method then subscribes on the io scheduler and observes on the Android main thread. It also
 * binds the stream to the given fragment's or activity's lifecycle, so a closed screen stops
 * getting callbacks. The returned Disposable is the caller's own observer, so it can also be
 * disposed early.
 */
package com.example.cx.psofficialvisitor.api.manager

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.my.PostFavoriteRequest
import com.example.cx.psofficialvisitor.api.bean.my.PostOATesterCountResponse
import com.example.cx.psofficialvisitor.api.bean.test.PostCancelFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostFavoriteResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostHomePaperListResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostOATesterRequest
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoRequest
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListRequest
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperRecordResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperReportInfoRequest
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperReportInfoResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperStateResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostPublicPaperListResponseBean
import com.example.cx.psofficialvisitor.api.bean.test.PostRefundOrderRequestBean
import com.example.cx.psofficialvisitor.api.bean.test.PostSubmitRequestBean
import com.example.cx.psofficialvisitor.api.bean.test.TestOrderRequest
import com.example.cx.psofficialvisitor.api.bean.test.TestOrderResponse
import com.example.cx.psofficialvisitor.api.service.TestInterface
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.api.bean.my.PostOATesterResponse
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.RetrofitManager
import com.example.cx.psofficialvisitor.core.SharedPreferUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so the only instance is the one LazyHolder creates and builder()
 * hands out.
 */
class TestApiManager private constructor() {

    /**
     * Assigned during construction, and every method dereferences it with !!.
     */
    private var testInterface: TestInterface? = null

    init {
        // This runs after the field initializer has set the field to null, so the interface is
        // created here once for the single instance.
        if (testInterface == null) {
            testInterface = RetrofitManager.builder().create(TestInterface::class.java)
        }
    }

    companion object {

        @JvmStatic
        fun builder(): TestApiManager {
            return LazyHolder.INSTANCE
        }
    }

    /**
     * A Kotlin object is initialized on first access, so the manager and its Retrofit interface
     * are built on the first builder() call. JVM class initialization runs that once, even when
     * the first calls are concurrent.
     */
    private object LazyHolder {
        val INSTANCE = TestApiManager()
    }

    /**
     * Pages are fixed at ten items. pageNo only becomes the PageIndex string, so pageNo 3 sends
     * PageIndex "3", and the caller decides whether paging starts at 0 or 1. Fields not named here
     * keep PostPaperListRequest's defaults.
     */
    fun postHomePaperList(disposableObserver: DisposableObserver<PostHomePaperListResponseBean>, pageNo: Int, fragment: BaseFragment): Disposable =
            testInterface!!.postHomePaperList(PostPaperListRequest(UserID = SharedPreferUtil.getSharedValue("UserID", "-1"),PageCount="10",PageIndex = pageNo.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * The fragment takes precedence: the activity is used only when fragment is null, and if both
     * are null, activity!! throws NullPointerException before any request is sent. ChargingType is
     * always "0" and Version always "1", whatever is stored in preferences.
     */
    fun postPaperList(disposableObserver: DisposableObserver<PostPaperListResponseBean>, PaperID: String, PageCount: String, PageIndex: String, Key: String, fragment: BaseFragment?, activity: BaseActivity?, Type: String): Disposable {
        if (fragment != null) {
            return testInterface!!.postPaperList(PostPaperListRequest(Type = Type, ChargingType = "0", PaperID = PaperID, UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), PageCount = PageCount, PageIndex = PageIndex, Version = "1", Key = Key)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                    .subscribeWith(disposableObserver)
        } else {
            // Builds the same request as the fragment branch; only the lifecycle owner differs.
            return testInterface!!.postPaperList(PostPaperListRequest(Type = Type, ChargingType = "0", PaperID = PaperID, UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), PageCount = PageCount, PageIndex = PageIndex, Version = "1", Key = Key)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity!!.bindToLifecycle())
                    .subscribeWith(disposableObserver)
        }
    }

    /**
     * Sends only the result id and adds no UserID, so the server identifies the record purely by
     * PaperResultID.
     */
    fun postOATesterInfo(PaperResultID: String, disposableObserver: CommonDisposableObserver<PostOATesterResponse>, activity: BaseActivity): Disposable =
            testInterface!!.postOATesterInfo(PostOATesterRequest(PaperResultID)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Uses the three-argument form of the same request type as the info and count calls, adding
     * the tester's name and relation. The response is a bare BaseBean.
     */
    fun postOATester(PaperResultID: String, RealName: String, Relation: String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable =
            testInterface!!.postOATester(PostOATesterRequest(PaperResultID, RealName, Relation)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Builds the same one-argument request as postOATesterInfo; only the endpoint and response
     * type differ.
     */
    fun postOATesterCount(PaperResultId: String, disposableObserver: CommonDisposableObserver<PostOATesterCountResponse>, activity: BaseActivity): Disposable =
            testInterface!!.postOATesterCount(PostOATesterRequest(PaperResultId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Sends only UserID and a fixed Version "1", with no paging fields, so the whole public list
     * comes back in one response.
     */
    fun postPublicPaperList(disposableObserver: DisposableObserver<PostPublicPaperListResponseBean>, fragment: BaseFragment): Disposable =
            testInterface!!.postPublicPaperList(PostPaperListRequest(UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), Version = "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Unlike postPaperList, Version here comes from preferences, defaulting to "1". IDs goes into
     * PublishID and may be null.
     */
    fun postPaperState(disposableObserver: DisposableObserver<PostPaperStateResponseBean>, activity: BaseActivity, PaperID: String, IDs: String?): Disposable =
            testInterface!!.postPaperState(PostPaperListRequest(UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), PaperID = PaperID, Version = SharedPreferUtil.getSharedValue("Version", "1"), PublishID = IDs)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * TestOrderRequest takes its arguments by position: user id first, then paperId, then
     * activeId, and either of the last two may be null.
     */
    fun postUnitOrder(disposableObserver: DisposableObserver<TestOrderResponse>, activity: BaseActivity, paperId: String?, activeId: String?): Disposable =
            testInterface!!.postUnitOrder(TestOrderRequest(SharedPreferUtil.getSharedValue("UserID", "-1"), paperId, activeId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * The paperType argument is sent in the PublishID field, and isTemp is passed through
     * unchanged as IsTemp.
     */
    fun postPaperInfoForBC(disposableObserver: DisposableObserver<PostPaperInfoForBCResponseBean>, PaperID: String, activity: BaseActivity, isTemp: String, paperType: String?): Disposable =
            testInterface!!.postPaperInfoForBC(PostPaperInfoRequest(PaperID = PaperID, UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), IsTemp = isTemp, PublishID = paperType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * This overload sends the caller's DataBean list directly as the request body, and another
     * overload sends a PostSubmitRequestBean. Kotlin picks one by the argument's static type, so a
     * bare null literal is ambiguous and will not compile.
     */
    fun postSubmitForBC(disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity, dataBean: List<PostPaperInfoForBCResponseBean.DataBean>?): Disposable =
            testInterface!!.postSubmitForBC(dataBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * The bean is passed through as given; no UserID is added, so the caller must fill any user
     * fields.
     */
    fun postSubmitForBC(disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity, postSubmitRequestBean: PostSubmitRequestBean?): Disposable =
            testInterface!!.postSubmitForBC(postSubmitRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Same endpoint pairing as postSubmitForBC: a raw DataBean list here, a wrapped request bean
     * in the next overload.
     */
    fun postSaveForBC(disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity, dataBean: List<PostPaperInfoForBCResponseBean.DataBean>?): Disposable =
            testInterface!!.postSaveForBC(dataBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Like the submit overload, this forwards the caller's bean untouched.
     */
    fun postSaveForBC(disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity, postSubmitRequestBean: PostSubmitRequestBean?): Disposable =
            testInterface!!.postSaveForBC(postSubmitRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * TypeCode 0 selects the temporary report list and adds Version from preferences. Any other
     * value, such as 1 or -1, selects the by-config list without Version. Both use pages of ten.
     */
    fun postPaperRecord(disposableObserver: DisposableObserver<PostPaperRecordResponseBean>, fragment: BaseFragment, TypeCode: Int, pageNo: Int): Disposable =
            (if (TypeCode == 0) {
                // The if is wrapped in parentheses so the scheduler, lifecycle and subscribe calls
                // apply to whichever Observable was chosen. This needs both endpoints to return
                // the same Observable type.
                testInterface!!.postPaperReportTmpList(PostPaperListRequest(UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), PageCount = "10", PageIndex = pageNo.toString(), Version = SharedPreferUtil.getSharedValue("Version", "1")))
            } else {
                testInterface!!.postPaperReportListByConfig(PostPaperListRequest(UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), PageCount = "10", PageIndex = pageNo.toString()))
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Identical branching to the fragment overload, but bound to an activity's lifecycle instead.
     */
    fun postPaperRecord(disposableObserver: DisposableObserver<PostPaperRecordResponseBean>, baseActivity: BaseActivity, TypeCode: Int, pageNo: Int): Disposable =
            (if (TypeCode == 0) {
                testInterface!!.postPaperReportTmpList(PostPaperListRequest(UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), PageCount = "10", PageIndex = pageNo.toString(), Version = SharedPreferUtil.getSharedValue("Version", "1")))
            } else {
                testInterface!!.postPaperReportListByConfig(PostPaperListRequest(UserID = SharedPreferUtil.getSharedValue("UserID", "-1"), PageCount = "10", PageIndex = pageNo.toString()))
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(baseActivity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * This overload and the next three all hit the same endpoint: a fragment or activity owner,
     * with or without isReport.
     */
    fun postPaperReportInfo(disposableObserver: DisposableObserver<PostPaperReportInfoResponseBean>, fragment: BaseFragment, PaperResultId: String): Disposable =
            testInterface!!.postPaperReportInfo(PostPaperReportInfoRequest(PaperResultId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    fun postPaperReportInfo(disposableObserver: DisposableObserver<PostPaperReportInfoResponseBean>, baseActivity: BaseActivity, PaperResultId: String): Disposable =
            testInterface!!.postPaperReportInfo(PostPaperReportInfoRequest(PaperResultId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(baseActivity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Adds isReport through PostPaperReportInfoRequest's two-argument constructor; the
     * one-argument overloads leave it at the bean's default.
     */
    fun postPaperReportInfo(disposableObserver: DisposableObserver<PostPaperReportInfoResponseBean>, fragment: BaseFragment, PaperResultId: String, isReport: String): Disposable =
            testInterface!!.postPaperReportInfo(PostPaperReportInfoRequest(PaperResultId, isReport)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    fun postPaperReportInfo(disposableObserver: DisposableObserver<PostPaperReportInfoResponseBean>, activity: BaseActivity, PaperResultId: String, isReport: String): Disposable =
            testInterface!!.postPaperReportInfo(PostPaperReportInfoRequest(PaperResultId, isReport)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * The body is a one-element list holding this paper id and the stored UserID. A null paperId
     * is passed through to the request unchanged.
     */
    fun postFavorite(disposableObserver: DisposableObserver<PostFavoriteResponseBean>, activity: BaseActivity, paperId: String?): Disposable =
            testInterface!!.postFavorite(ArrayList<PostFavoriteRequest>().apply { add(
                    PostFavoriteRequest(paperId, SharedPreferUtil.getSharedValue(
                            "UserID", "-1"))) }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)

    /**
     * Builds exactly the same one-element list as postFavorite; only the endpoint and response
     * type differ.
     */
    fun postCancelFavorite(disposableObserver: DisposableObserver<PostCancelFavoriteResponseBean>, activity: BaseActivity, paperId: String?): Disposable =
            testInterface!!.postCancelFavorite(ArrayList<PostFavoriteRequest>().apply { add(
                    PostFavoriteRequest(paperId, SharedPreferUtil.getSharedValue(
                            "UserID", "-1"))) }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle())
                    .subscribeWith(disposableObserver)


    /**
     * Calls postBackstageRefundOrder on the interface with the caller's bean as is, and binds the
     * stream to a fragment rather than an activity.
     */
    fun postRefundOrder(disposableObserver: DisposableObserver<BaseBean>, fragment: BaseFragment, refundOrderRequestBean: PostRefundOrderRequestBean?): Disposable =
            testInterface!!.postBackstageRefundOrder(refundOrderRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(fragment.bindToLifecycle())
                    .subscribeWith(disposableObserver)
}
