/*
 * Lets the user pick process and accessory tags for a product, edit each picked tag on its own
 * page, and return the result. The parent ProductSkuTreeModel arrives under "mDatas". Its
 * candidate tags come from its childs or, when those are absent, from the getGPTags request, and
 * its earlier selects seed the rows. The add popup shows candidates in a FlowLayout, and
 * confirming hands the picks to loadListData, which keeps rows already present. Tapping a row
 * opens one of four sub-pages chosen by pageType; onActivityResult recomputes that row's completed
 * flag and replaces it, and saving writes the rows back into the parent.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.model.TechnologyType3Model;
import com.evlalia.zfy.model.TechnologyType4Model;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工艺辅料配置
 */
public class FragEnquiryTechnology extends BaseRecyclerView<ProductSkuTreeModel> {

    /**
     * One request code serves all four sub-pages; onActivityResult tells them apart by the
     * returned model's pageType, not by the code.
     */
    private static final int REQUEST_CODE = 98;
    ImageView enquiryTechnologyAddIcon;

    //标签集合
    private List<ProductSkuTreeModel> list = new ArrayList<>();
    /**
     * Parent model received under "mDatas"; on save it goes back to the launching activity with
     * its childs, selects and edit flag set.
     */
    private ProductSkuTreeModel treeModel;
    //当前点击位置
    private int mCurrentPosition = 0;
    //是否完善
    private boolean isEdit = false, isEdit1 = false, isEdit2 = false, isEdit3 = false, isEdit4 = false;


    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_technology;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_enquiry_technology, 1, false, false, false);

        treeModel = IntentUtils.get(this, "mDatas", new ProductSkuTreeModel());
        // With no childs yet, candidates are fetched from the server and no rows are shown;
        // otherwise the known childs become candidates and the saved selects become rows.
        if (treeModel.getChilds() == null) {
            loadData();
        } else {
            list.addAll(treeModel.getChilds());
            loadListData(treeModel.getSelects());
        }
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, ProductSkuTreeModel model, int position) {
        super.bindDataView(holder, model, position);

        holder.setText(R.id.item_technology_name, model.getName());
        // Each row shows "已完善" in blue when its sub-page produced content, otherwise "未完善" in
        // grey, driven by the flag set in onActivityResult.
        holder.setText(R.id.item_technology_value, model.isEdit() ? "已完善" : "未完善")
                .setTextColor(Color.parseColor(model.isEdit() ? "#181AFF" : "#DEDDDF"));
    }

    @Override
    protected void onItemClick(View v, ProductSkuTreeModel model, int position) {
        super.onItemClick(v, model, position);

        // Kept as position minus one; onActivityResult later passes this value to updateData as
        // the index of the row to replace.
        mCurrentPosition = position - 1;
        Bundle bundle = new Bundle();
        // The sub-page receives the row model and returns the edited model under the same key,
        // which onActivityResult reads back.
        bundle.putSerializable("mDatas", model);
        if (TextUtils.equals(model.getPageType(), "0")) {
            // Only page type "0" gets the row name; FragEnquiryTechnologyType1 splits it on "/"
            // into section titles, so "Front/Back" gives two sections.
            bundle.putString("mData2s", model.getName());
            JumpUtils.setTitleWithDataSwitch(getActivity(), model.getName(), FragEnquiryTechnologyType1.class, bundle, REQUEST_CODE);
        } else if (TextUtils.equals(model.getPageType(), "1")) {
            JumpUtils.setTitleWithDataSwitch(getActivity(), model.getName(), FragEnquiryTechnologyType2.class, bundle, REQUEST_CODE);
        } else if (TextUtils.equals(model.getPageType(), "2")) {
            JumpUtils.setTitleWithDataSwitch(getActivity(), model.getName(), FragEnquiryTechnologyType3.class, bundle, REQUEST_CODE);
        } else if (TextUtils.equals(model.getPageType(), "3")) {
            JumpUtils.setTitleWithDataSwitch(getActivity(), model.getName(), FragEnquiryTechnologyType4.class, bundle, REQUEST_CODE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //添加标签
            case R.id.enquiry_technology_add:
                // A limit of 1000 keeps the popup multi-select; setFlowLayout switches to
                // single-select only when the limit is 1 or less.
                popupAttributeView(list, 1000);
                break;
            //保存数据
            case R.id.enquiry_technology_btn:
                // Saving is refused with a toast while no row has been picked.
                if (mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()) {
                    ToastUtils.showShort("请添加工艺配料");
                    return;
                }
                // The per-type flags change only in onActivityResult, one per page type. The saved
                // model counts as edited if any of them is true or any row is marked completed.
                isEdit = isEdit1 || isEdit2 || isEdit3 || isEdit4;
                for (ProductSkuTreeModel row : mAdapter.getDatas()) {
                    isEdit = isEdit || row.isEdit();
                }
                // The rows, including edits returned by sub-pages, become the parent's selects.
                treeModel.setSelects(mAdapter.getDatas());
                treeModel.setEdit(isEdit);
                Intent intent = new Intent();
                intent.putExtra("mDatas", treeModel);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * 标签选择弹出框
     **/
    private void popupAttributeView(List<ProductSkuTreeModel> list, int limit) {
        // Builds the bottom popup from dialog_attribute and gives it the title "添加".
        View view = View.inflate(getContext(), R.layout.dialog_attribute, null);
        final View mMenuView = view.findViewById(R.id.dialog_parent);
        final View dialogFlowScroll = view.findViewById(R.id.dialog_flow_scroll);
        View dialogCommonClose = view.findViewById(R.id.dialog_common_close);
        FlowLayout dialogFlow = view.findViewById(R.id.dialog_flow);
        Button mSubmitBtn = view.findViewById(R.id.dialog_common_confirm);
        TextView dialogCommonTitle = view.findViewById(R.id.dialog_common_title);
        dialogCommonTitle.setText("添加");
        dialogFlowScroll.setVisibility(View.VISIBLE);

        // checklist starts as the candidates already flagged checked. Tag clicks change this same
        // list, and the confirm handler reads it, so it holds the popup's live selection.
        List<ProductSkuTreeModel> checklist = flowLayoutValue(dialogFlow, list, limit);

        //确定按钮
        mSubmitBtn.setOnClickListener(onItemView -> {
            // Checked flags on the candidates change only here. Closing without confirming
            // therefore leaves the earlier selection for the next time the popup opens.
            CommonPopupWindow.dismiss();
            String tag = "";
            for (int i = 0; i < list.size(); i++) {
                boolean ischecked = false;
                for (int j = 0; j < checklist.size(); j++) {
                    // Membership is tested by id, not by object identity.
                    if (TextUtils.equals(list.get(i).getId(), checklist.get(j).getId())) {
                        ischecked = true;
                        break;
                    }
                }
                list.get(i).setChecked(ischecked);
                if (ischecked) {
                    if (limit <= 1) {
                        tag = list.get(i).getName();
                    } else {
                        if (TextUtils.isEmpty(tag)) {
                            tag = list.get(i).getName();
                        } else {
                            tag = tag + "、" + list.get(i).getName();
                        }
                    }
                }
            }
            // The picked tags become the rows; loadListData keeps existing rows that share an id.
            loadListData(checklist);
        });

        //底部灰色区域
        mMenuView.setOnClickListener(v -> {
        });
        //关闭
        dialogCommonClose.setOnClickListener(v -> {
            // Closing discards the pending picks without touching the rows or the checked flags.
            CommonPopupWindow.dismiss();
        });

        // Shown at the bottom; the empty click handler on the dialog body stops taps there from
        // reaching anything beneath.
        CommonPopupWindow.popupW(view, mMenuView, Gravity.BOTTOM, true);
    }

    /***
     * 标签展示
     */
    private List<ProductSkuTreeModel> flowLayoutValue(FlowLayout dialogFlow, List<ProductSkuTreeModel> list, int limit) {
        // Collects the candidates already flagged checked, in list order, then draws every
        // candidate as a tag.
        List<ProductSkuTreeModel> checklist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                checklist.add(list.get(i));
            }
        }
        setFlowLayout(dialogFlow, list, checklist, limit);
        return checklist;
    }

    /**
     * 设置标签布局
     */
    private void setFlowLayout(FlowLayout parent, List<ProductSkuTreeModel> list, List<ProductSkuTreeModel> checkList, int limit) {

        // One LayoutParams with 10dp bottom and right margins is shared by every tag view.
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (parent != null) {
            // Clearing first lets the single-select branch call this method again to redraw every
            // tag with the new selection.
            parent.removeAllViews();
        }
        margin.bottomMargin = (int) ScreenUtils.dip2px(10);
        margin.rightMargin = (int) ScreenUtils.dip2px(10);
        for (int i = 0; i < list.size(); i++) {
            ProductSkuTreeModel model = list.get(i);
            TextView view = new TextView(getContext());

            // A tag starts highlighted when a checkList entry has the same id.
            boolean ischecked = false;
            for (int j = 0; j < checkList.size(); j++) {
                if (TextUtils.equals(checkList.get(j).getId(), model.getId())) {
                    ischecked = true;
                    break;
                }
            }

            view.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
            view.setSingleLine();
            view.setGravity(Gravity.CENTER);
            view.setText(model.getName());
            view.setBackgroundResource(ischecked ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            view.setLayoutParams(margin);

            view.setOnClickListener(v -> {
                boolean isFlag = false;
                for (int j = 0; j < checkList.size(); j++) {
                    if (TextUtils.equals(checkList.get(j).getId(), model.getId())) {
                        isFlag = true;
                        break;
                    }
                }
                // Tapping a checked tag unchecks it and turns it grey; the other tags are left
                // alone.
                if (isFlag) {
                    checkList.remove(model);
                    view.setBackgroundResource(R.drawable.tag_bg_gray);
                } else {
                    // Single-select: the tapped tag replaces any earlier pick, and the whole
                    // layout is rebuilt so the old tag turns grey. For example, tapping B while A
                    // is checked leaves checkList as [B].
                    if (limit <= 1) {
                        checkList.clear();
                        checkList.add(model);
                        setFlowLayout(parent, list, checkList, limit);
                    } else {
                        // Multi-select adds the tag and only recolours this view.
                        checkList.add(model);
                        view.setBackgroundResource(R.drawable.tag_select_white_bg);
                    }
                }
            });
            parent.addView(view, margin);
        }
    }

    /**
     * 刷新列表
     */
    private void loadListData(List<ProductSkuTreeModel> checklist) {
        // Sets the add icon to its "drop up" image each time the rows are refreshed.
        enquiryTechnologyAddIcon.setImageResource(R.mipmap.icon_drop_up_big);
        List<ProductSkuTreeModel> mDatas = mAdapter.getDatas();
        //倒序替换为已有数据
        for (int i = checklist.size() - 1; i >= 0; i--) {
            for (int j = 0; j < mDatas.size(); j++) {
                if (TextUtils.equals(checklist.get(i).getId(), mDatas.get(j).getId())) {
                    checklist.remove(i);
                    checklist.add(i, mDatas.get(j));
                }
            }
        }
        // The adapter is given the checklist itself, so any row whose tag was not picked again is
        // dropped.
        mAdapter.setDatas(checklist);
    }

    private void loadData() {
        ParamsUtil params = new ParamsUtil();
        // Requests candidate tags with an empty form. On success they replace the candidate list
        // and become the parent's childs, but rows appear only after the user picks tags.
        ApiServiceUtils.getApi(CoManufacturingService.class).getGPTags(params.getForm())
                .compose(RxSchedulers.io_main()).subscribe(new BaseAction<List<ProductSkuTreeModel>>(getActivity()) {
            @Override
            public void onSuccessedCall(List<ProductSkuTreeModel> mlist, String msg) {
                FragEnquiryTechnology.this.list.clear();
                FragEnquiryTechnology.this.list.addAll(mlist);
                treeModel.setChilds(mlist);
            }
        }, new ThrowableAction());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply carrying data from one of this page's sub-pages is handled.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ProductSkuTreeModel model = (ProductSkuTreeModel) data.getSerializableExtra("mDatas");
            // Page type "0" counts as completed when either its add1 or its add2 detail list has
            // an entry.
            if (TextUtils.equals(model.getPageType(), "0")) {
                if ((model.getTypeAdd1Details() != null && !model.getTypeAdd1Details().isEmpty())
                        || (model.getTypeAdd2Details() != null && !model.getTypeAdd2Details().isEmpty())) {
                    model.setEdit(true);
                } else {
                    model.setEdit(false);
                }
                isEdit1 = model.isEdit();
            } else if (TextUtils.equals(model.getPageType(), "1")) {
                // Page type "1" counts as completed when its add3 detail list has an entry.
                if (model.getTypeAdd3Details() != null && !model.getTypeAdd3Details().isEmpty()) {
                    model.setEdit(true);
                } else {
                    model.setEdit(false);
                }
                isEdit2 = model.isEdit();
            } else if (TextUtils.equals(model.getPageType(), "2")) {
                TechnologyType3Model mModel = model.getType3Detail();
                // Page type "2" needs a type-3 detail with a description or at least one list
                // entry.
                if (mModel != null && (!TextUtils.isEmpty(mModel.getDes())
                        || (mModel.getList() != null && !mModel.getList().isEmpty()))) {
                    model.setEdit(true);
                } else {
                    model.setEdit(false);
                }
                isEdit3 = model.isEdit();
            } else if (TextUtils.equals(model.getPageType(), "3")) {
                TechnologyType4Model mModel = model.getType4Detail();
                // Page type "3" needs a type-4 detail with any of the four texts filled or an
                // entry in the front or back list.
                if (mModel != null && (!TextUtils.isEmpty(mModel.getSpecification())
                        || !TextUtils.isEmpty(mModel.getRequire())
                        || !TextUtils.isEmpty(mModel.getDesFront())
                        || !TextUtils.isEmpty(mModel.getDesBack())
                        || (mModel.getListFront() != null && !mModel.getListFront().isEmpty())
                        || (mModel.getListBack() != null && !mModel.getListBack().isEmpty()))) {
                    model.setEdit(true);
                } else {
                    model.setEdit(false);
                }
                isEdit4 = model.isEdit();
            }
            // The returned model replaces the row tapped last, at the index stored in onItemClick.
            mAdapter.updateData(model, mCurrentPosition);
        }
    }
}
