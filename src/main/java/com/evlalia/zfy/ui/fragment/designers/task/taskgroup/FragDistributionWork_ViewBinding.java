/*
 * Looks up each view field of FragDistributionWork by id and assigns it, and routes clicks on the
 * submit button and the info block to its onClick through DebouncingOnClickListener. The two
 * clicked views are kept in fields so that unbind can detach their listeners. unbind clears every
 * field and the target, so a second call throws.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDistributionWork_ViewBinding<T extends FragDistributionWork> implements Unbinder {
  protected T target;

  private View view2131296339;

  private View view2131296435;

  public FragDistributionWork_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvTeamMember = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'rvTeamMember'", RecyclerView.class);
    // findRequiredView throws if the layout has no view with this id, so the layout must contain
    // both clickable views.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_info, "method 'onClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvBillNumber = null;
    target.tvCount = null;
    target.tvSex = null;
    target.tvCategory = null;
    target.tvStyle = null;
    target.tvRemark = null;
    target.rvTeamMember = null;

    // Removing the listeners drops the listeners' references to the target.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;

    this.target = null;
  }
}
