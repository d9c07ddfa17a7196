/*
 * Pages through a studio's requirement orders from taskGroupListV2, optionally filtered by status,
 * and lets the user change that filter from a popup. STATUS_NAMES ties each asStatus value to its
 * label, both when rows are drawn and when the filter list is built. status is the shared filter
 * that loadDatas sends, and choosing a popup entry or receiving a TaskGroupEvent reloads the list
 * through refreshDatas. Tapping a row opens task assignment for status 1 and the order detail for
 * any other status.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.TaskGroupListModelV2;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.design.FragDemandInfoDetail;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作室-需求管理：工作室的需求单，待分配的需求单进入任务分配
 */
public class FragTaskGroupList extends BaseRecyclerView<TaskGroupListModelV2> {

    /**
     * The index is the asStatus code: 0 is 待接单, 1 is 待分配, and so on up to 4 for 已完成. The popup
     * sends String.valueOf(index) as the filter, so reordering this array changes what both the
     * labels and the filter mean.
     */
    private static final String[] STATUS_NAMES = {"待接单", "待分配", "进行中", "已拒绝", "已完成"};

    /**
     * asStatus filter; "" is every status.
     */
    private String status = "";

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_group_list_v2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, TaskGroupListModelV2 data, int position) {
        super.bindDataView(holder, data, position);
        // Each line uses a fixed prefix; a null value from a getter would show as the text null
        // through String.format.
        holder.setText(R.id.item_design_requireNo, String.format("需求单：%s", data.getProCode()));
        holder.setText(R.id.item_design_date, data.getProCreateDate());
        holder.setText(R.id.item_design_category, String.format("款式品类：%s", data.getDesignCategory()));
        holder.setText(R.id.item_design_style, String.format("风格：%s", data.getStyleTagName()));
        holder.setText(R.id.item_design_remark, String.format("备注：%s", data.getRemark()));

        TextView statusTv = holder.getView(R.id.item_design_tv3);
        int asStatus = data.getAsStatus();
        // Codes outside 0..4 hide the status label instead of indexing past the array. For
        // example, asStatus 3 shows 已拒绝, while 7 or -1 leaves the label GONE.
        if (asStatus >= 0 && asStatus < STATUS_NAMES.length) {
            statusTv.setVisibility(View.VISIBLE);
            // Status 1 shows the action text 分配任务 in place of its name 待分配, matching the tap that
            // opens assignment.
            statusTv.setText(asStatus == 1 ? "分配任务" : STATUS_NAMES[asStatus]);
        } else {
            statusTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemClick(View view, TaskGroupListModelV2 data, int position) {
        super.onItemClick(view, data, position);
        Bundle bundle = new Bundle();
        // Status 1 hands the whole model to FragDistributionWork under mDatas; every other status
        // passes only the proCode to FragDemandInfoDetail under mIds.
        if (data.getAsStatus() == 1) {
            bundle.putSerializable("mDatas", data);
            JumpUtils.setTitleWithDataSwitch(getActivity(), "任务分配", FragDistributionWork.class, bundle);
        } else {
            bundle.putString("mIds", data.getProCode());
            JumpUtils.setTitleWithDataSwitch(getActivity(), "需求详情", FragDemandInfoDetail.class, bundle);
        }
    }

    /**
     * 状态筛选，由工作室标题栏右侧按钮打开
     */
    public void popupStatusView() {
        // Builds six entries: one per STATUS_NAMES index with that index as its value, then 全部状态
        // with the value "". The entry whose value equals status is marked checked, so status "2"
        // checks 进行中 and status "" checks only the last entry.
        List<CommIconModel> statusList = new ArrayList<>();
        for (int i = 0; i < STATUS_NAMES.length; i++) {
            statusList.add(new CommIconModel(STATUS_NAMES[i], String.valueOf(i), TextUtils.equals(String.valueOf(i), status)));
        }
        statusList.add(new CommIconModel("全部状态", "", TextUtils.isEmpty(status)));
        View view = View.inflate(getActivity(), R.layout.dialog_design, null);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_design_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerAdapter<CommIconModel> statusAdapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_design_date_list) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel model, int position) {
                // The checked entry is drawn in the highlight colour and the rest in the plain
                // one.
                holder.setText(R.id.item_design_date_name, model.getName())
                        .setTextColor(Color.parseColor(model.isChecked() ? "#4F08FF" : "#312E38"));
            }
        };
        recyclerView.setAdapter(statusAdapter);
        statusAdapter.setDatas(statusList)
                .setOnItemClickListener((view1, position) -> {
                    CommIconModel model = statusAdapter.getItem(position);
                    // status must be set before refreshDatas, since loadDatas reads it; the
                    // right-hand title text then shows the chosen entry's name.
                    status = model.getValue();
                    activity.mRightTv.setText(model.getName());
                    CommonPopupWindow.delayDismiss();
                    refreshDatas();
                });
        // The popup is anchored to the activity's toolbarBackLyt with no offset and spans the full
        // screen width.
        CommonPopupWindow.popupW(view, activity.toolbarBackLyt, 0, 0, ScreenUtils.getScreenWidth());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        // asStatus is sent as a string; "" goes out for the all-status filter.
        paramsUtil.put("asStatus", status);
        ApiServiceUtils.provideTaskService().taskGroupListV2(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<TaskGroupListModelV2>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<TaskGroupListModelV2> data, String msg) {
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String message, BaseListModel<TaskGroupListModelV2> data) {
                        super.onFailedCall(code, message, data);
                        // On a failed response the list is set to its empty state after the base
                        // failure handling.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    /**
     * Any TaskGroupEvent, whatever it carries, reloads the list on the main thread with the
     * current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(TaskGroupEvent event) {
        refreshDatas();
    }
}
