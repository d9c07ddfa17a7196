/*
 * Shows one work of a designer: a title bar with the designer's name, avatar and follow button, a
 * header with the work's title and description, and a list of the work's images. init() reads the
 * work id, the designer id and provisional designer data from the launch extras and builds the
 * header. loadDatas() then fetches the work by id and overwrites the title bar, follow state and
 * list with the server's values. The follow button sends attention() or cancelAttention()
 * depending on the shared isAttention flag, and every path that changes that flag then calls
 * updateAttentionUi().
 */
package com.evlalia.zfy.ui.fragment.common.designer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.AttentionEvent;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.PageWorkerDetailModelV2;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.ui.fragment.BaseRecyclerView;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.utils.GlideUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设计师作品详情
 */

public class FragDesignerProductDetail extends BaseRecyclerView<PageWorkerDetailModelV2.ProductImageListBean> {

    @BindView(R.id.comm_title_et)
    public TextView mTitleEt;
    @BindView(R.id.comm_title_right_btn)
    public Button mRightBtn;
    @BindView(R.id.comm_title_back_avatar)
    ImageView commTitleBackAvatar;

    /**
     * Current follow state. It is seeded from the mBooleans extra, replaced by the server value in
     * loadDatas and flipped by the follow and unfollow callbacks. It decides both how the button
     * looks and which request a click sends.
     */
    private boolean isAttention;
    private String designerName, designerAvatar;//设计师详情进来数据
    private boolean isOneself;//设计师详情进来数据
    /**
     * When the mIds extra is empty, loadDatas fills this from the work's designer id. Follow and
     * unfollow requests send this value as attentionId.
     */
    private String userId;//设计师id
    private String workId;//作品

    /**
     * Header views created in initHeader. The success callback in loadDatas writes to them, so
     * they must be set before that callback runs.
     */
    private TextView tvTitle, tvDes;

    @Override
    public void init(View view) {
        super.init(view);

        // These keys must match the ones the opener puts in its Bundle. Missing keys fall back to
        // the defaults given here ("" or false).
        userId = IntentUtils.get(this, "mIds", "");
        workId = IntentUtils.get(this, "mId2s", "");
        designerName = IntentUtils.get(this, "mDatas", "");//设计师详情进来数据
        designerAvatar = IntentUtils.get(this, "mData2s", "");//设计师详情进来数据
        isAttention = (boolean) IntentUtils.get(this, "mBooleans", false);//设计师详情进来数据
        isOneself = (boolean) IntentUtils.get(this, "mTypes", false);//设计师详情进来数据

        // The name and avatar come from the extras and are provisional until loadDatas replaces
        // them with the server's values.
        mTitleEt.setText(designerName);
        GlideUtils.displayAvatar(this,designerAvatar,commTitleBackAvatar);
        commTitleBackAvatar.setVisibility(View.VISIBLE);
        // The follow button is made visible only for someone else's work. For one's own work it
        // keeps the visibility set in the layout.
        if(!isOneself){//自己 则 不显示关注按钮
            mRightBtn.setVisibility(View.VISIBLE);
        }
        mRecyclerView.addHeaderView(initHeader());//添加 头部
        updateAttentionUi();
    }

    /**
     * Inflates the header without a parent and keeps its title and description views for loadDatas
     * to fill.
     */
    private View initHeader() {
        View headerView = View.inflate(getContext(), R.layout.view_designer_product_detail, null);
        tvTitle = headerView.findViewById(R.id.header_title);
        tvDes = headerView.findViewById(R.id.header_des);
        return headerView;
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView(R.layout.item_my_design_list3,false,false);
    }

