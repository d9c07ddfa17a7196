/*
 * Binds the fragment's views to its fields and routes taps on bt_copy to
 * FragSelectedWorkDetail.onClick through a debouncing listener. unbind clears those fields and the
 * listener, and it can run only once.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSelectedWorkDetail_ViewBinding<T extends FragSelectedWorkDetail> implements Unbinder {
  protected T target;

  private View btCopyView;

  public FragSelectedWorkDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // One view both fills btCopy and receives the click listener; it is kept in btCopyView so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContainer = null;
    target.tvCount = null;
    target.btCopy = null;

    btCopyView.setOnClickListener(null);
    btCopyView = null;

    this.target = null;
  }
}
