/*
 * Lets a user compose a post with a title, a description and a horizontal strip of picked images,
 * then publish it. Picked images arrive through an AddPhotosEvent and are appended to dataList,
 * which the strip's adapter shows. Tapping a thumbnail opens FragUploadProductionEdit with the
 * whole list, and the edited list comes back through onActivityResult. Publishing checks the three
 * inputs and then uploads images one at a time: each PutObjectRequest event stores the returned
 * path, advances uploadIndex and either starts the next upload or calls submit. loadDatas
 * configures the OSS upload settings, fetching them from the server when none are cached in
 * OssUtils.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.UploadWorkModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragUploadProduction extends BaseFragment {

    /**
     * These views are assigned by FragUploadProduction_ViewBinding from the layout; unbind sets
     * them back to null.
     */
    View commTitleBack;
    TextView commTitleRight;
    TextView commTitleEt;
    TextView commTitleRight2;
    EditText uploadProductionTitle;
    EditText uploadProductionDes;
    RecyclerView uploadProductionRecycler;
    private RecyclerAdapter adapter;
    /**
     * The edit screen is opened with this code, and onActivityResult replaces dataList only when
     * this code comes back.
     */
    private final int REQUEST_CODE_EDIT = 100;
    /**
     * Images in display and upload order; it is handed to the adapter and replaced outright when
     * the edit screen returns.
     */
    private ArrayList<CommIconModel> dataList = new ArrayList<>();
    /**
     * Index of the next image to upload; it only grows. After a failed upload a new publish tap
     * resumes at the image that failed, and once it reaches dataList.size() publishing goes
     * straight to submit.
     */
    private int uploadIndex = 0;

    @Override
    public int setFragmentId() {
        return R.layout.frag_upload_production;
    }

    @Override
    public void init(View v) {
        super.init(v);
        initHeader();
        initImageRecyclerView();
    }

    private void initHeader() {
        commTitleEt.setText("发布作品");
        commTitleRight.setText("发布");
        // The secondary title button starts hidden; isShowSave reveals it once there is any title,
        // description or image.
        commTitleRight2.setVisibility(View.INVISIBLE);
        uploadProductionTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit so the secondary button follows whether the form has
                // content.
                isShowSave();
            }
        });

        uploadProductionDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowSave();

            }
        });
    }


    private void initImageRecyclerView() {

        uploadProductionRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Caps the strip's width at screen width minus 156dp (AT_MOST), so it wraps its
                // thumbnails but never grows past that. For example, if dip2px(156) returns 468, a
                // 1080px-wide screen allows at most 612px.
                wSpec = View.MeasureSpec.makeMeasureSpec((int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(156)), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });

        adapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_upload_image, false) {
            @Override
            public void bindDatas(MyViewHolder holder, CommIconModel data, int position) {

                ImageView iv = holder.getView(R.id.item_upload_image);
                GlideUtils.displayCommon(getActivity(), data.getImgPath(), iv);
                // Every thumbnail but the last gets a -70dp right margin so the next one overlaps
                // it. The last one is reset to 0 because a recycled holder may still carry the
                // negative margin.
                if (position < dataList.size() - 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                    layoutParams.rightMargin = (int) -ScreenUtils.dip2px(70);
                    iv.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                    layoutParams.rightMargin = 0;
                    iv.setLayoutParams(layoutParams);
                }
            }
        };
        uploadProductionRecycler.setAdapter(adapter);
        adapter.setDatas(dataList);
        // Any thumbnail tap opens the edit screen with the full list rather than the tapped item;
        // the result returns under REQUEST_CODE_EDIT.
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                CommIconModel data = (CommIconModel) adapter.getItem(position);
                Bundle bun = new Bundle();
                bun.putSerializable("mDatas", dataList);
                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragUploadProductionEdit.class, bun, REQUEST_CODE_EDIT);

            }
        });

    }

    private void isShowSave() {
        // Shows the secondary button when any input is non-empty; whitespace counts as content
        // here, unlike the publish checks, which trim.
        if (dataList.size() > 0 || uploadProductionTitle.getText().length() > 0 || uploadProductionDes.getText().length() > 0) {
            commTitleRight2.setVisibility(View.VISIBLE);
        } else {
            commTitleRight2.setVisibility(View.INVISIBLE);

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.comm_title_right:
                // The checks run in the order title, description, images, and only the first
                // missing one is reported.
                if (uploadProductionTitle.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("请输入案例标题");
                } else if (uploadProductionDes.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("请输入案例描述");
                } else if (dataList.size() == 0) {
                    ToastUtils.showShort("请上传图片");
                } else {
                    LoadingUtils.show(getActivity(), getString(R.string.app_dialog_loading_publish));
                    // If earlier attempts already uploaded every image, publishing skips straight
                    // to submit; otherwise it starts the chain at uploadIndex and eventRequestData
                    // carries it on.
                    if (uploadIndex < dataList.size()) {
                        OssUtils.asycUploadPhoto(dataList.get(uploadIndex).getImgPath());
                    } else {
                        submit();
                    }
                }
                break;
            case R.id.comm_title_right2:
                ToastUtils.showShort("保存成功");

                break;
            case R.id.upload_add_image:
                // Opens the media store with argument 9; picked paths come back through eventData
                // as an AddPhotosEvent.
                IntentUtils.openMediaStore(getActivity(), 9);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the untrimmed title and description plus one detail per item in list
     * order, pairing each item's current image path with the description set on the edit screen.
     */
    private void submit() {
        UploadWorkModel model = new UploadWorkModel();
        model.setTitle(uploadProductionTitle.getText().toString());
        model.setMark(uploadProductionDes.getText().toString());
        List<UploadWorkModel.DetailsBean> details = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CommIconModel data = dataList.get(i);
            UploadWorkModel.DetailsBean detail = new UploadWorkModel.DetailsBean(data.getImgPath(), data.getDes());
            details.add(detail);
        }
        model.setDetails(details);

        ParamsUtil paramsUtil = new ParamsUtil(model);
        // Both success callbacks, with data or without, show a toast and close the host activity;
        // errors go to ThrowableAction.
        ApiServiceUtils.provideTaskService().addWork(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    public void onSuccessedCall(Object model, String info) {
                        ToastUtils.showShort("发布成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccessedNoDataCall(String info) {
                        super.onSuccessedNoDataCall(info);
                        ToastUtils.showShort("发布成功");
                        getActivity().finish();
                    }
                }, new ThrowableAction());

    }


    @Override
    public void loadDatas() {
        super.loadDatas();
        // Reuses the settings cached in OssUtils when present; otherwise it requests them and
        // applies them in the success callback.
        if (OssUtils.getmOssTokenModel() == null) {
            getOssParams();
        } else {
            setOssParams(OssUtils.getmOssTokenModel());
        }
    }

    private void getOssParams() {
        ParamsUtil paramsUtil = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getFileUploadRoot(paramsUtil.getBody()).compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel model, String info) {
                        setOssParams(model);
                    }
                }, new ThrowableAction(false));
    }

    private void setOssParams(OssTokenModel model) {
        // Nothing is configured when the model map or its avatar entry is missing; otherwise the
        // bucket, target directory and host come from the works entry.
        if (model.getModelMap() != null && model.getModelMap().getAvatar() != null) {
            OssTokenModel.ModelMapBean.WorksBean worksBean = model.getModelMap().getWorks();
            OssUtils.setBucket("https://api.upload.example/app/", worksBean.getBucket(), worksBean.getTargetDir(), worksBean.getHost());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest putObjectRequest) {
        // An upload counts as done only when the returned path is non-empty and starts with
        // "http"; that value replaces the image path of the item at uploadIndex.
        String result = putObjectRequest.getUploadFilePath();
        if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
            dataList.get(uploadIndex).setImgPath(result);
            uploadIndex++;
            // Moves on to the next image only while one remains with a non-empty path; otherwise
            // it submits. With three images the sequence is: upload 0, event, upload 1, event,
            // upload 2, event, submit.
            if (uploadIndex < dataList.size() && !TextUtils.isEmpty(dataList.get(uploadIndex).getImgPath())) {
                OssUtils.asycUploadPhoto(dataList.get(uploadIndex).getImgPath());
            } else {
                submit();
            }
        } else {
            // uploadIndex is left unchanged, so tapping publish again retries the same image.
            ToastUtils.showLong("上传失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Only events for BaseActivity.REQUEST_IMAGE are handled. New paths are appended after the
        // existing ones, so repeated picks add up.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            ArrayList<String> dataImgList = event.getImgList();
            for (int i = 0; i < dataImgList.size(); i++) {
                dataList.add(new CommIconModel(dataImgList.get(i)));
            }
            adapter.setDatas(dataList);
            isShowSave();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT) {
            // Takes the edited list so that removals, new order and descriptions from the edit
            // screen apply here; the adapter is pointed at the new list as well.
            dataList = (ArrayList<CommIconModel>) data.getSerializableExtra("mDatas");
            adapter.setDatas(dataList);
        }
    }

}
