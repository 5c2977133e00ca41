/*
 * Declares Retrofit endpoints for papers: listing them (home, filtered, public, report records),
 * fetching one paper's content, reading its state and report, recording an OA tester against a
 * result, favoriting, saving or submitting answers, and placing or refunding an order. Each method
 * returns an RxJava Observable that sends the POST only when subscribed, and sends it again on
 * each new subscription. Relative paths resolve against the Retrofit base URL. Most paths are
 * declared twice: one overload sends a bean serialized by the registered converter, the other
 * sends form fields under @FormUrlEncoded. Answers go back as the same DataBean type that
 * postPaperInfoForBC returns.
 */
package com.example.cx.psofficialvisitor.api.service;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;
import com.example.cx.psofficialvisitor.api.bean.my.PostFavoriteRequest;
import com.example.cx.psofficialvisitor.api.bean.my.PostOATesterCountResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostCancelFavoriteResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostFavoriteResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostHomePaperListResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostOATesterRequest;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoForBCResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperInfoRequest;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListRequest;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperRecordResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperReportInfoRequest;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperReportInfoResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperStateResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostPublicPaperListResponseBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostRefundOrderRequestBean;
import com.example.cx.psofficialvisitor.api.bean.test.PostSubmitRequestBean;
import com.example.cx.psofficialvisitor.api.bean.test.TestOrderRequest;
import com.example.cx.psofficialvisitor.api.bean.test.TestOrderResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostOATesterResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口
 */

public interface TestInterface {

    /**
     * 整合首页、量表评测、疾病筛查、分型测试、自定义量表
     * 首页
     * 1、最新
     * 2、最火
     * 3、推荐
     *
     * @param postPaperListRequest 请求实体
     * @return responseBody
     */
    @POST("Paper/PostHomePaperList")
    Observable<PostHomePaperListResponseBean> postHomePaperList(
            @Body PostPaperListRequest postPaperListRequest
    );

    /**
     * 整合首页、量表评测、疾病筛查、分型测试、自定义量表
     * 首页
     * 1、最新
     * 2、最火
     * 3、推荐
     *
     * @param userID    用户ID
     * @param pageCount 每页条数
     * @param pageIndex 当前页码
     * @return responseBody
     */
    @FormUrlEncoded
    @POST("Paper/PostHomePaperList")
    Observable<PostHomePaperListResponseBean> postHomePaperList(
            @Field("UserID") String userID,
            @Field("PageCount") int pageCount,
            @Field("PageIndex") int pageIndex
    );

    /**
     * 查询试卷列表
     *
     * @param postPaperListRequest 请求实体
     * @return responseBody
     */
    @POST("Paper/PostPaperList")
    Observable<PostPaperListResponseBean> postPaperList(
            @Body PostPaperListRequest postPaperListRequest
    );

    /**
     * 查询试卷列表（eg : 评测、疾病筛查、分型测试、自定义量表）
     *
     * @param type        类型
     * @param chargeType  收费类型
     * @param paperID     试卷ID
     * @param userID      用户ID
     * @param pageCount   每页条数
     * @param pageIndex   当前页数
     * @param version     版本
     * @param key         查询的关键字
     * @return responseBody
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperList")
    Observable<PostPaperListResponseBean> postPaperList(
            @Field("Type") String type,
            @Field("ChargingType") String chargeType,
            @Field("PaperID") String paperID,
            @Field("UserID") String userID,
            @Field("PageCount") String pageCount,
            @Field("PageIndex") String pageIndex,
            @Field("Version") String version,
            @Field("Key") String key
    );

    /**
     * Sends the whole request bean as the body. A null bean makes Retrofit throw
     * IllegalArgumentException instead of sending, so callers must build a bean even when its
     * fields are empty.
     */
    @POST("Paper/PostOATester")
    Observable<BaseBean> postOATester(
            @Body PostOATesterRequest postOATesterRequest
    );

    @FormUrlEncoded
    @POST("Paper/PostOATester")
    Observable<BaseBean> postOATester(
            @Field("PaperResultID") String PaperResultID,
            @Field("RealName") String RealName,
            @Field("Relation") String Relation
    );

    /**
     * Takes the same request bean as postOATester; only the path and the response type,
     * PostOATesterResponse, differ.
     */
    @POST("Paper/PostOATesterInfo")
    Observable<PostOATesterResponse> postOATesterInfo(
            @Body PostOATesterRequest postOATesterRequest
    );

