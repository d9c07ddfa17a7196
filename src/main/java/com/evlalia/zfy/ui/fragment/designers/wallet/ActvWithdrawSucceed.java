/*
 * Shows the withdrawal-success screen, inflating its own layout and passing a white color resource
 * to the base fragment's init.
 */
package com.evlalia.zfy.ui.fragment.designers.wallet;

import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;

public class ActvWithdrawSucceed extends BaseFragment {

    @Override
    public int setFragmentId() {
        return R.layout.activity_withdraw_succeed;
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
    }
}
