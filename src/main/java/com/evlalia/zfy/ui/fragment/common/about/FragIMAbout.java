/*
 * Builds the about page by sizing six images from the screen width and showing the app version.
 * FragIMAbout_ViewBinding fills the view fields and routes clicks to onViewClicked. Because init
 * reads those fields, they must already be bound when it runs. Clicking the next row opens
 * FragService through JumpUtils.
 */
package com.evlalia.zfy.ui.fragment.common.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.rsslib.utils.AppUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.JumpUtils;

public class FragIMAbout extends BaseFragment {


    ImageView aboutImage1;
    ImageView aboutImage2;
    ImageView aboutImage3;
    ImageView aboutImage4;
    ImageView aboutImage5;
    ImageView aboutImage6;
    TextView aboutVersion;

    @Override
    public int setFragmentId() {
        return R.layout.frag_about;
    }

    @Override
    public void init(View view) {
        super.init(view);

        // wa fits two images side by side and wb spans almost the full width; with a 1080 px
        // screen and dip2px giving 60 and 90, wa = 540 - 60 = 480 and wb = 1080 - 90 = 990.
        int wa = (int) (ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dip2px(20.0F));
        int wb = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30.0F));

        // The casts assume that image1 and image2 sit in a RelativeLayout and images 3 to 6 in a
        // LinearLayout; any other parent type throws ClassCastException.
        RelativeLayout.LayoutParams RL = (RelativeLayout.LayoutParams) aboutImage1.getLayoutParams();
        RL.width = wa;
        // Each height is the width times a fixed aspect ratio, truncated to an int; for wa = 480
        // this gives 480 * 2.011 = 965.28, so 965.
        RL.height = (int) (wa * 2.011);
        aboutImage1.setLayoutParams(RL);

        RL = (RelativeLayout.LayoutParams) aboutImage2.getLayoutParams();
        RL.width = wa;
        RL.height = (int) (wa * 1.773);
        aboutImage2.setLayoutParams(RL);

        LinearLayout.LayoutParams AL = (LinearLayout.LayoutParams) aboutImage3.getLayoutParams();
        AL.width = wa;
        AL.height = (int) (wa * 1.773);
        aboutImage3.setLayoutParams(AL);

        AL = (LinearLayout.LayoutParams) aboutImage4.getLayoutParams();
        AL.width = wa;
        AL.height = (int) (wa * 1.773);
        aboutImage4.setLayoutParams(AL);

        AL = (LinearLayout.LayoutParams) aboutImage5.getLayoutParams();
        AL.width = wb;
        // For wb = 990, 990 * 0.486 = 481.14, so the height becomes 481.
        AL.height = (int) (wb * 0.486);
        aboutImage5.setLayoutParams(AL);

        AL = (LinearLayout.LayoutParams) aboutImage6.getLayoutParams();
        AL.width = wb;
        AL.height = (int) (wb * 0.486);
        aboutImage6.setLayoutParams(AL);

        aboutVersion.setText("V" + AppUtils.getAppVersionName(getContext()));
    }

    /**
     * The binding sends clicks on both about_version and icon_about_next_rlt here, but only the
     * next row has a case, so a click on the version text does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_about_next_rlt: {
                JumpUtils.setTitleToSwitch(getActivity(), "", FragService.class);
            }
            break;
        }

    }

}
