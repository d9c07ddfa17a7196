/*
 * Shows the current user's paged notification list and turns each notice's operation type into an
 * icon and up to two action buttons. loadDatas sends page number, page size and user role to the
 * message service, then hands the reply to the base recycler, or empties the list on failure.
 * bindDataView then configures each row. Several buttons start a second request (message details,
 * studio status, group info or the earlier application). That reply's handler opens a dialog or
 * switches fragments, so those buttons navigate only after the server answers. Dialog choices send
 * operationStatus 1 (accept) or 2 (reject) back to the server.
 */
package com.evlalia.zfy.ui.imchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.MainTabEvent;
import com.evlalia.zfy.model.ApplyTaskGroupModel;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.GroupInfoModel;
import com.evlalia.zfy.model.NoticeModel;
import com.evlalia.zfy.model.TaskGroupStatusModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.designers.task.FragTaskListV2;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragCreateTaskGroup;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragTaskGroup;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragTaskGroupInfo;
import com.evlalia.zfy.ui.fragment.designers.task.taskgroup.FragTaskGroupTab;
import com.evlalia.zfy.ui.fragment.designers.wallet.FragIdentityAuth;
import com.evlalia.zfy.ui.fragment.users.design.FragDemandDetailGroup;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMeal;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.UserRoleUtils;
import com.evlalia.zfy.views.dialog.PublicDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息通知
 */
public class FragNotice extends BaseRecyclerView<NoticeModel> {


    /**
     * Gives item_notice to the base recycler as the layout used for every row.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_notice);
    }

    /**
     * Builds one page request from the base class's mPageNum and mPageSize plus the current user
     * role. isRefresh is inverted and passed into BaseAction; otherwise refresh and load-more send
     * the same request.
     */
    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("userRole", UserRoleUtils.getUserRole());

