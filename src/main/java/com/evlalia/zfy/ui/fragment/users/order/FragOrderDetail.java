/*
 * Order detail page that fetches one order by the number passed in its arguments and fills fixed
 * text views with the reply. loadDatas sends a single request through the order service; on
 * success every bound TextView is set from the returned OrderDetailModel, and failures go to
 * ThrowableAction. The views are assigned by the matching ViewBinding before this code runs.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.OrderDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

public class FragOrderDetail extends BaseFragment {

    TextView orderDetailInfoNo;//订单号
    TextView orderDetailInfoDate;//订单日期
    TextView orderDetailInfoAmount;//应付（优惠前）
    TextView orderDetailInfoDiscount;//应付优惠
    TextView orderDetailInfoActualAmount;//实际支付

    TextView orderDetailPackageName;//套餐名称
    TextView orderDetailPackageType;//服务类型
    TextView orderDetailPackageSeason;//套餐季节
    TextView orderDetailPackageNumber;//服务数量
    TextView orderDetailPackageCycle;//服务周期
    TextView orderDetailPackageContent;//服务内容

    TextView orderDetailMerchantName;//联系人
    TextView orderDetailMerchantPhone;//联系电话
    TextView orderDetailMerchantCompany;//所在公司
    TextView orderDetailMerchantAddress;//常用地址

    @Override
    public int setFragmentId() {
        return R.layout.frag_order_detail;
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil paramsUtil = new ParamsUtil();
        // The "mIds" argument is sent as the order number. If it is missing, the default "" goes
        // to the server unchanged.
        paramsUtil.put("orderNo", IntentUtils.get(this, "mIds", ""));
        // The form-encoded request runs on an IO thread, and io_main moves the result to the main
        // thread so the TextViews below can be touched.
        ApiServiceUtils.provideOrderService().getAppOrderDetail(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OrderDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(OrderDetailModel model, String msg) {
                        orderDetailInfoNo.setText(model.getOrderNo());
                        orderDetailInfoDate.setText(model.getCreateTime());
                        orderDetailInfoAmount.setText(model.getOrderAmount());
                        orderDetailInfoDiscount.setText(model.getDiscountAmount());
                        orderDetailInfoActualAmount.setText(model.getActualPayAmount());

                        orderDetailPackageName.setText(model.getPackageName());
                        orderDetailPackageType.setText(model.getPackageType());
                        orderDetailPackageSeason.setText(model.getSeason());
                        orderDetailPackageNumber.setText(model.getPackageNum());
                        orderDetailPackageCycle.setText(model.getPackageCycle());
                        orderDetailPackageContent.setText(model.getPackageContent());

                        orderDetailMerchantName.setText(model.getUserName());
                        orderDetailMerchantPhone.setText(model.getUserMobile());
                        orderDetailMerchantCompany.setText(model.getCorporateName());
                        orderDetailMerchantAddress.setText(model.getUserAddress());
                    }
                }, new ThrowableAction());
    }
}
