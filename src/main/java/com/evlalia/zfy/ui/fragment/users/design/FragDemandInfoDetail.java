/*
 * Loads one booking requirement's detail by its id and shows it in a RecyclerView as a header row
 * of order fields followed by one collapsible row per tag category, each listing key/value
 * options. getInstance stores the id in the arguments, init reads it back, sets the layout manager
 * and requests the detail, and a successful response replaces the adapter with one built around
 * the model. Item rows rebuild their option list by moving option views to and from a small pool
 * that all rows of one adapter share. A row opens or closes by animating its content height
 * between 0 and the content's full measured height.
 */
package com.evlalia.zfy.ui.fragment.users.design;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.net.ThrowableAction;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.DemandInfoDetailModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.LinkedList;

import butterknife.BindView;

/**
 * 预约需求详情
 */

public class FragDemandInfoDetail extends BaseFragment {
    /**
     * Stays empty until the detail request succeeds; it then gets a new adapter, and its layout
     * manager is set in init before the request is sent.
     */
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    /**
     * Id sent as the "id" form field of the detail request; it is read from the "mIds" argument in
     * init.
     */
    private String requireId;

    /**
     * The "mIds" key written here must match the key init reads; the id is stored as given,
     * including null.
     */
    public static FragDemandInfoDetail getInstance(String mIds) {
        FragDemandInfoDetail fragmentOption = new FragDemandInfoDetail();
        Bundle bundle = new Bundle();
        bundle.putString("mIds", mIds);
        fragmentOption.setArguments(bundle);
        return fragmentOption;
    }

    @Override
    public void init(View view) {
        super.init(view);
        // getArguments() returns null if the fragment was not created through getInstance or given
        // arguments, and this call would then throw.
        requireId = getArguments().getString("mIds");
        rvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        // Called after the layout manager is set, so the adapter assigned in the success callback
        // can lay out its rows at once.
        getDetail();
    }

