/*
 * Splash screen that starts FetchConversationService, waits two seconds, and then sends the user
 * to one of three places. With no role chosen it opens role selection. On first run it opens
 * FlashActivity. Otherwise it opens the user or designer main screen, depending on the stored
 * role. It finishes itself after routing. The back key is swallowed, so the wait cannot be cut
 * short.
 */
package com.evlalia.zfy.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.ui.fragment.FragUserRole;
import com.evlalia.zfy.ui.imchat.FetchConversationService;
import com.evlalia.zfy.utils.JumpUtils;
import com.evlalia.zfy.utils.UserRoleUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class LaunchActivity extends BaseActivity {

    /**
     * Matched in onActivityResult, where an OK result carrying this code starts the routing timer
     * again.
     */
    private static final int REQUESTCODE = 77;

    private boolean isAgreement = false;

    @Override
    public void init() {
        super.init();
        //初始化聊天信息
        startService(new Intent(this, FetchConversationService.class));
        isDark(false);
        // Routing runs once per init; onActivityResult can start it again.
        jumpPage();
    }

    private void jumpPage() {
        // The timer emits a single value after 2000 ms, and the routing decision runs in its
        // callback. The subscription is added to mCompositeSubscription so it is held with the
        // activity's other subscriptions.
        mCompositeSubscription.add(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // The stored role "NO" means no role has been picked, so the role chooser opens
                // whatever the first-run flag says.
                if (TextUtils.equals(UserRoleUtils.getUserRole(), "NO"))     //未选角色的时候 ROLE =NO 跳转到选择
                {
                    JumpUtils.setTitleToSwitch(LaunchActivity.this, null, FragUserRole.class);
                } else {
                    // APP_IS_FIRST defaults to true when it has never been stored, so a fresh
                    // install that already has a role sees FlashActivity first.
                    if ((boolean) DataManager.getNoClear("APP_IS_FIRST", true))
                        startActivity(new Intent(LaunchActivity.this, FlashActivity.class));//闪屏
                    else {
                        // Any role other than "USER", including unexpected values, falls through
                        // to the designer screen.
                        if (TextUtils.equals(UserRoleUtils.getUserRole(), "USER"))
                            startActivity(new Intent(LaunchActivity.this, MainUserActivity.class));
                        else
                            startActivity(new Intent(LaunchActivity.this, MainDesignerActivity.class));
                    }
                }
                // Runs on every branch, so the launch screen never stays on the back stack behind
                // the screen it opened.
                finish();
            }
        }));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_launch;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result closes the screen, whatever the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE)jumpPage();
        } else {
            finish();
        }
    }
}
