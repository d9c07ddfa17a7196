/*
 * Central network setup. init builds the single OkHttpClient, and every service factory hands that
 * client, a shared lenient Gson converter and an io-scheduled RxJava adapter to Retrofit with base
 * URL ApiDomain.rss_URL. init must run before any factory, or Retrofit gets a null okClient. Built
 * services are cached through BaseModel under the interface name plus the base URL. Session
 * cookies live in cookieStore, keyed by host and mirrored to CookieModel's file, and
 * resetCookieStore clears both.
 */
package com.evlalia.zfy.api;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.core.rsslib.net.CustomGsonConverter;
import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.ScreenUtils;
import com.google.gson.GsonBuilder;
import com.evlalia.zfy.MyApp;
import com.evlalia.zfy.model.BaseModel;
import com.evlalia.zfy.model.CookieModel;
import com.evlalia.zfy.utils.LoginUtils;
import com.evlalia.zfy.utils.PackageUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

public class ApiServiceUtils extends BaseModel {
    /**
     * Limits the response cache under the app cache directory's httpCache folder, and the cache is
     * skipped when getCacheDir returns null.
     */
    private static final int DISK_CACHE_SIZE = 30 * 1024 * 1024; //硬盘缓存 30M
    private static final int timeout = 60; //超时时间 60s
    public static OkHttpClient okClient;
    /**
     * Guarded by synchronizing on itself, and it holds at most one host entry because saving
     * happens only while it is empty.
     */
    public static HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    /**
     * Shared by every Retrofit instance built here.
     */
    private static final CustomGsonConverter converter = CustomGsonConverter.create(new GsonBuilder()
            .disableHtmlEscaping() // 防止特殊字符出现乱码
            .setLenient() // 设置JSON输入格式不严格
            .create());

