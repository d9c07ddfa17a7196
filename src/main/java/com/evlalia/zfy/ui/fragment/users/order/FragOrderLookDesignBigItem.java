/*
 * Shows one design work full screen and lets the user rate it. init reads the SelectAllDesignModel
 * from the mDatas argument and loads its front image into the ScaleView. The floating button opens
 * a popup with five rating bars. Its submit button closes the popup and posts the ratings, with
 * the work's id, to the evaluation endpoint. Both success callbacks thank the user with a toast.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.SelectAllDesignModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.scaleview.ScaleView;

/**
 * 描述: 点击大图进入
 */
public class FragOrderLookDesignBigItem extends BaseFragment {

    ScaleView orderLookDesignImage;
    FloatingActionButton commonFloatingActionButton;


    /**
     * Set in init from the arguments and read again by appraise for the product id.
     */
    private SelectAllDesignModel selectAllDesignModel;

    @Override
    public int setFragmentId () {
        return R.layout.frag_order_look_design_big_item;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // The arguments must carry a SelectAllDesignModel under mDatas; the viewer puts one there
        // for each page it builds.
        selectAllDesignModel = (SelectAllDesignModel)getArguments().getSerializable("mDatas");
        GlideUtils.displayCommon(getActivity(), selectAllDesignModel.getFrontImage(), orderLookDesignImage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The floating button is the only click handled; the view binding routes it here.
            case R.id.common_floatingActionButton:
                popupUp();
                break;
        }
    }

    /**
     * 悬浮按钮点击事件，显示评价弹出窗口
     */
    private void popupUp() {
        // 一个自定义的布局，作为显示的内容
        final View contentView = View.inflate(getContext(),R.layout.dialog_design_up,  null);
        // dialog_up_parent is the view handed to popupW along with Gravity.BOTTOM when the popup
        // is shown.
        View clickView = contentView.findViewById(R.id.dialog_up_parent);
        final RatingBar ratingBar1 = contentView.findViewById(R.id.dialog_up_ratingBar1);
        final RatingBar ratingBar2 = contentView.findViewById(R.id.dialog_up_ratingBar2);
        final RatingBar ratingBar3 = contentView.findViewById(R.id.dialog_up_ratingBar3);
        final RatingBar ratingBar4 = contentView.findViewById(R.id.dialog_up_ratingBar4);
        final RatingBar ratingBar5 = contentView.findViewById(R.id.dialog_up_ratingBar5);
        View upBtn = contentView.findViewById(R.id.dialog_up_btn);
        // The bars are read only when submit is pressed, so the values sent are the last ones the
        // user set.
        upBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request starts, so it closes whether or not
                // the upload succeeds.
                CommonPopupWindow.dismiss();
                appraise(ratingBar1, ratingBar2, ratingBar3, ratingBar4, ratingBar5);
            }
        });

        CommonPopupWindow.popupW(contentView, clickView, Gravity.BOTTOM, true);
    }

    /**
     * 评价数据上传
     */
    private void appraise(RatingBar ratingBar1, RatingBar ratingBar2, RatingBar ratingBar3, RatingBar ratingBar4, RatingBar ratingBar5) {
        ParamsUtil params = new ParamsUtil();
        params.put("productId", selectAllDesignModel.getId());
        // Bars one to five map in order to outline, fabric, size, salesEffect and artsDetails;
        // each value is the bar's float rating, so a value such as 3.5 is sent as is.
        params.put("outline", ratingBar1.getRating());
        params.put("fabric", ratingBar2.getRating());
        params.put("size", ratingBar3.getRating());
        params.put("salesEffect", ratingBar4.getRating());
        params.put("artsDetails", ratingBar5.getRating());
        ApiServiceUtils.provideOrderService()
                .addEvaluate(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {

                    @Override
                    public void onSuccessedCall(Object object, String msg) {
                        // A reply that carries data lands here and a reply without data lands in
                        // onSuccessedNoDataCall below; both show the same thanks.
                        ToastUtils.showToastEvaluate(FragOrderLookDesignBigItem.this.getContext(), "感谢你的评价");
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        // The base no-data handling runs first, then the toast.
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showToastEvaluate(FragOrderLookDesignBigItem.this.getContext(), "感谢你的评价");
                    }

                }, new ThrowableAction());
    }
}
