/*
 * Binds the task group info fragment's views to its fields with ButterKnife and routes clicks on
 * six of those views to the fragment's single onViewClicked(View) handler. The constructor must
 * run against the inflated layout before the fragment touches any bound field. unbind reverses
 * every step: it nulls the fragment's fields, detaches the click listeners and drops the held
 * views. The target reference doubles as a flag, so binding and unbinding happen once per
 * instance.
 */
package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;
import com.evlalia.zfy.views.CircleImageView;

/**
 * 团队信息
 */
public class FragTaskGroupInfo_ViewBinding<T extends FragTaskGroupInfo> implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; it becomes null after unbind, and a second
     * unbind call then throws.
     */
    protected T target;

    /**
     * These six fields hold the views that received click listeners so unbind can detach them
     * later; view2131232856 has no matching fragment field, so this is its only reference.
     */
    private View view2131232848;
    private View view2131232849;
    private View view2131232853;
    private View view2131232854;
    private View view2131232844;
    private View view2131232856;

    /**
     * Each lookup searches source for a required view, and the quoted strings only describe the
     * field or method in the error raised when the view is absent or of the wrong type, so a
     * layout missing any of these ids fails here rather than later.
     */
    public FragTaskGroupInfo_ViewBinding(final T target, View source) {
        this.target = target;

        target.taskGroupInfoName = Utils.findRequiredViewAsType(source, R.id.task_group_info_name, "field 'taskGroupInfoName'", EditText.class);
        target.taskGroupInfoLlt1 = Utils.findRequiredViewAsType(source, R.id.task_group_info_llt1, "field 'taskGroupInfoLlt1'", LinearLayout.class);
        target.taskGroupInfoAvatar = Utils.findRequiredViewAsType(source, R.id.task_group_info_avatar, "field 'taskGroupInfoAvatar'", CircleImageView.class);
        target.taskGroupInfoAvatarNext = Utils.findRequiredViewAsType(source, R.id.task_group_info_avatar_next, "field 'taskGroupInfoAvatarNext'", ImageView.class);
        // The view is found and cast in two steps because the same view must be both stored for
        // listener removal and assigned to the fragment field.
        view2131232848 = Utils.findRequiredView(source, R.id.task_group_info_llt2, "field 'taskGroupInfoLlt2' and method 'onViewClicked'");
        target.taskGroupInfoLlt2 = Utils.castView(view2131232848, R.id.task_group_info_llt2, "field 'taskGroupInfoLlt2'", LinearLayout.class);
        // The debouncing listener drops a second click that arrives before the first has finished
        // being posted, so a quick double tap calls onViewClicked once; every listener here passes
        // the clicked view, so the handler must tell the rows apart by its id.
        view2131232848.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskGroupInfoAddress = Utils.findRequiredViewAsType(source, R.id.task_group_info_address, "field 'taskGroupInfoAddress'", TextView.class);
        target.taskGroupInfoAddressNext = Utils.findRequiredViewAsType(source, R.id.task_group_info_address_next, "field 'taskGroupInfoAddressNext'", ImageView.class);
        view2131232849 = Utils.findRequiredView(source, R.id.task_group_info_llt3, "field 'taskGroupInfoLlt3' and method 'onViewClicked'");
        target.taskGroupInfoLlt3 = Utils.castView(view2131232849, R.id.task_group_info_llt3, "field 'taskGroupInfoLlt3'", LinearLayout.class);
        view2131232849.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskGroupInfoAddressDetail = Utils.findRequiredViewAsType(source, R.id.task_group_info_addressDetail, "field 'taskGroupInfoAddressDetail'", EditText.class);
        target.taskGroupInfoLlt4 = Utils.findRequiredViewAsType(source, R.id.task_group_info_llt4, "field 'taskGroupInfoLlt4'", LinearLayout.class);
        target.taskGroupInfoSex = Utils.findRequiredViewAsType(source, R.id.task_group_info_sex, "field 'taskGroupInfoSex'", TextView.class);
        target.taskGroupInfoSexNext = Utils.findRequiredViewAsType(source, R.id.task_group_info_sex_next, "field 'taskGroupInfoSexNext'", ImageView.class);
        view2131232853 = Utils.findRequiredView(source, R.id.task_group_info_llt5, "field 'taskGroupInfoLlt5' and method 'onViewClicked'");
        target.taskGroupInfoLlt5 = Utils.castView(view2131232853, R.id.task_group_info_llt5, "field 'taskGroupInfoLlt5'", LinearLayout.class);
        view2131232853.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskGroupInfoStyle = Utils.findRequiredViewAsType(source, R.id.task_group_info_style, "field 'taskGroupInfoStyle'", TextView.class);
        target.taskGroupInfoStyle1 = Utils.findRequiredViewAsType(source, R.id.task_group_info_style1, "field 'taskGroupInfoStyle1'", TextView.class);
        target.taskGroupInfoStyle2 = Utils.findRequiredViewAsType(source, R.id.task_group_info_style2, "field 'taskGroupInfoStyle2'", TextView.class);
        target.taskGroupInfoStyleNext = Utils.findRequiredViewAsType(source, R.id.task_group_info_style_next, "field 'taskGroupInfoStyleNext'", ImageView.class);
        view2131232854 = Utils.findRequiredView(source, R.id.task_group_info_llt6, "field 'taskGroupInfoLlt6' and method 'onViewClicked'");
        target.taskGroupInfoLlt6 = Utils.castView(view2131232854, R.id.task_group_info_llt6, "field 'taskGroupInfoLlt6'", LinearLayout.class);
        view2131232854.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskGroupInfoDes = Utils.findRequiredViewAsType(source, R.id.task_group_info_des, "field 'taskGroupInfoDes'", EditText.class);
        target.taskGroupInfoLlt7 = Utils.findRequiredViewAsType(source, R.id.task_group_info_llt7, "field 'taskGroupInfoLlt7'", LinearLayout.class);
        target.taskGroupInfoDesLlt = Utils.findRequiredViewAsType(source, R.id.task_group_info_des_llt, "field 'taskGroupInfoDesLlt'", LinearLayout.class);
        // The button shares the same handler as the rows, so its id must also be handled inside
        // onViewClicked.
        view2131232844 = Utils.findRequiredView(source, R.id.task_group_info_btn, "field 'taskGroupInfoBtn' and method 'onViewClicked'");
        target.taskGroupInfoBtn = Utils.castView(view2131232844, R.id.task_group_info_btn, "field 'taskGroupInfoBtn'", Button.class);
        view2131232844.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskGroupInfoPrincipal = Utils.findRequiredViewAsType(source, R.id.task_group_info_principal, "field 'taskGroupInfoPrincipal'", EditText.class);
        target.taskGroupInfoPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.task_group_info_principal_phone, "field 'taskGroupInfoPrincipalPhone'", EditText.class);
        // This row is bound only for its click, so the fragment gets no field for it and the
        // listener is the view's only tie to the fragment.
        view2131232856 = Utils.findRequiredView(source, R.id.task_group_info_llt8, "method 'onViewClicked'");
        view2131232856.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is read so the null check and all the clearing below act on one reference;
        // a null here means unbind already ran.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every bound field lets the fragment outlive its view hierarchy without keeping
        // the destroyed views reachable.
        target.taskGroupInfoName = null;
        target.taskGroupInfoLlt1 = null;
        target.taskGroupInfoAvatar = null;
        target.taskGroupInfoAvatarNext = null;
        target.taskGroupInfoLlt2 = null;
        target.taskGroupInfoAddress = null;
        target.taskGroupInfoAddressNext = null;
        target.taskGroupInfoLlt3 = null;
        target.taskGroupInfoAddressDetail = null;
        target.taskGroupInfoLlt4 = null;
        target.taskGroupInfoSex = null;
        target.taskGroupInfoSexNext = null;
        target.taskGroupInfoLlt5 = null;
        target.taskGroupInfoStyle = null;
        target.taskGroupInfoStyle1 = null;
        target.taskGroupInfoStyle2 = null;
        target.taskGroupInfoStyleNext = null;
        target.taskGroupInfoLlt6 = null;
        target.taskGroupInfoDes = null;
        target.taskGroupInfoLlt7 = null;
        target.taskGroupInfoDesLlt = null;
        target.taskGroupInfoBtn = null;
        target.taskGroupInfoPrincipal = null;
        target.taskGroupInfoPrincipalPhone = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise a view that is still alive would keep the fragment reachable through its
        // listener.
        view2131232848.setOnClickListener(null);
        view2131232848 = null;
        view2131232849.setOnClickListener(null);
        view2131232849 = null;
        view2131232853.setOnClickListener(null);
        view2131232853 = null;
        view2131232854.setOnClickListener(null);
        view2131232854 = null;
        view2131232844.setOnClickListener(null);
        view2131232844 = null;
        view2131232856.setOnClickListener(null);
        view2131232856 = null;

        // Cleared last so that any later unbind call hits the guard at the top and throws instead
        // of touching the already released views.
        this.target = null;
    }
}
