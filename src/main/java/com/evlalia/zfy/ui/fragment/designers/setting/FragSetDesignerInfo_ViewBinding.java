/*
 * Connects FragSetDesignerInfo to its inflated layout. The constructor looks up each required view
 * in source by id and stores it in the fragment's fields. For ten clickable views it also installs
 * a DebouncingOnClickListener that forwards the clicked view to the fragment's onClick, where the
 * view id selects the action. The clickable views are held here as well, so that unbind can remove
 * their listeners. unbind nulls the fragment's view fields, detaches every listener and clears
 * target, so it can succeed only once.
 */
package com.evlalia.zfy.ui.fragment.designers.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragSetDesignerInfo_ViewBinding<T extends FragSetDesignerInfo> implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one view whose click listener was set, only so that unbind can
   * detach it.
   */
  private View viewIvArrowSex;

  private View viewIvArrowAddress;

  private View viewIvArrowExperience;

  private View viewTvSpecialty;

  private View viewIvArrowSpecialty;

  private View viewBtSave;

  /**
   * The four label views below have no field in the fragment; they are bound only to forward
   * clicks.
   */
  private View viewTvDescSex;

  private View viewTvDescAddress;

  private View viewTvDescExperience;

  private View viewTvDescSpecialty;

  public FragSetDesignerInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view
    // has another type.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The description names both the field and onClick, so an error about a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_arrow_sex, "field 'ivArrowSex' and method 'onClick'");
    target.ivArrowSex = Utils.castView(view, R.id.iv_arrow_sex, "field 'ivArrowSex'", ImageView.class);
    viewIvArrowSex = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so quick
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_address, "field 'ivArrowAddress' and method 'onClick'");
    target.ivArrowAddress = Utils.castView(view, R.id.iv_arrow_address, "field 'ivArrowAddress'", ImageView.class);
    viewIvArrowAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_experience, "field 'ivArrowExperience' and method 'onClick'");
    target.ivArrowExperience = Utils.castView(view, R.id.iv_arrow_experience, "field 'ivArrowExperience'", ImageView.class);
    viewIvArrowExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSpecialty is both a display field and a click target, so tapping the first specialty line
    // opens the style picker.
    view = Utils.findRequiredView(source, R.id.tv_specialty, "field 'tvSpecialty' and method 'onClick'");
    target.tvSpecialty = Utils.castView(view, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
    viewTvSpecialty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpecialty1 = Utils.findRequiredViewAsType(source, R.id.tv_specialty1, "field 'tvSpecialty1'", TextView.class);
    target.tvSpecialty2 = Utils.findRequiredViewAsType(source, R.id.tv_specialty2, "field 'tvSpecialty2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_specialty, "field 'ivArrowSpecialty' and method 'onClick'");
    target.ivArrowSpecialty = Utils.castView(view, R.id.iv_arrow_specialty, "field 'ivArrowSpecialty'", ImageView.class);
    viewIvArrowSpecialty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.et_brief_introduction, "field 'etBriefIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its clicks; the view is stored here but not in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_desc_sex, "method 'onClick'");
    viewTvDescSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_address, "method 'onClick'");
    viewTvDescAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_experience, "method 'onClick'");
    viewTvDescExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc_specialty, "method 'onClick'");
    viewTvDescSpecialty = view;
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
    // Guards against a second unbind, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so any fragment code that reads them must
    // run only while bound.
    target.etNickname = null;
    target.etRealName = null;
    target.tvSex = null;
    target.ivArrowSex = null;
    target.tvAddress = null;
    target.ivArrowAddress = null;
    target.tvExperience = null;
    target.ivArrowExperience = null;
    target.tvSpecialty = null;
    target.tvSpecialty1 = null;
    target.tvSpecialty2 = null;
    target.ivArrowSpecialty = null;
    target.etBriefIntroduction = null;
    target.btSave = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // objects that point back at target.
    viewIvArrowSex.setOnClickListener(null);
    viewIvArrowSex = null;
    viewIvArrowAddress.setOnClickListener(null);
    viewIvArrowAddress = null;
    viewIvArrowExperience.setOnClickListener(null);
    viewIvArrowExperience = null;
    viewTvSpecialty.setOnClickListener(null);
    viewTvSpecialty = null;
    viewIvArrowSpecialty.setOnClickListener(null);
    viewIvArrowSpecialty = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewTvDescSex.setOnClickListener(null);
    viewTvDescSex = null;
    viewTvDescAddress.setOnClickListener(null);
    viewTvDescAddress = null;
    viewTvDescExperience.setOnClickListener(null);
    viewTvDescExperience = null;
    viewTvDescSpecialty.setOnClickListener(null);
    viewTvDescSpecialty = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
