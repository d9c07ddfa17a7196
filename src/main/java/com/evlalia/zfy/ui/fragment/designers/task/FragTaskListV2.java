/*
 * Lists design tasks as demand cards, one page at a time from the taskListV2 service, filtered by
 * the task status passed under "mIds". bindDataView fills each card's text and sets up two buttons
 * from taskStatus and aselected. The buttons lead to the draft pages or the submit page, and
 * tapping the card opens the demand detail page for its proCode.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.TaskListModelV2;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.design.FragDemandInfoDetail;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 设计师任务
 */
public class FragTaskListV2 extends BaseRecyclerView<TaskListModelV2> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_list_v2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, TaskListModelV2 bean, int position) {
        super.bindDataView(holder, bean, position);
        // String.format writes "null" into a label when a field is null.
        holder.setText(R.id.item_design_requireNo, String.format("需求单：%s", bean.getProCode()));
        holder.setText(R.id.item_design_date, bean.getProCreateDate());
        holder.setText(R.id.item_design_category, String.format("款式品类：%s", bean.getDesignCategory()));
        holder.setText(R.id.item_design_style, String.format("风格：%s", bean.getStyleTagName()));
        holder.setText(R.id.item_design_remark, String.format("备注：%s", bean.getRemark()));
        TextView tv1 = holder.getView(R.id.item_design_tv1);
        TextView tv2 = holder.getView(R.id.item_design_tv2);
        // Status 1 shows both buttons. Status 2 shows only tv1, as a plain grey "未中稿" label when
        // nothing was selected or as a 104dp outlined button otherwise. Any other status hides
        // both. Each branch sets visibility, text, colour, width and background because rows are
        // recycled.
        if (bean.getTaskStatus() == 1) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText("查看稿件");
            tv1.setTextColor(Color.parseColor("#64626A"));
            tv1.setMinWidth((int) ScreenUtils.dip2px(79));
            tv1.setBackgroundResource(R.drawable.btn_stroke_gray_white_bg);
        } else if (bean.getTaskStatus() == 2) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            if (bean.getAselected() == 0) {
                tv1.setText("未中稿");
                tv1.setTextColor(Color.parseColor("#97969B"));
                tv1.setMinWidth((int) ScreenUtils.dip2px(10));
                tv1.setBackgroundResource(0);
            } else {
                tv1.setText("查看已中稿件");
                tv1.setTextColor(Color.parseColor("#64626A"));
                tv1.setMinWidth((int) ScreenUtils.dip2px(104));
                tv1.setBackgroundResource(R.drawable.btn_stroke_gray_white_bg);
            }
        } else {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }
        // Status 1 opens FragTaskLookDesign, and any other status opens FragTaskLookDesignChoose.
        // Both pages receive the task id as "mIds" and proCode as "mId2s".
        tv1.setOnClickListener(view -> {
            if (bean.getTaskStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("mIds", bean.getId());
                bundle.putString("mId2s", bean.getProCode());
                JumpUtils.setTitleWithDataSwitch(getActivity(), "查看稿件", FragTaskLookDesign.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mIds", bean.getId());
                bundle.putString("mId2s", bean.getProCode());
                JumpUtils.setTitleWithDataSwitch(getActivity(), "查看已中稿件", FragTaskLookDesignChoose.class, bundle);
            }
        });
        tv2.setOnClickListener(view -> {
            // The submit page opens with no bundle, so nothing about this row is passed to it.
            JumpUtils.setTitleToSwitch(getActivity(), "提交稿件", FragTaskSubmit.class);
        });
    }

    @Override
    protected void onItemClick(View view, TaskListModelV2 bean, int position) {
        super.onItemClick(view, bean, position);
        Bundle bundle = new Bundle();
        // Unlike the button pages, the demand detail page gets proCode under "mIds", not the task
        // id.
        bundle.putString("mIds", bean.getProCode());
        JumpUtils.setTitleWithDataSwitch(getContext(), "需求详情", FragDemandInfoDetail.class, bundle);
    }

    @Override
    public void loadDatas(final boolean isRefresh) {
        ParamsUtil param = new ParamsUtil();
        param.put("pageNum", mPageNum);
        param.put("pageSize", mPageSize);
        // The "mIds" argument selects the status, with 1 passed as the fallback.
        param.put("taskStatus", IntentUtils.get(FragTaskListV2.this, "mIds", 1));
        ApiServiceUtils.provideTaskService().taskListV2(param.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<BaseListModel<TaskListModelV2>>(getActivity(), !isRefresh) {
            @Override
            public void onSuccessedCall(BaseListModel<TaskListModelV2> model, String message) {
                // The page total and rows go straight to the base recycler, which handles paging
                // and display.
                setRecyclerData(model.getTotal(), model.getList());
            }

            @Override
            public void onFailedCall(String errCode, String errMsg, BaseListModel<TaskListModelV2> data) {
                super.onFailedCall(errCode, errMsg, data);
                // On failure the base handling runs first, then the list shows its empty state.
                setEmpty();
            }
        }, new ThrowableAction());
    }
}
