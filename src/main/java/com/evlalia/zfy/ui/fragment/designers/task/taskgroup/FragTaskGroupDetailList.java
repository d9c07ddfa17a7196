/*
 * Shows a paged list of one designer's tasks and lets the viewer move any listed task to another
 * group member. loadDatas requests page mPageNum of tasks with status 1 for the designer id read
 * under "mIds", and hands the result to setRecyclerData. Tapping a row's transfer label runs
 * getMemberList, which fetches the group and opens popupTransferTask. That popup drops the leader
 * from the member list and allows at most one choice. On confirm it calls transferTask, whose
 * success reloads the list through refreshDatas.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.GroupInfoModel;
import com.evlalia.zfy.model.TaskListModelV2;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.List;

public class FragTaskGroupDetailList extends BaseRecyclerView<TaskListModelV2> {

    @Override
    protected void initRecyclerView() {
        // Uses row layout item_task_group_list_v2, and the false flag is forwarded to the base
        // initRecyclerView.
        super.initRecyclerView(R.layout.item_task_group_list_v2, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder viewHolder, TaskListModelV2 data, int position) {
        super.bindDataView(viewHolder, data, position);
        // Each text line is a fixed label plus a task field via String.format, so a null field
        // appears as the text "null".
        viewHolder.setText(R.id.item_design_requireNo, String.format("需求单：%s", data.getProCode()));
        viewHolder.setText(R.id.item_design_date, data.getProCreateDate());
        viewHolder.setText(R.id.item_design_category, String.format("款式品类：%s", data.getDesignCategory()));
        viewHolder.setText(R.id.item_design_style, String.format("风格：%s", data.getStyleTagName()));
        viewHolder.setText(R.id.item_design_remark, String.format("备注：%s", data.getRemark()));

        // The third action label is made visible and reused as the transfer entry. Its click
        // captures this row's task so the popup acts on that task.
        TextView view = viewHolder.getView(R.id.item_design_tv3);
        view.setVisibility(View.VISIBLE);
        view.setText("转移任务");
        view.setOnClickListener(v -> getMemberList(data));
    }

    /**
     * Removes the leader from the passed list in place. It scans from the end, so removing by
     * index does not skip elements, and it stops at the first match, so only one leader entry is
     * dropped. For example, members A, B and C with leader B leave A and C. If the leader was the
     * only member, the list becomes empty and a toast replaces the popup.
     */
    private void popupTransferTask(TaskListModelV2 data, GroupInfoModel model, List<GroupInfoModel.UserInfoListBean> datas) {
        for (int i = datas.size() - 1; i >= 0; i--) {
            //主管除去
            if (TextUtils.equals(model.getLeader(), datas.get(i).getId())) {
                datas.remove(i);
                break;
            }
        }
        if (datas.size() == 0) {
            ToastUtils.showShort("没有可用组员");
            return ;
        }
        View popupView = View.inflate(getActivity(), R.layout.dialog_task_delete_member, null);
        View parent = popupView.findViewById(R.id.dialog_task_member_parent);
        RecyclerView recycler = (RecyclerView) popupView.findViewById(R.id.dialog_task_member_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        RecyclerAdapter adapter = new RecyclerAdapter<GroupInfoModel.UserInfoListBean>(getActivity(), R.layout.item_task_group_member_list, false) {
            @Override
            public void bindDatas(MyViewHolder viewHolder, GroupInfoModel.UserInfoListBean bean, int position) {
                View line = viewHolder.getView(R.id.item_member_line);
                TextView name = viewHolder.getView(R.id.item_member_name);
                ImageView delete = viewHolder.getView(R.id.item_member_delete);
                ImageView avatar = viewHolder.getView(R.id.item_member_avatar);

                name.setText(bean.getRealName());
                GlideUtils.displayAvatar(FragTaskGroupDetailList.this.getContext(), bean.getAvatar(), avatar);
                delete.setImageResource(bean.isChecked() ? R.mipmap.icon_pay_checked : R.mipmap.icon_pay_check);
                // The divider line is hidden above the first row only.
                line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

                // Tapping a row unchecks every other member, then toggles this one, so at most one
                // member is checked. Tapping the checked member again leaves none checked.
                viewHolder.getViewParent().setOnClickListener(v -> {
                    //无法同时选中
                    List<GroupInfoModel.UserInfoListBean> datas = getDatas();
                    for (GroupInfoModel.UserInfoListBean dataBean : datas) {
                        if (!TextUtils.equals(dataBean.getId(), bean.getId())) {
                            dataBean.setChecked(false);
                        }
                    }
                    bean.setChecked(!bean.isChecked());
                    notifyDataSetChanged();
                });
            }
        };
        recycler.setAdapter(adapter);
        adapter.setDatas(datas);


        popupView.findViewById(R.id.dialog_task_member_close).setOnClickListener(v -> CommonPopupWindow.dismiss());
        // Confirm closes the popup first, then transfers the task to the first checked member. If
        // nobody is checked, no request is sent.
        popupView.findViewById(R.id.dialog_task_member_btn).setOnClickListener(v -> {
            CommonPopupWindow.dismiss();
            //获取选中
            for (GroupInfoModel.UserInfoListBean bean : (List<GroupInfoModel.UserInfoListBean>) adapter.getDatas()) {
                if (bean.isChecked()) {
                    transferTask(data.getId(), bean.getId());
                    break;
                }
            }
        });

        CommonPopupWindow.popupW(popupView, parent, Gravity.BOTTOM, true);
    }

    //成员列表
    private void getMemberList(TaskListModelV2 data) {
        // Sends a form with no parameters. It opens the transfer popup with the returned group and
        // its member list, carrying along the task chosen in the row.
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getGroupInfo(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<GroupInfoModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(GroupInfoModel model, String msg) {
                        popupTransferTask(data, model, model.getUserInfoList());
                    }
                }, new ThrowableAction());
    }

    //转移组员任务
    private void transferTask(String taskId, String designerId) {
        // Posts the task id and the chosen member id as the body of moveTask. Both success
        // callbacks show a toast and call refreshDatas to reload the list.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("taskId", taskId);
        paramsUtil.put("designerId", designerId);
        ApiServiceUtils.provideTaskService().moveTask(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        ToastUtils.showShort("任务转移成功");
                        refreshDatas();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("任务转移成功");
                        refreshDatas();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("taskStatus", 1);
        paramsUtil.put("designerId", IntentUtils.get(this, "mIds", ""));
        ApiServiceUtils.provideTaskService().taskListV2(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<TaskListModelV2>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<TaskListModelV2> data, String msg) {
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<TaskListModelV2> data) {
                        super.onFailedCall(code, msg, data);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

}
