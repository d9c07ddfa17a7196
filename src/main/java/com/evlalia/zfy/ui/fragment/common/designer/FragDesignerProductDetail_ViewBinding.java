/*
 * Binds the title-bar views of FragDesignerProductDetail on top of the bindings made by
 * BaseRecyclerView_ViewBinding. Clicks on the follow button and on the back view are routed to the
 * fragment's onClick. The clickable views are kept in fields so that unbind() can detach their
 * listeners.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragDesignerProductDetail_ViewBinding<T extends FragDesignerProductDetail> extends BaseRecyclerView_ViewBinding<T> {
  private View rightBtnView;
  private View backView;

  public FragDesignerProductDetail_ViewBinding(final T target, View source) {
    super(target, source);

    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'mTitleEt'", TextView.class);
    // The follow button is looked up once, cast to Button for the field and kept for the click
    // listener. A missing view, or one that is not a Button, makes ButterKnife throw.
    View rightBtn = Utils.findRequiredView(source, R.id.comm_title_right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(rightBtn, R.id.comm_title_right_btn, "field 'mRightBtn'", Button.class);
    rightBtnView = rightBtn;
    rightBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commTitleBackAvatar = Utils.findRequiredViewAsType(source, R.id.comm_title_back_avatar, "field 'commTitleBackAvatar'", ImageView.class);
    // This local backView shadows the field of the same name, so the field is assigned explicitly
    // through this.
    View backView = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    this.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read into a local before super.unbind(). The fields below are then nulled on that
    // object whatever the base class does to its own field.
    super.unbind();

    target.mTitleEt = null;
    target.mRightBtn = null;
    target.commTitleBackAvatar = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
