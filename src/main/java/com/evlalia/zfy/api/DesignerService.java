/*
 * Declares the Retrofit endpoints for designer accounts, works, studio groups, certification, bank
 * cards and wallet operations. Retrofit builds the implementation at runtime and resolves each
 * relative path against its base URL. Most methods POST a RequestBody that the caller has already
 * built. Four methods instead use GET and send a string map as query parameters. Each method
 * returns a cold RxJava 1 Observable, so no request is sent until something subscribes, and each
 * new subscription sends a new request. Every reply is parsed into BaseRespModel around the typed
 * payload: paged lists come inside BaseListModel, and plain acknowledgements come as Object.
 */
package com.evlalia.zfy.api;

import com.core.rsslib.model.OssTokenModel;
import com.evlalia.zfy.model.ApplyBindBankCardModel;
import com.evlalia.zfy.model.BankModel;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.BillDetailModel;
import com.evlalia.zfy.model.CashDepositModel;
import com.evlalia.zfy.model.CategoryTagsListTreeModel;
import com.evlalia.zfy.model.CommonDesignListBean;
import com.evlalia.zfy.model.DesignListModel;
import com.evlalia.zfy.model.DesignerAccountModel;
import com.evlalia.zfy.model.DesignerCarouselsModel;
import com.evlalia.zfy.model.DesignerDetailModel;
import com.evlalia.zfy.model.DesignerDynamicModel;
import com.evlalia.zfy.model.DesignerGroupDeailModel;
import com.evlalia.zfy.model.DesignerGroupWorksModel;
import com.evlalia.zfy.model.DesignerInfoModel;
import com.evlalia.zfy.model.DesignerListByProCodeModel;
import com.evlalia.zfy.model.DesignerRecommendModel;
import com.evlalia.zfy.model.GroupInfoModel;
import com.evlalia.zfy.model.HomeDesignModel;
import com.evlalia.zfy.model.HomeWorkspaceModel;
import com.evlalia.zfy.model.IdentityAuthModel;
import com.evlalia.zfy.model.MainPanelModel;
import com.evlalia.zfy.model.MyAttentionGroupListModel;
import com.evlalia.zfy.model.MyAttentionListModel;
import com.evlalia.zfy.model.OtherDesignerDetailModel;
import com.evlalia.zfy.model.RegionTreeAllModel;
import com.evlalia.zfy.model.RinseChooseModel;
import com.evlalia.zfy.model.SelectAllDesignModel;
import com.evlalia.zfy.model.SelectMemberPageModel;
import com.evlalia.zfy.model.SendVerificationCodeModel;
import com.evlalia.zfy.model.SpecialityListModel;
import com.evlalia.zfy.model.TaskProductListModel;
import com.evlalia.zfy.model.UnifyPayModel;
import com.evlalia.zfy.model.WalletAccount;
import com.evlalia.zfy.model.WithdrawContractModel;
import com.evlalia.zfy.model.WorkExperienceModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The interface holds no state of its own, so any order or pairing of these calls is left to the
 * callers.
 */
public interface DesignerService {

    /**
     * Retrofit sends the body unchanged, so its content type and fields depend entirely on the
     * code that builds it.
     */
    @POST("designer/info/getDesigner")
    Observable<BaseRespModel<DesignerAccountModel>> getDesignerAccount(@Body RequestBody requestBody);

    /**
     * There is no parameter, so Retrofit sends this POST with an empty body.
     */
    @POST("homepage/designerCarousels")
    Observable<BaseRespModel<DesignerCarouselsModel>> getDesignerCarousels();

    /**
     * Posts to the works-show path but reads the items as paged DesignerRecommendModel entries.
     */
    @POST("homepage/getWorksShow")
    Observable<BaseRespModel<BaseListModel<DesignerRecommendModel>>> getDesignerRecommend(@Body RequestBody requestBody);

    /**
     * The payload type, OssTokenModel, comes from the com.core.rsslib package rather than this
     * app's model package.
     */
    @POST("file/getFileUploadRoot")
    Observable<BaseRespModel<OssTokenModel>> getFileUploadRoot(@Body RequestBody requestBody);

    /**
     * The reply is a plain List rather than a paged BaseListModel, so the whole style tree arrives
     * in one response.
     */
    @POST("dictionary/getStyleTree")
    Observable<BaseRespModel<List<SpecialityListModel>>> getStyleList(@Body RequestBody requestBody);

    @POST("dictionary/getWorkExperience")
    Observable<BaseRespModel<List<WorkExperienceModel>>> getWorkExperience(@Body RequestBody requestBody);

    /**
     * The full region tree also comes back as a single unpaged List.
     */
    @POST("district/getRegionTreeAll")
    Observable<BaseRespModel<List<RegionTreeAllModel>>> getRegionTreeAll(@Body RequestBody requestBody);


    /**
     * Uses the same CommonDesignListBean item type as myStoryV2 and myProductV2.
     */
    @POST("designer/info/slodOutProduct")
    Observable<BaseRespModel<BaseListModel<CommonDesignListBean>>> slodOutProduct(@Body RequestBody requestBody);

