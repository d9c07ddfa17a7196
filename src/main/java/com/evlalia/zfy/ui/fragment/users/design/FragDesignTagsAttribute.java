/*
 * Lets the user fill in a commodity's tag attributes and returns them to the caller. Each row is
 * handled by its tag type: a NUMBER quantity limited by a balance and a unit price, an IMG
 * reference picture uploaded through OSS, REMARK text, and option groups picked in a popup.
 * loadDatas reads the intent extras, then either fetches the tags or reuses the passed list. Edits
 * write into the row objects and refresh the balance label and two completion flags, which
 * checkEdit and checkEditNumber keep up to date. Confirm acts only when both flags are true: it
 * copies the values onto mCommodityTagDto, posts it on EventBus and finishes the activity.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.CommodityTagDto;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 设计属性
 */
public class FragDesignTagsAttribute extends BaseRecyclerView<CommodityTagDto> {
    /**
     * Shows "余额：￥x", where x is mAmount minus the selected count times mAverage, formatted by
     * Utils.formatAmount.
     */
    @BindView(R.id.design_tags_attribute_balance)
    TextView designTagsAttributeBalance;
    /**
     * The background switches between the selected and gray drawables according to both completion
     * flags. Clicks go to onViewClicked.
     */
    @BindView(R.id.design_tags_attribute_confirm)
    Button designTagsAttributeConfirm;

    /**
     * Comes from the "mDatas" intent extra, or is replaced by the server response in loadData. It
     * is also the object filled in and posted on confirm.
     */
    private CommodityTagDto mCommodityTagDto = null;

    /**
     * True once the NUMBER row holds a positive count. onViewClicked needs both flags to be true
     * before it does anything.
     */
    private boolean isCompletedNumber = false;
    /**
     * True when every row other than NUMBER, REMARK and IMG has a non-empty value. Only checkEdit
     * sets it.
     */
    private boolean isCompletedOther = false;

    /**
     * Balance parsed from packageBalance. It stays 0 when that string is empty.
     */
    private double mAmount = 0;
    /**
     * Unit price parsed from packagePrice. While it is 0, the plus and minus buttons refuse to
     * change the count.
     */
    private double mAverage = 0;

    /**
     * Read from the "mTypes" extra, default -1, and passed back unchanged on the posted object.
     */
    private int mSelectPosition = -1;

    @Override
    public int setFragmentId() {
        return R.layout.frag_design_tags_attribute;
    }

    @Override
    public void init(View view) {
        super.init(view);

        // Uses the cached token. If none is cached, setOssParams requests one from the server.
        setOssParams(OssUtils.getmOssTokenModel());
    }

