/*
 * Wraps each user-related endpoint of UserInterface in an RxJava pipeline and subscribes a
 * caller-supplied observer to it. Callers get an instance from builder(), whose constructor asks
 * RetrofitManager for a UserInterface proxy. Every method calls one proxy method, runs the request
 * on the IO scheduler, delivers results on the Android main thread, binds the stream to the given
 * activity's or fragment's lifecycle and returns the observer as a Disposable the caller can
 * cancel. Several methods read the stored "UserID" preference, with "-1" as the default, and add
 * it to the request, so they depend on that value having been saved earlier.
 */
package com.example.cx.psofficialvisitor.api.manager

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.api.bean.my.PostDepartmentByDeptCodeResponse
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean
import com.example.cx.psofficialvisitor.api.bean.my.SaveImageResponse
import com.example.cx.psofficialvisitor.api.bean.order.postCheckInfoFull
import com.example.cx.psofficialvisitor.api.bean.user.GetWXUserInfoResponse
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse
import com.example.cx.psofficialvisitor.api.bean.user.PostCheckNewVersionResponse
import com.example.cx.psofficialvisitor.api.bean.user.PostDepartBean
import com.example.cx.psofficialvisitor.api.bean.user.PostLoginForBCDoctorBean
import com.example.cx.psofficialvisitor.api.bean.user.PostSendSMSResponse
import com.example.cx.psofficialvisitor.api.bean.user.PostStartGuideResponse
import com.example.cx.psofficialvisitor.api.bean.user.PostWXTokenResponse
import com.example.cx.psofficialvisitor.api.bean.user.SetUserInfoRequest
import com.example.cx.psofficialvisitor.api.bean.user.WXAccessTokenResponse
import com.example.cx.psofficialvisitor.api.service.UserInterface
import com.example.cx.psofficialvisitor.base.BaseActivity
import com.example.cx.psofficialvisitor.base.BaseFragment
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.RetrofitManager
import com.example.cx.psofficialvisitor.core.SharedPreferUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class UserApiManager{
    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance; each call
         * returns a new one with nothing cached between calls.
         */
        @JvmStatic
        fun builder(): UserApiManager{
            return UserApiManager()
        }
    }

    /**
     * Kotlin runs the userInterface initializer before this body, so the field is null on entry
     * and each new instance creates its own proxy here.
     */
    private constructor(){
        if (userInterface == null) {
            userInterface = RetrofitManager.builder()
                    .create(UserInterface::class.java)
        }
    }

    /**
     * Set by the constructor and never reassigned, so the !! in every method below relies on that
     * constructor call.
     */
    private var userInterface: UserInterface? = null

    /**
     * Login with account credentials. account, pwd and type are declared nullable, but !! throws
     * NullPointerException on any null before a request is built or subscribed.
     */
    fun postLoginForBCDoctor(
        mDisposableObserver: DisposableObserver<PostLoginForBCDoctorResponseBean>,
        account: String?,
        pwd: String?,
        type: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the observer update views. bindToLifecycle ends the stream with the activity, so
        // the observer is not called after the screen is gone. subscribeWith returns the same
        // observer as the Disposable.
        return userInterface!!.postLoginForBCDoctor(
            PostLoginForBCDoctorBean(account!!, pwd!!, type!!)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<PostLoginForBCDoctorResponseBean>(mBaseActivity.bindToLifecycle<PostLoginForBCDoctorResponseBean>())
            .subscribeWith(mDisposableObserver)
    }

    /**
     * Overload that logs in by type and thirdId instead of credentials; unlike the account form,
     * null values are passed straight to UserInterface.
     */
    fun postLoginForBCDoctor(
        mDisposableObserver: DisposableObserver<PostLoginForBCDoctorResponseBean>,
        type: String?,
        thirdId: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postLoginForBCDoctor(type, thirdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostLoginForBCDoctorResponseBean>(mBaseActivity.bindToLifecycle<PostLoginForBCDoctorResponseBean>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Sends account together with the stored user id, so it targets whichever user id was last
     * saved in preferences.
     */
    fun postSetMobileInfoForBCDoctor(mDisposableObserver: DisposableObserver<PostLoginForBCDoctorResponseBean>,
                           account: String?,
                           mBaseActivity: BaseActivity
    ): Disposable {
        // If no id has been saved, the request carries the default "-1" as the user id.
        val userId = SharedPreferUtil.getSharedValue("UserID", "-1")
        return userInterface!!.postSetMobileInfoForBCDoctor(userId,account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostLoginForBCDoctorResponseBean>(mBaseActivity.bindToLifecycle<PostLoginForBCDoctorResponseBean>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * deptCode must be non-null because of the !! below; the user id comes from preferences, not
     * from the caller.
     */
    fun postDepartmentByDeptCode(
        mDisposableObserver: DisposableObserver<PostDepartmentByDeptCodeResponse>,
        deptCode: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        val userId = SharedPreferUtil.getSharedValue("UserID", "-1")

        return userInterface!!.postDepartmentByDeptCode(
            PostDepartBean(userId, deptCode!!)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<PostDepartmentByDeptCodeResponse>(mBaseActivity.bindToLifecycle<PostDepartmentByDeptCodeResponse>())
            .subscribeWith(mDisposableObserver)
    }


    /**
     * The parameter order differs from most methods here, with the mobile number first; the value
     * is forwarded unchanged, null included.
     */
    fun postSendSMSForPrint(
        mobile: String?,
        mDisposableObserver: DisposableObserver<PostSendSMSResponse>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postSendSMSForPrint(
            mobile
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<PostSendSMSResponse>(mBaseActivity.bindToLifecycle<PostSendSMSResponse>())
            .subscribeWith(mDisposableObserver)
    }

    /**
     * Takes no request data from the caller; the body is built entirely from stored state.
     */
    fun postCheckInfoFull(
        mDisposableObserver: DisposableObserver<postCheckInfoFull>,
        mBaseActivity: BaseActivity
    ): Disposable {
        val userId = SharedPreferUtil.getSharedValue("UserID", "-1")

        // Reuses PostDepartBean with the stored user id and an empty department code rather than a
        // dedicated request type.
        return userInterface!!.postCheckInfoFull(
            PostDepartBean(userId, "")
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<postCheckInfoFull>(mBaseActivity.bindToLifecycle<postCheckInfoFull>())
            .subscribeWith(mDisposableObserver)
    }

    /**
     * Registration. account and pwd must be non-null, and the type field is fixed to "RegUT0102",
     * so callers cannot choose it.
     */
    fun postRegisterForBCDoctor(
        account: String?,
        pwd: String?,
        mDisposableObserver: DisposableObserver<PostLoginForBCDoctorResponseBean>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postRegisterForBCDoctor(PostLoginForBCDoctorBean(account!!, pwd!!,"RegUT0102"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostLoginForBCDoctorResponseBean>(mBaseActivity.bindToLifecycle<PostLoginForBCDoctorResponseBean>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Forwards postBean as given, null included; building and validating the request is left to
     * the caller.
     */
    fun setUserInfoForBCDoctor(
        postBean: SetUserInfoRequest?,
        mDisposableObserver: DisposableObserver<PostLoginForBCDoctorResponseBean>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.setUserInfoForBCDoctor(postBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostLoginForBCDoctorResponseBean>(mBaseActivity.bindToLifecycle<PostLoginForBCDoctorResponseBean>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Uploads mBody unchanged, so the caller decides the body's content and media type.
     */
    fun postSaveImage(
        mBody: RequestBody?,
        mDisposableObserver: DisposableObserver<SaveImageResponse>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postSaveImage(mBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<SaveImageResponse>(mBaseActivity.bindToLifecycle<SaveImageResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * The activity-bound form of the agreement request; the fragment-bound form follows.
     */
    fun postAgreementManagement(
        agreeType: String?,
        mDisposableObserver: DisposableObserver<PostAgreementManagementResponse>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postAgreementManagement(agreeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostAgreementManagementResponse>(mBaseActivity.bindToLifecycle<PostAgreementManagementResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Same request as postAgreementManagement, but bound to a BaseFragment's lifecycle so the
     * stream ends with the fragment. The type argument of bindToLifecycle is inferred from
     * compose.
     */
    fun postAgreementManagementf(
        agreeType: String?,
        mDisposableObserver: DisposableObserver<PostAgreementManagementResponse>,
        mBaseActivity: BaseFragment
    ): Disposable {
        return userInterface!!.postAgreementManagement(agreeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostAgreementManagementResponse>(mBaseActivity.bindToLifecycle())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Sends only currentVersion; deciding what to do with the response is left to the observer.
     */
    fun postCheckNewVersion(
        currentVersion: String?,
        mDisposableObserver: DisposableObserver<PostCheckNewVersionResponse>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postCheckNewVersion(currentVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostCheckNewVersionResponse>(mBaseActivity.bindToLifecycle<PostCheckNewVersionResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Takes a CommonDisposableObserver instead of a plain DisposableObserver. The stored user id
     * is passed as the first argument, before the feedback text.
     */
    fun postFeedBack(
        feed: String?,
        mDisposableObserver: CommonDisposableObserver<BaseBean>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postFeedback(
            SharedPreferUtil.getSharedValue("UserID", "-1"),
            feed
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseBean>(mBaseActivity.bindToLifecycle<BaseBean>())
            .subscribeWith(mDisposableObserver)
    }

    /**
     * The four strings are forwarded in this order without checks; the argument order must match
     * UserInterface.postUpdatePWDForBC.
     */
    fun postUpdatePWDForBC(
        mDisposableObserver: CommonDisposableObserver<BaseBean>,
        oldPwd: String?,
        newPwd: String?,
        account: String?,//账户名
        type: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postUpdatePWDForBC(oldPwd, newPwd, account, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseBean>(mBaseActivity.bindToLifecycle<BaseBean>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Passes code through to postWXToken unchanged.
     */
    fun postWXToken(
        mDisposableObserver: CommonDisposableObserver<PostWXTokenResponse>,
        code: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postWXToken(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostWXTokenResponse>(mBaseActivity.bindToLifecycle<PostWXTokenResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Exchanges code for an access token, with appid and secret supplied by the caller.
     */
    fun getAccessToken(
        mDisposableObserver: CommonDisposableObserver<WXAccessTokenResponse>,
        appid: String?,
        secret: String?,
        code: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        // The last argument is always "authorization_code", the grant-type value of the OAuth 2.0
        // code exchange, so callers cannot supply it.
        return userInterface!!.getAccessToken(appid, secret, code,"authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<WXAccessTokenResponse>(mBaseActivity.bindToLifecycle<WXAccessTokenResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Renews an access token from refresh_token.
     */
    fun refreshAccessToken(
        mDisposableObserver: CommonDisposableObserver<WXAccessTokenResponse>,
        appid: String?,
        refresh_token: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        // The constant "refresh_token" sits between appid and the caller's token; swapping the
        // last two arguments would send the token where the grant type is expected.
        return userInterface!!.refreshAccessToken(appid, "refresh_token",refresh_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<WXAccessTokenResponse>(mBaseActivity.bindToLifecycle<WXAccessTokenResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Sends access_token with openid; the reply is read as WXAccessTokenResponse, the same type
     * the token requests use.
     */
    fun checkAccessToken(
        mDisposableObserver: CommonDisposableObserver<WXAccessTokenResponse>,
        access_token: String?,
        openid: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.checkAccessToken(access_token,openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<WXAccessTokenResponse>(mBaseActivity.bindToLifecycle<WXAccessTokenResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Fetches user info for openid using access_token.
     */
    fun getWXUserInfo(
        mDisposableObserver: CommonDisposableObserver<GetWXUserInfoResponse>,
        access_token: String?,
        openid: String?,
        mBaseActivity: BaseActivity
    ): Disposable {
        // The language argument is always "zh-CN", so callers cannot request another language.
        return userInterface!!.getWXUserInfo(access_token,openid, "zh-CN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<GetWXUserInfoResponse>(mBaseActivity.bindToLifecycle<GetWXUserInfoResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Takes no request data; only the observer and the activity that bounds the stream.
     */
    fun postStartAndGuidePage(
        mDisposableObserver: DisposableObserver<PostStartGuideResponse>,
        mBaseActivity: BaseActivity
    ): Disposable {
        return userInterface!!.postStartAndGuidePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<PostStartGuideResponse>(mBaseActivity.bindToLifecycle<PostStartGuideResponse>())
                .subscribeWith(mDisposableObserver)
    }

    /**
     * Despite its name, mBaseActivity here is a BaseFragment, so the account-cancel stream ends
     * with that fragment's lifecycle.
     */
    fun postCancelUser(
        account: String?,
        mDisposableObserver: DisposableObserver<BaseBean>,
        mBaseActivity: BaseFragment
    ): Disposable {
        // account is forwarded without a null check, unlike the credential methods above.
        return userInterface!!.postCancelUser(account)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseBean>(mBaseActivity.bindToLifecycle<BaseBean>())
            .subscribeWith(mDisposableObserver)
    }
}
