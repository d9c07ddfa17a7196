/*
 * Puts the views of a FragCreateTaskGroupStep2 layout into the fragment's fields and sends taps on
 * the front card image, back card image and next button to the fragment's onClick. Each tap goes
 * through a debouncing listener. The constructor does the binding. unbind reverses it in one pass:
 * it nulls the fields, detaches the listeners and drops the target. After that, any further unbind
 * call throws.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragCreateTaskGroupStep2_ViewBinding<T extends FragCreateTaskGroupStep2> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view the constructor bound.
   */
  private View ivCardFrontView;

  private View ivCardBackView;

  private View btNextView;

  public FragCreateTaskGroupStep2_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // EditText, so a layout change shows up when the fragment is created rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    View view;
    // Looked up once as a plain View so the same reference is cast into the field, stored for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    ivCardFrontView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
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
    // target is nulled at the end of this method, so this guard makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.etWechat = null;
    target.etIdcard = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.btNext = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to target, from
    // the view.
    ivCardFrontView.setOnClickListener(null);
    ivCardFrontView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
