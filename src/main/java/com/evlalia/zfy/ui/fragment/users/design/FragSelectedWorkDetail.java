/*
 * Shows the products a user has selected for a requirement and order, grouped into batches, and
 * lets the user copy download links for them. init reads the two ids from the arguments, builds a
 * two-column grid and calls getDetail, whose response replaces the shared datas list that the
 * inner adapter reads. The adapter flattens each batch into a full-width date row, one cell per
 * product and a full-width separator row, and rebuilds its position lists each time getItemCount
 * runs. The copy button, wired by the generated binding class, requests URLs only when the total
 * count is above zero.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.SelectedWorkDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragSelectedWorkDetail extends BaseFragment {

    /**
     * Package-private so FragSelectedWorkDetail_ViewBinding in the same package can assign and
     * clear these views.
     */
    RecyclerView rvContainer;
    TextView tvCount;
    Button btCopy;

    private GridLayoutManager layoutManager;
    private DemandInfoDetailAdapter detailAdapter;
    /**
     * Batches from the last successful response after image filtering; while null the adapter
     * reports zero items.
     */
    private List<SelectedWorkDetailModel.BatchesBean> datas;
    private String requireId,orderNo;
    /**
     * Total from the response; it gates onClick and picks the copy button background.
     */
    private int count;

    public FragSelectedWorkDetail() {
    }

    /**
     * Stores requireId under "mIds" and orderNo under "mId2s"; init reads them back with the same
     * keys, so both places must change together.
     */
    public static FragSelectedWorkDetail getInstance(String requireId,String orderNo) {
        FragSelectedWorkDetail fragSelectedWorkDetail = new FragSelectedWorkDetail();
        Bundle bundle = new Bundle();
        bundle.putString("mIds", requireId);
        bundle.putString("mId2s", orderNo);
        fragSelectedWorkDetail.setArguments(bundle);
        return fragSelectedWorkDetail;
    }

    @Override
    public void init(View v) {
        super.init(v);
        requireId = getArguments().getString("mIds");
        orderNo = getArguments().getString("mId2s");
        layoutManager = new GridLayoutManager(getContext(), 2);
        // Date and separator rows span both grid columns and product cells take one, so products
        // sit two per row. The lookup reads detailAdapter, which is assigned a few lines later;
        // this works because the lookup is called during layout, and layout needs the adapter set
        // first.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (detailAdapter.getItemViewType(position)
                        == DemandInfoDetailAdapter.TYPE_DATE || detailAdapter.getItemViewType(position)
                        == DemandInfoDetailAdapter.TYPE_LINE) {
                    return 2;
                }
                return 1;
            }
        });
        rvContainer.setLayoutManager(layoutManager);
        detailAdapter = new DemandInfoDetailAdapter();
        rvContainer.setAdapter(detailAdapter);
        getDetail();
    }

    private void getDetail() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("requireId", requireId);
        paramsUtil.put("orderNo", orderNo);
        ApiServiceUtils.provideOrderService().getCheckedProducts(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<SelectedWorkDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(SelectedWorkDetailModel bean, String toastMsg) {
                        // Filtering runs before notifyDataSetChanged so the adapter rebuilds its
                        // positions from the filtered batches.
                        datas = filterBatches(bean.getBatches());
                        detailAdapter.notifyDataSetChanged();
                        count = bean.getTotal();
                        // Shows the count followed by a unit suffix, so a total of 3 becomes "3件".
                        tvCount.setText(String.format("%d件",count));
                        // Greys out the button when count is 0, matching the early return in
                        // onClick.
                        btCopy.setBackgroundResource(count>0?R.drawable.login_btn_select:R.drawable.shape_btn_unclickble);
                    }
                }, new ThrowableAction());
    }

    /**
     * Returns a new outer list that holds the same batch objects. Each image whose type is not 0
     * is removed in place from its product's own image list, so the response model is changed too.
     * Removal goes through the Iterator so the list can shrink while it is walked.
     */
    private List<SelectedWorkDetailModel.BatchesBean> filterBatches(List<SelectedWorkDetailModel.BatchesBean> batches) {
        List<SelectedWorkDetailModel.BatchesBean> batchesBeans = new ArrayList<>(batches);
        for (int i = 0; i < batches.size(); i++) {
            SelectedWorkDetailModel.BatchesBean bean = batches.get(i);
            List<SelectedWorkDetailModel.BatchesBean.ProductDetailsBean> productDetails = bean.getProductDetails();
            for (int j = 0; j < productDetails.size(); j++) {
                SelectedWorkDetailModel.BatchesBean.ProductDetailsBean detailsBean = productDetails.get(j);
                List<SelectedWorkDetailModel.BatchesBean.ProductDetailsBean.ImagesBean> images = detailsBean.getImages();
                Iterator<SelectedWorkDetailModel.BatchesBean.ProductDetailsBean.ImagesBean> iterator = images.iterator();
                while (iterator.hasNext()){
                    SelectedWorkDetailModel.BatchesBean.ProductDetailsBean.ImagesBean imagesBean = iterator.next();
                    if(imagesBean.getType()!=0){
                        iterator.remove();
                    }
                }
            }
        }
        return batchesBeans;
    }

    /**
     * Called by the binding's debounced listener on bt_copy. It does nothing while count is 0;
     * otherwise it asks for the download URLs for requireId and copies them to the clipboard.
     */
    protected void onClick(View view) {
        if(count==0)return;
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("requireId", requireId);
        ApiServiceUtils.provideOrderService().getDownProductUrlByCurrentConfirm(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<List<String>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(List<String> s, String str) {
                        // Joins the URLs with newlines, so [a, b, c] gives "a\nb\nc"; an empty
                        // list copies an empty string.
                        String url = "";
                        for (int i = 0; i < s.size(); i++) {
                            if(i==0)
                                url = s.get(i);
                            else
                                url+="\n"+s.get(i);
                        }
                        Utils.setClipboardToast(getActivity(), url);
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_selected_work_detail;
    }

    /**
     * Flattens datas into adapter positions: each batch yields a date row, then its products, then
     * a separator row. normalItems is indexed by adapter position and holds null at date and
     * separator slots. timeTypePositions holds the position of each batch's date row, in batch
     * order.
     */
    private class DemandInfoDetailAdapter extends RecyclerView.Adapter {

        private List<Integer> timeTypePositions;//日期位置
        private List<SelectedWorkDetailModel.BatchesBean.ProductDetailsBean> normalItems;

        public static final int TYPE_DATE = 1;
        public static final int TYPE_LINE = 2;

        public DemandInfoDetailAdapter() {
            timeTypePositions = new ArrayList<>();
            normalItems = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_DATE) {
                return new DateHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_selected_work_date, parent, false));
            } else if (viewType == TYPE_LINE) {
                return new LineHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_line, parent, false));
            }
            return new NormalHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_selected_work, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_DATE) {
                DateHolder dateHolder = (DateHolder) holder;
                // The position's index in timeTypePositions equals the batch index, because one
                // date row is added per batch, in order.
                int index = timeTypePositions.indexOf(position);
                dateHolder.setDate(datas.get(index).getCreateDate());
            } else if (viewType != TYPE_LINE) {
                ((NormalHolder) holder).setData(normalItems.get(position));
            }
        }

        /**
         * Calls getItemCount, which rebuilds both lists, so the answer reflects the current datas.
         * A row is a separator when the next position is a date row or when it is the last
         * position; any other row falls back to the default type 0 and is bound as a product.
         */
        @Override
        public int getItemViewType(int position) {
            if (timeTypePositions.contains(position)) {
                return TYPE_DATE;
            } else if (timeTypePositions.contains(position + 1) || position == getItemCount() - 1) {
                return TYPE_LINE;//最后一行或者下一行是日期行
            }
            return super.getItemViewType(position);
        }

        /**
         * Example: two batches with 3 and 1 products. Batch 0 puts its date at 0, products at 1-3
         * and its separator at 4, leaving count at 5. Batch 1 puts its date at 5, its product at 6
         * and its separator at 7. The result is 8, with timeTypePositions [0, 5]. A batch with no
         * products still takes a date row and a separator row.
         */
        @Override
        public int getItemCount() {
            if (datas == null) return 0;
            // Rebuild the position lists on each call so they don't keep growing
            timeTypePositions.clear();
            normalItems.clear();
            int count = 0;
            for (int i = 0; i < datas.size(); i++) {
                timeTypePositions.add(count++);
                normalItems.add(null);//为了保证index相对就
                List<SelectedWorkDetailModel.BatchesBean.ProductDetailsBean> productDetails = datas.get(i).getProductDetails();
                if (productDetails != null) {
                    normalItems.addAll(productDetails);
                    count += productDetails.size();
                }
                count++;
                // Fills the separator slot so the next batch's date lands at the same index in
                // both lists.
                normalItems.add(null);
            }
            return count;
        }

        private class LineHolder extends RecyclerView.ViewHolder {
            public LineHolder(View itemView) {
                super(itemView);
            }
        }

        private class DateHolder extends RecyclerView.ViewHolder {
            public DateHolder(View itemView) {
                super(itemView);
            }

            public void setDate(String date) {
                ((TextView) itemView).setText(date);
            }
        }

        private class NormalHolder extends RecyclerView.ViewHolder {

            private final ImageView ivAvatar;
            private final TextView tvCount;
            private final TextView tvNumber;
            private final TextView tvStyle;
            private final TextView tvTitle;
            private final TextView tvPrice;
            /**
             * The item bound last, read by the click listener; null until setData runs.
             */
            private SelectedWorkDetailModel.BatchesBean.ProductDetailsBean detail;

            public NormalHolder(View itemView) {
                super(itemView);
                ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tvCount = (TextView) itemView.findViewById(R.id.tv_count);
                tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
                tvStyle = (TextView) itemView.findViewById(R.id.tv_style);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                // Opens the full-screen picture viewer with the URLs of every image left after
                // filtering, passed as a CommIconModel under "mDatas"; tapping an item with no
                // images does nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail != null) {
                            if (detail.getImages() != null && detail.getImages().size() > 0) {
                                List<String> strings = new ArrayList<>(detail.getImages().size());
                                for (int i = 0; i < detail.getImages().size(); i++) {
                                    strings.add(detail.getImages().get(i).getUrl());
                                }
                                Bundle bundle = new Bundle();
                                CommIconModel commIconModel = new CommIconModel();
                                commIconModel.setList(strings);
                                bundle.putSerializable("mDatas", commIconModel);
                                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
                            }
                        }
                    }
                });
            }

            public void setData(SelectedWorkDetailModel.BatchesBean.ProductDetailsBean detail) {
                this.detail = detail;
                if (detail.getImages() != null) {
                    // Sets the image height from the screen width at a 240:375 ratio; a
                    // 1080-pixel-wide screen gives 1080 * 240 / 375 = 691 pixels after integer
                    // division.
                    ivAvatar.getLayoutParams().height = ScreenUtils.getScreenWidth() * 240 / 375;
                    GlideUtils.displayCommon(getActivity(), detail.getFrontImage(), ivAvatar);
                    if (detail.getImages().size() > 0)
                        tvCount.setText(String.format("1/%d", detail.getImages().size()));
                    else
                        tvCount.setText("");
                } else {
                    tvCount.setText("");
                    ivAvatar.setImageDrawable(null);
                }
                tvNumber.setText(String.format("稿件编号：\n%s", detail.getNo()));
                tvTitle.setText(detail.getTitle());
                tvPrice.setText(detail.getPrice());
                // Joins category names and then style names with '>' and drops the trailing
                // separator, so categories [A, B] and styles [C] give "A>B>C".
                StringBuilder builder = new StringBuilder();
                if (detail.getCategorys() != null && detail.getCategorys().size() > 0) {
                    for (int i = 0; i < detail.getCategorys().size(); i++) {
                        builder.append(detail.getCategorys().get(i));
                        builder.append(">");
                    }
                }
                if (detail.getStyleNames() != null && detail.getStyleNames().size() > 0) {
                    for (int i = 0; i < detail.getStyleNames().size(); i++) {
                        builder.append(detail.getStyleNames().get(i));
                        builder.append(">");
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                    tvStyle.setText(builder.toString());
                } else {
                    tvStyle.setText("");
                }
            }
        }
    }
}
