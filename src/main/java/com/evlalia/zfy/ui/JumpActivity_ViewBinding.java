/*
 * Connects a JumpActivity to its layout. The constructor looks up nine required toolbar views by
 * id and casts all but the back view to their field types, and unbind clears those fields. No
 * listeners are attached here, since JumpActivity sets its own back listener in setupTitle.
 */
package com.evlalia.zfy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class JumpActivity_ViewBinding<T extends JumpActivity> implements Unbinder {
  protected T target;

  public JumpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view has
    // another type, so binding fails as a whole.
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'mTitleEt'", TextView.class);
    // The back view is bound as a plain View, so any view type can carry this id.
    target.mTitleBack = Utils.findRequiredView(source, R.id.comm_title_back, "field 'mTitleBack'");
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'mRightTv'", TextView.class);
    target.mRightTv2 = Utils.findRequiredViewAsType(source, R.id.comm_title_right2, "field 'mRightTv2'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.comm_title_right_btn, "field 'mRightBtn'", Button.class);
    target.toolbarBackLyt = Utils.findRequiredViewAsType(source, R.id.toolbar_back_lyt, "field 'toolbarBackLyt'", RelativeLayout.class);
    target.mTitleBackImg = Utils.findRequiredViewAsType(source, R.id.comm_title_back_img, "field 'mTitleBackImg'", ImageView.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.comm_title_right_img, "field 'mTitleRightImg'", ImageView.class);
    target.mTitleRightLlt = Utils.findRequiredViewAsType(source, R.id.comm_title_right_rlt, "field 'mTitleRightLlt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleEt = null;
    target.mTitleBack = null;
    target.mRightTv = null;
    target.mRightTv2 = null;
    target.mRightBtn = null;
    target.toolbarBackLyt = null;
    target.mTitleBackImg = null;
    target.mTitleRightImg = null;
    target.mTitleRightLlt = null;
  }
}
