package com.evlalia.zfy.ui.fragment.designers.task.taskgroup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlalia.zfy.R;
import com.evlalia.zfy.views.scaleview.ScaleView;

/**
 * Binds the item page's image view and floating button by id, failing if either is missing or of
 * another type. unbind clears both fields, then clears its target, so a second call throws instead
 * of clearing again.
 */
public class FragTaskLookDesignBigItem_ViewBinding<T extends FragTaskLookDesignBigItem> implements Unbinder {
    protected T target;

    public FragTaskLookDesignBigItem_ViewBinding(T target, View source) {
        this.target = target;

        target.orderLookDesignImage = Utils.findRequiredViewAsType(source, R.id.order_look_design_image, "field 'orderLookDesignImage'", ScaleView.class);
        target.commonFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.common_floatingActionButton, "field 'commonFloatingActionButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderLookDesignImage = null;
        target.commonFloatingActionButton = null;

        this.target = null;
    }
}
