/*
 * Fills FragUploadProduction's view fields from the layout and sends clicks on back, both title
 * buttons and the add-image view to the one onViewClicked, which tells them apart by view id. Each
 * clickable view is also kept in a private field, so unbind can detach its listener after nulling
 * the target's fields.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragUploadProduction_ViewBinding<T extends FragUploadProduction> implements Unbinder {
  protected T target;

  private View commTitleBackView;

  private View commTitleRightView;

  private View commTitleRight2View;

  private View uploadAddImageView;

  public FragUploadProduction_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "field 'commTitleBack' and method 'onViewClicked'");
    target.commTitleBack = view;
    commTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_title_right, "field 'commTitleRight' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is assigned.
    target.commTitleRight = Utils.castView(view, R.id.comm_title_right, "field 'commTitleRight'", TextView.class);
    commTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.uploadProductionTitle = Utils.findRequiredViewAsType(source, R.id.upload_production_title, "field 'uploadProductionTitle'", EditText.class);
    target.uploadProductionDes = Utils.findRequiredViewAsType(source, R.id.upload_production_des, "field 'uploadProductionDes'", EditText.class);
    target.uploadProductionRecycler = Utils.findRequiredViewAsType(source, R.id.upload_production_recycler, "field 'uploadProductionRecycler'", RecyclerView.class);
    // The add-image view has no field on the target; it is kept only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.upload_add_image, "method 'onViewClicked'");
    uploadAddImageView = view;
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

    target.commTitleBack = null;
    target.commTitleRight = null;
    target.commTitleEt = null;
    target.commTitleRight2 = null;
    target.uploadProductionTitle = null;
    target.uploadProductionDes = null;
    target.uploadProductionRecycler = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment.
    commTitleBackView.setOnClickListener(null);
    commTitleBackView = null;
    commTitleRightView.setOnClickListener(null);
    commTitleRightView = null;
    commTitleRight2View.setOnClickListener(null);
    commTitleRight2View = null;
    uploadAddImageView.setOnClickListener(null);
    uploadAddImageView = null;

    this.target = null;
  }
}