    /**
     * 获取Oss请求参数
     */
    private void getOssParams() {
        ParamsUtil paramsUtil = new ParamsUtil();
        // Fetches an upload token without a loading or error UI and passes it back through
        // setOssParams.
        ApiServiceUtils.provideDesignerService()
                .getFileUploadRoot(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel bean, String msg) {
                        setOssParams(bean);
                    }
                }, new ThrowableAction(false));
    }

    private void setOssParams(OssTokenModel ossTokenModel) {
        // A null token starts a server request and stops here. A non-null token configures the
        // bucket only when both modelMap and resource are present.
        if (ossTokenModel == null) {
            getOssParams();
            return;
        }

        if (ossTokenModel.getModelMap() != null && ossTokenModel.getModelMap().getResource() != null) {
            OssTokenModel.ModelMapBean.ResourceBean resourceBean = ossTokenModel.getModelMap().getResource();
            // Hands the bucket, target directory and host to OssUtils together with a fixed base
            // address string.
            OssUtils.setBucket("https://api.shop.example/app/", resourceBean.getBucket(), resourceBean.getTargetDir(), resourceBean.getHost());
        }
    }

    @Override
    protected void initRecyclerView() {
        initRecyclerView(R.layout.item_design_tags_attribute, false, false, false);
    }

    @Override
    protected void bindDataView(final RecyclerAdapter.MyViewHolder holder, final CommodityTagDto data, int position) {
        super.bindDataView(holder, data, position);
        holder.setText(R.id.item_design_tags_attribute_title, data.getName());
        // NUMBER rows show the counter layout and hide the value text. For other types the counter
        // is hidden, and an IMG row with a value shows the image instead of the text. An IMG row
        // without a value, REMARK rows and option rows show the text.
        if (TextUtils.equals(data.getTagType(), "NUMBER")) {
            holder.getView(R.id.item_design_tags_attribute_llt).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_design_tags_attribute_value).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.item_design_tags_attribute_llt).setVisibility(View.GONE);
            if (TextUtils.equals(data.getTagType(), "IMG") && !TextUtils.isEmpty(data.getValue())) {
                holder.getView(R.id.item_design_tags_attribute_image).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_design_tags_attribute_value).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.item_design_tags_attribute_image).setVisibility(View.GONE);
                holder.getView(R.id.item_design_tags_attribute_value).setVisibility(View.VISIBLE);
            }
        }

        TextView textView = holder.getView(R.id.item_design_tags_attribute_value);
        // Every row's text starts with the add icon. Rows that already have a value remove it
        // further down by passing drawable 0.
        Utils.setDrawable(textView, R.mipmap.icon_design_add, 3);

        if (TextUtils.equals(data.getTagType(), "NUMBER")) {
            EditText editText = holder.getView(R.id.item_design_tags_attribute_edit);
            // Row views are recycled, so the watcher from the previous bind is kept as a tag on
            // the EditText. It is removed before setText; otherwise filling in this row's value
            // would fire the old watcher and write into the previous row's data.
            Object oldWatcher = editText.getTag(R.id.item_design_tags_attribute_edit);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            holder.setText(R.id.item_design_tags_attribute_edit, data.getValue());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Selection positions are read before any deletion, so the character just
                    // before the cursor is the one removed.
                    int start = editText.getSelectionStart();
                    int end = editText.getSelectionEnd();
                    String mStrings;
                    if (!s.toString().equals("")) {
                        mStrings = s.toString();
                        // Input is rejected when Utils.isOnlyPointNumber refuses it or when the
                        // count costs more than the balance. Example: mAmount 100, mAverage 30,
                        // typing "4" gives 120 > 100, so the toast shows and the "4" is removed.
                        if (!Utils.isOnlyPointNumber(s.toString()) || Double.parseDouble(s.toString()) * mAverage > mAmount) {
                            // Any exception from the parse or the deletion is only printed, and
                            // mStrings then keeps the unchanged text.
                            try {
                                if (Double.parseDouble(s.toString()) * mAverage > mAmount) {
                                    ToastUtils.showShort("余额不足");
                                }
                                s.delete(start - 1, end);
                                // setText runs this watcher again on the trimmed text, so the
                                // shortened value is checked a second time.
                                editText.setText(s);
                                editText.setSelection(s.length());

                                mStrings = s.toString();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        // The remaining text is parsed as an integer count. Empty text counts as
                        // 0, as in the else branch.
                        updateView(data, TextUtils.isEmpty(mStrings) ? 0 : Integer.parseInt(mStrings));
                    }else {
                        updateView(data, 0);
                    }
                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.item_design_tags_attribute_edit, watcher);

            holder.getView(R.id.item_design_tags_attribute_sub).setOnClickListener(v -> {
                // A zero unit price means no price was loaded, so both buttons show a toast and
                // stop.
                if (mAverage == 0) {
                    ToastUtils.showShort("单价异常");
                    return;
                }
                // The count is read back from the row's stored value and only lowered while it is
                // above 0, so it never goes negative.
                int selectNum = TextUtils.isEmpty(data.getValue()) ? 0 : Integer.parseInt(data.getValue());
                if (selectNum > 0) {
                    selectNum -= 1;
                    updateView(data, selectNum);
                    // Rebinding puts the new value into the EditText while its watcher is
                    // detached, so the buttons do not pass through the text check.
                    mAdapter.notifyDataSetChanged();
                }
            });

            holder.getView(R.id.item_design_tags_attribute_add).setOnClickListener(v -> {
                if (mAverage == 0) {
                    ToastUtils.showShort("单价异常");
                    return;
                }
                int selectNum = TextUtils.isEmpty(data.getValue()) ? 0 : Integer.parseInt(data.getValue());
                selectNum += 1;
                // The new count must not exceed mAmount / mAverage. Example: 100 / 30 = 3.33, so 3
                // is accepted and 4 shows the insufficient-balance toast.
                if (selectNum <= (mAmount / mAverage)) {
                    updateView(data, selectNum);
                    mAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showShort("余额不足");
                }
            });
        }else if (TextUtils.equals(data.getTagType(), "IMG")) {
            // IMG rows clear their text and load the image from the URL stored as the value.
            textView.setText("");
            holder.setImage(R.id.item_design_tags_attribute_image, data.getValue());
        }else if (TextUtils.equals(data.getTagType(), "REMARK")) {
            // REMARK rows show the remark text and drop the add icon once a remark exists.
            textView.setText(data.getValue());
            if (!TextUtils.isEmpty(data.getValue())) {
                Utils.setDrawable(textView, 0, 3);
            }
        }else {
            // getSelectData appends to these fields, so they are reset before each walk. The row's
            // value and selectTagIds are rebuilt from its checked children on every bind. An empty
            // value keeps the add icon and makes checkEdit leave isCompletedOther false.
            mValues = "";
            mSelectTagIds = "";
            getSelectData(data.getCommodityTagDtoList());
            data.setSelectTagIds(mSelectTagIds);
            data.setValue(mValues);
            textView.setText(data.getValue());
            if (!TextUtils.isEmpty(data.getValue())) {
                Utils.setDrawable(textView, 0, 3);
            }
        }
    }

    private void updateView(CommodityTagDto data, int selectNum){
        // Stores the count as text and redraws the balance. Example: 100 - 2 × 30 gives 40
        // formatted. Any count above 0 marks the number as complete, without touching
        // isCompletedOther.
        data.setValue(String.valueOf(selectNum));
        designTagsAttributeBalance.setText(String.format("余额：￥%s", Utils.formatAmount(mAmount - selectNum * mAverage)));
        checkEditNumber(selectNum > 0);
    }

    /**
     * Accumulators for getSelectData. They are only meaningful right after bindDataView resets
     * them.
     */
    private String mSelectTagIds;
    private String mValues;
    /**
     * Walks the tree depth-first. Each checked node adds its name joined by "、" and its id joined
     * by ",". Children are visited whether or not their parent is checked. Example: checked A (id
     * 1) with checked child B (id 2) gives "A、B" and "1,2".
     */
    private void getSelectData(List<CommodityTagDto> commodityTagDtoList) {
        if (commodityTagDtoList == null || commodityTagDtoList.isEmpty()) {
            return;
        }
        for (int i = 0; i < commodityTagDtoList.size(); i++) {
            CommodityTagDto tagsListTreeModel = commodityTagDtoList.get(i);
            if (tagsListTreeModel.isChecked()) {
                if (TextUtils.isEmpty(mValues)) {
                    mValues = tagsListTreeModel.getName();
                    mSelectTagIds = tagsListTreeModel.getId();
                } else {
                    mValues += ("、" + tagsListTreeModel.getName());
                    mSelectTagIds += ("," + tagsListTreeModel.getId());
                }
            }
            if (tagsListTreeModel.getCommodityTagDtoList() != null && !tagsListTreeModel.getCommodityTagDtoList().isEmpty()) {
                getSelectData(tagsListTreeModel.getCommodityTagDtoList());
            }
        }
    }

    @Override
    protected void onItemClick(View view, CommodityTagDto data, int position) {
        super.onItemClick(view, data, position);
        if (TextUtils.equals(data.getTagType(), "NUMBER")) {
            return;
        }else  if (TextUtils.equals(data.getTagType(), "IMG")) {
            IntentUtils.openMediaStore(getActivity());
        }else {
            popupAttributeView(data);
        }
    }

    private void popupAttributeView(CommodityTagDto commodityTagDto) {
        // REMARK rows get the edit box, and other types get the scrollable flow layout of child
        // options.
        View popupView = View.inflate(getContext(), R.layout.dialog_attribute, null);
        View dialogParent = popupView.findViewById(R.id.dialog_parent);
        View dialogScroll = popupView.findViewById(R.id.dialog_flow_scroll);
        EditText editText = popupView.findViewById(R.id.dialog_edit);
        View dialogClose = popupView.findViewById(R.id.dialog_common_close);
        FlowLayout mFlowLayout = popupView.findViewById(R.id.dialog_flow);

        Button dialogConfirm = popupView.findViewById(R.id.dialog_common_confirm);
        TextView dialogTitle = popupView.findViewById(R.id.dialog_common_title);

        if (TextUtils.equals(commodityTagDto.getTagType(), "REMARK")) {
            editText.setVisibility(View.VISIBLE);
            dialogTitle.setText(String.format("%s添加", commodityTagDto.getName()));
            if (!TextUtils.isEmpty(commodityTagDto.getValue())) {
                editText.setText(commodityTagDto.getValue());
            }
            // The typed text becomes the row's value, and the rebind shows it. checkEdit is not
            // run, because REMARK does not count toward completion.
            dialogConfirm.setOnClickListener(v -> {
                CommonPopupWindow.dismiss();
                commodityTagDto.setValue(editText.getText().toString());
                mAdapter.notifyDataSetChanged();
            });
        }else {
            dialogScroll.setVisibility(View.VISIBLE);
            dialogTitle.setText(String.format("%s选择", commodityTagDto.getName()));
            // The returned list holds working selections that the tag taps toggle. Nothing is
            // written to the row until confirm.
            List<CommodityTagDto> flowTagsListTreeModels = flowLayoutValue(mFlowLayout, commodityTagDto);

            dialogConfirm.setOnClickListener(view -> {
                CommonPopupWindow.dismiss();
                List<CommodityTagDto> commodityTagDtoList = commodityTagDto.getCommodityTagDtoList();
                // Each child is checked only if its id appears in the working list, so closing the
                // popup without confirming throws the toggles away.
                for (int i = 0; i < commodityTagDtoList.size(); i++) {
                    boolean isSelect = false;
                    for (int j = 0; j < flowTagsListTreeModels.size(); j++) {
                        if (TextUtils.equals(commodityTagDtoList.get(i).getId(), flowTagsListTreeModels.get(j).getId())) {
                            isSelect = true;
                            break;
                        }
                    }
                    commodityTagDtoList.get(i).setChecked(isSelect);
                }
                // The rebind rebuilds the row value from the checked children. checkEdit then
                // reads those values after its 500 ms timer.
                mAdapter.notifyDataSetChanged();
                checkEdit();
            });
        }

        // 拦截点击，避免点击内容区域时关闭弹窗
        dialogParent.setOnClickListener(v -> {

        });

        // Closing only dismisses the popup and leaves the row data as it was.
        dialogClose.setOnClickListener(v -> {
            CommonPopupWindow.dismiss();
        });
        CommonPopupWindow.popupW(popupView, dialogParent, Gravity.BOTTOM, true);
    }

    private List<CommodityTagDto> flowLayoutValue(FlowLayout layout, CommodityTagDto commodityTagDto) {
        // The initial selection is the already-checked children. Every child gets a TextView
        // sharing one LayoutParams object with 10dp right and bottom margins.
        List<CommodityTagDto> tagsListTreeModels = commodityTagDto.getCommodityTagDtoList();
        List<CommodityTagDto> flowTagsListTreeModels = new ArrayList<>();
        for (int i = 0; i < tagsListTreeModels.size(); i++) {
            if (tagsListTreeModels.get(i).isChecked()) {
                flowTagsListTreeModels.add(tagsListTreeModels.get(i));
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (layout != null) {
            layout.removeAllViews();
        }
        params.bottomMargin = (int) ScreenUtils.dip2px(10);
        params.rightMargin = (int) ScreenUtils.dip2px(10);

        for (int i = 0; i < tagsListTreeModels.size(); i++) {
            CommodityTagDto data = tagsListTreeModels.get(i);
            final TextView textView = new TextView(getContext());
            textView.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER);
            textView.setText(data.getName());
            // contains uses CommodityTagDto equality. Because the list starts from the checked
            // children, both conditions agree when the popup opens.
            textView.setBackgroundResource(flowTagsListTreeModels.contains(data) || data.isChecked() ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_body_one));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            textView.setLayoutParams(params);
            // Each tap adds or removes the option from the working list and swaps its background
            // to match.
            textView.setOnClickListener(v -> {
                if (flowTagsListTreeModels.contains(data)) {
                    flowTagsListTreeModels.remove(data);
                    textView.setBackgroundResource(R.drawable.tag_bg_gray);
                }else {
                    flowTagsListTreeModels.add(data);
                    textView.setBackgroundResource(R.drawable.tag_select_white_bg);
                }
            });
            layout.addView(textView, params);
        }
        return flowTagsListTreeModels;
    }

    @OnClick({R.id.design_tags_attribute_confirm})
    public void onViewClicked() {
        // Does nothing until both completion flags are true.
        if (isCompletedNumber && isCompletedOther) {
            List<CommodityTagDto> list = mAdapter.getDatas();

            String selectTagIds = "";
            for (int i = 0; i < list.size(); i++) {
                CommodityTagDto commodityTagDto = list.get(i);
                // Rows whose names contain "季节", "风格" or "客户定位" fill des1, des2 and des3
                // respectively with the summary from getDes.
                if (commodityTagDto.getName().contains("季节")) {
                    mCommodityTagDto.setDes1(getDes(commodityTagDto));
                }else if (commodityTagDto.getName().contains("风格")) {
                    mCommodityTagDto.setDes2(getDes(commodityTagDto));
                }else if (commodityTagDto.getName().contains("客户定位")) {
                    mCommodityTagDto.setDes3(getDes(commodityTagDto));
                }

                // A row's type decides which field of the result it fills: count, remark, icon
                // URL, or the collected tag ids.
                if (TextUtils.equals(commodityTagDto.getTagType(), "NUMBER")) {
                    mCommodityTagDto.setSelectNum(Integer.parseInt(commodityTagDto.getValue()));
                }else if (TextUtils.equals(commodityTagDto.getTagType(), "REMARK")) {
                    mCommodityTagDto.setRemark(commodityTagDto.getValue());
                }else if (TextUtils.equals(commodityTagDto.getTagType(), "IMG")) {
                    mCommodityTagDto.setIcon(commodityTagDto.getValue());
                }else {
                    // Each option row adds its ids plus a trailing comma. Example: rows "1,2", ""
                    // and "5" build "1,2,,5,", which the replaceAll below turns into "1,2,5,".
                    selectTagIds += (commodityTagDto.getSelectTagIds() + ",");
                }
            }
            selectTagIds = selectTagIds.replaceAll(",,", ",");

            mCommodityTagDto.setSelectTagIds(selectTagIds);
            mCommodityTagDto.setSelectPosition(mSelectPosition);
            // The filled object goes to EventBus subscribers and the hosting activity is closed.
            EventBus.getDefault().post(mCommodityTagDto);
            getActivity().finish();
        }
    }

    private String getDes(CommodityTagDto commodityTagDto) {
        // Builds "Name：" followed by the checked child names joined with "/". Example: "风格：A/B".
        // With nothing checked it is just "风格：".
        String des = commodityTagDto.getName() + "：";
        String selectName = "";
        List<CommodityTagDto> list = commodityTagDto.getCommodityTagDtoList();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isChecked()) {
                if (TextUtils.isEmpty(selectName)) {
                    selectName = list.get(j).getName();
                }else {
                    selectName += ("/" + list.get(j).getName());
                }
            }
        }
        des += selectName;
        return des;
    }

    /**
     * 检查编辑框是否满足条件
     */
    private void checkEdit() {
        // Runs on the main thread after 500 ms. It recomputes both flags from the adapter data and
        // stops at the first row that fails. NUMBER needs a positive integer. REMARK and IMG are
        // optional, and every other row needs a non-empty value.
        mCompositeSubscription.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    isCompletedNumber = true;
                    isCompletedOther = true;
                    List<CommodityTagDto> list = mAdapter.getDatas();
                    for (int i = 0; i < list.size(); i++) {
                        CommodityTagDto commodityTagDto = list.get(i);
                        if (TextUtils.equals(commodityTagDto.getTagType(), "NUMBER")) {
                            if (TextUtils.isEmpty(commodityTagDto.getValue()) || Integer.parseInt(commodityTagDto.getValue()) <= 0) {
                                isCompletedNumber = false;
                                break;
                            }
                        }else if (!TextUtils.equals(commodityTagDto.getTagType(), "REMARK") && !TextUtils.equals(commodityTagDto.getTagType(), "IMG") && TextUtils.isEmpty(commodityTagDto.getValue())) {
                            isCompletedOther = false;
                            break;
                        }
                    }
                    designTagsAttributeConfirm.setBackgroundResource(isCompletedNumber && isCompletedOther? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
                    // Clearing the composite unsubscribes everything it holds, this timer
                    // included.
                    mCompositeSubscription.clear();
                }));
    }

    private void checkEditNumber(boolean isCompleted) {
        // Updates only the number flag and keeps the last result of checkEdit for the other rows.
        isCompletedNumber = isCompleted;
        designTagsAttributeConfirm.setBackgroundResource(isCompletedNumber && isCompletedOther? R.drawable.login_btn_select : R.drawable.btn_gray_gray);
    }


    /**
     * 已有标签数据时，重新获取余额和单价
     */
    private void loadDataRefreshPrice() {
        // Used when the category changed (pid differs from pidLast). It refetches the balance and
        // price but keeps the existing tag list.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pid", mCommodityTagDto.getPidCategory());
        paramsUtil.put("categoryId", mCommodityTagDto.getPid());
        paramsUtil.put("orderNo", IntentUtils.get(this,"mIds", ""));
        ApiServiceUtils.provideOrderService().getTagsAttributeList(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<CommodityTagDto>(getActivity()){
                    @Override
                    public void onSuccessedCall(CommodityTagDto bean, String msg) {
                        if (!TextUtils.isEmpty(bean.getPackageBalance())) {
                            mAmount = Double.parseDouble(bean.getPackageBalance());
                        }
                        if (!TextUtils.isEmpty(bean.getPackagePrice())) {
                            mAverage = Double.parseDouble(bean.getPackagePrice());
                        }
                        List<CommodityTagDto> list = mCommodityTagDto.getCommodityTagDtos();
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getTagType(), "NUMBER")) {
                                // The shown balance uses a capped count. Example: count 5, price
                                // 30, balance 100 gives a count of 3 and a balance of 10. The
                                // row's stored value is not changed.
                                int selectNum = Integer.parseInt(list.get(i).getValue());
                                if ((selectNum * mAverage) > mAmount) {
                                    selectNum = (int) (mAmount / mAverage);
                                }
                                designTagsAttributeBalance.setText(String.format("余额：￥%s", Utils.formatAmount(mAmount - selectNum * mAverage)));
                                break;
                            }
                        }
                        mAdapter.setDatas(mCommodityTagDto.getCommodityTagDtos());
                        checkEdit();
                    }
                }, new ThrowableAction());
    }

    /**
     * 没有标签数据时，加载标签
     */
    private void loadData() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("pid", mCommodityTagDto.getPidCategory());
        paramsUtil.put("categoryId", mCommodityTagDto.getPid());
        paramsUtil.put("orderNo", IntentUtils.get(this,"mIds", ""));
        ApiServiceUtils.provideOrderService().getTagsAttributeList(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<CommodityTagDto>(getActivity()){
                    @Override
                    public void onSuccessedCall(CommodityTagDto bean, String msg) {
                        // The response becomes mCommodityTagDto. The category and list fields are
                        // copied over from the intent object so they survive the swap.
                        bean.setPid(mCommodityTagDto.getPid());
                        bean.setPidCategory(mCommodityTagDto.getPidCategory());
                        bean.setPids(mCommodityTagDto.getPids());
                        bean.setPidNames(mCommodityTagDto.getPidNames());
                        bean.setList(mCommodityTagDto.getList());
                        bean.setTagList(mCommodityTagDto.getTagList());
                        bean.setCategoryTagsListTreeModels(mCommodityTagDto.getCategoryTagsListTreeModels());
                        mCommodityTagDto = bean;

                        if (!TextUtils.isEmpty(mCommodityTagDto.getPackageBalance())) {
                            mAmount = Double.parseDouble(mCommodityTagDto.getPackageBalance());
                        }
                        if (!TextUtils.isEmpty(mCommodityTagDto.getPackagePrice())) {
                            mAverage = Double.parseDouble(mCommodityTagDto.getPackagePrice());
                        }
                        List<CommodityTagDto> list = mCommodityTagDto.getCommodityTagDtos();
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getTagType(), "NUMBER")) {
                                // A fresh load starts the first NUMBER row at 0, so the full
                                // balance is shown.
                                list.get(i).setValue(String.valueOf(0));
                                designTagsAttributeBalance.setText(String.format("余额：￥%s", Utils.formatAmount(mAmount - Integer.parseInt(list.get(i).getValue()) * mAverage)));
                                break;
                            }
                        }

                        // A REMARK row named "备注" is added locally after the server tags.
                        // checkEdit is not run here, so both flags stay false until an edit.
                        CommodityTagDto commodityTagDto = new CommodityTagDto();
                        commodityTagDto.setTagType("REMARK");
                        commodityTagDto.setName("备注");
                        list.add(commodityTagDto);
                        mAdapter.setDatas(list);
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        // Takes one of three paths. With no tags it calls loadData. With tags and an empty
        // pidLast, or pidLast equal to pid, it reuses the passed data and its stored price.
        // Otherwise it calls loadDataRefreshPrice.
        mSelectPosition = (int) IntentUtils.get(this, "mTypes", -1);
        mCommodityTagDto = (CommodityTagDto) IntentUtils.get(this, "mDatas", null);

        if (mCommodityTagDto == null || mCommodityTagDto.getCommodityTagDtos() == null || mCommodityTagDto.getCommodityTagDtos().isEmpty()) {
            loadData();
        }else {
            if (TextUtils.isEmpty(mCommodityTagDto.getPidLast()) || TextUtils.equals(mCommodityTagDto.getPid(), mCommodityTagDto.getPidLast())) {
                if (!TextUtils.isEmpty(mCommodityTagDto.getPackageBalance())) {
                    mAmount = Double.parseDouble(mCommodityTagDto.getPackageBalance());
                }
                if (!TextUtils.isEmpty(mCommodityTagDto.getPackagePrice())) {
                    mAverage = Double.parseDouble(mCommodityTagDto.getPackagePrice());
                }
                List<CommodityTagDto> list = mCommodityTagDto.getCommodityTagDtos();
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getTagType(), "NUMBER")) {
                        // The balance is drawn from the first NUMBER row's stored count, parsed as
                        // an integer.
                        designTagsAttributeBalance.setText(String.format("余额：￥%s", Utils.formatAmount(mAmount - Integer.parseInt(list.get(i).getValue()) * mAverage)));
                        break;
                    }
                }
                mAdapter.setDatas(mCommodityTagDto.getCommodityTagDtos());
                checkEdit();
            }else {
                loadDataRefreshPrice();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only image-picker results are handled. The first photo is uploaded, and the loading
        // dialog stays until a PutObjectRequest event arrives.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> photos = event.getImgList();
            LoadingUtils.show(getActivity(), "参考图上传中···");
            OssUtils.asycUploadPhoto(photos.get(0));
        }
    }

    /**
     * Holds the URL of the last successful upload.
     */
    private String headImageUrl;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest event) {
        // The upload path must be non-empty and start with "http", otherwise a failure toast is
        // shown. A good URL becomes the value of the first IMG row, which the rebind then
        // displays.
        LoadingUtils.dismiss();
        String imgUrl = event.getUploadFilePath();
        if (TextUtils.isEmpty(imgUrl) || !imgUrl.startsWith("http")) {
            ToastUtils.showLong("上传失败");
            return;
        }
        headImageUrl = event.getUploadFilePath();
        List<CommodityTagDto> list = mAdapter.getDatas();
        for (int i = 0; i < list.size(); i++) {
            CommodityTagDto commodityTagDto = list.get(i);
            if (TextUtils.equals(commodityTagDto.getTagType(), "IMG")) {
                commodityTagDto.setValue(headImageUrl);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
