/*
 * Fills the designer profile tab's text views from the detail model passed to refreshData; the
 * view fields must be assigned before it is called. Sex and introduction are always written.
 * Region, the proficiency line and work experience are written only when present, so those views
 * otherwise keep their earlier text.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.ListItemModel;
import com.evlalia.zfy.model.OtherDesignerDetailModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;

import java.util.List;

/**
 * desc   : 设计师详情-》资料
 */
public class FragDesignerMeans extends BaseFragment {
    TextView tvSex;
    TextView tvAddress;
    TextView tvBusiness;
    TextView tvExperience;
    TextView tvAutograph;

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_means;
    }

    public void refreshData(OtherDesignerDetailModel designerDetail) {
        tvSex.setText(designerDetail.getSexStr());
        if (designerDetail.getRegion() != null) {
            tvAddress.setText(designerDetail.getRegion().getItemName());
        }
        List<ListItemModel> styleInfoList = designerDetail.getProficientStyleInfoList();
        ListItemModel typeInfo = designerDetail.getProficientTypeInfo();
        // The line is the type name, a full-width colon, then the style names joined by "/": type
        // "T" with styles [s1, s2] gives "T：s1/s2". deleteCharAt removes the trailing slash; with
        // an empty style list it removes the colon instead, leaving "T".
        if (typeInfo != null && styleInfoList != null) {
            StringBuilder builder = new StringBuilder(typeInfo.getItemName());
            builder.append("：");
            for (ListItemModel model : styleInfoList) {
                builder.append(model.getItemName()).append("/");
            }
            builder.deleteCharAt(builder.length() - 1);
            tvBusiness.setText(builder.toString());
        }

        if (designerDetail.getWorkEx() != null) {
            tvExperience.setText(designerDetail.getWorkEx().getItemName());
        }
        tvAutograph.setText(designerDetail.getIntroduce());
    }
}
