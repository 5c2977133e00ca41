/*
 * Declares four Retrofit POST endpoints returning RxJava Observables of decoded responses; three
 * of them are form-encoded with named Field parameters.
 */
package com.example.cx.psofficialvisitor.api.service;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;
import com.example.cx.psofficialvisitor.api.bean.my.PostInitSystemResponse;
import com.example.cx.psofficialvisitor.api.bean.my.PostMessageResponseBean;
import com.example.cx.psofficialvisitor.api.bean.my.PostMyFavoriteForSelfResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * postInitSystem takes no arguments and is not form-encoded, so it posts an empty body. The other
 * methods send only their named fields, each value a string, in parameter order; e.g.
 * updateMessage("u1", "m9") posts UserID=u1&MessageID=m9.
 */
public interface MyInterface {

    /**
     * 初始化APP
     *
     * @return
     */
    @POST("User/PostInitSystem")
    Observable<PostInitSystemResponse> postInitSystem();

    /**
     * 查询个人收藏列表
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("User/PostGetMyFavoriteForBCDoctor")
    Observable<PostMyFavoriteForSelfResponse> postMyFavoriteForSelf(@Field("UserID") String userId,
                                                                    @Field("Type") String type);

    /**
     * 消息列表
     *
     * @param UserID
     * @param PageCount
     * @param PageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("Message/PostMessage")
    Observable<PostMessageResponseBean> postMessage(@Field("UserID") String UserID,
                                                    @Field("PageCount") String PageCount,
                                                    @Field("PageIndex") String PageIndex);

    /**
     * 修改消息状态
     *
     * @param UserID
     * @param MessageID
     * @return
     */
    @FormUrlEncoded
    @POST("Message/UpdateMessage")
    Observable<BaseBean> updateMessage(@Field("UserID") String UserID,
                                       @Field("MessageID") String MessageID);
}
