/*
 * Fills FragEnquiryTechnologyTypeDetail's view fields from the layout by id through ButterKnife's
 * Utils, which fails with the named field when a required view is missing or has the wrong type.
 * The save button is both stored as enquiryTechnologyBtn and wired to the fragment's onViewClicked
 * through a DebouncingOnClickListener. unbind undoes all of this: it nulls every bound field,
 * detaches the click listener and clears the target, so a second call throws.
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

public class FragEnquiryTechnologyTypeDetail_ViewBinding<T extends FragEnquiryTechnologyTypeDetail> implements Unbinder {
    /**
     * The fragment whose fields are set; null once unbind has run.
     */
    protected T target;

    /**
     * Holds the save button so unbind can remove its click listener.
     */
    private View view2131231314;

    public FragEnquiryTechnologyTypeDetail_ViewBinding(T target, View source) {
        this.target = target;

        target.technologyTypeDetailName = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_name, "field 'technologyTypeDetailName'", EditTextDelete.class);
        target.technologyTypeDetailNumber = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_number, "field 'technologyTypeDetailNumber'", EditTextDelete.class);
        target.technologyTypeDetailSize = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_size, "field 'technologyTypeDetailSize'", EditTextDelete.class);
        target.technologyTypeDetailCode = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_code, "field 'technologyTypeDetailCode'", EditTextDelete.class);
        target.technologyTypeDetailSupplier = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_supplier, "field 'technologyTypeDetailSupplier'", EditTextDelete.class);
        target.technologyTypeDetailRecycler = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_recycler, "field 'technologyTypeDetailRecycler'", RecyclerView.class);
        target.technologyTypeDetailDes = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_des, "field 'technologyTypeDetailDes'", EditText.class);
        View view;
        // One lookup serves both the field and the click target; castView checks that the view is
        // a LinearLayout.
        view = Utils.findRequiredView(source, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn' and method 'onViewClicked'");
        target.enquiryTechnologyBtn = Utils.castView(view, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn'", LinearLayout.class);
        view2131231314 = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // double tap does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.enquiryImageNote1 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note1, "field 'enquiryImageNote1'", TextView.class);
        target.enquiryImageNote2 = Utils.findRequiredViewAsType(source, R.id.enquiry_image_note2, "field 'enquiryImageNote2'", TextView.class);
        target.technologyTypeDetailNameTv = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_name_tv, "field 'technologyTypeDetailNameTv'", TextView.class);
        target.technologyTypeDetailCodeTv = Utils.findRequiredViewAsType(source, R.id.technology_type_detail_code_tv, "field 'technologyTypeDetailCodeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise work with a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.technologyTypeDetailName = null;
        target.technologyTypeDetailNumber = null;
        target.technologyTypeDetailSize = null;
        target.technologyTypeDetailCode = null;
        target.technologyTypeDetailSupplier = null;
        target.technologyTypeDetailRecycler = null;
        target.technologyTypeDetailDes = null;
        target.enquiryTechnologyBtn = null;
        target.enquiryImageNote1 = null;
        target.enquiryImageNote2 = null;
        target.technologyTypeDetailNameTv = null;
        target.technologyTypeDetailCodeTv = null;

        // Removing the listener stops the view from keeping a reference to the fragment through
        // its click handler.
        view2131231314.setOnClickListener(null);
        view2131231314 = null;

        this.target = null;
    }
}
