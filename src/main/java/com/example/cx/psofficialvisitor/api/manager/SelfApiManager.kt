/*
 * Wraps the Retrofit-built SelfInterface in one shared instance so that screens can make a request
 * with a single call. Every method reads the stored "UserID" through SharedPreferUtil, falling
 * back to "-1". It passes that ID and the caller's arguments to the matching SelfInterface call.
 * The request runs on the io scheduler, and results are delivered on the Android main thread. The
 * stream is bound to the given activity's or fragment's lifecycle, and the subscribed observer is
 * returned as a Disposable.
 */
package com.example.cx.psofficialvisitor.api.manager

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.self.PostAllBookInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostAllMusicInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostBookInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostSelfGlobalSearchResponse
import com.example.cx.psofficialvisitor.api.bean.self.PostZZPageResponse
import com.example.cx.psofficialvisitor.api.service.SelfInterface
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.core.RetrofitManager
import com.example.cx.psofficialvisitor.core.SharedPreferUtil

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

class SelfApiManager private constructor() {

    /**
     * This is assigned in init, and every request method dereferences it with !!. The methods
     * therefore rely on the constructor having created the service.
     */
    private var selfInterface: SelfInterface? = null

    companion object {
        private val instance: SelfApiManager? = null

        @JvmStatic
        fun builder(): SelfApiManager {
            return LazyLolder.INSTANCE
        }
    }

    // Holder for the lazily created singleton
    private object LazyLolder {
        val INSTANCE = SelfApiManager()
    }

    init {
        // The field starts null on a fresh instance, so this check always passes when the
        // constructor runs. The service is created exactly once per manager.
        if (selfInterface == null) {
            selfInterface = RetrofitManager.builder().create(SelfInterface::class.java)
        }
    }

    /**
     * This is the only method bound to a BaseFragment rather than a BaseActivity. The request is
     * tied to the fragment's lifecycle, and it sends nothing but the user ID.
     */
    fun postZZPage(disposableObserver: DisposableObserver<PostZZPageResponse>, fragment: BaseFragment): Disposable{
        return selfInterface!!.postZZPage(SharedPreferUtil.getSharedValue("UserID","-1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * The caller's key, type, version and itemId pass through unchanged and may be null. The
     * stored user ID is inserted as the second argument.
     */
    fun postQueryAll(key: String?, type: String?, version: String?, itemId: String?, disposableObserver: DisposableObserver<PostSelfGlobalSearchResponse>, activity: BaseActivity): Disposable{
        return selfInterface!!.postQueryAll(key, SharedPreferUtil.getSharedValue("UserID","-1"), type, version, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postItemInfo(type: String?, disposableObserver: DisposableObserver<PostItemInfoResponse>, activity: BaseActivity): Disposable{
        return selfInterface!!.postItemInfo(type, SharedPreferUtil.getSharedValue("UserID","-1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postInfo(pageIndex: String?, itemID: String?, disposableObserver: DisposableObserver<PostBookInfoResponse>, activity: BaseActivity, query: String?): Disposable{
        // The first argument is fixed at "10" for every call, so callers choose only the page
        // index, item ID and query. The user ID sits between pageIndex and itemID.
        return selfInterface!!.postInfo("10",pageIndex, SharedPreferUtil.getSharedValue("UserID","-1"), itemID, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postMusicInfoForBCDoctor(pageIndex: String?, itemID: String?, disposableObserver: DisposableObserver<PostMusicInfoResponse>, activity: BaseActivity) :Disposable {
        // The last two arguments are fixed at "lineNumber" and "Asc", so callers cannot change
        // them. Only the page index and item ID vary.
        return selfInterface!!.postMusicInfoForBCDoctor("10",pageIndex, SharedPreferUtil.getSharedValue("UserID","-1"), itemID, "lineNumber", "Asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postAllBookInfo(pageIndex: String?, itemID: String?, disposableObserver: DisposableObserver<PostAllBookInfoResponse>, activity: BaseActivity):Disposable{
        // This sends two empty strings in the last two positions, where postMusicInfoForBCDoctor
        // sends "lineNumber" and "Asc". Like the other paged calls, it fixes the first argument at
        // "10".
        return selfInterface!!.postAllBookInfoForBCDoctor("10",pageIndex, SharedPreferUtil.getSharedValue("UserID","-1"), itemID, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postAllMusicInfo(pageIndex: String?, itemID: String?, disposableObserver: DisposableObserver<PostAllMusicInfoResponse>, activity: BaseActivity):Disposable{
        return selfInterface!!.postAllMusicInfoForBCDoctor("10",pageIndex, SharedPreferUtil.getSharedValue("UserID","-1"), itemID, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * The response is read as a plain BaseBean, with no dedicated response type. The user ID goes
     * first, ahead of objectId.
     */
    fun postHits(objectId: String?, disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity): Disposable{
        return selfInterface!!.postHits(SharedPreferUtil.getSharedValue("UserID","-1"), objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }
}
