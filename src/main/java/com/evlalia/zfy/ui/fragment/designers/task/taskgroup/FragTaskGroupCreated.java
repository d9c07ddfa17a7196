/*
 * Shows the current user's design group and the group's task list, and lets the group leader
 * manage members and the group's business status. On init, the fragment hides the leader controls,
 * sets up the member strip and requests group info, the console link and the OSS upload settings.
 * When group info arrives it fills the header and member strip, sets isGroup, and refreshes the
 * paged task list, which loadDatas only fetches once isGroup is true. In each task row, the
 * buttons' labels and clicks depend on the row's asStatus and the product's proStatus, and lead to
 * accept, reject, assign, progress, manuscript or booking actions. EventBus events deliver upload
 * results and ask for the group or list to be reloaded.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.model.OssUploadModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.GroupRemoveMemberModel;
import com.evlalia.zfy.model.GroupSelectCurrentModel;
import com.evlalia.zfy.model.GroupSelectCurrentModel.UserInfoListBean;
import com.evlalia.zfy.model.TaskGroupModel;
import com.evlalia.zfy.model.TaskListTopModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderLookDesign;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.FlowLayout;
import com.evlalia.zfy.views.SlideSwitch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Paged list of TaskGroupModel rows, driven by the inherited BaseRecyclerView paging (mPageNum,
 * mPageSize, setRecyclerData, setEmpty).
 */
@Deprecated
public class FragTaskGroupCreated extends BaseRecyclerView<TaskGroupModel> {

    @BindView(R.id.comm_title_et)
    TextView commTitleEt;
    @BindView(R.id.toolbar_back_lyt)
    LinearLayout toolbarBackLyt;
    @BindView(R.id.comm_title_right_slide)
    SlideSwitch commTitleRightSlide;
    @BindView(R.id.comm_title_right_rlt)
    LinearLayout commTitleRightRlt;
    @BindView(R.id.task_group_list_recycler)
    RecyclerView taskGroupListRecycler;
    @BindView(R.id.ll_container)
    View llContainer;
    @BindView(R.id.comm_title_avatar)
    ImageView commTitleAvatar;
    /**
     * groupBanner and groupImage are declared but never assigned in this class.
     */
    private ImageView groupBanner;
    private ImageView groupImage;
    /**
     * Set only after group info loads successfully; loadDatas returns at once while this is false.
     */
    private boolean isGroup = false;
    /**
     * True only for the first list load after group info arrives; it feeds the BaseAction flag in
     * loadDatas and is cleared right after that request is subscribed.
     */
    private boolean isGroupLoading = false;
    private int type = 1;
    /**
     * Filled by eventRequestData from OSS upload results of type 1; logo takes the results of type
     * 2.
     */
    private String coverImg = "";
    private String logo = "";
    /**
     * Fallback console address shown in the manuscript-upload popup; getCopyLink replaces it with
     * the server's consoleUrl once that request succeeds.
     */
    private String link = "http://admin.service.example/";

    @Override
    public void init(View parentView) {
        super.init(parentView);
        // The settings entry and business switch start hidden and are only made visible in
        // groupSelectCurrent when the current user is the leader, so they can't be tapped before
        // groupSelectCurrentModel exists.
        commTitleRightRlt.setVisibility(View.GONE);
        commTitleRightSlide.setVisibility(View.GONE);
        // The member adapter must exist before groupSelectCurrent, because its success callback
        // calls memberAdapter.setDatas.
        initGroupMember();
        groupSelectCurrent();
        getCopyLink();
        // Reuses the OSS token already cached in OssUtils and only asks the server when none is
        // cached.
        if (OssUtils.getmOssTokenModel()==null)
            getOssParams();
        else setOssParams(OssUtils.getmOssTokenModel());
    }

