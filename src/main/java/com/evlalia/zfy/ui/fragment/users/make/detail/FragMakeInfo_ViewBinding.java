/*
 * Binds FragMakeInfo's ten package-private view fields to views in the fragment's layout by id,
 * and clears them in unbind so the fragment stops holding views after teardown.
 */
package com.evlalia.zfy.ui.fragment.users.make.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragMakeInfo_ViewBinding<T extends FragMakeInfo> implements Unbinder {
  protected T target;

  public FragMakeInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so once binding
    // succeeds updateUI can rely on all ten fields being set.
    target.makeDetailCompanyName = Utils.findRequiredViewAsType(source, R.id.make_detail_company_name, "field 'makeDetailCompanyName'", TextView.class);
    target.makeDetailCompanyDate = Utils.findRequiredViewAsType(source, R.id.make_detail_company_date, "field 'makeDetailCompanyDate'", TextView.class);
    target.makeDetailCompanyNumber = Utils.findRequiredViewAsType(source, R.id.make_detail_company_number, "field 'makeDetailCompanyNumber'", TextView.class);
    target.makeDetailCompanyAmount = Utils.findRequiredViewAsType(source, R.id.make_detail_company_amount, "field 'makeDetailCompanyAmount'", TextView.class);
    target.makeDetailInfoSize = Utils.findRequiredViewAsType(source, R.id.make_detail_info_size, "field 'makeDetailInfoSize'", TextView.class);
    target.makeDetailInfoAddress = Utils.findRequiredViewAsType(source, R.id.make_detail_info_address, "field 'makeDetailInfoAddress'", TextView.class);
    target.makeDetailInfoDevices = Utils.findRequiredViewAsType(source, R.id.make_detail_info_devices, "field 'makeDetailInfoDevices'", TextView.class);
    target.makeDetailInfoOutput = Utils.findRequiredViewAsType(source, R.id.make_detail_info_output, "field 'makeDetailInfoOutput'", TextView.class);
    target.makeDetailInfoDes = Utils.findRequiredViewAsType(source, R.id.make_detail_info_des, "field 'makeDetailInfoDes'", TextView.class);
    target.makeDetailRecycler = Utils.findRequiredViewAsType(source, R.id.make_detail_recycler, "field 'makeDetailRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, updateUI would dereference null fields, so data must not be pushed to the
    // fragment after unbind.
    target.makeDetailCompanyName = null;
    target.makeDetailCompanyDate = null;
    target.makeDetailCompanyNumber = null;
    target.makeDetailCompanyAmount = null;
    target.makeDetailInfoSize = null;
    target.makeDetailInfoAddress = null;
    target.makeDetailInfoDevices = null;
    target.makeDetailInfoOutput = null;
    target.makeDetailInfoDes = null;
    target.makeDetailRecycler = null;

    // Dropping target lets the fragment be released even if this binder object outlives it.
    this.target = null;
  }
}
