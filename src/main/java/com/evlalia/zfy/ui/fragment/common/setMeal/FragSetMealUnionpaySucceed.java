package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;
import com.evlalia.zfy.utils.JumpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐-银联支付-已上传
 */
public class FragSetMealUnionpaySucceed extends BaseFragment {

  /**
   * Set by the button path so onDestroyView does not post the event and open the order list again.
   */
  private boolean isClick = false;

  @Override
  public int setFragmentId() {
    return R.layout.frag_set_meal_unionpay_succeed;
  }

  @Override
  public void init(View view) {
    super.init(view, R.color.color_white);
  }

  public void onViewClicked() {
    isClick = true;
    // Tells the earlier payment screens to close, then opens the order list, then finishes this
    // screen.
    EventBus.getDefault().post(new SetMealBackEvent(true));
    JumpUtils.setTitleToSwitch(getActivity(), null, FragOrderTab.class);
    getActivity().finish();
  }

  @Override
  public void onDestroyView() {
    // Leaving without the button, such as by pressing back, still closes the payment screens and
    // opens the order list.
    if (!isClick){
      EventBus.getDefault().post(new SetMealBackEvent(true));
      JumpUtils.setTitleToSwitch(getActivity(), null, FragOrderTab.class);
    }
    super.onDestroyView();
  }
}
