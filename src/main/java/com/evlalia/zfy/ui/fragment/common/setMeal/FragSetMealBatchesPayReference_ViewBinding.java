/*
 * Binds the batchesPayReferenceImage ImageView of a FragSetMealBatchesPayReference. The
 * constructor finds it by id under the source view and stores it in the target. unbind may run
 * only once: it nulls the field and drops the target, so a second call throws.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

/**
 * Binds the reference image of FragSetMealBatchesPayReference.
 */
public class FragSetMealBatchesPayReference_ViewBinding<T extends FragSetMealBatchesPayReference> implements Unbinder {
  protected T target;

  public FragSetMealBatchesPayReference_ViewBinding(T target, View source) {
    this.target = target;

    target.batchesPayReferenceImage = Utils.findRequiredViewAsType(source, R.id.batches_pay_reference_image, "field 'batchesPayReferenceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.batchesPayReferenceImage = null;

    this.target = null;
  }
}
