/*
 * Binds the title-bar and list views of FragTaskGroupCreated on top of what
 * BaseRecyclerView_ViewBinding binds. Clicks on the right title area and on the back button go to
 * the fragment's onViewClicked(View). Both click views are kept in fields so unbind can detach
 * their listeners after the base class has run its own unbind.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView_ViewBinding;
import com.evlalia.zfy.views.SlideSwitch;

public class FragTaskGroupCreated_ViewBinding<T extends FragTaskGroupCreated> extends BaseRecyclerView_ViewBinding<T> {

  private View commTitleRightRltView;
  private View commTitleBackView;

  public FragTaskGroupCreated_ViewBinding(final T target, View source) {
    // The base binding runs before these lookups.
    super(target, source);

    // llContainer is bound as a plain View, with no type cast.
    target.llContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.taskGroupListRecycler = Utils.findRequiredViewAsType(source, R.id.task_group_list_recycler, "field 'taskGroupListRecycler'", RecyclerView.class);
    target.commTitleAvatar = Utils.findRequiredViewAsType(source, R.id.comm_title_avatar, "field 'commTitleAvatar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comm_title_right_rlt, "field 'commTitleRightRlt' and method 'onViewClicked'");
    target.commTitleRightRlt = Utils.castView(view, R.id.comm_title_right_rlt, "field 'commTitleRightRlt'", LinearLayout.class);
    commTitleRightRltView = view;
    // The clicked view is passed through as p0. One onViewClicked(View) handler therefore serves
    // both the title area and the back button and can tell them apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commTitleRightSlide = Utils.findRequiredViewAsType(source, R.id.comm_title_right_slide, "field 'commTitleRightSlide'", SlideSwitch.class);
    target.commTitleEt = Utils.findRequiredViewAsType(source, R.id.comm_title_et, "field 'commTitleEt'", TextView.class);
    target.toolbarBackLyt = Utils.findRequiredViewAsType(source, R.id.toolbar_back_lyt, "field 'toolbarBackLyt'", LinearLayout.class);
    // The back button has no field of its own. It is looked up only to attach the click listener,
    // and kept in commTitleBackView for unbind.
    view = Utils.findRequiredView(source, R.id.comm_title_back, "method 'onViewClicked'");
    commTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before super.unbind(), so clearing the fields below does not
    // depend on what the base unbind does with this.target.
    FragTaskGroupCreated target = (FragTaskGroupCreated) this.target;

    super.unbind();

    target.llContainer = null;
    target.taskGroupListRecycler = null;
    target.commTitleAvatar = null;
    target.commTitleRightRlt = null;
    target.commTitleRightSlide = null;
    target.commTitleEt = null;
    target.toolbarBackLyt = null;

    commTitleRightRltView.setOnClickListener(null);
    commTitleRightRltView = null;
    commTitleBackView.setOnClickListener(null);
    commTitleBackView = null;
  }
}
