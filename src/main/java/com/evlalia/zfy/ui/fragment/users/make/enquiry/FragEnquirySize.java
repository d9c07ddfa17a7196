/*
 * Size-chart editor for an enquiry. loadDatas takes the model passed under "mDatas" or builds one
 * row for each entry of PARTS. bindDataView ties each row's text fields and inch checkbox to its
 * bean, so edits land there directly. onViewClicked marks the model edited and returns it to the
 * calling activity under "mDatas".
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.evlalia.zfy.R;
import com.evlalia.zfy.model.EnquirySizeModel;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 尺寸表：每个部位的度量方法、公差和各尺码数值，保存后以 "mDatas" 返回
 */
public class FragEnquirySize extends BaseRecyclerView<EnquirySizeModel> {

    /**
     * Default part names, one row each when no model is passed in.
     */
    private static final String[] PARTS = {"衣长", "胸围", "腰围", "肩宽", "袖长"};

    private EnquirySizeModel mSizeModel;

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_size;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_enquiry_size, false);
    }

    @Override
    public void loadDatas(boolean isRefresh) {
        mSizeModel = IntentUtils.get(this, "mDatas", null);
        if (mSizeModel == null) {
            List<EnquirySizeModel> list = new ArrayList<>();
            for (String part : PARTS) {
                EnquirySizeModel row = new EnquirySizeModel(part, "", "", null, false);
                // Each default row gets an empty size list so bindDataView can loop over
                // getSizeList.
                row.setSizeList(new ArrayList<>());
                list.add(row);
            }
            mSizeModel = new EnquirySizeModel();
            mSizeModel.setList(list);
        }
        setRecyclerData(mSizeModel.getList().size(), mSizeModel.getList());
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, EnquirySizeModel bean, int position) {
        super.bindDataView(holder, bean, position);
        RowEditWatcher.bind(holder.getView(R.id.item_enquiry_size_part), bean.getPart(), bean::setPart);
        RowEditWatcher.bind(holder.getView(R.id.item_enquiry_size_degrees), bean.getDegrees(), bean::setDegrees);
        RowEditWatcher.bind(holder.getView(R.id.item_enquiry_size_tol), bean.getTol(), bean::setTol);
        List<String> numbers = new ArrayList<>();
        for (EnquirySizeModel size : bean.getSizeList()) {
            numbers.add(size.getNumber());
        }
        // Sizes appear as one space-separated field, and edits are split on whitespace. For
        // example, "  38 40  42 " becomes three sizes, and blank text becomes an empty list.
        RowEditWatcher.bind(holder.getView(R.id.item_enquiry_size_values), TextUtils.join(" ", numbers), text -> {
            List<EnquirySizeModel> sizes = new ArrayList<>();
            for (String number : text.trim().split("\\s+")) {
                // After trim, an empty token appears only when the whole text is blank; it is
                // skipped.
                if (!number.isEmpty()) {
                    sizes.add(new EnquirySizeModel(number));
                }
            }
            bean.setSizeList(sizes);
        });
        CheckBox inch = holder.getView(R.id.item_enquiry_size_inch);
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not write into the previous row's bean.
        inch.setOnCheckedChangeListener(null);
        inch.setChecked(bean.isInch());
        inch.setOnCheckedChangeListener((button, checked) -> bean.setInch(checked));
    }

    public void onViewClicked(View view) {
        // edit is set to true on every save with no check of the rows, and mSizeModel must already
        // be set by loadDatas.
        mSizeModel.setEdit(true);
        Intent intent = new Intent();
        intent.putExtra("mDatas", mSizeModel);
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
        Objects.requireNonNull(getActivity()).finish();
    }
}
