/*
 * Provides one shared client for the MyInterface requests, reached through builder() and created
 * on first use by the private holder object. Its init builds the Retrofit proxy that every method
 * dereferences. Each method reads or receives its arguments, runs the call on the IO scheduler,
 * delivers results on the main thread, ties the stream to the given fragment or activity through
 * bindToLifecycle, and returns the subscribed observer as a Disposable.
 */
package com.example.cx.psofficialvisitor.api.manager

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.my.PostInitSystemResponse
import com.example.cx.psofficialvisitor.api.bean.my.PostMessageResponseBean
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse
import com.example.cx.psofficialvisitor.api.service.MyInterface
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.core.RetrofitManager
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class MyApiManager private constructor() {

    /**
     * Declared nullable, but init assigns it before any method can run.
     */
    private var myInterface: MyInterface? = null

    init {
        if (myInterface == null)
            // The !! throws during construction if RetrofitManager.builder() returns null.
            myInterface = RetrofitManager.builder()!!.create(MyInterface::class.java)
    }

    /**
     * The user ID comes from shared preferences with "-1" as the fallback, and type is passed
     * through unchanged. The subscription follows the fragment's lifecycle, not an activity's.
     */
    fun postMyFavoriteForSelf(type:String?,disposableObserver: DisposableObserver<PostMyFavoriteForSelfResponse>, fragment: BaseFragment): Disposable {

        return myInterface!!.postMyFavoriteForSelf(
                SharedPreferUtil.getSharedValue("UserID","-1"),
                type)!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostMyFavoriteForSelfResponse>(fragment.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postMessage(disposableObserver: DisposableObserver<PostMessageResponseBean>, activity:BaseActivity, pageIndex:Int): Disposable {
        // Sends the stored user ID, a fixed "10" and the page index as a decimal string. For
        // example, pageIndex 2 sends "2".
        return myInterface!!.postMessage(
                SharedPreferUtil.getSharedValue("UserID","-1"),
                "10",
                "$pageIndex")!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostMessageResponseBean>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * 标记已读
     */
    fun updateMessage(disposableObserver: DisposableObserver<BaseBean>, activity:BaseActivity, messageId:String?): Disposable {
        // Sends the stored user ID together with the given messageId, which may be null. The
        // observer receives only a BaseBean.
        return myInterface!!.updateMessage(
                SharedPreferUtil.getSharedValue("UserID","-1"),
                messageId)!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<BaseBean>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postInitSystem(disposableObserver: DisposableObserver<PostInitSystemResponse>, activity:BaseActivity): Disposable {
        // Takes no request arguments, so the result depends only on the server.
        return myInterface!!.postInitSystem()!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .compose<PostInitSystemResponse>(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }



    companion object {
        @JvmStatic
        fun builder(): MyApiManager {
            // Returns the same instance on every call. The holder object is initialized by the JVM
            // only on its first access.
            return LazyLolder.instance
        }
    }

    private object LazyLolder{
        val instance = MyApiManager()
    }

}
