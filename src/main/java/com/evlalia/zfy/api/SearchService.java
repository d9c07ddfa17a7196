/*
 * Declares the search endpoints as a Retrofit interface. Each method POSTs the caller-built
 * RequestBody unchanged and returns an RxJava 1 Observable of BaseRespModel wrapping a
 * BaseListModel, so every search shares one response envelope and only the item model differs.
 */
package com.evlalia.zfy.api;

import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.SearchDesignerGroupModel;
import com.evlalia.zfy.model.SearchDesignerModel;
import com.evlalia.zfy.model.SearchInformationModel;
import com.evlalia.zfy.model.SearchProductModel;
import com.evlalia.zfy.model.SearchStoryModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SearchService {
    @POST("search/searchProduct")
    Observable<BaseRespModel<BaseListModel<SearchProductModel>>> searchProduct(@Body RequestBody params);

    @POST("search/searchConsult")
    Observable<BaseRespModel<BaseListModel<SearchInformationModel>>> searchConsult(@Body RequestBody params);

    @POST("search/searchStory")
    Observable<BaseRespModel<BaseListModel<SearchStoryModel>>> searchStory(@Body RequestBody params);

    /**
     * Designer search posts to designer/ paths instead of search/, but its reply is still parsed
     * into the same BaseListModel envelope.
     */
    @POST("designer/info/index/page")
    Observable<BaseRespModel<BaseListModel<SearchDesignerModel>>> searchDesigner(@Body RequestBody params);

    @POST("designer/group/index/page")
    Observable<BaseRespModel<BaseListModel<SearchDesignerGroupModel>>> searchDesignerGroup(@Body RequestBody params);
}
