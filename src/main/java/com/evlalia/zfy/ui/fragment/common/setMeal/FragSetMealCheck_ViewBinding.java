/*
 * Binds FragSetMealCheck on top of the recycler base binding. The constructor finds the confirm
 * button, the overflow labels and the overflow row, stores them on the fragment and routes button
 * clicks to onViewClicked through a debouncing listener. The button view is also kept here so
 * unbind can detach that listener after clearing the fragment's fields.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragSetMealCheck_ViewBinding<T extends FragSetMealCheck> extends BaseRecyclerView_ViewBinding<T> {
    private View btnView;

    public FragSetMealCheck_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // Looked up once and used both as the fragment's field and as the click source.
        view = Utils.findRequiredView(source, R.id.set_meal_check_btn, "field 'setMealCheckBtn' and method 'onViewClicked'");
        target.setMealCheckBtn = Utils.castView(view, R.id.set_meal_check_btn, "field 'setMealCheckBtn'", Button.class);
        btnView = view;
        // The debouncing listener suppresses a click that follows right after another, so a double
        // tap normally reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.setMealCheckOverflowAmount = Utils.findRequiredViewAsType(source, R.id.set_meal_check_overflow_amount, "field 'setMealCheckOverflowAmount'", TextView.class);
        target.setMealCheckOverflowCount = Utils.findRequiredViewAsType(source, R.id.set_meal_check_overflow_count, "field 'setMealCheckOverflowCount'", TextView.class);
        target.setMealCheckOverflowLlt = Utils.findRequiredViewAsType(source, R.id.set_meal_check_overflow_llt, "field 'setMealCheckOverflowLlt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields below can still be cleared on the fragment
        // afterwards.
        T target = this.target;

        super.unbind();
        target.setMealCheckBtn = null;
        target.setMealCheckOverflowAmount = null;
        target.setMealCheckOverflowCount = null;
        target.setMealCheckOverflowLlt = null;

        // Removing the listener stops the button from keeping the fragment reachable through the
        // listener's reference to target.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
