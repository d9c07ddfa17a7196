/*
 * Shows the user's purchased designs as a three-level list. Each customer product row holds a
 * single-column list of batches, and each batch holds a three-column grid of product images.
 * Tapping an image remembers it in item and opens a full-size picture page. When that page returns
 * RESULT_OK, the remembered item goes back to this page's caller under "mDatas" and the activity
 * finishes. Data comes from one getCustomerProducts call with an empty body, and an empty or
 * failed reply shows the empty state.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.GetCustomerProductsModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

/** 我的设计 */
public class FragEnquiryDesign extends BaseRecyclerView<GetCustomerProductsModel> {

    /**
     * The last tapped product. It stays null until an image is tapped, and while it is null
     * onActivityResult returns nothing.
     */
    private GetCustomerProductsModel.BatchesBean.ProductDetailsBean item;
    private static final int REQUEST_CODE_PICTURE = 700; // 请求码-图片大图显示页面

    @Override protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design, false, false, false);
        // The title's back button gets a close icon sized to 29dp square, e.g. 87px at a density
        // of 3.
        activity.mTitleBackImg.setImageResource(R.mipmap.icon_back_close);
        ViewGroup.LayoutParams lp = activity.mTitleBackImg.getLayoutParams();
        lp.width = (int) ScreenUtils.dip2px(29);
        lp.height = (int) ScreenUtils.dip2px(29);
        activity.mTitleBackImg.setLayoutParams(lp);
    }

    @Override protected void bindDataView(RecyclerAdapter.MyViewHolder holder, GetCustomerProductsModel bean, int position) {
        super.bindDataView(holder, bean, position);
        holder.setText(R.id.item_my_design_no, String.format("需求号：%s", bean.getRequireId()));
        // The download control is hidden on every row.
        holder.getView(R.id.item_my_design_download).setVisibility(View.GONE);

        RecyclerView recycler_view = holder.getView(R.id.item_my_design_recycler);
        // A one-column staggered grid lays the batches out as a plain vertical list.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A new batch adapter is created on every bind, so the nested lists always follow the
        // product being bound.
        RecyclerAdapter<GetCustomerProductsModel.BatchesBean> recyclerAdapter = new RecyclerAdapter<GetCustomerProductsModel.BatchesBean>(getActivity(), R.layout.item_my_design_header, false) {
            @Override public void bindDatas(MyViewHolder holder, GetCustomerProductsModel.BatchesBean bean, int position) {
                holder.setText(R.id.item_my_design_header_date, bean.getCreateDate());

                RecyclerView recycler_header = holder.getView(R.id.item_my_design_header_recycler);
                recycler_header.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                RecyclerAdapter<GetCustomerProductsModel.BatchesBean.ProductDetailsBean> recycler_header_adapter = new RecyclerAdapter<GetCustomerProductsModel.BatchesBean.ProductDetailsBean>(FragEnquiryDesign.this.getActivity(), R.layout.item_my_design_image) {
                    @Override public void bindDatas(MyViewHolder holder, GetCustomerProductsModel.BatchesBean.ProductDetailsBean bean, int position) {
                        // The image item layout contains the same text and price ids as the outer
                        // row. They are hidden here so only the picture shows.
                        holder.getView(R.id.item_my_design_no).setVisibility(View.GONE);
                        holder.getView(R.id.item_my_design_content).setVisibility(View.GONE);
                        holder.getView(R.id.item_my_design_title).setVisibility(View.GONE);
                        holder.getView(R.id.item_my_design_price_llt).setVisibility(View.GONE);
                        ImageView imageView = holder.setImage(R.id.item_my_design_image, bean.getFrontImage());
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        // Three images share the screen width minus 40dp. On a 1080px-wide screen
                        // at density 3 that is (1080 - 120) / 3 = 320px wide and 320 × 21 / 24 =
                        // 280px high.
                        lp.width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(10 * 2 + 20)) / 3);
                        lp.height = (int) (lp.width * (21.0 / 24.0));
                        imageView.setLayoutParams(lp);
                    }
                };
                recycler_header.setAdapter(recycler_header_adapter);
                recycler_header_adapter.setDatas(bean.getProductDetails()
                ).setOnItemClickListener((cView, position1) -> {
                    // The picked product is kept on the fragment because the full-size page only
                    // receives its front image and category.
                    FragEnquiryDesign.this.item = recycler_header_adapter.getItem(position1); // 所点击的稿件
                    ArrayList<String> datas = new ArrayList<>();
                    datas.add(FragEnquiryDesign.this.item.getFrontImage());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDatas", new CommIconModel(FragEnquiryDesign.this.item.getCategory(), datas));
                    bundle.putBoolean("mBooleans", true);
                    // Opened for a result with REQUEST_CODE_PICTURE, so the page's reply comes
                    // back to onActivityResult.
                    JumpUtils.setTitleWithDataSwitch(FragEnquiryDesign.this.getActivity(), "选择已购稿件", FragPictureShowBig.class, bundle, REQUEST_CODE_PICTURE);
                });
            }
        };
        recycler_view.setAdapter(recyclerAdapter);
        recyclerAdapter.setDatas(bean.getBatches());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result while an item is remembered sends that item back. Any other result leaves
        // this page open so another image can be chosen.
        if (resultCode == Activity.RESULT_OK && item != null) {
            Intent intent = new Intent();
            intent.putExtra("mDatas", item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override public void loadDatas() {
        super.loadDatas();
        ParamsUtil params = new ParamsUtil();
        ApiServiceUtils.provideUserService().getCustomerProducts(params.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<GetCustomerProductsModel>>(getActivity()) {
                    @Override public void onSuccessedCall(List<GetCustomerProductsModel> model, String message) {
                        if (model.isEmpty()) {
                            setEmpty();
                        } else {
                            // The whole list is replaced at once, with no paging.
                            mAdapter.setDatas(model);
                        }
                    }

                    @Override public void onFailedCall(String code, String message, List<GetCustomerProductsModel> data) {
                        super.onFailedCall(code, message, data);
                        // A failed reply leaves the list in its empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override public int setFragmentId() {
        return R.layout.frag_enquiry_design;
    }
}
