/*
 * Declares the task, design-selection and designer-team endpoints as a Retrofit interface whose
 * methods return RxJava 1 Observables of BaseRespModel. POST methods send the caller-built
 * RequestBody as it is. GET methods that take a Map turn each entry into a query parameter, and a
 * null key or value in that map makes Retrofit throw. Relative paths resolve against the client's
 * base URL, while a path starting with a slash replaces the base URL's path. Calls whose reply
 * carries no model type their data as Object.
 */
package com.evlalia.zfy.api;

import com.evlalia.zfy.model.ApplyTaskGroupModel;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.model.CommonDesignListBean;
import com.evlalia.zfy.model.DesignSelectModel;
import com.evlalia.zfy.model.DesignerTaskNumModel;
import com.evlalia.zfy.model.GroupDesignModel;
import com.evlalia.zfy.model.GroupInsertModel;
import com.evlalia.zfy.model.GroupSelectCurrentModel;
import com.evlalia.zfy.model.LookDesignChooseModel;
import com.evlalia.zfy.model.PageWorkerDetailModelV2;
import com.evlalia.zfy.model.ProductByOrderRequireModel;
import com.evlalia.zfy.model.SaveAppraiseModel;
import com.evlalia.zfy.model.TaskDesignersModel;
import com.evlalia.zfy.model.TaskGroupListModelV2;
import com.evlalia.zfy.model.TaskGroupModel;
import com.evlalia.zfy.model.TaskGroupStatusModel;
import com.evlalia.zfy.model.TaskListModel;
import com.evlalia.zfy.model.TaskListModelV2;
import com.evlalia.zfy.model.TaskListTopModel;
import com.evlalia.zfy.model.TaskScheduleModel;
import com.evlalia.zfy.model.TeamMemberModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TaskService {
    @POST("orders/myOrderRequireList")
    Observable<BaseRespModel<BaseListModel<LookDesignChooseModel>>> lookDesignChoose(@Body RequestBody params);

    /**
     * Like lookDesignChoose, this takes a pre-built RequestBody, so any filter fields are whatever
     * the caller encodes; the interface adds none.
     */
    @POST("select/selectAllDesignPage")
    Observable<BaseRespModel<BaseListModel<DesignSelectModel>>> selectAllDesignPage(@Body RequestBody params);


    @POST("product/getPageWorkerDetail")
    Observable<BaseRespModel<PageWorkerDetailModelV2>> getPageWorkerDetail(@Body RequestBody params);

    @POST("task/getProductByOrderRequire")
    Observable<BaseRespModel<ProductByOrderRequireModel>> getProductByOrderRequire(@Body RequestBody params);

    /**
     * Returns the BaseListModel envelope, whereas getProductsByDesigner below returns a bare List
     * of the same CommonDesignListBean items, so the two replies need different handling.
     */
    @POST("task/getProductsByRequire")
    Observable<BaseRespModel<BaseListModel<CommonDesignListBean>>> getProductsByRequire(@Body RequestBody params);

    @POST("task/getProductsByDesigner")
    Observable<BaseRespModel<List<CommonDesignListBean>>> getProductsByDesigner(@Body RequestBody params);

    /**
     * Replies with a bare List of TaskDesignersModel, without the BaseListModel envelope that the
     * list queries above use.
     */
    @POST("task/getDesigners")
    Observable<BaseRespModel<List<TaskDesignersModel>>> getDesigners(@Body RequestBody params);

    /**
     * Data is typed Object, so no model class is bound to the reply's data; the same holds for
     * every Object-typed method in this interface.
     */
    @POST("task/moveTask")
    Observable<BaseRespModel<Object>> moveTask(@Body RequestBody params);

    /**
     * 返修订单
     */
    @GET("task/returnedAssign")
    Observable<BaseRespModel<Object>> returnedAssign(@QueryMap Map<String,String> params);

    /**
     * 完结产品包
     */
    @POST("task/finishProduct")
    Observable<BaseRespModel<Object>> finishProduct(@Body RequestBody params);

    @POST("task/updateStatusRemark")
    Observable<BaseRespModel<Object>> updateStatusRemark(@Body RequestBody params);

    /**
     * Marked deprecated, so compiling a call to it raises a warning; it still maps to
     * designer/group/createGroup and parses a GroupInsertModel.
     */
    @Deprecated
    @POST("designer/group/createGroup")
    Observable<BaseRespModel<GroupInsertModel>> createGroup(@Body RequestBody params);

    @POST("select/designerSelect")
    Observable<BaseRespModel<Object>> designerSelect(@Body RequestBody params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment the base URL carries, unlike the relative paths around it.
     */
    @Deprecated
    @POST("/deliver/appraiseLogs/saveAppraiseLogs")
    Observable<BaseRespModel<SaveAppraiseModel>> saveAppraiseLogs(@Body RequestBody params);

    /**
     * The reply's data is parsed as a boxed Long rather than a model.
     */
    @POST("task/videoManuscripts")
    Observable<BaseRespModel<Long>> videoManuscripts(@Body RequestBody params);

    @POST("work/addWork")
    Observable<BaseRespModel<Object>> addWork(@Body RequestBody params);

    @POST("designer/group/updateBusinessStatus")
    Observable<BaseRespModel<Object>> updateBusinessStatus(@Body RequestBody params);

    @POST("designer/group/deleteGroup")
    Observable<BaseRespModel<Object>> groupDelete(@Body RequestBody params);

    @POST("designer/group/removeGroupMember")
    Observable<BaseRespModel<Object>> groupRemoveMember(@Body RequestBody params);

    /**
     * 获取设计团队的当前日接单能力
     */
    @GET("designer/group/getGroupInfo")
    Observable<BaseRespModel<GroupSelectCurrentModel>> getGroupInfo(@QueryMap Map<String, String> params);


    /**
     * 我的设计师团队
     */
    @GET("designer/group/getDetailByMobile")
    Observable<BaseRespModel<TeamMemberModel>> getDetailByMobile(@QueryMap Map<String, String> params);

    /**
     * 创建设计师团队
     */
    @POST("designer/group/application/insert")
    Observable<BaseRespModel<Object>> createDesignerGroup(@Body RequestBody params);


    /**
     * 修改设计师团队
     */
    @POST("designer/group/application/update")
    Observable<BaseRespModel<Object>> updateDesignerGroup(@Body RequestBody params);

    /**
     * 获取设计师团队申请详情
     */
    @GET("designer/group/application/detail")
    Observable<BaseRespModel<ApplyTaskGroupModel>> getApplyDetail();

    /**
     * 获取设计师团队状态
     * */
    @GET("designer/group/status")
    Observable<BaseRespModel<TaskGroupStatusModel>> getTaskGroupStatus();

    /**
     * 退出团队
     */
    @POST("designer/group/exit")
    Observable<BaseRespModel<Object>> exit(@Body RequestBody params);

    /**
     * 获取被指定的任务
     */
    @GET("designer/task/getAppSelected")
    Observable<BaseRespModel<TaskListTopModel>> getAppSelected(@QueryMap Map<String, String> params);

    /**
     * 设置团队
     */
    @GET("designer/task/updateAssignmentStatus")
    Observable<BaseRespModel<Object>> setGroupStatus(@QueryMap Map<String, String> params);

    /**
     * 批量保存任务
     */
    @POST("designer/task/saveTasks")
    Observable<BaseRespModel<Object>> saveTasks(@Body RequestBody params);

    /**
     * 设置每日接单能力
     */
    @POST("designer/group/updateOrderLimitPerDay")
    Observable<BaseRespModel<Object>> updateOrderLimitPerDay(@Body RequestBody params);

    /**
     * 获取this to that的进度
     */
    @GET("designer/task/getSchedule")
    Observable<BaseRespModel<List<TaskScheduleModel>>> getSchedule(@QueryMap Map<String, String> params);

    /**
     * Posts to designer/task/getMyTaskList and parses TaskListModel items, while taskListV2 below
     * posts to task/getMyTaskList and parses TaskListModelV2, so calling the wrong one binds the
     * reply to the wrong model.
     */
    @POST("designer/task/getMyTaskList")
    Observable<BaseRespModel<BaseListModel<TaskListModel>>> getLists(@Body RequestBody params);

    @POST("task/getMyTaskList")
    Observable<BaseRespModel<BaseListModel<TaskListModelV2>>> taskListV2(@Body RequestBody params);

    /**
     * Group counterpart of taskListV2, paired with TaskGroupListModelV2; getMyGroupTaskList below
     * is the designer/task variant and parses TaskGroupModel.
     */
    @POST("task/getMyGroupTaskList")
    Observable<BaseRespModel<BaseListModel<TaskGroupListModelV2>>> taskGroupListV2(@Body RequestBody params);

    @POST("designer/task/getMyGroupTaskList")
    Observable<BaseRespModel<BaseListModel<TaskGroupModel>>> getMyGroupTaskList(@Body RequestBody params);

    /**
     * 获取设计师的产能
     */
    @GET("task/getDesignerTaskNum")
    Observable<BaseRespModel<DesignerTaskNumModel>> getDesignerTaskNum(@QueryMap Map<String, String> params);

    /** 撤回指派的任务 */
    @POST("task/recall")
    Observable<BaseRespModel<Object>> taskRecall(@Body RequestBody params);

    /** 当前团队最新的邀请码 */
    @GET("designer/group/inviteMember")
    Observable<BaseRespModel<Object>> inviteMember(@QueryMap Map<String, String> params);

    /** 是否超额接任务 */
    @GET("designer/group/isExceedOrdersCap")
    Observable<BaseRespModel<Boolean>> isExceedOrdersCap(@QueryMap Map<String, String> params);

    /**
     * The path begins with inner/external rather than a feature prefix, but it is still relative,
     * so it resolves against the same base URL.
     */
    @POST("inner/external/getGroupDesign")
    Observable<BaseRespModel<BaseListModel<GroupDesignModel>>> getGroupDesign(@Body RequestBody params);
}
