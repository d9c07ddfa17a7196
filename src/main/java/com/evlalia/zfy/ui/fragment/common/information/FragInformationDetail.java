/*
 * Shows one article and lets the user like it, collect it and open its images. loadDatas fetches
 * the article by the "mIds" argument and the current user id, fills the header views and the like
 * and collect icons, and then passes the html body to loadString. loadString makes img tags fit
 * the screen, records their src urls for commIconModel, and loads the page into the WebView with a
 * script that reports image taps to ImageInterface. The like and collect buttons ask the server
 * for the opposite of the current state, and detailModel is flipped only after the server answers.
 * A login event fetches the article again.
 */
package com.evlalia.zfy.ui.fragment.common.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.TimeUtils;
import com.core.rsslib.utils.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlalia.zfy.R;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.event.CollectEvent;
import com.evlalia.zfy.event.MainTabEvent;
import com.evlalia.zfy.model.CommIconModel;
import com.evlalia.zfy.model.InformationDetailModel;
import com.evlalia.zfy.model.InformationPraiseModel;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.ui.fragment.common.common.FragPictureShowBig;
import com.evlalia.zfy.ui.fragment.users.setmeal.FragSetMeal;
import com.evlalia.zfy.utils.ChatUtils;
import com.evlalia.zfy.utils.IntentUtils;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.ParamsUtil;
import com.evlalia.zfy.utils.UserRoleUtils;
import com.evlalia.zfy.views.dialog.RecommendSetMealDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯详情
 */
public class FragInformationDetail extends BaseFragment {

    @BindView(R.id.information_detail_date)
    TextView informationDetailDate;
    @BindView(R.id.information_detail_date_rlt)
    RelativeLayout informationDetailDateRlt;
    @BindView(R.id.information_detail_title)
    TextView informationDetailTitle;
    @BindView(R.id.information_detail_title_rlt)
    RelativeLayout informationDetailTitleRlt;
    @BindView(R.id.information_detail_des)
    TextView informationDetailDes;
    @BindView(R.id.information_detail_web_view)
    WebView informationDetailWebView;
    @BindView(R.id.information_detail_like_icon)
    ImageView informationDetailLikeIcon;
    @BindView(R.id.information_detail_like_text)
    TextView informationDetailLikeText;
    @BindView(R.id.information_detail_like_llt)
    LinearLayout informationDetailLikeLlt;
    @BindView(R.id.information_detail_collect_icon)
    ImageView informationDetailCollectIcon;
    @BindView(R.id.information_detail_collect_llt)
    LinearLayout informationDetailCollectLlt;
    @BindView(R.id.information_detail_design_llt)
    LinearLayout informationDetailDesignLlt;
    @BindView(R.id.information_detail_buy_llt)
    LinearLayout informationDetailBuyLlt;
    @BindView(R.id.common_floatingActionButton)
    FloatingActionButton commonFloatingActionButton;

