/*
 * Wires ActvWithdrawV2 to its layout. The constructor looks up the four required text labels and
 * routes debounced clicks on the withdraw button to onViewClicked, and unbind releases them.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class ActvWithdrawV2_ViewBinding<T extends ActvWithdrawV2> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the withdraw button.
     */
    private View view2131233434;

    public ActvWithdrawV2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
        target.withdrawName = Utils.findRequiredViewAsType(source, R.id.withdraw_name, "field 'withdrawName'", TextView.class);
        target.withdrawBank = Utils.findRequiredViewAsType(source, R.id.withdraw_bank, "field 'withdrawBank'", TextView.class);
        target.withdrawCard = Utils.findRequiredViewAsType(source, R.id.withdraw_card, "field 'withdrawCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onViewClicked'");
        view2131233434 = view;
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
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.withdrawMoney = null;
        target.withdrawName = null;
        target.withdrawBank = null;
        target.withdrawCard = null;

        // Removing the listener stops a late click from reaching a fragment whose fields are
        // already null.
        view2131233434.setOnClickListener(null);
        view2131233434 = null;

        this.target = null;
    }
}
