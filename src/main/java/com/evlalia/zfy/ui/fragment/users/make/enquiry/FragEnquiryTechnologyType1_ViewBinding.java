/*
 * Wires a FragEnquiryTechnologyType1 instance to its inflated layout. The constructor looks up
 * eleven views by id in source and stores each one in a field of the target. Three of them, the
 * two add rows and the button, also get debounced click listeners that all call
 * target.onViewClicked with the clicked view, so the target must tell them apart by id. unbind
 * reverses the binding by clearing the fields, detaching the listeners and dropping the target,
 * and it may run only once per binding.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragEnquiryTechnologyType1_ViewBinding<T extends FragEnquiryTechnologyType1> implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * The three clickable views are kept here as well so unbind can still remove their listeners
     * after the target's fields are nulled.
     */
    private View add1View;
    private View add2View;
    private View btnView;

    public FragEnquiryTechnologyType1_ViewBinding(final T target, View source) {
        this.target = target;

        target.enquiryTechnologyType1Name1 = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_name1, "field 'enquiryTechnologyType1Name1'", TextView.class);
        target.enquiryTechnologyType1Recycler1 = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_recycler1, "field 'enquiryTechnologyType1Recycler1'", RecyclerView.class);
        // Found as a plain View first because the same reference is both cast for the field and
        // given the listener; a missing id fails here, with the quoted description in the error.
        View view = Utils.findRequiredView(source, R.id.enquiry_technology_type1_add1, "field 'enquiryTechnologyType1Add1' and method 'onViewClicked'");
        target.enquiryTechnologyType1Add1 = Utils.castView(view, R.id.enquiry_technology_type1_add1, "field 'enquiryTechnologyType1Add1'", LinearLayout.class);
        add1View = view;
        // The debounced listener drops a repeat click that arrives while one is still being
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.enquiryTechnologyType1Rlt1 = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_rlt1, "field 'enquiryTechnologyType1Rlt1'", RelativeLayout.class);
        target.enquiryTechnologyType1Name2 = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_name2, "field 'enquiryTechnologyType1Name2'", TextView.class);
        target.enquiryTechnologyType1Recycler2 = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_recycler2, "field 'enquiryTechnologyType1Recycler2'", RecyclerView.class);
        View view1 = Utils.findRequiredView(source, R.id.enquiry_technology_type1_add2, "field 'enquiryTechnologyType1Add2' and method 'onViewClicked'");
        target.enquiryTechnologyType1Add2 = Utils.castView(view1, R.id.enquiry_technology_type1_add2, "field 'enquiryTechnologyType1Add2'", LinearLayout.class);
        add2View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.enquiryTechnologyType1Rlt2 = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_rlt2, "field 'enquiryTechnologyType1Rlt2'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn' and method 'onViewClicked'");
        target.enquiryTechnologyBtn = Utils.castView(view2, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn'", LinearLayout.class);
        btnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.enquiryTechnologyType1Add1Name = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_add1_name, "field 'enquiryTechnologyType1Add1Name'", TextView.class);
        target.enquiryTechnologyType1Add2Name = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type1_add2_name, "field 'enquiryTechnologyType1Add2Name'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or an unbind after the target was cleared, throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.enquiryTechnologyType1Name1 = null;
        target.enquiryTechnologyType1Recycler1 = null;
        target.enquiryTechnologyType1Add1 = null;
        target.enquiryTechnologyType1Rlt1 = null;
        target.enquiryTechnologyType1Name2 = null;
        target.enquiryTechnologyType1Recycler2 = null;
        target.enquiryTechnologyType1Add2 = null;
        target.enquiryTechnologyType1Rlt2 = null;
        target.enquiryTechnologyBtn = null;
        target.enquiryTechnologyType1Add1Name = null;
        target.enquiryTechnologyType1Add2Name = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // anonymous classes that capture the target.
        add1View.setOnClickListener(null);
        add1View = null;
        add2View.setOnClickListener(null);
        add2View = null;
        btnView.setOnClickListener(null);
        btnView = null;

        this.target = null;
    }
}
