package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.event.DrawerEvent;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐-银联支付-已上传
 */
public class FragSetMealUnionpaySucceed extends BaseFragment {

  /**
   * Set by the button path so onDestroyView does not post the same two events again.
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
    // Tells the earlier payment screens to close, then switches the drawer to the order list, then
    // finishes this screen.
    EventBus.getDefault().post(new SetMealBackEvent(true));
    EventBus.getDefault().post(new DrawerEvent(DrawerEvent.selectClsDrawer, R.id.home_drawer_order_rlt, FragOrderTab.class));
    getActivity().finish();
  }

  @Override
  public void onDestroyView() {
    // Leaving without the button, such as by pressing back, still posts both events.
    if (!isClick){
      EventBus.getDefault().post(new SetMealBackEvent(true));
      EventBus.getDefault().post(new DrawerEvent(DrawerEvent.selectClsDrawer, R.id.home_drawer_order_rlt, FragOrderTab.class));
    }
    super.onDestroyView();
  }
}
