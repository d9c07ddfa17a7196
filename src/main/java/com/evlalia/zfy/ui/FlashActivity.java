/*
 * Onboarding pager: builds three full-image pages chosen by the current user role, keeps the dot
 * indicator in step with the selected page, and shows the next button only on the last page.
 * Tapping either next view opens the role's main activity, stores APP_IS_FIRST as false and
 * finishes; a CommEvent typed flashClose also finishes it.
 */
package com.evlalia.zfy.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.adapter.GuidePagerAdapter;
import com.evlalia.zfy.utils.UserRoleUtils;
import com.evlalia.zfy.views.PointView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlashActivity extends BaseActivity {

    @BindView(R.id.vp_flash)
    ViewPager vp_flash;

    @BindView(R.id.nextImageView)
    RelativeLayout nextTextView;

    @BindView(R.id.iv_poit)
    PointView pointView;

    @BindView(R.id.flash_next)
    TextView flashNext;

    private List<ImageView> imageViewList;

    @Override
    public void init() {
        super.init();
        initView();
    }
    /**
     * 初始化控件
     */
    private void initView() {
        //状态栏字体颜色
        isDark(TextUtils.equals(UserRoleUtils.getUserRole(), "USER"));
        // Only "USER" gets dark status-bar text, applied on resume by BaseActivity; only
        // "DESIGNER" gets white text on the next label.
        if(TextUtils.equals(UserRoleUtils.getUserRole(), "DESIGNER")){
            flashNext.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        }

        int[] resId;
        // Any role other than "USER", including an unset one, gets the designer images.
        if(TextUtils.equals(UserRoleUtils.getUserRole(), "USER")){
            resId = new int[]{R.mipmap.flash_user_1, R.mipmap.flash_user_2, R.mipmap.flash_user_3};
        }else {
            resId = new int[]{R.mipmap.flash_designer_1,R.mipmap.flash_designer_2,R.mipmap.flash_designer_3};
        }
        //初始化页面集合
        imageViewList = new ArrayList<>();
        // One ImageView per resource; the dot count uses the same array length, so adding a
        // resource updates both.
        for (int i = 0; i < resId.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(resId[i]);
            imageViewList.add(imageView);
        }
        //初始化圆点
        pointView.setCount(resId.length);

        //设置适配器
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getApplicationContext(),
                imageViewList);
        vp_flash.setAdapter(guidePagerAdapter);

        //设置页面滑动监听
        vp_flash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 滑动时调用
             * @param position 当前页
             * @param positionOffset 当前页偏移的百分比
             * @param positionOffsetPixels 当前页偏移的像素位置
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 页面选中时调用
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                //时刻记录当前的位置--圆点的位置
                pointView.setIndex(position);
                //最后一个
                if (position == imageViewList.size() - 1) {
                    // Positions are zero-based, so with three pages the button shows only at
                    // position 2; until the first page change its visibility is whatever the
                    // layout sets.
                    nextTextView.setVisibility(View.VISIBLE);
                } else {
                    nextTextView.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * 滑动的状态变化时调用
             * @param state
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 下一页点击事件
     * @param v
     */
    @OnClick({R.id.nextImageView,R.id.flash_next})
    public void onClick(View v){
        //点击后进入主页面
        if(TextUtils.equals(UserRoleUtils.getUserRole(), "DESIGNER")){
            // Only "DESIGNER" opens the designer main screen; every other role goes to
            // MainUserActivity, even one that was shown the designer images.
            startActivity(new Intent(FlashActivity.this, MainDesignerActivity.class));
        }else {
            startActivity(new Intent(FlashActivity.this, MainUserActivity.class));
        }

        //记录已经不是第一次启动了
        DataManager.setNoClear("APP_IS_FIRST", false);
        finish();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventData(CommEvent commEvent){
        // Lets other screens close this one by posting a CommEvent typed flashClose on the default
        // EventBus.
        if(TextUtils.equals(commEvent.getType(),"flashClose")){
            finish();
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_flash;
    }
}
