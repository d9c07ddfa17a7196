/*
 * Connects the fragment's two filter labels and their containers to views in the inflated layout.
 * Taps on either container go through a debouncing listener to onViewClicked.
 */
package com.evlalia.zfy.ui.fragment.users.make.design;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragDesignList_ViewBinding<T extends FragDesignList> extends BaseRecyclerView_ViewBinding<T> {
    private View makeDesignCategoryLltView;
    private View makeDesignTypeLltView;

    /**
     * Each lookup fails with the given description when its id is missing from the layout. The
     * container views are also kept here so that unbind can detach their listeners.
     */
    public FragDesignList_ViewBinding(final T target, View source) {
        super(target, source);

        target.makeDesignType = Utils.findRequiredViewAsType(source, R.id.make_design_type, "field 'makeDesignType'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.make_design_type_llt, "field 'makeDesignTypeLlt' and method 'onViewClicked'");
        target.makeDesignTypeLlt = Utils.castView(view, R.id.make_design_type_llt, "field 'makeDesignTypeLlt'", LinearLayout.class);
        makeDesignTypeLltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.makeDesignCategory = Utils.findRequiredViewAsType(source, R.id.make_design_category, "field 'makeDesignCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.make_design_category_llt, "field 'makeDesignCategoryLlt' and method 'onViewClicked'");
        target.makeDesignCategoryLlt = Utils.castView(view, R.id.make_design_category_llt, "field 'makeDesignCategoryLlt'", LinearLayout.class);
        makeDesignCategoryLltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.makeDesignType = null;
        target.makeDesignTypeLlt = null;
        target.makeDesignCategory = null;
        target.makeDesignCategoryLlt = null;

        makeDesignTypeLltView.setOnClickListener(null);
        makeDesignTypeLltView = null;
        makeDesignCategoryLltView.setOnClickListener(null);
        makeDesignCategoryLltView = null;
    }
}