    private void getDetail() {
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("id", requireId);
        // io_main runs the call off the main thread and delivers the result on it, so the callback
        // can touch views; failures go to ThrowableAction and leave the list empty.
        ApiServiceUtils.provideOrderService().orderRequireDetail(paramsUtil.getForm())
                .compose(RxSchedulers.<DemandInfoDetailModel>io_main())
                .subscribe(new BaseAction<DemandInfoDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(DemandInfoDetailModel model, String msg) {
                        // A null model gives an adapter with zero rows, because getItemCount
                        // checks for it.
                        rvContainer.setAdapter(new DemandInfoDetailAdapter(model));
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.container_recycler;
    }

    /**
     * Position 0 is the header; position p from 1 on shows tag category p - 1 of the model, so
     * three categories make four rows.
     */
    private class DemandInfoDetailAdapter extends RecyclerView.Adapter {
        private DemandInfoDetailModel selectedWorkDetail;

        private static final int TYPE_HEAD = 1;
        private static final int POOL_SIZE = 10;// 选项缓冲池大小
        /**
         * Holds option rows removed from any item row, up to POOL_SIZE of them, so a later row
         * that needs more options can reuse them before inflating new ones.
         */
        private final LinkedList<LinearLayout> OPTIONS_VIEW_POOL = new LinkedList<>();// 选项缓冲池

        public DemandInfoDetailAdapter(DemandInfoDetailModel selectedWorkDetail) {
            this.selectedWorkDetail = selectedWorkDetail;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than TYPE_HEAD is the default 0 returned by the base class for
            // positions after the header.
            if (viewType == TYPE_HEAD) {
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_demand_info_detail, parent, false);
                return new HeadViewHolder(view);
            } else {
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_demand_info_detail, parent, false);
                return new ItemHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header is filled in its constructor from a model that never changes, so only
            // item rows need binding here.
            var viewType = getItemViewType(position);
            if (viewType != TYPE_HEAD) {
                ((ItemHolder) holder).setDemandInfoDetail(selectedWorkDetail.getTagsDTOS().get(position - 1));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEAD;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            if (selectedWorkDetail == null) {
                return 0;
            } else {
                // A null tag list still shows the header alone, and five categories give six rows.
                return selectedWorkDetail.getTagsDTOS() == null ? 1 : selectedWorkDetail.getTagsDTOS().size() + 1;
            }
        }

        private class HeadViewHolder extends RecyclerView.ViewHolder {

            /**
             * Text is set once at creation; a recycled header keeps correct values because the
             * adapter's model is fixed.
             */
            public HeadViewHolder(View view) {
                super(view);
                ((TextView) view.findViewById(R.id.tv_order_number)).setText(selectedWorkDetail.getId());
                ((TextView) view.findViewById(R.id.tv_date)).setText(selectedWorkDetail.getSelectTime());
                ((TextView) view.findViewById(R.id.tv_name)).setText(selectedWorkDetail.getUserName());
                ((TextView) view.findViewById(R.id.tv_phone)).setText(selectedWorkDetail.getMobile());
                ((TextView) view.findViewById(R.id.tv_company_name)).setText(selectedWorkDetail.getCorporateName());
                ((TextView) view.findViewById(R.id.tv_address)).setText(selectedWorkDetail.getAddress());
            }
        }

        private class ItemHolder extends RecyclerView.ViewHolder {
            private static final int ANIM_DURATION = 180;// 展开/收起动画时长(ms)
            /**
             * Full content height used as the animation target; it stays -1 until the title is
             * first clicked and is refreshed on every click.
             */
            private int itemNormalHeight = -1;// 常态高度

            private TextView tvTitle;
            private View ivArrow;
            private LinearLayout llContent;
            private final ValueAnimator shrinkAnim;
            private final ValueAnimator openAnim;
            private DemandInfoDetailModel.TagsDTOS tagsDTOS;

            public ItemHolder(View view) {
                super(view);
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
                ivArrow = view.findViewById(R.id.iv_arrow);
                view.findViewById(R.id.fl_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards a click that comes before the first bind.
                        if (tagsDTOS == null) return;
                        // The state is read before changeOpen flips it at the end of this handler,
                        // so this branch means "currently open, now closing".
                        if (tagsDTOS.itemIsOpen()) {// 当前展开
                            // The open height is captured just before shrinking. The open
                            // animation measures the content again before it starts.
                            itemNormalHeight = llContent.getHeight();// 记录当前高度
                            // A running open is cancelled so the two animators never write the
                            // height at the same time.
                            if (openAnim.isRunning()) openAnim.cancel();
                            shrinkAnim.start();
                        } else {// 更新状态到展开
                            if (shrinkAnim.isRunning()) shrinkAnim.cancel();
                            // Exact width with unspecified height gives the content's natural
                            // height even while its layout height is 0.
                            llContent.measure(View.MeasureSpec.makeMeasureSpec(llContent.getWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            itemNormalHeight = llContent.getMeasuredHeight();
                            openAnim.start();
                        }
                        tagsDTOS.changeOpen();
                    }
                });
                llContent = (LinearLayout) view.findViewById(R.id.ll_content);

                // 准备属性动画
                shrinkAnim = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(ANIM_DURATION);
                openAnim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(ANIM_DURATION);
                // One listener drives both animators: fraction 1 gives full height and arrow at
                // 0°, fraction 0 gives height 0 and arrow at 180°; with a height of 300 px,
                // fraction 0.5 sets 150 px and 90°.
                ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> {
                    float fraction = (float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams lp = llContent.getLayoutParams();
                    lp.height = (int) (itemNormalHeight * fraction);
                    llContent.setLayoutParams(lp);
                    ivArrow.setRotation((1.0f - fraction) * 180);
                };
                shrinkAnim.addUpdateListener(animatorUpdateListener);
                openAnim.addUpdateListener(animatorUpdateListener);
            }

            /**
             * Makes the content hold exactly one option view per entry, adding or removing only
             * the difference, then rewrites every option's text or image.
             */
            public void setDemandInfoDetail(DemandInfoDetailModel.TagsDTOS tagsDTOS) {
                this.tagsDTOS = tagsDTOS;
                // 标题
                tvTitle.setText(tagsDTOS.getCategoryText());
                // 设置选项
                var lastNum = llContent.getChildCount();// 改变前有几个选项
                var valueDTOS = tagsDTOS.getCommodityTagsDTOS();
                if (valueDTOS == null) {
                    for (int i = 0; i < lastNum; i++) {// 移除所有选项
                        // Index 0 is always taken because each removal shifts the remaining
                        // children down.
                        final var optionView = (LinearLayout) llContent.getChildAt(0);
                        llContent.removeView(optionView);// 先把内容中的view移除
                        // Views beyond the pool limit are simply dropped.
                        if (OPTIONS_VIEW_POOL.size() < POOL_SIZE) OPTIONS_VIEW_POOL.add(optionView);// 选项缓存池未满时，将移除的view加入池中
                    }
                } else {
                    final var newNum = tagsDTOS.getCommodityTagsDTOS().size();
                    // 添加选项
                    if (lastNum < newNum) {
                        for (int i = 0; i < newNum - lastNum; i++) {
                            // poll returns null when the pool is empty, which leads to inflating a
                            // new option view.
                            var cachedView = OPTIONS_VIEW_POOL.poll();
                            if (cachedView == null) {
                                // Passing llContent as the root attaches the new option view to
                                // the end of the content.
                                LayoutInflater.from(getActivity()).inflate(R.layout.sub_item_demand_info_detail, llContent);// 缓存池中没有则新建
                            } else {
                                llContent.addView(cachedView);// 缓存池中有则加入内容中
                            }
                        }
                        // 删除选项
                    } else if (lastNum > newNum) {
                        // With 5 children and 2 options, three views are removed from the front
                        // and the two left are rewritten below.
                        for (int i = 0; i < lastNum - newNum; i++) {
                            final LinearLayout optionView = (LinearLayout) llContent.getChildAt(0);
                            llContent.removeView(optionView);// 先把内容中的view移除
                            if (OPTIONS_VIEW_POOL.size() < POOL_SIZE) OPTIONS_VIEW_POOL.add(optionView);// 选项缓存池未满时，将移除的view加入池中
                        }
                    }
                    // 更新选项内容
                    for (int i = 0; i < newNum; i++) {
                        // Every child is rewritten because reused or pooled views still show an
                        // earlier item's values; child 0 is the label, child 1 the text value,
                        // child 2 the image.
                        final var name = tagsDTOS.getCommodityTagsDTOS().get(i).getKey();
                        final var spec = tagsDTOS.getCommodityTagsDTOS().get(i).getValue();
                        final LinearLayout childOptionView = (LinearLayout) llContent.getChildAt(i);
                        ((TextView) childOptionView.getChildAt(0)).setText(String.format("%s：", name));
                        ((TextView) childOptionView.getChildAt(1)).setText(spec);
                        // A value starting with "http" is loaded as an image in place of text, and
                        // tapping it opens the picture viewer with a one-entry list holding that
                        // value.
                        if (!TextUtils.isEmpty(spec) && spec.startsWith("http")) {
                            // Both visibilities are set in each branch so a reused view never
                            // keeps the image or text from its last use.
                            childOptionView.getChildAt(1).setVisibility(View.GONE);
                            childOptionView.getChildAt(2).setVisibility(View.VISIBLE);
                            GlideUtils.displayCommon(getActivity(), spec, ((ImageView) childOptionView.getChildAt(2)));
                            childOptionView.getChildAt(2).setOnClickListener(v -> {
                                var arrayList = new ArrayList<String>();
                                arrayList.add(spec);
                                Bundle arg = new Bundle();
                                arg.putSerializable("mDatas", new CommIconModel(arrayList));
                                JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, arg);
                            });
                        } else {
                            // Plain values show the text and hide the image, undoing any earlier
                            // image state.
                            childOptionView.getChildAt(1).setVisibility(View.VISIBLE);
                            childOptionView.getChildAt(2).setVisibility(View.GONE);
                        }
                    }
                }
                // Height is set from the entry's stored open state on every bind, so a recycled
                // holder opens or closes to match its new entry instead of its last one.
                ViewGroup.LayoutParams lp = llContent.getLayoutParams();
                lp.height = tagsDTOS.itemIsOpen() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                llContent.setLayoutParams(lp);

            }
        }
    }
}
