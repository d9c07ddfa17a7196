/*
 * Binds FragBillDetailWork's vsBalance to the ViewStub with id vs_balance through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the view is missing or of another type, and clears
 * the field again on unbind.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragBillDetailWork_ViewBinding<T extends FragBillDetailWork> extends BaseRecyclerView_ViewBinding<T> {

    public FragBillDetailWork_ViewBinding(T target, View source) {
        super(target, source);
        target.vsBalance = Utils.findRequiredViewAsType(source, R.id.vs_balance, "field 'vsBalance'", ViewStub.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.vsBalance = null;
    }

}
