/*
 * Declares the user-related Retrofit endpoints: exchanging an authorization code, registering and
 * logging in by account or third-party ID, profile and mobile updates, SMS, password change,
 * account cancellation, department lookup, feedback, agreements, image upload, start and guide
 * pages, and version checks. Four GET methods carry absolute URLs, which Retrofit calls directly
 * in place of the base URL, passing their arguments as query parameters. All other methods POST to
 * paths relative to the base URL. Every call returns an RxJava Observable that sends the request
 * when subscribed.
 */
package com.example.cx.psofficialvisitor.api.service;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;
import com.example.cx.psofficialvisitor.api.bean.my.PostDepartmentByDeptCodeResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostLoginForBCDoctorResponseBean;
import com.example.cx.psofficialvisitor.api.bean.my.SaveImageResponse;
import com.example.cx.psofficialvisitor.api.bean.order.postCheckInfoFull;
import com.example.cx.psofficialvisitor.api.bean.user.GetWXUserInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostAgreementManagementResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostCheckNewVersionResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostDepartBean;
import com.example.cx.psofficialvisitor.api.bean.user.PostLoginForBCDoctorBean;
import com.example.cx.psofficialvisitor.api.bean.user.PostSendSMSResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostStartGuideResponse;
import com.example.cx.psofficialvisitor.api.bean.user.PostWXTokenResponse;
import com.example.cx.psofficialvisitor.api.bean.user.SetUserInfoRequest;
import com.example.cx.psofficialvisitor.api.bean.user.WXAccessTokenResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户接口
 */

public interface UserInterface {

    /**
     * Sends the code to the app's own backend under the User path. The GET methods below instead
     * call the external OAuth host directly.
     */
    @FormUrlEncoded
    @POST("User/PostWeixinToken")
    Observable<PostWXTokenResponse> postWXToken(
          @Field("Code") String code
    );

    /**
     * The absolute URL bypasses the base URL. Retrofit appends each non-null argument as a query
     * parameter, so a null grant_type is simply absent from the request.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WXAccessTokenResponse> getAccessToken(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
    );

    /**
     * Shares WXAccessTokenResponse with getAccessToken, so refreshed and newly issued tokens are
     * parsed into the same type.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Observable<WXAccessTokenResponse> refreshAccessToken(
            @Query("appid") String appid,
            @Query("grant_type") String grant_type,
            @Query("refresh_token") String refresh_token
    );

    /**
     * Reuses WXAccessTokenResponse as its result type, but takes a token and openid obtained
     * earlier instead of a code.
     */
    @GET("https://api.weixin.qq.com/sns/auth")
    Observable<WXAccessTokenResponse> checkAccessToken(
            @Query("access_token") String access_token,
            @Query("openid") String openid
    );

    /**
     * Needs the access_token and openid from a token response; a null lang is left out of the
     * query.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<GetWXUserInfoResponse> getWXUserInfo(
            @Query("access_token") String access_token,
            @Query("openid") String openid,
            @Query("lang") String lang
    );

    /**
     * This form sends UserType, while the login form overloads send Type, so the field names are
     * not interchangeable.
     */
    @FormUrlEncoded
    @POST("User/PostRegisterForBCDoctor")
    Observable<PostLoginForBCDoctorResponseBean> postRegisterForBCDoctor(
            @Field("Account") String account,
            @Field("PWD") String pwd,
            @Field("UserType") String usertype
    );

    /**
     * Body variant that uses the same PostLoginForBCDoctorBean class as the body overload of
     * login.
     */
    @POST("User/PostRegisterForBCDoctor")
    Observable<PostLoginForBCDoctorResponseBean> postRegisterForBCDoctor(
            @Body PostLoginForBCDoctorBean postRegisterForBCDoctorBean
    );

    /**
     * Account-and-password login. All three login overloads share one path and one response type.
     */
    @FormUrlEncoded
    @POST("User/PostLoginForBCDoctor")
    Observable<PostLoginForBCDoctorResponseBean> postLoginForBCDoctor(
            @Field("Account") String account,
            @Field("PWD") String pwd,
            @Field("Type") String type
    );

    /**
     * Login by third-party ID. Both parameters are Strings, so swapping them still compiles but
     * sends the values under the wrong field names.
     */
    @FormUrlEncoded
    @POST("User/PostLoginForBCDoctor")
    Observable<PostLoginForBCDoctorResponseBean> postLoginForBCDoctor(
            @Field("Type") String type,
            @Field("ThirdID") String thirdID
    );

