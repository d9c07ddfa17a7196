/*
 * Adds the order fragment's MagicIndicator to the bindings made by BaseTabLayout_ViewBinding and
 * clears it again on unbind.
 */
package com.evlalia.zfy.ui.fragment.users.order;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragOrder_ViewBinding<T extends FragOrder> extends BaseTabLayout_ViewBinding<T> {
  @UiThread
  public FragOrder_ViewBinding(T target, View source) {
    super(target, source);

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.comm_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() runs, so the indicator can still be cleared
    // through this local reference afterwards.
    T target = this.target;

    super.unbind();

    target.mIndicator = null;
  }
}
