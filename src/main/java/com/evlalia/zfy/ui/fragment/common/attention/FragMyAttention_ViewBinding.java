/*
 * Binds the MagicIndicator with id comm_magic_indicator into FragMyAttention.mIndicator, on top of
 * the BaseTabLayout_ViewBinding bindings, and clears it again on unbind.
 */
package com.evlalia.zfy.ui.fragment.common.attention;

import android.view.View;

import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragMyAttention_ViewBinding<T extends FragMyAttention> extends BaseTabLayout_ViewBinding<T> {
  public FragMyAttention_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the view is missing or of another type, so the layout
    // must contain this id.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.comm_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the field below can be cleared without
    // relying on this.target afterwards.
    T target = this.target;

    super.unbind();

    target.mIndicator = null;
  }
}
