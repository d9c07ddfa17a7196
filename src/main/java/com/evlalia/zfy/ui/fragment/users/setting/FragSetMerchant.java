/*
 * Edits the merchant profile of the logged-in user. loadDatas fetches the saved record through
 * merchantDetail and fills the form, keeping the record id, the district id in region and the
 * server code in objectType. Typing, the address picker and the business-mode popup each call
 * isCheck, which greys or enables the submit button. Submitting requires isCheck to pass and the
 * email to contain "@". onSubmit then posts the fields with merchantSave and, on success, hands
 * contact, phone and full address back to the calling activity as a RESULT_OK result and finishes
 * it.
 */
package com.evlalia.zfy.ui.fragment.users.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.MerchantModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.evlalia.zfy.utils.popuppicker.CommonPopup;
import com.evlalia.zfy.views.EditTextDelete;

/**
 * The view fields are package-private so FragSetMerchant_ViewBinding, in the same package, can
 * assign them. The fragment is itself the TextWatcher for all five edit fields.
 */
public class FragSetMerchant extends BaseFragment implements TextWatcher {
    EditTextDelete setMerchantCompanyNameEdit;
    EditTextDelete setMerchantContactsEdit;
    EditTextDelete setMerchantPhoneEdit;
    TextView setMerchantAddressNext;
    EditTextDelete setMerchantAddressDetailEdit;
    TextView setMerchantBusinessModelNext;
    EditTextDelete setMerchantEmailEdit;
    LinearLayout setMerchantLlt;
    Button setMerchantBusinessModelSubmit;

    /**
     * Server code for the business mode, set from the popup index or from the loaded record; it
     * stays null until one of those happens.
     */
    private String objectType;
    private String objectTypeTemp;
    /**
     * Index 0 and 1 match the first and second popup option and the two codes loadDatas
     * recognises, so this order must stay aligned with those labels.
     */
    private String[] objectTypes = {"ENTERPRISE", "INDIVIDUAL"};//ENTERPRISE,INDIVIDUAL

    /**
     * District id sent as districtId; it comes from the picked county's area id or from the loaded
     * record's item id.
     */
    private String region;

    /**
     * Empty until loadDatas returns a record; onSubmit adds "id" only when this is non-empty, so a
     * save without a loaded record omits it.
     */
    private String id = "";
    @Override
    public void init(View view) {
        super.init(view);
        // Each listener ends in afterTextChanged, which calls isCheck, so the button look follows
        // every edit.
        setMerchantCompanyNameEdit.addTextChangedListener(this);
        setMerchantContactsEdit.addTextChangedListener(this);
        setMerchantPhoneEdit.addTextChangedListener(this);
        setMerchantAddressDetailEdit.addTextChangedListener(this);
        setMerchantEmailEdit.addTextChangedListener(this);
    }