    /**
     * Deprecated. It posts to the same path as myStoryV2, and the two differ only in parsing items
     * into DesignListModel.
     */
    @Deprecated
    @POST("designer/info/myStory")
    Observable<BaseRespModel<BaseListModel<DesignListModel>>> myStory(@Body RequestBody requestBody);

    @POST("designer/info/myStory")
    Observable<BaseRespModel<BaseListModel<CommonDesignListBean>>> myStoryV2(@Body RequestBody requestBody);

    /**
     * Deprecated. It shares its path with myProductV2 but parses items into DesignerDynamicModel.
     */
    @Deprecated
    @POST("designer/info/myProduct")
    Observable<BaseRespModel<BaseListModel<DesignerDynamicModel>>> myProduct(@Body RequestBody requestBody);

    @POST("designer/info/myProduct")
    Observable<BaseRespModel<BaseListModel<CommonDesignListBean>>> myProductV2(@Body RequestBody requestBody);

    @POST("designer/info/myAttendtion")
    Observable<BaseRespModel<BaseListModel<MyAttentionListModel>>> myAttendtion(@Body RequestBody requestBody);

    @POST("designer/info/myAttentionGroup")
    Observable<BaseRespModel<BaseListModel<MyAttentionGroupListModel>>> myAttentionGroup(@Body RequestBody requestBody);

    @POST("designer/info/myAchievementDetail")
    Observable<BaseRespModel<DesignerDetailModel>> myAchievementDetail(@Body RequestBody requestBody);

    @POST("designer/info/getOtherDetail")
    Observable<BaseRespModel<OtherDesignerDetailModel>> getOtherDesignerDetail(@Body RequestBody requestBody);

    /**
     * The path sits under product/ rather than designer/info/. The untyped Object payload is not
     * mapped to any model, so only the BaseRespModel wrapper carries usable fields.
     */
    @POST("product/delete")
    Observable<BaseRespModel<Object>> delete(@Body RequestBody requestBody);

    /**
     * actionAttention and cancelAttention take the same kind of body and both return an untyped
     * payload.
     */
    @POST("designer/info/actionAttention")
    Observable<BaseRespModel<Object>> actionAttention(@Body RequestBody requestBody);

    @POST("designer/info/cancelAttention")
    Observable<BaseRespModel<Object>> cancelAttention(@Body RequestBody requestBody);

    @POST("designer/info/save")
    Observable<BaseRespModel<Object>> save(@Body RequestBody requestBody);

    /**
     * The parameter is named jsonObject, but it is an ordinary RequestBody and is sent as given.
     */
    @POST("designer/info/getDetail")
    Observable<BaseRespModel<DesignerInfoModel>> getDetail(@Body RequestBody jsonObject);

    /**
     * Pages of SelectAllDesignModel, the same item type that OrderService.selectAllDesign returns.
     */
    @POST("designer/task/getProductPage")
    Observable<BaseRespModel<BaseListModel<SelectAllDesignModel>>> getProductPage(@Body RequestBody requestBody);

    @POST("designer/task/getTaskProductList")
    Observable<BaseRespModel<BaseListModel<TaskProductListModel>>> getTaskProductList(@Body RequestBody requestBody);


    @POST("designer/group/getGroupWorks")
    Observable<BaseRespModel<BaseListModel<DesignerGroupWorksModel>>> getGroupWorks(@Body RequestBody requestBody);

    @POST("designer/group/selectMemberPage")
    Observable<BaseRespModel<BaseListModel<SelectMemberPageModel>>> selectMemberPage(@Body RequestBody requestBody);

    @POST("designer/group/deleteGroup")
    Observable<BaseRespModel<Object>> deleteGroup(@Body RequestBody requestBody);

    /**
     * This method and getOneCommodityTag both yield CategoryTagsListTreeModel lists. OrderService
     * has its own getOneCommodityTag with a different path and model.
     */
    @POST("designer/group/getDesignerCategoryTagListTree")
    Observable<BaseRespModel<List<CategoryTagsListTreeModel>>> getDesignerCategoryTagListTree(@Body RequestBody requestBody);

    @POST("designer/group/getOneCommodityTag")
    Observable<BaseRespModel<List<CategoryTagsListTreeModel>>> getOneCommodityTag(@Body RequestBody requestBody);

    @POST("designer/group/updateGroup")
    Observable<BaseRespModel<Object>> updateGroup(@Body RequestBody requestBody);

    /**
     * The method name says group detail, but the path called is otherGroupDetail.
     */
    @POST("designer/group/otherGroupDetail")
    Observable<BaseRespModel<DesignerGroupDeailModel>> getGroupDetail(@Body RequestBody requestBody);

    @POST("designer/task/deleteProductFromTask")
    Observable<BaseRespModel<Object>> deleteProductFromTask(@Body RequestBody requestBody);

    @POST("designer/task/commitGroupProduct")
    Observable<BaseRespModel<Object>> commitGroupProduct(@Body RequestBody requestBody);

    /**
     * The path is task/saveTasks, outside the designer/ prefix used by the other task calls here.
     */
    @POST("task/saveTasks")
    Observable<BaseRespModel<Object>> saveTasks(@Body RequestBody requestBody);