    @POST("User/PostLoginForBCDoctor")
    Observable<PostLoginForBCDoctorResponseBean> postLoginForBCDoctor(
            @Body PostLoginForBCDoctorBean postRegisterForBCDoctorBean
    );

    /**
     * Binds a mobile number to a user and is answered with the same response type as login.
     */
    @FormUrlEncoded
    @POST("User/SetMobileInfoForBCDoctor")
    Observable<PostLoginForBCDoctorResponseBean> postSetMobileInfoForBCDoctor(
            @Field("UserID") String userID,
            @Field("Account") String account
    );

    @POST("User/SetUserInfoForBCDoctor")
    Observable<PostLoginForBCDoctorResponseBean> setUserInfoForBCDoctor(
        @Body SetUserInfoRequest setUserInfoRequest
    );


    @POST("User/PostSendSMSForPrint")
    @FormUrlEncoded
    Observable<PostSendSMSResponse> postSendSMSForPrint(
            @Field("Mobile") String Mobile
    );

    /**
     * The reply is parsed as PostAgreementManagementResponse, the same type that postFeedback and
     * postAgreementManagement use.
     */
    @FormUrlEncoded
    @POST("User/PostUpdatePWDForBC")
    Observable<PostAgreementManagementResponse> postUpdatePWDForBC(
            @Field("OldPWD") String OldPWD,
            @Field("NewPWD") String NewPWD,
            @Field("Account") String Account,
            @Field("Type") String Type
    );

    /**
     * Only UserID is sent; the reply is parsed just as BaseBean.
     */
    @FormUrlEncoded
    @POST("User/PostCancelUser")
    Observable<BaseBean> postCancelUser(
            @Field("UserID") String UserID
    );

    /**
     * 查询科室
     *
     * @param departBean    参数实体
     * @return  responseBody
     */
    @POST("User/PostDepartmentByDeptCode")
    Observable<PostDepartmentByDeptCodeResponse> postDepartmentByDeptCode(
            @Body PostDepartBean departBean
    );

    /**
     * 查询科室
     *
     * @param UserID    UserID
     * @param DeptCode  科室编码
     * @return  responseBody
     */
    @FormUrlEncoded
    @POST("User/PostDepartmentByDeptCode")
    Observable<PostDepartmentByDeptCodeResponse> postDepartmentByDeptCode(
            @Field("UserID") String UserID,
            @Field("DeptCode") String DeptCode
    );

    /**
     * 查询用户科室、医院名称
     *
     * @param userID    用户ID
     * @return  responseBody
     */
    @FormUrlEncoded
    @POST("User/PostCheckInfoFull")
    Observable<postCheckInfoFull> postCheckInfoFull(
            @Field("UserID") String userID
    );

    /**
     * 查询用户科室、医院名称
     *
     * @param departBean    参数实体
     * @return  responseBody
     */
    @POST("User/PostCheckInfoFull")
    Observable<postCheckInfoFull> postCheckInfoFull(
        @Body PostDepartBean departBean
    );

    @FormUrlEncoded
    @POST("User/PostFeedback")
    Observable<PostAgreementManagementResponse> postFeedback(
            @Field("Account") String Account,
            @Field("Feed") String Feed
    );

    @FormUrlEncoded
    @POST("User/PostAgreementManagement")
    Observable<PostAgreementManagementResponse> postAgreementManagement(
            @Field("AgreeType") String AgreeType
    );
    /**
     * Passes the OkHttp RequestBody through unchanged, so the content type the caller set on it is
     * the one the server receives.
     */
    @POST("User/PostSaveImage")
    Observable<SaveImageResponse> postSaveImage(
            @Body RequestBody requestBody
    );

    /**
     * 查询启动页、引导页
     *
     * @return  responseBody
     */
    @POST("CMS/PostStartAndGuidePage")
    Observable<PostStartGuideResponse> postStartAndGuidePage();

    /**
     * 查询版本检查
     *
     * @param CurrentVersion    当前版本
     * @return  responseBody
     */
    @POST("User/PostCheckNewVersion")
    @FormUrlEncoded
    Observable<PostCheckNewVersionResponse> postCheckNewVersion(
        @Field("CurrentVersion") String CurrentVersion
    );
}
