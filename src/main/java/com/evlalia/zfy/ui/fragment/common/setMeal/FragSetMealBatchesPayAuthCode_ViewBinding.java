/*
 * Binds FragSetMealBatchesPayAuthCode to its layout in the ButterKnife style. The constructor
 * looks up the code view and the phone label and stores them on the fragment; unbind clears them
 * so the fragment no longer holds the views.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gongw.VerifyCodeView;
import com.evlalia.zfy.R;

public class FragSetMealBatchesPayAuthCode_ViewBinding<T extends FragSetMealBatchesPayAuthCode> implements Unbinder {
  protected T target;

  public FragSetMealBatchesPayAuthCode_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.bindPhoneCodeCodeView = Utils.findRequiredViewAsType(source, R.id.bindPhone_code_codeView, "field 'bindPhoneCodeCodeView'", VerifyCodeView.class);
    target.bindPhoneCodePhone = Utils.findRequiredViewAsType(source, R.id.bindPhone_code_phone, "field 'bindPhoneCodePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindPhoneCodeCodeView = null;
    target.bindPhoneCodePhone = null;

    this.target = null;
  }
}
