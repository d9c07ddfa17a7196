/*
 * Edits the one or two detail lists of a page-type-"0" process tag and returns the model that
 * holds them. The model arrives under "mDatas" and the section names under "mData2s". init sets
 * the titles, then each recycler is seeded from the model's add1 or add2 details. Adding or
 * tapping an item opens FragEnquiryTechnologyTypeDetail with the section key in "mTypes" and the
 * index in "mIds". onActivityResult uses that key to remove, add or update an item, and saving
 * copies both lists into the model and finishes with RESULT_OK.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.Collections;
import java.util.List;

/**
 * 工艺辅料1
 */
public class FragEnquiryTechnologyType1 extends BaseFragment {

    /**
     * Shared by both sections; the "mTypes" value in the reply decides which adapter changes.
     */
    private static final int REQUEST_CODE = 99;
    /**
     * Section keys sent to the detail page and read back from its reply to pick adapter 1 or 2.
     */
    private static final String mType1 = "add1";
    private static final String mType2 = "add2";
    LinearLayout enquiryTechnologyType1Add1;
    TextView enquiryTechnologyType1Add1Name;
    LinearLayout enquiryTechnologyType1Add2;
    TextView enquiryTechnologyType1Add2Name;
    TextView enquiryTechnologyType1Name1;
    TextView enquiryTechnologyType1Name2;
    RelativeLayout enquiryTechnologyType1Rlt1;
    RelativeLayout enquiryTechnologyType1Rlt2;
    RecyclerView enquiryTechnologyType1Recycler1;
    RecyclerView enquiryTechnologyType1Recycler2;
    LinearLayout enquiryTechnologyBtn;
    private RecyclerAdapter<TechnologyTypeDetailModel> mAdapter1, mAdapter2;

