/*
 * Shows a payment-success screen with a countdown that ticks once a second from 5. When the count
 * runs out, or when back is pressed, it clears the subscriptions, posts SetMealBackEvent so the
 * invoice form screen finishes, and finishes its own activity.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.view.View;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 发票 支付成功
 */
public class FragInvoicePaySucceed extends BaseFragment {
    TextView setMealPaySucceedCountdown;

    /**
     * The count is decremented before it is shown, so the label reads 4S, 3S, 2S, 1S, 0S. The
     * screen closes on the sixth tick, about six seconds after it opens.
     */
    private int countdown = 5;    //五秒后跳转

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);

        //1000毫秒 为1秒
        mCompositeSubscription.add(Observable.interval(1000, TimeUnit.MILLISECONDS)
                //切换到UI线程更新倒计时
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (countdown > 0) {
                            countdown--;
                            setMealPaySucceedCountdown.setText(String.format("%dS后返回订单中心", countdown));
                        } else {
                            //取消订阅
                            mCompositeSubscription.clear();
                            //通知支付页面 关闭
                            EventBus.getDefault().post(new SetMealBackEvent(true));
                            //关闭界面
                            getActivity().finish();
                        }
                    }
                }));

        //重写 返回键
        activity.setOnFragmentBackListener(() -> {
            //取消订阅
            mCompositeSubscription.clear();
            //通知支付页面 关闭
            EventBus.getDefault().post(new SetMealBackEvent(true));
            //关闭界面
            getActivity().finish();
        });
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_pay_succeed;
    }

}
