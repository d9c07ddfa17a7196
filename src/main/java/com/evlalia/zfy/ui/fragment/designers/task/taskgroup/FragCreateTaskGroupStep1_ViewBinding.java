/*
 * Binds the views of FragCreateTaskGroupStep1 to its fields and routes clicks to its onClick. The
 * constructor looks up each required view by id and casts it to the field's type. On seven views
 * it installs a DebouncingOnClickListener that forwards to target.onClick. unbind clears the same
 * fields and listeners and then drops the target. The description strings name the field and
 * method only for the error thrown when a required view is missing from the layout.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.FlowLayout;

public class FragCreateTaskGroupStep1_ViewBinding<T extends FragCreateTaskGroupStep1> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners again.
   */
  private View flStyleClickView;

  private View tvStyleClickView;

  private View tvAddressClickView;

  private View btNextClickView;

  private View ivStyleClickView;

  private View ivAddressClickView;

  private View ivLogoLltClickView;

  @UiThread
  public FragCreateTaskGroupStep1_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", EditText.class);
    // A view bound to both a field and onClick is fetched once as a plain View and then cast, so
    // the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.fl_style, "field 'flStyle' and method 'onClick'");
    target.flStyle = Utils.castView(view, R.id.fl_style, "field 'flStyle'", FlowLayout.class);
    flStyleClickView = view;
    // Debouncing drops rapid repeat clicks before they reach onClick, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onClick'");
    target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
    tvStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The last three views only carry click listeners; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_style, "method 'onClick'");
    ivStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'onClick'");
    ivAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_llt, "method 'onClick'");
    ivLogoLltClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is already null. Clearing the
   * fields drops the fragment's references to the view tree, and removing the listeners drops the
   * views' references back to the fragment.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etName = null;
    target.etIntroduce = null;
    target.tvCount = null;
    target.etScale = null;
    target.flStyle = null;
    target.tvStyle = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.btNext = null;
    target.ivLogo = null;

    flStyleClickView.setOnClickListener(null);
    flStyleClickView = null;
    tvStyleClickView.setOnClickListener(null);
    tvStyleClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
    ivStyleClickView.setOnClickListener(null);
    ivStyleClickView = null;
    ivAddressClickView.setOnClickListener(null);
    ivAddressClickView = null;
    ivLogoLltClickView.setOnClickListener(null);
    ivLogoLltClickView = null;

    // Marks the binding as cleared for the guard at the top of this method.
    this.target = null;
  }
}
