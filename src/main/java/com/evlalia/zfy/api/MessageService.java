/*
 * Declares the Retrofit endpoints for user notices, chat history, chat-number lookups and adding a
 * studio group member. POST methods take a RequestBody, GET methods take a map sent as query
 * parameters, and each returns an RxJava 1 Observable of BaseRespModel.
 */
package com.evlalia.zfy.api;

import com.hyphenate.chatuidemo.domain.CustomMessage;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.NoticeModel;
import com.evlalia.zfy.model.UserImNoModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MessageService {

    @POST("userMessage/pageUserMessageAppList")
    Observable<BaseRespModel<BaseListModel<NoticeModel>>> pageUserMessageAppList(@Body RequestBody requestBody);

    @GET("userMessage/userMessageDetails")
    Observable<BaseRespModel<NoticeModel>> userMessageDetails(@QueryMap Map<String, String> map);

    /**
     * Items are parsed into CustomMessage from the com.hyphenate.chatuidemo package, not this
     * app's model package.
     */
    @POST("easemob/pageImChatList")
    Observable<BaseRespModel<BaseListModel<CustomMessage>>> pageImChatList(@Body RequestBody requestBody);

    /**
     * The payload is a plain String rather than a model.
     */
    @GET("easemob/checkImNo")
    Observable<BaseRespModel<String>> checkImNo(@QueryMap Map<String, String> map);

    @GET("easemob/getCurrentUserImNo")
    Observable<BaseRespModel<UserImNoModel>> getCurrentUserImNo(@QueryMap Map<String, String> map);

    /**
     * The path sits under designer/group, even though the method is declared in this interface.
     */
    @POST("designer/group/addMember")
    Observable<BaseRespModel<Object>> addMember(@Body RequestBody requestBody);

}
