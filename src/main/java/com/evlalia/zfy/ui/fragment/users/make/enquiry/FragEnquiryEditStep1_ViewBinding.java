/*
 * Binds the first enquiry-edit step fragment to its layout. The constructor finds six views by id,
 * stores them in the target's fields, and routes clicks on the add, delete and button views to the
 * target's one onViewClicked(View). unbind() reverses this and may run only once after
 * construction.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragEnquiryEditStep1_ViewBinding<T extends FragEnquiryEditStep1> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind() can detach the listeners that hold the target.
   */
  private View addClickView;

  private View deleteClickView;

  private View btnClickView;

  public FragEnquiryEditStep1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or has the
    // wrong type, so the layout must contain every id here.
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", ScrollView.class);
    target.enquiryEditUpdate = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_update, "field 'enquiryEditUpdate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enquiry_edit_add, "field 'enquiryEditAdd' and method 'onViewClicked'");
    target.enquiryEditAdd = Utils.castView(view, R.id.enquiry_edit_add, "field 'enquiryEditAdd'", ImageView.class);
    addClickView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's reset has run
    // on the main thread; all three listeners call one method, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_edit_delete, "field 'enquiryEditDelete' and method 'onViewClicked'");
    target.enquiryEditDelete = Utils.castView(view, R.id.enquiry_edit_delete, "field 'enquiryEditDelete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enquiryEditCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_category_recycler, "field 'enquiryEditCategoryRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enquiry_edit_btn, "field 'enquiryEditBtn' and method 'onViewClicked'");
    target.enquiryEditBtn = Utils.castView(view, R.id.enquiry_edit_btn, "field 'enquiryEditBtn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollParent = null;
    target.enquiryEditUpdate = null;
    target.enquiryEditAdd = null;
    target.enquiryEditDelete = null;
    target.enquiryEditCategoryRecycler = null;
    target.enquiryEditBtn = null;

    // Each listener captures the constructor's target parameter, not this.target, so only removing
    // the listeners releases the fragment from these views.
    addClickView.setOnClickListener(null);
    addClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;

    // Clearing target last makes a second unbind() throw instead of calling setOnClickListener on
    // the already nulled click views.
    this.target = null;
  }
}
