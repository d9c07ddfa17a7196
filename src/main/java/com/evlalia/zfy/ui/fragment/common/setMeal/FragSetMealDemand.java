/*
 * Lets the user pick a top-level demand tag, fill in its detail rows (tag choices, a design count
 * and a free-text remark), and post the result through EventBus. The inherited list shows
 * top-level tags fetched with getOneCommodityTag. Tapping one calls loadDatasDetail, which fetches
 * the child tree, puts the chosen tag first as a header row, adds an "其它" remark row last and
 * fills the second RecyclerView built in demandRecyclerView. Non-count rows open an in-page dialog
 * holding either a FlowLayout of chips or nested lists. The fields selectDesignNum, remark, values
 * and selectTagIds are shared by the binders, listeners and validators, and updateSubmitView
 * re-checks every row after each change to restyle the submit button.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.model.GetResidueRequireModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 选择需求
 */

public class FragSetMealDemand extends BaseRecyclerView<CommodityTagDto> {
    /**
     * Page title, set to "选择需求" in loadDatas.
     */
    public TextView mTitleEt;
    /**
     * Right-hand title text showing the remaining count as "剩余N款"; every code path that changes
     * selectDesignNum rewrites it.
     */
    public TextView mRightTv;

    /**
     * List of detail rows for one chosen tag; the inherited mRecyclerView holds the top-level
     * tags, and the code shows only one of the two lists at a time.
     */
    RecyclerView recyclerView;
    /**
     * Submit bar, shown and hidden together with recyclerView.
     */
    RelativeLayout demandSubmitRlt;

    /**
     * Submit button; updateSubmitView only swaps its background, and the click handler in onClick
     * repeats the same checks before posting.
     */
    Button setMealDemandSubmitBtn;

    /**
     * Overlay panel for editing one row; dialogView fills it, and the close button or a dialog
     * submit hides it.
     */
    RelativeLayout dialogView;
    TextView setMealDemandDialogTitle;
    ScrollView setMealDemandDialogFlowScroll;
    FlowLayout setMealDemandDialogFlow;
    RecyclerView setMealDemandDialogRecycler;
    EditText setMealDemandDialogEdit;
    /**
     * Shared dialog button whose click listener is replaced by every dialogView and setFlowLayout
     * call, so a tap acts on the list set up most recently.
     */
    Button setMealDemandDialogSubmit;

    /**
     * Adapter for the detail rows; after loadDatasDetail, index 0 is the chosen tag itself and the
     * last row is the REMARK row.
     */
    private RecyclerAdapter adapter;
    /**
     * Accumulators for getSelectData, which only appends to them, so callers reset both to ""
     * before each use.
     */
    private String values;
    private String selectTagIds;
    /**
     * Last known remark text, shared between bindings so that a REMARK row with no value of its
     * own takes the remark found earlier.
     */
    private String remark = "";