    @Override
    protected void bindDataView(RecyclerAdapter.MyViewHolder holder, PageWorkerDetailModelV2.ProductImageListBean model, int position) {
        holder.setImage(R.id.item_design_image, model.getUrl());//插图
        // The caption is hidden when the product name is null or empty, so such rows show only the
        // image.
        holder.setText(R.id.item_design_des, model.getProductName()).setVisibility(!TextUtils.isEmpty(model.getProductName()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(View view, PageWorkerDetailModelV2.ProductImageListBean imageBean, int position) {
        super.onItemClick(view, imageBean, position);

        // Collects the URL of every loaded item in adapter order, so the viewer can page through
        // all the images and not just the tapped one.
        CommIconModel model = new CommIconModel();
       List<String> list = new ArrayList<>();
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            list.add(mAdapter.getDatas().get(i).getUrl());
        }
        model.setList(list);

        Bundle bundle = new Bundle();
        // The start index is the click position minus two. For example, a click at position 2
        // opens the viewer at index 0.
        bundle.putInt("mIds", position - 2);
        bundle.putSerializable("mDatas", model);
        JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
    }

    @OnClick({R.id.comm_title_back,R.id.comm_title_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comm_title_back:
                getActivity().finish();
                break;
            case R.id.comm_title_right_btn:
                if(isAttention){//已关注 则 现在是取消
                    cancelAttention();
                }else {
                    attention();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Text, text colour and background depend on isAttention alone, so this can be called after
     * any change to the flag. Followed shows gray text on the stroked background; not followed
     * shows white text on the login button background.
     */
    private void updateAttentionUi() {
        mRightBtn.setText(isAttention ? "已关注" : "关注");
        mRightBtn.setTextColor(ContextCompat.getColor(getContext(),isAttention ? R.color.color_body_gray : R.color.color_white));
        mRightBtn.setBackgroundResource(isAttention ? R.drawable.btn_stroke_gray_white_bg : R.drawable.login_btn_select);
    }

    /**
     * 关注
     */
    private void attention() {
        // Sends the designer id with attentionType "1". The flag and button change only after the
        // server reports success. Errors go to ThrowableAction and leave the state unchanged.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId",userId);
        paramsUtil.put("attentionType","1");
        ApiServiceUtils.provideDesignerService().actionAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object model, String message) {
                        ToastUtils.showShort("关注成功");
                        isAttention = true;
                        updateAttentionUi();
                        // Posts the change on the default EventBus, with the designer type and
                        // this class's simple name as the source.
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerProductDetail.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("关注成功");
                        isAttention = true;
                        updateAttentionUi();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerProductDetail.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }

    /**
     * 取消关注
     */
    private void cancelAttention() {
        // Mirrors attention(): it sends the same parameters to the cancel endpoint. On either
        // success callback it clears the flag, redraws the button and posts the same
        // AttentionEvent.
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("attentionId",userId);
        paramsUtil.put("attentionType","1");
        ApiServiceUtils.provideDesignerService().cancelAttention(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<Object>(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object model, String message) {
                        ToastUtils.showShort("取消成功");
                        isAttention = false;
                        updateAttentionUi();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerProductDetail.this.getClass().getSimpleName()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        ToastUtils.showShort("取消成功");
                        isAttention = false;
                        updateAttentionUi();
                        EventBus.getDefault().post(new AttentionEvent(AttentionEvent.type_designer, FragDesignerProductDetail.this.getClass().getSimpleName()));
                    }
                }, new ThrowableAction());
    }

    @Override
    public void loadDatas() {
        super.loadDatas();

        ParamsUtil paramsUtil = new ParamsUtil();
        // Loads the work by the workId extra. The designer identity and follow state in the
        // response take precedence over what the extras supplied.
        paramsUtil.put("workId",workId);
        ApiServiceUtils.provideTaskService().getPageWorkerDetail(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<PageWorkerDetailModelV2>(getActivity()) {
                    @Override
                    public void onSuccessedCall(PageWorkerDetailModelV2 pageWorkerDetailModelV2, String message) {
                        // Title and description are made visible only when the server sends
                        // non-empty text. An empty field leaves that header line as the layout
                        // defines it.
                        if (!TextUtils.isEmpty(pageWorkerDetailModelV2.getTitle())) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(pageWorkerDetailModelV2.getTitle());
                        }
                        if (!TextUtils.isEmpty(pageWorkerDetailModelV2.getMemo())) {
                            tvDes.setVisibility(View.VISIBLE);
                            tvDes.setText(pageWorkerDetailModelV2.getMemo());
                        }
                        // Fills userId only when the extra was empty, so an id passed in by the
                        // opener is kept.
                        if (TextUtils.isEmpty(userId)) {
                            userId = pageWorkerDetailModelV2.getDesignerId();
                        }
                        mTitleEt.setText(pageWorkerDetailModelV2.getDesignerName());
                        GlideUtils.displayAvatar(FragDesignerProductDetail.this.getActivity(), pageWorkerDetailModelV2.getDesignerAvatar(), commTitleBackAvatar);
                        isAttention = pageWorkerDetailModelV2.isAttention();
                        updateAttentionUi();

                        // A null image list leaves the list untouched instead of passing null to
                        // setRecyclerData.
                        if (pageWorkerDetailModelV2.getProductImageList() != null) {
                            setRecyclerData(pageWorkerDetailModelV2.getProductImageList());
                        }

                    }

                    @Override
                    public void onFailedCall(String code, String msg, PageWorkerDetailModelV2 responseBody) {
                        super.onFailedCall(code, msg, responseBody);
                        // A failed response switches the list to its empty state.
                        setEmpty();
                    }
                }, new ThrowableAction());
    }

    @Override
    public int setFragmentId() {
        return R.layout.frag_designer_product_detail;
    }
}