    /**
     * Judges completeness from what the layout shows, not from the fields. Each direct
     * LinearLayout child of setMerchantLlt is treated as a row whose second view (index 1) holds
     * the value. The first row with an empty value turns the button grey and returns false. Rows
     * with fewer than two children, or whose second view is neither type, are skipped, so adding a
     * row to the layout changes what is required. For example, all edits filled but the address
     * TextView still empty stops the loop at that row and returns false.
     */
    private boolean isCheck() {
        int childCount = setMerchantLlt.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View singleView = setMerchantLlt.getChildAt(i);
            if (singleView instanceof LinearLayout) {
                int itemCount = ((LinearLayout) singleView).getChildCount();
                if (itemCount > 1) {
                    View itemView = ((LinearLayout) singleView).getChildAt(1);
                    if (itemView instanceof EditTextDelete) {
                        String editWatcher = ((EditTextDelete) itemView).getText().toString();
                        if (TextUtils.isEmpty(editWatcher)) {
                            setMerchantBusinessModelSubmit.setBackgroundResource(R.drawable.btn_gray_gray);
                            return false;
                        }
                    } else if (itemView instanceof TextView) {
                        String textNext = ((TextView) itemView).getText().toString();
                        if (TextUtils.isEmpty(textNext)) {
                            setMerchantBusinessModelSubmit.setBackgroundResource(R.drawable.btn_gray_gray);
                            return false;
                        }
                    }
                }
            }
        }
        // Reached only when no row returned early, which includes a setMerchantLlt with no
        // children.
        setMerchantBusinessModelSubmit.setBackgroundResource(R.drawable.login_btn_select);
        return true;
    }

    /**
     * Receives clicks from the three views wired by the binding class; any other id falls through
     * the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_merchant_address_next:
                //点击拉起选择地址控件
                AddressPicker.setOnAddressPickListener(getActivity(),
                        (Province province, City city, County county, String taskUrl) -> {
                    // taskUrl is the text shown for the picked area, and region takes the county's
                    // id. isCheck is called here because the TextView has no watcher.
                    setMerchantAddressNext.setText(taskUrl);
                    region = county.getAreaId();
                    isCheck();
                });
                break;
            case R.id.set_merchant_businessModel_next:
                //点击拉起选择控件
                CommonPopup.popup(getActivity(), "经营模式", "公司", "个人", (index, data) -> {
                    // index selects from objectTypes, so the first option stores "ENTERPRISE" and
                    // the second "INDIVIDUAL". The label goes into the TextView that isCheck
                    // reads.
                    objectType = objectTypes[index];
                    setMerchantBusinessModelNext.setText(data);
                    isCheck();
                });
                break;
            case R.id.set_merchant_businessModel_submit:
                // isCheck also refreshes the button look. The email test only looks for an "@"
                // anywhere, so "a@" passes.
                if (isCheck()) {
                    if (!setMerchantEmailEdit.getText().toString().contains("@")) {
                        ToastUtils.showShort("请输入正确的电子邮箱");
                        return;
                    }
                    //保存操作
                    onSubmit();

                }
                break;
        }
    }

    /**
     * 提交保存
     */
    private void onSubmit() {
        // Values are read from the views at call time; objectType and region come from the shared
        // fields set by the pickers or by loadDatas.
        ParamsUtil mParams = new ParamsUtil();
        mParams.put("objectName", setMerchantCompanyNameEdit.getText().toString());
        mParams.put("contactName", setMerchantContactsEdit.getText().toString());
        mParams.put("contactMobile", setMerchantPhoneEdit.getText().toString());
        mParams.put("address", setMerchantAddressDetailEdit.getText().toString());
        mParams.put("email", setMerchantEmailEdit.getText().toString());
        mParams.put("objectType", objectType);
        mParams.put("districtId", region);
        if (!TextUtils.isEmpty(id)) {
            mParams.put("id", id);
        }
        ApiServiceUtils.provideUserService()
                .merchantSave(mParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    // Both success callbacks run the same code, so a response with or without data
                    // returns the same result. mDatas holds the contact, mData2s the phone, and
                    // mData3s the area text joined directly to the detail address; area "X" with
                    // detail "12" gives "X12".
                    @Override
                    public void onSuccessedCall(Object o, String msg) {
                        ToastUtils.showShort("保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("mDatas",setMerchantContactsEdit.getText().toString());//联系人
                        intent.putExtra("mData2s",setMerchantPhoneEdit.getText().toString());//电话
                        intent.putExtra("mData3s",String.format("%s%s",setMerchantAddressNext.getText().toString(),setMerchantAddressDetailEdit.getText().toString()));//商家详细地址
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String msg) {
                        super.onSuccessedNoDataCall(msg);
                        ToastUtils.showShort("保存成功");
                        Intent intent = new Intent();
                        intent.putExtra("mDatas",setMerchantContactsEdit.getText().toString());//联系人
                        intent.putExtra("mData2s",setMerchantPhoneEdit.getText().toString());//电话
                        intent.putExtra("mData3s",String.format("%s%s",setMerchantAddressNext.getText().toString(),setMerchantAddressDetailEdit.getText().toString()));//商家详细地址
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil mParams = new ParamsUtil();
        mParams.put("userId", LoginUtils.userId());
        ApiServiceUtils.provideUserService()
                .merchantDetail(mParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<MerchantModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(MerchantModel data, String msg) {
                        id = data.getId();
                        setMerchantCompanyNameEdit.setText(data.getObjectName());
                        setMerchantContactsEdit.setText(data.getContactName());
                        setMerchantPhoneEdit.setText(data.getContactMobile());
                        setMerchantAddressDetailEdit.setText(data.getAddress());
                        setMerchantEmailEdit.setText(data.getEmail());
                        if (data.getProvinceCityRegion() != null) {
                            setMerchantAddressNext.setText(data.getProvinceCityRegion().getItemName());
                            region = data.getProvinceCityRegion().getItemId();
                        }
                        // Only the two known codes map to a label; any other value leaves both the
                        // label and objectType unchanged.
                        if (TextUtils.equals(data.getObjectType(), "ENTERPRISE")) {
                            setMerchantBusinessModelNext.setText("公司");
                            objectType = objectTypes[0];
                        } else if (TextUtils.equals(data.getObjectType(), "INDIVIDUAL")) {
                            setMerchantBusinessModelNext.setText("个人");
                            objectType = objectTypes[1];
                        }
                        isCheck();
                    }


                }, new ThrowableAction());
    }


    @Override
    public int setFragmentId() {
        return R.layout.frag_set_merchant;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        isCheck();
    }


}
