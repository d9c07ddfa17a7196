/*
 * Shows one or two payment QR codes built from the address URLs in a BuyOrderPayModel that is
 * passed in the fragment arguments. Two captions get their "xx" replaced with the channel name.
 * initUi reads the arguments once and draws the codes directly. After that, onResume and the save
 * button redraw them through Glide once isExist records that a code exists. The save button also
 * snapshots each visible code container to a file and asks the media scanner to index it. The
 * already-paid button asks the server for the status of every payment under the order number. When
 * all of them report status 3, it opens FragInvoicePaySucceed and finishes this activity.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.PayAddressInfoModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.QRCodeUtils;

import java.io.File;
import java.util.List;

/**
 * Description：发票支付
 */
public class FragInvoicePayQRCode extends BaseFragment {

    /**
     * These view fields are filled by FragInvoicePayQRCode_ViewBinding and set back to null in its
     * unbind.
     */
    TextView invoiceQrCodeType1;
    TextView invoiceQrCodeType2;
    ImageView invoiceQrCodeCode;
    ImageView invoiceQrCodeCode2;
    RelativeLayout invoiceQrCodeCodeRlt;
    RelativeLayout invoiceQrCodeCode2Rlt;

    //2 支付宝  其他 微信  （默认支付宝）
    private int channelType = 2;
    /**
     * Read from the "mDatas" argument in initUi; it must be non-null before initQrCode runs,
     * because initQrCode dereferences it directly.
     */
    private BuyOrderPayModel buyOrderPayModel;
    private String orderNo; //订单码  购买订单
    private String totalAmount;
    /**
     * Set once the first address has been drawn; onResume uses it so that a model without
     * addresses is never redrawn.
     */
    private boolean isExist = false;    //刷新二维码的标识位

    @Override
    public int setFragmentId() {
        return R.layout.frag_invoice_pay_qr_code;
    }

    @Override
    public void init(View view) {
        super.init(view);
        initUi();
    }

    /**
     * 初始化标题
     */
    private void initUi() {
        // The third argument to each IntentUtils.get call is the fallback. For "mTypes" it is 2,
        // which selects the Alipay wording below.
        orderNo = (String) IntentUtils.get(this, "mIds", null);
        totalAmount = (String) IntentUtils.get(this, "mId2s", null);
        channelType = (int) IntentUtils.get(this, "mTypes", 2);
        buyOrderPayModel = (BuyOrderPayModel) IntentUtils.get(this, "mDatas", null);

        // The texts from the layout act as templates. Only the first "xx" in each caption is
        // replaced: "支付宝" when channelType is 2, "微信" for any other value. Once replaced, no "xx"
        // is left, so running this again changes nothing.
        String openQrCodeType1 = invoiceQrCodeType1.getText().toString();
        String openQrCodeType2 = invoiceQrCodeType2.getText().toString();

        String qrCodeType1 = openQrCodeType1.replaceFirst("xx", channelType == 2 ? "支付宝" : "微信");
        String qrCodeType2 = openQrCodeType2.replaceFirst("xx", channelType == 2 ? "支付宝" : "微信");

        invoiceQrCodeType1.setText(qrCodeType1);
        invoiceQrCodeType2.setText(qrCodeType2);

        //生成二维码
        initQrCode(true);
    }


    /**
     * 刷新二维码
     */
    private void initQrCode(boolean first) {
        // Draws at most two codes: the first address goes to invoiceQrCodeCode, and the second
        // goes to invoiceQrCodeCode2, whose container is then made visible. Any further addresses
        // are ignored. If the response or its list is null or empty, nothing is drawn and isExist
        // keeps its old value.
        BuyOrderPayModel.ThirdPayResponseBean thirdPayResponse = buyOrderPayModel.getThirdPayResponse();
        if (thirdPayResponse != null && thirdPayResponse.getPayAddressInfo() != null) {
            List<PayAddressInfoModel> payAddressInfo = thirdPayResponse.getPayAddressInfo();
            if (payAddressInfo.size() > 0) {
                isExist = true;
                //生成二维码
                String addressUrl = payAddressInfo.get(0).getAddressUrl();
                setQrCode(addressUrl, invoiceQrCodeCode, first);
            }
            if (payAddressInfo.size() > 1) {
                invoiceQrCodeCode2Rlt.setVisibility(View.VISIBLE);
                //生成二维码
                String addressUrl2 = payAddressInfo.get(1).getAddressUrl();
                setQrCode(addressUrl2, invoiceQrCodeCode2, first);
            }
        }
    }

