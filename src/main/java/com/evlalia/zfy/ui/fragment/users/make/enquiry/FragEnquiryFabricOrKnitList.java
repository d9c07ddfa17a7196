/*
 * Editable list of fabric or knit rows for an enquiry. loadDatas takes the model passed in under
 * "mDatas", or starts with one blank row, and shows its list. bindDataView ties each row's seven
 * inputs to the row bean through RowEditWatcher, so typing updates the bean. Saving filters that
 * list and returns the model to the calling activity under the same "mDatas" key.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.FabricOrKnitModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 面料列表 / 毛料列表：逐行填写名称、部位、成分、用量、件数、单位和备注，保存后以 "mDatas" 返回
 */
public class FragEnquiryFabricOrKnitList extends BaseRecyclerView<FabricOrKnitModel> {

    /**
     * Shared between loadDatas and save; save needs loadDatas to have run, or it fails on a null
     * model.
     */
    private FabricOrKnitModel mModel;

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_fabric_or_knit_list;
    }

    @Override
    public void init(View view) {
        super.init(view);
        view.findViewById(R.id.enquiry_fabric_add_btn).setOnClickListener(v -> mAdapter.addData(new FabricOrKnitModel(), true));
        view.findViewById(R.id.enquiry_save_btn).setOnClickListener(v -> save());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_enquiry_fabric_or_knit, false);
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        mModel = IntentUtils.get(this, "mDatas", null);
        if (mModel == null) {
            // With no incoming model, the screen opens with one empty row rather than an empty
            // list.
            mModel = new FabricOrKnitModel();
            List<FabricOrKnitModel> list = new ArrayList<>();
            list.add(new FabricOrKnitModel());
            mModel.setList(list);
        }
        setRecyclerData(mModel.getList().size(), mModel.getList());
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, FabricOrKnitModel bean, int position) {
        super.bindDataView(holder, bean, position);
        // Each bind rewrites the field text for the recycled row and redirects its edits to this
        // bean's setter.
        RowEditWatcher.bind(holder.getView(R.id.item_fabric_name), bean.getName(), bean::setName);
        RowEditWatcher.bind(holder.getView(R.id.item_fabric_part), bean.getPart(), bean::setPart);
        RowEditWatcher.bind(holder.getView(R.id.item_fabric_element), bean.getElement(), bean::setElement);
        RowEditWatcher.bind(holder.getView(R.id.item_fabric_number), bean.getNumber(), bean::setNumber);
        RowEditWatcher.bind(holder.getView(R.id.item_fabric_number2), bean.getNumber2(), bean::setNumber2);
        RowEditWatcher.bind(holder.getView(R.id.item_fabric_unit), bean.getUnit(), bean::setUnit);
        RowEditWatcher.bind(holder.getView(R.id.item_fabric_des), bean.getDes(), bean::setDes);
    }

    /**
     * 用量和件数都填写的行才返回，询价单按两者之积提交
     */
    private void save() {
        List<FabricOrKnitModel> list = new ArrayList<>();
        for (FabricOrKnitModel bean : mModel.getList()) {
            // Example: rows with (number, number2) of ("2","10"), ("3","") and ("","5") leave only
            // the first, because a row is kept only when both are filled.
            if (!TextUtils.isEmpty(bean.getNumber()) && !TextUtils.isEmpty(bean.getNumber2())) {
                list.add(bean);
            }
        }
        mModel.setList(list);
        // edit is true only when at least one row survived the filter.
        mModel.setEdit(!list.isEmpty());
        Intent intent = new Intent();
        intent.putExtra("mDatas", mModel);
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
        Objects.requireNonNull(getActivity()).finish();
    }
}
