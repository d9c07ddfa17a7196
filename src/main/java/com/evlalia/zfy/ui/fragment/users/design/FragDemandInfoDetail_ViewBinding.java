/*
 * Connects FragDemandInfoDetail's rvContainer field to the rv_container RecyclerView on
 * construction, and clears it again on unbind.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * Binds the list of FragDemandInfoDetail.
 */
public class FragDemandInfoDetail_ViewBinding<T extends FragDemandInfoDetail> implements Unbinder {
  protected T target;

  public FragDemandInfoDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no rv_container view or if that view is not a RecyclerView.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContainer = null;

    this.target = null;
  }
}
