/*
 * Binds FragLogisticsInfo's six header text views and its two buttons to the inflated layout,
 * after the parent binding has done its own work. Each button gets a debounced listener that
 * forwards to onViewClicked, which tells the two apart by id. unbind reverses this after the
 * parent's unbind: it clears the fields, removes both listeners and drops the saved button
 * references.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragLogisticsInfo_ViewBinding<T extends FragLogisticsInfo> extends BaseRecyclerView_ViewBinding<T> {
    /**
     * The fragment has no fields for the two buttons, so these references exist only so that
     * unbind can detach their listeners.
     */
    private View copyBtnView;
    private View dialBtnView;

    public FragLogisticsInfo_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredViewAsType fails with a message naming the field if the id is missing or the
        // view has another type.
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvTrackingNumber = Utils.findRequiredViewAsType(source, R.id.tv_tracking_number, "field 'mTvTrackingNumber'", TextView.class);
        target.mTvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'mTvInvoiceNumber'", TextView.class);
        target.mTvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info, "field 'mTvDeliveryInfo'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_copy_btn, "method 'onViewClicked'");
        copyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dial_btn, "method 'onViewClicked'");
        dialBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so clearing the fields below does not depend on
        // what the parent does to this.target.
        T target = this.target;
        super.unbind();
        target.mTvCompany = null;
        target.mTvTrackingNumber = null;
        target.mTvInvoiceNumber = null;
        target.mTvDeliveryInfo = null;
        target.mTvAddress = null;
        target.mTvCharge = null;

        // The anonymous listeners capture target, so removing them keeps the detached buttons from
        // holding on to the fragment.
        copyBtnView.setOnClickListener(null);
        copyBtnView = null;
        dialBtnView.setOnClickListener(null);
        dialBtnView = null;
    }
}
