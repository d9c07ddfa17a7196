/*
 * Static helpers that build and show confirm, message and anchored popups, keeping at most one
 * shared PopupWindow and up to two one-shot button callbacks in static fields. The
 * setOnClickListener, setOkClickListener and message show overloads all funnel into the full show.
 * It inflates popup_layout, configures title, text and buttons, sizes the dialog body and then
 * calls popupW. popupW first calls dismiss, closing any earlier shared window and clearing both
 * callbacks, so a callback must be stored after showing, which every overload here does.
 */
package com.core.rsslib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.R;
import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.TouchBgUtils;

/**
 * 弹窗
 */

public class CommonPopupWindow {

    /**
     * Called by delayDismiss just before the shared window closes.
     */
    public interface OnDelayDismissListener {
        void dismiss();
    }

    /**
     * Two-button callback: both ok and cancel reach it.
     */
    public interface OnPopupClickListener {
        void popupOk(View view);
        void popupCancel(View view);
    }

    /**
     * Ok-only callback; the cancel button never calls it.
     */
    public interface OkPopupClickListener {
        void popupOk(View view);
    }

    /**
     * The one shared window: set by the popupW overloads, nulled by dismiss, delayDismiss and the
     * TouchBgUtils finish callbacks. Windows from popupWNoDismiss are not stored here.
     */
    private static PopupWindow popupWindow;
    /**
     * Each holder is cleared when its button fires, or whenever dismiss or delayDismiss runs, so a
     * stored callback lasts for at most one window.
     */
    private static OnPopupClickListener onPopupClickListener;
    private static OkPopupClickListener okPopupClickListener;

