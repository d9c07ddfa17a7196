/*
 * Shows one demand as two switchable child panels, a demand detail panel and a selected works
 * panel, plus an icon that fetches the checked process nodes and shows them in a dialog. init
 * reads the demand id and order number from the arguments, closes the activity if either is empty,
 * reuses any child fragments already registered under their tags, and selects the first panel.
 * checkMenu is where the menu label styling and child visibility change, and selectMenuPosition
 * records which panel is current.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.DemandDetailProcessModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.dialog.DemandInfoEventNodeDialog;

/**
 * 需求相关信息
 */
public class FragDemandDetailGroup extends BaseFragment {

    @BindView(R.id.tv_demand_detail)
    TextView tvDemandDetail;
    @BindView(R.id.tv_selected_work)
    TextView tvSelectedWork;
    private int selectMenuColor = Color.parseColor("#312E38");
    private int normalMenuColor = Color.parseColor("#97969B");

    private Fragment fragDemandInfoDetail;
    private Fragment fragSelectedWorkDetail;
    private String requireId;//需求ID
    private String orderNo;  //订单号

    /**
     * -1 matches neither panel, so the first checkMenu(0) call from init is never skipped.
     */
    private int selectMenuPosition = -1;

    @Override
    public void init(View view) {
        super.init(view);

        requireId = getArguments().getString("mIds");
        orderNo = getArguments().getString("mId2s");
        if (TextUtils.isEmpty(requireId) || TextUtils.isEmpty(orderNo)) {// ID为空，退出
            getActivity().finish();
            return;
        }

        // Looking the children up by tag lets a recreated fragment reuse children the
        // FragmentManager restored instead of adding duplicates; these tags must match the ones
        // passed to add in checkMenu.
        fragDemandInfoDetail = getChildFragmentManager().findFragmentByTag("demandInfoDetail");
        fragSelectedWorkDetail = getChildFragmentManager().findFragmentByTag("selectedWorkDetail");
        checkMenu(0);
    }

    /**
     * The view binding class attaches click listeners to the two labels and the event node icon
     * and forwards every click here.
     */
    protected void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_event_node://事件节点
                getCheckedProcess();
                break;
            case R.id.tv_demand_detail://需求详情
                checkMenu(0);
                break;
            case R.id.tv_selected_work://已选作品
                checkMenu(1);
                break;
        }
    }

    /**
     * 获取选中的节点，展示弹窗
     */
    private void getCheckedProcess() {
        // 上传的参数
        ParamsUtil paramsUtil = new ParamsUtil();
        // The request sends both the demand id and the order number; only success opens the
        // dialog, and failures are left to BaseAction.
        paramsUtil.put("requireId", requireId);
        paramsUtil.put("orderNo", orderNo);
        ApiServiceUtils.provideOrderService().getCheckedProcess(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DemandDetailProcessModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DemandDetailProcessModel model, String msg) {
                        DemandInfoEventNodeDialog dialog = new DemandInfoEventNodeDialog(getActivity(), model);
                        dialog.show();
                    }
                }, new ThrowableAction());
    }

    /**
     * 切换操作
     * @param pos 要跟之前选中的进行区分
     */
    private void checkMenu(int pos) {

        // Tapping the already selected label returns here, so it neither restyles the labels nor
        // runs another transaction.
        if (pos == selectMenuPosition) return;

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The selected label gets 16sp text and the dark color, the other gets 14sp and the gray
        // color; pos 1 mirrors this.
        if (pos == 0) {
            tvDemandDetail.setTextSize(16f);
            tvSelectedWork.setTextSize(14f);
            tvDemandDetail.setTextColor(selectMenuColor);
            tvSelectedWork.setTextColor(normalMenuColor);
            // 隐藏
            if (fragSelectedWorkDetail != null) ft.hide(fragSelectedWorkDetail);
            // 显示
            if (fragDemandInfoDetail == null) {
                // Each child is created on its first selection and afterwards only hidden or
                // shown, so its state survives switching between panels.
                fragDemandInfoDetail = FragDemandInfoDetail.getInstance(requireId);
                ft.add(R.id.fl_container, fragDemandInfoDetail, "demandInfoDetail");
            } else
                ft.show(fragDemandInfoDetail);
        } else if (pos == 1) {
            tvDemandDetail.setTextSize(14f);
            tvSelectedWork.setTextSize(16f);
            tvDemandDetail.setTextColor(normalMenuColor);
            tvSelectedWork.setTextColor(selectMenuColor);

            // The other child is hidden whenever it exists.
            if (fragDemandInfoDetail != null) ft.hide(fragDemandInfoDetail);

            if (fragSelectedWorkDetail == null) {
                fragSelectedWorkDetail = FragSelectedWorkDetail.getInstance(requireId, orderNo);
                ft.add(R.id.fl_container, fragSelectedWorkDetail, "selectedWorkDetail");
            } else ft.show(fragSelectedWorkDetail);
        }

        // commit() schedules the transaction rather than running it at once. A pos other than 0 or
        // 1 commits an empty transaction but is still recorded as the current position.
        ft.commit();

        selectMenuPosition = pos;
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_demand_detail_group;
    }
}
