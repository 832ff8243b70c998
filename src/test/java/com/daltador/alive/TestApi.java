package com.daltador.alive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.daltador.alive.common.retrofit.CustomGsonConverterFactoryNoKey;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.entities.profile.SessionHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import app.listing.EventAdapter;
import app.response3.AuthResponse;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Test helper: a server on this machine that the app's API clients (RetrofitNetwork's retrofitAPI,
 * retrofitNewAPI, retrofitPreload) are pointed at, answering plain JSON (as the app's debug API
 * setting reads it) per path below /api/v2/; every request is kept for the test to read. The
 * signed-in session's other hosts (its stored endpoint settings: session, chat, files, travel,
 * referral, ...) point here too, each under its own first path segment ("session/...", "chat/...").
 * The fixed hosts the code names (StaticEndpoints' "host5", EndPointGoogleData's defaults: every
 * https host under .example) are routed here as well, under their host name
 * ("centralasia.service.example/...").
 */
public final class TestApi {
    private static MockWebServer server;
    private static final Map<String, List<String>> answers = new ConcurrentHashMap<>();
    private static final Map<String, String> bodyAnswers = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    private TestApi() {
    }

    /** Starts the server once and points the app's clients at it; clears answers and requests. */
    public static synchronized void start() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    String json = answerFor(request);
                    return json == null ? new MockResponse().setResponseCode(404)
                            : new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
                }
            });
            server.start();
            routeFixedHostsHere();
        }
        answers.clear();
        bodyAnswers.clear();
        requests.clear();
        forgetFileProviderRoots();
        HttpUrl base = server.url("/api/v2/");
        RetrofitNetwork.retrofitAPI = retrofit(base);
        RetrofitNetwork.retrofitNewAPI = retrofit(base);
        RetrofitNetwork.retrofitPreload = retrofit(base);
    }

    /**
     * FileProvider keeps each authority's roots for the whole process, but every test has
     * directories of its own: the roots of an earlier test's directories are forgotten.
     */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        Map<?, ?> roots = (Map<?, ?>) cache.get(null);
        synchronized (roots) {
            roots.clear();
        }
    }

    /**
     * The JVM's https handler (a setting of this test run) sends the app's HttpURLConnection
     * requests to a fixed .example host to this server instead; no other https host is reached.
     */
    private static void routeFixedHostsHere() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!u.getHost().endsWith(".example")) {
                        throw new UnknownHostException(u.getHost());
                    }
                    return new URL("http", server.getHostName(), server.getPort(), "/" + u.getHost() + u.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set once per JVM
        }
    }

    private static Retrofit retrofit(HttpUrl base) {
        return new Retrofit.Builder().baseUrl(base).client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactoryNoKey.create())
                .build();
    }

    /** The path below /api/v2/ (or, for another host, below /) without the query, e.g. "user/signin". */
    public static String path(RecordedRequest request) {
        String p = request.getRequestUrl().encodedPath();
        return p.startsWith("/api/v2/") ? p.substring("/api/v2/".length()) : p.substring(1);
    }

    /**
     * The JSON the server answers for this path: the first request gets the first, the next the
     * second, and so on; the last stands for every later request (e.g. a paged list's first page,
     * then an empty page).
     */
    public static void answer(String path, String... jsons) {
        answers.put(path, new CopyOnWriteArrayList<>(jsons));
    }

    private static synchronized String next(String path) {
        List<String> jsons = answers.get(path);
        return jsons == null ? null : jsons.size() > 1 ? jsons.remove(0) : jsons.get(0);
    }

    /** The JSON the server answers for this path when the request's body holds this text (before the path's own answer). */
    public static void answerWhenBodyHolds(String path, String bodyPart, String json) {
        bodyAnswers.put(path + "\n" + bodyPart, json);
    }

    private static String answerFor(RecordedRequest request) {
        String body = request.getBody().clone().readUtf8();
        for (Map.Entry<String, String> answer : bodyAnswers.entrySet()) {
            if (answer.getKey().startsWith(path(request) + "\n") && body.contains(answer.getKey().substring(path(request).length() + 1))) {
                return answer.getValue();
            }
        }
        return next(path(request));
    }

    /** Runs the main looper until the request for this path has come in (10 s at most). */
    public static RecordedRequest request(String path) {
        await(() -> find(path) != null);
        return find(path);
    }

    /** Runs the main looper until the n-th request (from 1) for this path has come in (10 s at most). */
    /**
     * A paged list whose page 2 failed: the load ends, and drawn again at its end (as when scrolled
     * back there) the list asks for page 2 again, as the path's third request. Returns the list.
     */
    public static RecyclerView assertAsksForPage2Again(android.app.Activity screen, int listId, String path) throws Exception {
        org.junit.Assert.assertEquals(2, new JSONObject(request(path, 2).getBody().readUtf8()).getInt("pageindex"));
        RecyclerView list = screen.findViewById(listId);
        org.junit.Assert.assertTrue("the list still waits for page 2",
                await(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading()));
        list.getAdapter().notifyDataSetChanged();
        org.junit.Assert.assertEquals(2, new JSONObject(request(path, 3).getBody().readUtf8()).getInt("pageindex"));
        return list;
    }

    public static RecordedRequest request(String path, int n) {
        await(() -> requests.stream().filter(r -> path.equals(path(r))).count() >= n);
        return requests.stream().filter(r -> path.equals(path(r))).skip(n - 1).findFirst().orElse(null);
    }

    /**
     * Runs the main looper until a request for this path whose body holds the text has come in (10 s
     * at most): for a path that a screen asks several times at once (one request per tab, say).
     */
    public static RecordedRequest request(String path, String part) {
        await(() -> find(path, part) != null);
        return find(path, part);
    }

    private static RecordedRequest find(String path) {
        return find(path, "");
    }

    private static RecordedRequest find(String path, String part) {
        for (RecordedRequest r : requests) {
            if (path.equals(path(r)) && r.getBody().clone().readUtf8().contains(part)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Signs a user in as the sign-in screens do once the server has answered: the answer (a
     * LoginModule "self") is stored through BaseChatHolder.storeLoginAsync.
     */
    public static void signIn(int uid, String nickname) {
        LoginModule login = new Gson().fromJson("{\"ret\":0,\"token\":\"token-" + uid + "\",\"self\":{\"uid\":" + uid + ",\"status\":1,"
                + "\"token\":\"token-" + uid + "\",\"nickname\":\"" + nickname + "\"}}", LoginModule.class);
        AtomicBoolean stored = new AtomicBoolean();
        BaseChatHolder.storeLoginAsync(login, new EventAdapter() {
            @Override
            public void onStatus(AuthResponse status) {
                pointHostsHere(String.valueOf(uid));
                stored.set(true);
            }
        });
        await(stored::get);
    }

    /**
     * Stores the endpoint settings the user's session reads (AppPreferences' environment, parsed
     * by EndpointConfig) with every host at this server, under a path named after the host's key.
     */
    private static void pointHostsHere(String uid) {
        JSONObject env = new JSONObject();
        try {
            for (String key : new String[]{"session", "mirror", "mirrorCdn", "storage", "storageCdn",
                    "storageDirect", "files", "ping", "travel", "chat", "referral"}) {
                env.put(key, server.url("/" + key).toString());
            }
            env.put("id", 1);
            env.put("revision", 4);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        SessionHelper.createSessionKey(uid).setEnvironment(env.toString());
    }

    /** Runs the main looper until the condition holds (10 s at most); returns whether it did. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
