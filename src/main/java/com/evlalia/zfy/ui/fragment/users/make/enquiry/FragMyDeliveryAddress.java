/*
 * Lists the user's saved delivery addresses so one can be picked. loadDatas fetches the whole list
 * in a single request; an empty list or a no-data response clears the adapter and shows the empty
 * state. Tapping a row returns that address to the caller as "mDatas" with RESULT_OK and closes
 * the screen. The title bar's right text opens a blank edit screen, and each row's edit button
 * opens it with that address. Both use REQUEST_CODE_EDIT_ADDRESS, and an OK result reloads the
 * list.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.DeliveryAddressModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.List;

/**
 *  我的交付地址
 */
public class FragMyDeliveryAddress extends BaseRecyclerView<DeliveryAddressModel> {
    /**
     * Shared by the add and edit screens; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_CODE_EDIT_ADDRESS = 100;

    @Override
    public void init(View view) {
        super.init(view);
        // The host activity's right title text becomes the add-address button.
        activity.mRightTv.setText("添加新地址");
        activity.mRightTv.setOnClickListener(v->{
           JumpUtils.setTitleToSwitch(getActivity(),"新建交付地址",FragEditDeliveryAddress.class,REQUEST_CODE_EDIT_ADDRESS);
        });
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ApiServiceUtils.provideCoManufacturingService().getDeliveryAddressList()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<DeliveryAddressModel>>(activity) {
                    @Override
                    public void onSuccessedCall(List<DeliveryAddressModel> models, String s) {
                        if(models == null || models.size() == 0) {
                            mAdapter.clearData();
                            setEmpty();
                            return;
                        }
                        // The whole list arrives at once, so the page number is reset to 1 before
                        // the rows are set.
                        mPageNum = 1;
                        setRecyclerData(models);
                    }

                    @Override
                    public void onSuccessedNoDataCall(String s) {
                        super.onSuccessedNoDataCall(s);
                        mAdapter.clearData();
                        setEmpty();
                    }
                });
    }

    @Override
    protected void initRecyclerView() {
        initRecyclerView(R.layout.item_my_delivery_address,false,false,false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, final DeliveryAddressModel t, int position) {
        super.bindDataView(holder, t, position);
        // Name, avatar and mobile are set when a name exists and cleared otherwise; the avatar
        // shows the name's first character.
        if (!TextUtils.isEmpty(t.getConsigneeName())) {
            holder.setText(R.id.tv_name, t.getConsigneeName());
            // The name is known to be non-empty here, so substring(0, 1) is in range; "张三" gives
            // the avatar "张".
            holder.setText(R.id.tv_avatar, t.getConsigneeName().substring(0, 1));
            holder.setText(R.id.tv_mobile, t.getConsigneeMobile());
        } else {
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_avatar, "");
            holder.setText(R.id.tv_mobile, "");
        }

        TextView tvTag = holder.getView(R.id.tv_address_tag);
        TextView tvAddress = holder.getView(R.id.tv_address);
        // The address is built with append, so the text is cleared first; otherwise a recycled row
        // would keep the old address.
        tvAddress.setText("");
        // The default flag wins over the label: default 1 shows "默认", else label 1 shows "公司" and
        // label 2 shows "家", and any other value hides the tag. The two-character tags get seven
        // tabs and the one-character tag five.
        if (t.getDefaultAddress() == 1) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setBackgroundResource(R.drawable.tag_bg_select);
            tvTag.setText("默认");
            tvAddress.append("\t\t\t\t\t\t\t"); //用制表符为前面的标签留出位置
        } else if (t.getAddressLabel() == 1) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setBackgroundResource(R.drawable.tag_bg2);
            tvTag.setText("公司");
            tvTag.setTextColor(Color.parseColor("#64626A"));

            tvAddress.append("\t\t\t\t\t\t\t"); //用制表符为前面的标签留出位置
        }else if (t.getAddressLabel() == 2) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setBackgroundResource(R.drawable.tag_bg2);
            tvTag.setText("家");
            tvTag.setTextColor(Color.parseColor("#64626A"));
            tvAddress.append("\t\t\t\t\t"); //用制表符为前面的标签留出位置
        }else {
            tvTag.setVisibility(View.GONE);
        }
        // Slashes are stripped from the region string, so "广东省/深圳市" becomes "广东省深圳市"; the detailed
        // address follows with no separator.
        tvAddress.append(t.getAddress().replace("/",""));
        tvAddress.append(t.getDetailedAddress());

        holder.getView(R.id.tv_edit).setOnClickListener(v->{
            Bundle bundle = new Bundle();
            // The edit screen receives the row's own model under "mDatas".
            bundle.putSerializable("mDatas",t);
            JumpUtils.setTitleWithDataSwitch(getActivity(), "编辑交付地址", FragEditDeliveryAddress.class, bundle, REQUEST_CODE_EDIT_ADDRESS);
        });
    }

    @Override
    protected void onItemClick(View v, final DeliveryAddressModel t, int position) {
        super.onItemClick(v, t, position);
        Intent intent = new Intent();
        intent.putExtra("mDatas", t);
        // The caller reads the chosen address from the "mDatas" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_EDIT_ADDRESS == requestCode && Activity.RESULT_OK == resultCode) {
            // Reloads after an address is saved on the add or edit screen.
            loadDatas();
        }
    }
}
