/*
 * A list of shipping addresses built on BaseRecyclerView. The title bar's right button opens
 * FragAddressAdd blank, and each row's edit button opens it with that row's AddressModel under
 * "mDatas". Tapping a row makes it the only checked address. A long press offers deletion.
 * loadDatas fills the adapter with three locally built models, ends the refresh and dismisses the
 * loading indicator 500 ms later.
 */
package com.evlalia.zfy.ui.fragment.common.address;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.AddressModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class FragAddressList extends BaseRecyclerView<AddressModel> {
    @Override
    public void init(View view) {
        super.init(view);
        // The shared activity title bar is repurposed here as an add-address button.
        activity.mTitleRightLlt.setVisibility(View.VISIBLE);
        activity.mTitleRightImg.setImageResource(R.mipmap.icon_address_add);
        activity.mTitleRightLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.setTitleToSwitch(FragAddressList.this.getActivity(), "添加收货地址", FragAddressAdd.class);
            }
        });
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_address_list, false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, AddressModel data, int position) {
        super.bindDataView(holder, data, position);
        TextView tEdit = holder.getView(R.id.item_address_edit);
        View line = holder.getView(R.id.item_address_line);
        // The tag shows only on position 0, whichever row is checked.
        holder.getView(R.id.item_address_tag).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the line's layout space, so a row does not change
        // height when it is selected or cleared.
        line.setVisibility(data.isChecked() ? View.VISIBLE : View.INVISIBLE);
        tEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The row's model goes into the bundle with putSerializable, so AddressModel must
                // be Serializable; the key matches what FragAddressAdd reads.
                bundle.putSerializable("mDatas", data);
                JumpUtils.setTitleWithDataSwitch(getActivity(), "编辑收货地址", FragAddressAdd.class, bundle);
            }
        });
    }

    @Override
    protected void onItemClick(View v, AddressModel data, int position) {
        super.onItemClick(v, data, position);
        // Every model is cleared before the tapped one is set, so only one row is checked. For
        // example, tapping row 2 while row 0 is checked leaves only row 2 checked.
        // notifyDataSetChanged then rebinds all rows so each line's visibility follows.
        List<AddressModel> datas = mAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            AddressModel model = datas.get(i);
            model.setChecked(false);
        }
        data.setChecked(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onItemLongClick(View v, AddressModel data, int position) {
        super.onItemLongClick(v, data, position);
        // Confirming only shows a toast; the adapter's list is not changed here.
        CommonPopupWindow.showSingle(getContext(), "删除此地址", new CommonPopupWindow.OkPopupClickListener() {
            @Override
            public void popupOk(View v) {
                ToastUtils.showShort("删除成功");
            }
        });
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        // The first model is built with true and the other two with false.
        List<AddressModel> datas = new ArrayList<>();
        datas.add(new AddressModel(true));
        datas.add(new AddressModel(false));
        datas.add(new AddressModel(false));
        mAdapter.setDatas(datas);
        mRecyclerView.refreshComplete();
        // new Handler() posts to the looper of the calling thread; the loading indicator closes
        // half a second after the list is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();
            }
        }, 500);
    }
}
