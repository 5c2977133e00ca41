/*
 * Wraps the Retrofit OrderInterface in one process-wide instance so screens can call the
 * counselor, schedule, consult-order, comment and organization endpoints through methods that all
 * share one shape. Each method builds the request arguments, sometimes adding the stored UserID or
 * a fixed page size of "10". It then runs the call on the io scheduler, delivers results on the
 * Android main thread, binds the stream to the caller's lifecycle and subscribes the caller's
 * observer. The Disposable returned is the same observer that was passed in, because subscribeWith
 * hands back its argument. The only shared state is the single OrderInterface built when the
 * instance is first created.
 */
package com.example.cx.psofficialvisitor.api.manager

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.order.AppointInfoBean
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorDetailsResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCRequest
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostDictionaryClassResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostMoreCommentResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostMyConsultOrderDetailResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostMyConsultOrderResponseForBCDoctor
import com.example.cx.psofficialvisitor.api.bean.order.PostOrganizationDetailsResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostOrganizationResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostPriceStandResp
import com.example.cx.psofficialvisitor.api.bean.order.PostScheduleListResponse
import com.example.cx.psofficialvisitor.api.bean.order.PostSubmitConsultForBCDoctorResp
import com.example.cx.psofficialvisitor.api.bean.order.SubmitConsultRequest
import com.example.cx.psofficialvisitor.api.service.OrderInterface
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.RetrofitManager
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import com.example.cx.psofficialvisitor.fragment.mine.myorder.CancelOpEnum
import com.trello.rxlifecycle3.LifecycleProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * The private constructor means instances come only from builder(), which always returns
 * LazyLolder.INSTANCE.
 */
class OrderApiManager private constructor() {
    private var orderInterface: OrderInterface? = null

    /**
     * This runs once per instance. On a fresh instance the field is always null, so the interface
     * is created from RetrofitManager's builder exactly once for the singleton.
     */
    init {
        if (orderInterface == null)
            orderInterface = RetrofitManager.builder().create(OrderInterface::class.java)
    }

    // Holds the lazily created singleton
    private object LazyLolder{
        /**
         * JVM class-initialisation rules make this lazy and thread-safe. The instance, and with it
         * the Retrofit interface, is not built until builder() is first called.
         */
        val INSTANCE: OrderApiManager = OrderApiManager()
    }

    companion object {
        private val instance: OrderApiManager? = null

        @JvmStatic
        fun builder() = LazyLolder.INSTANCE
    }


    /**
     * The generic T lets any LifecycleProvider, such as an activity or a fragment, bind the
     * stream. If orderInterface were null, the safe-call chain would yield null and the trailing
     * !! would throw NullPointerException; the same holds for every method below.
     */
    fun <T> postDictionaryClass(DicTypCode: String, disposableObserver: DisposableObserver<PostDictionaryClassResponse>, lifecycleProvider: LifecycleProvider<T>): Disposable {
        return orderInterface?.postDictionaryClass(DicTypCode)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(lifecycleProvider.bindToLifecycle())?.subscribeWith(disposableObserver)!!
    }

    /*
    * 获取咨询师列表
     */
    fun postCounselorForBC(request: PostCounselorForBCRequest?, disposableObserver: DisposableObserver<PostCounselorForBCResponse>, activity: BaseActivity): Disposable {
        // The request object is passed through unchanged and may be null.
        return orderInterface?.postCounselorForBC(request)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
    }

    /*
      * 获取咨询师详情
       */
    fun postCounselorDetailForBC(counselorID: String?, disposableObserver: DisposableObserver<PostCounselorDetailsResponse>, activity: BaseActivity): Disposable {
        // The stored UserID goes with the counselor ID, and "-1" is sent when no UserID has been
        // saved.
        return orderInterface?.postCounselorDetailForBC(
                counselorID,
                SharedPreferUtil.getSharedValue("UserID", "-1"))?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(
                disposableObserver
        )!!
    }

    /*
      * 获取咨询师排班表
       */
    fun postScheduleListForBCDoctor(counselorID: String?, orderWay: String?, disposableObserver: DisposableObserver<PostScheduleListResponse>, activity: BaseActivity): Disposable {
        // The argument order matters: counselorID, then the stored UserID (default "-1"), then
        // orderWay.
        return orderInterface?.postScheduleListForBCDoctor(
                counselorID,
                SharedPreferUtil.getSharedValue("UserID", "-1"),
                orderWay)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
    }

    /*
      * 提交首次预约申请
       */
    fun postSubmitConsultForBC(request: SubmitConsultRequest?, disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        // This method and the next send the same SubmitConsultRequest to different endpoints. This
        // one expects a plain BaseBean, while the next expects PostSubmitConsultForBCDoctorResp.
        return orderInterface?.postSubmitConsultForBC(
                request)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(
                activity.bindToLifecycle()
                )?.subscribeWith(disposableObserver)!!
    }
    /*
      * 提交首次预约申请
       */
    fun postSubmitConsultForBCDoctor(request: SubmitConsultRequest?, disposableObserver: DisposableObserver<PostSubmitConsultForBCDoctorResp>, activity: BaseActivity): Disposable {
        return orderInterface?.postSubmitConsultForBCDoctor(
                request)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(
                activity.bindToLifecycle()
        )?.subscribeWith(disposableObserver)!!
    }

