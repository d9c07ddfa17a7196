/*
 * Fills FragUploadDesign's view fields from the inflated layout and routes clicks on the back,
 * upload and save views to onViewClicked; unbind reverses all of it. Every lookup is required, so
 * the layout must contain each id. The three clickable views are also kept here so their listeners
 * can be removed later.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.FlowLayout;

public class FragUploadDesign_ViewBinding<T extends FragUploadDesign> implements Unbinder {
  protected T target;

  private View commTitleBackView;
  private View commTitleRightView;
  private View commTitleRight2View;

  @UiThread
  public FragUploadDesign_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is stored as a plain View, while the two right-hand views are cast to
    // TextView, which fails if the layout holds another type.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "field 'commTitleBack' and method 'onViewClicked'");
    target.commTitleBack = view;
    commTitleBackView = view;
    // Each debouncing listener passes the clicked view on, and onViewClicked tells the three apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_title_right, "field 'commTitleRight' and method 'onViewClicked'");
    target.commTitleRight = Utils.castView(view, R.id.comm_title_right, "field 'commTitleRight'", TextView.class);
    commTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comm_title_right2, "field 'commTitleRight2' and method 'onViewClicked'");
    target.commTitleRight2 = Utils.castView(view, R.id.comm_title_right2, "field 'commTitleRight2'", TextView.class);
    commTitleRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadDesignTitle = Utils.findRequiredViewAsType(source, R.id.upload_design_title, "field 'uploadDesignTitle'", EditText.class);
    target.uploadDesignDes = Utils.findRequiredViewAsType(source, R.id.upload_design_des, "field 'uploadDesignDes'", EditText.class);
    target.uploadDesignRecycler = Utils.findRequiredViewAsType(source, R.id.upload_design_recycler, "field 'uploadDesignRecycler'", RecyclerView.class);
    target.uploadDesignFlow = Utils.findRequiredViewAsType(source, R.id.upload_design_flow, "field 'uploadDesignFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, since target is cleared only at the end of a successful unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fragment's fields drops its references to the views, which must not be used
    // after this.
    target.commTitleBack = null;
    target.commTitleRight = null;
    target.commTitleEt = null;
    target.commTitleRight2 = null;
    target.uploadDesignTitle = null;
    target.uploadDesignDes = null;
    target.uploadDesignRecycler = null;
    target.uploadDesignFlow = null;

    // Listeners are detached so the views stop calling into the fragment.
    commTitleBackView.setOnClickListener(null);
    commTitleBackView = null;
    commTitleRightView.setOnClickListener(null);
    commTitleRightView = null;
    commTitleRight2View.setOnClickListener(null);
    commTitleRight2View = null;

    this.target = null;
  }
}
