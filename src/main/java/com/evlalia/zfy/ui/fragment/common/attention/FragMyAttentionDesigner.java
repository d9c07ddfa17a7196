/*
 * A paged list of designers the user follows, fetched from the designer service's myAttendtion
 * call using the base class's page number and size. Each row shows name, region, order count,
 * rating, avatar, style tags and a horizontal strip of square images. Tapping a row opens
 * FragDesignerDetail with the designer id under "mDatas"; tapping an image opens
 * FragDesignerProductDetail with the image item's id under "mId2s". The follow button acts only on
 * followed rows. It cancels the follow, removes the row and posts an AttentionEvent tagged with
 * this class's simple name. The eventBus handler ignores events carrying that name and refreshes
 * on other designer-type events. A login event also refreshes the list.
 */
package com.evlalia.zfy.ui.fragment.common.attention;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AttentionEvent;
import com.evlalia.zfy.event.MainPanelEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.MyAttentionListModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerDetail;
import com.evlalia.zfy.ui.fragment.common.designer.FragDesignerProductDetail;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注-设计师
 */

public class FragMyAttentionDesigner extends BaseRecyclerView<MyAttentionListModel> {

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_designer_list);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, MyAttentionListModel data, int position) {
        super.bindDataView(holder, data, position);
        TextView tName = holder.getView(R.id.item_designer_list_name);
        TextView tSell = holder.getView(R.id.item_designer_list_sell);
        TextView tAddress = holder.getView(R.id.item_designer_list_address);
        TextView tTag = holder.getView(R.id.item_designer_list_tag);
        ImageView ivAvatar = holder.getView(R.id.item_designer_list_avatar);
        Button attention = holder.getView(R.id.item_goods_detail_attention);
        RatingBar rating = holder.getView(R.id.item_designer_list_ratingBar);
        // Styles are joined with a trailing space, e.g. ["a","b"] gives "a b ". When the list is
        // null the tag text is not set here.
        String styles = "";
        List<String> styleList = data.getStyles();
        if (styleList != null) {
            for (int i = 0; i < data.getStyles().size(); i++) {
                styles += data.getStyles().get(i) + " ";
            }
            tTag.setText(styles);
        }

        // The button's text, text color and background all follow the same isIsAttention flag.
        attention.setText(data.isIsAttention() ? "已关注" : "关注");
        attention.setTextColor(ContextCompat.getColor(getContext(), data.isIsAttention() ? R.color.color_body_gray : R.color.color_white));
        attention.setBackgroundResource(data.isIsAttention() ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);

        // The name and region views are hidden when their text is null or empty.
        tName.setVisibility(!TextUtils.isEmpty(data.getRealName()) ? View.VISIBLE : View.GONE);
        tAddress.setVisibility(!TextUtils.isEmpty(data.getRegion()) ? View.VISIBLE : View.GONE);

        tName.setText(data.getRealName());
        tAddress.setText(data.getRegion());
        // The order count gets the unit appended, e.g. 12 gives "12单".
        tSell.setText(data.getTotalOrder()+"单");
        rating.setRating(data.getStar());
        GlideUtils.displayAvatar(getActivity(), data.getHeadUrl(), ivAvatar);

        // The image strip is rebuilt on every bind for this row's own image list.
        bannerRecyclerView(holder, data, position);

        // The click does nothing when the designer is not followed; only cancelling is handled
        // from this list.
        attention.setOnClickListener(view -> {
            if(data.isIsAttention()){
                cancelAttention(data);
            }
        });
    }


    private void bannerRecyclerView(RecyclerAdapter.MyViewHolder holder, MyAttentionListModel data, int position) {
        RecyclerView   bannerRecyclerView = holder.getView(R.id.item_designer_list_banner);
        // A new horizontal layout manager and adapter are created on each bind, replacing whatever
        // the recycled view held.
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerAdapter bannerAdapter = new RecyclerAdapter<MyAttentionListModel.ImageUrlsBean>(getActivity(), R.layout.item_list_banner, false) {
            @Override
            public void bindDatas(MyViewHolder holder, final MyAttentionListModel.ImageUrlsBean item, int position) {
                View viewParent = holder.getViewParent();
                ViewGroup.LayoutParams layoutParams = viewParent.getLayoutParams();
                // Width and height use the same formula, so each cell is square: one third of the
                // screen width less dip2px(30f). For example, with a 1080 px screen and
                // dip2px(30f) returning 90, each cell is (1080 - 90) / 3 = 330 px.
                layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30f)) / 3f);
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30f)) / 3f);
                viewParent.setLayoutParams(layoutParams);
                ImageView ivAvatar = holder.getView(R.id.item_avatar_image);
                GlideUtils.displayCommon(getActivity(), item.getImageUrl(), ivAvatar);
            }
        };
        bannerRecyclerView.setAdapter(bannerAdapter);
        // setDatas returns the adapter, which lets the click listener be chained on.
        bannerAdapter
                .setDatas(data.getImageUrls())
                .setOnItemClickListener((v, position1) -> {
                    // The item is read back from the adapter by position, so clicks resolve
                    // against the list last set on it.
                    MyAttentionListModel.ImageUrlsBean item = (MyAttentionListModel.ImageUrlsBean) bannerAdapter.getItem(position1);
                    Bundle bundle = new Bundle();
                    bundle.putString("mId2s", item.getId());
                    JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragDesignerProductDetail.class, bundle);
                });
    }

    @Override
    protected void onItemClick(View v, MyAttentionListModel data, int position) {
        super.onItemClick(v, data, position);
        Bundle bundle =new Bundle();
        bundle.putString("mDatas",data.getDesignerId());
        JumpUtils.setTitleWithDataSwitch(getActivity(),null,FragDesignerDetail.class,bundle);
    }

    /**
     * 取消关注
     */
    private void cancelAttention(MyAttentionListModel data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        // The designer id is sent as the attention target, with the type passed as the string "1".
        paramsUtil.put("attentionId", data.getDesignerId());
        paramsUtil.put("attentionType", "1");

        // Both success callbacks below do the same work: toast, remove the row, notify other
        // screens, and reload if the list became empty.
        ApiServiceUtils.provideDesignerService().cancelAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object result, String msg) {
                        ToastUtils.showShort("取消成功");
                        // Removing locally avoids a full reload. The event carries this class's
                        // simple name so this fragment's own eventBus handler skips it.
                        mAdapter.removeData(data);
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragMyAttentionDesigner.this.getClass().getSimpleName()));
                        if(mAdapter.getDatas().size() == 0){
                            // When the last row is removed, refreshDatas reloads the list from the
                            // server.
                            refreshDatas();
                        }
                    }
                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("取消成功");
                        mAdapter.removeData(data);
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragMyAttentionDesigner.this.getClass().getSimpleName()));
                        if(mAdapter.getDatas().size() == 0){
                            refreshDatas();
                        }
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        // Paging values come from the base class, which owns mPageNum and mPageSize.
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);

        ApiServiceUtils.provideDesignerService().myAttendtion(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<MyAttentionListModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<MyAttentionListModel> model, String msg) {
                        // The server's total and page list go to the base class, which appends or
                        // replaces rows.
                        setRecyclerData(model.getTotal(), model.getList());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<MyAttentionListModel> model) {
                        super.onFailedCall(code, msg, model);
                        // A failed response switches the list to its empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }


    /**
     * 事件传递
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(AttentionEvent event) {
        // Both conditions must hold: the event must be of designer type and come from a different
        // class name. For example, an event posted by this fragment carries
        // "FragMyAttentionDesigner" and is ignored, while one from another screen triggers the
        // refresh.
        if (event.getType() == AttentionEvent.type_designer && !TextUtils.equals(event.getClsName(), FragMyAttentionDesigner.this.getClass().getSimpleName())) {
            refreshDatas();
            // A MainPanelEvent is posted after every refresh caused by another screen's designer
            // event.
            EventBus.getDefault().post(new MainPanelEvent());
        }
    }


    @Override
    public void updateLoginStatus(LoginStatusEvent event) {
        super.updateLoginStatus(event);
        // Only a login triggers a reload; a logout event falls through after the base handling.
        if (event.isLogin()) {
            refreshDatas();
        }
    }

}
