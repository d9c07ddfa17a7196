/*
 * Provides a reusable message dialog with an optional icon, title, message and up to two buttons,
 * built only through the nested Builder because both constructors are private. The constructor
 * inflates the layout, caches the five views and sizes the window. Builder.show then creates the
 * dialog, hides each part whose value was not supplied, fills in the rest and shows it. Every
 * button click dismisses the dialog before running the caller's listener.
 */
package com.evlalia.zfy.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.evlalia.zfy.R;

public class PublicDialog extends Dialog {

    private ImageView ivHint;
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btNegative;
    private Button btPositive;

    private PublicDialog(Context context) {
        this(context, R.style.dialog);
    }

    private PublicDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Requires an Activity context, since it is cast to read the display metrics. The width is 78
     * percent of the screen width, truncated, so 1080 pixels give 842; the height wraps the
     * content.
     */
    protected void init(Context context) {
            setContentView(R.layout.dialog_public);
            ivHint = findViewById(R.id.iv_hint);
            tvTitle = findViewById(R.id.tv_title);
            tvMessage = findViewById(R.id.tv_message);
            btNegative = findViewById(R.id.bt_cancel);
            btPositive = findViewById(R.id.bt_submit);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (dm.widthPixels * 0.78);
        window.setAttributes(lp);
    }

    private void hideIvHint(){ivHint.setVisibility(View.GONE);}

    private void setIvHint(@DrawableRes int id){ivHint.setImageResource(id);}

    private void hideTitle(){tvTitle.setVisibility(View.GONE);}

    private void setTitle(String title){tvTitle.setText(title);}

    private void hideMessage(){tvMessage.setVisibility(View.GONE);}

    private void setMessage(String message){tvMessage.setText(message);}

    private void setMessageGravity(int message){tvMessage.setGravity(message);}

    private void hideNegativeButton(){btNegative.setVisibility(View.GONE);}

    /**
     * Replaces the click handler, so calling it again on a shown dialog swaps the text and
     * listener. A null listener leaves a button that only dismisses.
     */
    public void setNegativeButton(String text, View.OnClickListener listener){
        btNegative.setText(text);
        btNegative.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

    private void hidePositiveButton(){btPositive.setVisibility(View.GONE);}

    /**
     * Works like setNegativeButton but for the positive button: it dismisses first, then runs the
     * optional listener.
     */
    public void setPositiveButton(String text, View.OnClickListener listener){
        btPositive.setText(text);
        btPositive.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

    /**
     * Collects the optional parts as plain fields, and nothing touches the dialog until show.
     * Setters can therefore be called in any order, and a later call overwrites an earlier one.
     */
    public static class Builder {
        private final Context context; // 上下文对象
        private int ivHintResource;    // 图片对象
        private String title;
        private String message;
        /**
         * Boxed so that null can mean no gravity was chosen, which leaves the layout's own message
         * alignment in place.
         */
        private Integer messageGravity;
        private String negativeText;
        private String positiveText; // 按钮文本
        private View.OnClickListener negativeClickListener;
        private View.OnClickListener positiveClickListener; // 按钮点击监听
        private boolean cancelable = true; // 是否点击外部可以取消，默认取消

        public Builder(Context context) {
            this.context = context;
        }

        // 设置消息提示图标
        public Builder setIvHint(@DrawableRes int ivHintResource) {
            this.ivHintResource = ivHintResource;
            return this;
        }

        // 设置消息标题
        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        // 设置消息内容
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        // 设置消息内容及其对齐方式
        public Builder setMessage(String message,int gravity) {
            this.messageGravity =  gravity;
            this.message = message;
            return this;
        }

        // 设置否定按钮文本和点击事件
        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeClickListener = listener;
            return this;
        }

        // 设置肯定按钮文本和点击事件
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveClickListener = listener;
            return this;
        }

        // 设置是否点击外部可以取消
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // 创建并显示交互对话框
        public PublicDialog show() {
            // 创建自定义风格的Dialog
            PublicDialog dialog = new PublicDialog(context);
            // A resource id of 0, which is the field's default, means no icon, so the image view
            // is hidden.
            if (ivHintResource ==0) dialog.hideIvHint();
            else dialog.setIvHint(ivHintResource);
            if (TextUtils.isEmpty(title)) dialog.hideTitle();
            else dialog.setTitle(title);
            if (TextUtils.isEmpty(message)) dialog.hideMessage();
            else dialog.setMessage(message);
            if (messageGravity != null) dialog.setMessageGravity(messageGravity);
            // A button with null or empty text is hidden and its listener is ignored. If both
            // texts are missing, the dialog has no buttons and can only be closed by cancelling,
            // which works only when cancelable is true.
            if (TextUtils.isEmpty(negativeText)) dialog.hideNegativeButton();
            else dialog.setNegativeButton(negativeText,negativeClickListener);
            if (TextUtils.isEmpty(positiveText)) dialog.hidePositiveButton();
            else dialog.setPositiveButton(positiveText,positiveClickListener);
            dialog.setCancelable(cancelable); // 设置是否可以取消
            dialog.setCanceledOnTouchOutside(cancelable); // 设置点击外部是否可以取消
            dialog.show();
            // Returns the shown dialog so the caller can dismiss it or change the buttons later.
            return dialog;
        }
    }
}
