/*
 * Binds the five profile text views of a FragDesignerMeans from its inflated layout and releases
 * them again. The constructor looks each view up by id in the source view and stores it on the
 * target. unbind() nulls those fields and then the target, so a second unbind() call hits the null
 * check and throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragDesignerMeans_ViewBinding<T extends FragDesignerMeans> implements Unbinder {
  protected T target;

  public FragDesignerMeans_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view is not a
    // TextView, so the layout must contain all five ids.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSex = null;
    target.tvAddress = null;
    target.tvBusiness = null;
    target.tvExperience = null;
    target.tvAutograph = null;

    this.target = null;
  }
}
