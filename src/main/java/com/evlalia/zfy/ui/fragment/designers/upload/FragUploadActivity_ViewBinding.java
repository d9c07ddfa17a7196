/*
 * Connects the upload menu's three clickable views to FragUploadActivity.onClick and detaches them
 * again on unbind. Each lookup is required, so the constructor needs the inflated layout, and
 * unbind may run only once.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragUploadActivity_ViewBinding<T extends FragUploadActivity> implements Unbinder {
  protected T target;

  private View uploadProductionView;
  private View uploadDesignView;
  private View uploadDialogBgView;

  @UiThread
  public FragUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each listener debounces rapid repeat clicks and hands the view itself to onClick, which
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.upload_production, "method 'onClick'");
    uploadProductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_design, "method 'onClick'");
    uploadDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background has no case in onClick, so tapping it only closes the menu.
    view = Utils.findRequiredView(source, R.id.upload_dialog_bg, "method 'onClick'");
    uploadDialogBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    uploadProductionView.setOnClickListener(null);
    uploadProductionView = null;
    uploadDesignView.setOnClickListener(null);
    uploadDesignView = null;
    uploadDialogBgView.setOnClickListener(null);
    uploadDialogBgView = null;

    this.target = null;
  }
}
