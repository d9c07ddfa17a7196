/*
 * Shows the payment QR codes for one order and lets the user save the unpaid codes as images or
 * check whether payment has finished. initUi reads the order number, amount, channel type, jump
 * flags and an optional prepared pay model from the arguments. It also fills the channel name into
 * the text templates and installs the back handler. loadDatas either builds the list from that
 * model or fetches it through buyOrderBatchPay. initRecycler rebuilds the adapter and the `list`
 * field of unpaid positions, which the save button then reads.
 */
package com.evlalia.zfy.ui.fragment.users.setmeal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.PermissionUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.SetMealBackEvent;
import com.evlalia.zfy.model.BuyOrderPayModel;
import com.evlalia.zfy.model.PayAddressInfoModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.users.account.FragUserAccount;
import com.evlalia.zfy.ui.fragment.users.order.FragOrderTab;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.QRCodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FragSetMealPayQRCode extends BaseFragment {
    TextView setMealQrCodeAmount;
    TextView setMealQrCodeNote;
    RecyclerView recyclerView;
    TextView setMealQrCodeType1;
    TextView setMealQrCodeType2;
    ScrollView parentScrollView;

    private String orderNo;
    private String totalAmount;
    /**
     * Default used when no "mTypes" argument is passed; the value 2 picks the first channel name
     * in initUi, and any other value picks the second.
     */
    private int channelType = 2;
    private boolean isOrderJump = false;
    private boolean isOrderMakeJump = false;
    private RecyclerAdapter mAdapter;
    private BuyOrderPayModel buyOrderPayModel;
    /**
     * Adapter positions of items whose status is not 3. It is rebuilt only in initRecycler and is
     * read by the save button.
     */
    private List<Integer> list = new ArrayList<>();

    @Override
    public int setFragmentId() {
        return R.layout.frag_set_meal_pay_qr_code;
    }

    @Override
    public void init(View view) {
        super.init(view);

        initUi();
    }

    private void initUi() {
        orderNo = (String) IntentUtils.get(this, "mIds", null);
        totalAmount = (String) IntentUtils.get(this, "mId2s", null);
        channelType = (int) IntentUtils.get(this, "mTypes", 2);
        isOrderJump = (boolean) IntentUtils.get(this, "mBooleans", false);
        isOrderMakeJump = (boolean) IntentUtils.get(this, "mBoolean2s", false);
        buyOrderPayModel = (BuyOrderPayModel) IntentUtils.get(this, "mDatas", null);

        // The layout texts act as templates: only the first "xx" in each is replaced, so a
        // template with two "xx" keeps its second one.
        String strNote = setMealQrCodeNote.getText().toString();

        String typeNote1 = setMealQrCodeType1.getText().toString();

        String typeNote2 = setMealQrCodeType2.getText().toString();

        String type1 = strNote.replaceFirst("xx", channelType == 2 ? "支付宝" : "微信");
        String type2 = typeNote1.replaceFirst("xx", channelType == 2 ? "支付宝" : "微信");
        String type3 = typeNote2.replaceFirst("xx", channelType == 2 ? "支付宝" : "微信");

        setMealQrCodeNote.setText(type1);
        setMealQrCodeType1.setText(type2);
        setMealQrCodeType2.setText(type3);
        // The amount string is shown exactly as passed; a null or empty argument leaves the
        // layout's own text.
        if (!TextUtils.isEmpty(totalAmount)) {
            setMealQrCodeAmount.setText(totalAmount);
        }

        //监听返回事件
        activity.setOnFragmentBackListener(() -> {
            // Every branch ends by finishing the activity. When the screen was opened from an
            // order it only posts an event. Otherwise it reopens the account screen and the order
            // tab, passing "mTypes"=2 if isOrderMakeJump is set and "mType2s"=1 if not.
            if (isOrderJump) {
                EventBus.getDefault().post(new SetMealBackEvent(true));
            } else {
                Bundle bundle = new Bundle();
                if (isOrderMakeJump) {
                    bundle.putInt("mTypes", 2);
                } else {
                    bundle.putInt("mType2s", 1);
                }
                JumpUtils.setTitleToSwitch(getActivity(), null, FragUserAccount.class);
                JumpUtils.setTitleToSwitchSingleTop(getActivity(), null, FragOrderTab.class, bundle);
            }
            getActivity().finish();
        });
    }

    private void initRecycler(List<PayAddressInfoModel> listData) {
        // Two columns are used when there is more than one code; for example, 3 codes give 2
        // columns, while 1 code or null data gives 1.
        int line = listData != null && listData.size() > 1 ? 2 : 1;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(line, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new RecyclerAdapter<PayAddressInfoModel>(getActivity(), R.layout.item_set_meal_qr_code) {
            @Override
            public void bindDatas(MyViewHolder holder, PayAddressInfoModel o, int position) {
                String price = "";
                if (!TextUtils.isEmpty(o.getPayAmount())) {
                    // The amount is parsed as a number and divided by 100; for example, "1250"
                    // gives "12.5". A non-numeric string throws NumberFormatException.
                    price = String.valueOf(Double.parseDouble(o.getPayAmount()) / 100);
                    holder.setText(R.id.item_set_meal_qrCode_price, price);
                }
                // The badge is 1-based and is hidden when the list holds a single code.
                holder.setText(R.id.item_set_meal_qrCode_position, (position + 1) + "").setVisibility(getItemCount() == 1 ? View.GONE : View.VISIBLE);
                ImageView angle = holder.getView(R.id.item_set_meal_qrCode_angle);
                ImageView mask = holder.getView(R.id.item_set_meal_qrCode_mask);
                ImageView code = holder.getView(R.id.item_set_meal_qrCode_code);

                // The bitmap is regenerated on every bind at half the screen width, from the
                // item's address URL.
                Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(o.getAddressUrl(), ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2);
                code.setImageBitmap(bitmap);

                //status = 3是已付款，不能支付的
                if (o.getStatus() == 3) {
                    mask.setVisibility(View.VISIBLE);
                } else {
                    mask.setVisibility(View.GONE);
                }
                // Code and mask are half the screen width minus 55dp, and the corner image is half
                // minus 35dp; on a 1080px screen at density 3 that is 540-165=375px and
                // 540-105=435px.
                int codeWidth = (int) (ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dip2px(55));
                int angleWidth = (int) (ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dip2px(35));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) code.getLayoutParams();
                params.width = codeWidth;
                params.height = codeWidth;
                code.setLayoutParams(params);

                RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) mask.getLayoutParams();
                maskParams.width = codeWidth;
                maskParams.height = codeWidth;
                mask.setLayoutParams(maskParams);

                RelativeLayout.LayoutParams angleParams = (RelativeLayout.LayoutParams) angle.getLayoutParams();
                angleParams.width = angleWidth;
                angleParams.height = angleWidth;
                angle.setLayoutParams(angleParams);
            }
        };
        recyclerView.setAdapter(mAdapter);

        // A new adapter replaces the old one on each call, so the holders later read by the save
        // button belong to this adapter.
        mAdapter.setDatas(listData);

        // The list is cleared first so repeated calls do not pile up positions; null data leaves
        // it empty, which makes the save button do nothing.
        list.clear();
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                //3是已付款
                if (listData.get(i).getStatus() != 3) {
                    list.add(i);
                }
            }
        }

        // With one code or none, the note is hidden and the grid gets a 5dp padding on the left,
        // top and right.
        if (listData == null || listData.size() <= 1) {
            setMealQrCodeNote.setVisibility(View.GONE);
            recyclerView.setPadding((int) ScreenUtils.dip2px(5), (int) ScreenUtils.dip2px(5), (int) ScreenUtils.dip2px(5), 0);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_meal_qrCode_savePhone:
                if (list == null || list.isEmpty()) {
                    return;
                }
                if (PermissionUtils.permissionCheckCamera(getActivity())) {
                    for (int i = 0; i < list.size(); i++) {
                        // The view of each unpaid position is taken from the adapter's stored
                        // holders by adapter position, so a holder must already exist for that
                        // position.
                        QRCodeUtils.viewShot(((RecyclerAdapter.MyViewHolder) mAdapter.myViewHolders.get(list.get(i))).getViewParent());
                    }
                    Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(list.size() - 1);
                    // After 50ms the recycler is rebuilt with the same data before the toast is
                    // shown.
                    recyclerView.postDelayed(() -> {
                        initRecycler(mAdapter.getDatas());
                        ToastUtils.showShort("保存成功");
                    }, 50);
                }
                break;
            case R.id.set_meal_qrCode_alreadyPay:
                buyOrderBatchPay(true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the holders so the codes and masks are drawn again after returning to the
        // screen.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        // A passed model without a third-party response shows nothing; the network request is made
        // only when no model was passed.
        if (buyOrderPayModel != null) {
            BuyOrderPayModel.ThirdPayResponseBean thirdPayResponse = buyOrderPayModel.getThirdPayResponse();
            if (thirdPayResponse != null)
                initRecycler(thirdPayResponse.getPayAddressInfo());
        } else {
            buyOrderBatchPay(false);
        }
    }

    /**
     * With user false (first load) the result simply fills the grid. With user true (the
     * already-paid button) the statuses are checked to decide between the success page and a
     * toast.
     */
    private void buyOrderBatchPay(boolean user) {
        ParamsUtil params = new ParamsUtil();
        params.put("orderNo", orderNo);
        ApiServiceUtils.provideUserService().buyOrderBatchPay(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<PayAddressInfoModel>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<PayAddressInfoModel> o, String msg) {
                        if (user) {
                            // The check starts true only for a non-empty result, and any status
                            // other than 3 clears it. For example, [3,3] goes to the success page,
                            // while [3,1] and [] do not.
                            boolean isPay = !o.isEmpty();
                            for (int i = 0; i < o.size(); i++) {
                                //status = 3是已付款，不能支付的
                                if (o.get(i).getStatus() != 3) {
                                    isPay = false;
                                    break;
                                }
                            }

                            if (isPay) {//全部已经支付成功
                                Bundle bundle = new Bundle();
                                // The success page gets the same jump flags so it can route back
                                // the way this screen would.
                                bundle.putBoolean("mBooleans", isOrderJump);
                                bundle.putBoolean("mBoolean2s", isOrderMakeJump);
                                JumpUtils.setTitleWithDataSwitch(getActivity(), "支付成功", FragSetMealPaySucceed.class, bundle);
                                getActivity().finish();
                            } else {
                                if (mAdapter != null && !o.isEmpty()) {
                                    // Only the adapter data is refreshed here; `list` keeps the
                                    // positions computed by the last initRecycler.
                                    mAdapter.setDatas(o);
                                    ToastUtils.showShort("支付尚未完成");
                                } else {
                                    ToastUtils.showShort("支付尚未完成");
                                }
                            }
                        } else {
                            initRecycler(o);
                        }
                    }
                }, new ThrowableAction());
    }
}
