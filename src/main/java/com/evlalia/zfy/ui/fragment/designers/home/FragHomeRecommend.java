/*
 * Shows a paged list of recommended designer works under a header that holds an image banner and a
 * horizontal row of designer avatars. init builds the header (banner first, then the avatar row)
 * and then requests the carousel data. On success, that data fills both the banner and the row,
 * with a blank placeholder appended so the last avatar slot acts as "more". loadDatas requests one
 * page at a time using mPageNum and mPageSize and passes the total and rows to setRecyclerData.
 * Tapping a list item or an avatar opens FragDesignerDetail with the designer id under the key
 * "mDatas".
 */
package com.evlalia.zfy.ui.fragment.designers.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.DrawerEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.DesignerCarouselsModel;
import com.evlalia.zfy.model.DesignerRecommendModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesigner;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//2、考虑废弃推荐（首页）
@Deprecated
public class FragHomeRecommend extends BaseRecyclerView<DesignerRecommendModel> {

    /**
     * Assigned in initAdRecyclerView during init, and onStart and onStop dereference it, so init
     * has to run before the fragment starts.
     */
    private Banner<DesignerCarouselsModel.Carousel, ImageAdapter> homeBanner;
    private ImageAdapter bannerAdapter;
    private RecyclerAdapter<DesignerCarouselsModel.DesignerBox> designerBoxAdapter;


    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner when the fragment becomes visible, pairing with the stop in onStop.
        homeBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stop();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design_list, 2);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, DesignerRecommendModel item, int position) {
        super.bindDataView(holder, item, position);
        ImageView itemAvatarImage = holder.getView(R.id.item_avatar_image);
        GlideUtils.displayCommon(this,item.getImageUrl(),itemAvatarImage);
        ImageView storeIcon = holder.getView(R.id.item_goods_storeIcon);
        GlideUtils.displayAvatar(this,item.getIconUrl(),storeIcon);

        TextView tvDesignerName = holder.getView(R.id.item_goods_storeName);
        tvDesignerName.setText(item.getDesignerName());
        TextView tvTitle = holder.getView(R.id.item_goods_title);
        tvTitle.setText(item.getTitle());
        TextView tvPost = holder.getView(R.id.item_goods_time);
        tvPost.setText(item.getTheData());

        TextView tvLikeCount = holder.getView(R.id.item_goods_like);
        // The %d format needs an integral like count; a non-integer value would throw
        // IllegalFormatException.
        tvLikeCount.setText(String.format("%d", item.getLikeCount()));
    }

    @Override
    protected void onItemClick(View view, DesignerRecommendModel item, int position) {
        super.onItemClick(view, item, position);
        Bundle bundle = new Bundle();
        // The id is turned into text so it matches the String that the avatar-row click puts under
        // the same key.
        bundle.putString("mDatas", String.valueOf(item.getDesignerId()));
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerDetail.class, bundle);
    }

    @Override
    public void init(View rootView) {
        super.init(rootView);
        initHeaderView();
        // The header views and designerBoxAdapter have to exist before this request returns,
        // because its success callback writes into them.
        loadHeadDatas();
    }


    private void initHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.view_home_recommend_header, null);

        //初始化banner
        initAdRecyclerView(headerView);
        //初始化设计师列表
        initDesignerRecyclerView(headerView);


        // Both parts of the header are built before this single view is attached to the main list.
        mRecyclerView.addHeaderView(headerView);
    }


    private void initDesignerRecyclerView(View headerView) {
        RecyclerView headerViewRecyclerView = (RecyclerView) headerView.findViewById(R.id.home_avatar_recycler);
        headerViewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        designerBoxAdapter = new RecyclerAdapter<DesignerCarouselsModel.DesignerBox>(getActivity(), R.layout.item_home_avatar_designer, false) {
            @Override
            public void bindDatas(MyViewHolder holder, DesignerCarouselsModel.DesignerBox datas, int position) {
                ImageView itemAvatarMoreImage = holder.getView(R.id.item_avatar_more_image);
                ImageView itemAvatarImage = holder.getView(R.id.item_avatar_image);
                GlideUtils.displayAvatar(FragHomeRecommend.this,datas.getHeaderPath(),itemAvatarImage);

                // The last position is treated as the "more" slot whatever its data holds, which
                // relies on loadHeadDatas appending a blank box. For example, with 4 boxes plus
                // the placeholder, positions 0–3 show avatars and position 4 shows the more icon.
                boolean isAdd = (position == designerBoxAdapter.getItemCount() - 1);
                itemAvatarMoreImage.setVisibility(isAdd ? View.VISIBLE : View.GONE);
                itemAvatarImage.setVisibility(isAdd ? View.GONE : View.VISIBLE);

            }
        };
        headerViewRecyclerView.setAdapter(designerBoxAdapter);
        designerBoxAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // This uses the same last-position rule as the binding, so the "more" slot posts
                // the drawer event instead of reading the blank box's id.
                if (postion == designerBoxAdapter.getItemCount() - 1) {
                    EventBus.getDefault().post(new DrawerEvent(DrawerEvent.selectClsDrawer, R.id.home_drawer_designer_rlt, FragDesigner.class));
                } else {
                    Bundle bundle = new Bundle();
                    // Only reached for real boxes, whose designer id is already a String.
                    bundle.putString("mDatas", designerBoxAdapter.getItem(postion).getDesignerId());
                    JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerDetail.class, bundle);
                }
            }
        });
    }

    private void initAdRecyclerView(View headerView) {
        homeBanner = headerView.findViewById(R.id.home_banner);
        CircleIndicator indicator = new CircleIndicator(getActivity());
        // The indicator is created and attached but kept hidden.
        indicator.setVisibility(View.GONE);
        homeBanner.setIndicator(indicator);
        homeBanner.setIndicatorGravity(0);
        // The adapter starts without data; the banner gets its items later from loadHeadDatas
        // through homeBanner.setDatas.
        bannerAdapter = new ImageAdapter();

        homeBanner.setAdapter(bannerAdapter);
        homeBanner.start();
    }

    @Override
    protected void loadHeadDatas() {
        super.loadHeadDatas();
        ApiServiceUtils.provideDesignerService()
                .getDesignerCarousels()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerCarouselsModel>() {
                    @Override
                    public void onSuccessedCall(DesignerCarouselsModel model, String msg) {
                        ArrayList<DesignerCarouselsModel.DesignerBox> designerBoxes = model.getDesignerBoxes();
                        // Adds a blank box to the model's own list so the row ends with one extra
                        // slot. This depends on getDesignerBoxes returning a mutable list.
                        designerBoxes.add(new DesignerCarouselsModel.DesignerBox());//末尾占位，显示“更多”
                        designerBoxAdapter.setDatas(designerBoxes);

                        // Fills the banner from the same response after the avatar row is updated.
                        homeBanner.setDatas(model.getCarousels());
                    }
                }, new ThrowableAction(false));
    }

    @Override
    public void loadDatas(final boolean isRefresh) {
        ParamsUtil params = new ParamsUtil();
        // Paging state comes from the base class fields, which decide which page this request
        // fetches.
        params.put("pageNum", mPageNum);
        params.put("pageSize", mPageSize);

        ApiServiceUtils.provideDesignerService()
                .getDesignerRecommend(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<DesignerRecommendModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<DesignerRecommendModel> model, String msg) {
                        List<DesignerRecommendModel> dataList = model.getList();
                        // Hands the page rows and the server total to the base class along with
                        // TYPE_HEADER, since this list has a header view.
                        setRecyclerData(TYPE_HEADER, model.getTotal(), dataList);
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<DesignerRecommendModel> result) {
                        super.onFailedCall(code, msg, result);
                        // On a failed response, the base class is told there are zero items so it
                        // can show its empty state.
                        setEmpty(TYPE_HEADER, 0);
                    }
                }, new ThrowableAction());

    }

    /**
     * Creates one full-size, center-cropped ImageView per banner page and binds each carousel's
     * image URL into it.
     */
    class ImageAdapter extends BannerAdapter<DesignerCarouselsModel.Carousel, ImageAdapter.BannerViewHolder> {

        public ImageAdapter() {
            // Passes null because there is no data at construction; the carousels are supplied
            // later through the banner.
            super(null);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // 图片要充满屏幕
            ImageView imageView = new ImageView(parent.getContext());
            // MATCH_PARENT in both directions together with CENTER_CROP fills the banner area,
            // cropping any image whose aspect ratio differs.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, DesignerCarouselsModel.Carousel data, int position, int size) {
            GlideUtils.displayCommon(FragHomeRecommend.this, data.getImageUrl(), holder.imageView);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            BannerViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }

}
