/*
 * Binds the views of a FragSetMealDemand layout to the fragment's fields and sends four clicks
 * into its onClick method. This sits on top of the bindings done by BaseRecyclerView_ViewBinding.
 * The constructor looks up each view by id with ButterKnife's Utils, which throws when a required
 * view is missing or has the wrong type. It also keeps the four clickable views in private fields.
 * unbind runs the parent's unbind, nulls every field it set on the fragment and detaches those
 * four listeners, so it must follow the constructor and run only once.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;
import com.evlalia.zfy.views.FlowLayout;

public class FragSetMealDemand_ViewBinding<T extends FragSetMealDemand> extends BaseRecyclerView_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the listener; the same view is also stored in
   * target.setMealDemandDialogSubmit.
   */
  private View demandDialogSubmitView;

  private View demandSubmitBtnView;

  private View backView;

  private View dialogCloseView;

  public FragSetMealDemand_ViewBinding(T target, View source) {
    super(target, source);

    // Reused for each clickable lookup and saved to its own field right away, so the next lookup
    // can overwrite it.
    View view;
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'mTitleEt'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.comm_title_right, "field 'mRightTv'", TextView.class);
    target.demandSubmitRlt = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_submit_rlt, "field 'demandSubmitRlt'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_detail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_dialog_rlt, "field 'dialogView'", RelativeLayout.class);
    target.setMealDemandDialogTitle = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_dialog_title, "field 'setMealDemandDialogTitle'", TextView.class);
    target.setMealDemandDialogRecycler = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_dialog_recycler, "field 'setMealDemandDialogRecycler'", RecyclerView.class);
    target.setMealDemandDialogFlow = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_dialog_flow, "field 'setMealDemandDialogFlow'", FlowLayout.class);
    target.setMealDemandDialogFlowScroll = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_dialog_flow_scroll, "field 'setMealDemandDialogFlowScroll'", ScrollView.class);
    // findRequiredView followed by castView is used here, not findRequiredViewAsType, because the
    // plain View is also needed to attach the listener; the quoted text only goes into the error
    // message.
    view = Utils.findRequiredView(source, R.id.setMeal_demand_dialog_submit, "field 'setMealDemandDialogSubmit' and method 'onClick'");
    target.setMealDemandDialogSubmit = Utils.castView(view, R.id.setMeal_demand_dialog_submit, "field 'setMealDemandDialogSubmit'", Button.class);
    demandDialogSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls target.onClick
    // once; all four views share the one onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setMealDemandDialogEdit = Utils.findRequiredViewAsType(source, R.id.setMeal_demand_dialog_edit, "field 'setMealDemandDialogEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setMeal_demand_submit_btn, "field 'setMealDemandSubmitBtn' and method 'onClick'");
    target.setMealDemandSubmitBtn = Utils.castView(view, R.id.setMeal_demand_submit_btn, "field 'setMealDemandSubmitBtn'", Button.class);
    demandSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and dialog-close views get no field on the fragment; only their clicks are bound,
    // so they are reachable only through backView and dialogCloseView.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMeal_demand_dialog_close, "method 'onClick'");
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the nulling below still reaches the fragment
    // whatever the parent does with its own reference.
    T target = this.target;
    super.unbind();

    target.mTitleEt = null;
    target.mRightTv = null;
    target.demandSubmitRlt = null;
    target.recyclerView = null;
    target.dialogView = null;
    target.setMealDemandDialogTitle = null;
    target.setMealDemandDialogRecycler = null;
    target.setMealDemandDialogFlow = null;
    target.setMealDemandDialogFlowScroll = null;
    target.setMealDemandDialogSubmit = null;
    target.setMealDemandDialogEdit = null;
    target.setMealDemandSubmitBtn = null;

    // These fields are null after this point, so unbind must not be called a second time.
    demandDialogSubmitView.setOnClickListener(null);
    demandDialogSubmitView = null;
    demandSubmitBtnView.setOnClickListener(null);
    demandSubmitBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }

}
