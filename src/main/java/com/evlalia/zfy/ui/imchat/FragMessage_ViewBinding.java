/*
 * Wires FragMessage's views: both tab labels and the avatar area get debounced click listeners
 * that forward to target.onClick, and the label and avatar image fields are filled from source by
 * id. The clicked views are kept in private fields so unbind can remove their listeners before
 * releasing them and the target.
 */
package com.evlalia.zfy.ui.imchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragMessage_ViewBinding<T extends FragMessage> implements Unbinder {
    protected T target;

    public FragMessage_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onClick'");
        target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
        this.tvNewsView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not
        // switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        this.tvNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The avatar image gets no listener; taps are taken on its fl_avatar container instead.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_avatar, "method 'onClick'");
        // The container has no field on the target, so this is the only reference unbind can use
        // to detach its listener.
        this.flAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.tvNews = null;
        target.tvNotice = null;
        target.ivAvatar = null;

        this.tvNewsView.setOnClickListener(null);
        this.tvNewsView = null;

        this.tvNoticeView.setOnClickListener(null);
        this.tvNoticeView = null;

        this.flAvatarView.setOnClickListener(null);
        this.flAvatarView = null;

        this.target = null;
    }

    private View tvNewsView;
    private View tvNoticeView;
    private View flAvatarView;
}
