/*
 * Shows a product's shipping header and its tracking timeline in a recycler list. init reads a
 * ProductModel from the fragment arguments. loadDatas first writes that model's fields into the
 * header text views, then posts the company code and tracking number to the logistics service. It
 * hands the returned entries to the base class's setRecyclerData, or shows the empty state when
 * the service reports failure. bindDataView draws each entry as a timeline node with the first row
 * highlighted. The header fields, mData and the clipboard manager are all set outside loadDatas
 * and onViewClicked, which use them without null checks.
 */
package com.evlalia.zfy.ui.fragment.users.make.product;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.PhoneUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.model.BaseListModel;
import com.evlalia.zfy.model.LogisticModel;
import com.evlalia.zfy.model.ProductModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.ParamsUtil;

public class FragLogisticsInfo extends BaseRecyclerView<LogisticModel> {
    /**
     * Assigned by FragLogisticsInfo_ViewBinding and set to null by its unbind, so they hold views
     * only while the binding is live.
     */
    TextView mTvCompany;
    TextView mTvTrackingNumber;
    TextView mTvInvoiceNumber;
    TextView mTvDeliveryInfo;
    TextView mTvAddress;
    TextView mTvCharge;
    /**
     * Supplies the header text, the request parameters and the copied order number.
     */
    private ProductModel mData;
    private ClipboardManager mClipboardManager;

    @Override
    public void init(View view) {
        super.init(view);
        // The caller must store a ProductModel under the key "mDatas". A different type fails this
        // cast, and an absent value leaves mData null for the later unchecked uses.
        mData = (ProductModel) getArguments().getSerializable("mDatas");
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_frag_logistics_info, false, false, false);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        // dip2px converts 10dp to pixels, and the cast is needed because setPadding takes whole
        // pixels; only the top and bottom get padding.
        mRecyclerView.setPadding(0, (int) ScreenUtils.dip2px(10), 0, (int) ScreenUtils.dip2px(10));
        // Used only by the copy button in onViewClicked.
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, LogisticModel model, int position) {
        View vLine1 = holder.getView(R.id.v_line1);
        ImageView ivMark = holder.getView(R.id.iv_mark);
        View vLine2 = holder.getView(R.id.v_line2);
        TextView tvInfo = holder.getView(R.id.tv_info);
        TextView tvTime = holder.getView(R.id.tv_time);
        // The connecting lines are trimmed at both ends of the timeline. With 3 items, row 0 has
        // no top line, row 2 has no bottom line and row 1 keeps both. A single item shows only its
        // mark.
        vLine1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        vLine2.setVisibility(position == mAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Position 0 gets the current-dot image and its own text and time colours; every other row
        // gets the plain dot and the other pair of colours.
        ivMark.setImageResource(position == 0 ? R.mipmap.ic_frag_logistics_current_dots : R.drawable.bg_dots_d8dbe9);
        tvInfo.setText(model.getContext());
        tvInfo.setTextColor(Color.parseColor(position == 0 ? "#2024FB" : "#42414E"));
        tvTime.setText(model.getTime());
        tvTime.setTextColor(Color.parseColor(position == 0 ? "#2024FB" : "#8A8AA4"));
    }

    @Override
    public void loadDatas() {
        // The header is filled from mData before the request is sent, so it shows even if the
        // request fails.
        loadLogisticsInfo();
        ParamsUtil paramsUtil = new ParamsUtil();
        // The request sends the company code from getLogisticsCompany, while the header shows
        // getLogisticsCompanyName.
        paramsUtil.put("com", mData.getLogisticsCompany());
        paramsUtil.put("num", mData.getLogisticsNo());
        ApiServiceUtils.getApi(CoManufacturingService.class)
                .getLogisticsInfo(paramsUtil.getBody())
                .compose(RxSchedulers.<BaseListModel<LogisticModel>>io_main())
                .subscribe(new BaseAction<BaseListModel<LogisticModel>>(false) {
                    @Override
                    public void onSuccessedCall(BaseListModel<LogisticModel> data, String msg) {
                        // The list size and the list both come from getData(), and TYPE_SEARCH is
                        // passed as the load type to the base class.
                        setRecyclerData(TYPE_SEARCH, data.getData().size(),data.getData());
                    }

                    @Override
                    public void onFailedCall(String code, String msg, BaseListModel<LogisticModel> data) {
                        // Keeps BaseAction's default failure handling before the list is switched
                        // to its empty state.
                        super.onFailedCall(code, msg, data);
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    private void loadLogisticsInfo() {
        mTvCompany.setText(mData.getLogisticsCompanyName());
        mTvTrackingNumber.setText(mData.getLogisticsNo());
        mTvInvoiceNumber.setText(mData.getOrderNo());
        mTvDeliveryInfo.setText(String.format("%s %s", mData.getContactName(), mData.getContactMobile()));
        // The address concatenates the two parts with no separator, unlike the delivery line
        // above, which joins name and mobile with a space.
        mTvAddress.setText(String.format("%s%s", mData.getAddress(), mData.getDetailedAddress()));
    }

    /**
     * Reached through the binding's debounced listeners for the copy and dial buttons; any other
     * id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_btn:
                // Puts the order number on the clipboard as plain text under the label "tel", then
                // confirms with a long toast.
                ClipData tel = ClipData.newPlainText("tel", mData.getOrderNo());
                mClipboardManager.setPrimaryClip(tel);
                ToastUtils.showLong("复制成功");
                break;
            case R.id.tv_dial_btn:
                // Dials a constant number, not a value taken from mData.
                PhoneUtils.dial("13800000000");
                break;
        }
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_logistics_info;
    }
}