    @Override
    protected void initRecyclerView() {
        int layoutId = R.layout.item_task_group_list;
        super.initRecyclerView(layoutId, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder myViewHolder, TaskGroupModel data, int position) {
        // Every view is set back to its default text colour, background and visibility below,
        // because recycled holders keep whatever an earlier row with another status left on them.
        super.bindDataView(myViewHolder, data, position);
        View item_task_btn_rlt1 = myViewHolder.getView(R.id.item_task_btn_rlt1);
        View item_task_btn_rlt2 = myViewHolder.getView(R.id.item_task_btn_rlt2);
        TextView item_task_btn1 = myViewHolder.getView(R.id.item_task_btn1);
        TextView item_task_btn2 = myViewHolder.getView(R.id.item_task_btn2);
        FlowLayout item_task_flow = myViewHolder.getView(R.id.item_task_flow);

        TextView item_task_dateline = myViewHolder.getView(R.id.item_task_dateline);
        TextView item_task_datelineDes1 = myViewHolder.getView(R.id.item_task_datelineDes1);
        TextView item_task_datelineDes2 = myViewHolder.getView(R.id.item_task_datelineDes2);

        TextView item_task_nickname = myViewHolder.getView(R.id.item_task_nickname);
        item_task_nickname.setText(data.getProCode());
        TaskGroupModel.ProductBean product = data.getProduct();
        if (product != null) {
            TextView item_task_amount = myViewHolder.getView(R.id.item_task_amount);
            item_task_amount.setText(String.valueOf(product.getProNum()));
            TextView item_task_remark = myViewHolder.getView(R.id.item_task_remark);
            item_task_remark.setText(!TextUtils.isEmpty(product.getRemark())?product.getRemark():"无备注信息");
        }

        // asStatus picks the button set: 0 reject/accept, 1 assign only, 2 depends on proStatus
        // and isShowCommit, 3 refused, 4 finished; any other value keeps the defaults with
        // unchanged labels.
        int asStatus = data.getAsStatus();
        // Without a product, proStatus counts as 0, so an asStatus 2 row never takes the proStatus
        // 3 booking branch.
        int proStatus = product != null ? product.getProStatus() : 0;
        item_task_btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_black));
        item_task_btn_rlt1.setBackgroundResource(R.drawable.btn_stroke_gray_white_bg);
        item_task_btn_rlt1.setVisibility(View.VISIBLE);
        item_task_btn2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
        item_task_btn_rlt2.setBackgroundResource(R.drawable.login_btn_select);
        item_task_btn_rlt2.setVisibility(View.VISIBLE);
        // endNum must be an integer string when present. Example: "3" shows the "still has" label
        // with 3 days; "-2" shows the overdue label and 2, since the sign only picks the label and
        // Math.abs removes it.
        if (!TextUtils.isEmpty(data.getEndNum())){
            int curr_day = Integer.parseInt(data.getEndNum());
            item_task_datelineDes1.setText(curr_day < 0 ? "选稿已逾期" : "选稿还有");
            item_task_dateline.setText(String.valueOf(Math.abs(curr_day)));
            item_task_datelineDes2.setText("天");
        } else {
            item_task_datelineDes1.setText("");
            item_task_dateline.setText("");
            item_task_datelineDes2.setText("");
        }

