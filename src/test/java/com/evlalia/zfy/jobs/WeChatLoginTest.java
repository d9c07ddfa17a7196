/*
 * Checks login through WeChat without real servers. The @Before swaps OkHttpUtil's static client
 * for one whose interceptor answers the token and user-info paths from WECHAT, and starts
 * listening for LoginStatusEvent on the default EventBus. weChatAnswers delivers a successful
 * SendAuth response in the SDK's own way, so WXEntryActivity trades the code for a token, reads
 * the user and calls the backend's wxLogin. The tests then check what that call carried, the
 * stored session, the posted events, and that the entry screen closes.
 */
package com.evlalia.zfy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import com.core.rsslib.model.LoginStatusEvent;
import com.evlalia.zfy.JobTest;
import com.evlalia.zfy.R;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.NetWorkUtils.OkHttpUtil;
import com.evlalia.zfy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WeChatLoginTest extends JobTest {

    /**
     * Keyed by URL path only, so query parameters such as the code do not change which body comes
     * back.
     */
    private static final Map<String, String> WECHAT = Map.of(
            "/sns/oauth2/access_token", "{\"access_token\":\"at1\",\"refresh_token\":\"rt1\",\"openid\":\"o1\"}",
            "/sns/userinfo", "{\"openid\":\"o1\",\"unionid\":\"un1\",\"nickname\":\"小王\",\"headimgurl\":\"\"}");

    /**
     * Filled by loggedIn on each LoginStatusEvent; each test gets a fresh instance, so it starts
     * empty.
     */
    private final List<LoginStatusEvent> events = new ArrayList<>();

    @Before
    public void weChatServersAnswer() throws Exception {
        Field client = OkHttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        // Every request, whatever its host, is answered inside the interceptor with status 200, so
        // nothing is sent out.
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"),
                        WECHAT.get(chain.request().url().encodedPath())))
                .build()).build());
        // Puts a known ANDROID_ID into the test's settings before any screen reads it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "d1");
        // Registering here and unregistering in @After keeps one test's instance from collecting
        // another test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void loggedIn(LoginStatusEvent event) {
        events.add(event);
    }

    /** WXEntryActivity as the WeChat app starts it with its answer to the app's SendAuth request. */
    private static WXEntryActivity weChatAnswers() {
        // A successful auth response carrying code c1 and the state string the login request used.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c1";
        resp.state = "DM_Wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle is tagged with the SDK's message token, as the WeChat app's own replies are.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts an activity in the app's package, and the intent it produced is replayed
        // into WXEntryActivity.
        MMessageActV2.send(app, args);
        return start(WXEntryActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theWeChatUserIsSentToTheBackendStoredAndEntersTheApp() {
        answer("auth/wxLogin", "{'userId':'u9','mobile':'13912345678','accessToken':'t9','imId':'im9','alias':'小王'}");

        WXEntryActivity entry = weChatAnswers();

        Call login = request("auth/wxLogin");
        // The backend gets openId, unionId and nickname from the user-info answer.
        assertEquals("o1", login.param("openId"));
        assertEquals("un1", login.param("unionId"));
        assertEquals("小王", login.param("alias"));
        assertTrue(LoginUtils.isLogin());
        assertEquals("u9", LoginUtils.userId());
        // Exactly one login event is posted, and the entry screen finishes once the session is
        // stored.
        assertEquals(1, events.size());
        assertTrue(events.get(0).isLogin());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aRefusedWeChatLoginClosesWithAFailureNotice() {
        // A 500 from wxLogin must leave no session and no event, only the failure toast.
        refuse("auth/wxLogin", "500", "denied");

        WXEntryActivity entry = weChatAnswers();

        request("auth/wxLogin");
        assertTrue(entry.isFinishing());
        assertEquals(entry.getString(R.string.wx_login_failed), toast());
        assertFalse(LoginUtils.isLogin());
        assertTrue(events.isEmpty());
    }
}
