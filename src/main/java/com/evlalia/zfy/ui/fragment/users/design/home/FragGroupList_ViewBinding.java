/*
 * View binding for FragGroupList. On top of the base list binding, it fills the style label, the
 * address label and the style row fields. It also routes taps on the address and style rows to
 * target.onClick through debouncing listeners. unbind runs the base unbind first, then clears
 * these fields and detaches both listeners.
 */
package com.evlalia.zfy.ui.fragment.users.design.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragGroupList_ViewBinding<T extends FragGroupList> extends BaseRecyclerView_ViewBinding<T> {
  private View view2131232972;

  private View view2131233275;

  public FragGroupList_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the layout lacks the id or holds a view of another type, so
    // frag_group_list must supply all three views.
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_llt, "method 'onClick'");
    view2131232972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style_llt, "method 'onClick'");
    view2131233275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, and the fields below are cleared
    // through that local.
    T target = this.target;
    super.unbind();

    target.tvStyle = null;
    target.tvAddress = null;
    target.llStyle = null;

    view2131232972.setOnClickListener(null);
    view2131232972 = null;
    view2131233275.setOnClickListener(null);
    view2131233275 = null;
  }
}
