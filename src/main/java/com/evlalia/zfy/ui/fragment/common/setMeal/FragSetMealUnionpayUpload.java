/*
 * Collects a payer's name, phone number, account and proof-of-payment images, uploads the images
 * to OSS, and submits them for an order. init reads the intent extras "mTypes" and "mDatas" and
 * prefills the form, and loadDatas makes sure the OSS bucket settings are in place. Picking photos
 * raises an AddPhotosEvent, which adds the photos to dataList and starts an upload; the later
 * PutObjectRequest event stores the remote URL. Submit joins the uploaded URLs and posts them with
 * the form, then switches to the success fragment. dataList and payType are shared by all these
 * steps, and payType 3 stands for array index 0.
 */
package com.evlalia.zfy.ui.fragment.common.setMeal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.PhoneUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.OrderListOldModel;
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

/**
 * 上传银行凭证
 */
public class FragSetMealUnionpayUpload extends BaseFragment {
    TextView payUnionpayUploadText;
    ImageView payUnionpayUploadArrow;
    RelativeLayout payUnionpayUploadPopupDown;
    RecyclerView payUnionpayUploadRecycler;
    Button payUnionpayUploadSubmit;
    EditText payUnionpayUploadNameEdit;
    EditText payUnionpayUploadPhoneEdit;
    EditText payUnionpayUploadBankEdit;
    private RecyclerAdapter adapter;

    /**
     * Holds the image items, followed by at most one add tile (isAdd) at the end, so a size of 1
     * means only the add tile is present.
     */
    private List<CommIconModel> dataList = new ArrayList<>();     //图片列表
    /**
     * Parallel to payTypeHintList and indexed by payType, except that payType 3 reads index 0.
     */
    private String[] payTypeList = {"对公转账", "支付宝转账", "微信转账"};
    private String[] payTypeHintList = {"请填写你付款的银行账号", "请填写你付款的支付宝账号", "请填写你付款的微信账号"};
    /**
     * Set to 3, 1 or 2 by the popup; it is 0 when the "mTypes" extra is missing, and 0 also reads
     * index 0.
     */
    private int payType = 3;
    private OrderListOldModel listModel;            //传过来的参数

    @Override
    public void init(View view) {
        super.init(view);
        initRecyclerView();
        // With no "mTypes" extra the default 0 selects the first label and hint, the same entry as
        // 3.
        payType = IntentUtils.get(this, "mTypes", 0);
        listModel = (OrderListOldModel) IntentUtils.get(this, "mDatas", null);
        if (payType == 3) {
            payUnionpayUploadText.setText(payTypeList[0]);
            payUnionpayUploadBankEdit.setHint(payTypeHintList[0]);
        } else {
            payUnionpayUploadText.setText(payTypeList[payType]);
            payUnionpayUploadBankEdit.setHint(payTypeHintList[payType]);
        }
        if (listModel != null) {
            // When a saved order is passed, its payVoucherId replaces payType for submit, while
            // the label and hint set above keep following the intent value.
            payType = listModel.getPayVoucherId();
            payUnionpayUploadNameEdit.setText(listModel.getPayName());
            payUnionpayUploadPhoneEdit.setText(listModel.getPayMobile());
            payUnionpayUploadBankEdit.setText(listModel.getPayCardNo());
            if (!TextUtils.isEmpty(listModel.getPayName()))
                payUnionpayUploadNameEdit.setSelection(listModel.getPayName().length());
            if (!TextUtils.isEmpty(listModel.getPayVoucherImg())) {
                // Stored images are comma-separated: "a,b" gives two image items plus the add
                // tile, a size of 3. The clear drops the lone add tile added by initRecyclerView.
                String[] img = listModel.getPayVoucherImg().split(",");
                dataList.clear();
                for (String str : img) {
                    dataList.add(new CommIconModel(str));
                }
                dataList.add(new CommIconModel(R.mipmap.icon_upload_add, true));
                adapter.setDatas(dataList);
            }
        }
    }

