/*
 * A single page of the image pager: it loads the URL passed under "mDatas" into a zoomable
 * ScaleView through GlideUtils.
 */
package com.evlalia.zfy.ui.fragment.common.common;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.views.scaleview.ScaleView;

public class FragPictureShowBigItem extends BaseFragment {
    ScaleView scaleView;

    @Override
    public void init(View view) {
        super.init(view);

        // FragPictureShowBig sets the arguments before the page is added; if getArguments() were
        // null, this line would throw.
        GlideUtils.displayCommon(this, getArguments().getString("mDatas"), scaleView);
    }

    @Override
    public int setFragmentId() {
        return R.layout.view_picture_show_big_item;
    }
}
