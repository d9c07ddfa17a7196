/*
 * Base for the app's activities. onCreate inflates the layout from setLayoutId, registers with the
 * default EventBus, binds views with ButterKnife and makes the status bar transparent, then calls
 * the init and loadDatas hooks in that order, so subclasses can use bound views in both. Shared
 * helpers show one fragment per class, turn picture-selector results into an AddPhotosEvent, and
 * apply the status-bar text mode on every resume. onDestroy undoes these registrations and
 * dismisses the static loading, popup and picker helpers.
 */
package com.evlalia.zfy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.StatusBarUtils;
import com.core.rsslib.utils.TouchBgUtils;
import com.core.rsslib.widget.CommonPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.evlalia.zfy.R;
import com.evlalia.zfy.event.AddPhotosEvent;
import com.evlalia.zfy.ui.fragment.BaseFragment;
import com.evlalia.zfy.utils.addresspicker.AddressPicker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code placed in every AddPhotosEvent posted by onActivityResult; the picker result
     * itself is matched on PictureConfig.CHOOSE_REQUEST, not on this value.
     */
    public static final int REQUEST_IMAGE = 50;
    /**
     * Weak reference to the fragment last shown by fragmentManager; the next call hides it, and
     * subclasses read it to reach the current fragment.
     */
    protected WeakReference<Fragment> mWfFrag;
    protected FragmentTransaction fragmentTransaction;//fragment
    protected FragmentManager fragmentManager;//fragment
    protected Unbinder mUnbinder;
    protected CompositeSubscription mCompositeSubscription;

    /**
     * Applied in onResume, so a call to isDark during init takes effect on the first resume.
     */
    private boolean isDark = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // A zero layout id skips setContentView, and ButterKnife.bind then only finds views the
        // subclass has set itself.
        if (setLayoutId() != 0){
            setContentView(setLayoutId());
        }
        // The check keeps a second register call from throwing, since EventBus rejects duplicate
        // registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mUnbinder = ButterKnife.bind(this);
        mCompositeSubscription = new CompositeSubscription();
        //设置状态栏
        StatusBarUtils.transparencyBar(this);
        init();
        loadDatas();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setLightStatusBar(this, isDark);
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void isDark(boolean isDark) {
        this.isDark = isDark;
    }

    @Override
    public void startActivity(Intent intent) {
        this.startActivity(intent, R.anim.activity_in_right, R.anim.activity_out);
    }

    public void startActivity(Intent intent, int enterAnim, int exitAnim) {
        super.startActivity(intent);

    }

    /**
     * 显示指定类的fragment，未添加过则新建并添加，同时隐藏上一个显示的fragment
     */
    public Fragment fragmentManager(int contentContainerId, Class clazz){
        // Fragments are tagged with their class name, so each class has at most one instance here.
        // Example: showing A then B first adds A, then hides A and adds B; showing A again hides B
        // and shows the existing A. The commit allows state loss and is not run immediately, but
        // the fragment object is returned at once.
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getName());
        if (mWfFrag != null && mWfFrag.get() != null)
            fragmentTransaction.hide(mWfFrag.get()); //隐藏上一个添加过的fragment
        if (fragment != null) {
            fragmentTransaction.show(fragment);//已经添加了
            mWfFrag = new WeakReference<>(fragment);
        } else {
            fragment = BaseFragment.getInstance(clazz);
            //第一个参数为add的目标容器组件的ID
            fragmentTransaction.add(contentContainerId, fragment, clazz.getName());
            mWfFrag = new WeakReference<>(fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();//提交
        return mWfFrag.get();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and among them only the picture selector's request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //图片选择请求码
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias != null && medias.size() > 0) {
                        ArrayList<String> imageUrlList = new ArrayList<>();
                        for (int i = 0; i < medias.size(); i++) {
                            LocalMedia media = medias.get(i);
                            // Each pick contributes its compressed path if compression ran, else
                            // its original path, so the list stays parallel to medias; e.g. two
                            // picks with only the first compressed give [first compressPath,
                            // second path].
                            imageUrlList.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                        }
                        EventBus.getDefault().post(new AddPhotosEvent(REQUEST_IMAGE,medias,imageUrlList));
                    }
                    break;

            }
        }
    }

    /**
     * 删除fragment
     */
    public void remove(Class clazz) {
        // Removal matches the same class-name tag used by fragmentManager; nothing happens if no
        // fragment carries it.
        if (!TextUtils.isEmpty(clazz.getName())) {

            Fragment fragment = fragmentManager.findFragmentByTag(clazz.getName());//移除指定的Fragment
            if (fragment != null) {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Return the layout resource to inflate; zero means onCreate sets no content view.
     */
    protected abstract int setLayoutId();

    public void init() {
    }

    @Override
    protected void onDestroy() {
        // Static helpers are released first, then subscriptions, view bindings and the EventBus
        // registration, all before super.onDestroy.
        LoadingUtils.dismiss();
        CommonPopupWindow.dismiss();
        TouchBgUtils.removeCallbacks();
        AddressPicker.removeAddressPickListener();
        if(mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if(mUnbinder != null) {
            mUnbinder.unbind();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    public void loadDatas() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLoginStatus(LoginStatusEvent loginStatusEvent) {

    }

}
