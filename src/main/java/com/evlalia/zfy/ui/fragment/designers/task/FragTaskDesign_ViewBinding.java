/*
 * Finds the magic indicator and the custom view pager in the source view by id and stores them in
 * the target fragment's fields. unbind clears both fields and the target reference.
 */
package com.evlalia.zfy.ui.fragment.designers.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragTaskDesign_ViewBinding<T extends FragTaskDesign> implements Unbinder {
  protected T target;

  public FragTaskDesign_ViewBinding(T target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.design_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.design_viewPager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
