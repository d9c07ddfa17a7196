/*
 * Extends the base recycler binding to wire FragMakeHome's title bar, avatar and filter views.
 * Five of the views are clickable and all share target.onViewClicked, so that method has to tell
 * them apart by the clicked view. Each clickable view is also kept in a private field because
 * unbind must detach its listener. The constructor has to run before unbind, which clears the
 * fragment fields, removes the listeners and drops the stored views.
 */
package com.evlalia.zfy.ui.fragment.users.make;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;
import com.evlalia.zfy.views.CircleImageView;

/**
 * Adds FragMakeHome's title and filter bar to the base recycler bindings; its clicks go to
 * onViewClicked.
 */
public class FragMakeHome_ViewBinding<T extends FragMakeHome> extends BaseRecyclerView_ViewBinding<T> {
  /**
   * Stored clickable views, one per listener, kept only so unbind can remove the listeners.
   */
  private View view2131362384;

  private View view2131362452;

  private View view2131362720;

  private View view2131362721;

  private View view2131362722;

  public FragMakeHome_ViewBinding(final T target, View source) {
    // Base bindings run first; the lookups below add to them.
    super(target, source);

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonSpace = Utils.findRequiredView(source, R.id.common_space, "field 'commonSpace'");
    View view;
    // The description string names both the field and the click method, so the error for a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.common_drawer_image, "field 'commonDrawerImage' and method 'onViewClicked'");
    target.commonDrawerImage = Utils.castView(view, R.id.common_drawer_image, "field 'commonDrawerImage'", LinearLayout.class);
    view2131362384 = view;
    // Debouncing drops a second tap that arrives in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_drawer_image2, "field 'commonDrawerImage2' and method 'onViewClicked'");
    target.commonDrawerImage2 = Utils.castView(view, R.id.common_drawer_image2, "field 'commonDrawerImage2'", LinearLayout.class);
    view2131362452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_top_type, "field 'makeTopType' and method 'onViewClicked'");
    target.makeTopType = Utils.castView(view, R.id.make_top_type, "field 'makeTopType'", TextView.class);
    view2131362720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_top_area, "field 'makeTopArea' and method 'onViewClicked'");
    target.makeTopArea = Utils.castView(view, R.id.make_top_area, "field 'makeTopArea'", TextView.class);
    view2131362721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_top_category, "field 'makeTopCategory' and method 'onViewClicked'");
    target.makeTopCategory = Utils.castView(view, R.id.make_top_category, "field 'makeTopCategory'", TextView.class);
    view2131362722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAvatar and topBar are bound without click handling, and topBar stays a plain View.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind() so the clears below still have the fragment, whatever
    // the base does with the shared field.
    T target = this.target;
    super.unbind();

    target.commonTitle = null;
    target.commonSpace = null;
    target.commonDrawerImage = null;
    target.commonDrawerImage2 = null;
    target.makeTopType = null;
    target.makeTopArea = null;
    target.makeTopCategory = null;
    target.ivAvatar = null;
    target.topBar = null;

    // Listeners are removed through the stored views, not through the fragment fields nulled
    // above, so this still works after those fields are cleared.
    view2131362384.setOnClickListener(null);
    view2131362384 = null;
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
    view2131362720.setOnClickListener(null);
    view2131362720 = null;
    view2131362721.setOnClickListener(null);
    view2131362721 = null;
    view2131362722.setOnClickListener(null);
    view2131362722 = null;
  }
}
