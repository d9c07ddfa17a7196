/*
 * Lets the user enter or view a front-and-back technique spec (specification, requirement, two
 * descriptions and two image grids) for a ProductSkuTreeModel read through IntentUtils, then
 * returns the edited model to the hosting activity as its result. init reads the model and a
 * read-only flag, fills the text fields, builds both grids and makes sure upload settings exist.
 * Tapping a grid cell records which grid and cell were chosen and opens the media store. Two
 * EventBus handlers then upload the picked photo and write its URL into that cell. onViewClicked
 * copies every field and grid into the model and finishes the activity.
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
import com.evlalia.zfy.model.ProductSkuTreeModel;
import com.evlalia.zfy.model.TechnologyType4Model;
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

public class FragEnquiryTechnologyType4 extends BaseFragment {

    /**
     * These view fields are filled by FragEnquiryTechnologyType4_ViewBinding and must be bound
     * before init runs, since init and initData use them directly.
     */
    EditTextDelete technologyType4Specification;
    EditTextDelete technologyType4Require;
    RecyclerView technologyType4FrontRecycler;
    EditText technologyType4FrontDes;
    RecyclerView technologyType4BackRecycler;
    EditText technologyType4BackDes;
    LinearLayout enquiryTechnologyBtn;
    TextView enquiryImageNote1;
    TextView enquiryImageNote2;
    TextView enquiryImageNote3;
    TextView enquiryImageNote4;

    /**
     * The model's existing type-4 detail, or null when none was passed in; onViewClicked creates
     * one on demand.
     */
    private TechnologyType4Model type4Detail;
    private List<String> images1 = new ArrayList<>();
    private List<String> images2 = new ArrayList<>();
    private RecyclerAdapter<String> mAdapter1;
    private RecyclerAdapter<String> mAdapter2;
    /**
     * Tells eventRequestData which grid the pending upload belongs to; set by the last tapped
     * cell, true for the back grid.
     */
    private boolean isBack;
    /**
     * Index of the last tapped cell in each grid, used to decide whether an upload replaces that
     * cell or is added at the last index.
     */
    private int mCurrentPosition1 = 0;
    private int mCurrentPosition2 = 0;
    /**
     * Upper bound for a grid after an upload is added: once the list holds more than this, the
     * entry at this index is removed.
     */
    private static final int max = 2;
    /**
     * Read-only mode: the save button and notes are hidden, the text fields are locked and image
     * taps are ignored.
     */
    private boolean isDetail;
    private ProductSkuTreeModel data;

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_technology_type4;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Falls back to a new empty ProductSkuTreeModel when no "mDatas" value is found.
        data = IntentUtils.get(this, "mDatas", new ProductSkuTreeModel());
        type4Detail = data.getType4Detail();
        isDetail = IntentUtils.get(this, "mBooleans", Boolean.valueOf(false));
        // This setup must come before initRecycler1 and initRecycler2, because the grid seeding
        // and the cell bindings read isDetail.
        if (isDetail) {
            enquiryTechnologyBtn.setVisibility(View.GONE);
            technologyType4Specification.setNoEdit();
            technologyType4Require.setNoEdit();
            technologyType4FrontDes.setEnabled(false);
            technologyType4FrontDes.setFocusable(false);
            technologyType4BackDes.setEnabled(false);
            technologyType4BackDes.setFocusable(false);
            enquiryImageNote1.setVisibility(View.GONE);
            enquiryImageNote2.setVisibility(View.GONE);
            enquiryImageNote3.setVisibility(View.GONE);
            enquiryImageNote4.setVisibility(View.GONE);
        }
        // An entry opened for editing gets a red delete action in the activity's title bar. It
        // clears the type-4 detail and returns the model with RESULT_OK, so the caller sees the
        // detail removed.
        if (data.isEdit()) {
            activity.mRightTv.setText("删除");
            activity.mRightTv.setTextColor(Color.parseColor("#FF0250"));
            activity.mRightTv.setOnClickListener(v -> {
                data.setType4Detail(null);
                Intent intent = new Intent();
                intent.putExtra("mDatas", data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });
        }
        initData();
        initRecycler1();
        initRecycler2();
        // Uses the upload settings OssUtils already holds; if there are none, setOssParams
        // requests them.
        setOssParams(OssUtils.getmOssTokenModel());
    }

    private void initData() {
        if (type4Detail != null) {
            technologyType4Specification.setText(type4Detail.getSpecification());
            technologyType4Require.setText(type4Detail.getRequire());
            technologyType4FrontDes.setText(type4Detail.getDesFront());
            technologyType4BackDes.setText(type4Detail.getDesBack());
            // In read-only mode an empty value shows the hint "无" instead of a blank field.
            if (isDetail) {
                if (TextUtils.isEmpty(type4Detail.getSpecification())) {
                    technologyType4Specification.setHint("无");
                }
                if (TextUtils.isEmpty(type4Detail.getRequire())) {
                    technologyType4Require.setHint("无");
                }
                if (TextUtils.isEmpty(type4Detail.getDesFront())) {
                    technologyType4FrontDes.setHint("无");
                }
                if (TextUtils.isEmpty(type4Detail.getDesBack())) {
                    technologyType4BackDes.setHint("无");
                }
            }
        }
    }

    /**
     * Requests upload settings from the designer service through the io_main schedulers and passes
     * the response to setOssParams.
     */
    private void getOssParams() {
        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService()
                .getFileUploadRoot(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel model, String message) {
                        setOssParams(model);
                    }
                }, new ThrowableAction(false));
    }

    private void setOssParams(OssTokenModel model) {
        // A null model starts a request whose success handler calls this method again with the
        // server's response.
        if (model == null) {
            getOssParams();
            return;
        }
        // Bucket, target directory and host are applied only when the response has a resource
        // block; otherwise the OssUtils settings stay as they were.
        if (model.getModelMap() != null && model.getModelMap().getResource() != null) {
            OssTokenModel.ModelMapBean.ResourceBean resourceBean = model.getModelMap().getResource();
            OssUtils.setBucket("https://api.example/app/", resourceBean.getBucket(), resourceBean.getTargetDir(),
                    resourceBean.getHost());
        }
    }

    private void initRecycler1() {
        if (type4Detail != null && type4Detail.getListFront() != null && !type4Detail.getListFront().isEmpty()) {
            images1.addAll(type4Detail.getListFront());
        } else {
            if (isDetail) {
                images1.add("http:");
            } else {
                images1.add("http://add");
            }
        }
        // Four columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the page.
        technologyType4FrontRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter1 = new RecyclerAdapter<String>(getActivity(), R.layout.item_technology_type_detail) {
            @Override
            public void bindDatas(MyViewHolder holder, String data, int position) {
                ImageView imageView = holder.getView(R.id.item_image);
                if (TextUtils.equals(data, "http://add")) {
                    imageView.setImageResource(R.mipmap.icon_upload_add);
                } else {
                    GlideUtils.displayCommon(FragEnquiryTechnologyType4.this.getActivity(),data,imageView);
                }
                // A tap on any cell, marker or image, records the front grid and this position and
                // opens the media store. In read-only mode the tap does nothing.
                imageView.setOnClickListener(v->{
                    if (isDetail) return;
                    isBack = false;
                    mCurrentPosition1 = position;
                    IntentUtils.openMediaStore(getActivity());
                });
                View view = holder.getView(R.id.item_image_delete);
                // The delete button is hidden in read-only mode and on the marker, so only image
                // cells in edit mode can be removed.
                view.setVisibility(isDetail || TextUtils.equals(data, "http://add")? View.GONE : View.VISIBLE);
                view.setOnClickListener(v->{
                    // After the removal the marker is added back if it is gone, so another photo
                    // can always be picked. For example, deleting a from [a, b] leaves [b], which
                    // then gets the marker.
                    mAdapter1.remove(position);
                    boolean isHave = false;
                    for (int i = 0; i < mAdapter1.getDatas().size(); i++) {
                        if (TextUtils.equals(mAdapter1.getDatas().get(i), "http://add")) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        mAdapter1.addData("http://add");
                    }
                });
                /**计算图片显示大小**/
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                // The screen width minus dip2px(75) is split into four columns, and the height is
                // 1.02 times the width. For example, a 1080 px screen where dip2px(75) is 225
                // gives (1080 - 225) / 4 = 213 px wide and 217 px tall.
                layoutParams.width = (int)((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(75))/4f);
                layoutParams.height = (int)(layoutParams.width * 1.02);
                imageView.setLayoutParams(layoutParams);
            }
        };
        technologyType4FrontRecycler.setAdapter(mAdapter1);
        mAdapter1.setDatas(images1);
    }

    /**
     * Same setup as initRecycler1, but for the back grid with images2 and mAdapter2.
     */
    private void initRecycler2() {
        if (type4Detail != null && type4Detail.getListBack() != null && !type4Detail.getListBack().isEmpty()) {
            images2.addAll(type4Detail.getListBack());
        } else {
            if (isDetail) {
                images2.add("http:");
            } else {
                images2.add("http://add");
            }
        }
        technologyType4BackRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter2 = new RecyclerAdapter<String>(getActivity(), R.layout.item_technology_type_detail) {
            @Override
            public void bindDatas(MyViewHolder holder, String data, int position) {
                ImageView imageView = holder.getView(R.id.item_image);
                if (TextUtils.equals(data, "http://add")) {
                    imageView.setImageResource(R.mipmap.icon_upload_add);
                } else {
                    GlideUtils.displayCommon(FragEnquiryTechnologyType4.this.getActivity(),data,imageView);
                }
                imageView.setOnClickListener(v -> {
                    if (isDetail) return;
                    // Marks the back grid so the upload result is written into mAdapter2.
                    isBack = true;
                    mCurrentPosition2 = position;
                    IntentUtils.openMediaStore(getActivity());
                });
                View view = holder.getView(R.id.item_image_delete);
                view.setVisibility(isDetail || TextUtils.equals(data, "http://add")? View.GONE : View.VISIBLE);
                view.setOnClickListener(v->{
                    mAdapter2.remove(position);
                    boolean isHave = false;
                    for (int i = 0; i < mAdapter2.getDatas().size(); i++) {
                        if (TextUtils.equals(mAdapter2.getDatas().get(i), "http://add")) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        mAdapter2.addData("http://add");
                    }
                });
                /**计算图片显示大小**/
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                layoutParams.width = (int)((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(75))/4f);
                layoutParams.height = (int)(layoutParams.width * 1.02);
                imageView.setLayoutParams(layoutParams);
            }
        };
        technologyType4BackRecycler.setAdapter(mAdapter2);
        mAdapter2.setDatas(images2);
    }

    public void onViewClicked() {
        // The detail is created on the first save when the fragment was opened without one.
        if (type4Detail == null) type4Detail = new TechnologyType4Model();
        type4Detail.setSpecification(technologyType4Specification.getText().toString());
        type4Detail.setRequire(technologyType4Require.getText().toString());
        type4Detail.setDesFront(technologyType4FrontDes.getText().toString());
        type4Detail.setDesBack(technologyType4BackDes.getText().toString());
        // The grid lists are taken from the adapters, so they include every upload and deletion
        // made since init.
        type4Detail.setListFront(mAdapter1.getDatas());
        type4Detail.setListBack(mAdapter2.getDatas());
        // The detail is attached to data and returned with RESULT_OK before the hosting activity
        // finishes.
        data.setType4Detail(type4Detail);
        Intent intent = new Intent();
        intent.putExtra("mDatas", data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only REQUEST_IMAGE picks are handled. The loading dialog shown here is closed by
        // eventRequestData when the upload reports back.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> list = event.getImgList();
            LoadingUtils.show(getActivity(), "上传中···");
            // Only the first picked path is uploaded, one photo per tapped cell.
            OssUtils.asycUploadPhoto(list.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest event) {
        LoadingUtils.dismiss();
        final String url = event.getUploadFilePath();
        // A missing path, or one that does not start with "http", counts as a failed upload: a
        // long toast is shown and neither grid changes.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            ToastUtils.showLong("上传失败");
            return;
        }
        if (!isBack) {
            if (mCurrentPosition1 == images1.size() - 1) {
                mAdapter1.addData(event.getUploadFilePath(), mAdapter1.getDatas().size() - 1);
                if (mAdapter1.getDatas().size() > max) {
                    mAdapter1.remove(max);
                }
            } else {
                mAdapter1.updateData(event.getUploadFilePath(), mCurrentPosition1);
            }
        } else {
            // Same rule for the back grid, with images2, mAdapter2 and mCurrentPosition2.
            if (mCurrentPosition2 == images2.size() - 1) {
                mAdapter2.addData(event.getUploadFilePath(), mAdapter2.getDatas().size() - 1);
                if (mAdapter2.getDatas().size() > max) {
                    mAdapter2.remove(max);
                }
            } else {
                mAdapter2.updateData(event.getUploadFilePath(), mCurrentPosition2);
            }
        }
    }
}
