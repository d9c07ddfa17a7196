/*
 * Sizes the reference image on the batch-payment screen to almost the full screen width, with a
 * fixed aspect ratio, once the layout is bound.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;

public class FragSetMealBatchesPayReference extends BaseFragment {
    ImageView batchesPayReferenceImage;


    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_batches_pay_reference;
    }

    @Override
    public void init(View inflateView) {
        super.init(inflateView);

        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) batchesPayReferenceImage.getLayoutParams();

        //图片宽度
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30));

        //图片高度
        layoutParams.height = (int) (layoutParams.width * 1.921);

        batchesPayReferenceImage.setLayoutParams(layoutParams);
    }
}
