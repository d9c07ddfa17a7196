/*
 * Lists the designs of one order requirement in a paged grid, lets the user open any of them in a
 * full-screen preview pager, and collects the choices made there before submitting them. Each
 * preview page posts its DesignSelectModel on EventBus, and updateDataList merges it into
 * checkList, refreshes the matching row and recomputes the selected, altered and cost summary.
 * submit turns checkList into a DesignAddModel and sends it only when the cost fits within the
 * balance read from the first page of results. A separate order-requirement request fills the
 * header, and its result is what lets a header tap open the order detail.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.event.TaskGroupEvent;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.DesignAddModel;
import com.evlalia.zfy.model.DesignSelectModel;
import com.evlalia.zfy.model.SelectOrderRequireNoModel;
import com.evlalia.zfy.model.SetMealCheckModel;
import com.evlalia.zfy.model.TaskGroupModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.JumpActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderDetail;
import com.evlalia.zfy.ui.imchat.model.SelectManuscriptRejectEvent;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *   desc : 组合装 - 选稿
 *
 * </pre>
 */
public class FragSetMealSelect extends BaseRecyclerView<DesignSelectModel> {

    ImageView itemSetMealDateDemandImage;
    TextView itemSetMealDateDemandTitle;
    TextView itemSetMealDateDemandValue;
    Button setMealCheckBtn;
    TextView setMealCheckNum;
    TextView setMealCheckOverflowCount;
    TextView setMealCheckOverflowAmount;
    LinearLayout setMealCheckOverflowLlt;
    private TaskGroupModel.ProductBean productBean;

    private SelectOrderRequireNoModel requireNoModel;
    /**
     * Holds the models posted back from preview pages that are selected or carry an alteration
     * memo; entries are matched by id, so one design appears at most once.
     */
    private List<DesignSelectModel> checkList = new ArrayList<>();
    /**
     * Both total and selectBalance are set only from the first page response and feed the summary
     * text and the balance check in submit.
     */
    private int total = 0;
    private double selectBalance = 0;
    /**
     * Cleared while a submission is in flight so repeated taps send one request; it is restored
     * when the request completes or fails.
     */
    private boolean isClick = true;
    /**
     * Set by onSelectManuscriptReject so the back handler closes the screen without the
     * confirmation dialog.
     */
    private boolean isReject;//是否是变更命题