    /**
     * Set only by a successful detail fetch. Until then it is null, and onPraise and onCollect
     * return without doing anything.
     */
    private InformationDetailModel detailModel;
    /**
     * Carries the image urls to FragPictureShowBig when an image is tapped.
     */
    private CommIconModel commIconModel = new CommIconModel();
    /**
     * Image src urls in page order. Each loadString call clears and refills it.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void init(View view) {
        super.init(view, R.color.color_white);
    }


    @OnClick({R.id.fl_recommend_setmeal,R.id.information_detail_design_llt, R.id.information_detail_like_llt, R.id.information_detail_collect_llt,R.id.information_detail_buy_llt,R.id.common_floatingActionButton})
    public void onClick(View view) {
        switch (view.getId()) {
            //我要设计
            case R.id.information_detail_design_llt:
                // Needs a logged-in user, as decided by isLoginOperate. If the check passes, this
                // activity is finished before the MainTabEvent is posted.
                if (LoginUtils.isLoginOperate(getActivity())) {
                    getActivity().finish();
                    EventBus.getDefault().post(new MainTabEvent("main_user_design"));
                }
                break;
            case R.id.fl_recommend_setmeal:
                new RecommendSetMealDialog(getActivity()).show();
                break;
            //点赞
            case R.id.information_detail_like_llt:
                onPraise();
                break;
            //收藏
            case R.id.information_detail_collect_llt:
                onCollect();
                break;
            case R.id.information_detail_buy_llt:
                JumpUtils.setTitleToSwitchSingleTop(getActivity(),"套餐类别", FragSetMeal.class);
                break;
            case R.id.common_floatingActionButton:
                ChatUtils.toChat(getActivity(),"","","");
                break;
            default:
                break;
        }
    }

    /***
     * 点赞
     */
    private void onPraise() {
        if (detailModel == null) {
            return;
        }
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("newsId", IntentUtils.get(this, "mIds", ""));
        // status asks for the opposite of the current state: 1 to like when not liked, 0 to
        // cancel. For example, isPraise() true sends 0.
        paramsUtil.put("status", detailModel.isPraise() ? 0 : 1);

        ApiServiceUtils.provideInformationService()
                .praise(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<InformationPraiseModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(InformationPraiseModel model, String message) {
                        // The toast and the icon read the old state before setPraise flips it.
                        // With isPraise() true, the toast says it was cancelled, the icon turns to
                        // normal, and isPraise() then becomes false.
                        ToastUtils.showShort(detailModel.isPraise() ? "取消成功" : "喜欢成功");
                        informationDetailLikeIcon.setImageResource(!detailModel.isPraise() ? R.mipmap.icon_information_like_pressed : R.mipmap.icon_information_like_normal);
                        detailModel.setPraise(!detailModel.isPraise());
                        // The like count is taken from the total the server returns, not counted
                        // locally.
                        detailModel.setTotal(model.getTotal());
                        informationDetailLikeText.setText(String.valueOf(model.getTotal()));
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        // The same toggle for a reply with no body: the flag flips, but the like
                        // count text is not changed.
                        ToastUtils.showShort(detailModel.isPraise() ? "取消成功" : "喜欢成功");
                        informationDetailLikeIcon.setImageResource(!detailModel.isPraise() ? R.mipmap.icon_information_like_pressed : R.mipmap.icon_information_like_normal);
                        detailModel.setPraise(!detailModel.isPraise());
                    }
                }, new ThrowableAction());
    }

    /***
     * 收藏
     */
    private void onCollect() {
        if (detailModel == null) {
            return;
        }
        ParamsUtil paramsUtil = new ParamsUtil();
        paramsUtil.put("newsId", IntentUtils.get(this, "mIds", ""));
        // Same rule as for likes: 1 collects, 0 cancels, always the opposite of isCollect().
        paramsUtil.put("status", detailModel.isCollect() ? 0 : 1);

        ApiServiceUtils.provideInformationService()
                .collect(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<InformationPraiseModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(InformationPraiseModel model, String message) {
                        // CollectEvent is posted on both success paths, before the local flag
                        // flips. As with likes, the toast and the icon read the old state.
                        EventBus.getDefault().post(new CollectEvent());
                        ToastUtils.showShort(detailModel.isCollect() ? "取消成功" : "收藏成功");
                        informationDetailCollectIcon.setImageResource(!detailModel.isCollect() ? R.mipmap.icon_information_collect_pressed : R.mipmap.icon_information_collect_normal);
                        detailModel.setCollect(!detailModel.isCollect());
                    }

                    @Override
                    public void onSuccessedNoDataCall(String message) {
                        super.onSuccessedNoDataCall(message);
                        EventBus.getDefault().post(new CollectEvent());
                        ToastUtils.showShort(detailModel.isCollect() ? "取消成功" : "收藏成功");
                        informationDetailCollectIcon.setImageResource(!detailModel.isCollect() ? R.mipmap.icon_information_collect_pressed : R.mipmap.icon_information_collect_normal);
                        detailModel.setCollect(!detailModel.isCollect());
                    }
                }, new ThrowableAction());
    }


    /**
     * Prepares the article html for the WebView. It collects every img src="..." value into list, and
     * makes each img tag scale to the screen width.
     */
    private void loadString(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        list.clear();
        // Each of src, img and style holds a position in text, or -1 when no match is open.
        int src = -1, img = -1, style = -1;
        // The loop bound reads text.length() again on every pass, so it keeps up as the css
        // insertions below make text longer, and the inserted characters are scanned too.
        for (int i = 0; i < text.length(); i++) {
            // Capture starts just after src=" and ends at the next quote. For example, src="a.png"
            // adds "a.png". Only src attributes inside img tags count.
            if (i + 5 < text.length() && TextUtils.equals(text.substring(i, i + 5), "src=\"")
                    && text.startsWith("<img", text.lastIndexOf('<', i))) {
                // Reached only when the nearest '<' at or before i starts "<img". If text has no
                // '<' there, lastIndexOf gives -1 and startsWith returns false.
                src = i + 5;
            } else if (src >= 0 && i > src) {
                // The first quote after the value start closes it, and src resets so the next img
                // can be captured.
                if (TextUtils.equals(text.substring(i, i + 1), "\"")) {
                    list.add(text.substring(src, i));
                    src = -1;
                }
            }
            // This chain is separate from the src chain above, so both scans move on the same i.
            // img marks the start of the latest img tag.
            if (i + 4 < text.length() && TextUtils.equals(text.substring(i, i + 4), "<img")) {//图片
                img = i;
            } else if (img >= 0 && i + 6 < text.length() && TextUtils.equals(text.substring(i, i + 6), "style=")) {//匹配过样式的
                style = i;
            } else if (img >= 0 && style >= 0 && i + 2 < text.length() && TextUtils.equals(text.substring(i, i + 2), ";\"")) {
                // The css goes right after the first ;" that follows style=. For example,
                // style="width:50px;" becomes style="width:50px;max-width:100%;height:auto;". Only
                // a style value that ends in ;" is extended.
                text = text.substring(0, i + 1) + "max-width:100%;height:auto;" + text.substring(i + 1);
                // Both markers reset, so the rest of this tag is not changed again.
                img = style = -1;
            } else if (img >= 0 && style == -1 && i + 2 < text.length() && TextUtils.equals(text.substring(i, i + 2), "/>")) {
                // A tag with no style attribute gets a new one just before "/>". A tag closed with
                // ">" instead of "/>" is not changed.
                text = text.substring(0, i) + "style=\"max-width:100%;height:auto;\"" + text.substring(i);
                img = style = -1;
            }
        }

        // The urls are handed over before the page loads, so the list is in place before any image
        // can be tapped.
        commIconModel.setList(list);

        //允许使用js
        informationDetailWebView.getSettings().setJavaScriptEnabled(true);
        // Makes ImageInterface callable from page scripts as window.fun; the script added below
        // calls it.
        informationDetailWebView.addJavascriptInterface(new ImageInterface(), "fun");
        informationDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A followed link is loaded without the fun bridge, which is removed first.
                // Returning true tells the WebView that this code handled the load.
                view.removeJavascriptInterface("fun");
                view.loadUrl(url);
                return true;
            }
        });
        // The page is loaded with a null base url. The added script numbers every img in document
        // order and reports each tap with that number. This number matches the order of list when
        // each img has one src="..." value.
        informationDetailWebView.loadDataWithBaseURL(null, text + "<script>var obj=document.getElementsByTagName('img');" +
                "for(var i=0;i<obj.length;i++){" +
                "obj[i].index=i;obj[i].onclick=function(){" +
                "window.fun.onImageClick(this.src, this.index)};" +
                "}</script>", "text/html", "utf-8", null);
    }

    /**
     * Its method is called from the page script, not from Java. The tapped index goes to the
     * viewer as "mIds", and the whole url model goes as "mDatas".
     */
    class ImageInterface {
        @JavascriptInterface
        public void onImageClick(String url, int po) {
            Bundle bundle = new Bundle();
            bundle.putInt("mIds", po);
            bundle.putSerializable("mDatas", commIconModel);
            JumpUtils.setTitleWithDataSwitch(getActivity(), null, FragPictureShowBig.class, bundle);
        }
    }

    @Override
    public void loadDatas() {
        super.loadDatas();
        ParamsUtil paramsUtil = new ParamsUtil();
        // The article id comes from the "mIds" argument, with an empty-string default. The user id
        // is sent as well, and isPraise and isCollect are read from the reply.
        paramsUtil.put("newsId", IntentUtils.get(this, "mIds", ""));
        paramsUtil.put("userId", LoginUtils.userId());

        ApiServiceUtils.provideInformationService()
                .detail(paramsUtil.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<InformationDetailModel>(getActivity()) {
                    @Override
                    public void onSuccessedCall(InformationDetailModel models, String message) {
                        // Stored first, so the like and collect buttons begin to work once this
                        // reply is shown.
                        detailModel = models;
                        informationDetailTitle.setText(models.getTitle());
                        informationDetailDes.setText(models.getKeyword());
                        // TimeUtils.millis2Date reads createDate as milliseconds.
                        informationDetailDate.setText(TimeUtils.millis2Date(models.getCreateDate()));
                        informationDetailLikeText.setText(String.valueOf(models.getTotal()));
                        informationDetailLikeIcon.setImageResource(detailModel.isPraise() ? R.mipmap.icon_information_like_pressed : R.mipmap.icon_information_like_normal);
                        informationDetailCollectIcon.setImageResource(detailModel.isCollect() ? R.mipmap.icon_information_collect_pressed : R.mipmap.icon_information_collect_normal);

                        // Only the USER role gets this choice; for other roles both views keep
                        // their layout visibility. An ordered article shows the design button and
                        // hides buy, and an unordered one does the reverse.
                        if (UserRoleUtils.getUserRole().equals("USER")) {
                            informationDetailDesignLlt.setVisibility(models.isOrder() ? View.VISIBLE : View.GONE);
                            informationDetailBuyLlt.setVisibility(models.isOrder() ? View.GONE : View.VISIBLE);
                        }
                        // The html is processed last, after all header views are filled.
                        loadString(models.getContent());
                    }
                }, new ThrowableAction());
    }

    @Override
    public void updateLoginStatus(LoginStatusEvent loginStatusEvent) {
        super.updateLoginStatus(loginStatusEvent);
        // Only a login fetches the article again, so the flags and the design or buy choice follow
        // the new user. A logout leaves the page as it is.
        if (loginStatusEvent.isLogin()) {
            loadDatas();
        }
    }


    @Override
    public int setFragmentId() {
        return R.layout.frag_information_detail;
    }
}
