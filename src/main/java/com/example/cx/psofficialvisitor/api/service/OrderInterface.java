/*
 * Declares Retrofit POST endpoints under the CMS and Consultation paths, each returning an RxJava
 * Observable of either BaseBean or a typed response. Requests take three shapes. Most use named
 * Field parameters in form encoding, and postMyConsultOrderForBCDoctor uses a FieldMap whose keys
 * and values the caller supplies. The two submit calls, the delete call and the counselor list
 * send a Body object encoded by the converter set on the Retrofit instance. All form values,
 * scores and statuses included, are strings.
 */
package com.example.cx.psofficialvisitor.api.service;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;
import com.example.cx.psofficialvisitor.api.bean.order.AppointInfoBean;
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorDetailsResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCRequest;
import com.example.cx.psofficialvisitor.api.bean.order.PostCounselorForBCResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostDictionaryClassResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostMoreCommentResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostMyConsultOrderDetailResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostMyConsultOrderResponseForBCDoctor;
import com.example.cx.psofficialvisitor.api.bean.order.PostOrganizationDetailsResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostOrganizationResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostPriceStandResp;
import com.example.cx.psofficialvisitor.api.bean.order.PostScheduleListResponse;
import com.example.cx.psofficialvisitor.api.bean.order.PostSubmitConsultForBCDoctorResp;
import com.example.cx.psofficialvisitor.api.bean.order.SubmitConsultRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In the FieldMap call, each map entry becomes one form pair, e.g. {UserID=u1, PageIndex=1} posts
 * UserID=u1&PageIndex=1. Retrofit throws IllegalArgumentException for a null key or value in that
 * map, whereas a null single Field is simply omitted. postSubmitConsultForBCDoctor and
 * postSubmitConsultForBC send the same SubmitConsultRequest to different paths with different
 * response types. postModifyMyConsultOrderForBCDoctor adds CancelOp, IsNeedPrice and Out_trade_no
 * to postModifyMyConsultOrder's fields, and postDelMyConsultOrder posts the whole AppointInfoBean
 * list as one body.
 */
public interface OrderInterface {
    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("CMS/PostComment")
    Observable<BaseBean> postComment(@Field("ObjectID") String ObjectID,
                                     @Field("UserID") String UserID,
                                     @Field("CommentContent") String CommentContent,
                                     @Field("CommentScore") String CommentScore);

    /**
     * 获取预约记录详情
     */
    @FormUrlEncoded
    @POST("Consultation/PostMyConsultOrderDetailForBCDoctor")
    Observable<PostMyConsultOrderDetailResponse> postMyConsultOrderDetailForBCDoctor(@Field("UserID") String UserID,
                                                                                     @Field("AppointInfoID") String AppointInfoID);

    /**
     * 获取预约记录列表
     */
    @FormUrlEncoded
    @POST("Consultation/PostMyConsultOrderForBCDoctor")
    Observable<PostMyConsultOrderResponseForBCDoctor> postMyConsultOrderForBCDoctor(@FieldMap Map<String, String> param);

    /**
     * 提交预约请求
     *
     * @return
     */
    @POST("Consultation/PostSubmitConsultForBCDoctor")
    Observable<PostSubmitConsultForBCDoctorResp> postSubmitConsultForBCDoctor(@Body SubmitConsultRequest bean);

    /**
     * 删除预约记录
     *
     * @param beanList
     * @return
     */
    @POST("Consultation/PostDelMyConsultOrder")
    Observable<BaseBean> postDelMyConsultOrder(@Body List<AppointInfoBean> beanList);

    /**
     * 字典类型获取
     *
     * @param DicTypCode
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostDictionaryClass")
    Observable<PostDictionaryClassResponse> postDictionaryClass(@Field("DicTypCode") String DicTypCode);

    /**
     * 获取医院列表
     *
     * @param PageCount
     * @param PageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostOrganization")
    Observable<PostOrganizationResponse> postOrganization(@Field("PageCount") String PageCount,
                                                          @Field("PageIndex") String PageIndex);

    /**
     * 获取医院详情
     *
     * @param DeptID
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostOrganizationDetail")
    Observable<PostOrganizationDetailsResponse> postOrganizationDetail(@Field("DeptID") String DeptID);

    /**
     * 修改预约状态
     *
     * @param AppointInfoID
     * @param Status
     * @param StatusReason
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostModifyMyConsultOrder")
    Observable<BaseBean> postModifyMyConsultOrder(@Field("AppointInfoID") String AppointInfoID,
                                                  @Field("Status") String Status,
                                                  @Field("StatusReason") String StatusReason);

    /**
     * 医生端取消预约
     *
     * @param AppointInfoID     预约ID
     * @param CancelOp          取消操作
     * @param StatusReason      取消原因
     * @param IsNeedPrice       是否需要退费
     * @param Out_trade_no      订单号
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostModifyMyConsultOrderForBCDoctor")
    Observable<BaseBean> postModifyMyConsultOrderForBCDoctor(@Field("AppointInfoID") String AppointInfoID,
                                                  @Field("CancelOp") String cancelOp,
                                                  @Field("StatusReason") String StatusReason,
                                                  @Field("IsNeedPrice") String IsNeedPrice,
                                                  @Field("Out_trade_no") String Out_trade_no);

    /**
     * 更多评论
     *
     * @param UserID
     * @param PageCount
     * @param PageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostMoreComment")
    Observable<PostMoreCommentResponse> postMoreComment(@Field("UserID") String UserID,
                                                        @Field("PageCount") String PageCount,
                                                        @Field("PageIndex") String PageIndex);

    /**
     * 获取咨询费用标准
     *
     * @param UserID
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostPriceStand")
    Observable<PostPriceStandResp> postPriceStand(@Field("UserID") String UserID);

    /**
     * 查询指定医生排班列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostScheduleListForBCDoctor")
    Observable<PostScheduleListResponse> postScheduleListForBCDoctor(@Field("UserID") String UserID,
                                                                     @Field("PatientID") String PatientID,
                                                                     @Field("Query") String Query);

    /**
     * 新建预约
     *
     * @return
     */
    @POST("Consultation/PostSubmitConsultForBC")
    Observable<BaseBean> postSubmitConsultForBC(@Body SubmitConsultRequest bean);

    /**
     * 获取医生详情
     *
     * @param UserID
     * @param PatientID
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostCounselorDetailForBC")
    Observable<PostCounselorDetailsResponse> postCounselorDetailForBC(@Field("UserID") String UserID,
                                                                      @Field("PatientID") String PatientID);

    /**
     * 获取医生列表
     *
     * @param bean
     * @return
     */
    @POST("Consultation/PostCounselorForBC")
    Observable<PostCounselorForBCResponse> postCounselorForBC(@Body PostCounselorForBCRequest bean);
}
