/*
 * Shows a factory's company facts, address and certificate images on the info page of
 * FragMakeDetail. It loads nothing itself: the parent calls updateUI with the detail model, which
 * fills each labelled text view and then rebuilds the certificate grid through initRecycler.
 */
package com.evlalia.zfy.ui.fragment.users.make.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.MakeDetailModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.Utils;

import java.util.List;

/**
 * @describe : 工厂信息
 */
public class FragMakeInfo extends BaseFragment {
    TextView makeDetailCompanyName;
    TextView makeDetailCompanyDate;
    TextView makeDetailCompanyNumber;
    TextView makeDetailCompanyAmount;
    TextView makeDetailInfoSize;
    TextView makeDetailInfoAddress;
    TextView makeDetailInfoDevices;
    TextView makeDetailInfoOutput;
    TextView makeDetailInfoDes;
    RecyclerView makeDetailRecycler;

    @Override
    public void init(View view) {
        super.init(view);
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_make_info;
    }

    /**
     * Relies on the views bound by FragMakeInfo_ViewBinding. Each labelled field passes through
     * Utils.formatString before it is inserted into its label, while the company profile is set
     * unchanged.
     */
    protected void updateUI(MakeDetailModel model) {
        makeDetailCompanyName.setText(String.format("公司名称：%s", Utils.formatString(model.getFactoryName())));
        makeDetailCompanyDate.setText(String.format("成立时间：%s", Utils.formatString(model.getEstablishDate())));
        makeDetailCompanyNumber.setText(String.format("员工人数：%s人", Utils.formatString(model.getEmployeeNum())));
        makeDetailCompanyAmount.setText(String.format("注册资本：%s万", Utils.formatString(model.getRegisteredCapital())));
        makeDetailInfoSize.setText(String.format("工厂面积：%s平方米", Utils.formatString(model.getFactoryArea())));
        makeDetailInfoDevices.setText(String.format("主要设备：%s", Utils.formatString(model.getEquipment())));
        makeDetailInfoOutput.setText(String.format("年产量：%s件", Utils.formatString(model.getAnnualOutput())));
        makeDetailInfoDes.setText(model.getCompanyProfile());

        if (model.getFullDistrictList() != null) {
            String s = "";
            // District names are joined with no separator, e.g. names X, Y and Z give "XYZ"; a
            // null list leaves the address text unchanged.
            for (int i = 0; i < model.getFullDistrictList().size(); i++) {
                s = s + model.getFullDistrictList().get(i).getName();
            }
            makeDetailInfoAddress.setText(String.format("工厂地址：%s", s));
        }

        initRecycler(model.getArchivesCertificate());
    }

    private void initRecycler(List<MakeDetailModel.ArchivesCertificateBean> list) {
        // Every call installs a new three-column vertical staggered layout and a new adapter, so
        // repeated updates replace the grid rather than append to it.
        makeDetailRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        RecyclerAdapter<MakeDetailModel.ArchivesCertificateBean> adapter = new RecyclerAdapter<MakeDetailModel.ArchivesCertificateBean>(getActivity(), R.layout.item_make_detail_image_list, false) {
            @Override
            public void bindDatas(MyViewHolder holder, MakeDetailModel.ArchivesCertificateBean s, int position) {
                // Each cell loads one certificate's picture URL into the item's
                // make_detail_certificate image view.
                holder.setImage(R.id.make_detail_certificate, s.getPictureUrl());
            }
        };
        makeDetailRecycler.setAdapter(adapter);
        adapter.setDatas(list);
    }
}
