/*
 * Checks how BaseAction turns a parsed BaseRespModel into callbacks, by logging each callback as a
 * string in calls and comparing the list. parse runs JSON through CustomGsonConverter as Retrofit
 * would, so each test covers the converter and the dispatch together. The cases are code 0 with
 * and without data, another code, the expired-login code, a transport error through RxSchedulers,
 * and request bodies going out as JSON.
 */
package com.evlalia.zfy.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.core.rsslib.net.CustomGsonConverter;
import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.R;
import com.evlalia.zfy.model.BaseRespModel;
import com.evlalia.zfy.ui.register.FragLogin;
import com.evlalia.zfy.utils.LoginUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import rx.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActionTest {

    /**
     * Single-field model that Gson fills from the data object.
     */
    static class Item {
        String name;
    }

    /**
     * Callback log in call order; each test gets a fresh instance, so it starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    private final BaseAction<Item> action = new BaseAction<Item>(false) {
        @Override
        public void onSuccessedCall(Item model, String desc) {
            calls.add("success " + model.name + " " + desc);
        }

        @Override
        public void onSuccessedNoDataCall(String desc) {
            calls.add("no data " + desc);
        }

        @Override
        public void onFailedCall(String code, String desc, Item data) {
            // super runs first so the base failure handling still happens before the call is
            // logged.
            super.onFailedCall(code, desc, data);
            calls.add("failed " + code + " " + desc);
        }

        @Override
        public void onCompletedCall(String code) {
            calls.add("completed " + code);
        }
    };

    @SuppressWarnings("unchecked")
    private BaseRespModel<Item> parse(String json) throws IOException {
        // The Retrofit instance only satisfies the converter factory's signature; nothing is sent
        // to its base URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        return (BaseRespModel<Item>) CustomGsonConverter.create(new Gson())
                .responseBodyConverter(new TypeToken<BaseRespModel<Item>>() { }.getType(), new Annotation[0], retrofit)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void codeZeroHandsTheDataOrItsAbsenceToTheCaller() throws IOException {
        action.call(parse("{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"name\":\"a\"}}"));
        action.call(parse("{\"code\":\"0\",\"message\":\"done\"}"));
        // Each response ends in onCompletedCall with its code, after success when data is present
        // or no-data when it is absent.
        assertEquals(List.of("success a ok", "completed 0", "no data done", "completed 0"), calls);
    }

    @Test
    public void anotherCodeFailsWithTheServerMessage() throws IOException {
        action.call(parse("{\"code\":\"500\",\"message\":\"busy\"}"));
        assertEquals(List.of("failed 500 busy", "completed 500"), calls);
    }

    @Test
    public void anExpiredLoginOpensTheLoginPageAndClearsTheSession() throws IOException {
        // Setting accountId puts a session in place first, so the later assertion shows the code
        // cleared it.
        DataManager.set("accountId", "u1");
        action.call(parse("{\"code\":\"000001003\",\"message\":\"expired\"}"));

        // The expired code skips onFailedCall entirely and reports only completion.
        assertEquals(List.of("completed 000001003"), calls);
        assertFalse(LoginUtils.isLogin());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragLogin.class, intent.getExtras().get("fragKey"));
    }

    @Test
    public void aFailedRequestReportsTheNetworkError() throws Exception {
        // io_main runs the work off the main thread and delivers on the main looper, so the result
        // is not there at once.
        Observable.<BaseRespModel<Item>>error(new IOException("refused"))
                .compose(RxSchedulers.<Item>io_main())
                .subscribe(action);
        // Polls up to 50 times 20 ms, about one second, idling the main looper each round until a
        // callback arrives.
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String netError = RuntimeEnvironment.getApplication().getString(R.string.error_net_error);
        // A transport error is reported as code 404 with the app's network-error text.
        assertEquals(List.of("failed 404 " + netError, "completed 404"), calls);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestBodiesGoOutAsJson() throws IOException {
        Item item = new Item();
        item.name = "b";
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        Converter<Item, RequestBody> converter = (Converter<Item, RequestBody>) CustomGsonConverter.create(new Gson())
                .requestBodyConverter(Item.class, new Annotation[0], new Annotation[0], retrofit);
        RequestBody body = converter.convert(item);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("{\"name\":\"b\"}", buffer.readUtf8());
        // The body is the plain Gson form of the object, and its media subtype is json.
        assertEquals("json", body.contentType().subtype());
    }
}
