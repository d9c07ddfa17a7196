/*
 * Declares the Retrofit endpoints for the order flow: order and requirement lists and details, tag
 * trees, packages, choosing and downloading designs, payment views and account balance. POST
 * methods take a prebuilt RequestBody, GET methods send a string map as query parameters, and each
 * returns a cold RxJava 1 Observable of BaseRespModel. Two paths, pageAppOrderDetailList and
 * saveOrderRequire, are each declared twice: once on a current method and once on a @Deprecated
 * one. Each pair differs only in the model the reply is parsed into.
 */
package com.evlalia.zfy.api;

import com.evlalia.zfy.model.AccountModel;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.BatchPayDetailModel;
import com.evlalia.zfy.model.CategoryTagsListTreeModel;
import com.evlalia.zfy.model.ChooseProductModel;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.DemandDetailProcessModel;
import com.evlalia.zfy.model.DemandInfoDetailModel;
import com.evlalia.zfy.model.GetResidueRequireModel;
import com.evlalia.zfy.model.InsertOrderModel;
import com.evlalia.zfy.model.OrderDetailModel;
import com.evlalia.zfy.model.OrderDetailOldModel;
import com.evlalia.zfy.model.OrderListModel;
import com.evlalia.zfy.model.OrderListOldModel;
import com.evlalia.zfy.model.RequireListModel;
import com.evlalia.zfy.model.SaveOrderRequireModel;
import com.evlalia.zfy.model.SelectAllDesignModel;
import com.evlalia.zfy.model.SelectConfirmOrderModel;
import com.evlalia.zfy.model.SelectOrderRequireNoModel;
import com.evlalia.zfy.model.SelectedWorkDetailModel;
import com.evlalia.zfy.model.SeriesBodyModel;
import com.evlalia.zfy.model.SetMealModel;
import com.evlalia.zfy.model.TabTypesModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import rx.Observable;

public interface OrderService {

    /**
     * The current order list parses items into OrderListModel.
     */
    @POST("orders/pageAppOrderDetailList")
    Observable<BaseRespModel<BaseListModel<OrderListModel>>> pageAppOrderDetailList(@Body RequestBody requestBody);

    /**
     * Deprecated. It sends the same request as pageAppOrderDetailList but reads items into
     * OrderListOldModel.
     */
    @Deprecated
    @POST("orders/pageAppOrderDetailList")
    Observable<BaseRespModel<BaseListModel<OrderListOldModel>>> pageAppOrderDetailListOld(@Body RequestBody requestBody);

    @POST("orders/myOrderRequireList")
    Observable<BaseRespModel<BaseListModel<RequireListModel>>> myOrderRequireList(@Body RequestBody requestBody);

    /**
     * Returns SetMealModel, the same type that getPackageList pages hold.
     */
    @POST("orders/getPayOrderInfo")
    Observable<BaseRespModel<SetMealModel>> getPayOrderInfo(@Body RequestBody requestBody);

    /**
     * Sent as GET with query parameters, and the payload is untyped Object.
     */
    @GET("orders/confirmOrderRequire")
    Observable<BaseRespModel<Object>> confirmOrderRequire(@QueryMap Map<String, String> map);

    @Deprecated
    @GET("orders/selectManuscripts")
    Observable<BaseRespModel<Object>> selectManuscripts(@QueryMap Map<String, String> map);

    @POST("orders/uploadTransProve")
    Observable<BaseRespModel<Object>> uploadTransProve(@Body RequestBody requestBody);

    @POST("product/getCheckedProcess")
    Observable<BaseRespModel<DemandDetailProcessModel>> getCheckedProcess(@Body RequestBody requestBody);

    @POST("product/getCheckedProducts")
    Observable<BaseRespModel<SelectedWorkDetailModel>> getCheckedProducts(@Body RequestBody requestBody);

    @GET("orders/orderRequireDetail")
    Observable<BaseRespModel<DemandInfoDetailModel>> orderRequireDetail(@QueryMap Map<String, String> map);

    /**
     * getCommodityTagTree and getOneCommodityTag both yield CommodityTagDto lists from
     * commodityTag/ paths.
     */
    @GET("commodityTag/getCommodityTagTree")
    Observable<BaseRespModel<List<CommodityTagDto>>> getCommodityTagTree(@QueryMap Map<String, String> map);

    @GET("commodityTag/getOneCommodityTag")
    Observable<BaseRespModel<List<CommodityTagDto>>> getOneCommodityTag(@QueryMap Map<String, String> map);

    /**
     * The current save discards the payload as Object.
     */
    @POST("orders/saveOrderRequire")
    Observable<BaseRespModel<Object>> saveOrderRequire(@Body RequestBody requestBody);

    /**
     * The deprecated twin reads the same path's payload into SaveOrderRequireModel.
     */
    @Deprecated
    @POST("orders/saveOrderRequire")
    Observable<BaseRespModel<SaveOrderRequireModel>> saveOrderRequireOld(@Body RequestBody requestBody);

    /**
     * Returns a single CommodityTagDto rather than a list.
     */
    @POST("orders/getTagsAttributeList")
    Observable<BaseRespModel<CommodityTagDto>> getTagsAttributeList(@Body RequestBody requestBody);

    /**
     * Calls orders/orderDetails, while the deprecated getAppOrderDetailOld calls
     * orders/getAppOrderDetail, so the two hit different paths.
     */
    @GET("orders/orderDetails")
    Observable<BaseRespModel<OrderDetailModel>> getAppOrderDetail(@QueryMap Map<String, String> map);

