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
import com.evlalia.zfy.model.TechnologyType3Model;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragEnquiryTechnologyType3 extends BaseFragment {

    RecyclerView enquiryTechnologyType3Recycler;
    LinearLayout enquiryTechnologyBtn;
    TextView enquiryImageNote1;//注释
    TextView enquiryImageNote2;
    EditText enquiryTechnologyType3Des;

    private RecyclerAdapter<String> mAdapter;
    private List<String> images = new ArrayList<>();
    /**
     * Cap on real images. Example: [a,b,c,add] with the marker at index 3 is tapped, the upload is
     * inserted at 3 giving [a,b,c,d,add], and since the size of 5 exceeds 4, index 4 (the marker)
     * is removed, leaving [a,b,c,d].
     */
    private static final int max = 4;
    private ProductSkuTreeModel data;
    private TechnologyType3Model type3Detail;
    private boolean isDetail;//是否为预览状态（不可编辑）
    /**
     * Set on every image tap and read when the upload finishes, where it decides between adding
     * and replacing.
     */
    private int mCurrentPosition = 0;//上传操作中，操作的item

    @Override
    public int setFragmentId() {
        return R.layout.frag_enquiry_technology_type3;
    }

    @Override
    public void init(View mView) {
        super.init(mView);
        // A missing extra gives an empty model, so type3Detail can be null; it is created on save.
        data = IntentUtils.get(this, "mDatas", new ProductSkuTreeModel());
        type3Detail = data.getType3Detail();
        isDetail = (boolean) IntentUtils.get(this, "mBooleans", false);
        if (isDetail) {
            enquiryTechnologyBtn.setVisibility(View.GONE);
            enquiryTechnologyType3Des.setEnabled(false);
            enquiryTechnologyType3Des.setFocusable(false);
            enquiryImageNote1.setVisibility(View.GONE);
            enquiryImageNote2.setVisibility(View.GONE);
        }
        // Edit mode puts a delete action on activity's right text view; it clears the type 3
        // detail and returns the model at once, without reading the form.
        if (data.isEdit()) {
            activity.mRightTv.setText("删除");
            activity.mRightTv.setTextColor(Color.parseColor("#FF0250"));
            activity.mRightTv.setOnClickListener(v -> {
                data.setType3Detail(null);
                Intent i = new Intent();
                i.putExtra("mDatas", data);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            });
        }
        initData();
        initRecycler();
        // Uses the token OssUtils already holds; setOssParams fetches a new one when that token is
        // null.
        setOssParams(OssUtils.getmOssTokenModel());
    }

    private void initData() {
        if (type3Detail != null) {
            enquiryTechnologyType3Des.setText(type3Detail.getDes());
            // In read-only mode an empty description shows a placeholder hint instead of a blank
            // field.
            if (isDetail && TextUtils.isEmpty(type3Detail.getDes()))
                enquiryTechnologyType3Des.setHint("无");
        }
    }


    private void getOssParams() {
        ParamsUtil paramsUtil = new ParamsUtil();
        // On error the failure goes to ThrowableAction and nothing here retries.
        ApiServiceUtils.provideDesignerService()
                .getFileUploadRoot(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel mData, String mMsg) {
                        setOssParams(mData);
                    }
                }, new ThrowableAction(false));
    }

    private void setOssParams(OssTokenModel mOssTokenModel) {
        // Null means there is no cached token: request one and let the success callback re-enter
        // this method with the result.
        if (mOssTokenModel == null) {
            getOssParams();
            return;
        }
        // Both levels are checked; a token without a resource block leaves the bucket settings
        // untouched.
        if (mOssTokenModel.getModelMap() != null && mOssTokenModel.getModelMap().getResource() != null) {
            OssTokenModel.ModelMapBean.ResourceBean resource = mOssTokenModel.getModelMap().getResource();
            OssUtils.setBucket("https://api.shop.example/app/", resource.getBucket(), resource.getTargetDir(), resource.getHost());
        }
    }

    private void initRecycler() {
        // Saved images are shown as they are, without an add marker; an empty list gets one entry,
        // the "http:" placeholder in read-only mode or the add marker otherwise.
        if (type3Detail != null && type3Detail.getList() != null && !type3Detail.getList().isEmpty())
            images.addAll(type3Detail.getList());
        else if (isDetail) images.add("http:");
        else images.add("http://add");//url为add
        // Four columns match the width split below; vertical scrolling is turned off in the layout
        // manager.
        enquiryTechnologyType3Recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mAdapter = new RecyclerAdapter<String>(getActivity(), R.layout.item_technology_type_detail) {
            @Override
            public void bindDatas(MyViewHolder holder, String data, int position) {
                ImageView imageView = holder.getView(R.id.item_image);
                // The marker shows the upload icon; any other string is loaded as an image URL.
                if (TextUtils.equals(data, "http://add"))
                    imageView.setImageResource(R.mipmap.icon_upload_add);
                else GlideUtils.displayCommon(FragEnquiryTechnologyType3.this.getActivity(), data, imageView);
                imageView.setOnClickListener(v -> {
                    // Read-only mode ignores taps, including taps on the marker.
                    if (isDetail) return;
                    mCurrentPosition = position;
                    IntentUtils.openMediaStore(FragEnquiryTechnologyType3.this.getActivity());
                });
                View viewById = holder.getView(R.id.item_image_delete);
                // The delete control is hidden for the marker and in read-only mode.
                viewById.setVisibility(isDetail || TextUtils.equals(data, "http://add") ? View.GONE : View.VISIBLE);
                viewById.setOnClickListener(v -> {
                    // After removing, the marker is appended again if it is absent. Example:
                    // deleting b from [a,b,c,d] gives [a,c,d], which has no marker, so the result
                    // is [a,c,d,add].
                    mAdapter.remove(position);
                    boolean has = false;//是否拥有add数据
                    for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                        if (TextUtils.equals(mAdapter.getDatas().get(i), "http://add")) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        mAdapter.addData("http://add");
                    }
                });

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();//取控件当前的布局参数
                // Example: a 1080 px screen at density 3 leaves 1080 - 315 = 765 px, so each tile
                // is 191 px wide and 194 px tall.
                layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(105)) / 4f);// 四列平分剩余宽度
                layoutParams.height = (int) (layoutParams.width * 1.02);// 高略大于宽
                imageView.setLayoutParams(layoutParams);
            }
        };
        enquiryTechnologyType3Recycler.setAdapter(mAdapter);
        mAdapter.setDatas(images);
    }

    public void onViewClicked() {
        // Creates the detail on first save, so a model without one still gets it.
        if (type3Detail == null) type3Detail = new TechnologyType3Model();
        type3Detail.setDes(enquiryTechnologyType3Des.getText().toString());
        // The list is saved exactly as the adapter holds it, which includes the add marker when it
        // is present.
        type3Detail.setList(mAdapter.getDatas());
        data.setType3Detail(type3Detail);
        //回传数据
        Intent i = new Intent();
        i.putExtra("mDatas", data);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only image picks with this request code are handled, and only the first picked path is
        // uploaded.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> imgList = event.getImgList();
            // The loading dialog stays up until the upload event below dismisses it.
            LoadingUtils.show(getActivity(), "上传中···");
            OssUtils.asycUploadPhoto(imgList.get(0));
        }
    }

    /**
     * 图片上传阿里云结束后的回调
     *
     * @param data 上传请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest data) {
        LoadingUtils.dismiss();
        String uploadFilePath = data.getUploadFilePath();
        // A result path that does not start with http counts as a failed upload and leaves the
        // list as it was.
        if (!TextUtils.isEmpty(uploadFilePath) && uploadFilePath.startsWith("http")) {
            // Tapping the last item counts as adding, since the marker sits at the end. Example:
            // in [a,add], tapping position 1 inserts the new URL at index 1, giving [a,new,add];
            // tapping position 0 replaces a.
            if (mCurrentPosition == images.size() - 1) {//是添加
                mAdapter.addData(data.getUploadFilePath(), mAdapter.getDatas().size() - 1);
                if (mAdapter.getDatas().size() > max) mAdapter.remove(max);
            } else mAdapter.updateData(data.getUploadFilePath(), mCurrentPosition);
        } else {
            ToastUtils.showLong("上传失败");
        }
    }
}
