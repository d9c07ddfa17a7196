/*
 * Binds the rvContainer RecyclerView of a FragDesignerGroupMember and releases it again. The
 * constructor looks the view up under the source view and writes it into the target. unbind clears
 * that field and the target reference, after which any further unbind throws.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * Binds the member list of FragDesignerGroupMember.
 */
public class FragDesignerGroupMember_ViewBinding<T extends FragDesignerGroupMember> implements Unbinder {
  protected T target;

  public FragDesignerGroupMember_ViewBinding(T target, View source) {
    this.target = target;

    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContainer = null;

    this.target = null;
  }
}
