/*
 * Connects the save button of a FragEnquirySize layout to the target's onViewClicked, with
 * debounced clicks, in ButterKnife style. The base binding handles the recycler views. unbind runs
 * the base unbind first, then drops the listener and the stored view.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragEnquirySize_ViewBinding<T extends FragEnquirySize> extends BaseRecyclerView_ViewBinding<T> {
    private View enquirySaveBtn;

    public FragEnquirySize_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.enquiry_save_btn, "method 'onViewClicked'");
        enquirySaveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        // The stored reference is needed only here, so the listener can be removed from the same
        // view that received it.
        enquirySaveBtn.setOnClickListener(null);
        enquirySaveBtn = null;
    }
}
