/*
 * Shows the details of the demand order passed in the "mDatas" argument, loads the designers for
 * that order, and lets the user split the order's task count among them with plus and minus
 * buttons before submitting the split. The per-designer counts sit in distributionWorks,
 * index-aligned with the adapter's list, and are checked against distributionWorkCount both while
 * binding rows and on submit. loadDatas reads taskGroupListModel and adapter, which init sets, so
 * init has to run first. A confirmed submit sends one request entry per designer with a positive
 * count, posts a TaskGroupEvent and finishes the activity.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.DesignerListByProCodeModel;
import com.evlalia.zfy.model.DistributionWorkRequestModel;
import com.evlalia.zfy.model.TaskGroupListModelV2;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.design.FragDemandInfoDetail;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.dialog.PublicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分配任务
 */
public class FragDistributionWork extends BaseFragment {
    /**
     * Used both to open the commission settings screen and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_team_member)
    RecyclerView rvTeamMember;

    /**
     * Read from the arguments in init; supplies the order code used for every request and the
     * total task count.
     */
    private TaskGroupListModelV2 taskGroupListModel;
    private RecyclerAdapter<DesignerListByProCodeModel.UserInfoListBean> adapter;
    /**
     * Latest designer-list response; its id and title go into every submitted entry and into the
     * commission settings screen.
     */
    private DesignerListByProCodeModel groupInfoModel;
    /**
     * Upper limit for the sum of all per-designer counts: plus buttons turn gray once the sum
     * reaches it, and submit is refused while the sum is below it.
     */
    private int distributionWorkCount;
    /**
     * Count assigned to each designer, matched by position to the adapter's list; refilled with
     * zeros on every successful load.
     */
    private List<Integer> distributionWorks = new ArrayList<>();

