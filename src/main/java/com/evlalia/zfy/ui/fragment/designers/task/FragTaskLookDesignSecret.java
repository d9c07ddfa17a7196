/*
 * Shows the designer's private design drafts in a paged grid loaded from the designer service. It
 * also offers a selection mode for deleting drafts, and a popup that gives the PC console link for
 * editing them. The activity's right button flips isShowEdit, and updateEdit then redraws every
 * row so the check overlays and the bottom bar follow that flag. Delete collects the checked
 * drafts' ids and clears every check mark. It then asks for confirmation in a popup, posts the ids
 * and refreshes the list. The console link is fetched once, cached in link, and reused by later
 * edit clicks.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.CommonDesignListBean;
import com.evlalia.zfy.model.DeleteModel;
import com.evlalia.zfy.model.DesignerTaskNumModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragTaskLookDesignSecret extends BaseRecyclerView<CommonDesignListBean> {
    Button taskLookDesignEdit;
    LinearLayout taskLookDesignBottom;
    /**
     * Selection mode flag, read by bindDataView and updateEdit and toggled only by the right
     * button's listener.
     */
    private boolean isShowEdit = false;
    /**
     * Console URL cached after the first successful getCopyLink; while it is empty, an edit click
     * fetches it instead of showing the popup.
     */
    private String link = "";

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_task_look_design_edit, 2, false);
        activity.mRightBtn.setText("选择");
        activity.mRightBtn.setVisibility(View.VISIBLE);
        activity.mRightBtn.setTextColor(Color.parseColor("#4F24FB"));
        activity.mRightBtn.setBackgroundResource(R.drawable.btn_stroke_blue_white_bg);
        // The flag is flipped before updateEdit, because updateEdit reads the new value to set the
        // button label and bottom bar and to rebind the rows.
        activity.mRightBtn.setOnClickListener(v -> {
            isShowEdit = !isShowEdit;
            updateEdit();
        });
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, CommonDesignListBean bean, int position) {
        super.bindDataView(holder, bean, position);
        holder.setImage(R.id.item_look_design_choose_image, bean.getFrontImage());
        holder.setText(R.id.item_look_design_choose_category, bean.getCategory());
        holder.setText(R.id.item_look_design_choose_no, "稿件编号：" + bean.getNo());
        // The counter always starts at 1 and shows the draft's product image count, so three
        // images show 1/3.
        holder.setText(R.id.item_look_design_choose_num, "1/" + bean.getProductImages().size());
        holder.setText(R.id.item_look_design_choose_title, bean.getTitle()).setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);

        View chooseLltView = holder.getView(R.id.item_look_design_choose_llt);
        // The overlay is hidden outside selection mode, so its click listener is only attached
        // while it can be tapped.
        chooseLltView.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        if (isShowEdit) {
            holder.setIcon(R.id.item_look_design_choose, bean.isChecked() ? R.mipmap.icon_pay_checked : R.mipmap.icon_pay_check);
            // Flips the bean's own checked flag so the choice survives rebinding; the whole
            // adapter is refreshed to redraw the icon.
            chooseLltView.setOnClickListener(view -> {
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyDataSetChanged();
            });
        }

        // Two-column grid: wide padding on the outer edge, narrow padding towards the other column
        int paddingLeft = (int) ScreenUtils.dip2px(15);
        int paddingHorizontal = (int) ScreenUtils.dip2px(7);
        int paddingTop = (int) ScreenUtils.dip2px(15);
        int paddingBottom = (int) ScreenUtils.dip2px(18);
        // Example: position 0 (even, left column) gets 15dp left and 7dp right, and position 1
        // gets 7dp left and 15dp right, so 14dp separates the two columns.
        holder.getViewParent().setPadding(
                position % 2 == 0 ? paddingLeft : paddingHorizontal,
                paddingTop,
                position % 2 == 0 ? paddingHorizontal : paddingLeft,
                paddingBottom);
    }

    @Override
    protected void onItemClick(View view, CommonDesignListBean bean, int position) {
        super.onItemClick(view, bean, position);
        // Gathers every product image URL of the tapped draft in order and hands the list to the
        // full-screen picture fragment under the key mDatas.
        ArrayList<String> mDatas = new ArrayList<>();
        for (CommonDesignListBean.ProductImagesBean mData : bean.getProductImages()) {
            mDatas.add(mData.getUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDatas", new CommIconModel(mDatas));
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_task_look_design_secret;
    }

    /**
     * Click target for both the delete and edit views, wired by the view binding and told apart by
     * id; any other id falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_look_design_delete:
                if (isShowEdit) {
                    List<DeleteModel> mList = new ArrayList<>();
                    // Every bean is unchecked here, selected or not, so the marks are already gone
                    // if the user later cancels the confirm popup.
                    for (CommonDesignListBean mData : mAdapter.getDatas()) {
                        if (mData.isChecked()) {
                            mList.add(new DeleteModel(mData.getId()));
                        }
                        mData.setChecked(false);
                    }
                    // An empty selection skips the popup and the request, and updateEdit only
                    // redraws the rows; selection mode stays on because isShowEdit is not changed
                    // in this path.
                    if (!mList.isEmpty()) {
                        deletePopup(mList);
                    } else {
                        updateEdit();
                    }
                } else {
                    updateEdit();
                }
                break;
            case R.id.task_look_design_edit:
                // The first click fetches the link and shows the popup from the callback; later
                // clicks use the cached value without a request.
                if (TextUtils.isEmpty(link)) {
                    getCopyLink();
                    return;
                }
                popupCopyLink();
                break;
        }
    }

    /**
     * Keeps the UI in step with isShowEdit: it rebinds every row so the overlays show or hide,
     * sets the right button label and shows or hides the bottom bar.
     */
    private void updateEdit() {
        mAdapter.notifyDataSetChanged();
        activity.mRightBtn.setText(isShowEdit ? "取消" : "选择");
        taskLookDesignBottom.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
    }

    private void deletePopup(List<DeleteModel> mList) {
        CommonPopupWindow.setOnClickListener(getActivity(), "提示", "确定要删除选中的稿件？", new CommonPopupWindow.OnPopupClickListener() {
            @Override
            public void popupOk(View view) {
                // Rows are redrawn before the request is sent, so the cleared check marks show
                // while the deletion runs.
                updateEdit();
                deleteData(mList);
            }

            @Override
            public void popupCancel(View view) {
                CommonPopupWindow.dismiss();
                updateEdit();
            }
        });
    }

    private void deleteData(List<DeleteModel> mList) {
        ParamsUtil util = new ParamsUtil(mList);
        // The selected ids are sent as the request body; both success paths, with or without
        // response data, show the same toast and reload the list through refreshDatas.
        ApiServiceUtils.provideDesignerService().delete(util.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<Object>(getActivity()) {
            @Override
            public void onSuccessedCall(Object data, String msg) {
                ToastUtils.showShort("删除成功");
                refreshDatas();
            }

            @Override
            public void onSuccessedNoDataCall(String msg) {
                super.onSuccessedNoDataCall(msg);
                ToastUtils.showShort("删除成功");
                refreshDatas();
            }
        }, new ThrowableAction());
    }

    private void getCopyLink() {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideTaskService().getDesignerTaskNum(util.getForm()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<DesignerTaskNumModel>(getActivity()) {
            @Override
            public void onSuccessedCall(DesignerTaskNumModel model, String msg) {
                // The popup opens only when a non-empty URL came back; otherwise link stays empty
                // and the next click asks again.
                link = model.getConsoleUrl();
                if (!TextUtils.isEmpty(link)) {
                    popupCopyLink();
                }
            }
        }, new ThrowableAction());
    }

    private void popupCopyLink() {
        // The link text is built into the message; popupOk only closes the window, while
        // popupCancel copies the link to the clipboard.
        CommonPopupWindow.setOnClickListener(getActivity(), "提示", "编辑私密稿件请登录PC端地址：\n" + link, "取消", "复制链接地址", new CommonPopupWindow.OnPopupClickListener() {
            @Override
            public void popupOk(View view) {
                CommonPopupWindow.dismiss();
            }

            @Override
            public void popupCancel(View view) {
                Utils.setClipboard(getActivity(), link);
            }
        });
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil util = new ParamsUtil();
        // Paging values come from the base list fragment, and setRecyclerData receives both the
        // total and the page list.
        util.put("pageNum", mPageNum);
        util.put("pageSize", mPageSize);
        ApiServiceUtils.provideDesignerService().myStoryV2(util.getBody()).compose(RxSchedulers.io_main()).subscribe(new BaseAction<BaseListModel<CommonDesignListBean>>(getActivity(), !isRefresh) {
            @Override
            public void onSuccessedCall(BaseListModel<CommonDesignListBean> model, String msg) {
                setRecyclerData(model.getTotal(), model.getList());
            }

            // After the base failure handling, the empty state is shown through setEmpty.
            @Override
            public void onFailedCall(String code, String msg, BaseListModel<CommonDesignListBean> model) {
                super.onFailedCall(code, msg, model);
                setEmpty();
            }
        }, new ThrowableAction());
    }
}
