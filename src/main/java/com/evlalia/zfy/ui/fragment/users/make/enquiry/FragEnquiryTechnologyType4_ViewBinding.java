/*
 * Binds the FragEnquiryTechnologyType4 layout into the fragment's fields: two text inputs, the
 * front and back grids with their description fields, the save button and four note labels. Clicks
 * on the save button are routed to onViewClicked. unbind clears all of them and may be called only
 * once per binding.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.EditTextDelete;

public class FragEnquiryTechnologyType4_ViewBinding<T extends FragEnquiryTechnologyType4> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so unbind can still remove its listener after the fragment's field has
   * been nulled.
   */
  private View enquiryTechnologyBtnView;

  public FragEnquiryTechnologyType4_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if source lacks the id or the view has another type, the
    // constructor throws and names the field, so a broken layout fails here rather than later in
    // init.
    target.technologyType4Specification = Utils.findRequiredViewAsType(source, R.id.technology_type4_specification, "field 'technologyType4Specification'", EditTextDelete.class);
    target.technologyType4Require = Utils.findRequiredViewAsType(source, R.id.technology_type4_require, "field 'technologyType4Require'", EditTextDelete.class);
    target.technologyType4FrontRecycler = Utils.findRequiredViewAsType(source, R.id.technology_type4_front_recycler, "field 'technologyType4FrontRecycler'", RecyclerView.class);
    target.technologyType4FrontDes = Utils.findRequiredViewAsType(source, R.id.technology_type4_front_des, "field 'technologyType4FrontDes'", EditText.class);
    target.technologyType4BackRecycler = Utils.findRequiredViewAsType(source, R.id.technology_type4_back_recycler, "field 'technologyType4BackRecycler'", RecyclerView.class);
    target.technologyType4BackDes = Utils.findRequiredViewAsType(source, R.id.technology_type4_back_des, "field 'technologyType4BackDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn' and method 'onViewClicked'");
    target.enquiryTechnologyBtn = Utils.castView(view, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn'", LinearLayout.class);
    enquiryTechnologyBtnView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so one burst of taps saves and finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.enquiryImageNote1 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note1, "field 'enquiryImageNote1'", TextView.class);
    target.enquiryImageNote2 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note2, "field 'enquiryImageNote2'", TextView.class);
    target.enquiryImageNote3 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note3, "field 'enquiryImageNote3'", TextView.class);
    target.enquiryImageNote4 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note4, "field 'enquiryImageNote4'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the fragment from holding views of a hierarchy that has been torn
    // down.
    target.technologyType4Specification = null;
    target.technologyType4Require = null;
    target.technologyType4FrontRecycler = null;
    target.technologyType4FrontDes = null;
    target.technologyType4BackRecycler = null;
    target.technologyType4BackDes = null;
    target.enquiryTechnologyBtn = null;
    target.enquiryImageNote1 = null;
    target.enquiryImageNote2 = null;
    target.enquiryImageNote3 = null;
    target.enquiryImageNote4 = null;

    enquiryTechnologyBtnView.setOnClickListener(null);
    enquiryTechnologyBtnView = null;

    // Clearing target last is what makes a later unbind call throw.
    this.target = null;
  }
}
