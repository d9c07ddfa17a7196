/*
 * Binds the views of SetMealCheckPayActivity's layout to its fields through ButterKnife. Clicks on
 * the back button, the three payment-channel rows and the submit button are all sent to the
 * activity's single onClick. The constructor looks up each view in source and stores it on the
 * target, and keeps the five clickable views in its own fields. unbind nulls every target field,
 * detaches those five listeners and drops the target; calling it again throws.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.CircleImageView;

public class SetMealCheckPayActivity_ViewBinding<T extends SetMealCheckPayActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a later unbind detects the
   * repeat through that null.
   */
  protected T target;

  /**
   * Held only so that unbind can remove its click listener. The same holds for the four View
   * fields below.
   */
  private View view2131296521;

  private View view2131297019;

  private View view2131297022;

  private View view2131297025;

  private View view2131296643;

  public SetMealCheckPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.toolbarStatusBarRlt = Utils.findRequiredViewAsType(source, R.id.toolbar_statusBar_rlt, "field 'toolbarStatusBarRlt'", RelativeLayout.class);
    target.commTitleBackImg = Utils.findRequiredViewAsType(source, R.id.comm_title_back_img, "field 'commTitleBackImg'", ImageView.class);
    target.commTitleBackAvatar = Utils.findRequiredViewAsType(source, R.id.comm_title_back_avatar, "field 'commTitleBackAvatar'", CircleImageView.class);
    // The back row is looked up once and used both for the field and for its listener.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "field 'commTitleBack' and method 'onClick'");
    target.commTitleBack = Utils.castView(view, R.id.comm_title_back, "field 'commTitleBack'", RelativeLayout.class);
    view2131296521 = view;
    // All five listeners call the same onClick, which switches on the clicked view's id to choose
    // between finishing, submitting and selecting a channel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commTitleRight = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'commTitleRight'", TextView.class);
    target.commTitleRightImage = Utils.findRequiredViewAsType(source, R.id.comm_title_right_image, "field 'commTitleRightImage'", Button.class);
    target.commTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.comm_title_right_btn, "field 'commTitleRightBtn'", Button.class);
    target.commTitleRightImg = Utils.findRequiredViewAsType(source, R.id.comm_title_right_img, "field 'commTitleRightImg'", ImageView.class);
    target.commTitleRightRlt = Utils.findRequiredViewAsType(source, R.id.comm_title_right_rlt, "field 'commTitleRightRlt'", LinearLayout.class);
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.commTitleRight2 = Utils.findRequiredViewAsType(source, R.id.comm_title_right2, "field 'commTitleRight2'", TextView.class);
    target.toolbarBackLyt = Utils.findRequiredViewAsType(source, R.id.toolbar_back_lyt, "field 'toolbarBackLyt'", RelativeLayout.class);
    target.wxPayRecycler = Utils.findRequiredViewAsType(source, R.id.wx_pay_recycler, "field 'wxPayRecycler'", RecyclerView.class);
    // The channel rows send themselves to onClick, whose switch maps the Alipay, WeChat and
    // UnionPay rows to positions 0, 1 and 2.
    view = Utils.findRequiredView(source, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt' and method 'onClick'");
    target.wxPayTypeAlipayRlt = Utils.castView(view, R.id.wx_pay_type_alipay_rlt, "field 'wxPayTypeAlipayRlt'", RelativeLayout.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt' and method 'onClick'");
    target.wxPayTypeWxpayRlt = Utils.castView(view, R.id.wx_pay_type_wxpay_rlt, "field 'wxPayTypeWxpayRlt'", RelativeLayout.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt' and method 'onClick'");
    target.wxPayTypeUnionpayRlt = Utils.castView(view, R.id.wx_pay_type_unionpay_rlt, "field 'wxPayTypeUnionpayRlt'", RelativeLayout.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The channel container has no click handler. selectPayType walks its children to move the
    // check mark.
    target.wxPayTypeLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_type_llt, "field 'wxPayTypeLlt'", LinearLayout.class);
    target.wxPayTitleLlt = Utils.findRequiredViewAsType(source, R.id.wx_pay_title_llt, "field 'wxPayTitleLlt'", LinearLayout.class);
    // The submit button's click leads to submitPay, which needs the product data that loadDatas
    // stores.
    view = Utils.findRequiredView(source, R.id.wx_pay_submit, "field 'wxPaySubmit' and method 'onClick'");
    target.wxPaySubmit = Utils.castView(view, R.id.wx_pay_submit, "field 'wxPaySubmit'", Button.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and amount views are filled from the loadDatas response.
    target.wxPayTitle = Utils.findRequiredViewAsType(source, R.id.wx_pay_title, "field 'wxPayTitle'", TextView.class);
    target.wxPayAmount = Utils.findRequiredViewAsType(source, R.id.wx_pay_amount, "field 'wxPayAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarStatusBarRlt = null;
    target.commTitleBackImg = null;
    target.commTitleBackAvatar = null;
    target.commTitleBack = null;
    target.commTitleRight = null;
    target.commTitleRightImage = null;
    target.commTitleRightBtn = null;
    target.commTitleRightImg = null;
    target.commTitleRightRlt = null;
    target.commTitleEt = null;
    target.commTitleRight2 = null;
    target.toolbarBackLyt = null;
    target.wxPayRecycler = null;
    target.wxPayTypeAlipayRlt = null;
    target.wxPayTypeWxpayRlt = null;
    target.wxPayTypeUnionpayRlt = null;
    target.wxPayTypeLlt = null;
    target.wxPayTitleLlt = null;
    target.wxPaySubmit = null;
    target.wxPayTitle = null;
    target.wxPayAmount = null;

    // Listeners are removed through this object's own references, so they are released even though
    // the target's fields were nulled above.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;

    this.target = null;
  }
}
