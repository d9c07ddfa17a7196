/*
 * Shows a payment-success screen that counts down and then returns to the screen the user came
 * from. A one-second interval updates the label and, after the last tick, routes and finishes the
 * activity. The back handler does the same routing at once. Both paths clear
 * mCompositeSubscription first, so the timer stops and cannot route a second time.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FragSetMealPaySucceed extends BaseFragment {
    TextView setMealPaySucceedCountdown;
    /**
     * Seconds left before the automatic return; the label only shows a value after the first tick.
     */
    private int countdown = 5;
    private boolean isOrderJump = false;
    private boolean isOrderMakeJump = false;

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_pay_succeed;
    }

    @Override
    public void init(View view) {
        super.init(view,R.color.color_white);

        isOrderJump = (boolean) IntentUtils.get(this, "mBooleans", false);
        isOrderMakeJump = (boolean) IntentUtils.get(this, "mBoolean2s", false);

        // The subscription is added to mCompositeSubscription, so clearing that container is what
        // stops the ticks.
        mCompositeSubscription.add(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Ticks 1 to 5 show 4S to 0S, and the sixth tick navigates, so the return
                        // comes about six seconds after init.
                        if (countdown > 0) {
                            countdown = countdown - 1;
                            setMealPaySucceedCountdown.setText(String.format("%dS后返回订单中心", countdown));
                        } else {
                            // Stops the interval before navigating so no further tick runs after
                            // the activity is finished.
                            mCompositeSubscription.clear();
                            if (isOrderJump) {
                                EventBus.getDefault().post(new SetMealBackEvent(true));
                            } else {
                                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class);
                                // Passes "mTypes"=2 to the order tab only when isOrderMakeJump is
                                // set; otherwise the tab opens without a bundle.
                                if (isOrderMakeJump) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("mTypes", 2);
                                    JumpUtils.setTitleToSwitchSingleTop(getActivity(), null, FragOrderTab.class, bundle);
                                } else {
                                    JumpUtils.setTitleToSwitchSingleTop(getActivity(), null, FragOrderTab.class);
                                }
                            }
                            getActivity().finish();
                        }
                    }
                }));
        //监听返回事件
        activity.setOnFragmentBackListener(()->{
            // Stops the countdown so the timer cannot navigate again after a back press has
            // already done so.
            mCompositeSubscription.clear();
            if (isOrderJump) {
                EventBus.getDefault().post(new SetMealBackEvent(true));
            } else {
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class);
                if (isOrderMakeJump) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mTypes", 2);
                    JumpUtils.setTitleToSwitchSingleTop(getActivity(), null, FragOrderTab.class, bundle);
                } else {
                    JumpUtils.setTitleToSwitchSingleTop(getActivity(), null, FragOrderTab.class);
                }
            }
            getActivity().finish();
        });
    }

}