        if (asStatus == 0) {
            item_task_btn1.setText("拒绝");
            item_task_btn2.setText("接受");
        } else if (asStatus == 1) {
            // Accepted rows hide the left button and keep only "assign task" on the right.
            item_task_btn_rlt1.setVisibility(View.GONE);
            item_task_btn2.setText("分配任务");
        } else if (asStatus == 2) {
            if (proStatus == 3) {
                item_task_btn1.setText("查看稿件");
                item_task_btn2.setText("预约选稿");
            } else {
                // When isShowCommit is false, the submit button gets a gray background; its click
                // handler below then does nothing for this case.
                if (data.isShowCommit()){
                    item_task_btn1.setText("查看稿件");
                    item_task_btn2.setText("提交稿件");
                }else {
                    item_task_btn1.setText("查看进度");
                    item_task_btn2.setText("提交稿件");
                    item_task_btn2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                    item_task_btn_rlt2.setBackgroundResource(R.drawable.btn_gray_gray);
                }
            }
        } else if (asStatus == 3) {
            item_task_btn1.setText("已拒绝");
            item_task_btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_gray));
            item_task_btn_rlt1.setBackgroundResource(0);
            item_task_btn_rlt2.setVisibility(View.GONE);

            // Refused and finished rows clear the deadline text set above, so this status branch
            // must run after the endNum block.
            item_task_datelineDes1.setText("");
            item_task_dateline.setText("");
            item_task_datelineDes2.setText("");
        } else if (asStatus == 4) {
            item_task_btn1.setText("已完成");
            item_task_btn_rlt1.setBackgroundResource(0);
            item_task_btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_gray));
            item_task_btn2.setText("查看稿件");
            item_task_btn2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_item_task_black));
            item_task_btn_rlt2.setBackgroundResource(R.drawable.btn_stroke_gray_white_bg);

            item_task_datelineDes1.setText("");
            item_task_dateline.setText("");
            item_task_datelineDes2.setText("");
        }




        // Tags from a previously bound row are removed first so a recycled holder doesn't pile up
        // tags.
        if (item_task_flow != null) item_task_flow.removeAllViews();
        if (product!=null){
            // The product type comes first, followed by its body entries; see getListName.
            List<String> listName = getListName(product.getProBodyArrays(), product.getProType());
            // A single LayoutParams object is shared by every tag; each tag gets 10dp bottom and
            // right spacing.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = (int) ScreenUtils.dip2px(10);
            layoutParams.rightMargin = (int) ScreenUtils.dip2px(10);
            for (int i = 0; i < listName.size(); i++) {
                String tagName = listName.get(i);
                TextView itemView = new TextView(getContext());
                itemView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                itemView.setGravity(Gravity.CENTER);
                itemView.setText(tagName);
                itemView.setSingleLine();
                itemView.setBackgroundResource(R.drawable.tag_bg_gray);
                itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                itemView.setLayoutParams(layoutParams);
                item_task_flow.addView(itemView, layoutParams);
            }
        }


        item_task_btn_rlt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left button: for asStatus 0, this rejects via setGroupStatus with status 2. For
                // asStatus 2, it opens the manuscript view for booked or submittable products and
                // the progress page otherwise. Other statuses do nothing.
                if (asStatus == 0) {
                    setGroupStatus(data.getProCode(), 2);
                } else if (asStatus == 2) {
                    if (proStatus == 3) {
                        Bundle bundle = new Bundle();
                        // FragOrderLookDesign reads the product code and batch id under these
                        // keys; "taskGroup" marks where the request came from.
                        bundle.putString("mId2s", data.getProCode());
                        bundle.putString("mId3s", data.getBatchId());
                        bundle.putString("mTypes", "taskGroup");
                        JumpUtils.setTitleWithDataSwitch(getActivity(), "查看稿件", FragOrderLookDesign.class, bundle);
                    } else {
                        if (data.isShowCommit()){
                            Bundle bundle = new Bundle();
                            bundle.putString("mId2s", data.getProCode());
                            bundle.putString("mId3s", data.getBatchId());
                            bundle.putString("mTypes", "taskGroup");
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "查看稿件", FragOrderLookDesign.class, bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mDatas", data);
                            JumpUtils.setTitleWithDataSwitch(getActivity(), "查看进度", FragTaskGroupProgress.class, bundle);
                        }
                    }
                }
            }
        });
        item_task_btn_rlt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting doesn't call setGroupStatus directly; isExceedOrdersCap first checks
                // capacity and may ask the user to confirm.
                if (asStatus == 0) {//接单
                    isExceedOrdersCap(data);
                } else if (asStatus == 1) {//分配任务
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDatas", data);
                    // The allocation page receives both the task and the group info loaded by
                    // groupSelectCurrent.
                    bundle.putSerializable("mData2s", groupSelectCurrentModel);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "任务分配", FragTaskGroupAllocation.class, bundle);
                } else if (asStatus == 2) {
                    if (proStatus == 3) {//预约选稿
                        selectManuscripts(product);
                    } else {
                        if (data.isShowCommit()){
                            // The popup reads link when it is clicked, so it shows the server's
                            // consoleUrl if getCopyLink has finished and the fallback otherwise.
                            CommonPopupWindow.setOkClickListener(getContext(), "提示",
                                    "稿件上传和修改请电脑登录\n" + link, "复制链接", new CommonPopupWindow.OkPopupClickListener() {
                                @Override
                                public void popupOk(View view) {
                                    Utils.setClipboardToast(getActivity(), link);
                                }
                            });
                        }
                    }
                } else if (asStatus == 4) {//查看稿件
                    Bundle bundle = new Bundle();
                    bundle.putString("mId2s", data.getProCode());
                    bundle.putString("mId3s", data.getBatchId());
                    bundle.putString("mTypes", "taskGroup");
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "查看稿件", FragOrderLookDesign.class, bundle);
                }
            }
        });

    }

    /**
     * Returns a new list with type first and then every entry of data. Example: type "Logo" with
     * ["A","B"] gives ["Logo","A","B"]; a null data gives just ["Logo"].
     */
    private List<String> getListName(List<String> data, String type) {
        List<String> list = new ArrayList<>();
        list.add(type);
        if (data != null) list.addAll(data);
        return list;
    }

    /**
     * Last group info from groupSelectCurrent; null until that request succeeds, and it is passed
     * to the allocation and settings pages.
     */
    private GroupSelectCurrentModel groupSelectCurrentModel;
    private RecyclerAdapter memberAdapter;

    private void initGroupMember() {
        taskGroupListRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Horizontal avatar strip. For the leader, its last two items are the add and remove icon
        // entries appended in groupSelectCurrent.
        memberAdapter = new RecyclerAdapter<GroupSelectCurrentModel.UserInfoListBean>(getActivity(), R.layout.item_task_group_member, false) {
            @Override
            public void bindDatas(MyViewHolder myViewHolder, GroupSelectCurrentModel.UserInfoListBean data, int position) {
                ImageView item_member_image = myViewHolder.getView(R.id.item_member_image);
                try {
                    // A positive icon marks one of the added action entries built with a drawable
                    // id; real members have no icon and load their avatar through Glide.
                    if (data.getIcon()>0){
                        item_member_image.setImageResource(data.getIcon());
                    }else {
                        GlideUtils.displayAvatar(getContext(), data.getAvatar(), item_member_image);
                    }
                } catch (Exception e) {

                }
            }
        };
        taskGroupListRecycler.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the leader reacts to taps. Non-leaders have no action entries, and the
                // check also keeps their taps on the last members from opening dialogs.
                if (!TextUtils.equals(LoginUtils.userId(), String.valueOf(groupSelectCurrentModel.getLeader()))) return;
                // Position count-1 is the remove entry and count-2 the add entry. Example: with 3
                // members the adapter holds 5 items, so position 4 removes and position 3 adds.
                if (position == memberAdapter.getItemCount() - 1) {
                    List<GroupSelectCurrentModel.UserInfoListBean> userInfoList = groupSelectCurrentModel.getUserInfoList();
                    List<GroupSelectCurrentModel.UserInfoListBean> datas = new ArrayList<>();
                    // The leader is left out so the leader can't be chosen for removal; the list
                    // therefore holds only the other members.
                    for (int i = 0; i < userInfoList.size(); i++) {//清除组长
                        if (!TextUtils.equals(groupSelectCurrentModel.getLeader(), userInfoList.get(i).getId()))
                            datas.add(userInfoList.get(i));
                    }
                    if (datas.size() == 0) {
                        ToastUtils.showShort("没有可删除组员");
                        return;
                    }
                    popupDeleteMember(datas);
                } else if (position == memberAdapter.getItemCount() - 2) {
                    popupAddMember();
                }
            }
        });
    }

    private void popupAddMember() {
        View v = View.inflate(getActivity(), R.layout.dialog_task_add_member, null);
        View dialog_task_member_parent = v.findViewById(R.id.dialog_task_member_parent);
        EditText dialog_task_member_edit = v.findViewById(R.id.dialog_task_member_edit);
        v.findViewById(R.id.dialog_task_member_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPopupWindow.dismiss();
            }
        });
        v.findViewById(R.id.dialog_task_member_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text in the field is sent as the invitee's mobile number; groupAddMember
                // closes the popup only when the request succeeds.
                groupAddMember(dialog_task_member_edit.getText().toString());
            }
        });
        // CommonPopupWindow keeps the popup it shows, and CommonPopupWindow.dismiss() closes that
        // popup.
        CommonPopupWindow.popupW(v, dialog_task_member_parent, Gravity.CENTER, true);
    }

    /**
     * Bottom sheet of removable members with a check mark each; tapping a row flips its checked
     * flag, and the confirm button sends the checked ids.
     */
    private void popupDeleteMember(List<GroupSelectCurrentModel.UserInfoListBean> datas) {
        View v = View.inflate(getActivity(), R.layout.dialog_task_delete_member, null);
        View dialog_task_member_parent = v.findViewById(R.id.dialog_task_member_parent);
        RecyclerView dialog_task_member_recycler = v.findViewById(R.id.dialog_task_member_recycler);
        dialog_task_member_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter<GroupSelectCurrentModel.UserInfoListBean>(getActivity(), R.layout.item_task_group_member_list, false) {
            @Override
            public void bindDatas(MyViewHolder myViewHolder, GroupSelectCurrentModel.UserInfoListBean data, int position) {
                View item_member_line = myViewHolder.getView(R.id.item_member_line);
                TextView item_member_name = myViewHolder.getView(R.id.item_member_name);
                ImageView item_member_delete = myViewHolder.getView(R.id.item_member_delete);
                ImageView item_member_avatar = myViewHolder.getView(R.id.item_member_avatar);
                item_member_name.setText(data.getRealName());
                GlideUtils.displayAvatar(getContext(), data.getAvatar(), item_member_avatar);
                // The check icon follows each bean's checked flag, so flipping the flag and
                // redrawing updates the mark.
                item_member_delete.setImageResource(data.isChecked() ? R.mipmap.icon_pay_checked : R.mipmap.icon_pay_check);
                // The divider is hidden on the first row only.
                item_member_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                myViewHolder.getViewParent().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is stored on the bean itself, and groupRemoveMember later reads
                        // it from the adapter's data.
                        data.setChecked(!data.isChecked());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        dialog_task_member_recycler.setAdapter(recyclerAdapter);
        recyclerAdapter.setDatas(datas);
        v.findViewById(R.id.dialog_task_member_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPopupWindow.dismiss();
            }
        });
        v.findViewById(R.id.dialog_task_member_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPopupWindow.dismiss();
                // Collects the checked beans from this dialog's adapter. If nothing is checked,
                // the request still goes out, with an empty id list.
                groupRemoveMember(recyclerAdapter);
            }
        });
        CommonPopupWindow.popupW(v, dialog_task_member_parent, Gravity.BOTTOM, true);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_group_created;
    }

    @OnClick({R.id.comm_title_back, R.id.comm_title_right_rlt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.comm_title_right_rlt:
                Bundle bundle = new Bundle();
                // This entry is visible only after group info has loaded and the user is the
                // leader, so groupSelectCurrentModel is set by the time it can be tapped.
                bundle.putSerializable("mDatas", groupSelectCurrentModel);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "小组设置", FragTaskGroupSetting.class, bundle);
                break;
        }
    }

    /**
     * Called after every group info response, with or without data. It shows the group avatar and
     * attaches the switch listener that sends business status changes.
     */
    private void setHeader() {
        commTitleAvatar.setVisibility(View.VISIBLE);
        toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_page_bg));
        commTitleRightSlide.setOnSwitchChangedListener(new SlideSwitch.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(SlideSwitch slideSwitchView, int status) {
                // The switch reports 1 for taking orders; updateBusinessStatus maps any other
                // value to a stop.
                updateBusinessStatus(status);
            }
        });

    }

    /**
     * 获取OSS上传参数配置
     */
    private void getOssParams() {
        // An empty body is enough; the response carries the bucket settings that setOssParams
        // passes on.
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getFileUploadRoot(paramsUtil.getBody())
                .compose(RxSchedulers.<OssTokenModel>io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel data, String msg) {
                        setOssParams(data);
                    }
                }, new ThrowableAction(false));
    }
    private void setOssParams(OssTokenModel data) {
        // Settings are only applied when both modelMap and its resource are present; otherwise
        // OssUtils keeps its earlier bucket setup.
        if (data.getModelMap()!=null&& data.getModelMap().getResource() !=null){
            OssTokenModel.ModelMapBean.ResourceBean resource = data.getModelMap().getResource();
            OssUtils.setBucket("https://api.service.example/app/", resource.getBucket(), resource.getTargetDir(), resource.getHost());
        }
    }

    /**
     * 预约选稿
     */
    private void selectManuscripts(TaskGroupModel.ProductBean data) {
        // The product's code goes out as manuscriptId and its order id as orderNo, as form fields.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("manuscriptId", data.getProCode());
        paramsUtil.put("orderNo", data.getOrderId());
        ApiServiceUtils.provideOrderService().selectManuscripts(paramsUtil.getForm())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("预约成功");
                        // The response's string form is passed to ChatUtils.toChatGroup along with
                        // a fixed invitation message.
                        ChatUtils.toChatGroup(getActivity(), data.toString(), "我向客户发起了选稿邀请", null);
                    }
                }, new ThrowableAction());
    }

    /**
     * 提交稿件
     */
    private void commitGroupProduct(TaskGroupModel.ProductBean data) {
        // Sends the product code in a JSON body. Both success callbacks show the same toast and
        // refresh the list, whether or not the server returns data.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("proCode", data.getProCode());
        ApiServiceUtils.provideDesignerService().commitGroupProduct(paramsUtil.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("提交成功");
                        refreshDatas();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("提交成功");
                        refreshDatas();
                    }
                }, new ThrowableAction());
    }

    /**
     * 订单是否超出容量
     */
    private void isExceedOrdersCap(TaskGroupModel data) {
        // The capacity check sends no parameters; a true result means accepting would go over the
        // group's task limit.
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideTaskService().isExceedOrdersCap(paramsUtil.getForm())
                .compose(RxSchedulers.<Boolean>io_main())
                .subscribe(new BaseAction<Boolean>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Boolean b, String msg) {
                        // When over capacity, the user confirms before accepting with status 1;
                        // cancelling only closes the popup. When under capacity, the task is
                        // accepted at once.
                        if (b) {
                            CommonPopupWindow.setOnClickListener(getContext(),
                                    "确定要继续接单？", "继续接单，将超过您的小组任务饱和量",
                                    "继续接单", "拒绝接单", new CommonPopupWindow.OnPopupClickListener() {
                                        @Override
                                        public void popupOk(View view) {
                                            CommonPopupWindow.dismiss();
                                            setGroupStatus(data.getProCode(), 1);
                                        }

                                        @Override
                                        public void popupCancel(View view) {
                                            CommonPopupWindow.dismiss();
                                        }
                                    });
                        } else setGroupStatus(data.getProCode(), 1);
                    }
                }, new ThrowableAction());
    }

    /**
     * 业务状态改变 NORMAL正常，SUSPENDED停止业务
     */
    private void updateBusinessStatus(int status) {
        ParamsUtil paramsUtil = new ParamsUtil();
        // 1 maps to NORMAL (taking orders) and any other value to SUSPENDED, matching the check on
        // getBusinessStatus in groupSelectCurrent.
        paramsUtil.put("status", status == 1 ? "NORMAL" : "SUSPENDED");
        ApiServiceUtils.provideTaskService().updateBusinessStatus(paramsUtil.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort(status == 1 ? "接单中" : "休息中");
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort(status == 1 ? "接单中" : "休息中");
                    }
                }, new ThrowableAction());
    }

    /**
     * 设置小组任务状态
     */
    private void setGroupStatus(String code, int status) {
        // Status 1 accepts and 2 rejects the task with this code, as used by the row buttons; the
        // toast and list refresh run on either success callback.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("proCode", code);
        paramsUtil.put("status", status);
        ApiServiceUtils.provideTaskService().setGroupStatus(paramsUtil.getForm())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort(status == 1 ? "已接受" : "已拒绝");
                        refreshDatas();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort(status == 1 ? "已接受" : "已拒绝");
                        refreshDatas();
                    }
                }, new ThrowableAction());
    }

    /**
     * 删除成员
     */
    private void groupRemoveMember(RecyclerAdapter recyclerAdapter) {
        GroupRemoveMemberModel groupRemoveMemberModel = new GroupRemoveMemberModel();
        List<String> ids = new ArrayList<>();
        List<GroupSelectCurrentModel.UserInfoListBean> datas = recyclerAdapter.getDatas();
        // Only checked members are sent; the leader is never in this list because
        // popupDeleteMember filters the leader out first.
        for (int i = 0; i < datas.size(); i++) {
            GroupSelectCurrentModel.UserInfoListBean userInfoListBean = datas.get(i);
            if (userInfoListBean.isChecked())
                ids.add(userInfoListBean.getId());
        }
        // Ids go in a GroupRemoveMemberModel sent as the JSON body; on success, group info is
        // reloaded so the member strip matches the server.
        groupRemoveMemberModel.setTargetUserIds(ids);
        ParamsUtil paramsUtil = new ParamsUtil(groupRemoveMemberModel);
        ApiServiceUtils.provideTaskService().groupRemoveMember(paramsUtil.getBody())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("删除成功");
                        groupSelectCurrent();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("删除成功");
                        groupSelectCurrent();
                    }
                }, new ThrowableAction());
    }

    /**
     * 发送邀请成员
     */
    private void groupAddMember(String mobie) {
        ParamsUtil paramsUtil = new ParamsUtil();
        // Sent as a form field with no format check; on success, the add popup is closed and group
        // info reloaded.
        paramsUtil.put("targetUserMobile", mobie);
        ApiServiceUtils.provideTaskService().inviteMember(paramsUtil.getForm())
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("邀请成功");
                        CommonPopupWindow.dismiss();
                        groupSelectCurrent();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("邀请成功");
                        CommonPopupWindow.dismiss();
                        groupSelectCurrent();
                    }
                }, new ThrowableAction());
    }

    /**
     * 查询当前小组信息
     */
    private void groupSelectCurrent() {
        // This loading dialog is dismissed in onSuccessedNoDataCall here, or in loadDatas'
        // onCompletedCall after the refresh that follows success.
        LoadingUtils.show(getActivity());
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideTaskService().getGroupInfo(paramsUtil.getForm())
                .compose(RxSchedulers.<GroupSelectCurrentModel>io_main())
                .subscribe(new BaseAction<GroupSelectCurrentModel>() {
                    @Override
                    public void onSuccessedCall(GroupSelectCurrentModel data, String msg) {
                        List<UserInfoListBean> userInfoList = data.getUserInfoList();
                        List<UserInfoListBean> infoListBeans = new ArrayList<>();
                        // A copy of the member list is made, so the leader's action entries are
                        // added to the adapter's list without changing the model's own list.
                        infoListBeans.addAll(userInfoList);
                        if (TextUtils.equals(LoginUtils.userId(), String.valueOf(data.getLeader()))) {
                            commTitleRightRlt.setVisibility(View.VISIBLE);
                            commTitleRightSlide.setVisibility(View.VISIBLE);
                            // Add first, then remove: this order makes the remove entry last and
                            // the add entry second to last, which onItemClick relies on.
                            infoListBeans.add(new UserInfoListBean(R.mipmap.icon_task_group_add_big));
                            infoListBeans.add(new UserInfoListBean(R.mipmap.icon_task_group_subtract_big));
                            // The switch is only turned on when the status is NORMAL and is never
                            // turned off here; it is set before setHeader attaches the change
                            // listener.
                            if (TextUtils.equals(data.getBusinessStatus(), "NORMAL"))
                                commTitleRightSlide.setStatus(true);
                        } else {
                            commTitleRightRlt.setVisibility(View.GONE);
                            commTitleRightSlide.setVisibility(View.GONE);
                        }

                        memberAdapter.setDatas(infoListBeans);
                        commTitleEt.setText(data.getTitle());
                        GlideUtils.displayAvatar(getActivity(),data.getLogo(),commTitleAvatar);
                        // The model is stored before refreshDatas so row clicks and the settings
                        // page can use it.
                        groupSelectCurrentModel = data;
                        // isGroup must be true before refreshDatas, or loadDatas would return
                        // without a request.
                        isGroup = true;
                        // Marks the coming list load as the first after group info; loadDatas
                        // passes it into its BaseAction flag and then clears it.
                        isGroupLoading = true;
                        setHeader();
                        refreshDatas();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        // Without group data, no list load follows, so the loading dialog is
                        // closed here.
                        LoadingUtils.dismiss();
                        setHeader();
                    }

                    @Override
                    public void onFailedCall(String code, String message, GroupSelectCurrentModel data) {
                        super.onFailedCall(code, message, data);
                        // This code gets a blocking popup whose OK closes the activity; any other
                        // failure shows the empty state.
                        if (TextUtils.equals(code,"001005003")){
                            CommonPopupWindow.setOkClickListener(getContext(), "提示",
                                    message, "确定", new CommonPopupWindow.OkPopupClickListener() {
                                        @Override
                                        public void popupOk(View view) {
                                            getActivity().finish();
                                        }
                                    });
                        }else {
                            setEmpty();
                        }
                    }
                }, new ThrowableAction());
    }

    private void getCopyLink() {
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideTaskService().getAppSelected(paramsUtil.getForm())
                .compose(RxSchedulers.<TaskListTopModel>io_main())
                .subscribe(new BaseAction<TaskListTopModel>(false) {
                    @Override
                    public void onSuccessedCall(TaskListTopModel data, String msg) {
                        // Replaces the fallback link used in the manuscript-upload popup.
                        link = data.getConsoleUrl();
                    }
                }, new ThrowableAction(false));
    }

    /**
     * 加载数据
     */
    @Override
    public void loadDatas(boolean pullRefresh) {
        // Returns with no request until group info has loaded, so earlier refresh calls do
        // nothing.
        if (!isGroup) return;
        ParamsUtil paramsUtil = new ParamsUtil();
        // mPageNum and mPageSize come from the base class's paging state.
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        ApiServiceUtils.provideTaskService().getMyGroupTaskList(paramsUtil.getBody())
                .compose(RxSchedulers.<BaseListModel<TaskGroupModel>>io_main())
                .subscribe(new BaseAction<BaseListModel<TaskGroupModel>>(getActivity(),!pullRefresh&&!isGroupLoading) {
                    @Override
                    public void onSuccessedCall(BaseListModel<TaskGroupModel> data, String msg) {
                        // Passes the total and the current page to the base class.
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String message, BaseListModel<TaskGroupModel> data) {
                        super.onFailedCall(code, message, data);
                        setEmpty();
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        // Closes the loading dialog opened by groupSelectCurrent once the list
                        // request finishes, whether it succeeded or failed.
                        LoadingUtils.dismiss();
                    }
                }, new ThrowableAction());
        // Cleared right after subscribing, so only the first load after group info uses the flag;
        // later pages and pull refreshes don't.
        if (isGroupLoading)
            isGroupLoading = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(OssUploadModel ossUploadModel) {
        LoadingUtils.dismiss();
        // Closes the loading dialog first, so it is closed whether or not the upload counts as
        // successful.
        String uploadFilePath = ossUploadModel.getRequest().getUploadFilePath();
        // A path that is empty or doesn't start with "http" counts as a failed upload and changes
        // neither coverImg nor logo.
        if (TextUtils.isEmpty(uploadFilePath) || !uploadFilePath.startsWith("http")) {
            ToastUtils.showLong("上传失败");
            return;
        }
        // Type 1 fills coverImg and type 2 fills logo; other types are ignored.
        if (ossUploadModel.getType() == 1){
            coverImg = uploadFilePath;
        }else if (ossUploadModel.getType() == 2){
            logo = uploadFilePath;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(TaskGroupEvent taskGroupEvent) {
        // Removing the group closes the host activity, a member change reloads group info and the
        // member strip, and any other event refreshes the task list.
        if (taskGroupEvent.getType() == TaskGroupEvent.type_remove_group){
            activity.finish();
        }else if (taskGroupEvent.getType() == TaskGroupEvent.type_member_group) {
            groupSelectCurrent();
        } else refreshDatas();
    }
}
