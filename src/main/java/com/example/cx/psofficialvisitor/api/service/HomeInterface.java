/*
 * Declares Retrofit endpoints; Retrofit generates the implementation, and each method issues one
 * POST to its annotated path, resolved against the Retrofit instance's base URL. Every method
 * except the PostPageBean overload of postXDTArticleList is form-encoded and sends its Field
 * parameters as name=value pairs. That overload instead sends its argument as the body through the
 * converter configured on Retrofit. Each method returns an RxJava Observable of the decoded
 * response.
 */
package com.example.cx.psofficialvisitor.api.service;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse;
import com.example.cx.psofficialvisitor.api.bean.home.PostMorningListResponse;
import com.example.cx.psofficialvisitor.api.bean.home.PostSchedulingsActiveResponse;
import com.example.cx.psofficialvisitor.api.bean.home.PostXDTArticleResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostComplaintListResponseBean;
import com.example.cx.psofficialvisitor.api.bean.user.PostPageBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both postXDTArticleList overloads target CMS/PostInfoForXDT: one sends PageCount and PageIndex
 * as form fields, the other sends the whole PostPageBean as the request body. The server therefore
 * receives a different body format depending on which overload is called. Retrofit leaves a null
 * Field value out of the form.
 */
public interface HomeInterface {

    /**
     * 医生端获取首页banner及动态列表
     *
     * @param account
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostMainForBCDoctor")
    Observable<PostMainResponse> postMainForBC(@Field("UserID") String account, @Field("Version") String version);

    /**
     * 文章列表
     *
     * @param bean
     * @return
     */
    @POST("CMS/PostInfoForXDT")
    Observable<PostXDTArticleResponse> postXDTArticleList(@Body PostPageBean bean);

    /**
     * 文章列表
     *
     * @param pageCount
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostInfoForXDT")
    Observable<PostXDTArticleResponse> postXDTArticleList(@Field("PageCount") String pageCount, @Field("PageIndex") String pageIndex);

    /**
     * 获取有效排班
     *
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostSchedulingsActive")
    Observable<PostSchedulingsActiveResponse> postSchedulingsActive(@Field("PatientID") String patientId, @Field("DoctorID") String doctorId);


    /**
     * Sends PageCount and PageIndex as form fields, passed as strings like every paging value in
     * this interface.
     */
    @FormUrlEncoded
    @POST("CMS/PostMorningList")
    Observable<PostMorningListResponse> postMorningList(@Field("PageCount") String pageCount, @Field("PageIndex") String pageIndex);

    /**
     * 提交意见反馈
     *
     * @param ComplaintID
     * @param SenderID
     * @param ReceiverID
     * @param Remark
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostComplaint")
    Observable<BaseBean> postComplaint(@Field("ComplaintID") String ComplaintID,
                                       @Field("SenderID") String SenderID,
                                       @Field("ReceiverID") String ReceiverID,
                                       @Field("Remark") String Remark
    );

    /**
     * 获取反馈历史
     *
     * @param PageCount
     * @param PageIndex
     * @param UserID
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostComplaintList")
    Observable<PostComplaintListResponseBean> postComplaintList(@Field("PageCount") String PageCount,
                                                                @Field("PageIndex") String PageIndex,
                                                                @Field("UserID") String UserID);

}
