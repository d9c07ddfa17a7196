/*
 * Shows the works of one design group as a paged list loaded from the designer service, and opens
 * a product detail page when a work is tapped. The group id travels in the fragment arguments
 * under "mDatas": getInstance writes it and init reads it back into groupId. Every page request
 * sends groupId together with the current page number and page size. A tap reads the group's
 * title, logo and attention flag from the parent fragment, which must be a
 * FragDesignerGroupDetail, and passes them to the detail page with the designer id and the work
 * id.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.DesignerGroupDeailModel;
import com.evlalia.zfy.model.DesignerGroupWorksModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * desc   : 设计团队作品列表
 */
public class FragDesignerGroupWorks extends BaseRecyclerView<DesignerGroupWorksModel> {
    /**
     * Stays null until init reads the arguments, so a fragment built without getInstance sends a
     * null groupId with every request.
     */
    private String groupId;

    public FragDesignerGroupWorks() {
    }

    /**
     * Use this factory so the id lives in the arguments Bundle and is restored when the system
     * recreates the fragment.
     */
    public static FragDesignerGroupWorks getInstance(String groupId) {
        FragDesignerGroupWorks fragment = new FragDesignerGroupWorks();
        Bundle args = new Bundle();
        args.putString("mDatas", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString("mDatas");
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design_list2, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, DesignerGroupWorksModel model, int position) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageView ivWorks = holder.getView(R.id.iv_works);
        TextView tvStoreName = holder.getView(R.id.item_goods_storeName);
        TextView tvTitle = holder.getView(R.id.item_goods_title);

        GlideUtils.displayAvatar(this, model.getHeadUrl(), ivHead);
        GlideUtils.displayCommon(this, model.getFrontImage(), ivWorks);
        tvStoreName.setText(model.getDesignerName());
        tvTitle.setText(model.getTitle());
    }

    @Override
    protected void onItemClick(View view, DesignerGroupWorksModel model, int position) {
        super.onItemClick(view, model, position);
        Bundle args = new Bundle();
        args.putString("mIds", model.getDesignerId());
        // The numeric work id is sent as decimal text, for example 15 becomes "15".
        args.putString("mId2s", String.valueOf(model.getId()));

        // The cast throws if the parent is any other fragment type. If the parent has no group
        // detail yet, the page gets an empty title and logo and attention set to false.
        FragDesignerGroupDetail detail = (FragDesignerGroupDetail) getParentFragment();
        DesignerGroupDeailModel designerGroupDeail = detail.getDesignerGroupDetail();
        args.putString("mDatas", designerGroupDeail != null ? designerGroupDeail.getTitle() : "");
        args.putString("mData2s", designerGroupDeail != null ? designerGroupDeail.getLogo() : "");
        args.putBoolean("mBooleans", designerGroupDeail != null && designerGroupDeail.isIsAttention());
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, args);
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);
        params.put("groupId", groupId);

        // The same request serves both refresh and load-more, because paging is driven only by
        // mPageNum and mPageSize.
        ApiServiceUtils.provideDesignerService().getGroupWorks(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<DesignerGroupWorksModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<DesignerGroupWorksModel> model, String msg) {
                        setRecyclerData(TYPE_NO, model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<DesignerGroupWorksModel> data) {
                        super.onFailedCall(code, msg, data);
                        // The base failure handling runs first, and then the list is shown as
                        // empty with a total of 0.
                        setEmpty(TYPE_NO, 0);
                    }
                }, new ThrowableAction());
    }
}
