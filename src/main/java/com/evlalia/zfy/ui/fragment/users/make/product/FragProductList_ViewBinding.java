/*
 * Looks up the filter bar and both filter labels in the inflated view, stores them on the
 * fragment's fields, and routes taps on the two labels to its onClick; unbind undoes all of it.
 * Clicks go through DebouncingOnClickListener, so rapid repeat taps are dropped.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragProductList_ViewBinding<T extends FragProductList> extends BaseRecyclerView_ViewBinding<T> {
    /**
     * The label views are kept here so unbind can remove their listeners after the target fields
     * are set to null.
     */
    private View tvFilterDateClickListenerView;
    private View tvFilterCategoryClickListenerView;

    public FragProductList_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout.
        target.mClFilterLayout = Utils.findRequiredView(source, R.id.cl_filter_layout, "field 'mClFilterLayout'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_filter_date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_filter_date, "field 'mTvDate'", TextView.class);
        tvFilterDateClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_filter_category, "field 'mTvCategory' and method 'onClick'");
        target.mTvCategory = Utils.castView(view, R.id.tv_filter_category, "field 'mTvCategory'", TextView.class);
        tvFilterCategoryClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mClFilterLayout = null;
        target.mTvDate = null;
        target.mTvCategory = null;
        // Removing the listeners drops their reference to the fragment; the view references are
        // cleared afterwards.
        tvFilterDateClickListenerView.setOnClickListener(null);
        tvFilterDateClickListenerView = null;
        tvFilterCategoryClickListenerView.setOnClickListener(null);
        tvFilterCategoryClickListenerView = null;
    }
}
