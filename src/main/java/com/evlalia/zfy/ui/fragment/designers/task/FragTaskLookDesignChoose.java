/*
 * Shows drafts as a grid of cards whose padding alternates by position parity. The "mBooleans"
 * argument chooses the data source. In task-group mode it pages through the products for an order
 * and requirement and shows a copy-link bar. Otherwise it loads the confirmed products for proCode
 * in one request. Tapping a card opens a full-screen viewer with all of that draft's image URLs.
 * The copy bar fetches a console URL once, caches it in link, and copies it on the next pass.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.CommonDesignListBean;
import com.evlalia.zfy.model.DesignerTaskNumModel;
import com.evlalia.zfy.model.ProductByOrderRequireModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe [查看稿件]
 */
public class FragTaskLookDesignChoose extends BaseRecyclerView<CommonDesignListBean> {
    @BindView(R.id.task_look_design_copy_llt)
    LinearLayout taskLookDesignCopyLlt;
    private boolean isTaskGroup = false;// 是否是任务组的查看稿件
    /**
     * Empty means the URL has not been fetched yet, or the server returned none; a non-empty value
     * is reused for every later copy.
     */
    private String link = "";

    @Override
    public void init(View view) {
        super.init(view);
        isTaskGroup = IntentUtils.get(this, "mBooleans", false);
        if (isTaskGroup) {
            taskLookDesignCopyLlt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_look_design_choose, 2, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, CommonDesignListBean itemData, int i) {
        super.bindDataView(holder, itemData, i);
        holder.setImage(R.id.item_look_design_choose_image, itemData.getFrontImage());
        holder.setText(R.id.item_look_design_choose_category, itemData.getCategory());
        holder.setText(R.id.item_look_design_choose_no, "稿件编号：" + itemData.getNo());
        // The counter always reads from the first image; for example, a draft with 4 product
        // images shows "1/4".
        holder.setText(R.id.item_look_design_choose_num, "1/" + itemData.getProductImages().size());
        // The title row is hidden when the title is empty, so cards without one lose that row's
        // height.
        holder.setText(R.id.item_look_design_choose_title, itemData.getTitle()).setVisibility(TextUtils.isEmpty(itemData.getTitle()) ? View.GONE : View.VISIBLE);

        int parentPaddingLeft = (int) ScreenUtils.dip2px(15);
        int parentPaddingLeft2 = (int) ScreenUtils.dip2px(7);
        int parentPaddingRight = (int) ScreenUtils.dip2px(15);
        int parentPaddingBottom = (int) ScreenUtils.dip2px(19);
        // Even positions get 15dp left and 7dp right, odd positions 7dp left and 15dp right. A
        // neighbouring pair therefore leaves a 14dp inner gap and 15dp outer edges; the top uses
        // the 15dp value and the bottom 19dp.
        holder.getViewParent().setPadding(i % 2 == 0 ? parentPaddingLeft : parentPaddingLeft2, parentPaddingRight, i % 2 == 0 ? parentPaddingLeft2 : parentPaddingLeft, parentPaddingBottom);
    }

    @Override
    protected void onItemClick(View view, CommonDesignListBean itemData, int i) {
        super.onItemClick(view, itemData, i);
        // Collects the URL of each product image, in list order, for the viewer.
        ArrayList<String> strings = new ArrayList<>();
        for (CommonDesignListBean.ProductImagesBean item : itemData.getProductImages()) {
            strings.add(item.getUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDatas", new CommIconModel(strings));
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
    }

    @OnClick(R.id.task_look_design_copy_llt)
    public void onViewClicked() {
        // The first tap only fetches. If the reply carries a non-empty URL, getCopyLink calls this
        // method again, which now takes the copy branch. An empty URL leaves link empty, so the
        // next tap retries the request.
        if (TextUtils.isEmpty(link)) {
            getCopyLink();
        } else {
            Utils.setClipboard(getActivity(), link);
            CommonPopupWindow.setOkClickListener(getActivity(), "提示", "地址已复制!", "确定", v -> CommonPopupWindow.dismiss());
        }
    }

    private void getCopyLink() {
        ParamsUtil params = new ParamsUtil();
        // Sends an empty form with no parameters; the console URL is read from the reply.
        ApiServiceUtils.provideTaskService().getDesignerTaskNum(params.getForm()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DesignerTaskNumModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DesignerTaskNumModel model, String msg) {
                        link = model.getConsoleUrl();
                        if (!TextUtils.isEmpty(link)) {
                            onViewClicked();
                        }
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        if (isTaskGroup) {
            ParamsUtil params = new ParamsUtil();
            // Pages with the base class's mPageNum and mPageSize. The reply's total goes into
            // setRecyclerData together with the list, so it can tell when all pages are loaded.
            params.put("pageNum", mPageNum);
            params.put("pageSize", mPageSize);
            params.put("orderNo", IntentUtils.get(this, "mIds", ""));
            params.put("requireId", IntentUtils.get(this, "mId2s", ""));
            ApiServiceUtils.provideTaskService().getProductsByRequire(params.getBody()).compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<BaseListModel<CommonDesignListBean>>(getActivity(), !isRefresh) {
                        @Override
                        public void onSuccessedCall(BaseListModel<CommonDesignListBean> model, String msg) {
                            setRecyclerData(model.getTotal(), model.getList());
                        }

                        @Override
                        public void onFailedCall(String responseCode, String errorMsg, BaseListModel<CommonDesignListBean> tBaseListModel) {
                            super.onFailedCall(responseCode, errorMsg, tBaseListModel);
                            // Any failed page, first or later, ends in the empty state.
                            setEmpty();
                        }
                    }, new ThrowableAction());
        } else {
            // 已选中的查看
            ParamsUtil params = new ParamsUtil();
            // This request carries no paging parameters; the whole confirmed list comes back at
            // once and is passed without a total.
            params.put("proCode", IntentUtils.get(this, "mId2s", ""));
            ApiServiceUtils.provideTaskService().getProductByOrderRequire(params.getBody()).compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<ProductByOrderRequireModel>(getActivity()) {
                        @Override
                        public void onSuccessedCall(ProductByOrderRequireModel model, String msg) {
                            setRecyclerData(model.getHasConfirmList());
                        }

                        @Override
                        public void onFailedCall(String responseCode, String errorMsg, ProductByOrderRequireModel tProductByOrderRequireModel) {
                            super.onFailedCall(responseCode, errorMsg, tProductByOrderRequireModel);
                            // A failed request shows the empty state, as in the task-group branch.
                            setEmpty();
                        }
                    }, new ThrowableAction());
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_look_design_choose;
    }
}