    //工艺数据
    private ProductSkuTreeModel data;
    private List<String> titles = new ArrayList<>();
    /**
     * Read-only mode from "mBooleans": save and add buttons are hidden, and the flag is passed on
     * to the detail page.
     */
    private boolean isDetail;
    private List<TechnologyTypeDetailModel> mList1 = new ArrayList<>();
    private List<TechnologyTypeDetailModel> mList2 = new ArrayList<>();


    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_technology_type1;
    }

    @Override
    public void init(View view) {
        super.init(view);

        data = IntentUtils.get(this, "mDatas", new ProductSkuTreeModel());
        isDetail = (boolean) IntentUtils.get(this, "mBooleans", false);
        if (isDetail) {
            enquiryTechnologyBtn.setVisibility(View.GONE);
            enquiryTechnologyType1Add1.setVisibility(View.GONE);
            enquiryTechnologyType1Add2.setVisibility(View.GONE);
        }
        String mData2 = IntentUtils.get(this, "mData2s", "");
        if (!TextUtils.isEmpty(mData2)) {
            // The name is split on "/". The first part titles section one, a second part reveals
            // section two, and any later parts are unused. For example, "Front/Back" gives
            // sections Front and Back.
            String[] split = mData2.split("/");
            Collections.addAll(titles, split);
            if (titles.size() > 0) {
                enquiryTechnologyType1Name1.setText(titles.get(0));
                enquiryTechnologyType1Add1Name.setText(String.format("添加%s", titles.get(0)));

                if (titles.size() > 1) {
                    enquiryTechnologyType1Rlt2.setVisibility(View.VISIBLE);
                    enquiryTechnologyType1Name2.setText(titles.get(1));
                    enquiryTechnologyType1Add2Name.setText(String.format("添加%s", titles.get(1)));
                }
            }
        }
        initRecycler1();
        initRecycler2();
    }

    private void initRecycler1() {
        //默认列表数据
        if (data.getTypeAdd1Details() != null) {
            // Items are copied into mList1, which the adapter is given, so the model's add1 list
            // is replaced only when the user saves.
            mList1.addAll(data.getTypeAdd1Details());
        }
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        enquiryTechnologyType1Recycler1.setLayoutManager(mLayoutManager);
        mAdapter1 = new RecyclerAdapter<TechnologyTypeDetailModel>(getActivity(), R.layout.item_enquiry_technology_type) {
            @Override
            public void bindDatas(MyViewHolder holder, TechnologyTypeDetailModel model, int position) {
                holder.setText(R.id.item_technology_name, model.getName());
            }
        };
        //设置Adapter
        enquiryTechnologyType1Recycler1.setAdapter(mAdapter1);
        mAdapter1.setDatas(mList1).setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped index goes out as "mIds" so the reply can update or remove that same
                // item.
                bundle.putInt("mIds", position);
                bundle.putString("mTypes", mType1);
                bundle.putBoolean("mBooleans", isDetail);
                bundle.putSerializable("mDatas", (Serializable) mAdapter1.getItem(position));
                JumpUtils.setTitleWithDataSwitch(getActivity(), enquiryTechnologyType1Name1.getText().toString(), FragEnquiryTechnologyTypeDetail.class, bundle, REQUEST_CODE);
            }
        });
    }

    private void initRecycler2() {
        //默认列表数据
        if (data.getTypeAdd2Details() != null) {
            mList2.addAll(data.getTypeAdd2Details());
        }
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        enquiryTechnologyType1Recycler2.setLayoutManager(mLayoutManager);
        mAdapter2 = new RecyclerAdapter<TechnologyTypeDetailModel>(getActivity(), R.layout.item_enquiry_technology_type) {
            @Override
            public void bindDatas(MyViewHolder holder, TechnologyTypeDetailModel model, int position) {
                holder.setText(R.id.item_technology_name, model.getName());
            }
        };
        //设置Adapter
        enquiryTechnologyType1Recycler2.setAdapter(mAdapter2);
        mAdapter2.setDatas(mList2).setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("mIds", position);
                bundle.putString("mTypes", mType2);
                bundle.putBoolean("mBooleans", isDetail);
                bundle.putSerializable("mDatas", (Serializable) mAdapter2.getItem(position));
                JumpUtils.setTitleWithDataSwitch(getActivity(), enquiryTechnologyType1Name2.getText().toString(), FragEnquiryTechnologyTypeDetail.class, bundle, REQUEST_CODE);
            }
        });
    }

    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // -1 marks a new item, and onActivityResult adds rather than updates when -1 comes back.
        bundle.putInt("mIds", -1);
        switch (view.getId()) {
            //保存数据
            case R.id.enquiry_technology_btn:
                // Both adapters' current lists replace the model's add1 and add2 details before
                // the model is returned under "mDatas".
                data.setTypeAdd1Details(mAdapter1.getDatas());
                data.setTypeAdd2Details(mAdapter2.getDatas());
                Intent intent = new Intent();
                intent.putExtra("mDatas", data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            //添加第一项
            case R.id.enquiry_technology_type1_add1:
                bundle.putString("mTypes", mType1);
                // The section title becomes the detail page's title.
                JumpUtils.setTitleWithDataSwitch(getActivity(), enquiryTechnologyType1Name1.getText().toString(), FragEnquiryTechnologyTypeDetail.class, bundle, REQUEST_CODE);
                break;
            //添加第二项
            case R.id.enquiry_technology_type1_add2:
                bundle.putString("mTypes", mType2);
                JumpUtils.setTitleWithDataSwitch(getActivity(), enquiryTechnologyType1Name2.getText().toString(), FragEnquiryTechnologyTypeDetail.class, bundle, REQUEST_CODE);
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // "mType2s" carries the delete flag, and "mIds" echoes the index sent out, or -1 for a
            // new item.
            String mType = data.getStringExtra("mTypes");
            boolean delete = data.getBooleanExtra("mType2s", false);
            int position = data.getIntExtra("mIds", -1);
            TechnologyTypeDetailModel model2 = (TechnologyTypeDetailModel) data.getSerializableExtra("mDatas");
            if (TextUtils.equals(mType, mType1)) {
                if (delete) {
                    mAdapter1.remove(position);
                } else {
                    // Items are stamped with the current section title before being stored.
                    model2.setTitle(enquiryTechnologyType1Name1.getText().toString());
                    // A -1 index appends the item; any other index overwrites the item at that
                    // position.
                    if (position == -1) {
                        mAdapter1.addData(model2);
                    } else {
                        mAdapter1.updateData(model2, position);
                    }
                }
            } else if (TextUtils.equals(mType, mType2)) {
                if (delete) {
                    mAdapter2.remove(position);
                } else {
                    // Same handling as section one, applied to the second adapter with the second
                    // title.
                    model2.setTitle(enquiryTechnologyType1Name2.getText().toString());
                    if (position == -1) {
                        mAdapter2.addData(model2);
                    } else {
                        mAdapter2.updateData(model2, position);
                    }
                }
            }
        }
    }
}
