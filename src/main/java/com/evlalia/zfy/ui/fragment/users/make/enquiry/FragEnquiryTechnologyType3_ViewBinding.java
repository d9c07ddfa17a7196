/*
 * Binds the views of the FragEnquiryTechnologyType3 layout into the fragment's fields and routes
 * the save button's clicks to onViewClicked. unbind undoes all of it and may be called only once
 * per binding.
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

public class FragEnquiryTechnologyType3_ViewBinding<T extends FragEnquiryTechnologyType3> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so unbind can remove its listener after the fragment's own field has
   * been nulled.
   */
  private View enquiryTechnologyBtnView;

  public FragEnquiryTechnologyType3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if source lacks the id or the view has another type, the
    // constructor throws, naming the field in the message.
    target.enquiryTechnologyType3Recycler = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type3_recycler, "field 'enquiryTechnologyType3Recycler'", RecyclerView.class);
    target.enquiryTechnologyType3Des = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type3_des, "field 'enquiryTechnologyType3Des'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn' and method 'onViewClicked'");
    target.enquiryTechnologyBtn = Utils.castView(view, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn'", LinearLayout.class);
    enquiryTechnologyBtnView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so one burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.enquiryImageNote1 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note1, "field 'enquiryImageNote1'", TextView.class);
    target.enquiryImageNote2 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note2, "field 'enquiryImageNote2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enquiryTechnologyType3Recycler = null;
    target.enquiryTechnologyType3Des = null;
    target.enquiryTechnologyBtn = null;
    target.enquiryImageNote1 = null;
    target.enquiryImageNote2 = null;

    enquiryTechnologyBtnView.setOnClickListener(null);
    enquiryTechnologyBtnView = null;

    this.target = null;
  }
}
