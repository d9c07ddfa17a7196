/*
 * Shows a non-cancelable agreement prompt whose body is a vertical list of remote images, sized
 * from the host activity's display. Callers construct it and must then call init with an Activity
 * context before showing it, because the constructors only apply the theme. Accepting closes the
 * dialog, stores false under the APP_IS_FIRST_AGREEMENT key through DataManager and notifies the
 * CompleteListener. Declining opens a second alert whose button finishes the activity, so the user
 * cannot go on without accepting.
 */
package com.evlalia.zfy.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.adapter.RecyclerAdapter;
import com.evlalia.zfy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context) {
        this(context, R.style.dialog);
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context must be an Activity, because it is cast both to read the display metrics and
     * later to finish the activity; any other Context throws ClassCastException. After
     * setCancelable(false), the back key cannot dismiss the dialog.
     */
    public void init(Context context, CompleteListener listener) {
        this.setCancelable(false);
        setContentView(R.layout.dialog_agreement);
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.RightDialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is 85 percent of the screen width, truncated, so a 1080-pixel-wide display
        // gives 918 pixels; the height follows the content.
        lp.width = (int) (dm.widthPixels * 0.85);
        dialogWindow.setAttributes(lp);
        RecyclerView recyclerView = findViewById(R.id.comm_recyclerView);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The list gets a fixed height of 70 percent of the screen height, for example 1638 pixels
        // on a 2340-pixel display, so the wrap-content dialog has a set height and the images
        // scroll inside the list.
        params.height = (int) (dm.heightPixels * 0.7);
        recyclerView.setLayoutParams(params);
        List<String> urls = new ArrayList<>();
        urls.add("http://agreements.example/resource/agreements/user_agreement_001.jpg");
        urls.add("http://agreements.example/resource/agreements/user_agreement_002.jpg");
        urls.add("http://agreements.example/resource/agreements/user_agreement_003.jpg");
        urls.add("http://agreements.example/resource/agreements/user_agreement_004.jpg");
        urls.add("http://agreements.example/resource/agreements/user_agreement_005.jpg");
        loadRecycler(recyclerView, urls, context);
        findViewById(R.id.agreement_cancel).setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("使用提示");
            builder.setMessage("您需要同意《用户协议与隐私政策》后方可使用本软件");
            builder.setNegativeButton("知道了", (dialog, which) -> {
                ((Activity) context).finish();
            });
            builder.setCancelable(true);
            builder.show();
        });
        findViewById(R.id.agreement_ok).setOnClickListener(v -> {
            // The dialog is closed before the flag is written and the listener runs; a null
            // listener just skips the callback.
            cancel();
            DataManager.setNoClear("APP_IS_FIRST_AGREEMENT", false);
            if (listener != null) listener.complete();
        });
    }

    private void loadRecycler(RecyclerView recyclerView, List<String> urls, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerAdapter<String> adapter = new RecyclerAdapter<String>((Activity) context, R.layout.item_list_agreement, false) {

            @Override
            public void bindDatas(final MyViewHolder holder, String datas, int position) {
                ImageView itemAvatarView = holder.getView(R.id.item_avatar_image);
                GlideUtils.displayCommonSkipCache(context, datas, itemAvatarView);
            }
        };
        //为recyclerView设置适配器
        recyclerView.setAdapter(adapter);
        adapter.setDatas(urls);
    }

    public interface CompleteListener {
        void complete();
    }
}
