/*
 * Lists the members of one group through selectMemberPage and opens a member's detail when a row
 * is tapped. groupId, set through setGroupId, is the value loadDatas sends as the groupId
 * parameter and the value onItemClick forwards, so it needs to be set before the first load. After
 * the first resume, every resume reloads the list.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.SelectMemberPageModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 工作室-成员管理
 */
public class FragTaskGroupMemberList extends BaseRecyclerView<SelectMemberPageModel> {

    /**
     * Shared by loadDatas and onItemClick; it stays null until setGroupId is called.
     */
    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_group_member_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SelectMemberPageModel data, int position) {
        super.bindDataView(holder, data, position);
        SelectMemberPageModel.UserInfoBean userInfo = data.getUserInfo();
        // A member without user info still gets a row, with an empty name and avatar.
        holder.setText(R.id.item_member_name, userInfo != null ? userInfo.getRealName() : "");
        holder.setAvatar(R.id.item_member_avatar, userInfo != null ? userInfo.getAvatar() : "");
        // The delete control is hidden on every row, so members can't be removed from this list.
        holder.getView(R.id.item_member_delete).setVisibility(View.GONE);
        // Only the first row hides its divider line; rows 1 and 2, for example, show it.
        holder.getView(R.id.item_member_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onItemClick(View view, SelectMemberPageModel data, int position) {
        super.onItemClick(view, data, position);
        Bundle bundle = new Bundle();
        // FragTeamMemberDetail gets the member model under mDatas and the group id under mIds.
        bundle.putSerializable("mDatas", data);
        bundle.putString("mIds", groupId);
        JumpUtils.setTitleWithDataSwitch(getActivity(), "成员详情", FragTeamMemberDetail.class, bundle);
    }

    /**
     * Members may have been added, removed or changed on the screens opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume isResume is still false, so this only sets the flag. Each later
        // resume, such as coming back from a member's detail, runs refreshDatas.
        if (isResume) {
            refreshDatas();
        }
        isResume = true;
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("groupId", groupId);
        ApiServiceUtils.provideDesignerService().selectMemberPage(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<SelectMemberPageModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<SelectMemberPageModel> data, String msg) {
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String message, BaseListModel<SelectMemberPageModel> data) {
                        super.onFailedCall(code, message, data);
                        // A failed page switches the list to the empty state after the base
                        // failure handling.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }
}
