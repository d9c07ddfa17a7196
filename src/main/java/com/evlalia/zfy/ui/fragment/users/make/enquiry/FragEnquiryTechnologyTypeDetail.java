/*
 * Shows and edits one process entry of an enquiry: a name, number, size, code, supplier,
 * description and an image grid, filled from a TechnologyTypeDetailModel passed in the arguments,
 * either editable or read-only. init reads the arguments, locks the inputs for read-only mode,
 * adds a delete action for existing entries and swaps labels for the "add3" type. It then fills
 * the fields, builds the grid, and makes sure OssUtils has upload parameters. Tapping a cell opens
 * the media store; the picked photo comes back as an AddPhotosEvent and is uploaded, and the
 * PutObjectRequest event puts its URL into the grid at mCurrentPosition. Saving writes the fields
 * and images back into the model and hands it to the calling activity as an OK result.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.model.TechnologyTypeDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.views.EditTextDelete;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工艺 详情
 */
public class FragEnquiryTechnologyTypeDetail extends BaseFragment {

    /**
     * The view fields are set from the layout by FragEnquiryTechnologyTypeDetail_ViewBinding, and
     * are null before binding and after unbind.
     */
    EditTextDelete technologyTypeDetailName;
    EditTextDelete technologyTypeDetailNumber;
    EditTextDelete technologyTypeDetailSize;
    EditTextDelete technologyTypeDetailCode;
    EditTextDelete technologyTypeDetailSupplier;
    RecyclerView technologyTypeDetailRecycler;
    EditText technologyTypeDetailDes;
    LinearLayout enquiryTechnologyBtn;
    TextView enquiryImageNote1;
    TextView enquiryImageNote2;
    TextView technologyTypeDetailNameTv;
    TextView technologyTypeDetailCodeTv;

    /**
     * The model that is shown and edited; onViewClicked overwrites its fields and sends it back as
     * the result.
     */
    private TechnologyTypeDetailModel mDetailModel;
    private List<String> images = new ArrayList<>();
    private RecyclerAdapter<String> mAdapter;

    /**
     * When true the screen is read-only: inputs are locked, the save button and image notes are
     * hidden, and taps and deletes on images do nothing.
     */
    private boolean isDetail;
    /**
     * Both the number of grid columns and the item count that an upload may not exceed.
     */
    private final static int max = 4;
    /**
     * Index of the image cell tapped last; eventRequestData uses it to choose between inserting a
     * new image and replacing one.
     */
    private int mCurrentPosition = 0;
    /**
     * Position of this entry in the caller's list, echoed back in every result; -1 marks a new
     * entry, which gets no delete action.
     */
    private int mItemPosition = -1;
    private String mItemType = "";

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_technology_type_detail;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Each argument has a default: an empty model, position -1, an empty type and editable
        // mode.
        mDetailModel = IntentUtils.get(this, "mDatas", new TechnologyTypeDetailModel());
        mItemPosition = (int) IntentUtils.get(this, "mIds", -1);
        mItemType = IntentUtils.get(this, "mTypes", "");
        isDetail = (boolean) IntentUtils.get(this, "mBooleans", false);

        if (isDetail) {
            enquiryTechnologyBtn.setVisibility(View.GONE);
            technologyTypeDetailName.setNoEdit();
            technologyTypeDetailNumber.setNoEdit();
            technologyTypeDetailSize.setNoEdit();
            technologyTypeDetailCode.setNoEdit();
            technologyTypeDetailSupplier.setNoEdit();
            technologyTypeDetailDes.setEnabled(false);
            technologyTypeDetailDes.setFocusable(false);

            enquiryImageNote1.setVisibility(View.GONE);
            enquiryImageNote2.setVisibility(View.GONE);
        }

