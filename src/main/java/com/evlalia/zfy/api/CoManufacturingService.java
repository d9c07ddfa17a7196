/*
 * Retrofit endpoint declarations whose relative paths, with no leading slash, are appended after
 * the base URL's api/ segment. Each method returns an rx Observable of a BaseRespModel wrapper,
 * and nothing is sent until that Observable is subscribed. Obtained through
 * ApiServiceUtils.provideCoManufacturingService, so requests carry that client's headers and
 * cookies. POST methods send a RequestBody the caller has already built, and GET methods turn each
 * QueryMap entry into a query parameter.
 */
package com.evlalia.zfy.api;

import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.CalculateFabricPriceModel;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.DefaultAddressModel;
import com.evlalia.zfy.model.DeliveryAddressModel;
import com.evlalia.zfy.model.FactoryListModel;
import com.evlalia.zfy.model.GoodsOrderModel;
import com.evlalia.zfy.model.LogisticModel;
import com.evlalia.zfy.model.MakeDesignListModel;
import com.evlalia.zfy.model.MakeDetailListModel;
import com.evlalia.zfy.model.MakeDetailModel;
import com.evlalia.zfy.model.MakeListModel;
import com.evlalia.zfy.model.PriceListModel;
import com.evlalia.zfy.model.ProductModel;
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.model.QueryByKeywordModel;
import com.evlalia.zfy.model.QuotationSheetModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CoManufacturingService {


    /**
     * The RequestBody is sent unchanged, and the shared Gson converter only decodes the response
     * into the paged list type.
     */
    @POST("goods/inquery/price/list")
    Observable<BaseRespModel<BaseListModel<PriceListModel>>> priceList(@Body RequestBody body);

    @POST("goods/inquery/price/add")
    Observable<BaseRespModel<Object>> priceAdd(@Body RequestBody body);

    @GET("goods/inquery/price/deleteAddress")
    Observable<BaseRespModel<Object>> deleteDeliveryAddress(@QueryMap Map<String, String> body);

    /**
     * Sends no parameters, and the response decodes straight into a list rather than a paged
     * BaseListModel.
     */
    @GET("goods/inquery/price/getAddress")
    Observable<BaseRespModel<List<DeliveryAddressModel>>> getDeliveryAddressList();

    @GET("goods/inquery/price/getDefalultAddress")
    Observable<BaseRespModel<DefaultAddressModel>> getDefalultAddress(@QueryMap Map<String, String> body);

    /**
     * Returns the saved address decoded from the response, unlike the delete call, whose data is
     * left as Object.
     */
    @POST("goods/inquery/price/addAddress")
    Observable<BaseRespModel<DeliveryAddressModel>> addDeliveryAddress(@Body RequestBody body);

    @POST("goods/inquery/price/bindAddress")
    Observable<BaseRespModel<String>> bindAddress(@Body RequestBody body);

    @POST("goods/inquery/price/getFactoryInquiryInfos")
    Observable<BaseRespModel<BaseListModel<FactoryListModel>>> getFactoryInquiryInfos(@Body RequestBody body);

    @POST("goods/inquery/price/calculateFabricPrice")
    Observable<BaseRespModel<CalculateFabricPriceModel>> calculateFabricPrice(@Body RequestBody body);

    @GET("goods/order/insertGoodsOrder")
    Observable<BaseRespModel<GoodsOrderModel>> insertGoodsOrder(@QueryMap Map<String, String> body);

    /**
     * Same response type as getProductSkuTree, so both decode into the same tree model.
     */
    @GET("commodityStock/getGPTags")
    Observable<BaseRespModel<List<ProductSkuTreeModel>>> getGPTags(@QueryMap Map<String, String> body);

    @GET("productSku/getProductSkuTree")
    Observable<BaseRespModel<List<ProductSkuTreeModel>>> getProductSkuTree(@QueryMap Map<String, String> body);

    /**
     * Returns the same list model as queryByKeyword.
     */
    @GET("dictionary/getDictionaryByCode")
    Observable<BaseRespModel<List<QueryByKeywordModel>>> getDictionaryByCode(@QueryMap Map<String, String> body);

    @GET("commodityStock/queryByKeyword")
    Observable<BaseRespModel<List<QueryByKeywordModel>>> queryByKeyword(@QueryMap Map<String, String> body);

    /**
     * Data is typed Object, so Gson yields maps, lists, strings or Doubles that the caller must
     * interpret.
     */
    @GET("merchant/getProductCountByCustomerId")
    Observable<BaseRespModel<Object>> getProductCountByCustomerId(@QueryMap Map<String, String> body);

    @POST("goods/inquery/price/getInterProductPage")
    Observable<BaseRespModel<BaseListModel<MakeDesignListModel>>> getInterProductPage(@Body RequestBody body);

    @GET("commodityTag/getStyleTags")
    Observable<BaseRespModel<List<CommodityTagDto>>> getStyleTags(@QueryMap Map<String, String> body);

    /**
     * Shares QuotationSheetModel with getGoodsOrderDetail, but this method posts a body while that
     * one uses query parameters.
     */
    @POST("goods/inquery/price/detail")
    Observable<BaseRespModel<QuotationSheetModel>> getQuotationSheetDetail(@Body RequestBody body);

    @GET("goods/order/detail")
    Observable<BaseRespModel<QuotationSheetModel>> getGoodsOrderDetail(@QueryMap Map<String, String> body);

    @GET("goods/order/deleteBulkOrder")
    Observable<BaseRespModel<Object>> deleteOrder(@QueryMap Map<String, String> body);

    /**
     * Same path as confirmReceipt, so which status change happens depends only on the query map
     * passed.
     */
    @GET("goods/order/updateBulkOrderStatus")
    Observable<BaseRespModel<Object>> cancelOrder(@QueryMap Map<String, String> body);

    @GET("commodityTag/getTags")
    Observable<BaseRespModel<List<CommodityTagDto>>> getTags(@QueryMap Map<String, String> body);

    @POST("factory/pageFactoryProductAppList")
    Observable<BaseRespModel<BaseListModel<MakeDetailListModel>>> pageFactoryProductAppList(@Body RequestBody body);

    @GET("factory/findById")
    Observable<BaseRespModel<MakeDetailModel>> findById(@QueryMap Map<String, String> body);

    /**
     * Declared separately from cancelOrder, which has the same path and the same types.
     */
    @GET("goods/order/updateBulkOrderStatus")//传不同的参数，实现多种功能
    Observable<BaseRespModel<Object>> confirmReceipt(@QueryMap Map<String, String> body);

    /**
     * Posts a body and decodes the reply into BuyOrderPayModel.
     */
    @POST("goods/order/payBulkOrder")
    Observable<BaseRespModel<BuyOrderPayModel>> payGoodsOrder(@Body RequestBody body);

    /**
     * Paged list of ProductModel, while getProductDetails returns a single ProductModel by query.
     */
    @POST("goods/order/pageBulkOrderAppList")
    Observable<BaseRespModel<BaseListModel<ProductModel>>> getBulkOrderLists(@Body RequestBody body);

    @GET("goods/order/getBulkOrderDetail")
    Observable<BaseRespModel<ProductModel>> getProductDetails(@QueryMap Map<String, String> body);

    @POST("factory/appPage")
    Observable<BaseRespModel<BaseListModel<MakeListModel>>> appPage(@Body RequestBody body);

    /**
     * Logistics come back paged in BaseListModel, like the other list endpoints.
     */
    @POST("express/queryLogistics")
    Observable<BaseRespModel<BaseListModel<LogisticModel>>> getLogisticsInfo(@Body RequestBody body);
}