    /**
     * Looks up tester info by result ID alone. A null ID is dropped, so the request still goes out
     * with an empty form body rather than failing on the client.
     */
    @FormUrlEncoded
    @POST("Paper/PostOATesterInfo")
    Observable<PostOATesterResponse> postOATesterInfo(
            @Field("PaperResultID") String PaperResultID
    );

    /**
     * Uses the same request bean again, answered with PostOATesterCountResponse. One
     * PostOATesterRequest can therefore drive postOATester, postOATesterInfo and this count call.
     */
    @POST("Paper/PostOATesterCount")
    Observable<PostOATesterCountResponse> postOATesterCount(
            @Body PostOATesterRequest postOATesterRequest
    );

    /**
     * Form variant keyed only by PaperResultID, mirroring the form overload of postOATesterInfo.
     */
    @FormUrlEncoded
    @POST("Paper/PostOATesterCount")
    Observable<PostOATesterCountResponse> postOATesterCount(
            @Field("PaperResultID") String PaperResultID
    );

    /**
     * 前往量表评测、疾病筛查、分型测试、自定义量表
     *
     * @param postPaperInfoRequest  请求实体
     * @return  responseBody
     */
    @POST("Paper/PostPaperInfoForBC")
    Observable<PostPaperInfoForBCResponseBean> postPaperInfoForBC(
            @Body PostPaperInfoRequest postPaperInfoRequest
    );

    /**
     * 前往量表评测、疾病筛查、分型测试、自定义量表
     *
     * @param paperID   试卷ID
     * @param userID    用户ID
     * @param isTemp    是否已填
     * @param publishID  量表分配记录ID
     * @return  responseBody
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperInfoForBC")
    Observable<PostPaperInfoForBCResponseBean> postPaperInfoForBC(
            @Field("PaperID") String paperID,
            @Field("UserID") String userID,
            @Field("IsTemp") String isTemp,
            @Field("PublishId") String publishID
    );

    /**
     * 公共的
     * 第一步 查询试卷状态（无记录、继续检查、历史检查、前往检查）
     *
     * @param postPaperListRequest 请求实体
     * @return responseBody
     */
    @POST("Paper/PostPaperState")
    Observable<PostPaperStateResponseBean> postPaperState(
            @Body PostPaperListRequest postPaperListRequest
    );

    /**
     * 公共的
     * 第一步 查询试卷状态（无记录、继续检查、历史检查、前往检查）
     *
     * @param userID  用户ID
     * @param paperID 试卷ID
     * @param version 版本
     * @param publishID 分配记录ID
     * @return responseBody
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperState")
    Observable<PostPaperStateResponseBean> postPaperState(
            @Field("UserID") String userID,
            @Field("PaperID") String paperID,
            @Field("Version") String version,
            @Field("PublishID") String publishID
    );

    /**
     * 公共的
     * 第二步 报告
     *
     * @param postPaperReportInfoRequest    请求实体
     * @return  responseBody
     */
    @POST("Paper/PostPaperReportInfo")
    Observable<PostPaperReportInfoResponseBean> postPaperReportInfo(
            @Body PostPaperReportInfoRequest postPaperReportInfoRequest
    );

    /**
     * 公共的
     * 第二步 报告
     *
     * @param paperResultId 试卷结果ID
     * @param isReport      是否报告页读取
     * @return  responseBody
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperReportInfo")
    Observable<PostPaperReportInfoResponseBean> postPaperReportInfo(
            @Field("PaperResultId") String paperResultId,
            @Field("IsReport") String isReport
    );

    /**
     * 公共的
     * 第二步 报告
     *
     * @param paperResultId 试卷结果ID
     * @return  responseBody
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperReportInfo")
    Observable<PostPaperReportInfoResponseBean> postPaperReportInfo(
            @Field("PaperResultId") String paperResultId
    );

    /**
     * 检查记录界面 查询所有已检查试卷和待检查试卷
     *
     * @param postPaperListRequest 请求实体
     * @return responseBody
     */
    @POST("Paper/PostPaperReportListByConfig")
    Observable<PostPaperRecordResponseBean> postPaperReportListByConfig(
            @Body PostPaperListRequest postPaperListRequest
    );

