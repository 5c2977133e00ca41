/*
 * Declares eight Retrofit endpoints under CMS, every one form-encoded and returning an RxJava
 * Observable of the decoded response. Four list queries share PageCount, PageIndex, UserID and
 * ItemID; postInfo adds Query, while the three book and music queries add OrderParam and Order
 * instead. postHits returns only a BaseBean. postZZPage, postItemInfo and postQueryAll take UserID
 * together with extra Type, Version, ItemID or Key fields.
 */
package com.example.cx.psofficialvisitor.api.service;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;
import com.example.cx.psofficialvisitor.api.bean.self.PostAllBookInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostAllMusicInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostBookInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostSelfGlobalSearchResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostZZPageResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit writes form pairs in parameter order and drops any Field whose value is null. For
 * example, postInfo("10", "1", "u1", null, "q") posts PageCount=10&PageIndex=1&UserID=u1&Query=q.
 * Because every value is a String, callers must turn page numbers into text, and nothing here
 * checks that they are numeric or positive. postAllMusicInfoForBCDoctor and
 * postMusicInfoForBCDoctor take identical parameters and differ only in path and response type.
 */
public interface SelfInterface {

    /**
     * 获取搜索列表
     *
     * @param PageCount
     * @param PageIndex
     * @param UserID
     * @param ItemID
     * @param Query
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostInfo")
    Observable<PostBookInfoResponse> postInfo(@Field("PageCount") String PageCount,
                                              @Field("PageIndex") String PageIndex,
                                              @Field("UserID") String UserID,
                                              @Field("ItemID") String ItemID,
                                              @Field("Query") String Query);

    /**
     * 查询推荐书籍
     *
     * @param PageCount
     * @param PageIndex
     * @param UserID
     * @param ItemID
     * @param OrderParam
     * @param Order
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostAllBookInfoForBCDoctor")
    Observable<PostAllBookInfoResponse> postAllBookInfoForBCDoctor(@Field("PageCount") String PageCount,
                                                                   @Field("PageIndex") String PageIndex,
                                                                   @Field("UserID") String UserID,
                                                                   @Field("ItemID") String ItemID,
                                                                   @Field("OrderParam") String OrderParam,
                                                                   @Field("Order") String Order);

    /**
     * 查询推荐音乐
     *
     * @param PageCount
     * @param PageIndex
     * @param UserID
     * @param ItemID
     * @param OrderParam
     * @param Order
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostAllMusicInfoForBCDoctor")
    Observable<PostAllMusicInfoResponse> postAllMusicInfoForBCDoctor(@Field("PageCount") String PageCount,
                                                                     @Field("PageIndex") String PageIndex,
                                                                     @Field("UserID") String UserID,
                                                                     @Field("ItemID") String ItemID,
                                                                     @Field("OrderParam") String OrderParam,
                                                                     @Field("Order") String Order);

    /**
     * 查询音乐列表
     *
     * @param PageCount
     * @param PageIndex
     * @param UserID
     * @param ItemID
     * @param OrderParam
     * @param Order
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostMusicInfoForBCDoctor")
    Observable<PostMusicInfoResponse> postMusicInfoForBCDoctor(@Field("PageCount") String PageCount,
                                                               @Field("PageIndex") String PageIndex,
                                                               @Field("UserID") String UserID,
                                                               @Field("ItemID") String ItemID,
                                                               @Field("OrderParam") String OrderParam,
                                                               @Field("Order") String Order);


    /**
     * 浏览量+1
     */
    @FormUrlEncoded
    @POST("CMS/PostHits")
    Observable<BaseBean> postHits(@Field("UserID") String UserID,
                                  @Field("ObjectID") String ObjectID
    );

    /**
     * 一级菜单接口
     *
     * @param UserID
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostZZPage")
    Observable<PostZZPageResponse> postZZPage(@Field("UserID") String UserID);

    /**
     * 通过分类ID获取自我修养首页二级菜单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostItemInfo")
    Observable<PostItemInfoResponse> postItemInfo(@Field("Type") String Type, @Field("UserID") String UserID);


    /**
     * 自我修养全局查询
     *
     * @param Key
     * @param UserID
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostQueryAll")
    Observable<PostSelfGlobalSearchResponse> postQueryAll(@Field("Key") String Key,
                                                          @Field("UserID") String UserID,
                                                          @Field("Type") String Type,
                                                          @Field("Version") String Version,
                                                          @Field("ItemID") String ItemID);
}
