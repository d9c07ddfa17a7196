/*
 * Binds the member-detail fragment's seven display fields. It also routes clicks on the remove
 * button and on the two description rows to the fragment's single onClick, which tells them apart
 * by view id. This binding has no superclass binding, so it holds target itself, and unbind both
 * checks target and clears it.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragTeamMemberDetail_ViewBinding<T extends FragTeamMemberDetail> implements Unbinder {
  protected T target;

  private View view7f08007b;

  private View view7f0803f8;

  private View view7f0803ee;

  public FragTeamMemberDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAbility = Utils.findRequiredViewAsType(source, R.id.tv_ability, "field 'tvAbility'", TextView.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    target.tvDescPushMoneySettingValue = Utils.findRequiredViewAsType(source, R.id.tv_desc_pushMoneySetting_value, "field 'tvDescPushMoneySettingValue'", TextView.class);
    // A view bound only for clicks is looked up without a cast and kept in its own field, so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_remove, "method 'onClick'");
    view7f08007b = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a quick double tap on remove opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_work_count, "method 'onClick'");
    view7f0803f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_pushMoneySetting, "method 'onClick'");
    view7f0803ee = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.tvAbility = null;
    target.tvWorkCount = null;
    target.tvDescPushMoneySettingValue = null;

    // Clearing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer hold it.
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f0803f8.setOnClickListener(null);
    view7f0803f8 = null;
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;

    this.target = null;
  }
}
