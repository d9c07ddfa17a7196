/*
 * Binds a FragEnquiryTechnologyType2 to its layout. The recycler, the add control and the return
 * button are looked up by id and stored in the fragment's fields. The add control and the button
 * get debounced listeners that call onViewClicked, which switches on the view id. unbind clears
 * those fields and listeners once; calling it again throws.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragEnquiryTechnologyType2_ViewBinding<T extends FragEnquiryTechnologyType2> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listeners after the fragment's fields have been cleared.
     */
    private View addView;
    private View btnView;

    public FragEnquiryTechnologyType2_ViewBinding(final T target, View source) {
        this.target = target;

        target.enquiryTechnologyType2Recycler = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_type2_recycler, "field 'enquiryTechnologyType2Recycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.enquiry_technology_type2_add, "field 'enquiryTechnologyType2Add' and method 'onViewClicked'");
        target.enquiryTechnologyType2Add = Utils.castView(view, R.id.enquiry_technology_type2_add, "field 'enquiryTechnologyType2Add'", LinearLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The return button id is the same one the Type1 binding uses; each binding resolves it
        // within its own source view.
        View view1 = Utils.findRequiredView(source, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn' and method 'onViewClicked'");
        target.enquiryTechnologyBtn = Utils.castView(view1, R.id.enquiry_technology_btn, "field 'enquiryTechnologyBtn'", LinearLayout.class);
        btnView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.enquiryTechnologyType2Recycler = null;
        target.enquiryTechnologyType2Add = null;
        target.enquiryTechnologyBtn = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the fragment
        // can no longer be reached from these views after unbind.
        addView.setOnClickListener(null);
        addView = null;
        btnView.setOnClickListener(null);
        btnView = null;

        this.target = null;
    }
}
