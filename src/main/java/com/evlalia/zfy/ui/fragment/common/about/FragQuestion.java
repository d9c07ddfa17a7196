/*
 * Shows the frag_question layout with no behaviour of its own.
 */
package com.evlalia.zfy.ui.fragment.common.about;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;

public class FragQuestion extends BaseFragment {

    @Override
    public int setFragmentId() {
        return R.layout.frag_question;
    }
}
