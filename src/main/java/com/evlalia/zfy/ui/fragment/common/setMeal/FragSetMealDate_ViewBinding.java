/*
 * Binds FragSetMealDate's view fields from the inflated layout and routes clicks on seven views to
 * its onClick; unbind reverses both steps. The constructor looks up each required view by id and
 * casts ten of them into the target's fields. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps that view in its own field
 * so unbind can detach the listener later. unbind nulls the fields, removes the listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSetMealDate_ViewBinding<T extends FragSetMealDate> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind's null check on it stops the bindings from
   * being cleared twice.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener.
   */
  private View view2131296430;

  private View view2131296540;

  private View view2131296728;

  private View view2131296815;

  private View view2131296817;

  private View view2131296818;

  private View view2131296819;

  /**
   * Each Utils.findRequiredView call fails when its id is missing from the layout, so the layout
   * must contain every view listed here.
   */
  public FragSetMealDate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'mTitleEt'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'mRightTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.setMeal_date_recycler, "field 'recyclerView'", RecyclerView.class);
    target.setMealDateText = Utils.findRequiredViewAsType(source, R.id.setMeal_date_text, "field 'setMealDateText'", TextView.class);
    target.setMealDateSelectNumber = Utils.findRequiredViewAsType(source, R.id.setMeal_date_select_number, "field 'setMealDateSelectNumber'", TextView.class);
    target.setMealDatePicker = Utils.findRequiredViewAsType(source, R.id.setMeal_date_datePicker, "field 'setMealDatePicker'", DatePicker.class);
    target.setMealDatePickerRlt = Utils.findRequiredViewAsType(source, R.id.setMeal_date_datePicker_rlt, "field 'setMealDatePickerRlt'", RelativeLayout.class);
    target.setMealDateNote = Utils.findRequiredViewAsType(source, R.id.setMeal_date_note, "field 'setMealDateNote'", TextView.class);
    target.setMealDateNote2 = Utils.findRequiredViewAsType(source, R.id.setMeal_date_note2, "field 'setMealDateNote2'", TextView.class);
    // The submit button is both a bound field and a click source, so it is looked up once, cast
    // into the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.setMeal_date_submit_btn, "field 'setMealDateSubmitBtn' and method 'onClick'");
    target.setMealDateSubmitBtn = Utils.castView(view, R.id.setMeal_date_submit_btn, "field 'setMealDateSubmitBtn'", Button.class);
    view2131296728 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, so a quick
    // double tap on submit opens only one confirmation screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views only need click handling, so no target field is assigned for them.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMeal_date_datePicker_open, "method 'onClick'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMeal_date_add_rlt, "method 'onClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMeal_date_datePicker_submit, "method 'onClick'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMeal_date_datePicker_close, "method 'onClick'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMeal_date_datePicker_space, "method 'onClick'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to this layout's views.
    target.mTitleEt = null;
    target.mRightTv = null;
    target.recyclerView = null;
    target.setMealDateText = null;
    target.setMealDateSelectNumber = null;
    target.setMealDatePicker = null;
    target.setMealDatePickerRlt = null;
    target.setMealDateNote = null;
    target.setMealDateNote2 = null;
    target.setMealDateSubmitBtn = null;

    // Removing each listener before dropping the view means a view that is still alive no longer
    // calls into the fragment.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;

    this.target = null;
  }
}
