/*
 * Connects the delivery address page to its layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. The tag, delete, region and save views each get a
 * click listener, and every listener forwards to the fragment's single onClick. unbind reverses
 * this by clearing the fragment's fields and the listeners, after which the binding cannot be used
 * again.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragEditDeliveryAddress_ViewBinding<T extends FragEditDeliveryAddress> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept so unbind can remove their listeners. The region and save views
     * have no field on the fragment, so these are their only references here.
     */
    private View tvTagHomeView;
    private View tvTagCompanyView;
    private View tvDeleteView;
    private View tvAddressExplainView;
    private View btSaveView;

    public FragEditDeliveryAddress_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or has another view
        // type. A layout change that drops one of these ids therefore fails at bind time, not
        // later.
        target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvAddressHint'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.switchAddress = Utils.findRequiredViewAsType(source, R.id.switch_address, "field 'switchAddress'", Switch.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_tag_home, "field 'tvTagHome' and method 'onClick'");
        target.tvTagHome = Utils.castView(view, R.id.tv_tag_home, "field 'tvTagHome'", TextView.class);
        tvTagHomeView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_tag_company, "field 'tvTagCompany' and method 'onClick'");
        target.tvTagCompany = Utils.castView(view, R.id.tv_tag_company, "field 'tvTagCompany'", TextView.class);
        tvTagCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This view is wired only for clicks; onClick tells it apart by its id.
        view = Utils.findRequiredView(source, R.id.tv_address_explain, "method 'onClick'");
        tvAddressExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etConsignee = null;
        target.etMobile = null;
        target.tvAddress = null;
        target.tvAddressHint = null;
        target.etAddressDetail = null;
        target.switchAddress = null;
        target.tvTagHome = null;
        target.tvTagCompany = null;
        target.tvDelete = null;

        // Listeners are cleared so the views no longer reach the fragment through them.
        tvTagHomeView.setOnClickListener(null);
        tvTagHomeView = null;
        tvTagCompanyView.setOnClickListener(null);
        tvTagCompanyView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvAddressExplainView.setOnClickListener(null);
        tvAddressExplainView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;

        this.target = null;
    }
}
