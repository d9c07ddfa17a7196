/*
 * Base fragment that inflates the layout from setFragmentId and, in onViewCreated, binds views
 * with ButterKnife, creates a subscription container, registers with the default EventBus, passes
 * the arguments Bundle to getDatas, then calls init and loadDatas in that order. Callers pass data
 * in before the fragment is shown through bindDatas, which stores one Serializable under DATA_KEY;
 * getDatas reads it back and forwards it to the typed hook. onDestroyView tears down the same
 * view-scoped state: subscriptions, view bindings, then the EventBus registration. Subclasses add
 * behaviour by overriding the empty hooks such as getDatas(K), loadDatas(boolean), setDatas and
 * updateLoginStatus.
 */
package com.evlalia.zfy.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.rsslib.model.LoginStatusEvent;
import com.core.rsslib.utils.ContextUtils;
import com.evlalia.zfy.ui.JumpActivity;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * Base for app fragments. The view is inflated from setFragmentId(); onViewCreated delivers the
 * arguments, then runs init and loadDatas.
 */
public abstract class BaseFragment<K extends Serializable> extends Fragment {

    /**
     * Key names for arguments and extras; of these, only DATA_KEY is written and read by this
     * class, in bindDatas and getDatas.
     */
    public static final String JUMP_KEY = "mJump_KEY";

    public static final String DATA_KEY = "mDatas";
    public static final String DATA2_KEY = "mData2s";
    public static final String DATA3_KEY = "mData3s";
    public static final String DATA4_KEY = "mData4s";
    public static final String ID_KEY = "mIds";
    public static final String ID2_KEY = "mId2s";
    public static final String ID3_KEY = "mId3s";
    public static final String BOOLEAN_KEY = "mBooleans";
    public static final String BOOLEAN2_KEY = "mBoolean2s";
    public static final String BOOLEAN3_KEY = "mBoolean3s";
    public static final String TYPE_KEY = "mTypes";
    public static final String TYPE2_KEY = "mType2s";
    public static final String TYPE3_KEY = "mType3s";

    /**
     * Both are created in onViewCreated and released in onDestroyView, so they are usable only
     * while the fragment has a view.
     */
    protected Unbinder mUnbinder;
    protected CompositeSubscription mCompositeSubscription;

    /**
     * Assigned by init only when the host is a JumpActivity; with any other host it keeps its
     * previous value, null at first.
     */
    public JumpActivity activity;//Activity

    /**
     * 反射获取实例
     * @param pClass
     * @param <T>
     * @return
     */
    public static <T extends Fragment> T getInstance(Class<T> pClass) {
        Fragment fragment = null;
        try {
            // Needs a public no-arg constructor; if creation throws, the stack trace is printed
            // and null is returned, so callers must check the result.
            fragment = pClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is null, so the inflated view is not attached and the layout's own root layout
        // params are not resolved against container.
        return inflater.inflate(setFragmentId(), null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        mCompositeSubscription = new CompositeSubscription();
        // EventBus throws when the same subscriber is registered twice, hence the check;
        // registration itself works because updateLoginStatus carries @Subscribe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are delivered before init and loadDatas, so subclasses can use them while
        // setting up views and starting the first load.
        getDatas(getArguments());
        init(view);
        loadDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 打印当前的界面名
        if(ContextUtils.isDebugMode())
            Log.e("RSS-CurrentClassName", this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Cancels every Rx subscription added during this view's life, so callbacks do not reach
        // views that are being unbound.
        mCompositeSubscription.unsubscribe();
        if (mUnbinder != null)
            mUnbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * 初始化 onViewCreated 不能使用当前Activity非空判断
     */
    public void init(View view){
        if(getActivity() != null && getActivity() instanceof JumpActivity){
            activity = (JumpActivity)getActivity();
        }
    }
    /**
     * 初始化 onViewCreated 不能使用当前Activity非空判断 - 颜色
     */
    public void init(View view, int backColorId){
        if(getActivity() != null && getActivity() instanceof JumpActivity){
            activity = (JumpActivity)getActivity();
            // toolbarBackLyt must exist on the JumpActivity; backColorId is a color resource
            // resolved through ContextCompat against the activity.
            activity.toolbarBackLyt.setBackgroundColor(ContextCompat.getColor(getActivity(), backColorId));
        }
    }

    /**
     * 获取Fragment布局文件
     *
     * @return
     */
    public abstract int setFragmentId();

    /**
     * loadDatas() custom
     */
    public void loadDatas(){
        // The first load from onViewCreated passes false; the pull-to-refresh path in
        // BaseRecyclerView calls loadDatas(true) directly.
        loadDatas(false);
    }
    public void loadDatas(boolean isRefresh){

    }

    /**
     * 子类根据业务要求,传递指定对象类型(如String,Tab,Bean等)
     * @param dataBean
     * @return
     */
    public BaseFragment bindDatas(K dataBean) {
        // Replaces any existing arguments; setArguments rejects the call once the fragment is
        // added and its state saved, so bind before attaching.
        Bundle bundle = new Bundle();//set this fragment's arguments
        bundle.putSerializable(DATA_KEY, dataBean);
        setArguments(bundle);//这里处理bundle的传递
        return this;
    }

    public BaseFragment bindDatas(Object... types) {
        // The Bundle comes from setDatas; with the base version returning null, arguments become
        // null unless a subclass overrides it.
        setArguments(setDatas(types));
        return this;
    }

    public Bundle setDatas(Object... types){
        return null;
    }

    /**
     * 接收上一个Fragment传递的指定类型数据
     * @param bundle
     */
    public void getDatas(Bundle bundle) {
        if (bundle != null) {
            // A null Bundle, a missing DATA_KEY entry or a null value skips the typed callback
            // entirely.
            Serializable dataBean = bundle.getSerializable(DATA_KEY);
            if (dataBean != null) {
                getDatas((K) dataBean);
            }
        }
    }

    /**
     * 根据业务要求进行接收
     * @param dataBean
     */
    public void getDatas(K dataBean) {

    }


    /**
     * 登录状态变更事件,在主线程回调,子类按需重写
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLoginStatus(LoginStatusEvent loginStatusEvent) {

    }
}
