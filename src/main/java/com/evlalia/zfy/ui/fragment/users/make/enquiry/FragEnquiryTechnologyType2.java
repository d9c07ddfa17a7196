/*
 * Shows and edits the add3 list of TechnologyTypeDetailModel entries that belongs to a
 * ProductSkuTreeModel passed in as mDatas. Tapping a row or the add control opens
 * FragEnquiryTechnologyTypeDetail for a result, passing the row position (or -1 for a new entry)
 * and the type tag. onActivityResult then removes, appends or replaces that row in mAdapter,
 * depending on what comes back. The return button writes the adapter's list back into data and
 * finishes the host activity with it as RESULT_OK. When mBooleans is true the screen is read-only:
 * the add and return controls are hidden, and the flag is forwarded to the detail screen.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.model.TechnologyTypeDetailModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragEnquiryTechnologyType2 extends BaseFragment {

    RecyclerView enquiryTechnologyType2Recycler;
    LinearLayout enquiryTechnologyType2Add;
    LinearLayout enquiryTechnologyBtn;

    /**
     * Request code for the detail screen; results that carry any other code are ignored in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 99;

    private RecyclerAdapter<TechnologyTypeDetailModel> mAdapter;
    /**
     * Local list that becomes the adapter's data; the model is only updated from it when the
     * return button is pressed.
     */
    private List<TechnologyTypeDetailModel> mList = new ArrayList<>();
    private ProductSkuTreeModel data;
    private boolean isDetail;//是否是禁用状态，则为预览状态，
    /**
     * Tag sent with every request and required to match on the result, so only answers meant for
     * this list can change it.
     */
    public static final String mType = "add3";

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_technology_type2;
    }

    @Override
    public void init(View mView) {
        super.init(mView);
        data = IntentUtils.get(this, "mDatas", new ProductSkuTreeModel());
        // Defaults to false, so without the extra the screen is editable.
        isDetail = (boolean) IntentUtils.get(this, "mBooleans", false);
        if (isDetail) {
            enquiryTechnologyBtn.setVisibility(View.GONE);
            enquiryTechnologyType2Add.setVisibility(View.GONE);
        }
        initRecycler();

    }

    private void initRecycler() {
        // A null list on the model leaves the screen empty rather than failing.
        if (data.getTypeAdd3Details() != null) mList.addAll(data.getTypeAdd3Details());
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll
        // within itself.
        enquiryTechnologyType2Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new RecyclerAdapter<TechnologyTypeDetailModel>(getActivity(), R.layout.item_enquiry_technology_type) {
            @Override
            public void bindDatas(MyViewHolder holder, TechnologyTypeDetailModel data, int position) {
                holder.setText(R.id.item_technology_name, data.getName());
            }
        };
        enquiryTechnologyType2Recycler.setAdapter(mAdapter);
        mAdapter.setDatas(mList).setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle b = new Bundle();
                b.putInt("mIds", position);//在列表中的位置
                b.putString("mTypes", mType);
                b.putBoolean("mBooleans", isDetail);
                // The edited or deleted row comes back through onActivityResult, keyed by the same
                // position sent in mIds.
                b.putSerializable("mDatas", (Serializable) mAdapter.getItem(position));
                JumpUtils.setTitleWithDataSwitch(getActivity(), data.getName(), FragEnquiryTechnologyTypeDetail.class, b, REQUEST_CODE);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enquiry_technology_type2_add://新增
                Bundle b = new Bundle();
                // -1 marks a new entry; onActivityResult appends the returned model when it gets
                // -1 back.
                b.putInt("mIds", -1);
                b.putString("mTypes", mType);
                JumpUtils.setTitleWithDataSwitch(getActivity(), data.getName(), FragEnquiryTechnologyTypeDetail.class, b, REQUEST_CODE);
                break;
            case R.id.enquiry_technology_btn://返回按钮
                // Only this path writes the adapter's list back into data and sets a result for
                // the caller.
                data.setTypeAdd3Details(mAdapter.getDatas());
                Intent i = new Intent();
                i.putExtra("mDatas", data);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent leaves the list unchanged.
        if (requestCode == REQUEST_CODE && Activity.RESULT_OK == resultCode && data != null) {
            String mTypes = data.getStringExtra("mTypes");//类型
            // The delete flag arrives under mType2s, not mBooleans; when it is true, the row at
            // mIds is removed.
            boolean mBooleans = data.getBooleanExtra("mType2s", false);//是否删除
            int mIds = data.getIntExtra("mIds", -1);//在列表中的位置
            TechnologyTypeDetailModel model = (TechnologyTypeDetailModel) data.getSerializableExtra("mDatas");//数据
            if (TextUtils.equals(mTypes, mType)) {
                if (mBooleans) {
                    mAdapter.remove(mIds);
                } else {
                    // Example: a new entry sent with -1 comes back with -1 and is appended, while
                    // tapping row 2 comes back with 2 and replaces that row.
                    if (mIds == -1) {
                        mAdapter.addData(model);
                    } else {
                        mAdapter.updateData(model, mIds);
                    }
                }
            }
        }
    }
}
