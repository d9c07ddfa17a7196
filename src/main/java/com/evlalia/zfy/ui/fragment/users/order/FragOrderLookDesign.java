/*
 * Shows design works, one screen serving three sources chosen by the mTypes argument. "taskGroup"
 * loads a designer's task works by proCode, "chatUser" loads a download batch by batchId, and any
 * other value loads the designs a customer chose for an order by orderNo and requireId. The last
 * two sources also reveal the check button. Every source pages with pageNum and pageSize and fills
 * the view through setRecyclerData, or through setEmpty on failure. Tapping a work opens the
 * full-screen viewer with the whole loaded list, and the check button copies the batch's download
 * links to the clipboard.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.SelectAllDesignModel;
import com.evlalia.zfy.model.SetMealCheckModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.List;

/**
 * 描述: 订单详情 -> 设计师作品
 */
public class FragOrderLookDesign extends BaseRecyclerView<SelectAllDesignModel> {

    /**
     * Bound from set_meal_check_btn by the view binding; loadDatas makes it visible for the
     * chatUser and default sources and leaves it untouched for taskGroup.
     */
    Button setMealCheckBtn;

    /**
     * Source selector read from the mTypes argument in initRecyclerView, so bindDataView and
     * loadDatas depend on that setup having run. An absent value becomes the empty string, which
     * falls into the order source.
     */
    private String type;

