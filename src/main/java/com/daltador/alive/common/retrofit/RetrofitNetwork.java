/*
 * Builds and maintains the shared Retrofit instances for the app's API servers, all routed through
 * OkHttp clients that sign and enrich every request. SignInterceptor is the core: for requests to
 * the API hosts it appends the extra body fields and the Culture query parameter, then adds
 * signature and Bearer headers before sending. The signature is an MD5 hex of sorted header values
 * plus a fixed secret. A 401 triggers a synchronous token fetch on a separate client, then one
 * retry. Base URLs can be swapped to a saved gateway, and applyApi must then run so the Retrofit
 * instances pick up the new base.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.SecretUtils;
import com.daltador.alive.common.log.ELogCache;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RetrofitNetwork {
    public static final String ALIOSS = "https://api.primary.example/api/v2/external/aliyun/sts";
    public static final String DEV_HOST = "staging.example";
    public static final String API_HOST = "primary.example";
    public static final String DEV_HOST_NEW = "staging.example";
    public static final String API_HOST_NEW = "primary.example";
    public static final String REMOTE_GATEWAY = "https://gateway.example/";
    private static final String PORT = "5001";
    private static final String VER = "v2";
    private static String API_URL = "https://api.primary.example/api/v2/";
    private static String API_URL_NEW = "https://apiserver.primary.example/api/v2/";
    private static String DEV_URL = "https://apilivetest.staging.example/api/v2/";
    private static String DEV_URL_NEW = "https://apilivetest2.staging.example/api/v2/";
    /**
     * Shared across all request threads, hence volatile; it is only assigned in checkResponse, so
     * until the first 401 refresh it holds null and the header text is built from that.
     */
    private static volatile String accessToken;
    public static final String _lastver = "20250818";
    private static final boolean isDebug = false;
    private static final boolean isDev = false;
    /**
     * Built at class load, so isDebug() reads SaveGlobalHelper settings the first time this class
     * is touched; the NoKey converter is used only when debug is on and preview is off.
     */
    public static Retrofit retrofitAPI = new Retrofit.Builder()
            .baseUrl(isDebug() ? DEV_URL : API_URL)
            .client(getClient(null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory((isDebug() && !isDev()) ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
            .build();

    public static Retrofit retrofitNewAPI = new Retrofit.Builder()
            .baseUrl(isDebug() ? DEV_URL_NEW : API_URL_NEW)
            .client(getClient(null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory((isDebug() && !isDev()) ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
            .build();

    /**
     * Same base URL as retrofitAPI but on the short-timeout preload client.
     */
    public static Retrofit retrofitPreload = new Retrofit.Builder()
            .baseUrl(isDebug() ? DEV_URL : API_URL)
            .client(getPreloadClient(null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory((isDebug() && !isDev()) ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
            .build();

    static String getApiUrl() {
        return API_URL;
    }

    /**
     * Timeout values in seconds, used with TimeUnit.SECONDS by the normal, no-retry and main
     * clients.
     */
    public interface HttpCommon {
        int OKHTTP_CLIENT_CONNECT_TIMEOUT = 10;
        int OKHTTP_CLIENT_READ_TIMEOUT = 20;
        int OKHTTP_CLIENT_WRITE_TIMEOUT = 20;
    }

    /**
     * Removing before adding keeps exactly one Authorization header, which matters because the
     * same builder is reused when checkResponse retries with a fresh token.
     */
    private static Request.Builder addAccessTokenHeader(Request.Builder builder) {
        try {
            builder.removeHeader("Authorization");
            builder.addHeader("Authorization", "Bearer " + accessToken);
        } catch (Exception ignored) {
        }
        return builder;
    }

    /**
     * The same nonce, timestamp, token and uid values go both into the headers and into getSign,
     * so the server can recompute the signature from the headers alone.
     */
    private static Request.Builder addHeader(Request.Builder builder) {
        String nonce = generateRandomStr(10);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token = String.valueOf(HPChatContextHelper.getInstance().getToken());
        String userId = (HPChatContextHelper.getInstance().getContextApplication() == null) ? "" : HPChatContextHelper.getInstance().getContextApplication().getUserId();
        // With no user id, the shown count is sent as uid instead and is also what gets signed.
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(HPChatContextHelper.getInstance().getShownCount());
        }
        builder.addHeader("publickey", "2.0.0");
        builder.addHeader("timestamp", timestamp);
        builder.addHeader("nonce", nonce);
        builder.addHeader("uid", userId);
        builder.addHeader("token", token);
        builder.addHeader("signature", getSign(nonce, timestamp, token, userId));

        return builder;
    }

    /**
     * Retrofit fixes its base URL at build time, so after API_URL or API_URL_NEW change all three
     * instances must be rebuilt here for new calls to use the new host.
     */
    public static void applyApi() {
        retrofitAPI = new Retrofit.Builder()
                .baseUrl(isDebug() ? DEV_URL : API_URL)
                .client(getClient(null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory((isDebug() && !isDev()) ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
                .build();

        retrofitNewAPI = new Retrofit.Builder()
                .baseUrl(isDebug() ? DEV_URL_NEW : API_URL_NEW)
                .client(getClient(null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory((isDebug() && !isDev()) ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
                .build();

        retrofitPreload = new Retrofit.Builder()
                .baseUrl(isDebug() ? DEV_URL : API_URL)
                .client(getPreloadClient(null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory((isDebug() && !isDev()) ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
                .build();

    }

    static String getApiUrlNew() {
        return API_URL_NEW;
    }

    static String getDevUrl() {
        return DEV_URL;
    }

    // On a 401, fetches a fresh access token and retries the request once.
    private static Response checkResponse(Interceptor.Chain chain, Request request, Request.Builder builder) throws IOException {
        Response response = chain.proceed(request);
        // Only a 401 is retried; any other status, including a second 401 from the retry, goes
        // back to the caller as is.
        if (response.code() == 401) {
            try {
                accessToken = getAccessToken();
                // getAccessToken returns an empty string on any failure, in which case the
                // original 401 response is returned untouched.
                if (!TextUtils.isEmpty(accessToken)) {
                    addAccessTokenHeader(builder);
                } else {
                    return response;
                }
                Request newRequest = builder.build();
                // The first response must be closed before proceeding again, since OkHttp rejects
                // a new proceed while the earlier response body is still open.
                response.close();
                return chain.proceed(newRequest);
            } catch (Exception ignored) {
            }
        }
        return response;
    }

    static String getDevUrlNew() {
        return DEV_URL_NEW;
    }

    static Request.Builder applyAccessTokenHeader(Request.Builder builder) {
        return addAccessTokenHeader(builder);
    }

    static Request.Builder applyHeader(Request.Builder builder) {
        return addHeader(builder);
    }

    /**
     * rethrow lets a checked IOException escape from this non-throwing signature unchanged, so
     * OkHttp still sees the original exception type.
     */
    static Response checkResponseSafely(Interceptor.Chain chain, Request request, Request.Builder builder) {
        try {
            return checkResponse(chain, request, builder);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Signs and enriches requests that go to the API hosts; others pass through unchanged.
    static class SignInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request req = chain.request();
            URL url = req.url().url();
            // The request host is matched as a substring of the current base URL string, read at
            // request time, so a gateway change takes effect here even before applyApi rebuilds
            // the clients.
            if ((isDebug() ? getDevUrl() : getApiUrl()).contains(url.getHost())
                    || (isDebug() ? getDevUrlNew() : getApiUrlNew()).contains(url.getHost())) {
                String urlString = url.toString();

                RequestBody body = req.body();
                if (body != null) {
                    try {
                        Buffer bfr = new Buffer();
                        body.writeTo(bfr);
                        String mbody = bfr.readUtf8();
                        // The original body is read into a buffer as UTF-8 and rebuilt with
                        // channel, version and session fields added; RequestBodyBuilder decides
                        // the resulting format.
                        body = new RequestBodyBuilder(mbody)
                                .put("channel_id", ChannelUtil.resolveChannel(ContextHelper.getContext()))
                                .put("lastver", _lastver)
                                .put("chat_token",
                                        (HPChatContextHelper.getInstance().getContextApplication() == null) ?
                                                "" : HPChatContextHelper.getInstance().getContextApplication().getSessionToken())
                                .put("client_ver", (My.Application.getVersionName() == null) ? "-1" : My.Application.getVersionName())
                                .build();
                    } catch (Exception ignored) {
                        LogWriter.logError(ignored);
                        // On failure body becomes null, so builder.post is skipped and the builder
                        // from newBuilder keeps sending the original body unchanged.
                        body = null;
                    }
                }

                // The map starts empty, so the query suffix holds only what getParaUriNoSigned
                // adds, which is the Culture entry.
                TreeMap<String, String> map = new TreeMap<>();
                String paraUri = getParaUri(map);
                // Appends with & when the URL already has a query; for example "x/list?page=2"
                // becomes "x/list?page=2&Culture=en".
                String separator = (url.getQuery() == null) ? "?" : "&";

                Request.Builder builder = req.newBuilder();
                builder.url(urlString + separator + paraUri);

                LogUtils.verbose("request web", urlString + separator + paraUri);
                ELogCache.getInstance().add("request web: " + urlString + separator + paraUri);

                // Signing headers go on before the token header; both are added to the builder
                // that is also handed to checkResponseSafely for a possible retry.
                applyHeader(builder);
                applyAccessTokenHeader(builder);
                if (body != null) {
                    builder.post(body);
                }
                req = builder.build();
                Response response = checkResponseSafely(chain, req, builder);

                return response;
            }

            return chain.proceed(req);
        }
    }

    /**
     * Delegates to getParaUriNoSigned, which adds a Culture entry to the caller's map as a side
     * effect.
     */
    static String getParaUri(Map map) {
        return getParaUriNoSigned(map);
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    // Builds a string of distinct characters picked at random from the alphabet.
    private static String generateRandomStr(int maxLength) {
        StringBuilder uuid = new StringBuilder();
        String ch = "0123456789abcdefghigklmnopqrstuvwxyz";
        SecureRandom random = new SecureRandom();
        int len = maxLength;
        // Each pick shrinks ch, so the bound for nextInt shrinks too; maxLength must not exceed
        // the number of distinct characters, or nextInt gets a bound of zero and throws.
        for (int i = 0; i < len; i++) {
            String c = String.valueOf(ch.charAt(random.nextInt(ch.length())));
            uuid.append(c);
            // drop the picked character so it is not chosen again
            ch = ch.replaceAll(c, "");
        }
        return uuid.toString();
    }

    // MD5 over the sorted header pairs followed by the signing secret, as lowercase hex.
    private static String getSign(String nonce, String timeStamp, String token, String userId) {
        StringBuilder preSignFast = new StringBuilder();
        // TreeMap orders keys alphabetically, giving the sign string the order nonce, publickey,
        // timestamp, token, uid, for example
        // "nonce=ab3&publickey=2.0.0&timestamp=1000&token=t&uid=42".
        Map<String, String> requestParams = new TreeMap<>();
        requestParams.put("publickey", "2.0.0");
        requestParams.put("timestamp", timeStamp);
        requestParams.put("nonce", nonce);
        requestParams.put("uid", userId);
        requestParams.put("token", token);
        Set<Map.Entry<String, String>> signSet = requestParams.entrySet();
        for (Map.Entry<String, String> param : signSet) {
            String paramValue = param.getValue();
            // Empty values are left out of the signed string entirely, key included, so the server
            // must skip them the same way.
            if (!TextUtils.isEmpty(paramValue)) {
                preSignFast.append(param.getKey()).append("=").append(paramValue).append("&");
            }
        }
        String preSignStr = preSignFast.toString();
        if (!TextUtils.isEmpty(preSignStr)) {
            // Drops the trailing & only when something was appended; if every value was empty the
            // secret alone is hashed.
            preSignFast = new StringBuilder(preSignFast.substring(0, preSignFast.length() - 1));
        }
        preSignFast.append("YOUR_SIGN_SECRET");

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, which matters only for non-ASCII values in
        // the signed pairs.
        byte[] cipher_byte = messageDigest.digest(preSignFast.toString().getBytes());
        StringBuilder sha256 = new StringBuilder();
        for (byte b : cipher_byte) {
            // Masking with 0xff turns a signed byte such as -1 into 255, giving "ff" rather than a
            // sign-extended hex string.
            int c = (int) b & 0xff;
            if (c < 16) {
                // pad to two hex digits
                sha256.append(0);
            }
            String s = Integer.toHexString(c);
            sha256.append(s);
        }

        return sha256.toString();
    }

    /**
     * Parses the raw query into a sorted map without URL-decoding; for "b=2&a=1" it returns {a=1,
     * b=2}, and a repeated key keeps its last value.
     */
    public static Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new TreeMap<>();
        if (url.getQuery() == null) return query_pairs;
        String[] pairs = url.getQuery().split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // Each pair must contain =, otherwise indexOf gives -1 and substring throws.
            query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
        }
        return query_pairs;
    }

    private static String getParaUriNoSigned(Map<String, String> requestParams) {
        // Culture is written into the caller's map and then serialized with the other entries; an
        // empty language drops it, leaving an empty string.
        requestParams.put("Culture", HPChatContextHelper.getInstance().getLanguage());
        StringBuilder preStartSignFast = new StringBuilder();
        Set<Map.Entry<String, String>> startSet = requestParams.entrySet();
        for (Map.Entry<String, String> param : startSet) {
            String paramValue = param.getValue();
            if (!TextUtils.isEmpty(paramValue)) {
                preStartSignFast.append(param.getKey()).append("=").append(paramValue).append("&");
            }
        }
        //去掉签名字符串最后一个&
        String startSign = preStartSignFast.toString();
        if (!TextUtils.isEmpty(startSign)) {
            preStartSignFast = new StringBuilder(preStartSignFast.substring(0, preStartSignFast.length() - 1));
        }

        return preStartSignFast.toString();
    }

    /**
     * Ignored in debug mode; otherwise it rewrites both base URLs and persists the gateway, but
     * the Retrofit instances keep their old base until applyApi runs.
     */
    public static void updateGateway(String gateway) {
        if (TextUtils.isEmpty(gateway)) {
            return;
        }
        if (isDebug()) {
            return;
        }
        API_URL = "https://api." + gateway + "/api/v2/";
        API_URL_NEW = "https://apiserver." + gateway + "/api/v2/";
        SaveGlobalHelper.getInstance().setCurrentGateWay(gateway);
    }

    public static void updateDNS(boolean noDiff) {
    }

    /**
     * Restores the persisted gateway at startup and rebuilds the Retrofit instances; with no saved
     * gateway the built-in URLs stay.
     */
    public static void initStoreGateway() {
        if (isDebug()) {
            return;
        }
        String gateway = SaveGlobalHelper.getInstance().getCurrentGateWay();
        if (!TextUtils.isEmpty(gateway)) {
            API_URL = "https://api." + gateway + "/api/v2/";
            API_URL_NEW = "https://apiserver." + gateway + "/api/v2/";
            applyApi();
        }
    }

    /**
     * Debug mode is on only when API settings are enabled and the saved debug flag is set;
     * otherwise the production URLs are used.
     */
    public static boolean isDebug() {
        if (SaveGlobalHelper.getInstance().isSettingApi()) {
            return SaveGlobalHelper.getInstance().isDebugApi();
        }
        return false;
    }

    private static boolean isDev() {
        if (SaveGlobalHelper.getInstance().isSettingApi()) {
            return SaveGlobalHelper.getInstance().isPreviewApi();
        }
        return false;
    }

    /**
     * The main client; SignInterceptor is the only interceptor, and a non-null Dns replaces the
     * system resolver.
     */
    private static OkHttpClient getClient(Dns referralSource) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor());
        if (referralSource != null) {
            builder.dns(referralSource);
        }
        return builder.build();
    }

    /**
     * Short timeouts for preload calls; SignInterceptor is added first, so LoggingInterceptor sees
     * and logs the already rewritten URL with its query suffix.
     */
    private static OkHttpClient getPreloadClient(Dns referralSource) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new LoggingInterceptor());
        if (referralSource != null) {
            builder.dns(referralSource);
        }
        return builder.build();
    }

    /**
     * No interceptors are attached, so requests through it are neither signed nor logged, and a
     * failed connection is not retried.
     */
    private static OkHttpClient getNoRetryClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Always posts to the production base URL from getApiUrl, with the signing headers but no
     * Bearer token.
     */
    private static String getAccessToken() {
        String token = "";
        Request request = addHeader(new Request.Builder()
                .url(getApiUrl() + "auth/access_token"))
                .post(new RequestBodyBuilder().build())
                .build();
        try {
            // Uses the normal client, which lacks SignInterceptor, so a 401 here cannot re-enter
            // checkResponse and loop.
            Response response = getNormalClient().newCall(request).execute();
            if (response.isSuccessful()) {
                // The body is decrypted before JSON parsing; a token is taken only when ret is 0,
                // and any parse or network error leaves the empty string.
                String json = SecretUtils.decrypt(response.body().string());
                JSONObject root = new JSONObject(json);
                int ret = root.getInt("ret");
                if (ret == 0) {
                    token = root.getString("access_token");
                }
            }
        } catch (Exception ignored) {
        }
        return token;
    }

    private static OkHttpClient getNormalClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor());
        return builder.build();
    }

    /**
     * Logs each request URL at verbose level and passes the request on unchanged.
     */
    static class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request req = chain.request();
            LogUtils.verbose("IMHelp", req.url().toString());

            return chain.proceed(req);
        }
    }
}
