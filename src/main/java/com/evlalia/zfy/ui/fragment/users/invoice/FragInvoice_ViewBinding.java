/*
 * Extends the tab layout binding with the MagicIndicator view of FragInvoice, which is looked up
 * by id and released on unbind.
 */
package com.evlalia.zfy.ui.fragment.users.invoice;

import android.view.View;

import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragInvoice_ViewBinding<T extends FragInvoice> extends BaseTabLayout_ViewBinding<T> {
  public FragInvoice_ViewBinding(T target, View source) {
    super(target, source);

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.comm_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the indicator can still be cleared
    // whatever the base does with the shared field.
    T target = this.target;

    super.unbind();

    target.mIndicator = null;
  }
}
