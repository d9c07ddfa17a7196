/*
 * Collects the first step of an enquiry: a design image and a path of product categories, then
 * hands both to step two. Arguments read in init can preload an existing design draft. loadDatas
 * then fetches the category tree and ensures OSS upload settings exist. The recycler shows one row
 * per category level, and tapping a tag either opens the next level or records the final choice in
 * mTagList. The image comes either from the media picker, uploaded through OssUtils and reported
 * back as EventBus events, or from the purchased-draft screen via onActivityResult. The next
 * button validates, opens step two, and closes the host activity once step two returns OK.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.evlalia.zfy.api.CoManufacturingService;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.GetCustomerProductsModel;
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布询盘
 */
public class FragEnquiryEditStep1 extends BaseFragment {
    /**
     * These codes let onActivityResult tell the purchased-draft picker apart from the step-two
     * screen.
     */
    private static final int REQUEST_CODE_DESIGN = 119;
    private static final int REQUEST_CODE_STEP = 120;
    RecyclerView enquiryEditCategoryRecycler;
    TextView enquiryEditUpdate;
    ImageView enquiryEditDelete;
    ImageView enquiryEditAdd;
    Button enquiryEditBtn;
    ScrollView scrollParent;

    /**
     * mDataList holds one bean per visible category level, with the index equal to the level;
     * mTagList holds the chosen tag per level at the same index.
     */
    private RecyclerAdapter<ProductSkuTreeModel> mAdapter;
    private List<ProductSkuTreeModel> mDataList = new ArrayList<>();
    private List<ProductSkuTreeModel> mTagList = new ArrayList<>();

