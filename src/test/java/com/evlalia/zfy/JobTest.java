package com.evlalia.zfy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.core.rsslib.utils.DataManager;
import com.evlalia.zfy.api.ApiDomain;
import com.evlalia.zfy.ui.register.FragLogin;
import com.evlalia.zfy.utils.UserRoleUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The base of the job tests: answers the app's API (the zfy.api setting, a free local port that
 * the build reserves) from data each test sets, records the requests, and opens screens the way
 * the app does. JSON given to {@link #answer} may use single quotes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /** A request the app sent. */
    public static class Call {
        public final String path;
        public final String query;
        public final String body;

        Call(String path, String query, String body) {
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
        }

        /** A query, form or JSON body field, as text; null when absent. */
        public String param(String name) {
            String found = form(query, name);
            if (found != null || body.isEmpty()) {
                return found;
            }
            if (!body.trim().startsWith("{")) {
                return form(body, name);
            }
            JsonElement value = JsonParser.parseString(body).getAsJsonObject().get(name);
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        private static String form(String text, String name) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    private static HttpServer server;
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    protected static final List<Call> calls = new CopyOnWriteArrayList<>();
    private static final AtomicInteger open = new AtomicInteger();
    private static volatile long lastAnswered;

    @Before
    public void startBackend() throws IOException {
        answers.clear();
        calls.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ApiDomain.rss_URL).getPort()), 0);
            server.createContext("/", JobTest::handle);
            server.start();
        }
    }

    /** The screens of a test are never destroyed: they must not hear the next test's events or hold its login flag. */
    @After
    public void forgetScreens() throws ReflectiveOperationException {
        idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        FragLogin.isInstance = false;
    }

    @AfterClass
    public static void stopBackend() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/api/", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            calls.add(new Call(path, ex.getRequestURI().getRawQuery(), body));
            String answer = answers.getOrDefault(path,
                    "{\"code\":\"404\",\"message\":\"no data for " + path + "\",\"data\":null}");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            lastAnswered = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    /** Answers the API path (without /api/) with code "0" and this data. */
    protected static void answer(String path, String data) {
        answers.put(path, "{\"code\":\"0\",\"message\":\"success\",\"data\":" + data.replace('\'', '"') + "}");
    }

    /** Answers the API path with a non-success code and message. */
    protected static void refuse(String path, String code, String message) {
        answers.put(path, "{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"data\":null}");
    }

    /** Runs the main looper, in real time, until the requests are answered and handled. */
    protected static void idle() {
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(30);
        } while (System.currentTimeMillis() < start + 10000 && (System.currentTimeMillis() < start + 200
                || open.get() > 0 || System.currentTimeMillis() - lastAnswered < 400));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request to the path, waiting for it. */
    protected static Call request(String path) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).path.equals(path)) {
                    idle();
                    return calls.get(i);
                }
            }
            sleep(30);
        }
        fail("no request to " + path + "; got " + paths());
        return null;
    }

    protected static boolean requested(String path) {
        for (Call call : calls) {
            if (call.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    protected static String paths() {
        StringBuilder sb = new StringBuilder();
        for (Call call : calls) {
            sb.append(call.path).append(' ');
        }
        return sb.toString();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A logged-in user of the role ("USER" or "DESIGNER"), past the first run and the agreement. */
    protected static void login(String role) {
        UserRoleUtils.setUserRole(role);
        DataManager.setNoClear("APP_IS_FIRST", false);
        DataManager.setNoClear("APP_IS_FIRST_AGREEMENT", false);
        DataManager.set("accountId", "u1");
        DataManager.set("accountPhone", "13800000000");
        DataManager.set("accountAccessToken", "t1");
        DataManager.set("imId", "im1");
    }

    protected static <A extends Activity> A start(Class<A> cls) {
        return start(cls, null);
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that the given one started last (a JumpActivity with its fragment, ...). */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        try {
            return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment a JumpActivity shows, or the visible one of a main screen. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F shown(FragmentActivity activity) {
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.comm_frag_content);
        if (content != null) {
            return (F) content;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return (F) fragment;
            }
        }
        return null;
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The item view at the adapter position, laid out as the list shows it. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position + " of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + "; got " + paths(), holder);
        return holder.itemView;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the shown text view with exactly this text (a tab title, a menu label). */
    protected static void clickText(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull("no shown text " + text, view);
        view.performClick();
        idle();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a button of the popup shown last (R.id.popup_works_ok, ...) and lets it close, 50 ms on. */
    protected static void clickPopup(int id) {
        click(popup(), id);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        idle();
    }

    /** The root view of the window shown last: a popup's content, a dialog's decor. */
    protected static View popup() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /** The fragment of a screen's pager page (pages built by a FragmentPagerAdapter). */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F page(Activity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        return (F) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}