    @Override
    public void init(View view) {
        super.init(view);
        productBean = IntentUtils.get(this, "mDatas", new TaskGroupModel.ProductBean());
        activity.setOnFragmentBackListener(new JumpActivity.FragmentBackListener() {
            @Override
            public void onBack() {
                // A normal back press asks for confirmation before leaving; after a
                // proposition-change event the screen closes at once.
                if (!isReject) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("您当前正在视频选稿，返回将退出。\n确定退出视频选稿？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            }).create();
                    alertDialog.show();
                } else {
                    getActivity().finish();
                }
            }
        });

        // The header request runs once at setup, separately from the paged list loading.
        orderRequire();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_set_meal_check, 3, false, true, false);
        // Placeholder summary with zero counts and amounts until the first page reports the real
        // total and balance.
        setMealCheckNum.setText(String.format(getString(R.string.set_meal_check_num), 0, total, 0, "0.00", "0.00"));
        mPageSize = 30;
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, DesignSelectModel item, int position) {
        super.bindDataView(holder, item, position);
        ImageView itemSetMealCheckIcon = holder.getView(R.id.item_set_meal_check_icon);
        ImageView itemSetMealCheckChecked = holder.getView(R.id.item_set_meal_check_checked);
        TextView itemSetMealCheckOverflow = holder.getView(R.id.item_set_meal_check_overflow);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemSetMealCheckIcon.getLayoutParams();
        // Sets the thumbnail height to a third of the screen width times 0.875; a 1080-pixel wide
        // screen gives 360 * 0.875 = 315 pixels.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 3 * 0.875);
        itemSetMealCheckIcon.setLayoutParams(layoutParams);

        GlideUtils.displayCommon(getActivity(), item.getFrontImage(), itemSetMealCheckIcon);
        if (item.getStatus() == 2) { // 选稿完成
            holder.getView(R.id.item_set_meal_check_llt).setVisibility(View.VISIBLE);
            itemSetMealCheckChecked.setImageResource(R.mipmap.icon_set_meal_check_checked_completed);
        } else {
            holder.getView(R.id.item_set_meal_check_llt).setVisibility(View.GONE);
            // Outside the completed state an alteration memo takes precedence over selection, so
            // an item with both shows the altered mark; resource 0 leaves the mark empty.
            itemSetMealCheckChecked.setImageResource(!TextUtils.isEmpty(item.getMemoAlter()) ? R.mipmap.icon_set_meal_check_altered : (item.isChecked() ? R.mipmap.icon_set_meal_check_checked : 0));
        }
    }

    @Override
    protected void onItemClick(View v, DesignSelectModel item, int position) {
        super.onItemClick(v, item, position);

        SetMealCheckModel checkModel = new SetMealCheckModel();
        // Hands the preview every loaded row, not just the tapped one, plus the tapped index, so
        // the user can swipe through all of them.
        checkModel.setList(mAdapter.getDatas());
        Bundle bundle = new Bundle();
        bundle.putInt("mIds", position);
        bundle.putSerializable("mDatas", checkModel);
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragSetMealSelectBig.class, bundle);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 提交
            case R.id.set_meal_check_btn:
                // Nothing is sent while no design has been selected or altered.
                if (!checkList.isEmpty()) {
                    submit();
                }
                break;
            // 订单需求 - 跳转到详情
            case R.id.setMeal_date_item_parent:
                // Does nothing until orderRequire has returned, since the order number and id come
                // from its response.
                if (requireNoModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mIds", requireNoModel.getOrderNo());
                    bundle.putString("mId2s", requireNoModel.getId());
                    bundle.putBoolean("mBooleans", true);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "订单详情", FragOrderDetail.class, bundle);
                }
                break;
        }
    }

    private void submit() {
        DesignAddModel model = new DesignAddModel();
        model.setOrderNo(productBean.getOrderId());
        model.setRequireId(productBean.getProCode());
        List<DesignAddModel.ProductIdsBean> productIds = new ArrayList<>();
        // Only unaltered entries add their price, so one design priced "15" plus one altered
        // design costs 15; altered entries are sent as type 3 and plain selections as type 2.
        double cost = 0.0;
        for (int i = 0; i < checkList.size(); i++) {
            int type = 2;
            if (!TextUtils.isEmpty(checkList.get(i).getMemoAlter())) {
                type = 3;
            } else {
                cost += Double.parseDouble(checkList.get(i).getPrice());
            }
            DesignAddModel.ProductIdsBean bean = new DesignAddModel.ProductIdsBean(
                    type, checkList.get(i).getId(), checkList.get(i).getMemoAlter());
            productIds.add(bean);
        }
        model.setProductIds(productIds);
        // A cost above the balance read on page one, for example 120 against 100, shows a notice
        // and sends nothing.
        if (cost > selectBalance) {
            CommonPopupWindow.setOkClickListener(getContext(), "提示", "可用选稿余额不足", "关闭", new CommonPopupWindow.OkPopupClickListener() {
                @Override
                public void popupOk(View view) {
                    CommonPopupWindow.dismiss();
                }
            });
        } else {
            submitData(model);
        }
    }

    private void submitData(DesignAddModel model) {
        if (!isClick) {
            return;
        }
        isClick = false;
        ParamsUtil paramsUtil = new ParamsUtil(model);
        // Both success paths post SetMealBackEvent(true) and close the screen; isClick is restored
        // in the completion and error callbacks so a failed request can be retried.
        ApiServiceUtils.provideTaskService()
                .designerSelect(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object data, String response) {
                        ToastUtils.showShort("提交成功");
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String response) {
                        super.onSuccessedNoDataCall(response);
                        ToastUtils.showShort("提交成功");
                        EventBus.getDefault().post(new SetMealBackEvent(true));
                        getActivity().finish();
                    }

                    @Override
                    public void onCompletedCall(String code) {
                        super.onCompletedCall(code);
                        isClick = true;
                    }
                }, new ThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        isClick = true;
                    }
                });
    }

    private void orderRequire() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("orderRequireNo", productBean.getProCode());
        ApiServiceUtils.provideOrderService()
                .selectOrderRequireNo(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SelectOrderRequireNoModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(SelectOrderRequireNoModel model, String response) {
                        // Kept so a later header tap can open the order detail with this order
                        // number and id.
                        requireNoModel = model;
                        itemSetMealDateDemandTitle.setText(model.getRequireName());
                        itemSetMealDateDemandValue.setText(model.getRequireNum() + "款");
                        GlideUtils.displayCommon(getActivity(), model.getRequireIcon(), itemSetMealDateDemandImage);
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pageNum", mPageNum);
        paramsUtil.put("pageSize", mPageSize);
        paramsUtil.put("orderNo", productBean.getOrderId()); // 订单编号
        paramsUtil.put("requireId", productBean.getProCode()); // 订单需求编号
        ApiServiceUtils.provideTaskService()
                .selectAllDesignPage(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BaseListModel<DesignSelectModel>>(getActivity(), !isRefresh) {
                    @Override
                    public void onSuccessedCall(BaseListModel<DesignSelectModel> model, String response) {
                        setRecyclerData(model.getTotal(), model.getList());
                        // Balance and total are taken only from the first page, so loading later
                        // pages doesn't reset the summary; parseDouble needs a numeric balance
                        // string.
                        if (mPageNum == 1) {
                            setMealCheckNum.setText(String.format(getString(R.string.set_meal_check_num), 0, model.getTotal(), 0, model.getSelectBalance(), "0.00"));
                            selectBalance = Double.parseDouble(model.getSelectBalance());
                            total = model.getTotal();
                        }
                    }

                    @Override
                    public void onFailedCall(String code, String message, BaseListModel<DesignSelectModel> dataNull) {
                        super.onFailedCall(code, message, dataNull);
                        // A failed page request shows the empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(DesignSelectModel designSelectModel) {
        // Searches from the end for an entry with the same id; a posted model that is neither
        // selected nor altered drops out, otherwise it replaces that entry, and an id not yet
        // present is appended.
        boolean isContains = false;
        for (int i = checkList.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(checkList.get(i).getId(), designSelectModel.getId())) {
                if (TextUtils.isEmpty(designSelectModel.getMemoAlter()) && !designSelectModel.isChecked()) {
                    checkList.remove(i);
                } else {
                    checkList.set(i, designSelectModel);
                }
                isContains = true;
                break;
            }
        }
        if (!isContains) {
            checkList.add(designSelectModel);
        }
        int checked = 0;
        double cost = 0;
        int altered = 0;
        // Altered entries are counted apart from selected ones and add no cost; two selected
        // designs priced 10.5 and 20 plus one altered design give 2 selected, 1 altered and a cost
        // of 30.5.
        for (int i = 0; i < checkList.size(); i++) {
            if (!TextUtils.isEmpty(checkList.get(i).getMemoAlter())) {
                altered++;
            } else if (checkList.get(i).isChecked()) {
                checked++;
                cost += Double.parseDouble(checkList.get(i).getPrice());
            }
        }

        // Every row loses its overflow flag, and the row with the posted id is replaced by the
        // posted model so the grid marks match the preview.
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            DesignSelectModel model = mAdapter.getDatas().get(i);
            model.setOverflow(false);
            if (TextUtils.equals(model.getId(), designSelectModel.getId())) {
                mAdapter.updateData(designSelectModel, i);
            }
        }
        setMealCheckOverflowLlt.setVisibility(View.GONE);
        setMealCheckNum.setText(String.format(getString(R.string.set_meal_check_num), checked, total, altered, String.valueOf(selectBalance), String.valueOf(cost)));
        // The button looks active whenever checkList has any entry, matching the empty check in
        // onViewClicked.
        setMealCheckBtn.setBackgroundResource(checkList.size() > 0 ? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
    }

    /**
     * 变更命题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectManuscriptReject(SelectManuscriptRejectEvent event) {
        // The flag is set before finishing so the back handler, if reached, skips the
        // confirmation.
        isReject = true;
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Notifies other screens through TaskGroupEvent whenever this view is torn down, whether
        // or not anything was submitted.
        EventBus.getDefault().post(new TaskGroupEvent());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_select;
    }
}
