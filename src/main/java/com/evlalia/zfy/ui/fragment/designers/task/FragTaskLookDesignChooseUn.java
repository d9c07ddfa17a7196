/*
 * Shows a grid of design drafts and picks its data source from the "mTypes" argument read in
 * initRecyclerView. "design" and "overflowDesign" load paged lists. "task" loads one list for an
 * order requirement, and "taskGroup" loads a designer's drafts through updateData. Any other type
 * loads nothing. The "mIds" status chooses which task list appears and whether cards offer the
 * return-reason button; in taskGroup mode a card can open a dialog that sends a return request and
 * then reloads the list. Tapping any card opens all of its product images in a full-screen viewer.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.CommonDesignListBean;
import com.evlalia.zfy.model.ProductByOrderRequireModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单设计选择
 */
public class FragTaskLookDesignChooseUn extends BaseRecyclerView<CommonDesignListBean> {

    /**
     * Order status from the "mIds" argument, defaulting to 0. In task mode, 1 selects the
     * confirmed list, 2 enables the return-reason button, and any other value selects the updated
     * list.
     */
    private int status = 0;
    /**
     * Data-source mode, compared by exact string in bindDataView and loadDatas. The empty default
     * matches no branch, so nothing loads and no per-mode buttons are shown.
     */
    private String type = "";

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_look_design_choose, 2, false);
        // The arguments are read after the base setup; bindDataView and loadDatas rely on these
        // two fields.
        status = (int) IntentUtils.get(this, "mIds", 0); // 订单状态
        type = IntentUtils.get(this, "mTypes", ""); // 任务：task，我的：design
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final CommonDesignListBean bean, int position) {
        super.bindDataView(holder, bean, position);
        holder.setImage(R.id.item_look_design_choose_image, bean.getFrontImage());
        holder.setText(R.id.item_look_design_choose_category, bean.getCategory());
        holder.setText(R.id.item_look_design_choose_no, "稿件编号："+bean.getNo());
        // The counter always starts at 1 over the draft's image count, so three images give "1/3"
        // and an empty list gives "1/0".
        holder.setText(R.id.item_look_design_choose_num, "1/" + bean.getProductImages().size());
        // Hides the title row when the title is null or empty, so cards without a title do not
        // leave a blank line.
        holder.setText(R.id.item_look_design_choose_title, bean.getTitle())
                .setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        // Only task mode with status 2 shows the return-reason button, and taskGroup mode shows
        // the recall area instead. The other modes do not touch either view.
        if (TextUtils.equals(type, "task") && status == 2) {
            View remark = holder.getView(R.id.item_look_design_choose_remark); // 退回理由
            remark.setVisibility(View.VISIBLE);
            // The popup shows the remark stored on this draft and closes when its OK button is
            // pressed.
            remark.setOnClickListener(view -> {
                // 查看退回理由
                CommonPopupWindow.setOkClickListener(getActivity(), bean.getRemark(),
                        view1 -> CommonPopupWindow.dismiss());
            });
        } else if (TextUtils.equals(type, "taskGroup")) {
            View recallLlt = holder.getView(R.id.item_look_design_choose_recall_llt);
            // A draft with status 1 hides the recall area; every other status shows it and can be
            // sent back.
            recallLlt.setVisibility(bean.getStatus() == 1 ? View.GONE : View.VISIBLE);
            recallLlt.setOnClickListener(view -> {
                // 退回分配
                returnedAssignPopup(bean);
            });
        }

        // Cards alternate their side padding by position: even positions get 15dp left and 7dp
        // right, and odd positions get 7dp left and 15dp right. For example, position 3 gets 7dp
        // left and 15dp right, with 15dp on top and 19dp at the bottom.
        int dp_15 = (int) ScreenUtils.dip2px(15);
        int dp_7 = (int) ScreenUtils.dip2px(7);
        int dp_15_2 = (int) ScreenUtils.dip2px(15);
        int dp_19 = (int) ScreenUtils.dip2px(19);
        holder.getViewParent().setPadding(position % 2 == 0 ? dp_15 : dp_7, dp_15_2,
                position % 2 == 0 ? dp_7 : dp_15,
                dp_19);
    }

    @Override
    protected void onItemClick(View view, CommonDesignListBean bean, int position) {
        super.onItemClick(view, bean, position);
        // Collects every product image URL in list order, so the viewer shows them in the same
        // sequence as the counter.
        ArrayList<String> imgUrls = new ArrayList<>();
        for (CommonDesignListBean.ProductImagesBean productImagesBean : bean.getProductImages()) {
            imgUrls.add(productImagesBean.getUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDatas", new CommIconModel(imgUrls));
        // Opens the picture viewer with the URL list wrapped in CommIconModel under the "mDatas"
        // key.
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
    }

    /**
     * 退回理由popup
     *
     * @param bean
     */
    private void returnedAssignPopup(CommonDesignListBean bean) {
        // The dialog view is inflated fresh on each call, so the text box always starts empty.
        View rootView = View.inflate(getActivity(), R.layout.dialog_design_returned, null);
        View dialog_parent = rootView.findViewById(R.id.dialog_parent);
        View dialog_common_close = rootView.findViewById(R.id.dialog_common_close);
        TextView dialog_common_title = rootView.findViewById(R.id.dialog_common_title);
        View dialog_common_confirm = rootView.findViewById(R.id.dialog_common_confirm);
        EditText dialog_edit = rootView.findViewById(R.id.dialog_edit);

        dialog_common_title.setText("退回理由");
        // A no-op listener makes the panel itself clickable, so taps on it are consumed by the
        // panel.
        dialog_parent.setOnClickListener((v) -> {
        });
        dialog_common_close.setOnClickListener((v) -> {
            CommonPopupWindow.dismiss();
        });
        // Only zero-length input is rejected with a toast, and the dialog stays open. Any other
        // text, spaces included, closes the dialog and is sent as typed.
        dialog_common_confirm.setOnClickListener((v) -> {
            //修改状态
            if (TextUtils.isEmpty(dialog_edit.getText().toString())) {
                ToastUtils.showShort("请输入退回理由");
                return;
            } else {
                CommonPopupWindow.dismiss();
            }
            returnedAssign(bean, dialog_edit.getText().toString());
        });
        CommonPopupWindow.popupW(rootView, dialog_parent, Gravity.CENTER, true);
    }

    /**
     * 退回分配
     *
     * @param bean
     * @param reason
     */
    private void returnedAssign(CommonDesignListBean bean, String reason) {
        // The request carries the draft id and the reason, plus the requirement code ("mId2s") and
        // designer id ("mId3s") from the fragment's arguments.
        ParamsUtil params = new ParamsUtil();
        params.put("id", bean.getId());
        params.put("remark", reason);
        params.put("proCode", IntentUtils.get(this, "mId2s", ""));
        params.put("designerId", IntentUtils.get(this, "mId3s", ""));
        ApiServiceUtils.provideTaskService().updateStatusRemark(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object obj, String message) {
                        ToastUtils.showShort("删除成功");
                        // Reloads the list so the returned draft shows its new status, the same as
                        // the no-data success path below.
                        refreshDatas();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("删除成功");
                        refreshDatas();
                    }
                }, new ThrowableAction());
    }

    /**
     * Loads one designer's drafts for a requirement, filtered by the given status string. The
     * result is not paged, so the whole list replaces the adapter data.
     */
    protected void updateData(String status) {
        ParamsUtil params = new ParamsUtil();
        params.put("requireId", IntentUtils.get(this, "mId2s", ""));
        params.put("designerId", IntentUtils.get(this, "mId3s", ""));
        params.put("status", status);
        ApiServiceUtils.provideTaskService().getProductsByDesigner(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<CommonDesignListBean>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CommonDesignListBean> model, String message) {
                        setRecyclerData(model);
                    }

                    @Override
                    public void onFailedCall(String code, String message, List<CommonDesignListBean> data) {
                        super.onFailedCall(code, message, data);
                        // On a failed response the list switches to its empty state instead of
                        // keeping old rows.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        // Paged mode: sends the current page number and size and hands back the server total along
        // with the page.
        if (TextUtils.equals(type, "design")) {
            ParamsUtil params = new ParamsUtil();
            params.put("pageNum", mPageNum);
            params.put("pageSize", mPageSize);
            ApiServiceUtils.provideDesignerService().myProductV2(params.getBody())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<BaseListModel<CommonDesignListBean>>(getActivity(), !isRefresh) {
                        @Override
                        public void onSuccessedCall(BaseListModel<CommonDesignListBean> model, String message) {
                            setRecyclerData(model.getTotal(), model.getList());
                        }

                        @Override
                        public void onFailedCall(String code, String message, BaseListModel<CommonDesignListBean> data) {
                            super.onFailedCall(code, message, data);
                            setEmpty();
                        }
                    }, new ThrowableAction());
        } else if (TextUtils.equals(type, "task")) {
            ParamsUtil params = new ParamsUtil();
            params.put("proCode", IntentUtils.get(this, "mId2s", ""));
            ApiServiceUtils.provideTaskService().getProductByOrderRequire(params.getBody())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<ProductByOrderRequireModel>(getActivity()) {
                        @Override
                        public void onSuccessedCall(ProductByOrderRequireModel model, String message) {
                            // One response holds both lists; status 1 shows the confirmed drafts,
                            // and any other status shows the updated ones.
                            setRecyclerData(status == 1 ? model.getHasConfirmList() : model.getHasUpdateList());
                        }

                        @Override
                        public void onFailedCall(String code, String message, ProductByOrderRequireModel data) {
                            super.onFailedCall(code, message, data);
                            setEmpty();
                        }
                    }, new ThrowableAction());
        } else if (TextUtils.equals(type, "taskGroup")) {
            // taskGroup mode passes the "mType2s" argument as the status filter.
            updateData(IntentUtils.get(this, "mType2s", ""));
        } else if (TextUtils.equals(type, "overflowDesign")) {
            // Uses the same paged request and callbacks as design mode but calls a different
            // designer endpoint.
            ParamsUtil params = new ParamsUtil();
            params.put("pageNum", mPageNum);
            params.put("pageSize", mPageSize);
            ApiServiceUtils.provideDesignerService().slodOutProduct(params.getBody())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<BaseListModel<CommonDesignListBean>>(getActivity(), !isRefresh) {
                        @Override
                        public void onSuccessedCall(BaseListModel<CommonDesignListBean> model, String message) {
                            setRecyclerData(model.getTotal(), model.getList());
                        }

                        @Override
                        public void onFailedCall(String code, String message, BaseListModel<CommonDesignListBean> data) {
                            super.onFailedCall(code, message, data);
                            setEmpty();
                        }
                    }, new ThrowableAction());
        }
    }
}
