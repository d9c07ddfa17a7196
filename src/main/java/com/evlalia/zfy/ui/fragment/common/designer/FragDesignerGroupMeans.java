/*
 * Fills a static profile page for a designer group from a detail model passed in by its caller. It
 * sets the team name, joins the district names into one address line, spreads the proficiency
 * string over three tag views and sets the description text.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.DesignerGroupDeailModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.Utils;

import java.util.List;

public class FragDesignerGroupMeans extends BaseFragment {
    TextView tvBusiness1,tvBusiness,tvBusiness2, tvIntroductions;
    TextView tvAddress;
    TextView tvTeamName;

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_group_means;
    }

    /**
     * Expects the views to be bound already, so it should only be called after the fragment's view
     * exists.
     */
    public void refreshData(DesignerGroupDeailModel data) {
        tvTeamName.setText(data.getTitle());


        List<DesignerGroupDeailModel.DistrictListBean> districtListBeans = data.getDistrictList();
        // A null or empty district list leaves the address text as it was.
        if (districtListBeans != null && districtListBeans.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Each name is prefixed with "-" and the first character is then deleted, so ["A",
            // "B"] becomes "-A-B" and then "A-B".
            for (int i = 0; i < districtListBeans.size(); i++) {
                sb.append("-").append(districtListBeans.get(i).getName());
            }
            sb.deleteCharAt(0);
            tvAddress.setText(sb.toString());
        }
        // The tag views are passed in the order tvBusiness, tvBusiness1, tvBusiness2, which sets
        // which view shows which tag.
        Utils.setProficientListStr(data.getProficientListStr(), tvBusiness,tvBusiness1,tvBusiness2);
        tvIntroductions.setText(data.getGroupDescription());
    }

}
