/*
 * Lists the members of a designer group, each with avatar, nickname and one line combining the
 * member's proficiency type with their styles. init sets up the list once and refreshData later
 * replaces its rows with the members from a group detail model.
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.DesignerGroupDeailModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;

import java.util.List;

public class FragDesignerGroupMember extends BaseFragment {
    RecyclerView rvContainer;

    private RecyclerAdapter<DesignerGroupDeailModel.MemberDetailsBean> adapter;

    @Override
    public int setFragmentId() {
        return R.layout.container_recycler;
    }

    @Override
    public void init(View view) {
        super.init(view);

        rvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in a field so refreshData can replace its rows after init.
        rvContainer.setAdapter(adapter = new RecyclerAdapter<DesignerGroupDeailModel.MemberDetailsBean>(getActivity(), R.layout.item_designer_group_member) {
            @Override
            public void bindDatas(MyViewHolder holder, DesignerGroupDeailModel.MemberDetailsBean data, int position) {
                // Assumes every member has user info; avatar and nickname come from it directly.
                holder.setAvatar(R.id.iv_avatar, data.getUserInfo().getAvatar());
                holder.setText(R.id.tv_name, data.getUserInfo().getNickName());

                List<DesignerGroupDeailModel.MemberDetailsBean.ProficientStyleInfoListBean> styles = data.getProficientStyleInfoList();
                DesignerGroupDeailModel.MemberDetailsBean.ProficientTypeInfoBean type = data.getProficientTypeInfo();
                // The style line is only built when both type and styles are present; otherwise it
                // is cleared so a recycled row does not keep an old value.
                if (type != null && styles != null) {
                    // Builds "type：s1/s2/" and then drops the last character, so type "X" with
                    // styles "a" and "b" gives "X：a/b". With an empty style list the dropped
                    // character is the "：", leaving just "X".
                    StringBuilder sb = new StringBuilder(type.getValue());
                    sb.append("：");
                    for (DesignerGroupDeailModel.MemberDetailsBean.ProficientStyleInfoListBean listBean : styles) {
                        sb.append(listBean.getValue()).append("/");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    holder.setText(R.id.tv_style, sb.toString());
                } else {
                    holder.setText(R.id.tv_style, "");
                }
            }
        });
    }


    /**
     * Depends on init having created the adapter, so it must be called after the view is set up.
     */
    public void refreshData(DesignerGroupDeailModel data) {
        adapter.setDatas(data.getMemberDetails());
    }
}
