/*
 * Generic host for a single fragment. The starting intent names the fragment class under
 * "fragKey", the toolbar title under "fragTitle" and optional arguments under "data". Back taps on
 * the toolbar and the Back key go through an optional FragmentBackListener, and finish() reads
 * backFlag to confirm or block leaving. Activity results are passed on to the shown fragment, and
 * touches outside a focused EditText hide the keyboard. A CommEvent typed "back" acts like finish.
 */
package com.evlalia.zfy.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.core.rsslib.event.CommEvent;
import com.core.rsslib.utils.ScreenUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 二级菜单   新的跳转页面
 */
public class JumpActivity extends BaseActivity {
    /**
     * With this backFlag, finish asks for confirmation before closing.
     */
    public static final String BACK_FLAG_EDIT = "back_flag_edit";
    /**
     * With this backFlag, finish does nothing.
     */
    public static final String BACK_FLAG_FORBID = "back_flag_forbid";

    @BindView(R.id.comm_title_et)
    public TextView mTitleEt;
    @BindView(R.id.comm_title_back)
    public View mTitleBack;
    @BindView(R.id.comm_title_right)
    public TextView mRightTv;
    @BindView(R.id.comm_title_right2)
    public TextView mRightTv2;
    @BindView(R.id.comm_title_right_btn)
    public Button mRightBtn;
    @BindView(R.id.toolbar_back_lyt)
    public RelativeLayout toolbarBackLyt;
    @BindView(R.id.comm_title_back_img)
    public ImageView mTitleBackImg;
    @BindView(R.id.comm_title_right_img)
    public ImageView mTitleRightImg;
    @BindView(R.id.comm_title_right_rlt)
    public LinearLayout mTitleRightLlt;
    public String backFlag;

    /**
     * When set, the toolbar back view and the Back key call it instead of finishing.
     */
    private FragmentBackListener backListener;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comm_junior;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Without extras, no fragment is added and the toolbar is hidden.
        if (intent != null && intent.getExtras() != null) {
            setupTitle(intent);
            fragmentManager(R.id.comm_frag_content, (Class) intent.getExtras().get("fragKey"));
            Bundle bundle = intent.getBundleExtra("data");
            // Arguments go onto the fragment that fragmentManager just returned through mWfFrag;
            // with no "data" bundle it keeps none.
            if (bundle != null) mWfFrag.get().setArguments(bundle);
        } else {
            toolbarBackLyt.setVisibility(View.GONE);
        }
    }

    /**
     * @param with  dp单位
     * @param heigh dp单位
     * @param image 返回按钮图片
     */
    public void setBackImage(float with, float heigh, int image) {
        RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) mTitleBackImg.getLayoutParams();
        // Sizes are given in dp and converted to pixels; the cast requires the back image to sit
        // in a RelativeLayout.
        lt.width = (int) ScreenUtils.dip2px(with);
        lt.height = (int) ScreenUtils.dip2px(heigh);
        mTitleBackImg.setLayoutParams(lt);
        mTitleBackImg.setImageResource(image);
    }

    private void setupTitle(Intent intent) {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (backListener != null) {
                    backListener.onBack();
                } else {
                    finish();
                }
            }
        });
        String title = (String) intent.getExtras().get("fragTitle");
        // A null title hides the toolbar, "title_search" turns the title view into an enabled
        // search field with a search action, and any other string is shown as the title.
        if (title == null) {
            toolbarBackLyt.setVisibility(View.GONE);
        } else if (title.equals("title_search")) {
            mTitleEt.setEnabled(true);
            mTitleEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTitleEt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            mTitleEt.setBackgroundColor(ContextCompat.getColor(this, R.color.color_page_bg));
            mRightTv.setText(R.string.comm_search);
            mRightTv2.setVisibility(View.INVISIBLE);
            Utils.setDrawable(mTitleEt, R.mipmap.home_search_icon, 1);
            Utils.setDrawable(mRightTv2, R.mipmap.icon_searching_del, 1);
        } else {
            mTitleEt.setText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BaseActivity's handler runs first, so a picker result is both posted as an event and
        // passed on to the currently shown fragment.
        Fragment fragment = mWfFrag.get();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setOnFragmentBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a listener set, Back calls it and returns false without calling super.onKeyDown;
        // without one, the key is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                backListener.onBack();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, if an EditText has focus and the touch falls outside its on-screen
        // rectangle, the soft keyboard is hidden. Raw coordinates match getGlobalVisibleRect's
        // screen coordinates, and the event is still dispatched afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface FragmentBackListener {
        void onBack();
    }


    @Override
    public void finish() {
        // Example: with BACK_FLAG_EDIT, finish shows a dialog; choosing exit clears the flag and
        // calls finish again, which now reaches super.finish, while cancel keeps the activity. Any
        // other flag, including null, finishes at once, except BACK_FLAG_FORBID.
        if (TextUtils.equals(getBackFlag(), BACK_FLAG_EDIT)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("退出此次编辑");
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setBackFlag("");
                    finish();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (!TextUtils.equals(getBackFlag(), BACK_FLAG_FORBID)) {
            super.finish();
        }
    }

    public String getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBack(CommEvent commEvent) {
        // Lets other code close this screen by posting a CommEvent typed "back"; it goes through
        // finish and so honours backFlag.
        if (TextUtils.equals(commEvent.getType(), "back")) {
            finish();
        }
    }
}