    /*
      * 获取咨询师价格区间和标准
       */
    fun postPriceStand(counselorID: String?, disposableObserver: DisposableObserver<PostPriceStandResp>, activity: BaseActivity): Disposable {
        // Only the counselor ID is sent; no UserID is added here.
        return orderInterface?.postPriceStand(
                counselorID)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(
                activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
    }

    fun postMyConsultOrderForBCDoctor(disposableObserver: DisposableObserver<PostMyConsultOrderResponseForBCDoctor>, fragment: BaseFragment, PageIndex: Int, type: Int): Disposable {

        // The form fields are built as a string map, so numeric values are converted to text
        // first.
        var map: HashMap<String, String> = HashMap<String, String>()
        val UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        map.put("UserID", UserID)
        // The page size is fixed at 10 rows, and PageIndex picks which page to fetch.
        map.put("PageCount", "10")
        map.put("PageIndex", PageIndex.toString())
        // A type of -1 leaves out the Query field entirely. For example, PageIndex 2 with type 3
        // sends UserID, PageCount "10", PageIndex "2" and Query "3", while type -1 sends only the
        // first three.
        if (type != -1) {
            map.put("Query", type.toString())
        }
        val disposable = orderInterface?.postMyConsultOrderForBCDoctor(
                map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(fragment.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    /**
     * 医生端修改约课状态化
     */
    fun <T> postModifyMyConsultOrderForBCDoctor(disposableObserver: DisposableObserver<BaseBean>, lifecycleProvider: LifecycleProvider<T>, appointInfoId: String?, cancelOp: CancelOpEnum, statusReason: String?, isNeedPrice: String?, newCancelReason: String?): Disposable {
        // cancelOp is sent as its enum constant name, the string returned by name. Renaming a
        // CancelOpEnum constant therefore changes the value posted to the server.
        val disposable = orderInterface?.postModifyMyConsultOrderForBCDoctor(
                appointInfoId,
                cancelOp.name,
                statusReason,
                isNeedPrice,
                newCancelReason
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(lifecycleProvider.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    /**
     * The two overloads differ only in which lifecycle the stream is bound to, a fragment here and
     * an activity below. The list of AppointInfoBean is sent as given, including null.
     */
    fun postDelMyConsultOrder(disposableObserver: DisposableObserver<BaseBean>, fragment: BaseFragment, appointInfoIDs: List<AppointInfoBean>?): Disposable {
        val disposable = orderInterface?.postDelMyConsultOrder(
                appointInfoIDs)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(fragment.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }
    fun postDelMyConsultOrder(disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity, appointInfoIDs: List<AppointInfoBean>?): Disposable {
        val disposable = orderInterface?.postDelMyConsultOrder(appointInfoIDs)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(activity.bindToLifecycle())
                ?.subscribeWith(disposableObserver)!!
        return disposable
    }
    fun postModifyMyConsultOrder(disposableObserver: DisposableObserver<BaseBean>, fragment: BaseFragment, appointInfoID: String?, status: Int, statusReason: String?): Disposable {
        // The integer status is sent as its decimal string, so 4 becomes "4". This fragment
        // overload and the activity one below send identical arguments.
        val disposable = orderInterface?.postModifyMyConsultOrder(
                appointInfoID,
                "$status",
                statusReason)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(fragment.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    fun postModifyMyConsultOrder(disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity, appointInfoID: String?, status: Int, statusReason: String?): Disposable {
        val disposable = orderInterface?.postModifyMyConsultOrder(
                appointInfoID,
                "$status",
                statusReason)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    fun postMyConsultOrderDetailForBCDoctor(disposableObserver: DisposableObserver<PostMyConsultOrderDetailResponse>, activity: BaseActivity, appointInfoID: String?): Disposable {
        // UserID comes before appointInfoID in this call, the reverse of the order used by
        // postComment.
        val disposable = orderInterface?.postMyConsultOrderDetailForBCDoctor(
                SharedPreferUtil.getSharedValue("UserID", "-1"),
                appointInfoID)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    fun postComment(disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity, appointInfoID: String?, evaluateContent: String?, evaluateLevel: Int): Disposable {
        // Unlike the other methods, this one sends an empty string rather than "-1" when no UserID
        // is stored. evaluateLevel is converted to text, so 5 becomes "5".
        val disposable = orderInterface?.postComment(
                appointInfoID,
                SharedPreferUtil.getSharedValue("UserID", ""),
                evaluateContent,
                evaluateLevel.toString())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    fun postOrganization(pageIndex: Int, disposableObserver: DisposableObserver<PostOrganizationResponse>, fragment: BaseFragment): Disposable {
        // The first argument is the fixed page size "10" and the second is the page index, so
        // pageIndex 1 sends "10" and "1".
        val disposable = orderInterface?.postOrganization(
                "10",
                "$pageIndex")?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(fragment.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    fun postOrganizationDetail(deptID: String?, disposableObserver: DisposableObserver<PostOrganizationDetailsResponse>, activity: BaseActivity): Disposable {
        // Only the department ID is sent, and the result is bound to the activity's lifecycle.
        val disposable = orderInterface?.postOrganizationDetail(deptID)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }

    fun postMoreComment(counselorID: String?,pageIndex: Int, disposableObserver: CommonDisposableObserver<PostMoreCommentResponse>, activity: BaseActivity): Disposable {
        // The observer must be a CommonDisposableObserver rather than a plain DisposableObserver.
        // The arguments are counselorID, the fixed page size "10" and the page index as text.
        val disposable = orderInterface?.postMoreComment(counselorID,"10",pageIndex.toString())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.compose(activity.bindToLifecycle())?.subscribeWith(disposableObserver)!!
        return disposable
    }
}
