/*
 * Attaches the two RecyclerViews of FragSetMealListOld from the inflated view and detaches them
 * again. ButterKnife's findRequiredViewAsType throws if an id is missing or has another type,
 * naming the field in its message.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSetMealListOld_ViewBinding<T extends FragSetMealListOld> implements Unbinder {
  protected T target;

  public FragSetMealListOld_ViewBinding(T target, View view) {
    this.target = target;

    target.setMealListCate = Utils.findRequiredViewAsType(view, R.id.setMeal_list_cate, "field 'setMealListCate'", RecyclerView.class);
    target.setMealListItem = Utils.findRequiredViewAsType(view, R.id.setMeal_list_item, "field 'setMealListItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setMealListCate = null;
    target.setMealListItem = null;

    this.target = null;
  }
}
