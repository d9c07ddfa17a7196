/*
 * Lists the drafts submitted for an order requirement and lets the user recall several at once.
 * One button drives a two-step flow through onViewClicked. The first tap enters edit mode, where
 * each card shows a checkbox that toggles on tap. The second tap collects the poolIds of checked
 * cards and clears all checks. It then either asks for confirmation and sends a recall request,
 * or, with nothing checked, just leaves edit mode. isShowEdit is shared by bindDataView,
 * onViewClicked and updateEdit, and only updateEdit changes it.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.CommonDesignListBean;
import com.evlalia.zfy.model.ProductByOrderRequireModel;
import com.evlalia.zfy.model.TaskRecallModel;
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
 * 下单设计编辑
 */
public class FragTaskLookDesignEdit extends BaseRecyclerView<CommonDesignListBean> {

    /**
     * Action button bound by FragTaskLookDesignEdit_ViewBinding. It is null before binding and
     * after unbind, and updateEdit relabels it.
     */
    Button taskLookDesignEdit;
    
    private boolean isShowEdit = false;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_look_design_edit, 2, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final CommonDesignListBean bean, int position) {
        super.bindDataView(holder, bean, position);
        holder.setImage(R.id.item_look_design_choose_image, bean.getFrontImage());
        holder.setText(R.id.item_look_design_choose_category, bean.getCategory());
        holder.setText(R.id.item_look_design_choose_no, "稿件编号："+bean.getNo());
        holder.setText(R.id.item_look_design_choose_num, "1/" + bean.getProductImages().size());
        holder.setText(R.id.item_look_design_choose_title, bean.getTitle())
                .setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);

        // 是否显示编辑状态
        View layout = holder.getView(R.id.item_look_design_choose_llt);
        // The checkbox area is hidden outside edit mode, so its click listener cannot fire then.
        layout.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        if (isShowEdit) {
            // 选中状态
            holder.setIcon(R.id.item_look_design_choose,
                    bean.isChecked() ? R.mipmap.icon_pay_checked : R.mipmap.icon_pay_check);
            // 点击
            layout.setOnClickListener((View v) -> {
                // Toggles only this draft's flag, then redraws the whole list so the icon matches
                // the new state.
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyDataSetChanged();
            });
        }
        // Same parity rule as the choose grid: even positions get 15dp left and 7dp right, and odd
        // positions the reverse. The bottom padding here is 18dp.
        int dp_15 = (int) ScreenUtils.dip2px(15);
        int dp_7 = (int) ScreenUtils.dip2px(7);
        int dp_15_2 = (int) ScreenUtils.dip2px(15);
        int dp_18 = (int) ScreenUtils.dip2px(18);
        holder.getViewParent().setPadding(position % 2 == 0 ? dp_15 : dp_7, dp_15_2,
                position % 2 == 0 ? dp_7 : dp_15,
                dp_18);
    }

    @Override
    protected void onItemClick(View view, CommonDesignListBean bean, int position) {
        super.onItemClick(view, bean, position);
        ArrayList<String> imgUrls = new ArrayList<>();
        for (CommonDesignListBean.ProductImagesBean productImagesBean : bean.getProductImages()) {
            imgUrls.add(productImagesBean.getUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDatas", new CommIconModel(imgUrls));
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
    }

    public void onViewClicked() {
        // 编辑状态
        if (isShowEdit) {
            // 包含所有选中的设计ID(poolId)
            List<String> datas = new ArrayList<>();
            // Every draft's check is cleared in this loop, checked or not. The selection is gone
            // whether the user later confirms or cancels.
            for (CommonDesignListBean bean : mAdapter.getDatas()) {
                if (bean.isChecked()) {
                    datas.add(bean.getPoolId());
                }
                bean.setChecked(false);
            }
            // 判断是否存在选中的设计
            if (!datas.isEmpty()) {
                deletePopup(datas);
            } else {
                updateEdit();
            }
        } else {
            updateEdit();
        }
    }

    /**
     * 更新编辑状态
     */
    private void updateEdit() {
        // Flipping the flag and redrawing all rows keeps every card's checkbox visibility in step
        // with the button label.
        isShowEdit = !isShowEdit;
        mAdapter.notifyDataSetChanged();
        taskLookDesignEdit.setText(isShowEdit ? "撤回" : "编辑");
    }

    /**
     * 删除提示
     *
     * @param datas
     */
    private void deletePopup(List<String> datas) {
        CommonPopupWindow.setOnClickListener(getActivity(), "提示", "确定要撤回选中的稿件？",
                new CommonPopupWindow.OnPopupClickListener() {

                    @Override
                    public void popupOk(View view) {
                        // Edit mode ends right after the request is sent, without waiting for the
                        // server's answer.
                        deleteData(datas);
                        updateEdit();
                    }

                    @Override
                    public void popupCancel(View view) {
                        // Cancel also leaves edit mode, and the cleared checks are not restored.
                        CommonPopupWindow.dismiss();
                        updateEdit();
                    }
                });
    }

    /**
     * 删除选中数据
     *
     * @param datas
     */
    private void deleteData(List<String> datas) {
        TaskRecallModel model = new TaskRecallModel();
        // The task id comes from the "mIds" argument as a string, and the poolIds list holds one
        // entry per checked draft.
        model.setTaskId(IntentUtils.get(this, "mIds", ""));
        model.setPoolIds(datas);
        ParamsUtil params = new ParamsUtil(model);
        ApiServiceUtils.provideTaskService().taskRecall(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object obj, String message) {
                        ToastUtils.showShort("撤回成功");
                        // Reloads the list so recalled drafts disappear, the same as the no-data
                        // success path below.
                        refreshDatas();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("撤回成功");
                        refreshDatas();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        // Runs the base class's load first, then requests the drafts for the requirement code in
        // "mId2s".
        super.loadDatas();

        ParamsUtil params = new ParamsUtil();
        params.put("proCode", IntentUtils.get(this, "mId2s", ""));
        ApiServiceUtils.provideTaskService().getProductByOrderRequire(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<ProductByOrderRequireModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(ProductByOrderRequireModel model, String message) {
                        // Shows only the submitted list from the requirement response.
                        setRecyclerData(model.getHasSubmitList());
                    }

                    @Override
                    public void onFailedCall(String code, String message, ProductByOrderRequireModel data) {
                        super.onFailedCall(code, message, data);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        // This layout must contain the task_look_design_edit button that the binding class looks
        // up.
        return R.layout.frag_task_look_design_edit;
    }
}
