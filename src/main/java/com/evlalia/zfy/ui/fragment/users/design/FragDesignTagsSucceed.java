/*
 * Success page with two actions: details opens FragDemandDetailGroup with the mIds and mId2s
 * arguments, and continue reopens FragDesignTags with mId2s passed as its mIds.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.os.Bundle;
import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;

public class FragDesignTagsSucceed extends BaseFragment {

    @Override
    public int setFragmentId() {
        return R.layout.frag_design_tags_succeed;
    }

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.design_tags_succeed_detail:
                final Bundle bundle = new Bundle();
                bundle.putString("mIds", IntentUtils.get(this, "mIds", ""));
                bundle.putString("mId2s", IntentUtils.get(this, "mId2s", ""));

                JumpUtils.setTitleWithDataSwitch(getContext(), "详情",
                       FragDemandDetailGroup.class, bundle);
                break;
            case R.id.design_tags_succeed_continue:
                final Bundle bundle2 = new Bundle();
                bundle2.putString("mIds", IntentUtils.get(this, "mId2s", ""));
                JumpUtils.setTitleWithDataSwitch(getActivity(), "约稿需求单",
                        FragDesignTags.class, bundle2);
                break;
        }
        // Runs after the switch for any view, so this page closes once the next one is started.
        getActivity().finish();
    }
}
