/*
 * Wires the bank list fragment's list and empty view from the layout, and sends clicks on the
 * add-card row to the fragment's onClick through a debouncing listener. unbind undoes both and may
 * run only once.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSelectBank_ViewBinding<T extends FragSelectBank> implements Unbinder {
  protected T target;

  private View llAddBankView;

  public FragSelectBank_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    View view;
    // The add-card row is bound only for its click and has no field on the fragment. The view is
    // therefore held here so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_add_bank, "method 'onClick'");
    llAddBankView = view;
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
    // A null target means bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.tvEmpty = null;

    llAddBankView.setOnClickListener(null);
    llAddBankView = null;

    this.target = null;
  }
}
