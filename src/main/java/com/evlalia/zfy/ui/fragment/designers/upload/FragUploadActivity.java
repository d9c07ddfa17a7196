/*
 * Shows a translucent upload menu whose two entries each open an upload screen and close the menu;
 * onClick handles every bound view, and finish() reads isDismiss to choose the exit animation.
 */
package com.evlalia.zfy.ui.fragment.designers.upload;

import android.os.Bundle;
import android.view.View;

import com.core.rsslib.utils.BarUtils;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.BaseActivity;
import com.evlalia.zfy.utils.JumpUtils;

/**
 * 发布界面
 */
public class FragUploadActivity extends BaseActivity {

    /**
     * Cleared only when an entry opens the next screen, so finish() then skips the
     * bottom slide-out animation.
     */
    private boolean isDismiss = true; // 是否关闭

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTranslucent(this, 0);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_upload;
    }

    /**
     * A click outside the two entries, such as on the dialog background, matches no case, leaves
     * isDismiss true and closes the menu with the slide-out.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.upload_production: // 作品
                isDismiss = false;
                JumpUtils.setTitleToSwitch(this,null, FragUploadProduction.class);
                break;
            case R.id.upload_design: // 设计稿
                isDismiss = false;
                JumpUtils.setTitleToSwitch(this,null, FragUploadDesign.class);
                break;
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come after super.finish() to set this exit animation.
        if(isDismiss){
            overridePendingTransition(0, R.anim.menu_bottom_out);
        }
    }
}
