/*
 * Butter Knife binding for FragIMAbout. The constructor assigns the six image fields and the
 * version text from source, then attaches debounced click listeners to the version text and the
 * next row, both calling target.onViewClicked. unbind reverses this by nulling the fragment's view
 * fields, detaching both listeners and clearing target, so calling it twice throws.
 */
package com.evlalia.zfy.ui.fragment.common.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalia.zfy.R;

public class FragIMAbout_ViewBinding<T extends FragIMAbout> implements Unbinder {
    protected T target;

    private View view2131230760;
    private View view2131231528;

    public FragIMAbout_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view cannot be cast to
        // ImageView, so a layout mismatch surfaces when the binding is created.
        target.aboutImage1 = Utils.findRequiredViewAsType(source, R.id.about_image1, "field 'aboutImage1'", ImageView.class);
        target.aboutImage2 = Utils.findRequiredViewAsType(source, R.id.about_image2, "field 'aboutImage2'", ImageView.class);
        target.aboutImage3 = Utils.findRequiredViewAsType(source, R.id.about_image3, "field 'aboutImage3'", ImageView.class);
        target.aboutImage4 = Utils.findRequiredViewAsType(source, R.id.about_image4, "field 'aboutImage4'", ImageView.class);
        target.aboutImage5 = Utils.findRequiredViewAsType(source, R.id.about_image5, "field 'aboutImage5'", ImageView.class);
        target.aboutImage6 = Utils.findRequiredViewAsType(source, R.id.about_image6, "field 'aboutImage6'", ImageView.class);

        // This view serves both as a field and as a click source, so it is looked up once and then
        // cast for the field, letting the same instance also receive the listener.
        View view = Utils.findRequiredView(source, R.id.about_version, "field 'aboutVersion' and method 'onViewClicked'");
        target.aboutVersion = Utils.castView(view, R.id.about_version, "field 'aboutVersion'", TextView.class);
        // The raw view is kept so that unbind can remove the listener without going through the
        // fragment's field, which is nulled first.
        view2131230760 = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.icon_about_next_rlt, "method 'onViewClicked'");
        view2131231528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is used so that the null check and the field clearing all act on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields means it no longer holds views from the destroyed layout;
        // init must not run again until the fragment is bound anew.
        target.aboutImage1 = null;
        target.aboutImage2 = null;
        target.aboutImage3 = null;
        target.aboutImage4 = null;
        target.aboutImage5 = null;
        target.aboutImage6 = null;
        target.aboutVersion = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // no longer keep the fragment reachable.
        view2131230760.setOnClickListener(null);
        view2131230760 = null;
        view2131231528.setOnClickListener(null);
        view2131231528 = null;

        // Setting target to null marks the binding as cleared, which makes a later unbind call
        // throw.
        this.target = null;
    }
}
