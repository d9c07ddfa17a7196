/*
 * Declares the Retrofit endpoints for information articles and for rstrend order data. The first
 * six methods POST a prebuilt RequestBody, covering listing, channels, detail, collecting and
 * praising. The last three use GET and send a string map as query parameters. Each method returns
 * an RxJava 1 Observable of BaseRespModel that sends nothing until subscribed.
 */
package com.evlalia.zfy.api;

import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.InformationCategoryModel;
import com.evlalia.zfy.model.InformationDetailModel;
import com.evlalia.zfy.model.InformationListModel;
import com.evlalia.zfy.model.InformationPraiseModel;
import com.evlalia.zfy.model.ListOrdersModel;
import com.evlalia.zfy.model.VipInfoModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface InformationService {

    @POST("consult/query")
    Observable<BaseRespModel<BaseListModel<InformationListModel>>> query(@Body RequestBody requestBody);

    @POST("consult/getChannel")
    Observable<BaseRespModel<List<InformationCategoryModel>>> getChannel(@Body RequestBody requestBody);

    @POST("consult/detail")
    Observable<BaseRespModel<InformationDetailModel>> detail(@Body RequestBody requestBody);

    /**
     * Uses the same InformationListModel pages as query, so both lists can share item handling.
     */
    @POST("consult/myCollect")
    Observable<BaseRespModel<BaseListModel<InformationListModel>>> myCollect(@Body RequestBody requestBody);

    /**
     * collect and praise both return InformationPraiseModel.
     */
    @POST("consult/collect")
    Observable<BaseRespModel<InformationPraiseModel>> collect(@Body RequestBody requestBody);

    @POST("consult/praise")
    Observable<BaseRespModel<InformationPraiseModel>> praise(@Body RequestBody requestBody);

    /**
     * The payload is untyped Object, so it is not mapped to any model.
     */
    @GET("rstrend/order/getRsWebUrl")
    Observable<BaseRespModel<Object>> getRsWebUrl(@QueryMap Map<String, String> map);

    @GET("rstrend/order/getVipInfo")
    Observable<BaseRespModel<VipInfoModel>> getVipInfo(@QueryMap Map<String, String> map);

    @GET("rstrend/order/listOrders")
    Observable<BaseRespModel<BaseListModel<ListOrdersModel>>> listOrders(@QueryMap Map<String, String> map);
}
