/*
 * Adds FragEnquiryTechnology's bindings on top of those made by BaseRecyclerView_ViewBinding: the
 * add-icon field, plus debounced clicks on the add area and the button. Both clicks go to
 * onViewClicked with the clicked view, so the fragment can tell them apart. unbind clears the base
 * bindings, then this class's field and both listeners.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragEnquiryTechnology_ViewBinding<T extends FragEnquiryTechnology> extends BaseRecyclerView_ViewBinding<T> {
    private View view2131231312;
    private View view2131231314;

    public FragEnquiryTechnology_ViewBinding(T target, View source) {
        // The base constructor runs first and sets up the bindings this class builds on.
        super(target, source);

        target.enquiryTechnologyAddIcon = Utils.findRequiredViewAsType(source, R.id.enquiry_technology_add_icon, "field 'enquiryTechnologyAddIcon'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.enquiry_technology_add, "method 'onViewClicked'");
        view2131231312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enquiry_technology_btn, "method 'onViewClicked'");
        view2131231314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind() runs, so this method works with the target as it was when
        // unbinding started.
        T target = this.target;
        super.unbind();

        target.enquiryTechnologyAddIcon = null;

        view2131231312.setOnClickListener(null);
        view2131231312 = null;
        view2131231314.setOnClickListener(null);
        view2131231314 = null;
    }
}
