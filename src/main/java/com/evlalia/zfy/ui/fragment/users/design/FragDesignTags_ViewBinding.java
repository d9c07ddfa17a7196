/*
 * Fills the view fields of a FragDesignTags target and routes clicks on four views to its
 * onViewClicked, which tells them apart by the clicked view's id. The constructor looks up the
 * date and type texts and the recycler as typed fields. The submit button is both a field and a
 * click source, and the three remaining views only get listeners. unbind clears the target's
 * fields, detaches every listener and then forgets the target, so it works once and throws on a
 * repeat call.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignTags_ViewBinding<T extends FragDesignTags> implements Unbinder {
  protected T target;

  private View view2131231118;

  private View view2131231112;

  private View view2131231122;

  private View view2131231105;

  public FragDesignTags_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails if the id is absent from the source tree or the view is
    // not a TextView, so a layout change surfaces at bind time rather than as a later null.
    target.designTagsDate = Utils.findRequiredViewAsType(source, R.id.design_tags_date, "field 'designTagsDate'", TextView.class);
    target.designTagsType = Utils.findRequiredViewAsType(source, R.id.design_tags_type, "field 'designTagsType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.design_tags_recycler, "field 'recyclerView'", RecyclerView.class);
    // The submit view is looked up once and serves two roles: castView then stores it as a Button
    // field, and the same reference gets the click listener.
    view = Utils.findRequiredView(source, R.id.design_tags_submit, "field 'designTagsSubmit' and method 'onViewClicked'");
    target.designTagsSubmit = Utils.castView(view, R.id.design_tags_submit, "field 'designTagsSubmit'", Button.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_tags_date_llt, "method 'onViewClicked'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_tags_type_llt, "method 'onViewClicked'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.design_tags_add_llt, "method 'onViewClicked'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local, and the null check stops a second unbind from reaching the
    // field and listener clearing below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the fragment from holding views after unbind.
    target.designTagsDate = null;
    target.designTagsType = null;
    target.recyclerView = null;
    target.designTagsSubmit = null;

    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;

    this.target = null;
  }
}