    /**
     * 初始化图片列表
     */
    private void initRecyclerView() {
        // Starts with just the add tile, which the size-1 check in onViewClicked reads as "no
        // image yet".
        dataList.add(new CommIconModel(R.mipmap.icon_upload_add, true));
        // Three columns laid out vertically.
        payUnionpayUploadRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecyclerAdapter<CommIconModel>(getActivity(), R.layout.item_set_meal_unionpay_image, false) {
            @Override
            public void bindDatas(MyViewHolder holder, final CommIconModel data, final int position) {
                ImageView itemImage = holder.getView(R.id.item_image);
                ImageView itemDelete = holder.getView(R.id.item_delete);
                // The add tile shows its resource icon and hides its delete button, so only real
                // images can be removed.
                if (data.isAdd()) {
                    itemImage.setImageResource(data.getResId());
                    itemDelete.setVisibility(View.INVISIBLE);
                } else {
                    GlideUtils.displayCommon(FragSetMealUnionpayUpload.this.getActivity(), data.getImgPath(), itemImage);
                    itemDelete.setVisibility(View.VISIBLE);
                }
                itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isAdd()) {
                            // Only the add tile opens the picker; eventData handles the picked
                            // images when the event carries REQUEST_IMAGE.
                            IntentUtils.openMediaStore(FragSetMealUnionpayUpload.this.getActivity());
                        }
                    }
                });
                itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item at the position captured when this holder was bound.
                        adapter.remove(position);
                    }
                });
            }
        };
        payUnionpayUploadRecycler.setAdapter(adapter);
        adapter.setDatas(dataList);
    }

    /**
     * Bound by the view binding to the popup row and the submit button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_unionpay_upload_popupDown: //支付方式弹框
                popupDown();
                break;
            case R.id.pay_unionpay_upload_submit:    //提交凭证
                // Each check runs in order, and the first failure shows a toast and stops before
                // submit.
                if (TextUtils.isEmpty(payUnionpayUploadNameEdit.getText().toString())) {
                    ToastUtils.showShort("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(payUnionpayUploadPhoneEdit.getText().toString())) {
                    ToastUtils.showShort("请填写付款账号的手机号码");
                    return;
                }
                if (!PhoneUtils.isPhone(payUnionpayUploadPhoneEdit.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(payUnionpayUploadBankEdit.getText().toString())) {
                    // Uses the same mapping as the label, so payType 3 shows hint 0.
                    ToastUtils.showShort(payType == 3 ? payTypeHintList[0] : payTypeHintList[payType]);
                    return;
                }
                // A list holding only the add tile has no proof image.
                if (dataList.size() == 1) {
                    ToastUtils.showShort("请上传凭证");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Joins with commas only the paths that start with "http", which are the ones already
        // uploaded. For example, an uploaded path A, a local path B and the add tile give just
        // "A".
        String imgStr = "";
        boolean isSubmit = false;
        for (int i = 0; i < dataList.size(); i++) {
            CommIconModel data = dataList.get(i);
            if (!data.isAdd()) {
                String url = data.getImgPath();
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    if (TextUtils.isEmpty(imgStr)) {
                        imgStr = url;
                    } else {
                        imgStr = imgStr + "," + url;
                    }
                    isSubmit = true;
                }
            }
        }
        // Stops when no image has finished uploading, even though the list is not empty.
        if (!isSubmit) {
            ToastUtils.showShort("请上传凭证");
            return;
        }
        ParamsUtil params = new ParamsUtil();
        // The order number comes from the "mData2s" extra and defaults to empty.
        params.put("orderNo", IntentUtils.get(this, "mData2s", ""));
        // payType is sent as is, so the first option is sent as 3.
        params.put("payVoucherId", payType);
        params.put("payVoucherImg", imgStr);
        params.put("payName", payUnionpayUploadNameEdit.getText().toString());
        params.put("payMobile", payUnionpayUploadPhoneEdit.getText().toString());
        params.put("payCardNo", payUnionpayUploadBankEdit.getText().toString());
        // Both success callbacks, with data or without, go to FragSetMealUnionpaySucceed.
        ApiServiceUtils.provideOrderService().uploadTransProve(params.getBody()).compose(RxSchedulers.io_main()).subscribe(new
               BaseAction<Object>(getActivity()) {
                   @Override
                   public void onSuccessedCall(Object data, String msg) {
                       JumpUtils.setTitleToSwitch(FragSetMealUnionpayUpload.this.getActivity(), "", FragSetMealUnionpaySucceed.class);
                   }

                   @Override
                   public void onSuccessedNoDataCall(String msg) {
                       super.onSuccessedNoDataCall(msg);
                       JumpUtils.setTitleToSwitch(FragSetMealUnionpayUpload.this.getActivity(), "", FragSetMealUnionpaySucceed.class);
                   }
               }, new ThrowableAction());
    }

    /**
     * 支付方式
     */
    private void popupDown() {
        // Each of the three options sets payType, the label and the hint, then dismisses the
        // shared popup.
        View inflate = View.inflate(getActivity(), R.layout.dialog_unionpay, null);
        final TextView tv1 = inflate.findViewById(R.id.dialog_tv1);
        final TextView tv2 = inflate.findViewById(R.id.dialog_tv2);
        final TextView tv3 = inflate.findViewById(R.id.dialog_tv3);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first option stores 3 but shows hint index 0.
                payType = 3;
                payUnionpayUploadText.setText(tv1.getText().toString());
                payUnionpayUploadBankEdit.setHint(payTypeHintList[0]);
                CommonPopupWindow.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                payUnionpayUploadText.setText(tv2.getText().toString());
                payUnionpayUploadBankEdit.setHint(payTypeHintList[payType]);
                CommonPopupWindow.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                payUnionpayUploadText.setText(tv3.getText().toString());
                payUnionpayUploadBankEdit.setHint(payTypeHintList[payType]);
                CommonPopupWindow.dismiss();
            }
        });
        // The popup is the screen width minus 70dp.
        int width = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(70.0F));
        // Anchored to the payment-type row with zero offsets.
        CommonPopupWindow.popupW(inflate, payUnionpayUploadPopupDown, 0, 0, width);
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        // Reuses the cached token model and fetches one only when none is cached.
        if (OssUtils.getmOssTokenModel() == null)
            getOssParams();
        else
            setOssParams(OssUtils.getmOssTokenModel());
    }

    private void getOssParams() {
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getFileUploadRoot(params.getBody()).compose(RxSchedulers.io_main()).subscribe(new
               BaseAction<OssTokenModel>(false) {
                   @Override
                   public void onSuccessedCall(OssTokenModel data, String msg) {
                       setOssParams(data);
                   }
               }, new ThrowableAction(false));
    }

    private void setOssParams(OssTokenModel data) {
        // If modelMap or its resource is missing, the OSS settings are left unchanged.
        if (data.getModelMap() == null || data.getModelMap().getResource() == null) return;
        OssTokenModel.ModelMapBean.ResourceBean resource = data.getModelMap().getResource();
        // Configures the OSS bucket, target directory and host from the server's resource.
        OssUtils.setBucket("https://api.example/app/", resource.getBucket(),
                resource.getTargetDir(), resource.getHost());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRequestData(PutObjectRequest request) {
        LoadingUtils.dismiss();
        String imgUrl = request.getUploadFilePath();
        if (TextUtils.isEmpty(imgUrl) || !imgUrl.startsWith("http")) {
            ToastUtils.showLong("上传失败");
            return;
        }
        // Writes the URL into the last image: the final item when the list is full with no add
        // tile, otherwise the item before the add tile. For example, [img1, img2, add] updates
        // index 1. With only the add tile there is nothing to update.
        if (dataList.size() > 1) {
            if (!dataList.get(dataList.size() - 1).isAdd()) {
                dataList.get(dataList.size() - 1).setImgPath(request.getUploadFilePath());
            } else {
                dataList.get(dataList.size() - 2).setImgPath(request.getUploadFilePath());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(AddPhotosEvent event) {
        // Other request codes are ignored.
        if (event.getRequestCode() == BaseActivity.REQUEST_IMAGE) {
            LoadingUtils.show(getActivity());
            ArrayList<String> arrayList = event.getImgList();
            // Drops the trailing add tile before adding the picked paths.
            dataList.remove(dataList.size() - 1);
            for (int i = 0; i < arrayList.size(); i++) {
                dataList.add(new CommIconModel(arrayList.get(i)));
            }
            // The add tile comes back only below 9 items, so 7 images plus 2 picked gives 9 items
            // and no tile.
            if (dataList.size() < 9) {
                dataList.add(new CommIconModel(R.mipmap.icon_upload_add, true));
            }
            adapter.setDatas(dataList);
            // Replaces the plain loading dialog shown above with one that has a message.
            LoadingUtils.show(getActivity(), "凭证上传中···");
            // Starts the upload of the first picked path; its result comes back through
            // eventRequestData.
            OssUtils.asycUploadPhoto(arrayList.get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataList(SetMealBackEvent event) {
        // A SetMealBackEvent closes the host activity.
        getActivity().finish();
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_unionpay_upload;
    }
}