    @POST("designer/group/settingTaskProductRoyalties")
    Observable<BaseRespModel<Object>> settingTaskProductRoyalties(@Body RequestBody requestBody);

    @POST("designer/group/quitStudioApply")
    Observable<BaseRespModel<Object>> quitStudioApply(@Body RequestBody requestBody);

    @POST("designer/group/quitStudioAudit")
    Observable<BaseRespModel<Object>> quitStudioAudit(@Body RequestBody requestBody);

    /**
     * Posts to the same path as identityAuth but discards the payload as Object. Use identityAuth
     * when the IdentityAuthModel fields are needed.
     */
    @POST("designer/certification/saveIdentityNO")
    Observable<BaseRespModel<Object>> saveIdentityNO(@Body RequestBody requestBody);

    /**
     * The payment reply is parsed into UnifyPayModel.
     */
    @POST("designer/certification/pay")
    Observable<BaseRespModel<UnifyPayModel>> pay(@Body RequestBody requestBody);

    @POST("designer/certification/confirmBindBankCard")
    Observable<BaseRespModel<Object>> confirmBindBankCard(@Body RequestBody requestBody);

    /**
     * Of the bank-card calls, only this one returns a typed payload, ApplyBindBankCardModel;
     * confirmBindBankCard returns Object.
     */
    @POST("designer/certification/applyBindBankCard")
    Observable<BaseRespModel<ApplyBindBankCardModel>> applyBindBankCard(@Body RequestBody requestBody);

    @POST("designer/certification/queryBankCard")
    Observable<BaseRespModel<List<BankModel>>> queryBankCard(@Body RequestBody requestBody);

    /**
     * Same path, body type and reply type as unBindBankCard, so either method sends an identical
     * request.
     */
    @POST("designer/certification/unBindBankCard")
    Observable<BaseRespModel<Object>> unboundBank(@Body RequestBody requestBody);

    @POST("designer/certification/unBindBankCard")
    Observable<BaseRespModel<Object>> unBindBankCard(@Body RequestBody requestBody);

    @POST("designer/certification/sendVerificationCode")
    Observable<BaseRespModel<SendVerificationCodeModel>> sendVerificationCode(@Body RequestBody requestBody);

    /**
     * Reads its reply into SendVerificationCodeModel, the same type that sendVerificationCode
     * returns.
     */
    @POST("designer/certification/bindPhone")
    Observable<BaseRespModel<SendVerificationCodeModel>> bindPhone(@Body RequestBody requestBody);

    @POST("designer/certification/rinseChoose")
    Observable<BaseRespModel<RinseChooseModel>> rinseChoose(@Body RequestBody requestBody);

    @POST("designer/certification/saveIdentityNO")
    Observable<BaseRespModel<IdentityAuthModel>> identityAuth(@Body RequestBody requestBody);

    /**
     * The bill list is read from finance/queryAccountLog as pages of BillDetailModel.
     */
    @POST("finance/queryAccountLog")
    Observable<BaseRespModel<BaseListModel<BillDetailModel>>> getBillDetail(@Body RequestBody requestBody);

    @POST("designer/certification/getCashDeposit")
    Observable<BaseRespModel<CashDepositModel>> getCashDeposit(@Body RequestBody requestBody);

    /**
     * Returns WalletAccount from finance/queryBaseAccount. OrderService.getAccount reads a
     * different finance path into AccountModel.
     */
    @POST("finance/queryBaseAccount")
    Observable<BaseRespModel<WalletAccount>> getWalletAccount(@Body RequestBody requestBody);

    @POST("finance/withdraw")
    Observable<BaseRespModel<Object>> withdraw(@Body RequestBody requestBody);

    @POST("broadside/mainPanel")
    Observable<BaseRespModel<MainPanelModel>> mainPanel(@Body RequestBody requestBody);

    /**
     * A GET request with no body. Retrofit URL-encodes each map entry and appends it as a query
     * parameter.
     */
    @GET("designer/certification/bankSigContract")
    Observable<BaseRespModel<WithdrawContractModel>> bankSigContract(@QueryMap Map<String, String> map);

    /**
     * Parses into WithdrawContractModel, just as bankSigContract does.
     */
    @GET("designer/certification/signContract")
    Observable<BaseRespModel<WithdrawContractModel>> signContract(@QueryMap Map<String, String> map);

    @GET("designer/group/getGroupInfo")
    Observable<BaseRespModel<GroupInfoModel>> getGroupInfo(@QueryMap Map<String, String> map);

    @GET("designer/group/getDesignerListByProCode")
    Observable<BaseRespModel<DesignerListByProCodeModel>> getDesignerListByProCode(@QueryMap Map<String, String> map);

    /**
     * getWorkspace and getDesign both call inner/external/ paths and return paged lists.
     */
    @POST("inner/external/getWorkspace")
    Observable<BaseRespModel<BaseListModel<HomeWorkspaceModel>>> getWorkspace(@Body RequestBody requestBody);

    @POST("inner/external/getDesign")
    Observable<BaseRespModel<BaseListModel<HomeDesignModel>>> getDesign(@Body RequestBody requestBody);
}