        // Delete returns the position and type with "mType2s" set to true and no model, so the
        // caller can tell a removal from a save.
        if (mItemPosition > -1 && !isDetail) {
            activity.mRightTv.setText("删除");
            activity.mRightTv.setTextColor(Color.parseColor("#FF0250"));
            activity.mRightTv.setOnClickListener(rightView -> {
                Intent intent = new Intent();
                intent.putExtra("mIds", mItemPosition);
                intent.putExtra("mTypes", mItemType);
                intent.putExtra("mType2s", true);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });
        }

        if (TextUtils.equals(mItemType, "add3")) {
            technologyTypeDetailNameTv.setText("位置和名称");
            technologyTypeDetailCodeTv.setText("材质");
        }

        initData();
        initRecycler();

        // If OssUtils holds no token yet, setOssParams fetches one from the server before any
        // upload can be configured.
        setOssParams(OssUtils.getmOssTokenModel());
    }

    private void initData() {
        if (mDetailModel != null) {
            technologyTypeDetailName.setText(mDetailModel.getName());
            technologyTypeDetailNumber.setText(mDetailModel.getNumber());
            technologyTypeDetailSize.setText(mDetailModel.getSize());
            technologyTypeDetailCode.setText(mDetailModel.getCode());
            technologyTypeDetailSupplier.setText(mDetailModel.getSupplier());
            technologyTypeDetailDes.setText(mDetailModel.getDes());

            // In read-only mode an empty field shows the hint "无" instead of staying blank.
            if (isDetail) {
                if (TextUtils.isEmpty(mDetailModel.getName()))
                    technologyTypeDetailName.setHint("无");

                if (TextUtils.isEmpty(mDetailModel.getNumber()))
                    technologyTypeDetailNumber.setHint("无");

                if (TextUtils.isEmpty(mDetailModel.getSize()))
                    technologyTypeDetailSize.setHint("无");

                if (TextUtils.isEmpty(mDetailModel.getCode()))
                    technologyTypeDetailCode.setHint("无");

                if (TextUtils.isEmpty(mDetailModel.getSupplier()))
                    technologyTypeDetailSupplier.setHint("无");

                if (TextUtils.isEmpty(mDetailModel.getDes()))
                    technologyTypeDetailDes.setHint("无");
            }
        }
    }

    /**
     * Asks the designer service for the upload root and passes the returned token to setOssParams.
     */
    private void getOssParams() {
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getFileUploadRoot(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(
                        new BaseAction<OssTokenModel>(false) {
                            @Override
                            public void onSuccessedCall(OssTokenModel ossTokenModel, String msg) {
                                setOssParams(ossTokenModel);
                            }
                        },
                        new ThrowableAction(false)
                );
    }

    /**
     * A null token starts a fetch. A token without a model map or resource leaves the bucket
     * settings untouched.
     */
    private void setOssParams(OssTokenModel ossTokenModel) {
        if (ossTokenModel == null) {
            getOssParams();
            return;
        }
        if (ossTokenModel.getModelMap() != null && ossTokenModel.getModelMap().getResource() != null) {
            OssTokenModel.ModelMapBean.ResourceBean resourceBean = ossTokenModel.getModelMap().getResource();
            OssUtils.setBucket("https://api.service.example/app/", resourceBean.getBucket(), resourceBean.getTargetDir(), resourceBean.getHost());
        }
    }

    private void initRecycler() {
        if (mDetailModel.getList() != null && !mDetailModel.getList().isEmpty()) {
            images.addAll(mDetailModel.getList());
        } else {
            if (isDetail) {
                images.add("http:");
            } else {
                images.add("http://add");
            }
        }

        // A vertical grid with max columns; its own vertical scrolling is turned off.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(max, StaggeredGridLayoutManager.VERTICAL) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        technologyTypeDetailRecycler.setLayoutManager(linearLayoutManager);

        mAdapter = new RecyclerAdapter<String>(getActivity(), R.layout.item_technology_type_detail) {
            @Override
            public void bindDatas(MyViewHolder holder, String item, int position) {
                ImageView itemImage = holder.getView(R.id.item_image);
                if (TextUtils.equals(item, "http://add")) {
                    itemImage.setImageResource(R.mipmap.icon_upload_add);
                } else {
                    GlideUtils.displayCommon(getActivity(), item, itemImage);
                }
                // Remembers which cell was tapped before opening the media store, so the upload
                // result can land in that cell.
                itemImage.setOnClickListener(view -> {
                    if (isDetail) return;
                    mCurrentPosition = position;
                    IntentUtils.openMediaStore(getActivity());
                });

                View deleteView = holder.getView(R.id.item_image_delete);
                // The delete badge is hidden in read-only mode and on the add cell.
                deleteView.setVisibility((isDetail || TextUtils.equals(item, "http://add")) ? View.GONE : View.VISIBLE);
                deleteView.setOnClickListener(view -> {
                    mAdapter.remove(position);
                    boolean add = false;
                    for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                        if (TextUtils.equals(mAdapter.getDatas().get(i), "http://add")) {
                            add = true;
                            break;
                        }
                    }
                    if (!add) {
                        mAdapter.addData("http://add");
                    }
                });

                //重新设置ImageView的宽高
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) itemImage.getLayoutParams();
                // Four cells share the screen width minus 75dp, and each is 1.02 times as tall as
                // it is wide. For example, on a 1080px screen where dip2px(75) is 225, (1080 −
                // 225) / 4 = 213.75 gives 213 wide, and 213 × 1.02 = 217.26 gives 217 tall.
                linearParams.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(75)) / (float) max);
                linearParams.height = (int) (linearParams.width * 1.02);
                itemImage.setLayoutParams(linearParams);
            }
        };
        technologyTypeDetailRecycler.setAdapter(mAdapter);

        mAdapter.setDatas(images);
    }

    public void onViewClicked() {
        mDetailModel.setName(technologyTypeDetailName.getText().toString());
        mDetailModel.setNumber(technologyTypeDetailNumber.getText().toString());
        mDetailModel.setSize(technologyTypeDetailSize.getText().toString());
        mDetailModel.setCode(technologyTypeDetailCode.getText().toString());
        mDetailModel.setSupplier(technologyTypeDetailSupplier.getText().toString());
        mDetailModel.setDes(technologyTypeDetailDes.getText().toString());
        mDetailModel.setList(mAdapter.getDatas());

        Intent intent = new Intent();
        intent.putExtra("mDatas", mDetailModel);
        intent.putExtra("mIds", mItemPosition);
        intent.putExtra("mTypes", mItemType);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only image-picker results are handled. The first chosen path is uploaded while a loading
        // dialog shows, and eventRequestData dismisses that dialog.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            final ArrayList<String> imgList = event.getImgList();
            LoadingUtils.show(getActivity(), "上传中···");
            OssUtils.asycUploadPhoto(imgList.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest event) {
        LoadingUtils.dismiss();

        // A path starting with "http" counts as a successful upload; anything else shows a failure
        // toast.
        String objectKey = event.getUploadFilePath();
        if (!TextUtils.isEmpty(objectKey) && objectKey.startsWith("http")) {
            // Tapping the last cell inserts the new image just before the last element. If the
            // grid then holds more than max items, the element at index max is dropped. For
            // example, [a, b, c, add] with a tap at 3 becomes [a, b, c, x, add]; since 5 > 4,
            // index 4 is removed, giving [a, b, c, x]. Tapping any other cell replaces that image
            // in place.
            if (mCurrentPosition == images.size() - 1) {
                mAdapter.addData(event.getUploadFilePath(), mAdapter.getDatas().size() - 1);

                if (mAdapter.getDatas().size() > max)
                    mAdapter.remove(max);
            } else {
                mAdapter.updateData(event.getUploadFilePath(), mCurrentPosition);
            }
        } else {
            ToastUtils.showLong("上传失败");
        }
    }
}
