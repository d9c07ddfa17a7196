/*
 * Shows one inflated layout as a popup along the left, right or bottom edge, or centred, over the
 * activity's content view, dimming the activity window while it is open. The layout is inflated
 * once in the constructor and reused. Each show call creates the PopupWindow only when none
 * exists, so a second call while one is open returns early. The dismiss listener restores full
 * window alpha and clears the field, which is what lets the next show go ahead; closeDlg triggers
 * that path.
 */
package com.core.rsslib.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.core.rsslib.R;
import com.core.rsslib.utils.ScreenUtils;

/**
 * 外部窗体
 *
 */

public class CommonLayoutWindow {
    /**
     * Inflated with a null parent, so the inflater applies no layout params from the resource's
     * root; the same view is reused by every show call.
     */
    public View menuView;
    private PopupWindow popupWindow;
    private FragmentActivity mActivity;

    public CommonLayoutWindow(FragmentActivity mActivity, int layoutRes) {
        this.mActivity = mActivity;
        menuView = mActivity.getLayoutInflater().inflate(layoutRes, null);
    }

    /**
     * 显示popupwindow 左右
     *
     * @param direction Location.Left   Location.RIGHT
     */
    public void showPopupWindow(int direction) {
        // direction is compared against Location ordinals, so callers pass LEFT 0, RIGHT 1 or
        // BOTTOM 2 as an int. BOTTOM gets a full-width, wrap-height window and every other value a
        // wrap-width, full-height side panel; the final true makes the window focusable.
        if (null != popupWindow) {
            return;
        } else {
            if (Location.BOTTOM.ordinal() == direction){
                popupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            } else {
                popupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            }
        }

        //设置动画效果
        if (Location.LEFT.ordinal() == direction) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (Location.RIGHT.ordinal() == direction) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }else if (Location.BOTTOM.ordinal() == direction){
            popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        }

        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        View rootview = mActivity.findViewById(android.R.id.content);

        if (Location.LEFT.ordinal() == direction) {
            // The left panel is offset 100 dp on y; the right and bottom placements use no offset.
            popupWindow.showAtLocation(rootview, Gravity.LEFT, 0, (int) ScreenUtils.dip2px(100));
        } else if (Location.RIGHT.ordinal() == direction){
            popupWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 0);
        } else if (Location.BOTTOM.ordinal() == direction) {
            popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
        }

        //给root，文字更改亮度值
        backgroundAlpha(0.5f);

        //popupwindow 关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());

        //点击事件
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * 显示popupwindow 左右
     *
     * @param direction Location.Left   Location.RIGHT
     */
    public void showPopupWindow(int direction, int colorRes) {
        if (null != popupWindow) {
            return;
        } else {
            if (Location.BOTTOM.ordinal() == direction){
                popupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            } else {
                popupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            }
        }

        //设置动画效果
        if (Location.LEFT.ordinal() == direction) {
            popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
        } else if (Location.RIGHT.ordinal() == direction) {
            popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        }else if (Location.BOTTOM.ordinal() == direction){
            popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        }

        // colorRes is handed straight to ColorDrawable, so it is read as an ARGB color value and
        // not looked up as a resource; the rest matches the single-argument version.
        ColorDrawable dw = new ColorDrawable(colorRes);
        popupWindow.setBackgroundDrawable(dw);
        View rootview = mActivity.findViewById(android.R.id.content);

        if (Location.LEFT.ordinal() == direction) {
            popupWindow.showAtLocation(rootview, Gravity.LEFT, 0, (int) ScreenUtils.dip2px(100));
        } else if (Location.RIGHT.ordinal() == direction){
            popupWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 0);
        } else if (Location.BOTTOM.ordinal() == direction) {
            popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
        }

        //给root，文字更改亮度值
        backgroundAlpha(0.5f);

        //popupwindow 关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());

        //点击事件
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public void showPopupWindowInCenter(int marginLeft, int marginTop){
        if (null != popupWindow)
            return;
        // The size is the screen minus the given dp margin on both sides, e.g. marginLeft 20
        // subtracts dip2px(40) from the width; the window is then centred on the content view.
        popupWindow = new PopupWindow(menuView, (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(marginLeft * 2)),
                (int) (ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(marginTop * 2)), true);

        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        View rootview = mActivity.findViewById(android.R.id.content);

        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        //给root，文字更改亮度值
        backgroundAlpha(0.5f);

        //popupwindow 关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());

        //点击事件
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public View getMenuView() {
        return menuView;
    }

    /**
     * 关闭dlg
     */
    public void closeDlg() {
        // Dismissing fires popupDismissListener, which resets alpha and nulls the field; with no
        // open window nothing happens.
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing alpha on the activity window's attributes fades the whole activity behind the
        // popup: 0.5f while it is shown, 1f afterwards.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Only ordinal() is used, so reordering the constants changes which int each direction means.
     */
    public enum Location {
        LEFT, RIGHT, BOTTOM
    }

    /**
     * Runs however the window closes; nulling popupWindow here is what re-enables the show
     * methods.
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            popupWindow = null;
        }
    }
}
