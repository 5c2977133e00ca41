/*
 * Wraps the home Retrofit service in one shared instance, reached through builder(), and turns
 * each request into a lifecycle-bound RxJava subscription. The private holder object creates the
 * instance on first access, and its init builds the HomeInterface proxy from RetrofitManager.
 * Every request method runs the same chain: call the service, do the work on the IO scheduler,
 * deliver results on the Android main thread, pass the stream through the caller's bindToLifecycle
 * transformer, then subscribe the given observer and return it as the Disposable.
 */
package com.example.cx.psofficialvisitor.api.manager

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse
import com.example.cx.psofficialvisitor.api.bean.home.PostMorningListResponse
import com.example.cx.psofficialvisitor.api.bean.home.PostSchedulingsActiveResponse
import com.example.cx.psofficialvisitor.api.bean.home.PostXDTArticleResponse
import com.example.cx.psofficialvisitor.api.bean.my.PostComplaintListResponseBean
import com.example.cx.psofficialvisitor.api.bean.user.PostPageBean
import com.example.cx.psofficialvisitor.api.service.HomeInterface
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.RetrofitManager
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class HomeApiManager private constructor() {

    /**
     * Declared nullable but set in init. Every method dereferences it with !!, so each call relies
     * on init having created it.
     */
    private var homeInterface:HomeInterface? = null

    init {
        if (homeInterface == null)
            // The !! throws if RetrofitManager.builder() returns null, so the singleton cannot be
            // created without a built Retrofit instance.
            homeInterface = RetrofitManager.builder()!!.create(HomeInterface::class.java)
    }


    /**
     * Reads the current user ID from shared preferences, with "-1" passed as the fallback, and
     * sends it with a fixed "1". It is the only method here that binds to a fragment's lifecycle
     * instead of an activity's.
     */
    fun postMainForBC(disposableObserver: DisposableObserver<PostMainResponse>,fragment:BaseFragment): Disposable {
        return homeInterface!!.postMainForBC(
                SharedPreferUtil.getSharedValue("UserID","-1"),
                "1")!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostMainResponse>(fragment.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Sends the userId it is given instead of the stored one. Both IDs may be null and are passed
     * on unchanged.
     */
    fun postSchedulingActive(userId:String?,schedulingId:String?,disposableObserver: CommonDisposableObserver<PostSchedulingsActiveResponse>, activity:BaseActivity): Disposable {

        return homeInterface!!.postSchedulingsActive(
                userId,
                schedulingId)!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostSchedulingsActiveResponse>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postXDTArticleList(index:Int,disposableObserver: CommonDisposableObserver<PostXDTArticleResponse>, activity:BaseActivity): Disposable {

        // The page index is sent as its decimal string after a fixed "10". For example, index 3
        // builds PostPageBean("10","3").
        return homeInterface!!.postXDTArticleList(
                PostPageBean("10","$index")
                )!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostXDTArticleResponse>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postMorningList( index: Int, disposableObserver: CommonDisposableObserver<PostMorningListResponse>, activity:BaseActivity): Disposable {

        // Same paging values as postXDTArticleList, but passed as two separate string arguments
        // rather than wrapped in PostPageBean.
        return homeInterface!!.postMorningList("10","$index")!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostMorningListResponse>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Parameter order differs from the other methods: the observer and activity come first, then
     * the four request fields, which are passed through unchanged.
     */
    fun postComplaint( disposableObserver: DisposableObserver<BaseBean>, activity:BaseActivity,userId:String?,content:String?,complaintId:String?,summary:String?): Disposable {

        return homeInterface!!.postComplaint(userId,content,complaintId,summary)!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<BaseBean>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postComplaintList(userId:String?,dealType:String?, disposableObserver: CommonDisposableObserver<PostComplaintListResponseBean>, activity:BaseActivity): Disposable {

        // Sends a fixed "10" followed by userId and dealType. Unlike the other list calls, it has
        // no page index.
        return homeInterface!!.postComplaintList("10",userId,dealType)!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostComplaintListResponseBean>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    companion object {
        @JvmStatic
        fun builder(): HomeApiManager {
            // LazyLolder is initialized by the JVM on its first access, so the instance is created
            // once, on first use, without explicit locking.
            return LazyLolder.instance
        }
    }

    private object LazyLolder{
        val instance = HomeApiManager()
    }

}
