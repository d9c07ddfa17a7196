/*
 * Shows the detail screen of one bulk goods order and lets the user act on it according to its
 * stage. init takes the order from the arguments under "mDatas". loadDatas fetches a fresh copy by
 * order number and user id and stores it in mData. From it, loadDatas derives mIsFullAmount (pay
 * type 1) and mStatus (order status 1 to 5), then loadDetailsData renders every section from those
 * three fields. Click handlers read the same shared state to choose among payment, logistics, the
 * address picker and the cancel, confirm-receipt or delete calls, and these either reload the
 * order or close the host activity. Until a load callback runs, mStatus is 0 and mIsFullAmount is
 * false.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.event.ProductEvent;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.DeliveryAddressModel;
import com.evlalia.zfy.model.ProductModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.make.enquiry.FragMyDeliveryAddress;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMealPayQRCode;
import com.evlalia.zfy.ui.fragment.users.setting.invoice.FragInvoiceList;
import com.evlalia.zfy.utils.BulkOrderUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.dialog.PublicDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;

/**
 * 描述：菁制造-商品订单详情
 */
public class FragProductDetails extends BaseFragment {

    /**
     * Request code for the delivery address picker; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_CODE_ADDRESS = 100;
    /**
     * Views are bound by ButterKnife from frag_product_details, which needs these fields to be
     * non-private.
     */
    @BindView(R.id.iv_status_icon)
    ImageView mIvStatusIcon;
    @BindView(R.id.tv_status_text)
    TextView mTvStatusText;
    @BindView(R.id.iv_status_button)
    ImageView mIvStatusButton;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;
    @BindView(R.id.iv_address_icon)
    ImageView mIvAddressIcon;
    @BindView(R.id.tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_add_address)
    TextView mTvAddAddress;
    @BindView(R.id.iv_add_address)
    ImageView mIvAddAddress;
    @BindView(R.id.cl_address_layout)
    ConstraintLayout mClAddressLayout;
    @BindView(R.id.tv_single_number)
    TextView mTvSingleNumber;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.tv_category_size)
    TextView mTvCategorySize;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_creation_time)
    TextView mTvCreationTime;
    @BindView(R.id.tv_deposit_time_title)
    TextView mTvDepositTimeTitle;
    @BindView(R.id.tv_deposit_time)
    TextView mTvDepositTime;
    @BindView(R.id.tv_payment_time_title)
    TextView mTvPaymentTimeTitle;
    @BindView(R.id.tv_payment_time)
    TextView mTvPaymentTime;
    @BindView(R.id.tv_full_payment_time_title)
    TextView mTvFullPaymentTimeTitle;
    @BindView(R.id.tv_full_payment_time)
    TextView mTvFullPaymentTime;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_taxes)
    TextView mTvTaxes;
    @BindView(R.id.tv_service_charge_title)
    TextView mTvServiceChargeTitle;
    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_freight)
    TextView mTvFreight;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.tv_deposit_paid_title)
    TextView mTvDepositPaidTitle;
    @BindView(R.id.tv_deposit_paid)
    TextView mTvDepositPaid;
    @BindView(R.id.cl_deposit_paid_layout)
    ConstraintLayout mClDepositPaidLayout;
    @BindView(R.id.tv_final_payment_title)
    TextView mTvFinalPaymentTitle;
    @BindView(R.id.tv_final_payment)
    TextView mTvFinalPayment;
    @BindView(R.id.cl_final_payment_layout)
    ConstraintLayout mClFinalPaymentLayout;
    @BindView(R.id.tv_full_amount_title)
    TextView mTvFullAmountTitle;
    @BindView(R.id.tv_full_amount)
    TextView mTvFullAmount;
    @BindView(R.id.cl_full_amount_layout)
    ConstraintLayout mClFullAmountLayout;
    @BindView(R.id.btn_apply_billing)
    Button mBtnApplyBilling;
    @BindView(R.id.btn_comprehensive)
    Button mBtnComprehensive;

    /* 订单数据 */
    private ProductModel mData;
    /* 支付类型-全额支付 */
    private boolean mIsFullAmount;
    /* 阶段 */
    private int mStatus;
    /**
     * Each dialog is built on first use and kept, so later taps reshow the same instance instead
     * of creating another.
     */
    private PublicDialog mCancelOrderDialog;
    private PublicDialog mDeleteOrderDialog;
    private PublicDialog mConfirmReceiptDialog;

    @Override
    public int setFragmentId() {
        return R.layout.frag_product_details;
    }

    @Override
    public void init(View v) {
        super.init(v);
        // The arguments must be present and hold the order under "mDatas"; loadDatas later reads
        // its order number, and a null here only leaves the failure path with nothing to render.
        mData = (ProductModel) getArguments().getSerializable("mDatas");
    }

    /**
     * A single handler serves five views; tv_details_title is bound only here, with no field.
     */
    @OnClick({R.id.btn_apply_billing, R.id.btn_comprehensive, R.id.cl_address_layout, R.id.iv_status_button,
            R.id.tv_details_title})
    public void onViewClicked(View view) {
        // A new bundle is built per click, so extras from one branch never reach another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_apply_billing:
                bundle.putBoolean("mDatas", false);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "发票管理", FragInvoiceList.class, bundle);
                break;
            case R.id.btn_comprehensive:
                // Maps stage to dialog type: status 1 asks to cancel (0), status 3 to confirm
                // receipt (1), status 4 or 5 to delete (2). Status 2, and 0 before loading, does
                // nothing, matching loadDetailsData, which hides this button at status 2.
                if (mStatus == 1) {
                    comprehensiveHandleDialog(0);
                } else if (mStatus == 3) {
                    comprehensiveHandleDialog(1);
                } else if (mStatus >= 4) {
                    comprehensiveHandleDialog(2);
                }
                break;
            case R.id.cl_address_layout:
                // Opens the picker for a result; the chosen address comes back through
                // onActivityResult. initAddress disables this layout from status 3 on.
                JumpUtils.setTitleToSwitch(getActivity(), "我的交付地址", FragMyDeliveryAddress.class, REQUEST_CODE_ADDRESS);
                break;
            case R.id.iv_status_button:
                // Pays either at status 1 (deposit or full amount) or at status 2 for a deposit
                // order whose pay status is 2. The latter is the same condition under which
                // loadDetailsData shows the pay-balance icon. Statuses 3 and 4 open logistics, and
                // status 5 does nothing because the button is hidden.
                if (mStatus == 1 || (mStatus == 2 && !mIsFullAmount && mData.getPayStatus() == 2)) {
                    pay();
                } else if (mStatus > 2) {
                    bundle.putSerializable("mDatas", mData);
                    JumpUtils.setTitleWithDataSwitch(getActivity(), "物流信息", FragLogisticsInfo.class, bundle, true);
                }
                break;
            case R.id.tv_details_title:
                // Passes the order id and, under "mBooleans", true for a deposit-mode order.
                bundle.putString("mDatas", mData.getId());
                bundle.putBoolean("mBooleans", !mIsFullAmount);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "大货单详情", FragGoodsOrderDetail.class, bundle, true);
                break;
        }
    }

    //支付订单
    private void pay() {
        // The request is built from the current mData, so it reflects the latest successful load.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("bulkOrderNo", mData.getOrderNo());
        paramsUtil.put("inquiryOrderNo", mData.getInquiryOrderNo());
        paramsUtil.put("payMode", mData.getPayMode());//1-微信 2-支付宝
        paramsUtil.put("payType", mData.getPayType());
        ApiServiceUtils.provideCoManufacturingService().payGoodsOrder(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<BuyOrderPayModel>() {
                    @Override
                    public void onSuccessedCall(BuyOrderPayModel data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mTypes", mData.getPayMode());
                        bundle.putString("mIds", data.getOrderNo());
                        bundle.putString("mId2s", mData.getUnpaidAmount());
                        bundle.putBoolean("mBooleans", true);
                        bundle.putSerializable("mDatas", data);
                        JumpUtils.setTitleWithDataSwitch(activity, mData.getPayMode() == 2 ? "支付宝支付" : "微信支付",
                                FragSetMealPayQRCode.class, bundle);
                    }
                }, new ThrowableAction());
    }

    //综合处理
    private void comprehensiveHandleDialog(int type) {
        // Type 0 cancels, 1 confirms receipt and 2 deletes. In the cancel and delete dialogs the
        // negative button carries the confirm label and runs the action, while in the receipt
        // dialog the positive one does.
        if (type == 0) {
            if (mCancelOrderDialog == null) {
                mCancelOrderDialog = new PublicDialog.Builder(getActivity())
                        .setMessage("您确认要取消订单吗?", Gravity.CENTER)
                        .setNegativeButton("确定", view -> {
                            comprehensiveHandle(type);
                        })
                        .setPositiveButton("取消", view -> {
                            mCancelOrderDialog.dismiss();
                        }).show();
            } else if (!mCancelOrderDialog.isShowing()) {
                mCancelOrderDialog.show();
            }
        } else if (type == 1) {
            if (mConfirmReceiptDialog == null) {
                mConfirmReceiptDialog = new PublicDialog.Builder(getActivity())
                        .setMessage("您确认收到货物吗？确认前请检查并确认货物没有问题。", Gravity.CENTER)
                        .setNegativeButton("取消", view -> {
                            mConfirmReceiptDialog.dismiss();
                        })
                        .setPositiveButton("确定", view -> {
                            comprehensiveHandle(type);
                        }).show();
            } else if (!mConfirmReceiptDialog.isShowing()) {
                mConfirmReceiptDialog.show();
            }
        } else if (type == 2) {
            if (mDeleteOrderDialog == null) {
                mDeleteOrderDialog = new PublicDialog.Builder(getActivity())
                        .setMessage("您确认要删除订单吗?", Gravity.CENTER)
                        .setNegativeButton("确定", view -> {
                            comprehensiveHandle(type);
                        })
                        .setPositiveButton("取消", view -> {
                            mDeleteOrderDialog.dismiss();
                        }).show();
            } else if (!mDeleteOrderDialog.isShowing()) {
                mDeleteOrderDialog.show();
            }
        }
    }

    /**
     * Sends the order id as a form; cancel also sends status "5" and confirm receipt status "4",
     * the same codes loadDetailsData reads as cancelled and finished. Delete sends only the id,
     * and any type other than 0 or 1 falls to delete.
     */
    private void comprehensiveHandle(int type) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("bulkOrderId", mData.getId());
        CoManufacturingService service = ApiServiceUtils.getApi(CoManufacturingService.class);
        // A raw Observable lets the three service calls, whatever their result types, share one
        // subscription below.
        Observable observable = null;
        if (type == 0) {
            paramsUtil.put("status", "5");
            observable = service.cancelOrder(paramsUtil.getForm());
        } else if (type == 1) {
            paramsUtil.put("status", "4");
            observable = service.confirmReceipt(paramsUtil.getForm());
        } else {
            observable = service.deleteOrder(paramsUtil.getForm());
        }
        observable.compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    public void onSuccessedCall(Object data, String msg) {
                        // The event is posted on the default bus before the per-type handling.
                        // Cancel and delete then close the host activity when still attached,
                        // while confirm receipt reloads in place so the screen moves to status 4.
                        EventBus.getDefault().post(new ProductEvent());
                        if (type == 0) {
                            if (getActivity() != null) {
                                ToastUtils.showLong("取消成功");
                                getActivity().finish();
                            }
                        } else if (type == 1) {
                            loadDatas();
                        } else if (type == 2) {
                            if (getActivity() != null) {
                                ToastUtils.showLong("删除成功");
                                getActivity().finish();
                            }
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * 更新提交刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        // Runs on the main thread by the annotation, so loadDatas can update views; events without
        // the refresh flag are ignored.
        if (event.isRefresh()) {
            loadDatas();
        }
    }

    @Override
    public void loadDatas() {
        // Queries by the order number held in mData, so after the first success later reloads use
        // the server's copy.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("bulkOrderNo", mData.getOrderNo());
        paramsUtil.put("userId", LoginUtils.userId());
        ApiServiceUtils.getApi(CoManufacturingService.class).getProductDetails(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<ProductModel>() {
                    @Override
                    public void onSuccessedCall(ProductModel data, String msg) {
                        // A null payload is ignored, keeping whatever was rendered before.
                        if (data != null) {
                            mData = data;
                            // Only pay type 1 counts as full amount; any other value is treated as
                            // deposit mode.
                            mIsFullAmount = mData.getPayType() == 1;
                            mStatus = mData.getOrderStatus();
                            loadDetailsData();
                        }
                    }

                    @Override
                    public void onFailedCall(String code, String msg, ProductModel data) {
                        // On failure the screen still renders from the order already held, usually
                        // the one passed in the arguments, deriving the flags the same way.
                        super.onFailedCall(code, msg, data);
                        if (mData != null) {
                            mIsFullAmount = mData.getPayType() == 1;
                            mStatus = mData.getOrderStatus();
                            loadDetailsData();
                        }
                    }
                }, new ThrowableAction());
    }

    private void loadDetailsData() {
        // Guards the renderers below, which all dereference mData.
        if (mData == null) {
            return;
        }
        //隐藏按钮
        int statusButtonVisibility = mStatus == 2 || mStatus == 5 ? View.GONE : View.VISIBLE;
        // A status outside 1 to 5 leaves both image ids at 0 and the text empty.
        int imageResId = 0;
        int statusButtonImageResId = 0;
        String statusText = "";
        //去付款：1  等待商家发货：2  确认收货：3  已完成：4  取消订单：5
        if (mStatus == 1) {
            imageResId = R.mipmap.ic_frag_del_time;
            statusText = getAutomaticClosingTime();
            statusButtonImageResId = mIsFullAmount ? R.mipmap.ic_frag_pay_immediately
                    : R.mipmap.ic_frag_pay_deposit;//支付定金
        } else if (mStatus == 2) {
            imageResId = R.mipmap.ic_frag_del_goods;
            // For a deposit order at status 2 with pay status 2, the header asks for the balance,
            // and the icon becomes the pay-balance one handled by onViewClicked.
            if (!mIsFullAmount && (mData.getPayStatus() == 2)) {
                statusText = "支付尾款后厂家将为您发货";
                statusButtonVisibility = View.VISIBLE;
                statusButtonImageResId = R.mipmap.ic_frag_pay_the_balance;//支付尾款
            } else {
                statusText = "等待厂家发货";
            }
        } else if (mStatus == 3) {
            imageResId = R.mipmap.ic_frag_del_logistics;
            statusText = "等待用户确认收货";
            statusButtonImageResId = R.mipmap.ic_frag_view_logistics;//查看物流
        } else if (mStatus == 4) {
            imageResId = R.mipmap.ic_frag_del_finish;
            statusText = "已签收";
            statusButtonImageResId = R.mipmap.ic_frag_view_logistics;//查看物流
        } else if (mStatus == 5) {
            imageResId = R.mipmap.ic_frag_del_cancel;
            statusText = "已取消";
        }

        mIvStatusIcon.setImageResource(imageResId);
        mTvStatusText.setText(statusText);
        mIvStatusButton.setImageResource(statusButtonImageResId);
        mIvStatusButton.setVisibility(statusButtonVisibility);

        initAddress();

        mTvCurrentProgress.setText(String.format("当前进度：%s", mData.getCurrentProgressText()));
        // Progress text is shown only for statuses 2 and 3.
        mTvCurrentProgress.setVisibility(mStatus > 1 && mStatus < 4 ? View.VISIBLE : View.GONE);

        mTvSingleNumber.setText(mData.getOrderNo());
        mTvCategory.setText(mData.getCategoryName());
        mTvCategorySize.setText(BulkOrderUtils.toSku(mData.getSku()));
        mTvNumber.setText(String.format("共%s件", mData.getTotal()));
        mTvCreationTime.setText(mData.getCreatedAt());

        //是否显示定金单时间
        mTvDepositTime.setText(mData.getDepositPaymentTime());
        // The deposit time and its title show only for deposit orders at statuses 2 to 4.
        mTvDepositTime.setVisibility(!mIsFullAmount && mStatus > 1 && mStatus < 5 ? View.VISIBLE : View.GONE);
        //是否显示定金单标题
        mTvDepositTimeTitle.setVisibility(!mIsFullAmount && mStatus > 1 && mStatus < 5 ? View.VISIBLE : View.GONE);

        // Since && binds tighter than ||, this reads as deposit mode and (status 3 or 4, or pay
        // status above 2). For example, a deposit order at status 2 with pay status 3 shows the
        // balance time, while pay status 2 hides it.
        boolean showPaymentTime = !mIsFullAmount && (mStatus > 2 && mStatus <
                5 || mData.getPayStatus() > 2);
        //是否显示尾款时间
        mTvPaymentTime.setText(mData.getBalancePaymentTime());
        mTvPaymentTime.setVisibility(showPaymentTime ? View.VISIBLE : View.GONE);
        //是否显示尾款标题
        mTvPaymentTimeTitle.setVisibility(showPaymentTime ? View.VISIBLE : View.GONE);

        //是否显示全额时间
        mTvFullPaymentTime.setText(mData.getBalancePaymentTime());
        // Full-amount orders at statuses 2 to 4 show the balance payment time in the full payment
        // row.
        mTvFullPaymentTime.setVisibility(mIsFullAmount && mStatus > 1 && mStatus < 5 ? View.VISIBLE : View.GONE);
        //是否显示全额时间标题
        mTvFullPaymentTimeTitle.setVisibility(mIsFullAmount && mStatus > 1 && mStatus < 5 ? View.VISIBLE : View.GONE);

        // Order amount and amount both show the bulk cost.
        mTvOrderAmount.setText(String.format("¥%s", mData.getBulkCost()));
        mTvAmount.setText(String.format("¥%s", mData.getBulkCost()));
        mTvTaxes.setText(String.format("¥%s", mData.getTaxation()));
        mTvServiceCharge.setText(String.format("¥%s", mData.getServiceCharge()));

        //是否显示服务费
        mTvServiceCharge.setVisibility(!mIsFullAmount ? View.VISIBLE : View.GONE);
        //是否显示服务费标题
        mTvServiceChargeTitle.setVisibility(!mIsFullAmount ? View.VISIBLE : View.GONE);

        mTvFreight.setText(String.format("¥%s", mData.getTransportationCost()));
        mTvCharge.setText(String.format("¥%s", mData.getTotalAmount()));

        // The paid and unpaid rows depend on both stage and pay status, so they are worked out
        // separately in initAmounts.
        initAmounts();

        // Invoicing is offered only at status 4. The action button reads confirm receipt at 3,
        // delete at 4 or 5 and cancel otherwise, and is hidden at 2, matching the dialog mapping
        // in onViewClicked.
        mBtnApplyBilling.setVisibility(mStatus == 4 ? View.VISIBLE : View.GONE);
        String comprehensiveText = mStatus == 3 ? "确认收货" : (mStatus >= 4 ? "删除订单" : "取消订单");
        mBtnComprehensive.setText(comprehensiveText);
        mBtnComprehensive.setVisibility(mStatus == 2 ? View.GONE : View.VISIBLE);
    }

    private void initAddress() {
        // The add-address prompt replaces the contact rows only when no address is bound and the
        // order has not shipped; from status 3 the contact rows show regardless.
        if (TextUtils.isEmpty(mData.getDeliveryAddressId()) && mStatus <= 2) {
            mTvConsignee.setVisibility(View.GONE);
            mTvTel.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
            mTvAddAddress.setVisibility(View.VISIBLE);
        } else {
            mTvConsignee.setVisibility(View.VISIBLE);
            mTvTel.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.VISIBLE);
            mTvAddAddress.setVisibility(View.GONE);
        }
        // From status 3 the address can no longer be changed: the layout is disabled, so taps do
        // not open the picker, and its icon is hidden.
        mClAddressLayout.setEnabled(mStatus < 3);
        mIvAddAddress.setVisibility(mStatus < 3 ? View.VISIBLE : View.GONE);
        // A plus icon invites adding an address, and an arrow means one is bound and can be
        // changed.
        if (TextUtils.isEmpty(mData.getDeliveryAddressId())) {
            mIvAddAddress.setImageResource(R.mipmap.ic_frag_add);
        } else {
            mIvAddAddress.setImageResource(R.mipmap.icon_next_right_small);
        }
        mTvConsignee.setText(mData.getContactName());
        mTvTel.setText(mData.getContactMobile());
        String address = String.format("%s%s", mData.getAddress(), mData.getDetailedAddress());
        mTvAddress.setText(address);
    }

    private void initAmounts() {
        // All three amount rows start hidden, and each case below reveals only the rows it fills.
        mClDepositPaidLayout.setVisibility(View.GONE);
        mClFinalPaymentLayout.setVisibility(View.GONE);
        mClFullAmountLayout.setVisibility(View.GONE);

        //去付款：1  等待商家发货：2  确认收货：3  已完成：4  取消订单：5
        if (mStatus == 1 || mStatus == 5) {
            // The paid amount must parse as a number; null or non-numeric text throws. For
            // example, "0.00" hides the paid row while the remainder row still shows.
            double depositPaidAmount = Double.parseDouble(mData.getPaidAmount());
            mClDepositPaidLayout.setVisibility(depositPaidAmount > 0 ? View.VISIBLE : View.GONE);
            mClFinalPaymentLayout.setVisibility(View.VISIBLE);

            mTvDepositPaidTitle.setText(mIsFullAmount ? "已付部分全款" : "已付定金费用");
            mTvDepositPaid.setText(String.format("¥%s", mData.getPaidAmount()));
            mTvDepositPaid.setTextColor(Color.parseColor("#312E38"));

            mTvFinalPaymentTitle.setText(!mIsFullAmount ? "需付定金余额" : "需付全款余额");
            mTvFinalPayment.setText(String.format("¥%s", mData.getUnpaidAmount()));
            String unpaidColor = "#F5407F";
            String completedColor = "#312E38";
            // The remainder is highlighted at status 1, while it is still owed, and shown in the
            // plain color for a cancelled order.
            mTvFinalPayment.setTextColor(Color.parseColor(mStatus != 1 ? completedColor : unpaidColor));
        } else {
            // In the deposit balance-due case three rows appear: deposit paid, balance paid so far
            // (paid minus deposit) and balance still owed. With a deposit of 300 and a paid amount
            // of 500, the second row shows the formatted 200; when paid equals the deposit, that
            // row is hidden.
            if (!mIsFullAmount && mStatus == 2 && (mData.getPayStatus() == 2)) {
                mClDepositPaidLayout.setVisibility(View.VISIBLE);
                mTvDepositPaidTitle.setText("已付定金费用");
                mTvDepositPaid.setText(String.format("¥%s", mData.getDepositPaymentAmount()));
                mTvDepositPaid.setTextColor(Color.parseColor("#312E38"));

                double depositPaidAmount = Double.parseDouble(mData.getDepositPaymentAmount());
                double paidAmount = Double.parseDouble(mData.getPaidAmount());
                mClFinalPaymentLayout.setVisibility((paidAmount - depositPaidAmount) > 0 ? View.VISIBLE : View.GONE);
                mTvFinalPaymentTitle.setText("已付尾款费用");
                mTvFinalPayment.setText(String.format("¥%s", Utils.formatAmount(paidAmount - depositPaidAmount)));
                mTvFinalPayment.setTextColor(Color.parseColor("#312E38"));

                mClFullAmountLayout.setVisibility(View.VISIBLE);
                mTvFullAmountTitle.setText("需付尾款余额");
                mTvFullAmount.setText(String.format("¥%s", mData.getUnpaidAmount()));
                mTvFullAmount.setTextColor(Color.parseColor("#F5407F"));
            } else {
                // Covers statuses 3 and 4 and status 2 without a balance due. The first row shows
                // the deposit for deposit orders or the total for full-amount ones, and the
                // balance row is added only in deposit mode.
                mClDepositPaidLayout.setVisibility(View.VISIBLE);
                mTvDepositPaidTitle.setText(mIsFullAmount ? "已付全款费用" : "已付定金费用");
                mTvDepositPaid.setText(String.format("¥%s", !mIsFullAmount ? mData.getDepositPaymentAmount() : mData.getTotalAmount()));
                mTvDepositPaid.setTextColor(Color.parseColor("#F5407F"));
                if (!mIsFullAmount) {
                    mClFinalPaymentLayout.setVisibility(View.VISIBLE);
                    mTvFinalPaymentTitle.setText("已付尾款费用");
                    mTvFinalPayment.setText(String.format("¥%s", mData.getBalancePaymentAmount()));
                    mTvFinalPayment.setTextColor(Color.parseColor("#F5407F"));
                }
            }
        }
    }

    //获取自动关闭时间
    private String getAutomaticClosingTime() {
        // The timeout is divided by 1000 into seconds, then split into hours and minutes. For
        // example, 5,430,000 gives 5430 s, so 1 hour with 2430 s left, shown as 40 minutes. A
        // remainder under 60 s, as with 3,630,000, is shown as 1 minute, and a non-positive
        // timeout gives 0 minutes.
        if (mData.getBulkOrderOutTime() > 0) {
            long lengthMillis = mData.getBulkOrderOutTime() / 1000;
            long h = lengthMillis / 3600;
            long m = lengthMillis % 3600;
            if (m < 60) {
                m = 1;
            } else {
                m = m / 60;
            }
            if (h <= 0) {
                return "剩" + m + "分钟自动关闭";
            }
            return "剩" + h + "小时" + m + "分钟自动关闭";
        }
        return "剩0分钟自动关闭";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address picker that carries data is handled.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            // The picker must put the chosen address under "mDatas", since updateAddress
            // dereferences it.
            DeliveryAddressModel model = (DeliveryAddressModel) data.getSerializableExtra("mDatas");
            updateAddress(model);
        }
    }

    /**
     * Binds the address to the order by order id. On success the chosen fields are copied into
     * mData and only the address section is redrawn, without reloading the order.
     */
    private void updateAddress(DeliveryAddressModel model) {
        ParamsUtil params = new ParamsUtil();
        params.put("id", mData.getId());
        params.put("deliveryAddressId", model.getId());
        ApiServiceUtils.provideCoManufacturingService().bindAddress(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<String>() {
                    @Override
                    public void onSuccessedCall(String result, String msg) {
                        mData.setDeliveryAddressId(model.getId());
                        mData.setContactName(model.getConsigneeName());
                        mData.setContactMobile(model.getConsigneeMobile());
                        mData.setAddress(model.getAddress());
                        mData.setDetailedAddress(model.getDetailedAddress());
                        initAddress();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        // A success without data takes the same path with a null result, which the
                        // handler does not read.
                        onSuccessedCall(null, msg);
                    }
                }, new ThrowableAction());
    }
}
