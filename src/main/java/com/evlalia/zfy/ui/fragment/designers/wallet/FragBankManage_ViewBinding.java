/*
 * Wires FragBankManage to its layout. The constructor fills the five view fields and routes
 * debounced clicks on the add-bank bar, the unbind button and the cancel button to the fragment's
 * onClick, which tells them apart by view id. unbind clears the fields and detaches all three
 * listeners.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragBankManage_ViewBinding<T extends FragBankManage> implements Unbinder {
    protected T target;

    /**
     * Each of the three clickable views is kept here so that unbind can remove its listener.
     */
    private View view2131232138;
    private View view2131230881;
    private View view2131230869;

    public FragBankManage_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_bank, "field 'llAddBank' and method 'onClick'");
        target.llAddBank = view;
        view2131232138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llMenuBind = Utils.findRequiredView(source, R.id.ll_menu_bind, "field 'llMenuBind'");
        // The unbind button is looked up as a plain View and kept as the click target, then cast
        // to Button only for the field.
        view = Utils.findRequiredView(source, R.id.bt_unbound, "field 'btUnbound' and method 'onClick'");
        target.btUnbound = Utils.castView(view, R.id.bt_unbound, "field 'btUnbound'", Button.class);
        view2131230881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        // The cancel button has no field; it serves only as a click source.
        view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
        view2131230869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvContent = null;
        target.llAddBank = null;
        target.llMenuBind = null;
        target.btUnbound = null;
        target.tvEmpty = null;

        // Detaching the listeners keeps late clicks from reaching a fragment whose view fields are
        // already null.
        view2131232138.setOnClickListener(null);
        view2131232138 = null;
        view2131230881.setOnClickListener(null);
        view2131230881 = null;
        view2131230869.setOnClickListener(null);
        view2131230869 = null;

        this.target = null;
    }
}