        ApiServiceUtils.provideMessageService()
                .pageUserMessageAppList(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<BaseListModel<NoticeModel>>(getActivity(), !isRefresh) {
                            @Override
                            public void onSuccessedCall(BaseListModel<NoticeModel> data, String msg) {
                                // Hands the server's total count and this page's items to the base
                                // recycler together.
                                FragNotice.this.setRecyclerData(data.getTotal(), data.getList());
                            }

                            @Override
                            public void onFailedCall(String code, String msg, BaseListModel<NoticeModel> data) {
                                super.onFailedCall(code, msg, data);
                                // Runs the inherited failure handling first, then calls setEmpty
                                // so the list reflects the failed load.
                                FragNotice.this.setEmpty();
                            }
                        },
                        new ThrowableAction());
    }

    /**
     * Each branch of the switch sets the visibility of both buttons and the icon image. A holder
     * bound earlier to another notice type therefore does not keep that type's buttons or icon.
     */
    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, NoticeModel model, int position) {
        super.bindDataView(holder, model, position);
        holder.<TextView>getView(R.id.tv_title).setText(model.getTitle());
        holder.<TextView>getView(R.id.tv_date).setText(model.getCreateDate());
        holder.<TextView>getView(R.id.tv_desc).setText(model.getContent());
        // Switching on a String needs a non-null operation type. Types not listed here hide
        // both buttons and show the normal icon.
        switch (model.getOperationType()) {
            case "DEFAULT"://默认
                holder.getView(R.id.bt_left).setVisibility(View.GONE);
                holder.getView(R.id.bt_right).setVisibility(View.GONE);
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_normal);
                break;
            // The left button opens the order tabs directly. The right button only posts
            // MainTabEvent("main_user_design") on the default EventBus and leaves the tab switch
            // to whatever subscribes.
            case "PACKAGE_PURCHASE_SUCCESSFUL"://套餐购买成功
                holder.getView(R.id.bt_left).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_left).setText("查看订单");
                holder.getView(R.id.bt_left).setOnClickListener(v -> JumpUtils.setTitleToSwitch(getActivity(), null, FragOrderTab.class));
                holder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_right).setText("立即约稿");
                holder.getView(R.id.bt_right).setOnClickListener(v ->
                        EventBus.getDefault().post(new MainTabEvent("main_user_design"))
                );
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_success);
                break;
            case "SCREEN_SHARING"://稿件筛选
                holder.getView(R.id.bt_left).setVisibility(View.GONE);
                holder.getView(R.id.bt_right).setVisibility(View.GONE);
                holder.<TextView>getView(R.id.bt_right).setText("立即选稿");
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_normal);
                break;
            // Both types share one layout. The right button needs the extension DTO: it passes the
            // requirement number as mIds and the order number as mId2s to the demand detail group.
            // Without the DTO the click does nothing.
            case "ORDER_REQUIRE_STATEMENT"://需求已约稿
            case "MANUSCRIPTS_CONFIRM"://确认稿件
                holder.getView(R.id.bt_left).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_left).setText("再次约稿");
                holder.getView(R.id.bt_left).setOnClickListener(v ->
                        EventBus.getDefault().post(new MainTabEvent("main_user_design"))
                );
                holder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_right).setText("查看已选稿件");
                holder.getView(R.id.bt_right).setOnClickListener(v -> {
                    if (null != model.getUserMessageExtendDTO()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mIds", model.getUserMessageExtendDTO().getOrderRequireNo());
                        bundle.putString("mId2s", model.getUserMessageExtendDTO().getOrderNo());
                        JumpUtils.setTitleWithDataSwitch(getContext(), "详情", FragDemandDetailGroup.class, bundle);
                    }
                });
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_normal);
                break;
            // Both payment-failure types offer only a repurchase button, which opens the set-meal
            // list through the single-top switch variant.
            case "PACKAGE_PAY_FAIL"://套餐购买支付失败
            case "PACKAGE_PART_PAY_FAIL"://套餐购买部分支付失败
                holder.getView(R.id.bt_left).setVisibility(View.GONE);
                holder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_right).setText("重新购买");
                holder.getView(R.id.bt_right).setOnClickListener(v -> JumpUtils.setTitleToSwitchSingleTop(getActivity(), "套餐类别", FragSetMeal.class));
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_fail);
                break;
            // Shows only a pay button. It reuses the order number and package price from the
            // extension DTO to reopen the QR payment page, with mBooleans set to true.
            case "PACKAGE_PART_NOT_PAY"://套餐购买部分支付
                holder.getView(R.id.bt_left).setVisibility(View.GONE);
                holder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_right).setText("立即支付");
                holder.getView(R.id.bt_right).setOnClickListener(v -> {
                    NoticeModel.UserMessageExtendDTO userMessageExtendDTO = model.getUserMessageExtendDTO();
                    if (null != userMessageExtendDTO) {
                        // The pay mode string is parsed once and used both as mTypes and to choose
                        // the page title. For example, "2" gives mTypes 2 and the first title, and
                        // "1" gives mTypes 1 and the second title.
                        int payMode = Integer.parseInt(userMessageExtendDTO.getPayMode());
                        Bundle bundle = new Bundle();
                        bundle.putInt("mTypes", payMode);
                        bundle.putString("mIds", userMessageExtendDTO.getOrderNo());
                        bundle.putString("mId2s", userMessageExtendDTO.getPackagePrice());
                        bundle.putBoolean("mBooleans", true);
                        JumpUtils.setTitleWithDataSwitch(activity,
                                payMode == 2 ? "支付宝支付" : "微信支付",
                                FragSetMealPayQRCode.class,
                                bundle);
                    }
                });
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_fail);
                break;
            // The click fetches this message's details and builds the invitation dialog from that
            // reply, not from the list item.
            case "INVITATION_JOIN_STUDIO"://邀请加入工作室
                checkNotice(holder, v -> getJoinStudioDetail(model));
                break;
            // The click first asks for the user's studio status, which decides between the group
            // info flow and the studio page.
            case "GROUP_LEADER_ORDER"://申请工作室
                checkNotice(holder, v -> getTaskGroupStatus());
                break;
            // All four designer task types open the task list with mIds set to 1 and the trailing
            // flag set to true.
            case "EXPIRE_SELECT_MANUSCRIPTS_DATE"://选稿截止
            case "DESIGNER_ACCEP_TASK"://接受任务
            case "DESIGNER_MANUSCRIPT_RETURN"://稿件被退回,待修改
            case "DESIGNER_SELECT_DRAFT"://选稿通知
                checkNotice(holder, v -> {
                    Bundle extras = new Bundle();
                    extras.putInt("mIds", 1);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "待完成", FragTaskListV2.class, extras, true);
                });
                break;
            // Goes straight to getTaskGroupInfo, which chooses the leader or member screen from
            // the group's leader id.
            case "STUDIO_AUDIT_PASSED"://工作室审核通过
                holder.getView(R.id.bt_left).setVisibility(View.GONE);
                holder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_right).setText("立即查看");
                holder.getView(R.id.bt_right).setOnClickListener(v ->
                        getTaskGroupInfo()
                );
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_success);
                break;
            // Loads the earlier studio application and opens the create-group form with it, so the
            // user can apply again.
            case "STUDIO_AUDIT_FAIL"://工作室审核拒绝
                holder.getView(R.id.bt_left).setVisibility(View.GONE);
                holder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
                holder.<TextView>getView(R.id.bt_right).setText("重新申请");
                holder.getView(R.id.bt_right).setOnClickListener(v -> getApplyDetail());
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_fail);
                break;
            // Like the invitation case, the click loads the message details before any dialog is
            // built.
            case "QUIT_STUDIO_AUDIT"://退出工作室审核
                checkNotice(holder, v -> getQuitStudioDetail(model));
                break;
            default:
                holder.getView(R.id.bt_left).setVisibility(View.GONE);
                holder.getView(R.id.bt_right).setVisibility(View.GONE);
                holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_normal);
                break;
        }
    }

    /**
     * Shared row layout for types whose only action is a single right-hand view button. The caller
     * supplies the click behaviour, and the left button is hidden.
     */
    private void checkNotice(RecyclerAdapter.MyViewHolder holder, View.OnClickListener listener) {
        holder.getView(R.id.bt_left).setVisibility(View.GONE);
        holder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        holder.<TextView>getView(R.id.bt_right).setText("立即查看");
        holder.getView(R.id.bt_right).setOnClickListener(listener);
        holder.<ImageView>getView(R.id.iv_desc).setImageResource(R.mipmap.notice_normal);
    }

    /**
     * Fetches one message by id, sent as form parameters. The reply's operation status decides
     * what the dialog offers.
     */
    private void getJoinStudioDetail(NoticeModel model) {
        ParamsUtil params = new ParamsUtil();
        params.put("id", model.getId());

        ApiServiceUtils.provideMessageService()
                .userMessageDetails(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<NoticeModel>(getActivity()) {
                            @Override
                            public void onSuccessedCall(NoticeModel data, String msg) {
                                NoticeModel.UserMessageExtendDTO userMessageExtendDTO = data.getUserMessageExtendDTO();
                                // Without the extension DTO there is no inviting user id for the
                                // buttons, so no dialog appears at all.
                                if (null == userMessageExtendDTO) return;

                                PublicDialog.Builder builder = new PublicDialog.Builder(FragNotice.this.getActivity())
                                        .setTitle(data.getTitle());
                                // Status 0 shows the content with reject (2) and accept (1)
                                // buttons, both calling changeStudioDetail with the inviting user
                                // id. Status 1 or 2 shows a fixed message with a single confirm
                                // button. Any other value reaches show with only the title set.
                                switch (data.getOperationStatus()) {
                                    case 0:
                                        builder.setMessage(data.getContent())
                                                .setNegativeButton("拒绝", v -> changeStudioDetail(data.getId(), userMessageExtendDTO.getInvitationUserId(), 2))
                                                .setPositiveButton("接受", v -> changeStudioDetail(data.getId(), userMessageExtendDTO.getInvitationUserId(), 1));
                                        break;
                                    case 1:
                                        builder.setMessage("您已接收该工作室邀请").setPositiveButton("确认", null);
                                        break;
                                    case 2:
                                        builder.setMessage("您已拒绝该工作室邀请").setPositiveButton("确认", null);
                                        break;
                                }
                                builder.show();
                            }
                        },
                        new ThrowableAction());
    }

    /**
     * Same detail request as the invitation flow, but the dialog answers a member's request to
     * leave the studio.
     */
    private void getQuitStudioDetail(NoticeModel model) {
        ParamsUtil params = new ParamsUtil();
        params.put("id", model.getId());

        ApiServiceUtils.provideMessageService()
                .userMessageDetails(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<NoticeModel>(getActivity()) {
                            @Override
                            public void onSuccessedCall(NoticeModel data, String msg) {
                                NoticeModel.UserMessageExtendDTO userMessageExtendDTO = data.getUserMessageExtendDTO();
                                // The buttons need the DTO's user id, so a reply without the DTO
                                // shows no dialog.
                                if (null == userMessageExtendDTO) return;

                                // Keeps the text before the first space as the member label for
                                // the finished-state messages. For example, content "abc xyz"
                                // gives "abc". Content that is empty or has no space leaves the
                                // label empty, so the message shows "[]".
                                String content = "";
                                if (!TextUtils.isEmpty(data.getContent()) && data.getContent().contains(" ")) {
                                    content = data.getContent().substring(0, data.getContent().indexOf(" "));
                                }
                                PublicDialog.Builder builder = new PublicDialog.Builder(FragNotice.this.getActivity())
                                        .setTitle(data.getTitle());
                                // Status 0 offers reject (2) and accept (1), which call
                                // quitStudioAudit with the requesting user's id. Statuses 1 and 2
                                // only report the outcome with the extracted label.
                                switch (data.getOperationStatus()) {
                                    case 0:
                                        builder.setMessage(data.getContent())
                                                .setNegativeButton("拒绝", v -> quitStudioAudit(data.getId(),
                                                        userMessageExtendDTO.getUserId(), 2))
                                                .setPositiveButton("接受", v -> quitStudioAudit(data.getId(),
                                                        userMessageExtendDTO.getUserId(), 1));
                                        break;
                                    case 1:
                                        builder.setMessage("[" + content + "]已成功退出工作室").setPositiveButton("确认", null);
                                        break;
                                    case 2:
                                        builder.setMessage("您已拒绝了[" + content + "]退出申请").setPositiveButton("确认", null);
                                        break;
                                }
                                builder.show();
                            }
                        },
                        new ThrowableAction());
    }

    /**
     * Sends the answer to a studio invitation in the request body, where status 1 accepts and 2
     * rejects. Success is toasted in both the data and the no-data callbacks, so either reply
     * shape gives the same feedback.
     */
    private void changeStudioDetail(String id, String leaderUserId, int status) {
        ParamsUtil params = new ParamsUtil();
        params.put("id", id);
        params.put("leaderUserId", leaderUserId);
        params.put("operationStatus", status);//1接受 2拒绝
        ApiServiceUtils.provideMessageService()
                .addMember(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<Object>(getActivity()) {
                            @Override
                            public void onSuccessedCall(Object data, String msg) {
                                ToastUtils.showShort("操作成功");
                            }

                            @Override
                            public void onSuccessedNoDataCall(String msg) {
                                super.onSuccessedNoDataCall(msg);
                                ToastUtils.showShort("操作成功");
                            }

                            @Override
                            public void onFailedCall(String code, String msg, Object data) {
                                super.onFailedCall(code, msg, data);
                                // Only for this exact failure code, after the base handling, the
                                // real-name verification page is opened with an empty bundle.
                                if ("000053511".equals(code)) {
                                    Bundle bundle = new Bundle();
                                    JumpUtils.setTitleWithDataSwitch(FragNotice.this.getActivity(), "实名认证", FragIdentityAuth.class, bundle);
                                }
                            }
                        },
                        new ThrowableAction());
    }

    /**
     * Sends the answer to a quit request to the designer service in the request body, where 1
     * accepts and 2 rejects. Failures get only the inherited handling.
     */
    private void quitStudioAudit(String id, String userId, int status) {
        ParamsUtil params = new ParamsUtil();
        params.put("id", id);
        params.put("userId", userId);
        params.put("operationStatus", status);//1接受 2拒绝
        ApiServiceUtils.provideDesignerService()
                .quitStudioAudit(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<Object>(getActivity()) {
                            @Override
                            public void onSuccessedCall(Object data, String msg) {
                                ToastUtils.showShort("操作成功");
                            }

                            @Override
                            public void onSuccessedNoDataCall(String msg) {
                                super.onSuccessedNoDataCall(msg);
                                ToastUtils.showShort("操作成功");
                            }
                        },
                        new ThrowableAction());
    }

    /**
     * Shows the loading overlay before the status call. The else branch dismisses it here. When
     * code is 2, getTaskGroupInfo's completion callback dismisses it instead, so the overlay stays
     * up across both requests.
     */
    private void getTaskGroupStatus() {
        LoadingUtils.show(getActivity());
        ApiServiceUtils.provideTaskService()
                .getTaskGroupStatus()
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<TaskGroupStatusModel>() {
                            @Override
                            public void onSuccessedCall(TaskGroupStatusModel data, String msg) {
                                // Code 2 sends the user on to the group info request; every other
                                // code opens the studio page with the trailing flag true.
                                if (data.getCode() == 2) {//已加入工作室
                                    getTaskGroupInfo();
                                } else {
                                    LoadingUtils.dismiss();
                                    JumpUtils.setTitleToSwitch(FragNotice.this.getActivity(), "我的工作室", FragTaskGroup.class, true);
                                }
                            }
                        },
                        new ThrowableAction());
    }

    /**
     * Sends empty form parameters and compares the logged-in user id with the group's leader
     * field. On a match, the tab page opens with the group id as mIds; otherwise the group info
     * page opens with no arguments.
     */
    private void getTaskGroupInfo() {
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getGroupInfo(params.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<GroupInfoModel>() {
                            @Override
                            public void onSuccessedCall(GroupInfoModel data, String msg) {
                                if (TextUtils.equals(LoginUtils.userId(), data.getLeader())) {//组长
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mIds", data.getId());
                                    JumpUtils.setTitleWithDataSwitch(FragNotice.this.getActivity(), "我的工作室", FragTaskGroupTab.class, bundle, true);
                                } else {
                                    JumpUtils.setTitleToSwitch(FragNotice.this.getActivity(), "我的工作室", FragTaskGroupInfo.class, true);
                                }
                            }

                            @Override
                            public void onCompletedCall(String code) {
                                // Dismisses the loading overlay on completion, which also ends the
                                // overlay started by getTaskGroupStatus.
                                super.onCompletedCall(code);
                                LoadingUtils.dismiss();
                            }
                        },
                        new ThrowableAction());
    }

    /**
     * Passes the whole application model as a Serializable under mDatas, so the create-group page
     * receives the earlier application.
     */
    private void getApplyDetail() {
        ApiServiceUtils.provideTaskService()
                .getApplyDetail()
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<ApplyTaskGroupModel>(getActivity()) {
                            @Override
                            public void onSuccessedCall(ApplyTaskGroupModel data, String msg) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("mDatas", data);
                                JumpUtils.setTitleWithDataSwitch(FragNotice.this.getActivity(), "工作室信息", FragCreateTaskGroup.class, bundle);
                            }
                        },
                        new ThrowableAction());
    }

}
