/*
 * Extends the base recycler binding for FragGoods. After the base class binds its own views, the
 * constructor assigns goodsTypeLlt and gives five views (the close button, search box and three
 * type tabs) debouncing listeners that all call the same onClick, which tells them apart by view
 * id. unbind lets the base class unbind first, then clears the field and every listener.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;

public class FragGoods_ViewBinding<T extends FragGoods> extends BaseRecyclerView_ViewBinding<T> {
  private View commonDrawerImageView;

  private View commSearchEditView;

  private View goodsTypeSaleView;

  private View goodsTypeNewView;

  private View goodsTypeHotView;

  public FragGoods_ViewBinding(final T target, View source) {
    // The base binding runs first so the inherited recycler views are bound before this class's
    // fields.
    super(target, source);

    View view;
    target.goodsTypeLlt = Utils.findRequiredViewAsType(source, R.id.goods_type_llt, "field 'goodsTypeLlt'", LinearLayout.class);
    // Every lookup below throws if its id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "method 'onClick'");
    commonDrawerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_search_edit_rlt, "method 'onClick'");
    commSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_type_sale_text, "method 'onClick'");
    goodsTypeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_type_new_text, "method 'onClick'");
    goodsTypeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_type_hot_text, "method 'onClick'");
    goodsTypeHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind so goodsTypeLlt can still be cleared through the copy,
    // whatever the base class does with this.target.
    T target = this.target;
    super.unbind();

    target.goodsTypeLlt = null;

    // Detaching each listener stops taps reaching a fragment whose views are gone.
    commonDrawerImageView.setOnClickListener(null);
    commonDrawerImageView = null;
    commSearchEditView.setOnClickListener(null);
    commSearchEditView = null;
    goodsTypeSaleView.setOnClickListener(null);
    goodsTypeSaleView = null;
    goodsTypeNewView.setOnClickListener(null);
    goodsTypeNewView = null;
    goodsTypeHotView.setOnClickListener(null);
    goodsTypeHotView = null;
  }
}