    @Override
    public int setFragmentId() {
        return R.layout.frag_distribution_work;
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("proCode", taskGroupListModel.getProCode());
        ApiServiceUtils.provideDesignerService().getDesignerListByProCode(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerListByProCodeModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DesignerListByProCodeModel data, String msg) {
                        groupInfoModel = data;
                        // A null user list leaves the adapter and the counts as they were.
                        if (data.getUserInfoList() != null) {
                            // Cleared before refilling, so a reload after returning from
                            // commission settings starts every designer at zero and the list stays
                            // the same length as the adapter data.
                            distributionWorks.clear();
                            adapter.setDatas(data.getUserInfoList());
                            for (int i = 0; i < data.getUserInfoList().size(); i++) {
                                distributionWorks.add(0);
                            }
                        }
                    }
                }, new ThrowableAction());
    }

    @Override
    public void init(View view) {
        super.init(view);
        if (getArguments() != null) {
            taskGroupListModel = (TaskGroupListModelV2) getArguments().getSerializable("mDatas");
        }
        // Without the model the activity is asked to finish; the list setup below still runs.
        if (taskGroupListModel == null) {
            activity.finish();
        } else {
            tvBillNumber.setText(String.format("需求单：%s", taskGroupListModel.getProCode()));
            // For example, a proNum of 5 means at most five tasks can be handed out in total.
            distributionWorkCount = taskGroupListModel.getProNum();
            tvCount.setText(String.valueOf(distributionWorkCount));
            tvSex.setText(String.format("服装性别：%s", taskGroupListModel.getTypeTagName()));
            tvCategory.setText(String.format("服装品类：%s", taskGroupListModel.getDesignCategory()));
            tvStyle.setText(String.format("风格：%s", taskGroupListModel.getStyleTagName()));
            tvRemark.setText(String.format("备注：%s", taskGroupListModel.getRemark()));
        }

        rvTeamMember.setLayoutManager(new LinearLayoutManager(activity));
        rvTeamMember.setAdapter(adapter = new RecyclerAdapter<DesignerListByProCodeModel.UserInfoListBean>(activity, R.layout.item_select_team_member) {

            @Override
            public void bindDatas(MyViewHolder holder, DesignerListByProCodeModel.UserInfoListBean userInfoListBean, final int i) {
                holder.setAvatar(R.id.iv_avatar, userInfoListBean.getAvatar());
                holder.setText(R.id.tv_name, userInfoListBean.getRealName());
                holder.setText(R.id.tv_count, String.valueOf(distributionWorks.get(i)))
                        .setVisibility(userInfoListBean.isSetUpPrice() ? View.VISIBLE : View.GONE);
                holder.getView(R.id.iv_add).setVisibility(userInfoListBean.isSetUpPrice() ? View.VISIBLE : View.GONE);
                holder.getView(R.id.iv_reduce).setVisibility(userInfoListBean.isSetUpPrice() ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_setting).setVisibility(userInfoListBean.isSetUpPrice() ? View.GONE : View.VISIBLE);
                // Started with REQUEST_CODE, so a RESULT_OK return reloads the list and resets all
                // counts.
                holder.getView(R.id.tv_setting).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mIds", groupInfoModel.getId());
                    bundle.putString("mId2s", userInfoListBean.getId());
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "设计稿提成设置", FragTeamMemberPushMoney.class, bundle, REQUEST_CODE);
                });
                // Checks the total across all rows, not just this row's count. With a limit of 5
                // and counts [3, 2], every row's plus button is gray. Each click calls
                // notifyDataSetChanged, so every row is rebound and this state is recomputed.
                if (getDistributionCount() >= distributionWorkCount) {
                    holder.setIcon(R.id.iv_add, R.mipmap.add_gray);
                    holder.getView(R.id.iv_add).setOnClickListener(null);
                } else {
                    holder.setIcon(R.id.iv_add, R.mipmap.add_blue);
                    holder.getView(R.id.iv_add).setOnClickListener(v -> {
                        distributionWorks.set(i, distributionWorks.get(i) + 1);
                        notifyDataSetChanged();
                    });
                }
                // Minus is disabled at zero, so the buttons cannot push a count below zero.
                if (distributionWorks.get(i) <= 0) {
                    holder.setIcon(R.id.iv_reduce, R.mipmap.reduce_gray);
                    holder.getView(R.id.iv_reduce).setOnClickListener(null);
                } else {
                    holder.setIcon(R.id.iv_reduce, R.mipmap.reduce_blue);
                    holder.getView(R.id.iv_reduce).setOnClickListener(v -> {
                        distributionWorks.set(i, distributionWorks.get(i) - 1);
                        notifyDataSetChanged();
                    });
                }
            }
        });
    }

    /**
     * Sums every designer's count; gives 0 before any list has loaded.
     */
    private int getDistributionCount() {
        int count = 0;
        for (Integer item : distributionWorks) {
            count += item;
        }
        return count;
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Submitting needs the full count handed out. With a limit of 5 and counts [3, 1],
                // the sum is 4 and the toast is shown.
                if (getDistributionCount() < distributionWorkCount) {
                    ToastUtils.showShort("请分配所有任务。");
                } else {
                    new PublicDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("确定按照当前数据进行分派")
                            .setNegativeButton("再看看", null)
                            .setPositiveButton("确定", v -> distributionWork())
                            .show();
                }
                break;
            // Opens the demand detail screen, passing the order code under "mIds".
            case R.id.cl_info:
                Bundle bundle = new Bundle();
                bundle.putString("mIds", taskGroupListModel.getProCode());
                JumpUtils.setTitleWithDataSwitch(getContext(), "需求详情", FragDemandInfoDetail.class, bundle);
                break;
        }
    }

    /**
     * 分配任务
     */
    private void distributionWork() {
        // Pairs each count with the designer at the same index in the adapter data, which relies
        // on both lists being filled by the same load.
        List<DesignerListByProCodeModel.UserInfoListBean> dataList = adapter.getDatas();
        List<DistributionWorkRequestModel> mList = new ArrayList<>();
        for (int i = 0; i < distributionWorks.size(); i++) {
            // Designers left at zero get no entry in the request.
            if (distributionWorks.get(i) > 0) {
                mList.add(new DistributionWorkRequestModel(
                        distributionWorks.get(i), // 任务数量
                        dataList.get(i).getId(), // 用户Id
                        dataList.get(i).getRealName(), // 用户姓名
                        groupInfoModel.getId(),
                        groupInfoModel.getTitle(),
                        taskGroupListModel.getProCode())); // 需求单编号
            }
        }
        // The whole array of entries is sent as the request body in one call.
        ParamsUtil paramsUtil = new ParamsUtil(mList.toArray());
        ApiServiceUtils.provideDesignerService().saveTasks(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        // Success and success without data get the same handling: a toast, a
                        // TaskGroupEvent for subscribers, and closing the screen.
                        ToastUtils.showShort("任务分配成功");
                        EventBus.getDefault().post(new TaskGroupEvent());
                        activity.finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("任务分配成功");
                        EventBus.getDefault().post(new TaskGroupEvent());
                        activity.finish();
                    }

                }, new ThrowableAction());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled settings screen, leave the current counts untouched.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadDatas();
        }
    }
}
