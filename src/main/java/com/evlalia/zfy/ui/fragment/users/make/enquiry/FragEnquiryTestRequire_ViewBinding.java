/*
 * Fills FragEnquiryTestRequire's text field and button from its layout and routes debounced button
 * clicks to onViewClicked. unbind nulls both fields, detaches the listener and clears the target,
 * and throws if it is called a second time.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragEnquiryTestRequire_ViewBinding<T extends FragEnquiryTestRequire> implements Unbinder {
    protected T target;

    private View view2131231329;

    public FragEnquiryTestRequire_ViewBinding(T target, View source) {
        this.target = target;

        target.enquiryTestRequireDes = Utils.findRequiredViewAsType(source, R.id.enquiry_test_require_des, "field 'enquiryTestRequireDes'", EditText.class);
        View view;
        // One lookup serves both the button field and the click target; castView checks that the
        // view is a Button.
        view = Utils.findRequiredView(source, R.id.enquiry_test_require_btn, "field 'enquiryTestRequireBtn' and method 'onViewClicked'");
        target.enquiryTestRequireBtn = Utils.castView(view, R.id.enquiry_test_require_btn, "field 'enquiryTestRequireBtn'", Button.class);
        view2131231329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here rather than working with a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.enquiryTestRequireDes = null;
        target.enquiryTestRequireBtn = null;

        // Detaching the listener stops the button from keeping a reference to the fragment.
        view2131231329.setOnClickListener(null);
        view2131231329 = null;

        this.target = null;
    }
}
