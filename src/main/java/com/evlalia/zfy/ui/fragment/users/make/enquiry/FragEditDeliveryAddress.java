/*
 * Lets the user create or edit one delivery address, then save it to the server or delete it
 * there. init picks the mode from the "mDatas" argument. With no address it starts a blank model
 * and hides the delete button; otherwise it fills every field from the passed model. Clicks routed
 * through onClick pick a region, set the label, save or ask to delete, and each of these writes
 * into the shared deliveryAddress model or areaCode. A successful save or delete sets RESULT_OK on
 * the host activity and finishes it.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.utils.PhoneUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.DeliveryAddressModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;
import com.evlalia.zfy.views.dialog.PublicDialog;

import org.greenrobot.eventbus.EventBus;

/** 添加交付地址 */
public class FragEditDeliveryAddress extends BaseFragment {

    protected EditText etConsignee;
    protected EditText etMobile;
    protected TextView tvAddress;
    protected TextView tvAddressHint;
    protected EditText etAddressDetail;
    protected Switch switchAddress;
    protected TextView tvTagHome;
    protected TextView tvTagCompany;
    protected TextView tvDelete;

    /**
     * Edited in place and sent to the server. Its label is set as soon as a tag is tapped; the
     * other fields are set only when save passes validation.
     */
    private DeliveryAddressModel deliveryAddress;
    private PublicDialog mDeleteDialog; // 弹窗
    /**
     * Code of the last picked region level. In create mode it stays null until the picker returns.
     */
    private String areaCode;

    @Override public void init(View mainView) {
        super.init(mainView);
        deliveryAddress = (DeliveryAddressModel) IntentUtils.get(this, "mDatas", null);
        if (deliveryAddress == null) {
            deliveryAddress = new DeliveryAddressModel();
            tvDelete.setVisibility(View.GONE);
        } else {
            etConsignee.setText(deliveryAddress.getConsigneeName()); // 收货人
            etMobile.setText(deliveryAddress.getConsigneeMobile()); // 手机号
            tvAddressHint.setVisibility(View.GONE);
            tvAddress.setText(deliveryAddress.getAddress()); // 地区
            etAddressDetail.setText(deliveryAddress.getDetailedAddress()); // 详细地址
            selectAddressTag(deliveryAddress.getAddressLabel()); // 地址类型
            switchAddress.setChecked(deliveryAddress.getDefaultAddress() == 1); // 默认地址
            tvDelete.setVisibility(View.VISIBLE);
            // The stored code is kept so that saving without re-picking the region still sends it.
            areaCode = deliveryAddress.getAreaCode();
        }
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_explain: // 选择地址
                // The picker callback hides the hint, shows the joined region text and keeps only
                // the county's id as the area code.
                AddressPicker.setOnAddressPickListener(getActivity(), (province, city, county, address) -> {
                    tvAddressHint.setVisibility(View.GONE);
                    tvAddress.setText(address);
                    areaCode = county.getAreaId();
                });
                break;
            case R.id.tv_delete: // 删除地址
                deleteDialog();
                break;
            case R.id.bt_save: // 保存地址
                save();
                break;
            case R.id.tv_tag_home: // 住宅
                selectAddressTag(2);
                break;
            case R.id.tv_tag_company: // 公司
                selectAddressTag(1);
                break;
        }
    }

    private void deleteDialog() {
        // The dialog is built on first use and reused afterwards. A later tap shows it again only
        // when it is not already visible.
        if (mDeleteDialog == null) {
            mDeleteDialog = new PublicDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您确认要删除交付地址吗?", Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                    .setNegativeButton("取消", v -> mDeleteDialog.dismiss())
                    .setPositiveButton("确定", v -> delete())
                    .show();
        } else if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    /**
     * 选择地址标签
     *
     * @param index 地址标签位置 1-公司 2-住宅
     */
    private void selectAddressTag(int index) {
        // Only 1 and 2 change the backgrounds. Any other value leaves both tags as they were but
        // is still stored on the model.
        if (index == 1) {
            tvTagHome.setBackgroundResource(R.drawable.tag_bg2);
            tvTagCompany.setBackgroundResource(R.drawable.tag_bg_select);
        } else if (index == 2) {
            tvTagHome.setBackgroundResource(R.drawable.tag_bg_select);
            tvTagCompany.setBackgroundResource(R.drawable.tag_bg2);
        }
        deliveryAddress.setAddressLabel(index);
    }

    private void save() {
        // The checks run in order and stop at the first failure with a toast. Nothing is sent
        // unless the name, mobile, region and detail are filled and the mobile passes
        // PhoneUtils.isPhone.
        if (TextUtils.isEmpty(etConsignee.getText())) {
            ToastUtils.showShort("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText())) {
            ToastUtils.showShort("请填写收货人手机号");
            return;
        }
        if (!PhoneUtils.isPhone(etMobile.getText().toString())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText())) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(etAddressDetail.getText())) {
            ToastUtils.showShort("请填写收货人详细地址");
            return;
        }
        deliveryAddress.setConsigneeName(etConsignee.getText().toString()); // 收货人
        deliveryAddress.setConsigneeMobile(etMobile.getText().toString()); // 手机号
        // Slashes are stripped from the shown region text, so "A/B/C" is stored as "ABC".
        deliveryAddress.setAddress(tvAddress.getText().toString().replace("/", "")); // 地区
        deliveryAddress.setDetailedAddress(etAddressDetail.getText().toString()); // 详细地址
        // The switch maps to 1 when checked and 0 otherwise, matching the == 1 test in init.
        deliveryAddress.setDefaultAddress(switchAddress.isChecked() ? 1 : 0); // 是否默认
        deliveryAddress.setAreaCode(areaCode);  // 地址中最后一级 地区编码
        ParamsUtil params = new ParamsUtil(deliveryAddress);
        // The same add call serves both new and passed-in addresses. The model is handed to
        // ParamsUtil to build the request body.
        ApiServiceUtils.provideCoManufacturingService().addDeliveryAddress(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<DeliveryAddressModel>() {
                    @Override public void onSuccessedCall(DeliveryAddressModel model, String message) {
                        // The model returned by the server goes back to the caller under "mDatas".
                        Intent intent = new Intent();
                        intent.putExtra("mDatas", model);
                        FragEditDeliveryAddress.this.activity.setResult(Activity.RESULT_OK, intent);
                        FragEditDeliveryAddress.this.activity.finish();
                    }
                });
    }

    private void delete() {
        ParamsUtil paramsUtil = new ParamsUtil();
        // Only the id is sent, as a form field.
        paramsUtil.put("id", deliveryAddress.getId());
        ApiServiceUtils.provideCoManufacturingService()
                .deleteDeliveryAddress(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity(), true) {
                    @Override public void onSuccessedCall(Object data, String message) {
                        ToastUtils.showLong("删除成功");
                        // Subscribers receive the deleted id under the "deleteAddress" tag.
                        EventBus.getDefault().post(new CommEvent("deleteAddress", deliveryAddress.getId()));
                        // Unlike save, no data is attached to this result.
                        FragEditDeliveryAddress.this.activity.setResult(Activity.RESULT_OK);
                        FragEditDeliveryAddress.this.activity.finish();
                    }

                    // A reply without data still counts as success: null is passed through to
                    // onSuccessedCall, which does not read its data.
                    @Override public void onSuccessedNoDataCall(String message) {
                        onSuccessedCall(null, message);
                    }
                });
    }

    @Override public int setFragmentId() {
        return R.layout.frag_add_delivery_address;
    }
}
