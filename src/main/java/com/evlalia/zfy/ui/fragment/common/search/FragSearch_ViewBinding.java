/*
 * Binds FragSearch's keyword field, tab layout and search button from the inflated view, and
 * releases them in unbind. The constructor fails fast through findRequiredView when an id is
 * missing. After unbind, the target's fields and the button's listener are null.
 */
package com.evlalia.zfy.ui.fragment.common.search;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseTabLayout_ViewBinding;

public class FragSearch_ViewBinding<T extends FragSearch> extends BaseTabLayout_ViewBinding<T> {

    private View searchBtnText;

    public FragSearch_ViewBinding(final T target, View source) {
        super(target, source);

        target.searchKeywordEdit = Utils.findRequiredViewAsType(source, R.id.search_keyword_edit, "field 'searchKeywordEdit'", EditText.class);
        target.searchTabLayout   = Utils.findRequiredView(source, R.id.search_tabLayout, "field 'searchTabLayout'");

        searchBtnText = Utils.findRequiredView(source, R.id.search_btn_text, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to
        // onViewClicked.
        searchBtnText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        // The target is kept in a local so its fields can still be cleared after super.unbind()
        // runs.
        T target = this.target;
        super.unbind();

        target.searchKeywordEdit = null;
        target.searchTabLayout = null;

        searchBtnText.setOnClickListener(null);
        searchBtnText = null;
    }
}
