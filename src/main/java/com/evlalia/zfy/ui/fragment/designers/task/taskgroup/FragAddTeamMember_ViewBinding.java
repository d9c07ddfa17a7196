/*
 * Wires the add-member fragment's views to its fields and routes its invite button to onClick. The
 * constructor looks up each required view in the inflated layout. It also keeps the button
 * reference so unbind can detach the debounced listener. unbind sets every field to null and works
 * only once: a second call throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragAddTeamMember_ViewBinding<T extends FragAddTeamMember> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the invite button.
   */
  private View view7f080098;

  public FragAddTeamMember_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, and the error message names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.clMember = Utils.findRequiredView(source, R.id.cl_member, "field 'clMember'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAbility = Utils.findRequiredViewAsType(source, R.id.tv_ability, "field 'tvAbility'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_invitation, "field 'btInvitation' and method 'onClick'");
    target.btInvitation = view;
    view7f080098 = view;
    // A debounced listener forwards the click to the fragment's onClick, which starts the invite
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etSearch = null;
    target.clMember = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAbility = null;
    target.btInvitation = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;

    this.target = null;
  }
}