    /**
     * True once an image or draft is attached; isEditComplete requires it.
     */
    private boolean isEditingImage;
    private String mImageUrl = "";
    /**
     * Set only from the init arguments or the draft picker; a media upload or delete leaves these
     * unchanged.
     */
    private String mDesignDraftId = "";//设计稿id
    private String mDesignDraftNo = "";//设计稿no

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_edit_step1;
    }

    @Override
    public void init(View service_view) {
        super.init(service_view);

        String tagId = IntentUtils.get(this, "mIds", "");
        String tagName = IntentUtils.get(this, "mId2s", "");
        String imgUrl = IntentUtils.get(this, "mDatas", "");
        // A non-empty draft number switches the screen into edit mode with that draft's id and
        // image preloaded.
        if (!TextUtils.isEmpty(tagName)) {//当做编辑界面
            isEditingImage = true;
            mDesignDraftId = tagId;
            mDesignDraftNo = tagName;
            mImageUrl = imgUrl;

            // In edit mode the add button is disabled, so the preloaded image cannot be swapped,
            // and the delete icon stays hidden.
            enquiryEditAdd.setEnabled(false);
            enquiryEditAdd.setClickable(false);
            GlideUtils.displayCommon(getActivity(), mImageUrl, enquiryEditAdd);
        }

        // mAdapter is created here, and setDataList calls mAdapter.setDatas, so the tree response
        // must be handled after this.
        initRecycler();
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        getProductSkuTree();
        // Uses the cached token; a null token makes setOssParams request a fresh one from the
        // server.
        setOssParams(OssUtils.getmOssTokenModel());
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enquiry_edit_add:
                choosePopup();
                break;
            case R.id.enquiry_edit_btn:
                // isEditComplete shows its own message, so a failed check just stops here.
                if (!isEditComplete()) return;

                // The selected path travels to step two as the childs of one serializable bean
                // under "mDatas".
                ProductSkuTreeModel bean = new ProductSkuTreeModel();
                bean.setChilds(mTagList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mDatas", bean);
                bundle.putString("mData2s", mImageUrl);
                bundle.putString("mData3s", mDesignDraftId);
                bundle.putString("mData4s", mDesignDraftNo);
                // Started with REQUEST_CODE_STEP so an OK result closes this host as well.
                JumpUtils.setTitleWithDataSwitch(getActivity(), "发布询盘", FragEnquiryEditStep2.class, bundle, REQUEST_CODE_STEP);
                break;
            case R.id.enquiry_edit_delete:
                // Removing the image clears the URL and flag, but the draft id and number keep
                // their last values.
                mImageUrl = "";
                isEditingImage = false;
                enquiryEditDelete.setVisibility(View.GONE);
                enquiryEditAdd.setImageResource(R.mipmap.icon_enquiry_edit_add);
                break;
        }
    }

    /**
     * 获取oss参数
     */
    private void getOssParams() {
        ParamsUtil mParams = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getFileUploadRoot(mParams.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel data, String message) {
                        setOssParams(data);
                    }
                }, new ThrowableAction(false));
    }

    /**
     * 设置Oss相关参数
     *
     * @param data 配置相关参数
     */
    private void setOssParams(OssTokenModel data) {
        // A missing token triggers a server fetch whose success callback comes back into this
        // method.
        if (data == null) {
            getOssParams();
            return;
        }
        // Without the manuscript-preview section the OSS bucket is left as it was.
        if (data.getModelMap() == null || data.getModelMap().getManuscriptpreview() == null) {
            return;
        }
        OssTokenModel.ModelMapBean.ManuscriptpreviewBean beans = data.getModelMap().getManuscriptpreview();
        OssUtils.setBucket("https://api.example/app/", beans.getBucket(), beans.getTargetDir(), beans.getHost());
    }

    private void getProductSkuTree() {
        ParamsUtil mParams = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getProductSkuTree(mParams.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<ProductSkuTreeModel>>(this.getActivity()) {
                    @Override
                    public void onSuccessedCall(List<ProductSkuTreeModel> data, String message) {
                        // An empty tree leaves any levels already shown untouched.
                        if (data.isEmpty()) return;
                        mDataList.clear();
                        // Position -1 builds level 0 (the order-category row) and clears every
                        // selection.
                        setDataList(-1, null, data);
                    }
                }, new ThrowableAction());
    }

    private void getProductCountByCustomerId() {
        ParamsUtil mParams = new ParamsUtil();
        ApiServiceUtils.getApi(CoManufacturingService.class).getProductCountByCustomerId(mParams.getForm())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    public void onSuccessedCall(Object data, String message) {
                        // The response's string form is parsed as a boolean: only "true", in any
                        // case, opens the draft picker; anything else shows the purchase-first
                        // message.
                        if (Boolean.parseBoolean(data.toString())) {
                            JumpUtils.setTitleToSwitch(getActivity(), "选择已购稿件", FragEnquiryDesign.class, REQUEST_CODE_DESIGN);
                        } else {
                            ToastUtils.showShort("请先购买设计稿");
                        }
                    }
                }, new ThrowableAction());
    }

    private void initRecycler() {
        // Vertical scrolling is turned off so every level lays out in full and scrolls with the
        // enclosing ScrollView.
        enquiryEditCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new RecyclerAdapter<ProductSkuTreeModel>(getActivity(), R.layout.item_design_tags_category) {
            @Override
            public void bindDatas(MyViewHolder holder, ProductSkuTreeModel bean, int position) {
                View line = holder.getView(R.id.item_design_tags_category_line);
                TextView title = holder.getView(R.id.item_design_tags_category_title);
                FlowLayout flow = holder.getView(R.id.item_design_tags_category_flow);

                title.setText(bean.getTitle());
                title.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);

                LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The third row (position 2) gets a 1dp divider inset 15dp on both sides; the
                // first two rows get a full-width 10dp gap.
                linearParam.height = (int) (position == 2 ? ScreenUtils.dip2px(1) : ScreenUtils.dip2px(10));
                linearParam.setMargins(position == 2 ? (int) ScreenUtils.dip2px(15) : 0, 0, position == 2 ? (int) ScreenUtils.dip2px(15) : 0, 0);
                line.setLayoutParams(linearParam);

                List<ProductSkuTreeModel> childs = bean.getChilds();
                // A level with no children shows only its title and divider.
                if (childs == null || childs.isEmpty()) return;
                LinearLayout.LayoutParams flowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (flow != null) flow.removeAllViews();
                flowParams.topMargin = position == 2 ? (int) ScreenUtils.dip2px(10) : 0;
                flowParams.bottomMargin = (int) ScreenUtils.dip2px(10);
                flowParams.rightMargin = (int) ScreenUtils.dip2px(10);
                for (int i = 0; i < childs.size(); i++) {
                    ProductSkuTreeModel info = childs.get(i);

                    // A tag is highlighted when a tag with the same id is already in mTagList,
                    // checked across all levels.
                    int isHasTag = 0;
                    for (int j = 0; j < mTagList.size(); j++) {
                        if (mTagList.get(j).getId().equals(info.getId())) {
                            isHasTag = 1;
                            break;
                        }
                    }

                    TextView tag = new TextView(FragEnquiryEditStep1.this.getContext());
                    tag.setPadding((int) ScreenUtils.dip2px(15), 0, (int) ScreenUtils.dip2px(15), 0);
                    tag.setSingleLine();
                    tag.setGravity(Gravity.CENTER);
                    tag.setText(info.getName());
                    tag.setBackgroundResource(isHasTag != 0 ? R.drawable.tag_select_white_bg : R.drawable.tag_bg_gray);
                    tag.setTextColor(ContextCompat.getColor(FragEnquiryEditStep1.this.getContext(), R.color.color_body_one));
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    // The same params object is shared by every tag in the row.
                    tag.setLayoutParams(flowParams);
                    int finalPosition = position;
                    tag.setOnClickListener(view -> {
                        // Tags on levels 0 and 1 open the next level. For example, tapping a
                        // level-0 tag calls setDataList(0, info, children): mTagList becomes
                        // [info] and a level-1 industry row is appended. A tag without children
                        // does nothing.
                        if (finalPosition + 1 < 2) {
                            if (info.getChilds() == null || info.getChilds().isEmpty()) return;
                            setDataList(finalPosition, info, info.getChilds());
                        } else {
                            // Deeper tags replace the selection at their own level and drop any
                            // after it, e.g. at level 2 [a,b,c] becomes [a,b,info]; the redraw
                            // then updates the highlights.
                            for (int j = mTagList.size() - 1; j >= 0; j--) {
                                if (j >= finalPosition) mTagList.remove(j);
                            }
                            mTagList.add(info);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    flow.addView(tag, flowParams);
                }
            }
        };
        enquiryEditCategoryRecycler.setAdapter(mAdapter);
    }

    /**
     * position is the level of the tapped tag, or -1 for the root; the new row is created at
     * position+1, and only levels 0 and 1 get a title, so the level-2 title is empty and hidden by
     * bindDatas.
     */
    private void setDataList(int position, ProductSkuTreeModel info, List<ProductSkuTreeModel> childs) {
        String title = "";
        if (position + 1 == 0) {
            title = "订单类别";
        } else if (position + 1 == 1) {
            title = "所属行业";
        }
        ProductSkuTreeModel titleBean = new ProductSkuTreeModel();
        titleBean.setTitle(title);
        titleBean.setChilds(childs);
        // Keeps rows 0..position and discards every deeper row left over from an earlier choice.
        for (int j = mDataList.size() - 1; j >= 0; j--) {
            if (j >= position + 1) mDataList.remove(j);
        }
        // Keeps selections 0..position-1, so info becomes the selection at index position; with -1
        // the list is emptied.
        for (int j = mTagList.size() - 1; j >= 0; j--) {
            if (j >= position) mTagList.remove(j);
        }
        if (info != null) mTagList.add(info);
        // Appending after the trims keeps each row's index equal to its level.
        mDataList.add(titleBean);
        mAdapter.setDatas(mDataList);
    }

    /**
     * 上传popup
     */
    private void choosePopup() {
        View content = View.inflate(getActivity(), R.layout.dialog_common_bottom, null);
        View rootView = content.findViewById(R.id.dialog_parent);
        // The first option opens the media picker, whose result arrives as AddPhotosEvent; the
        // second first checks that the customer owns drafts.
        content.findViewById(R.id.dialog_common_one).setOnClickListener((v) -> {
            IntentUtils.openMediaStore(getActivity(), 1);
            CommonPopupWindow.dismiss();
        });
        content.findViewById(R.id.dialog_common_two).setOnClickListener((v) -> {
            CommonPopupWindow.dismiss();
            getProductCountByCustomerId();
        });
        content.findViewById(R.id.dialog_common_close).setOnClickListener((v) -> CommonPopupWindow.dismiss());
        CommonPopupWindow.popupW(content, rootView, Gravity.BOTTOM, true);
    }


    /**
     * Passing needs an image and at least two selections (order category and industry); the
     * level-2 tag is optional. Only the first missing item is reported.
     */
    private boolean isEditComplete() {
        boolean isPass = false;
        if (isEditingImage && mTagList.size() >= 2) {
            isPass = true;
        }
        if (!isEditingImage) {
            ToastUtils.showShort("请上传设计稿");
        } else if (mTagList.size() == 0) {
            ToastUtils.showShort("请选择订单类别");
        } else if (mTagList.size() == 1) {
            ToastUtils.showShort("请选择所属行业");
        }
        return isPass;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == REQUEST_CODE_DESIGN) {
                isEditingImage = true;
                // The picker returns a product-detail bean under "mDatas"; its id, number and
                // front image replace the current draft.
                GetCustomerProductsModel.BatchesBean.ProductDetailsBean bean = (GetCustomerProductsModel.BatchesBean.ProductDetailsBean) data.getSerializableExtra("mDatas");
                mDesignDraftId = bean.getId();
                mDesignDraftNo = bean.getNo();
                mImageUrl = bean.getFrontImage();
                enquiryEditDelete.setVisibility(View.VISIBLE);
                GlideUtils.displayCommon(getActivity(), mImageUrl, enquiryEditAdd);
            }
            // Once step two reports OK the whole flow is finished, so the host activity closes.
            if (requestCode == REQUEST_CODE_STEP)
                Objects.requireNonNull(getActivity()).finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Events from other image requests are ignored.
        if (event.getRequestCode() != BaseActivity.REQUEST_IMAGE) return;
        enquiryEditDelete.setVisibility(View.VISIBLE);
        ArrayList<String> imgList = event.getImgList();
        // The local file is shown at once as a preview; the loading dialog stays until
        // eventRequestData handles the upload result.
        GlideUtils.displayCircle(getActivity(), imgList.get(0), enquiryEditAdd);
        LoadingUtils.show(getActivity(), "设计稿上传中···");
        // Only the first picked image is uploaded.
        OssUtils.asycUploadPhoto(imgList.get(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest event) {
        LoadingUtils.dismiss();
        String uploadFilePath = event.getUploadFilePath();
        if (TextUtils.isEmpty(uploadFilePath) || !uploadFilePath.startsWith("http")) {
            ToastUtils.showLong("上传失败");
            // On failure the previous state comes back: with no earlier URL the add icon and unset
            // flag return, otherwise the earlier image is redisplayed.
            if (TextUtils.isEmpty(mImageUrl)) {
                isEditingImage = false;
                enquiryEditDelete.setVisibility(View.GONE);
                enquiryEditAdd.setImageResource(R.mipmap.icon_enquiry_edit_add);
            } else {
                GlideUtils.displayCommon(getActivity(), mImageUrl, enquiryEditAdd);
            }
        } else {
            mImageUrl = event.getUploadFilePath();
            mImageUrl = mImageUrl.replaceAll("(?<!:)//", "/");
            isEditingImage = true;
        }
    }

}
