/*
 * Lists the designer's submissions from myStory as a paged recycler list. Each DesignListModel
 * becomes a card with a cover image, a title and a flag image chosen by status. loadDatas sends
 * the inherited page number and size, then hands the total and the list back to setRecyclerData.
 * It is the second tab of FragDesignerHome.
 */
package com.evlalia.zfy.ui.fragment.designers.designer;

import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.DesignListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 设计师 我的 稿件
 */
public class FragDesignerHomeDesign extends BaseRecyclerView<DesignListModel> {

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_goods_detail_list, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final DesignListModel model, final int position) {
        super.bindDataView(holder, model, position);
        ImageView mAvatarImage = holder.getView(R.id.item_avatar_image);
        ImageView mFlagImage = holder.getView(R.id.item_flag_image);
        TextView mTitle = holder.getView(R.id.item_goods_title);

        // The cover goes into the view with id item_avatar_image.
        GlideUtils.displayCommon(getActivity(), model.getFrontImage(), mAvatarImage);
        mTitle.setText(model.getTitle());
        //按稿件状态显示标记图片
        switch (model.getStatus()) {
            case 3:
                mFlagImage.setImageResource(R.mipmap.icon_designer_failed);
                break;
            case 4:
                mFlagImage.setImageResource(R.mipmap.icon_designer_offline);
                break;
            case 5:
                mFlagImage.setImageResource(R.mipmap.icon_designer_bidding);
                break;
            case 2:
                mFlagImage.setImageResource(R.mipmap.icon_designer_auditing);
                break;
            default:
                mFlagImage.setImageDrawable(null);
                break;
        }
    }

    /**
     * 获取我的稿件数据
     */
    @Override
    public void loadDatas(final boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        // The page number and size are fields inherited from BaseRecyclerView, sent under the keys
        // pageNum and pageSize.
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        ApiServiceUtils.provideDesignerService()
                .myStory(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<DesignListModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<DesignListModel> model, String content) {
                        // The server total goes to setRecyclerData together with this page's list.
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String content, BaseListModel<DesignListModel> model) {
                        super.onFailedCall(code, content, model);
                        // After the parent's failure handling, setEmpty is called.
                        setEmpty();
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        // On completion, setEmptyError receives the message for having no
                        // submissions and the icon_data_empty_work image.
                        setEmptyError("您还没有发布稿件哦～", R.mipmap.icon_data_empty_work);
                    }
                }, new ThrowableAction());
    }
}
