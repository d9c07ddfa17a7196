/*
 * Fills FragUploadProductionEdit's title text and list fields from the layout and routes
 * back-button clicks to its onViewClicked; unbind clears these references and the listener.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragUploadProductionEdit_ViewBinding<T extends FragUploadProductionEdit> implements Unbinder {
  protected T target;

  private View commTitleBackView;

  public FragUploadProductionEdit_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    commTitleBackView = view;
    // The debouncing listener from butterknife ignores repeated clicks that come too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commTitleEt = null;
    target.rvList = null;

    commTitleBackView.setOnClickListener(null);
    commTitleBackView = null;

    this.target = null;
  }
}
