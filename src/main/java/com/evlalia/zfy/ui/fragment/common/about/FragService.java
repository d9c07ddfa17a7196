/*
 * Handles taps on a service page, where each of five rows opens a bottom popup showing one or two
 * images and a next row opens FragQuestion. FragService_ViewBinding routes all six rows to
 * onViewClicked, which chooses the image resources for each row. The two-argument popupLayout
 * inflates the dialog layout, fills its images and wires the close button to
 * CommonPopupWindow.dismiss. It then shows the dialog through CommonPopupWindow.popupW. The
 * one-argument form passes 0 to mean no second image.
 */
package com.evlalia.zfy.ui.fragment.common.about;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.JumpUtils;

public class FragService extends BaseFragment {


    @Override
    public int setFragmentId() {
        return R.layout.frag_service;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_rlt1: {
                popupLayout(R.mipmap.icon_service_dialog_1);
            }
            break;

            case R.id.service_rlt2: {
                popupLayout(R.mipmap.icon_service_dialog_2);
            }
            break;

            case R.id.service_rlt3: {
                popupLayout(R.mipmap.icon_service_dialog_3);
            }
            break;

            case R.id.service_rlt4: {
                // Row 4 is the only one with two images, filling both image slots in the dialog.
                popupLayout(R.mipmap.icon_service_dialog_4, R.mipmap.icon_service_dialog_5);
            }
            break;

            case R.id.service_rlt5: {
                popupLayout(R.mipmap.icon_service_dialog_6);
            }
            break;

            case R.id.icon_service_next_rlt: {
                // An empty title is passed, so the opened question page gets no title text from
                // here.
                JumpUtils.setTitleToSwitch(getActivity(), "", FragQuestion.class);
            }
            break;
        }
    }

    /**
     * Passing 0 as the second id skips the second image, because the two-argument form only sets
     * it when the id is positive.
     */
    private void popupLayout(int id1) {
        popupLayout(id1, 0);
    }

    private void popupLayout(int id1, int id2) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_about_service, null);
        // The anchor handed to popupW is a view inside the freshly inflated dialog, not a view of
        // this fragment.
        View parenView = dialogView.findViewById(R.id.dialog_parent);

        ImageView image1 = dialogView.findViewById(R.id.dialog_service_image1);
        image1.setImageResource(id1);
        // A non-positive id2 leaves the second image as the layout defines it.
        if (id2 > 0) {
            ImageView image2 = dialogView.findViewById(R.id.dialog_service_image2);
            image2.setImageResource(id2);
        }

        // The close button calls the static dismiss on CommonPopupWindow, which works without
        // holding a reference to the popup that was shown.
        dialogView.findViewById(R.id.dialog_service_close).setOnClickListener(view -> CommonPopupWindow.dismiss());

        CommonPopupWindow.popupW(dialogView, parenView, Gravity.BOTTOM, true);
    }
}
