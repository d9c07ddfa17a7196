/*
 * Shows the frag_data layout with no setup beyond the base class's init, and finishes the hosting
 * activity when common_drawer_image is tapped, a tap that FragData_ViewBinding routes to onClick.
 */
package com.evlalia.zfy.ui.fragment.users;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;

@Deprecated
public class FragData extends BaseFragment {
    @Override
    public int setFragmentId() {
        return R.layout.frag_data;
    }

    @Override
    public void init(View view) {
        super.init(view);


    }

    /**
     * Called through FragData_ViewBinding when common_drawer_image is tapped; it closes the
     * screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_drawer_image:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
