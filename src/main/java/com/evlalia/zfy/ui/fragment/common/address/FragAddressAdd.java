/*
 * A form for adding or editing a shipping address. When an AddressModel arrives under the "mDatas"
 * extra, it fills the name, phone and detail fields and a "province city" summary from it; with no
 * extra the form starts blank. init first sets up the toolbar save button, then builds the address
 * picker. The picker must exist before onViewClicked opens it from the address row. The save
 * button only shows a toast and finishes the host activity.
 */
package com.evlalia.zfy.ui.fragment.common.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.AddressModel;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.ArrayList;

/**
 * 新增、编辑 收货地址
 */

public class FragAddressAdd extends BaseFragment {

    /**
     * Package-private so FragAddressAdd_ViewBinding can assign these views directly; they are null
     * until that binding has run.
     */
    EditText addressAddName;
    EditText addressAddPhone;
    TextView addressAddContent;
    EditText addressAddContentDetail;

    private View headerView, footerView;
    private TextView title;
    private AddressPicker addressPicker;

    @Override
    public int setFragmentId() {
        return R.layout.frag_address_add;
    }

    @Override
    public void init(View view) {
        super.init(view);
        initHeader();
        initPickerView();
    }

    private void initHeader() {
        // A null result, the default here, means an empty form for a new address;
        // FragAddressList's edit button supplies the model under this same key.
        AddressModel addressModel = (AddressModel) IntentUtils.get(this, "mDatas", null);
        if (addressModel != null) {
            addressAddName.setText(addressModel.getName());
            addressAddPhone.setText(addressModel.getPhone());
            // The detail field is filled from the model's district value.
            addressAddContentDetail.setText(addressModel.getDistrict());
            // The summary is written only when both parts are non-empty, e.g. province "A" and
            // city "B" give "A B"; otherwise the layout's own text is left in place.
            if (!TextUtils.isEmpty(addressModel.getProvince()) && !TextUtils.isEmpty(addressModel.getCity())) {
                addressAddContent.setText(addressModel.getProvince() + " " + addressModel.getCity());
            }
        }
        // Runs whether or not a model was passed, so add and edit share the same toolbar setup.
        activity.toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.color_white));
        activity.mRightTv.setText("保存");
        activity.mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("保存成功");
                getActivity().finish();
            }
        });
    }

    private void initPickerView() {
        // Inflated without a parent so the picker can host them; title must be looked up here
        // before addressPicker() writes to it.
        headerView = View.inflate(getContext(), R.layout.dialog_common_header, null);
        footerView = View.inflate(getContext(), R.layout.dialog_common_footer, null);
        title = headerView.findViewById(R.id.dialog_common_title);
        headerView.findViewById(R.id.dialog_common_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so a click while the picker is absent or already hidden does nothing.
                if (addressPicker != null && addressPicker.isShowing()){
                    addressPicker.dismiss();
                }
            }
        });
        footerView.findViewById(R.id.dialog_common_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressPicker != null && addressPicker.isShowing()){
                    addressPicker.dismiss();
                }
            }
        });
        // Called last because it needs headerView, footerView and title to be set already.
        addressPicker();
    }

    private void addressPicker() {
        title.setText("区域/城市选择");
        // The picker is built with an empty province list.
        ArrayList<Province> data = new ArrayList<>();
        addressPicker = new AddressPicker(getActivity(), data);
        addressPicker.setHeaderView(headerView);
        addressPicker.setFooterView(footerView);
        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
            }
        });
    }

    /**
     * Called by the binding's debounced click on the address row; init must already have created
     * addressPicker or this throws.
     */
    public void onViewClicked() {
        addressPicker.show();
    }

}
