/*
 * Binds the fragment's two filter labels and their row containers, failing if any is missing, and
 * routes clicks on both rows through debouncing listeners to onViewClicked. unbind runs the base
 * unbind, then clears the four fields and detaches both listeners.
 */
package com.evlalia.zfy.ui.fragment.users.design.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragDesignList_ViewBinding<T extends FragDesignList> extends BaseRecyclerView_ViewBinding<T> {
    private View makeDesignTypeLltView;
    private View makeDesignCategoryLltView;

    public FragDesignList_ViewBinding(T target, View source) {
        super(target, source);
        // The description strings name the field and method, so a missing view produces a readable
        // error.
        target.makeDesignType = Utils.findRequiredViewAsType(source, R.id.make_design_type, "field 'makeDesignType'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.make_design_type_llt, "field 'makeDesignTypeLlt' and method 'onViewClicked'");
        target.makeDesignTypeLlt = Utils.castView(view, R.id.make_design_type_llt, "field 'makeDesignTypeLlt'", LinearLayout.class);
        makeDesignTypeLltView = view;
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap does
        // not open a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.makeDesignCategory = Utils.findRequiredViewAsType(source, R.id.make_design_category, "field 'makeDesignCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.make_design_category_llt, "field 'makeDesignCategoryLlt' and method 'onViewClicked'");
        target.makeDesignCategoryLlt = Utils.castView(view, R.id.make_design_category_llt, "field 'makeDesignCategoryLlt'", LinearLayout.class);
        makeDesignCategoryLltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FragDesignList target = (FragDesignList) this.target;
        super.unbind();
        target.makeDesignType = null;
        target.makeDesignTypeLlt = null;
        target.makeDesignCategory = null;
        target.makeDesignCategoryLlt = null;

        // Listeners are detached and the view references dropped, so the binding keeps nothing
        // from the view tree after unbinding.
        makeDesignTypeLltView.setOnClickListener(null);
        makeDesignTypeLltView = null;
        makeDesignCategoryLltView.setOnClickListener(null);
        makeDesignCategoryLltView = null;
    }
}
