/*
 * Starts an Alipay payment from a server-prepared order string and reports the result on the
 * thread that built this object. The constructor passes the order body to PayTask.payV2 on a new
 * background thread, because that call blocks until the payment screen closes. The result map is
 * sent to mHandler as a message tagged SDK_PAY_FLAG. A null response or an empty body shows the
 * error toast and never starts a payment.
 */
package com.evlalia.zfy.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.event.WXPaySuccessEvent;
import com.evlalia.zfy.model.UnifyPayModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Alipay {

    private Activity mActivity;
    /**
     * Tag that mHandler switches on; a message with any other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort(mActivity.getString(R.string.errcode_success));
                        // Success is announced with the same event type used for WeChat payment,
                        // so any subscriber to WXPaySuccessEvent reacts to an Alipay success as
                        // well.
                        EventBus.getDefault().post(new WXPaySuccessEvent());
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showShort(R.string.errcode_error);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    public Alipay(Activity activity, final UnifyPayModel.ZfbResponseBean responseBean) {
        mActivity = activity;
        if (responseBean != null && !TextUtils.isEmpty(responseBean.getBody())) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    // Blocks until the user leaves the payment screen; the returned map is handed
                    // to mHandler for parsing.
                    Map<String, String> result = alipay.payV2(responseBean.getBody(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtils.showShort(R.string.errcode_error);
        }
    }
}
