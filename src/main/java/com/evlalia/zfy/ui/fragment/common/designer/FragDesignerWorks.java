/*
 * Lists a designer's works in a paged recycler inside a parent FragDesignerDetail. getInstance
 * stores the user id in the arguments, and init reads it back. loadDatas sends the id with the
 * current page number and page size to fetch one page of works. Tapping a work opens
 * FragDesignerProductDetail with a Bundle built from the item and from the parent fragment's
 * designer model.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.DesignerDynamicModel;
import com.evlalia.zfy.model.OtherDesignerDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 设计师详情 作品列表
 */

public class FragDesignerWorks extends BaseRecyclerView<DesignerDynamicModel> {

    private String userId;//用户id，以mDatas传入

    /**
     * Create instances with getInstance, which puts the user id in the arguments under mDatas.
     * The public no-arg constructor is kept for the system to recreate the fragment.
     */
    public FragDesignerWorks() {//供系统重建使用
    }

    /**
     * @param userId Id
     * @return FragDesignerWorks
     */
    public static FragDesignerWorks getInstance(@NonNull String userId) {
        // The id travels in the arguments Bundle rather than in a field, so it survives the
        // fragment being recreated through the no-arg constructor.
        FragDesignerWorks fragDesignerWorks = new FragDesignerWorks();
        Bundle bundle = new Bundle();
        bundle.putString("mDatas", userId);
        fragDesignerWorks.setArguments(bundle);
        return fragDesignerWorks;
    }

    @Override
    public void init(View view) {
        super.init(view);

        Bundle bundle = getArguments();
        // Without arguments, userId stays null and loadDatas sends it as null.
        if (bundle != null) {
            userId = bundle.getString("mDatas");
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design_list2, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, DesignerDynamicModel model, int position) {
        // The avatar view is hidden on every row; only the cover, title and category are shown.
        holder.getView(R.id.iv_head).setVisibility(View.GONE);//头像
        ImageView ivCover = holder.getView(R.id.iv_works);//作品封面
        TextView tvDesigner = holder.getView(R.id.item_goods_storeName);//作品标题
        TextView tvTitle = holder.getView(R.id.item_goods_title);//作品分类
        GlideUtils.displayCommon(this, model.getFrontImage(), ivCover);
        tvDesigner.setText(model.getTitle());
        tvTitle.setText(model.getCategory());
    }

    @Override
    protected void onItemClick(View view, DesignerDynamicModel model, int position) {
        super.onItemClick(view, model, position);

        // The parent fragment must be a FragDesignerDetail, or the cast throws. Its designer model
        // may be null; in that case the avatar falls back to "" and the follow flag to false.
        FragDesignerDetail fragDesignerDetail = (FragDesignerDetail) getParentFragment();
        OtherDesignerDetailModel otherDesignerDetailModel = fragDesignerDetail.getOtherDesignerDetailModel();
        Bundle bundle = new Bundle();
        // These keys match what FragDesignerProductDetail.init reads: mIds is the designer id,
        // mId2s the work id, mDatas the name, mData2s the avatar and mBooleans the follow state.
        // mTypes is not put, so the detail screen reads its default of false for isOneself.
        bundle.putString("mIds",String.valueOf(model.getDesignerId()));
        bundle.putString("mId2s",String.valueOf(model.getId()));
        bundle.putString("mDatas", model.getDesignerName());
        bundle.putString("mData2s", otherDesignerDetailModel != null ? otherDesignerDetailModel.getHeadImageUrl() : "");
        bundle.putBoolean("mBooleans", otherDesignerDetailModel != null ? otherDesignerDetailModel.isIsAttention() : false);
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
    }

    @Override
    public void loadDatas(final boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("userId", userId);
        ApiServiceUtils.provideDesignerService().myProduct(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<DesignerDynamicModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<DesignerDynamicModel> bodyModel, String message) {
                        // The response's total count and page list go to setRecyclerData with
                        // TYPE_NO.
                        setRecyclerData(TYPE_NO, bodyModel.getTotal(), bodyModel.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<DesignerDynamicModel> responseBody) {
                        super.onFailedCall(code, msg, responseBody);

                        // On failure the list is set empty with TYPE_NO and a total of 0.
                        setEmpty(TYPE_NO, 0);
                    }
                }, new ThrowableAction());
    }
}