    /**
     * The listener is assigned after show because show ends in popupW, whose dismiss call clears
     * both static callbacks; swapping the two lines would lose it. Null ok and cancel texts keep
     * the layout's own button labels.
     */
    public static void setOnClickListener(Context context, String text, final OnPopupClickListener onPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, null, text, null, null, 0, true, true, true);
        CommonPopupWindow.onPopupClickListener = onPopupClickListener;
    }

    public static void setOnClickListener(Context context, String text, final OkPopupClickListener onPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, null, text, null, null, 0, true, true, true);
        CommonPopupWindow.okPopupClickListener = onPopupClickListener;
    }

    public static void setOnClickListener(Context context, String title, String text, final OnPopupClickListener onPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, title, text, null, null, 0, true, true, true);
        CommonPopupWindow.onPopupClickListener = onPopupClickListener;
    }

    public static void setOnClickListener(Context context, String title, String text, final OkPopupClickListener onPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, title, text, null, null, 0, true, true, true);
        CommonPopupWindow.okPopupClickListener = onPopupClickListener;
    }

    /**
     *
     * @param context 弹窗显示界面
     * @param text 显示文字
     */
    public static void setOnClickListener(Context context, String text, String ok, String cancel, final OnPopupClickListener onPopupClickListener){
        // Custom button labels; empty strings also fall back to the layout text, because show
        // checks TextUtils.isEmpty.
        CommonPopupWindow.show(context, Gravity.CENTER, null, text, ok, cancel, 0, true, true, true);
        CommonPopupWindow.onPopupClickListener = onPopupClickListener;
    }

    /**
     *
     * @param context 弹窗显示界面
     * @param text 显示文字
     */
    public static void setOnClickListener(Context context, String text, String ok, String cancel, final OkPopupClickListener onPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, null, text, ok, cancel, 0, true, true, true);
        CommonPopupWindow.okPopupClickListener = onPopupClickListener;
    }

    /**
     *
     * @param context 弹窗显示界面
     * @param text 显示文字
     */
    public static void setOnClickListener(Context context, String title, String text, String ok, String cancel, final OnPopupClickListener onPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, title, text, ok, cancel, 0, true, true, true);
        CommonPopupWindow.onPopupClickListener = onPopupClickListener;
    }

    /**
     *
     * @param context 弹窗显示界面
     * @param text 显示文字
     */
    public static void setOnClickListener(Context context, String title, String text, String ok, String cancel, final OkPopupClickListener onPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, title, text, ok, cancel, 0, true, true, true);
        CommonPopupWindow.okPopupClickListener = onPopupClickListener;
    }

    public static void setOkClickListener(Context context, String text, final OkPopupClickListener okPopupClickListener){
        // A non-zero okTextColor makes show hide the cancel button and tint ok with this color
        // resource, giving a single-button dialog labelled with comm_ok.
        CommonPopupWindow.show(context, Gravity.CENTER, null, text, context.getString(R.string.comm_ok), null,
                R.color.color_lib_white, true, true, true);
        CommonPopupWindow.okPopupClickListener = okPopupClickListener;
    }

    public static void setOkClickListener(Context context, String text, String ok, final OkPopupClickListener okPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, null, text, ok, null,
                R.color.color_lib_white, true, true , true);
        CommonPopupWindow.okPopupClickListener = okPopupClickListener;
    }

    public static void setOkClickListener(Context context, String title, String text, String ok, final OkPopupClickListener okPopupClickListener){
        CommonPopupWindow.show(context, Gravity.CENTER, title, text, ok, null,
                R.color.color_lib_white, true, true, true);
        CommonPopupWindow.okPopupClickListener = okPopupClickListener;
    }

    /**
     * 没有标题且不显示操作按钮的弹窗样式
     *
     * @param context 弹窗显示界面
     * @param text 显示文字
     * @param dismiss 点击背景是否关闭
     */
    public static void show(Context context, String text, boolean dismiss){
        // With showOperate false the whole button row is hidden, so the window closes by a
        // backdrop tap when dismiss is true, or by a call to dismiss().
        show(context, Gravity.CENTER, null, text, null, null, 0, false, true, dismiss);
    }

    /**
     * 带标题且不显示操作按钮的弹窗样式
     *
     * @param context 弹窗依附于界面
     * @param title 标题title
     * @param text 显示文字
     * @param dismiss 点击背景是否关闭
     */
    public static void show(Context context, String title, String text, boolean dismiss){
        show(context, Gravity.CENTER, title, text, null, null, 0, false, true, dismiss);
    }

    public static void show(final Context context, int location, final String title, String text,
                            String okText, String cancelText, int okTextColor, boolean showOperate,
                            boolean bgAlpha, boolean touchDismiss){
        // The ten-argument form always stores the window in the shared field.
        show(context, location, title, text, okText, cancelText, okTextColor, showOperate, bgAlpha,
                touchDismiss, true);
    }

    /**
     * 弹窗样式展示
     *  @param context 弹窗展现界面
     * @param location 出现在窗口
     * @param title 标题 title
     * @param text 显示文字
     * @param showOperate 是否显示操作
     * @param bgAlpha 弹窗是否带半透明背景
     * @param touchDismiss  弹窗黑色背景是否可以touch点击消失
     * @param dismiss true 作为当前弹窗保存，点击确定后延时关闭；false 不保存，触摸确定按钮时直接关闭
     */
    public static PopupWindow show(final Context context, int location, final String title, String text,
                                   String okText, String cancelText, int okTextColor, boolean showOperate,
                                   boolean bgAlpha, boolean touchDismiss, boolean dismiss){
        // popView is the root that gets the dismissing click handler when touchDismiss is set;
        // popupParent is the view that gets sized and the empty click handler.
        View popView = View.inflate(context, R.layout.popup_layout, null);
        View popupParent = popView.findViewById(R.id.popup_parent);
        View operate = popView.findViewById(R.id.popup_works_operate);
        TextView content = popView.findViewById(R.id.popup_works_content);
        TextView titleTxt = popView.findViewById(R.id.popup_works_title);
        TextView btnCancel = popView.findViewById(R.id.popup_works_cancel);
        final TextView btnOk = popView.findViewById(R.id.popup_works_ok);

        if (!showOperate)
            operate.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(title)){
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        } else {
            titleTxt.setVisibility(View.GONE);
        }

        // okTextColor is a color resource id resolved through ContextCompat; 0 keeps both buttons
        // and the layout's colors.
        if (okTextColor != 0){
            btnCancel.setVisibility(View.GONE);
            btnOk.setTextColor(ContextCompat.getColor(context, okTextColor));
        }

        if (!TextUtils.isEmpty(text))
            content.setText(text);

        if (!TextUtils.isEmpty(cancelText))
            btnCancel.setText(cancelText);

        if (!TextUtils.isEmpty(okText))
            btnOk.setText(okText);

        //阻止其下方皆可触摸
        popupParent.setOnClickListener(new View.OnClickListener() {
            // Registering an empty handler makes popupParent clickable, so taps on it are consumed
            // and do nothing.
            @Override
            public void onClick(View v) {

            }
        });
        // Whichever callback holders are set run once and are then nulled; closing the shared
        // window waits until TouchBgUtils reports onFinish.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupClickListener != null){
                    onPopupClickListener.popupOk(v);
                    onPopupClickListener = null;
                }

                if (okPopupClickListener != null){
                    okPopupClickListener.popupOk(v);
                    okPopupClickListener = null;
                }

                TouchBgUtils.setOnClickListener(new TouchBgUtils.OnTouchBgListener() {
                    @Override
                    public void onFinish() {
                        CommonPopupWindow.dismiss();
                    }
                });
            }
        });
        // Cancel notifies only the two-button callback; an ok-only callback stays set until the
        // next dismiss clears it.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupClickListener != null){
                    onPopupClickListener.popupCancel(v);
                    onPopupClickListener = null;
                }

                TouchBgUtils.setOnClickListener(new TouchBgUtils.OnTouchBgListener() {
                    @Override
                    public void onFinish() {
                        CommonPopupWindow.dismiss();
                    }
                });
            }
        });

        // Sets the dialog body to 3.2/4 of the display width before the window is shown, e.g. 1080
        // px gives 864 px.
        setPopupWindowSize(context, popupParent);
        // With dismiss false, the window is kept out of the shared field, and a touch on the ok
        // or cancel button closes it directly.
        if (dismiss)
            return popupW(popView, popupParent, location, touchDismiss, bgAlpha);
        final PopupWindow window = popupWNoDismiss(popView, popupParent, btnOk, location, touchDismiss, bgAlpha);
        btnCancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                window.dismiss();
                return false;
            }
        });
        return window;
    }

    public static void showSingle(final Context context, String text, final OkPopupClickListener okPopupClickListener){
        // Anchors the single-item popup with Gravity.START.
        showSingle(context, text, Gravity.START, okPopupClickListener);
        CommonPopupWindow.okPopupClickListener = okPopupClickListener;
    }

    /**
     * Shows popup_single_layout with backdrop taps closing it and no translucent background.
     * Tapping the text fires the stored ok callback once and then closes the shared window; if no
     * callback is stored, a tap on the text does nothing.
     */
    public static PopupWindow showSingle(final Context context, String text, int location, final OkPopupClickListener okPopupClickListener){
        View view = View.inflate(context, R.layout.popup_single_layout, null);
        View constraintLayout = view.findViewById(R.id.popup_parent);
        TextView textView = view.findViewById(R.id.popup_single_txt);
        if (!TextUtils.isEmpty(text))
            textView.setText(text);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonPopupWindow.okPopupClickListener != null){
                    CommonPopupWindow.okPopupClickListener.popupOk(v);
                    CommonPopupWindow.okPopupClickListener = null;
                    dismiss();
                }
            }
        });
        // popupW 会先清空监听，因此在显示之后再保存
        PopupWindow window = popupW(view, constraintLayout, location, true, false);
        CommonPopupWindow.okPopupClickListener = okPopupClickListener;
        return window;
    }

    /**
     * Replaces whatever shared window is open: dismiss runs first, closing it and clearing both
     * callbacks. BOTTOM gets a full-width, wrap-height window, and any other gravity a window
     * matching the parent in both directions.
     */
    public static PopupWindow popupW(View contentView, View parent, int location, boolean touchDismiss, boolean bgAlpha){
        dismiss();
        if (location == Gravity.BOTTOM)
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 0x6B000000 is black with partial alpha, drawn behind the content as the dimmed backdrop.
        if (bgAlpha)
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x6B000000));
        if (touchDismiss){
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationDialog);
        popupWindow.showAtLocation(parent, location, 0, 0);
        return popupWindow;
    }

    /**
     * Builds the same kind of window as popupW but keeps it local: it is not stored in the shared
     * field, and nothing is dismissed or cleared first. Any touch on textView closes it, and
     * returning false still lets that view's click handler run.
     */
    public static PopupWindow popupWNoDismiss(View contentView, View parent, TextView textView, int location, boolean touchDismiss, boolean bgAlpha){
        PopupWindow popupWindow = null;
        if (location == Gravity.BOTTOM)
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (bgAlpha)
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x6B000000));

        final PopupWindow finalPopupWindow = popupWindow;
        if (touchDismiss){
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalPopupWindow.dismiss();
                }
            });
        }

        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finalPopupWindow.dismiss();
                return false;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationDialog);
        popupWindow.showAtLocation(parent, location, 0, 0);
        return popupWindow;
    }

    public static PopupWindow popupW(View contentView, View parent, int location, boolean bgAlpha){
        return popupW(contentView, parent, location, true, bgAlpha);
    }

    /**
     * Drop-down variant that is width wide and wrap_content high under parent, offset by x and y,
     * and closed by a click anywhere on contentView. On API 24 exactly, the below-anchor position
     * is worked out by hand from the anchor's screen location plus its height and passed to
     * showAtLocation.
     */
    public static PopupWindow popupW(View contentView, View parent, int x, int y, int width){
        dismiss();
        popupWindow = new PopupWindow(contentView, width, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x6B000000));
        popupWindow.setAnimationStyle(R.style.AnimationDialog);
        popupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // Example: an anchor at screen (40, 200) that is 60 px high, with x 0 and y 10, puts
            // the window's top-left at (40, 270).
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + x, location[1] + y + parent.getHeight());
        } else {
            popupWindow.showAsDropDown(parent, x, y);
        }

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return popupWindow;
    }

    public static PopupWindow popupW(View contentView, View parent){
        return popupW(contentView, parent, 0, 0, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static PopupWindow popupW(View contentView, View parent, int x, int y){
        return popupW(contentView, parent, x, y, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Default dialog width: display width / 4 * 3.2, i.e. 80%.
     */
    public static void setPopupWindowSize(Context context, View view) {
        setPopupWindowSize(context, view, 4f, 3.2f);
    }

    public static void setPopupWindowSizeMore(Context context, View view) {
        setPopupWindowSizeMore(context, view, 0);
    }

    /**
     * Narrower sizes: 1/3 of the display width when the language of ContextUtils.getContext() ends
     * with zh, else 1.3/3. On a 1080 px display that is 360 against about 468 px; a y above 0 also
     * fixes the height in pixels.
     */
    public static void setPopupWindowSizeMore(Context context, View view, int y) {
        if (ContextUtils.getContext().getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
            setPopupWindowSize(context, view, 3f, 1f, y);
        } else {
            setPopupWindowSize(context, view, 3f, 1.3f, y);
        }
    }

    private static void setPopupWindowSize(Context context, View view, float home, float psCustomerSize) {
        setPopupWindowSize(context, view, home, psCustomerSize, 0);
    }

    /**
     * Falls back to a 720 px width when no WindowManager or display is available, giving 576 px
     * with the default ratio. view must already have layout params, since they are read and
     * changed in place.
     */
    private static void setPopupWindowSize(Context context, View view, float home, float psCustomerSize, int y) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = (windowManager == null || windowManager.getDefaultDisplay() == null) ? 720
                : windowManager.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width / home * psCustomerSize);
        if (y > 0) {
            layoutParams.height = y;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * True only while the shared window exists and is on screen; windows from popupWNoDismiss are
     * not seen here.
     */
    public static boolean showing(){
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Callbacks are cleared at once, but the window stays until TouchBgUtils reports onFinish. The
     * null check there skips both the close and the listener if dismiss ran in between, and with
     * no shared window the listener is never called.
     */
    public static void delayDismiss(final OnDelayDismissListener delayDismissListener){
        clearClickListener();
        if (null != popupWindow){
            TouchBgUtils.setOnClickListener(new TouchBgUtils.OnTouchBgListener() {
                @Override
                public void onFinish() {
                    if (null != popupWindow) {
                        delayDismissListener.dismiss();
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
        }
    }

    public static void delayDismiss(){
        clearClickListener();
        if (null != popupWindow){
            TouchBgUtils.setOnClickListener(new TouchBgUtils.OnTouchBgListener() {
                @Override
                public void onFinish() {
                    if (null != popupWindow) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
        }
    }

    /**
     * Clears both callbacks even when no window is open, which is why a callback must be stored
     * after show.
     */
    public static void dismiss(){
        clearClickListener();
        if (null != popupWindow){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    private static void clearClickListener(){
        if (onPopupClickListener != null)
            onPopupClickListener = null;

        if (okPopupClickListener != null)
            okPopupClickListener = null;
    }
}