    public static void init(Application application) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // Added first, so the logging interceptor after it sees the User-Agent and Token headers,
        // and header() replaces any value the caller set.
        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Both headers are recomputed on each request, so a new login token is used
                // without rebuilding the client.
                return chain.proceed(request.newBuilder()
                        .header("User-Agent", headerUserAgent())
                        .header("Token", LoginUtils.accessToken())
                        .build());
            }
        });
        //磁盘缓存, 缓存目录：应用缓存目录下的 httpCache
        if (application.getCacheDir() != null)
            okBuilder.cache(new Cache(new File(application.getCacheDir(), "httpCache"), DISK_CACHE_SIZE));
        //log setting
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs full requests and responses only when debug mode is set, and NONE logs
        // nothing.
        logging.setLevel(ContextUtils.isDebugMode() ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);
        okBuilder.addInterceptor(logging);
        //connect setting
        okBuilder.connectionPool(new ConnectionPool(0, 1, TimeUnit.SECONDS));
        // Read, write and connect each get 60 s, and the pool above keeps no idle connections and
        // evicts after 1 s, so requests do not reuse idle sockets.
        okBuilder.readTimeout(timeout, TimeUnit.SECONDS);
        okBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
        okBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
        //保存cookie
        okBuilder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
                //缓存cookies
                synchronized (cookieStore) {
                    // Saves only when nothing is stored yet, so the first response carrying a
                    // cookie whose name contains SESSION wins until resetCookieStore empties the
                    // store.
                    if (cookies != null && !cookies.isEmpty() && cookieStore.isEmpty()) {
                        for (Cookie cookie : cookies) {
                            if (!TextUtils.isEmpty(cookie.name()) && cookie.name().contains("SESSION")) {
                                // Stores the response's whole cookie list, not just the matching
                                // cookie; for example, [SESSION=a, lang=en] from host h is kept as
                                // h mapped to both.
                                cookieStore.put(httpUrl.host(), cookies);
                                CookieModel cookieModel = CookieModel.getCookieFile();
                                if (cookieModel != null) {
                                    cookieModel.setCookies(cookies);
                                    CookieModel.saveCookieFile(cookieModel);
                                }
                                // Stops after the first match so the list is stored and written
                                // once.
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                List<Cookie> cookies;
                synchronized (cookieStore) {
                    cookies = cookieStore.get(httpUrl.host());
                }
                // Falls back to the persisted list when memory has nothing for this host, for
                // example after a restart, and the file copy is used whatever the host is.
                if ((cookies == null || cookies.isEmpty()) && CookieModel.getCookieFile() != null) {
                    cookies = CookieModel.getCookieFile().getCookies();
                }
                // Never returns null, so OkHttp gets an empty list when no cookies exist.
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
        okClient = okBuilder.build();
    }

    //自定义UA信息 platfrom_type:device_type:OS_version:^{resolution}:client_version:api_version

    private static String headerUserAgent() {
        // Builds semicolon-separated fields; for example,
        // android;<model>;14;{1080,2400};<version>;v1.0 on an Android 14 device with a 1080x2400
        // screen.
        StringBuilder sb = new StringBuilder();
        sb.append("android;"); //platfrom_type
        sb.append(Build.MODEL); //device_type
        sb.append(";");
        sb.append(Build.VERSION.RELEASE); //ROM_version
        sb.append(";");
        sb.append("{").append(ScreenUtils.getScreenWidth()).append(",").append(ScreenUtils.getScreenHeight()).append("}"); //resolution
        sb.append(";");
        sb.append(PackageUtils.getVersionName(MyApp.applicationContext)); //client_version
        sb.append(";v1.0");
        return sb.toString();
    }

    /**
     * Joins the request time in ms, the method and the body text with underscores, as in
     * <ms>_POST_{"a":1}, or <ms>_POST when there is no body.
     */
    private static String headerRequestSign(String method, RequestBody body) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis()); //请求时间（毫秒数）
        sb.append("_");
        sb.append(method); //请求方式
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                Charset UTF8 = Charset.forName("UTF-8");
                // UTF-8 is used unless the content type names a charset.
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                body.writeTo(buffer);
                sb.append("_");
                sb.append(buffer.readString(charset)); //请求body
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void resetCookieStore() {
        // Holding the lock keeps a concurrent saveFromResponse from refilling memory between the
        // clear and the file update, and afterwards the next SESSION cookie is saved again.
        synchronized (cookieStore) {
            cookieStore.clear();
            CookieModel cookieModel = CookieModel.getCookieFile();
            if (cookieModel != null) {
                cookieModel.setCookies(null);
                CookieModel.saveCookieFile(cookieModel);
            }
        }
    }

    /*get User Interface*/
    public static UserService provideUserService() {
        // The key combines interface name and base URL, as in com.evlalia.zfy.api.UserService
        // followed by the URL, so getApi(UserService.class) shares this cache entry.
        String key = UserService.class.getName() + ApiDomain.rss_URL;
        UserService service = (UserService) BaseModel.getReferenceInstance(key);
        // A null lookup means no cached service, so a Retrofit proxy is built on okClient and
        // registered under the key.
        if (service == null) {
            // createWithScheduler(Schedulers.io()) makes each returned call subscribe on the io
            // scheduler, so results arrive off the main thread unless the caller observes them
            // elsewhere.
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(UserService.class);
            BaseModel.weakReferenceInstance(key, service);
        }
        return service;
    }

    /*get msg Interface*/
    public static MessageService provideMessageService() {
        // Same cache-or-build steps as provideUserService, keyed by MessageService's name.
        String key = MessageService.class.getName() + ApiDomain.rss_URL;
        MessageService service = (MessageService) BaseModel.getReferenceInstance(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(MessageService.class);
            BaseModel.weakReferenceInstance(key, service);
        }
        return service;
    }

    /*get order Interface*/
    public static OrderService provideOrderService() {
        // Same steps, keyed by OrderService's name.
        String key = OrderService.class.getName() + ApiDomain.rss_URL;
        OrderService service = (OrderService) BaseModel.getReferenceInstance(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(OrderService.class);
            BaseModel.weakReferenceInstance(key, service);
        }
        return service;
    }

    /*get task Interface*/
    public static TaskService provideTaskService() {
        // Same steps, keyed by TaskService's name.
        String key = TaskService.class.getName() + ApiDomain.rss_URL;
        TaskService service = (TaskService) BaseModel.getReferenceInstance(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(TaskService.class);
            BaseModel.weakReferenceInstance(key, service);
        }
        return service;
    }

    /*get Information Interface*/
    public static InformationService provideInformationService() {
        // Same steps, keyed by InformationService's name.
        String key = InformationService.class.getName() + ApiDomain.rss_URL;
        InformationService service = (InformationService) BaseModel.getReferenceInstance(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(InformationService.class);
            BaseModel.weakReferenceInstance(key, service);
        }
        return service;
    }

    /*get designer Interface*/
    public static DesignerService provideDesignerService() {
        // Same steps, keyed by DesignerService's name.
        String key = DesignerService.class.getName() + ApiDomain.rss_URL;
        DesignerService service = (DesignerService) BaseModel.getReferenceInstance(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(DesignerService.class);
            BaseModel.weakReferenceInstance(key, service);
        }
        return service;
    }

    /*get search Interface*/
    public static SearchService provideSearchService() {
        // Same steps, keyed by SearchService's name.
        String key = SearchService.class.getName() + ApiDomain.rss_URL;
        SearchService service = (SearchService) BaseModel.getReferenceInstance(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(SearchService.class);
            BaseModel.weakReferenceInstance(key, service);
        }
        return service;
    }


    /*get product Interface*/
    public static CoManufacturingService provideCoManufacturingService() {
        // Goes through the generic getApi, which gives the same caching as the hand-written
        // factories above.
        return getApi(CoManufacturingService.class);

    }


    /**
     * The unchecked cast relies on the key holding an instance of classTag, since the key is built
     * from that class's name.
     */
    public static <T> T getApi(Class<T> classTag) {
        String key = classTag.getName() + ApiDomain.rss_URL;
        T service = (T) getReferenceInstance(key);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiDomain.rss_URL)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .client(okClient)
                    .build()
                    .create(classTag);
            // Registers the new service so that the next call with the same class returns it while
            // BaseModel still holds it.
            weakReferenceInstance(key, service);
        }
        return service;
    }
}
