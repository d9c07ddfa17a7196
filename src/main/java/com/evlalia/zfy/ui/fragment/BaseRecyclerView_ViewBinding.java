/*
 * Binds BaseRecyclerView's view fields by looking up each id in the inflated view with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type.
 * ButterKnife.bind in BaseFragment.onViewCreated finds this class for subclasses of
 * BaseRecyclerView, and the returned Unbinder is what onDestroyView calls. unbind nulls the same
 * fields and clears the target, so a second call throws IllegalStateException.
 */
package com.evlalia.zfy.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evlalia.zfy.R;

public class BaseRecyclerView_ViewBinding<T extends BaseRecyclerView> implements Unbinder {
  protected T target;

  public BaseRecyclerView_ViewBinding(T target, View source) {
    this.target = target;

    target.commImageViewToTop = Utils.findRequiredViewAsType(source, R.id.comm_imageView_toTop, "field 'commImageViewToTop'", ImageView.class);
    target.commRecyclerFrameLayout = Utils.findRequiredViewAsType(source, R.id.comm_recycler_frameLayout, "field 'commRecyclerFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comm_recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    // The empty-state icon, text and container, and the search-empty pair below, are the views
    // setEmpty, setEmptySearch and setEmptyError change.
    target.viewDataEmptyIcon = Utils.findRequiredViewAsType(source, R.id.view_data_empty_icon, "field 'viewDataEmptyIcon'", ImageView.class);
    target.viewDataEmptyText = Utils.findRequiredViewAsType(source, R.id.view_data_empty_text, "field 'viewDataEmptyText'", TextView.class);
    target.viewDataEmpty = Utils.findRequiredViewAsType(source, R.id.view_data_empty, "field 'viewDataEmpty'", RelativeLayout.class);
    target.searchDataEmpty = Utils.findRequiredViewAsType(source, R.id.search_data_empty_search, "field 'searchDataEmpty'", TextView.class);
    target.searchDataEmptyRlt = Utils.findRequiredViewAsType(source, R.id.view_data_empty_search, "field 'searchDataEmptyRlt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commImageViewToTop = null;
    target.commRecyclerFrameLayout = null;
    target.mRecyclerView = null;
    target.viewDataEmptyIcon = null;
    target.viewDataEmptyText = null;
    target.viewDataEmpty = null;
    target.searchDataEmpty = null;
    target.searchDataEmptyRlt = null;

    this.target = null;
  }
}
