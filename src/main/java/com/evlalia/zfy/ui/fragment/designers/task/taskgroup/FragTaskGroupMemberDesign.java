/*
 * Lists designs from getGroupDesign filtered by a designerIds string, and opens the tapped item's
 * front image in FragPictureShowBig. updateData replaces the filter and reloads through
 * refreshDatas. loadDatas sends the current page and the filter, then hands the total and the
 * page's list to setRecyclerData.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.os.Bundle;
import android.view.View;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.GroupDesignModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;

/**
 * 工作室-组员稿件，可按组员筛选
 */
public class FragTaskGroupMemberDesign extends BaseRecyclerView<GroupDesignModel> {

    /**
     * Member ids joined with commas; "" is every member.
     */
    private String ids = "";

    /**
     * Callers pass the whole new filter; the old one is replaced, not merged, and the reload runs
     * through refreshDatas.
     */
    public void updateData(String ids) {
        this.ids = ids;
        refreshDatas();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design_list2, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, GroupDesignModel data, int position) {
        super.bindDataView(holder, data, position);
        // Avatar, front image, designer name and title all come straight from the model, with no
        // null handling in this class.
        holder.setAvatar(R.id.iv_head, data.getHeadUrl());
        holder.setImage(R.id.iv_works, data.getFrontImage());
        holder.setText(R.id.item_goods_storeName, data.getDesignerName());
        holder.setText(R.id.item_goods_title, data.getTitle());
    }

    @Override
    protected void onItemClick(View view, GroupDesignModel data, int position) {
        super.onItemClick(view, data, position);
        // FragPictureShowBig receives a one-element list holding just the front image, wrapped in
        // CommIconModel under mDatas and opened with a null title.
        ArrayList<String> list = new ArrayList<>();
        list.add(data.getFrontImage());
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDatas", new CommIconModel(list));
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        // ids is sent unchanged, so "" goes out when no members are selected.
        paramsUtil.put("designerIds", ids);
        ApiServiceUtils.provideTaskService().getGroupDesign(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<GroupDesignModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<GroupDesignModel> data, String msg) {
                        setRecyclerData(data.getTotal(), data.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String message, BaseListModel<GroupDesignModel> data) {
                        super.onFailedCall(code, message, data);
                        // A failed page empties the list after the base failure handling.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }
}