    @Override
    public int setFragmentId () {
        return R.layout.frag_order_look_design;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_order_look, 3, false, true, false);
        type = IntentUtils.get(this, "mTypes", "");
        // Assigned after the base setup, so each request asks for 30 works instead of the base
        // value.
        mPageSize = 30;     // 默认一次性刷30条
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, SelectAllDesignModel data, int position) {
        super.bindDataView(holder, data, position);
        ImageView flagImage = holder.getView(R.id.item_flag_image);
        ImageView lookIcon = holder.getView(R.id.item_order_look_icon);
        GlideUtils.displayCommon(getActivity(), data.getFrontImage(), lookIcon);

        // Each image is sized to a third of the screen width times 0.875; on a 1080-pixel-wide
        // screen that is 1080/3 = 360, times 0.875 = 315 pixels high.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lookIcon.getLayoutParams();
        double h = ScreenUtils.getScreenWidth()/3 * 0.875;
        layoutParams.height = (int) h;
        lookIcon.setLayoutParams(layoutParams);

        // The flag overlay shows only for taskGroup works with status 2; the other sources never
        // show it.
        flagImage.setVisibility(TextUtils.equals(type, "taskGroup")
                && data.getStatus() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(View view, SelectAllDesignModel model, int position) {
        super.onItemClick(view, model, position);
        SetMealCheckModel setMealCheckModel = new SetMealCheckModel();
        // The viewer gets every loaded work, not just the tapped one, plus the tapped adapter
        // position as mIds.
        setMealCheckModel.setList(mAdapter.getDatas());
        Bundle bundle = new Bundle();
        bundle.putInt("mIds", position);
        bundle.putSerializable("mDatas", setMealCheckModel);
        // A null title is passed because the viewer sets its own counter text as the title.
        JumpUtils.setTitleWithDataSwitch(getActivity(), null,
                FragOrderLookDesignBig.class, bundle);
    }

    @Override
    public void loadDatas(boolean isRefresh) {

        // The three branches differ only in endpoint and filter keys; success and failure handling
        // is the same in each.
        if (TextUtils.equals(type, "taskGroup")) {// 设计任务跳过来的
            ParamsUtil params = new ParamsUtil();
            params.put("pageNum", mPageNum);
            params.put("pageSize", mPageSize);
            // proCode is read from mId2s, the same key the default branch sends as requireId.
            params.put("proCode", IntentUtils.get(this, "mId2s", ""));
            ApiServiceUtils.provideDesignerService()
                    .getProductPage(params.getBody()) // 设计师定制任务作品表
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<BaseListModel<SelectAllDesignModel>>(getActivity(), !isRefresh) {

                        @Override
                        public void onSuccessedCall(BaseListModel<SelectAllDesignModel> result, String msg) {
                            setRecyclerData(result.getTotal(), result.getList());
                        }

                        @Override
                        public void onFailedCall(String code, String msg, BaseListModel<SelectAllDesignModel> result) {
                            super.onFailedCall(code, msg, result);
                            setEmpty();
                        }

                    }, new ThrowableAction());
        } else if (TextUtils.equals(type, "chatUser")){
            // The check button is made visible on every load before the request goes out, which
            // needs the view binding to have set the field first.
            setMealCheckBtn.setVisibility(View.VISIBLE);
            ParamsUtil params = new ParamsUtil();
            params.put("pageNum", mPageNum);
            params.put("pageSize", mPageSize);
            // batchId is read from mId3s, the same key the check button uses for its link request.
            params.put("batchId", IntentUtils.get(this, "mId3s", ""));
            ApiServiceUtils.provideOrderService()
                    .getEntryDownloadPage(params.getBody())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<BaseListModel<SelectAllDesignModel>>(getActivity(), !isRefresh) {

                        @Override
                        public void onSuccessedCall(BaseListModel<SelectAllDesignModel> result, String msg) {
                            setRecyclerData(result.getTotal(), result.getList());
                        }

                        @Override
                        public void onFailedCall(String code, String msg, BaseListModel<SelectAllDesignModel> result) {
                            super.onFailedCall(code, msg, result);
                            setEmpty();
                        }

                    }, new ThrowableAction());
        } else {    //  用户订单列表跳过来的
            setMealCheckBtn.setVisibility(View.VISIBLE);
            ParamsUtil params = new ParamsUtil();
            params.put("pageNum", mPageNum);
            params.put("pageSize", mPageSize);
            // The default source filters by the order number in mIds and the requirement id in
            // mId2s.
            params.put("orderNo", IntentUtils.get(this, "mIds", ""));
            params.put("requireId", IntentUtils.get(this, "mId2s", ""));
            ApiServiceUtils.provideOrderService()
                    .selectCustomerChooseDesign(params.getBody())   // 查询用户已支付的订单的设计师选中作品列表
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<BaseListModel<SelectAllDesignModel>>(getActivity(), !isRefresh) {

                        @Override
                        public void onSuccessedCall(BaseListModel<SelectAllDesignModel> result, String msg) {
                            setRecyclerData(result.getTotal(), result.getList());
                        }

                        @Override
                        public void onFailedCall(String code, String msg, BaseListModel<SelectAllDesignModel> result) {
                            super.onFailedCall(code, msg, result);
                            setEmpty();
                        }

                    }, new ThrowableAction());
        }
    }

    /**
     * The check button is the only click handled; it requests the download links of the mId3s
     * batch, whatever the source.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_meal_check_btn:
                ParamsUtil params = new ParamsUtil();
                params.put("batchId", IntentUtils.get(this, "mId3s", ""));
                ApiServiceUtils.provideOrderService()
                        .getDownProductUrlByCurrentConfirm(params.getBody())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new BaseAction<List<String>>(getActivity()) {

                            @Override
                            public void onSuccessedCall(List<String> result, String msg) {
                                // Links are joined with newlines and no trailing break, so [a, b,
                                // c] becomes "a\nb\nc"; an empty result leaves links with no text.
                                String links = "";
                                for (int i = 0; i < result.size(); i++) {
                                    if(i == 0){
                                        links = result.get(i);
                                    }else{
                                        links += "\n" + result.get(i);
                                    }
                                }
                                // The joined text goes to the clipboard through
                                // Utils.setClipboardToast on the host activity.
                                Utils.setClipboardToast(FragOrderLookDesign.this.getActivity(), links);
                            }

                        }, new ThrowableAction());
                break;
        }
    }
}