    /**
     * 检查记录界面 查询所有已检查试卷和待检查试卷
     *
     * @param userID    用户ID
     * @param pageCount 每页显示条数
     * @param pageIndex 获取第几页的数据
     * @return responseBody
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperReportListByConfig")
    Observable<PostPaperRecordResponseBean> postPaperReportListByConfig(
            @Field("UserID") String userID,
            @Field("PageCount") String pageCount,
            @Field("PageIndex") String pageIndex
    );

    /**
     * Returns the same PostPaperRecordResponseBean as postPaperReportListByConfig, so both record
     * lists are parsed into one type. Its body bean is the one shared with the other list queries.
     */
    @POST("Paper/PostPaperReportTmpList")
    Observable<PostPaperRecordResponseBean> postPaperReportTmpList(
            @Body PostPaperListRequest postPaperListRequest
    );

    /**
     * Paging values travel as strings here, whereas the form overload of postHomePaperList takes
     * ints, which can never be null and are always sent. Version is an extra field on this path,
     * and any null argument is left out of the form.
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperReportTmpList")
    Observable<PostPaperRecordResponseBean> postPaperReportTmpList(
            @Field("UserID") String userID,
            @Field("PageCount") String pageCount,
            @Field("PageIndex") String pageIndex,
            @Field("Version") String version
    );

    /**
     * Sends the full PostPaperListRequest as the body, although the form overload of this path
     * carries only two values.
     */
    @POST("Paper/PostPublicPaperList")
    Observable<PostPublicPaperListResponseBean> postPublicPaperList(
            @Body PostPaperListRequest postPaperListRequest
    );

    /**
     * Sends only UserID and Version; with both null, the form body is empty.
     */
    @FormUrlEncoded
    @POST("Paper/PostPublicPaperList")
    Observable<PostPublicPaperListResponseBean> postPublicPaperList(
            @Field("UserID") String userID, @Field("Version") String version
    );

    /**
     * The whole list is serialized as one body, so several favorites travel in a single request.
     * The list itself must not be null, or Retrofit throws before sending.
     */
    @POST("CMS/PostFavorite")
    Observable<PostFavoriteResponseBean> postFavorite(
            @Body List<PostFavoriteRequest> postFavoriteRequestList
    );

    /**
     * Takes the same list type as postFavorite, so the beans built to favorite items can be sent
     * unchanged to cancel them.
     */
    @POST("CMS/PostCancelFavorite")
    Observable<PostCancelFavoriteResponseBean> postCancelFavorite(
            @Body List<PostFavoriteRequest> postFavoriteRequestList
    );

    /**
     * Posts a list of the DataBean items that postPaperInfoForBC returns, so the paper content
     * fetched earlier is what gets submitted. The reply is parsed only as BaseBean.
     */
    @POST("Paper/PostSubmitForBC")
    Observable<BaseBean> postSubmitForBC(
            @Body List<PostPaperInfoForBCResponseBean.DataBean> dataBeanList
    );

    /**
     * Overload for the same path that takes a PostSubmitRequestBean. Java chooses between the list
     * and bean overloads by the argument's static type at compile time.
     */
    @POST("Paper/PostSubmitForBC")
    Observable<BaseBean> postSubmitForBC(
        @Body PostSubmitRequestBean postSubmitRequestBean
    );

    /**
     * Save shares its body types with submit and differs only by path. Which method is called
     * decides whether answers are saved or submitted.
     */
    @POST("Paper/PostSaveForBC")
    Observable<BaseBean> postSaveForBC(
            @Body List<PostPaperInfoForBCResponseBean.DataBean> dataBeanList
    );

    /**
     * Bean overload of the save path, matching the bean overload of postSubmitForBC.
     */
    @POST("Paper/PostSaveForBC")
    Observable<BaseBean> postSaveForBC(
            @Body PostSubmitRequestBean postSubmitRequestBean
    );

    /**
     * Creates an order under the WxPay path and parses the reply into TestOrderResponse.
     */
    @POST("WxPay/PostUnitOrder")
    Observable<TestOrderResponse> postUnitOrder(
            @Body TestOrderRequest testOrderRequest
    );

    /**
     * Refund request under the same path prefix. The reply is parsed only as BaseBean, with no
     * refund-specific type.
     */
    @POST("WxPay/PostBackstageRefundOrder")
    Observable<BaseBean> postBackstageRefundOrder(
            @Body PostRefundOrderRequestBean postRefundOrderRequestBean
    );

}