    /**
     * Taken from the "mDatas" extra; its selectDesignNum caps a single count row and is
     * overwritten with the chosen count on submit.
     */
    private GetResidueRequireModel residueRequireModel;
    /**
     * Remaining count still free to assign. For example, it starts at 12, and a count row set to 5
     * leaves 7. Counts added to a row subtract from it, and counts removed add back.
     */
    private int selectDesignNum = 0;
    /**
     * Index read from the "mTypes" extra, -1 by default; while it is -1, tapping the header row
     * returns to the top-level list. Submit copies it into the posted tag.
     */
    private int selectPosition = -1;
    /**
     * Tag that submit fills with the count, rows and selectPosition and then posts; it is set by
     * onItemClick, loadDatas or a HISTORY load.
     */
    private CommodityTagDto selectData;

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_demand;
    }

    @Override
    public void init(View layout) {
        // Base setup runs first; the detail list and its adapter are built afterwards, so they
        // exist before loadDatas fills them.
        super.init(layout);
        demandRecyclerView();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_set_meal_date_demand, false);
    }

    /**
     * Binds a top-level tag row: the check icon is always made visible, and the name and icon come
     * from the model.
     */
    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, CommodityTagDto model, int position) {
        super.bindDataView(holder, model, position);
        //设置数据
        ImageView itemDateDemandCheck = holder.getView(R.id.item_setMeal_dateDemand_check);
        itemDateDemandCheck.setVisibility(View.VISIBLE);
        TextView itemDateDemandTitle = holder.getView(R.id.item_setMeal_dateDemand_title);
        itemDateDemandTitle.setText(model.getName());
        ImageView itemDateDemandImage = holder.getView(R.id.item_setMeal_dateDemand_image);
        GlideUtils.displayCommon(getActivity(), model.getIcon(), itemDateDemandImage);
    }


    @Override
    protected void onItemClick(View v, CommodityTagDto model, int position) {
        // Starts the detail request for the tapped tag; the response arrives later through
        // RxSchedulers.io_main, so selectData is already set by the time the list is rebuilt.
        super.onItemClick(v, model, position);
        //请求数据
        loadDatasDetail(model);
        selectData = model;
    }

    /**
     * 需求列表
     */
    private void demandRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Binder for detail rows. Row 0 is the header, and each other row is drawn according to
        // its tagType: REMARK, NUMBER, or any other type as a tag-choice row.
        adapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_set_meal_date_demand_detail, false) {

            @Override
            public void bindDatas(MyViewHolder holder, CommodityTagDto successDto, int position) {
                // Every bind first runs getRemark on this row's children, so a remark stored as
                // the last child updates the shared remark before any REMARK row reads it.
                TextView itemDateDemandTitle = holder.getView(R.id.item_setMeal_dateDemand_title);
                itemDateDemandTitle.setText(successDto.getName());
                ImageView itemDateDemandImage = holder.getView(R.id.item_setMeal_dateDemand_image);
                ImageView itemDateDemandNext = holder.getView(R.id.item_setMeal_dateDemand_next);
                ImageView itemDateDemandNextType = holder.getView(R.id.item_setMeal_dateDemand_next_type);
                TextView itemDateDemandValue = holder.getView(R.id.item_setMeal_dateDemand_value);
                View itemDateDemandNextNumber = holder.getView(R.id.item_setMeal_dateDemand_next_number_llt);
                View itemDateDemandSub = holder.getView(R.id.item_setMeal_dateDemand_sub);
                View itemDateDemandAdd = holder.getView(R.id.item_setMeal_dateDemand_add);
                EditText itemDateDemandEdit = holder.getView(R.id.item_setMeal_dateDemand_edit);
                getRemark(successDto.getCommodityTagDtoList());
                // The header row shows only the icon and arrow-type image, and its height is
                // forced to 90dp.
                if (position == 0) {
                    itemDateDemandNext.setVisibility(View.GONE);
                    itemDateDemandNextNumber.setVisibility(View.GONE);
                    itemDateDemandNextType.setVisibility(View.VISIBLE);
                    itemDateDemandImage.setVisibility(View.VISIBLE);
                    itemDateDemandValue.setVisibility(View.GONE);
                    GlideUtils.displayCommon(getActivity(), successDto.getIcon(), itemDateDemandImage);
                    RelativeLayout setMealDateItem = holder.getView(R.id.setMeal_date_item);
                    RelativeLayout.LayoutParams setMealDateParams = (RelativeLayout.LayoutParams) setMealDateItem.getLayoutParams();
                    setMealDateParams.height = (int) ScreenUtils.dip2px(90);
                    setMealDateItem.setLayoutParams(setMealDateParams);
                } else {
                    // Remark row: a value already stored on the row wins and becomes the shared
                    // remark. Otherwise the shared remark is copied into the row, so submit posts
                    // it too. With neither present, a placeholder hint is shown.
                    if (TextUtils.equals(successDto.getTagType(), "REMARK")) {
                        itemDateDemandValue.setVisibility(View.VISIBLE);
                        itemDateDemandNext.setVisibility(View.VISIBLE);
                        itemDateDemandNextNumber.setVisibility(View.GONE);
                        itemDateDemandNextType.setVisibility(View.GONE);
                        itemDateDemandImage.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(successDto.getValue())) {
                            remark = successDto.getValue();
                        } else {
                            successDto.setValue(remark);
                        }
                        itemDateDemandValue.setText(!TextUtils.isEmpty(remark) ? remark : "如有其它需求可添加备注");
                    } else if (TextUtils.equals(successDto.getTagType(), "NUMBER")) {
                        itemDateDemandNext.setVisibility(View.GONE);
                        itemDateDemandNextNumber.setVisibility(View.VISIBLE);
                        itemDateDemandNextType.setVisibility(View.GONE);
                        itemDateDemandImage.setVisibility(View.GONE);
                        itemDateDemandValue.setVisibility(View.GONE);
                        // The watcher is kept in the view's tag under the edit's id. It is removed
                        // before setText so that a recycled holder's old watcher, bound to another
                        // row's successDto, does not react to the new text.
                        Object oldWatcher = itemDateDemandEdit.getTag(R.id.item_setMeal_dateDemand_edit);
                        if (oldWatcher instanceof TextWatcher) {
                            itemDateDemandEdit.removeTextChangedListener((TextWatcher) oldWatcher);
                        }
                        itemDateDemandEdit.setText(String.valueOf(successDto.getSelectNum()));
                        itemDateDemandSub.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Minus keeps a floor of 5: a count of 6 becomes 5 and the
                                // remaining count grows by 1, while a count of 5 stays unchanged.
                                if (successDto.getSelectNum() > 5) {
                                    successDto.setSelectNum(successDto.getSelectNum() - 1);
                                    selectDesignNum = selectDesignNum + 1;
                                    mRightTv.setText("剩余" + selectDesignNum + "款");
                                    adapter.notifyDataSetChanged();
                                }
                                updateSubmitView();
                            }
                        });
                        itemDateDemandAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Plus needs a remaining count above zero and a new count no
                                // higher than the total in residueRequireModel. For example, with
                                // total 20, count 7 and remaining 2, the count becomes 8 and the
                                // remaining count 1.
                                if (selectDesignNum <= 0) {
                                    ToastUtils.showShort("选稿数量不足");
                                    return;
                                }
                                if (successDto.getSelectNum() + 1 <= residueRequireModel.getSelectDesignNum()) {
                                    successDto.setSelectNum(successDto.getSelectNum() + 1);
                                    selectDesignNum = selectDesignNum - 1;
                                    mRightTv.setText("剩余" + selectDesignNum + "款");
                                    adapter.notifyDataSetChanged();
                                }
                                updateSubmitView();
                            }
                        });
                        TextWatcher watcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Values under 5 are ignored while typing so that multi-digit
                                // numbers can be entered; the focus listener restores the stored
                                // count if the field is left below 5. A value above the total from
                                // residueRequireModel, or above the current count plus the
                                // remaining count, falls back to the current count.
                                if (!TextUtils.isEmpty(itemDateDemandEdit.getText().toString())) {
                                    // Parsing assumes the field holds only digits.
                                    int num = Integer.parseInt(itemDateDemandEdit.getText().toString());
                                    if (num < 5) {
                                        return;
                                    }
                                    // Example: with total 20, count 5 and remaining 3, typing 10
                                    // fails because 10 - 5 = 5 > 3, so the field is reset to 5.
                                    // That setText re-enters this watcher with num equal to the
                                    // current count, which changes nothing.
                                    if (num > residueRequireModel.getSelectDesignNum() || num - successDto.getSelectNum() > selectDesignNum) {
                                        num = successDto.getSelectNum();
                                        itemDateDemandEdit.setText(String.valueOf(num));
                                    }
                                    // Only the difference moves between the row and the remaining
                                    // count: typing 7 over a count of 5 with 3 remaining leaves 1
                                    // remaining.
                                    if (num > successDto.getSelectNum()) {
                                        selectDesignNum = selectDesignNum - (num - successDto.getSelectNum());
                                    } else {
                                        selectDesignNum = selectDesignNum + (successDto.getSelectNum() - num);
                                    }

                                    mRightTv.setText("剩余" + selectDesignNum + "款");
                                    successDto.setSelectNum(num);
                                    // Keeps the cursor at the end after the text is replaced.
                                    itemDateDemandEdit.setSelection(itemDateDemandEdit.length());
                                    updateSubmitView();
                                }
                            }
                        };
                        // The new watcher is stored on the view, so the next bind of this holder
                        // can remove it.
                        itemDateDemandEdit.addTextChangedListener(watcher);
                        itemDateDemandEdit.setTag(R.id.item_setMeal_dateDemand_edit, watcher);
                        itemDateDemandEdit.clearFocus();
                        itemDateDemandEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                //输入框失去焦点
                                if (!hasFocus) {
                                    // On leaving the field, any value below 5 is replaced by the
                                    // stored count. An empty field is left empty, while the stored
                                    // count keeps its last value.
                                    if (!TextUtils.isEmpty(itemDateDemandEdit.getText().toString()) && Integer.parseInt(itemDateDemandEdit.getText().toString()) < 5) {
                                        itemDateDemandEdit.setText(String.valueOf(successDto.getSelectNum()));
                                    }
                                }
                            }
                        });
                    } else {
                        // Tag-choice row: its value and selectTagIds are rebuilt from the checked
                        // descendants on every bind, and submit validation reads this value.
                        itemDateDemandValue.setVisibility(View.VISIBLE);
                        itemDateDemandNext.setVisibility(View.VISIBLE);
                        itemDateDemandNextNumber.setVisibility(View.GONE);
                        itemDateDemandNextType.setVisibility(View.GONE);
                        itemDateDemandImage.setVisibility(View.GONE);
                        // Reset because getSelectData only appends to these fields.
                        values = "";
                        selectTagIds = "";
                        getSelectData(successDto.getCommodityTagDtoList());
                        successDto.setSelectTagIds(selectTagIds);
                        successDto.setValue(values);
                        itemDateDemandValue.setText(values);
                    }
                }
            }
        };

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //item事件
                CommodityTagDto dDto = (CommodityTagDto) adapter.getItem(position);
                // The header row goes back to the top-level list only when no index was passed in
                // and the tag is not HISTORY; in every other case, tapping the header does
                // nothing.
                if (position == 0 && selectPosition == -1) {
                    if (!TextUtils.equals(dDto.getTagType(), "HISTORY")) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        demandSubmitRlt.setVisibility(View.GONE);
                    }
                } else {
                    // Count rows are edited in place, so only the other non-header rows open the
                    // dialog.
                    if (position > 0 && !TextUtils.equals(dDto.getTagType(), "NUMBER")) {
                        setMealDemandDialogTitle.setText(dDto.getName() + ": ");
                        dialogView.setVisibility(View.VISIBLE);
                        dialogView(dDto, position);
                    }
                }


            }
        });
    }

    /**
     * Looks only at the last child. If it is a REMARK with a non-empty value, that value becomes
     * the shared remark; otherwise the remark is left as it was.
     */
    private void getRemark(List<CommodityTagDto> commodityTagDtoList) {
        if (commodityTagDtoList != null && !commodityTagDtoList.isEmpty() &&
                TextUtils.equals(commodityTagDtoList.get(commodityTagDtoList.size() - 1).getTagType(), "REMARK")) {
            String tempRemark = commodityTagDtoList.get(commodityTagDtoList.size() - 1).getValue();
            if (!TextUtils.isEmpty(tempRemark)) {
                remark = tempRemark;
            }

        }
    }

    /**
     * Walks the tree depth first and appends every checked node, including nested ones. For
     * example, checked A (id 1) followed by a checked grandchild B (id 2) gives values "A、B" and
     * selectTagIds "1,2".
     */
    private void getSelectData(List<CommodityTagDto> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                CommodityTagDto model = data.get(i);
                if (model.isChecked()) {
                    if (TextUtils.isEmpty(values)) {
                        values = model.getName();
                        selectTagIds = model.getId();
                    } else {
                        values = values + "、" + model.getName();
                        selectTagIds = selectTagIds + "," + model.getId();
                    }
                }
                if (!(model.getCommodityTagDtoList() == null || model.getCommodityTagDtoList().isEmpty())) {
                    getSelectData(model.getCommodityTagDtoList());
                }
            }
        }
    }

    /**
     * A REMARK row gets a text box whose submit stores the text on the row and in the shared
     * remark. Other rows get chips, or nested lists when any child has its own children.
     */
    private void dialogView(CommodityTagDto tagDto, int position) {
        if (TextUtils.equals(tagDto.getTagType(), "REMARK")) {
            setMealDemandDialogFlowScroll.setVisibility(View.GONE);
            setMealDemandDialogRecycler.setVisibility(View.GONE);
            setMealDemandDialogEdit.setVisibility(View.VISIBLE);
            setMealDemandDialogEdit.setText(tagDto.getValue());
            setMealDemandDialogSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagDto.setValue(setMealDemandDialogEdit.getText().toString());
                    remark = tagDto.getValue();
                    dialogView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            setMealDemandDialogEdit.setVisibility(View.GONE);
            if (isMultistage(tagDto)) {
                setMealDemandDialogFlowScroll.setVisibility(View.GONE);
                setMealDemandDialogRecycler.setVisibility(View.VISIBLE);
                setMultistageRecycler(setMealDemandDialogRecycler, tagDto, position);
            } else {
                setMealDemandDialogFlowScroll.setVisibility(View.VISIBLE);
                setMealDemandDialogRecycler.setVisibility(View.GONE);
                setFlowLayout(setMealDemandDialogFlow, tagDto, position, 0);

            }
        }
    }

    /**
     * True as soon as any direct child has a non-empty child list. A tag whose children are all
     * leaves, or a tag with no children at all, gives false.
     */
    private boolean isMultistage(CommodityTagDto tagDto) {
        if (tagDto.getCommodityTagDtoList() == null || tagDto.getCommodityTagDtoList().isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < tagDto.getCommodityTagDtoList().size(); i++) {
                List<CommodityTagDto> goalDtoList = tagDto.getCommodityTagDtoList().get(i).getCommodityTagDtoList();
                if (goalDtoList != null && !goalDtoList.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Builds one nested list level. Children that are themselves multi-level recurse with a fresh
     * inner RecyclerView, and the others show their own children as chips.
     */
    private void setMultistageRecycler(RecyclerView setMealDemandDialogRecycler, CommodityTagDto tagDto, int position) {
        setMealDemandDialogRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter<CommodityTagDto>(getActivity(), R.layout.item_set_meal_date_demand_dialog, false) {


            @Override
            public void bindDatas(MyViewHolder myViewHolder, CommodityTagDto model, int p) {
                TextView itemDialogTitle = myViewHolder.getView(R.id.item_demand_dialog_title);
                FlowLayout itemDialogFlow = myViewHolder.getView(R.id.item_demand_dialog_flow);
                RecyclerView itemDialogRecycler = myViewHolder.getView(R.id.item_demand_dialog_recycler);
                itemDialogTitle.setText(model.getName());
                if (isMultistage(model)) {
                    itemDialogTitle.setBackgroundResource(0);
                    itemDialogFlow.setVisibility(View.GONE);
                    itemDialogRecycler.setVisibility(View.VISIBLE);
                    setMultistageRecycler(itemDialogRecycler, model, position);
                } else {
                    itemDialogFlow.setVisibility(View.VISIBLE);
                    itemDialogRecycler.setVisibility(View.GONE);
                    setFlowLayout(itemDialogFlow, model, position, p);
                    // A title with children only groups its chips. A leaf title toggles its own
                    // checked flag on tap and redraws at once.
                    if (model.getCommodityTagDtoList() != null && !model.getCommodityTagDtoList().isEmpty()) {
                        //有子数据的不显示选中效果
                        itemDialogTitle.setBackgroundResource(0);
                    } else {
                        setCheckedView(itemDialogTitle, model);
                        itemDialogTitle.setOnClickListener(v -> {
                            boolean isChecked = !model.isChecked();
                            model.setChecked(isChecked);
                            setCheckedView(itemDialogTitle, model);
                        });
                    }
                }
            }
        };
        setMealDemandDialogRecycler.setAdapter(recyclerAdapter);
        recyclerAdapter.setDatas(tagDto.getCommodityTagDtoList());
    }

    /**
     * Selected tags use tag_select_white_bg, and the others use tag_bg.
     */
    private void setCheckedView(TextView itemDialogTitle, CommodityTagDto model) {
        if (model.isChecked()) {
            itemDialogTitle.setBackgroundResource(R.drawable.tag_select_white_bg);
        } else {
            itemDialogTitle.setBackgroundResource(R.drawable.tag_bg);
        }
    }

    /**
     * Draws one chip per child; tagListTemp starts as the children already checked and then tracks
     * each tap. A tag with no children draws nothing and leaves the submit listener untouched.
     */
    private void setFlowLayout(FlowLayout setMealDemandDialogFlow, CommodityTagDto tagDto, int position, int p) {
        List<CommodityTagDto> data = tagDto.getCommodityTagDtoList();
        if (!(data == null || data.size() == 0)) {
            List<CommodityTagDto> tagListTemp = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    tagListTemp.add(data.get(i));
                }
            }
            // One LayoutParams object with 10dp bottom and right margins is shared by every chip.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (null != setMealDemandDialogFlow) {
                // Clears the chips from an earlier opening, so that reopening the dialog does not
                // add duplicates.
                setMealDemandDialogFlow.removeAllViews();
            }
            lp.bottomMargin = (int) ScreenUtils.dip2px(10); // flowlayout item 之间的上下距离
            lp.rightMargin = (int) ScreenUtils.dip2px(10); // flowlayout item 之间的左右距离
            for (int i = 0; i < data.size(); i++) {
                CommodityTagDto model = data.get(i);
                String tagStr = model.getName();
                TextView tv = new TextView(getContext());
                tv.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                tv.setGravity(Gravity.CENTER);
                tv.setText(tagStr.trim()); // 去除首尾空格
                tv.setSingleLine(); // 只显示一行
                if (tagListTemp.contains(model) || model.isChecked()) {
                    tv.setBackgroundResource(R.drawable.tag_select_white_bg);
                } else {
                    tv.setBackgroundResource(R.drawable.tag_bg);
                }
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
                tv.setLayoutParams(lp);
                // A tap writes the checked flag to the model at once, so a change stays even if
                // the dialog is dismissed with the close button.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagListTemp.contains(model)) {
                            //已选中  点击变成未选中
                            model.setChecked(false);
                            tagListTemp.remove(model);
                            tv.setBackgroundResource(R.drawable.tag_bg);

                        } else {
                            //未选中 点击变成选中
                            model.setChecked(true);
                            tagListTemp.add(model);
                            tv.setBackgroundResource(R.drawable.tag_select_white_bg);

                        }
                    }
                });
                setMealDemandDialogFlow.addView(tv, lp);
            }

            // Dialog submit re-derives each child's checked flag from tagListTemp by identity and
            // then rebinds the main list, which rebuilds the row values through getSelectData.
            setMealDemandDialogSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogView.setVisibility(View.GONE);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChecked(false);
                        for (int j = 0; j < tagListTemp.size(); j++) {
                            if (data.get(i) == tagListTemp.get(j)) {
                                data.get(i).setChecked(true);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateSubmitView();
                }
            });
        }

    }

    /**
     * Handles back, submit and dialog close. Submit returns silently when any check fails and only
     * posts when the list has more than two rows.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.setMeal_demand_submit_btn:
                List<CommodityTagDto> data = adapter.getDatas();
                if (data != null && data.size() > 2) {
                    int num = 0;
                    for (int i = 0; i < data.size(); i++) {
                        CommodityTagDto model = data.get(i);
                        if (TextUtils.equals(model.getTagType(), "NUMBER")) {
                            num = model.getSelectNum();
                            // A count row fails when at least 5 are still free but it holds fewer
                            // than 5, or when none are free and it holds none. For example,
                            // remaining 7 with count 3 fails, while remaining 2 with count 3
                            // passes.
                            if ((selectDesignNum >= 5 && model.getSelectNum() < 5) || (selectDesignNum <= 0 && model.getSelectNum() <= 0)) {
                                return;
                            }
                        }
                        // Rows 0 and 1 are exempt. Every later non-REMARK row needs a non-empty
                        // value, meaning at least one checked tag.
                        if (i != 0 && i != 1 && TextUtils.isEmpty(model.getValue()) && !TextUtils.equals(model.getTagType(), "REMARK")) {
                            return;
                        }
                    }
                    // num is the count of the last count row, or 0 if there is none.
                    selectData.setSelectNum(num);
                    selectData.setCommodityTagDtoList(data);
                    selectData.setSelectPosition(selectPosition);
                    // The residue model is given the chosen count.
                    residueRequireModel.setSelectDesignNum(num);
                    // Posts the filled-in tag on the default EventBus, then closes the activity.
                    EventBus.getDefault().post(selectData);
                    getActivity().finish();
                }
                break;
            case R.id.setMeal_demand_dialog_close:
                dialogView.setVisibility(View.GONE);
                break;
        }
    }

    private void updateSubmitView() {
        // Runs the same checks as submit, but 500 ms later on the main thread. This gives the
        // rebind from notifyDataSetChanged time to rewrite the row values before they are read.
        Subscription permissionSubscribe = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        boolean isCanClick = true;
                        List<CommodityTagDto> data = adapter.getDatas();
                        if (data != null && data.size() > 2) {
                            for (int i = 0; i < data.size(); i++) {
                                CommodityTagDto model = data.get(i);
                                if ((TextUtils.equals(model.getTagType(), "NUMBER")) && ((selectDesignNum >= 5 && model.getSelectNum() < 5) || (selectDesignNum <= 0 && model.getSelectNum() <= 0))) {
                                    isCanClick = false;
                                    break;
                                }
                                if (i != 0 && i != 1 && TextUtils.isEmpty(model.getValue()) && !TextUtils.equals(model.getTagType(), "REMARK")) {
                                    isCanClick = false;
                                    break;
                                }
                            }
                            // The button style changes only when the list has more than two rows;
                            // otherwise the previous style stays.
                            setMealDemandSubmitBtn.setBackgroundResource(isCanClick ? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
                        }
                    }
                });
        // Kept in the inherited mCompositeSubscription together with the fragment's other
        // subscriptions.
        mCompositeSubscription.add(permissionSubscribe);
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        // Extras: "mDatas" holds the residue model, "mData2s" a preset tag, "mType2s" a flag
        // asking for a fresh tree fetch, and "mTypes" the index.
        Object serObj = IntentUtils.get(this, "mDatas", null);
        Object oneObj = IntentUtils.get(this, "mData2s", null);
        String type = IntentUtils.get(this, "mType2s", "");
        selectPosition = IntentUtils.get(this, "mTypes", -1);//需求index
        if (serObj instanceof GetResidueRequireModel) {
            residueRequireModel = (GetResidueRequireModel) serObj;
            selectDesignNum = residueRequireModel.getSelectDesignNum();
        }
        mTitleEt.setText("选择需求");
        mRightTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_title_black));
        mRightTv.setPadding(0, 0, (int) ScreenUtils.dip2px(20), 0);

        // With a preset tag, the detail view opens directly and the top-level list is skipped.
        if (oneObj instanceof CommodityTagDto) {
            LoadingUtils.dismiss();
            mRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            demandSubmitRlt.setVisibility(View.VISIBLE);
            mRightTv.setText("剩余" + selectDesignNum + "款");
            CommodityTagDto dto = ((CommodityTagDto) oneObj);
            // A non-empty type fetches the tree again through loadDatasDetail. Otherwise the
            // preset tag's stored children are shown as they are, and the preset tag becomes
            // selectData.
            if (!TextUtils.isEmpty(type)) {
                //需求详情
                loadDatasDetail(dto);
            } else {
                adapter.setDatas(dto.getCommodityTagDtoList());
                adapter.notifyDataSetChanged();
                selectData = dto;
                updateSubmitView();
            }
        } else {
            // Without a preset tag, the top-level tags are fetched into the inherited list.
            ParamsUtil paramsUtil = new ParamsUtil();
            ApiServiceUtils.provideOrderService().getOneCommodityTag(paramsUtil.getForm())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseAction<List<CommodityTagDto>>() {
                        @Override
                        public void onSuccessedCall(List<CommodityTagDto> o, String desc) {
                            mAdapter.setDatas(o);
                            mRecyclerView.refreshComplete();
                        }
                    }, new ThrowableAction());
        }
    }


    /**
     * Fetches the child tree for the given tag id. The response is turned into rows: the tag
     * itself first, then the fetched rows, then a REMARK row.
     */
    private void loadDatasDetail(CommodityTagDto data) {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pid", data.getId());
        ApiServiceUtils.provideOrderService().getCommodityTagTree(paramsUtil.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<CommodityTagDto>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<CommodityTagDto> commodityTagDtoList, String desc) {
                        // The chosen tag itself becomes row 0, the header.
                        commodityTagDtoList.add(0, data);
                        mRecyclerView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        demandSubmitRlt.setVisibility(View.VISIBLE);
                        for (int i = 0; i < commodityTagDtoList.size(); i++) {
                            CommodityTagDto serDto = commodityTagDtoList.get(i);

                            // For a HISTORY tag, fetched rows whose id matches a stored child get
                            // their nested checked states copied over by setSelectTags.
                            if (TextUtils.equals(data.getTagType(), "HISTORY")) {
                                List<CommodityTagDto> tempCommodityTagData = data.getCommodityTagDtoList();
                                for (int j = 0; j < tempCommodityTagData.size(); j++) {
                                    CommodityTagDto tempCommodityTag = tempCommodityTagData.get(j);
                                    if (serDto.getId().equals(tempCommodityTag.getId())) {
                                        setSelectTags(serDto, tempCommodityTag);
                                    }
                                }
                                // The stored count is reused where possible. With 12 remaining, a
                                // stored 8 gives 8 (4 left), and a stored 3 gives 5 (7 left). With
                                // only 3 remaining, the row gets 3 and 0 are left.
                                if (TextUtils.equals(serDto.getTagType(), "NUMBER")) {
                                    if (selectDesignNum >= data.getSelectNum()) {
                                        if (data.getSelectNum() >= 5) {
                                            serDto.setSelectNum(data.getSelectNum());
                                            selectDesignNum = selectDesignNum - data.getSelectNum();
                                        } else {
                                            if (selectDesignNum >= 5) {
                                                serDto.setSelectNum(5);
                                                selectDesignNum = selectDesignNum - 5;
                                            } else {
                                                serDto.setSelectNum(selectDesignNum);
                                                selectDesignNum = 0;
                                            }
                                        }
                                    } else {
                                        serDto.setSelectNum(selectDesignNum);
                                        selectDesignNum = 0;
                                    }
                                }
                            } else {
                                // Otherwise the first count row gets 5, or all that remain if
                                // fewer than 5, and the loop stops there. With 12 remaining it
                                // gets 5, leaving 7.
                                if (TextUtils.equals(serDto.getTagType(), "NUMBER")) {
                                    if (selectDesignNum >= 5) {
                                        serDto.setSelectNum(5);
                                        selectDesignNum = selectDesignNum - 5;
                                    } else {
                                        serDto.setSelectNum(selectDesignNum);
                                        selectDesignNum = 0;
                                    }
                                    break;
                                }
                            }


                        }
                        // The REMARK row is appended last. It carries a HISTORY tag's remark
                        // unless that remark is empty or the "无备注信息" text.
                        if (TextUtils.equals(data.getTagType(), "HISTORY") &&
                                !TextUtils.isEmpty(data.getRemark()) && !TextUtils.equals(data.getRemark(), "无备注信息")) {
                            //历史样式带有备注时，其它一栏填入该备注
                            commodityTagDtoList.add(new CommodityTagDto("其它", data.getRemark(), "REMARK"));
                        } else {
                            commodityTagDtoList.add(new CommodityTagDto("其它", "REMARK"));
                        }
                        mRightTv.setText("剩余" + selectDesignNum + "款");
                        adapter.setDatas(commodityTagDtoList);
                        adapter.notifyDataSetChanged();
                        // HISTORY tags become selectData here, and the button state is refreshed.
                        // For other tags, onItemClick has already set selectData.
                        if (TextUtils.equals(data.getTagType(), "HISTORY")) {
                            selectData = data;
                            updateSubmitView();
                        }
                    }
                }, new ThrowableAction());
    }

    /**
     * Matches two trees by id at each level: a matched child is checked, its parent is unchecked,
     * and the parent's value becomes that child's name. If either list is null, the call returns
     * without changes.
     */
    private void setSelectTags(CommodityTagDto serDto, CommodityTagDto tempCommodityTag) {
        List<CommodityTagDto> serList = serDto.getCommodityTagDtoList();
        List<CommodityTagDto> temList = tempCommodityTag.getCommodityTagDtoList();
        if (serDto.getCommodityTagDtoList() == null || tempCommodityTag.getCommodityTagDtoList() == null) {
            return;
        }
        for (int j = 0; j < serList.size(); j++) {
            CommodityTagDto serTagDto = serList.get(j);
            for (int k = 0; k < temList.size(); k++) {
                CommodityTagDto tempTagDto = temList.get(k);
                // Example: if a fetched child with id 3 matches a stored child with id 3, that
                // fetched child is checked and its parent's value is set to the child's name. When
                // several children match, the last match decides the value.
                if (serTagDto.getId().equals(tempTagDto.getId())) {
                    serTagDto.setChecked(true);
                    serDto.setChecked(false);
                    serDto.setValue(serTagDto.getName());
                }
                // The recursion runs for every pair of children, not only matching ones, so deeper
                // levels are compared across branches as well.
                setSelectTags(serTagDto, tempTagDto);
            }
        }
    }
}
