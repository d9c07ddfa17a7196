/*
 * Shows a wrap-height card with a close icon and a confirm button, built entirely in the
 * constructor so it is ready to show once created.
 */
package com.evlalia.zfy.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.core.rsslib.utils.ToastUtils;
import com.evlalia.zfy.R;

public class RecommendSetMealDialog extends Dialog {

    public RecommendSetMealDialog(Context context) {
        this(context, R.style.dialog);
    }

    public RecommendSetMealDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected void init(Context context) {
            setContentView(R.layout.dialog_recommend_setmeal);
            /*添加动画*/
            Window dialogWindow = this.getWindow();
            dialogWindow.setWindowAnimations(R.style.RightDialogAnim);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Requires an Activity context for the cast above. The width is 78 percent of the screen
        // width, truncated, for example 842 pixels on a 1080-pixel display.
        lp.width = (int) (dm.widthPixels * 0.78);
        window.setAttributes(lp);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tvMealName = findViewById(R.id.tv_meal_name);
        TextView tvWorkCount = findViewById(R.id.tv_work_count);
        TextView tvMealPrice = findViewById(R.id.tv_meal_price);

        findViewById(R.id.login_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only dismisses the dialog and shows a short toast; no result is
                // passed back to the caller.
                dismiss();
                ToastUtils.showShort("购买套餐");
            }
        });
    }
}
