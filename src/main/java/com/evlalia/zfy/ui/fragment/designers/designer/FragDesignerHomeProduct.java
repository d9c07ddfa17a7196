/*
 * Lists the designer's works from myProduct as a paged recycler list and opens
 * FragDesignerProductDetail when an item is tapped. FragDesignerHome calls detailData after its
 * own detail request, and that supplies the avatar url the click handler sends; until then an
 * empty url is sent. Loading works as in FragDesignerHomeDesign: the inherited page number and
 * size go out, and the total and list come back to setRecyclerData.
 */
package com.evlalia.zfy.ui.fragment.designers.designer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.DesignerDetailModel;
import com.evlalia.zfy.model.DesignerDynamicModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerProductDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 设计师 我的 作品
 */
public class FragDesignerHomeProduct extends BaseRecyclerView<DesignerDynamicModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_designer_dynamic_list_designer, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final DesignerDynamicModel model, final int position) {
        super.bindDataView(holder, model, position);
        ImageView mImage = holder.getView(R.id.item_dynamic_image);
        TextView mTitle = holder.getView(R.id.item_dynamic_title);
        TextView mLikeCount = holder.getView(R.id.item_dynamic_like_count);
        TextView mDate = holder.getView(R.id.item_dynamic_date);

        GlideUtils.displayCommon(getActivity(), model.getFrontImage(), mImage);
        mTitle.setText(model.getTitle());
        // The count view shows getBrowse, not a like count.
        mLikeCount.setText(String.valueOf(model.getBrowse()));
        mDate.setText(model.getCreateDate());
    }

    @Override
    protected void onItemClick(View view, DesignerDynamicModel model, int position) {
        super.onItemClick(view, model, position);
        // The bundle carries the designer name, avatar url, designer id and work id, all as
        // strings, plus two fixed booleans, under the keys the detail screen reads.
        Bundle bundle = new Bundle();
        bundle.putString("mDatas", model.getDesignerName());//设计师名称
        // detail stays null until FragDesignerHome's request succeeds, so a click before that
        // passes an empty avatar url.
        bundle.putString("mData2s", detail != null ? detail.getHeadImageUrl() : "");//设计师头像
        bundle.putString("mIds", String.valueOf(model.getDesignerId()));//设计师用户id
        bundle.putString("mId2s", String.valueOf(model.getId()));//详情id
        bundle.putBoolean("mBooleans", false);
        bundle.putBoolean("mTypes", true);
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
    }

    /**
     * Set from outside through detailData and read only in onItemClick.
     */
    private DesignerDetailModel.DetailBean detail;

    protected void detailData(DesignerDetailModel.DetailBean detail) {
        this.detail = detail;
    }

    /**
     * 获取我的作品数据
     */
    @Override
    public void loadDatas(final boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        // The paging fields come from BaseRecyclerView, the same as in the submissions tab.
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        ApiServiceUtils.provideDesignerService()
                .myProduct(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<DesignerDynamicModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<DesignerDynamicModel> model, String content) {
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String content, BaseListModel<DesignerDynamicModel> model) {
                        super.onFailedCall(code, content, model);
                        setEmpty();
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        // On completion, setEmptyError receives the message for having no works
                        // and the icon_data_empty_work image.
                        setEmptyError("您还没有发布作品哦～", R.mipmap.icon_data_empty_work);
                    }
                }, new ThrowableAction());
    }
}