    /**
     * 设置二维码
     *
     * @param content   内容
     * @param fromImage 两种加载方式
     */
    private void setQrCode(String content, ImageView qrCode, boolean fromImage) {
        // Each code is a square half the screen width wide; on a 1080-pixel-wide screen that is
        // 540 by 540 pixels.
        Bitmap qrBitmap = QRCodeUtils.createQRCodeBitmap(content,
                ScreenUtils.getScreenWidth() / 2,
                ScreenUtils.getScreenWidth() / 2);
        // A true flag sets the new bitmap on the ImageView directly; false hands it to GlideUtils
        // to display.
        if (fromImage) { //直接设置图片
            qrCode.setImageBitmap(qrBitmap);
        } else {    //通过Glide刷新
            GlideUtils.displayCommon(getActivity(), qrBitmap, qrCode);
        }

    }

    /**
     * 截屏保存本地图片
     */
    private void viewShot() {
        // The whole container of the first code is captured. The callback broadcasts
        // ACTION_MEDIA_SCANNER_SCAN_FILE for the written path so that gallery apps can find the
        // file.
        QRCodeUtils.viewShot(invoiceQrCodeCodeRlt, false, (bitmap, filePath, isSuccess) -> {
            //更新图库
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
        });
        // The second container is only visible when a second address was drawn, so only then is a
        // second file saved.
        if (invoiceQrCodeCode2Rlt.getVisibility() == View.VISIBLE)
            QRCodeUtils.viewShot(invoiceQrCodeCode2Rlt, false, (bitmap, filePath, isSuccess) -> {
                //更新图库
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
            });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invoice_qrCode_savePhone:
                // After the snapshots start, the codes are redrawn twice, first through Glide and
                // then directly from the bitmap. Clicks arrive on the UI thread, so
                // Activity.runOnUiThread runs the second redraw at once instead of queuing it.
                viewShot();
                ToastUtils.showShort("保存成功");
                //生成二维码
                initQrCode(false);
                //刷新
                getActivity().runOnUiThread(() -> initQrCode(true));
                break;
            case R.id.invoice_qrCode_alreadyPay:
                // This only checks the payment status; nothing is paid from this screen.
                buyOrderBatchPay();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws through Glide only when a code was drawn before.
        if (isExist) {
            //生成二维码
            initQrCode(false);
        }
    }

    /**
     * 发票 批量支付查询状态
     */
    private void buyOrderBatchPay() {
        // Only the order number is sent. The reply lists one PayAddressInfoModel per payment, each
        // with its status.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("orderNo", orderNo);
        // RxSchedulers.io_main sets the threads for the request and its callback; errors go to
        // ThrowableAction.
        ApiServiceUtils.provideUserService().buyOrderBatchPay(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<PayAddressInfoModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<PayAddressInfoModel> o, String msg) {
                        //判断支付状态 全部成功
                        boolean isSucceed = !o.isEmpty();
                        for (int i = 0; i < o.size(); i++) {
                            if (o.get(i).getStatus() != 3) {
                                isSucceed = false;
                                break;
                            }
                        }
                        if (isSucceed) {
                            //跳转支付成功 界面
                            JumpUtils.setTitleToSwitch(FragInvoicePayQRCode.this.getActivity(), "支付成功", FragInvoicePaySucceed.class);
                            FragInvoicePayQRCode.this.getActivity().finish();
                        }
                    }
                }, new ThrowableAction());
    }
}
