/*
 * Declares the account, login, merchant, payment, messaging and invoice endpoints as a Retrofit
 * interface whose methods return RxJava 1 Observables of BaseRespModel. Every method is a POST,
 * and all but the two homepage calls send a caller-built RequestBody unchanged. Several payment
 * paths share models, so replies from different endpoints can be handled with one parser. One path
 * is declared twice with different reply types.
 */
package com.evlalia.zfy.api;

import com.core.rsslib.model.AuthorizeSmsModel;
import com.evlalia.zfy.model.Base64Model;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.ConversationModel;
import com.evlalia.zfy.model.GetBuyOrderDetailModel;
import com.evlalia.zfy.model.GetCustomerProductsModel;
import com.evlalia.zfy.model.InvoiceApply;
import com.evlalia.zfy.model.InvoiceDetailModel;
import com.evlalia.zfy.model.InvoiceListModel;
import com.evlalia.zfy.model.LoginModel;
import com.evlalia.zfy.model.MerchantModel;
import com.evlalia.zfy.model.MessageCodeModel;
import com.evlalia.zfy.model.PayAddressInfoModel;
import com.evlalia.zfy.model.UnifiedQueryModel;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.model.UpgradeAppModel;
import com.evlalia.zfy.model.UserAccountModel;
import com.evlalia.zfy.model.UserFrozenAmountItemModel;
import com.evlalia.zfy.model.UserHomeBottomModel;
import com.evlalia.zfy.model.UserHomeTopModel;
import com.evlalia.zfy.model.UserInfoModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UserService {
    @POST("auth/sms")
    Observable<BaseRespModel<MessageCodeModel>> getSmsCode(@Body RequestBody params);

    @POST("auth/kaptcha")
    Observable<BaseRespModel<Base64Model>> getKaptcha(@Body RequestBody params);

    /**
     * SMS login and switchUserType both yield AuthorizeSmsModel from the shared core library,
     * while wxLogin yields LoginModel, so the two login routes return different models.
     */
    @POST("auth/smsLogin")
    Observable<BaseRespModel<AuthorizeSmsModel>> userLogin(@Body RequestBody params);

    @POST("auth/wxLogin")
    Observable<BaseRespModel<LoginModel>> wxLogin(@Body RequestBody params);

    @POST("customer/getDetail")
    Observable<BaseRespModel<UserInfoModel>> getDetail(@Body RequestBody params);

    @POST("customer/update")
    Observable<BaseRespModel<Object>> update(@Body RequestBody params);

    @POST("auth/logout")
    Observable<BaseRespModel<Object>> logout(@Body RequestBody params);

    @POST("auth/switchUserType")
    Observable<BaseRespModel<AuthorizeSmsModel>> switchUserType(@Body RequestBody params);

    @POST("version/getLatestVersion")
    Observable<BaseRespModel<UpgradeAppModel>> checkUpgrade(@Body RequestBody params);

    @POST("merchant/getCustomerProducts")
    Observable<BaseRespModel<List<GetCustomerProductsModel>>> getCustomerProducts(@Body RequestBody params);

    /**
     * Deprecated, so calls raise compile warnings; orderBatchPay and overflowProductPay still
     * return the same UnifyPayModel.
     */
    @Deprecated
    @POST("unifyPay/unifiedOrder")
    Observable<BaseRespModel<UnifyPayModel>> unifyPay(@Body RequestBody params);

    @POST("unifyPay/orderBatchPay")
    Observable<BaseRespModel<UnifyPayModel>> orderBatchPay(@Body RequestBody params);

    /**
     * Maps to unifyPay/orderInvoicePay, the same path as orderInvoicePay2 below. This one parses
     * the reply as UnifyPayModel and the other as BuyOrderPayModel, so the method chosen fixes
     * which model the same response is bound to.
     */
    @Deprecated
    @POST("unifyPay/orderInvoicePay")
    Observable<BaseRespModel<UnifyPayModel>> orderInvoicePay(@Body RequestBody params);

    @POST("unifyPay/overflowProductPay")
    Observable<BaseRespModel<UnifyPayModel>> overflowProductPay(@Body RequestBody params);

    @POST("merchant/getMerchant")
    Observable<BaseRespModel<UserAccountModel>> getMerchant(@Body RequestBody params);

    @POST("homepage/loadHomepageDown")
    Observable<BaseRespModel<UserHomeBottomModel>> getHomeBottomInfo();

    @POST("homepage/loadHomepageUp")
    Observable<BaseRespModel<UserHomeTopModel>> getHomeTopInfo();

    @POST("merchant/save")
    Observable<BaseRespModel<Object>> merchantSave(@Body RequestBody params);

    @POST("easemob/userNewestMsgList")
    Observable<BaseRespModel<List<ConversationModel>>> fetchConversation(@Body RequestBody params);

    @POST("unifyPay/unifiedQuery")
    Observable<BaseRespModel<UnifiedQueryModel>> unifiedQuery(@Body RequestBody params);

    /**
     * Single-order payment returns one BuyOrderPayModel, whereas the batch variant below returns a
     * List of PayAddressInfoModel.
     */
    @POST("unifyPay/buyOrderPay")
    Observable<BaseRespModel<BuyOrderPayModel>> buyOrderPay(@Body RequestBody params);

    @POST("unifyPay/buyOrderBatchPay")
    Observable<BaseRespModel<List<PayAddressInfoModel>>> buyOrderBatchPay(@Body RequestBody params);

    @POST("unifyPay/orderInvoicePay")
    Observable<BaseRespModel<BuyOrderPayModel>> orderInvoicePay2(@Body RequestBody params);

    @POST("unifyPay/getBuyOrderDetail")
    Observable<BaseRespModel<GetBuyOrderDetailModel>> getBuyOrderDetail(@Body RequestBody params);

    /**
     * Confirming an order replies with the same GetBuyOrderDetailModel as getBuyOrderDetail, so
     * one detail view can show either result.
     */
    @POST("unifyPay/confirmOrder")
    Observable<BaseRespModel<GetBuyOrderDetailModel>> confirmOrder(@Body RequestBody params);

    @POST("merchant/getDetail")
    Observable<BaseRespModel<MerchantModel>> merchantDetail(@Body RequestBody params);

    /**
     * Invoice history, pending applications and getGoodsOrderInvoiceLists all parse
     * InvoiceListModel items inside the BaseListModel envelope, so one item model serves all
     * three.
     */
    @POST("orderInvoice/selectHistoryByPage")
    Observable<BaseRespModel<BaseListModel<InvoiceListModel>>> selectHistoryByPage(@Body RequestBody params);

    @POST("orderInvoice/selectApplyByPage")
    Observable<BaseRespModel<BaseListModel<InvoiceListModel>>> selectApplyByPage(@Body RequestBody params);

    @POST("orders/pagePackageFlowDetails")
    Observable<BaseRespModel<BaseListModel<UserFrozenAmountItemModel>>> pagePackageFlowDetails(@Body RequestBody params);

    @POST("orderInvoice/searchByDetail")
    Observable<BaseRespModel<InvoiceDetailModel>> searchByDetail(@Body RequestBody params);

    /**
     * Saving returns an InvoiceApply model rather than Object, so the caller receives parsed data
     * from the save.
     */
    @POST("orderInvoice/saveOrderInvoice")
    Observable<BaseRespModel<InvoiceApply>> saveOrderInvoice(@Body RequestBody params);

    @POST("orderInvoice/getGoodsOrderInvoiceList")
    Observable<BaseRespModel<BaseListModel<InvoiceListModel>>> getGoodsOrderInvoiceLists(@Body RequestBody params);
}
