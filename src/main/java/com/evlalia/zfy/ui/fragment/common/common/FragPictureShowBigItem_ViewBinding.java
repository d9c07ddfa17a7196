/*
 * Binds the ScaleView with id item_big_image into FragPictureShowBigItem.scaleView and releases it
 * on unbind.
 */
package com.evlalia.zfy.ui.fragment.common.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.scaleview.ScaleView;

public class FragPictureShowBigItem_ViewBinding<T extends FragPictureShowBigItem> implements Unbinder {
  protected T target;

  public FragPictureShowBigItem_ViewBinding(T target, View source) {
    this.target = target;

    target.scaleView = Utils.findRequiredViewAsType(source, R.id.item_big_image, "field 'scaleView'", ScaleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scaleView = null;

    this.target = null;
  }
}