    @Deprecated
    @GET("orders/getAppOrderDetail")
    Observable<BaseRespModel<OrderDetailOldModel>> getAppOrderDetailOld(@QueryMap Map<String, String> map);

    @Deprecated
    @POST("appraiseLogs/saveAppraiseLogs")
    Observable<BaseRespModel<Object>> saveAppraiseLogs(@Body RequestBody requestBody);

    @Deprecated
    @GET("orders/getContract")
    @Streaming
    Observable<BaseRespModel<Object>> getContract(@QueryMap Map<String, String> map);


    /**
     * Tab types and series bodies both arrive as plain unpaged lists.
     */
    @POST("package/getTabTypes")
    Observable<BaseRespModel<List<TabTypesModel>>> getTabTypes(@Body RequestBody requestBody);

    @POST("package/getSeriesBody")
    Observable<BaseRespModel<List<SeriesBodyModel>>> getSeriesBody(@Body RequestBody requestBody);

    @Deprecated
    @POST("package/getPackageList")
    Observable<BaseRespModel<BaseListModel<SetMealModel>>> getPackageList(@Body RequestBody requestBody);

    /**
     * Returns pages of SelectAllDesignModel, the same item type as selectCustomerChooseDesign,
     * getEntryDownloadPage and DesignerService.getProductPage.
     */
    @POST("select/selectAllDesign")
    Observable<BaseRespModel<BaseListModel<SelectAllDesignModel>>> selectAllDesign(@Body RequestBody requestBody);

    @Deprecated
    @POST("select/selectDesignerChooseDesignPage")
    Observable<BaseRespModel<BaseListModel<SelectAllDesignModel>>> selectDesignerChooseDesignPage(@Body RequestBody requestBody);

    /**
     * The method name drops the Page suffix that appears in its path.
     */
    @POST("select/selectCustomerChooseDesignPage")
    Observable<BaseRespModel<BaseListModel<SelectAllDesignModel>>> selectCustomerChooseDesign(@Body RequestBody requestBody);

    @POST("select/customerSelect")
    Observable<BaseRespModel<Object>> customerSelect(@Body RequestBody requestBody);

    /**
     * Deprecated. It returns a list of strings, as getDownProductUrlByCurrentConfirm also does.
     */
    @Deprecated
    @POST("select/getDownProduct")
    Observable<BaseRespModel<List<String>>> getDownProduct(@Body RequestBody requestBody);

    @POST("select/getEntryDownloadPage")
    Observable<BaseRespModel<BaseListModel<SelectAllDesignModel>>> getEntryDownloadPage(@Body RequestBody requestBody);

    @GET("orders/selectConfirmOrderRequire")
    Observable<BaseRespModel<SelectConfirmOrderModel>> selectConfirmOrderRequire(@QueryMap Map<String, String> map);

    /**
     * Returns ChooseProductModel, the same type that customerOverflowPayView returns.
     */
    @POST("select/getCustomerChooseProduct")
    Observable<BaseRespModel<ChooseProductModel>> getCustomerChooseProduct(@Body RequestBody requestBody);


    @GET("orders/getResidueRequire")
    Observable<BaseRespModel<GetResidueRequireModel>> getResidueRequire(@QueryMap Map<String, String> map);

    @Deprecated
    @POST("orders/insertOrder")
    Observable<BaseRespModel<InsertOrderModel>> insertOrder(@Body RequestBody requestBody);

    /**
     * The path is under orderRequire/ rather than orders/.
     */
    @GET("orderRequire/selectOrderRequireNo")
    Observable<BaseRespModel<SelectOrderRequireNoModel>> selectOrderRequireNo(@QueryMap Map<String, String> map);

    @GET("orders/getBatchPayDetail")
    Observable<BaseRespModel<BatchPayDetailModel>> getBatchPayDetail(@QueryMap Map<String, String> map);

    /**
     * Uses GET with query parameters, and the payload is untyped Object.
     */
    @GET("orders/cancelOrderStatus")
    Observable<BaseRespModel<Object>> cancelOrderStatus(@QueryMap Map<String, String> map);

    /**
     * Returns CategoryTagsListTreeModel lists, the same type as the designer tag-tree calls in
     * DesignerService.
     */
    @GET("orders/categoryTagsListTree")
    Observable<BaseRespModel<List<CategoryTagsListTreeModel>>> categoryTagsListTree(@QueryMap Map<String, String> map);

    /**
     * The path sits under product/ rather than orders/.
     */
    @POST("product/addEvaluate")
    Observable<BaseRespModel<Object>> addEvaluate(@Body RequestBody requestBody);

    @POST("select/customerOverflowPayView")
    Observable<BaseRespModel<ChooseProductModel>> customerOverflowPayView(@Body RequestBody requestBody);

    /**
     * Reads finance/getAccount into AccountModel.
     */
    @POST("finance/getAccount")
    Observable<BaseRespModel<AccountModel>> getAccount(@Body RequestBody requestBody);


    /**
     * The payload is a plain list of strings with no wrapping model.
     */
    @POST("select/getDownProductUrlByCurrentConfirm")
    Observable<BaseRespModel<List<String>>> getDownProductUrlByCurrentConfirm(@Body RequestBody requestBody);
}
