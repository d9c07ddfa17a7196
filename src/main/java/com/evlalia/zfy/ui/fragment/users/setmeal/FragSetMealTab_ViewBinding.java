/*
 * Looks up the tab layout's indicator and pager by id and assigns them to FragSetMealTab's fields,
 * and unbind sets both back to null. Either lookup throws if its id is missing or holds a view of
 * another class. Calling unbind a second time throws IllegalStateException, because the first call
 * clears target.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragSetMealTab_ViewBinding<T extends FragSetMealTab> implements Unbinder {
  protected T target;

  public FragSetMealTab_ViewBinding(T target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.setMeal_list_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.setMeal_list_viewPager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
