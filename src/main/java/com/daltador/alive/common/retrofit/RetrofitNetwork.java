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

import vk.a0_2;
import vk.b0_2;
import vk.c0_2;
import vk.o_2;
import vk.u_2;
import vk.x_2;

public class RetrofitNetwork {
    public static final String ALIOSS = "http://api.primary.example/api/v2/external/aliyun/sts";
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
    private static volatile String accessToken;
    public static final String _lastver = "20250818";
    private static final boolean isDebug = false;
    private static final boolean isDev = false;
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

    public static Retrofit retrofitPreload = new Retrofit.Builder()
            .baseUrl(isDebug() ? DEV_URL : API_URL)
            .client(getPreloadClient(null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory((isDebug() && !isDev()) ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
            .build();

    static String getApiUrl() {
        return API_URL;
    }

    public interface HttpCommon {
        int OKHTTP_CLIENT_CONNECT_TIMEOUT = 10;
        int OKHTTP_CLIENT_READ_TIMEOUT = 20;
        int OKHTTP_CLIENT_WRITE_TIMEOUT = 20;
    }

    private static a0_2.a_2 addAccessTokenHeader(a0_2.a_2 builder) {
        try {
            builder.k("Authorization");
            builder.a("Authorization", "Bearer " + accessToken);
        } catch (Exception ignored) {
        }
        return builder;
    }

    private static a0_2.a_2 addHeader(a0_2.a_2 builder) {
        String nonce = generateRandomStr(10);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token = String.valueOf(HPChatContextHelper.getInstance().getToken());
        String userId = (HPChatContextHelper.getInstance().getContextApplication() == null) ? "" : HPChatContextHelper.getInstance().getContextApplication().getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(HPChatContextHelper.getInstance().getShownCount());
        }
        builder.a("publickey", "2.0.0");
        builder.a("timestamp", timestamp);
        builder.a("nonce", nonce);
        builder.a("uid", userId);
        builder.a("token", token);
        builder.a("signature", getSign(nonce, timestamp, token, userId));

        return builder;
    }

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
    private static c0_2 checkResponse(u_2.a_2 chain, a0_2 request, a0_2.a_2 builder) throws IOException {
        c0_2 response = chain.b(request);
        if (response.p() == 401) {
            try {
                accessToken = getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    addAccessTokenHeader(builder);
                } else {
                    return response;
                }
                a0_2 newRequest = builder.b();
                return chain.b(newRequest);
            } catch (Exception ignored) {
            }
        }
        return response;
    }

    static String getDevUrlNew() {
        return DEV_URL_NEW;
    }

    static a0_2.a_2 applyAccessTokenHeader(a0_2.a_2 builder) {
        return addAccessTokenHeader(builder);
    }

    static a0_2.a_2 applyHeader(a0_2.a_2 builder) {
        return addHeader(builder);
    }

    static c0_2 checkResponseSafely(u_2.a_2 chain, a0_2 request, a0_2.a_2 builder) {
        try {
            return checkResponse(chain, request, builder);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Signs and enriches requests that go to the API hosts; others pass through unchanged.
    static class SignInterceptor implements u_2 {

        @Override
        public c0_2 intercept(u_2.a_2 chain) throws IOException {
            a0_2 req = chain.request();
            URL url = req.h().F();
            if ((isDebug() ? getDevUrl() : getApiUrl()).contains(url.getHost())
                    || (isDebug() ? getDevUrlNew() : getApiUrlNew()).contains(url.getHost())) {
                String urlString = url.toString();

                b0_2 body = req.a();
                if (body != null) {
                    try {
                        Buffer bfr = new Buffer();
                        body.writeTo(bfr);
                        String mbody = bfr.P();
                        body = new RequestBodyBuilder(mbody)
                                .put("channel_id", ChannelUtil.resolveChannel(ContextHelper.getContext()))
                                .put("lastver", _lastver)
                                .put("chat_token",
                                        (HPChatContextHelper.getInstance().getContextApplication() == null) ?
                                                "" : HPChatContextHelper.getInstance().getContextApplication().getChatToken())
                                .put("client_ver", (My.Application.getVersionName() == null) ? "-1" : My.Application.getVersionName())
                                .build();
                    } catch (Exception ignored) {
                        LogWriter.logException(ignored);
                        body = null;
                    }
                }

                TreeMap<String, String> map = new TreeMap<>();
                String paraUri = getParaUri(map);

                a0_2.a_2 builder = req.g();
                builder.m(urlString + "?" + paraUri);

                LogUtils.verbose("request web", urlString + "?" + paraUri);
                ELogCache.getInstance().add("request web: " + urlString + "?" + paraUri);

                applyHeader(builder);
                applyAccessTokenHeader(builder);
                if (body != null) {
                    builder.j(body);
                }
                req = builder.b();
                c0_2 response = checkResponseSafely(chain, req, builder);

                return response;
            }

            return chain.b(req);
        }
    }

    static String getParaUri(Map map) {
        return getParaUriNoSigned(map);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    // Builds a string of distinct characters picked at random from the alphabet.
    private static String generateRandomStr(int maxLength) {
        StringBuilder uuid = new StringBuilder();
        String ch = "0123456789abcdefghigklmnopqrstuvwxyz";
        SecureRandom random = new SecureRandom();
        int len = maxLength;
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
        Map<String, String> requestParams = new TreeMap<>();
        requestParams.put("publickey", "2.0.0");
        requestParams.put("timestamp", timeStamp);
        requestParams.put("nonce", nonce);
        requestParams.put("uid", userId);
        requestParams.put("token", token);
        Set<Map.Entry<String, String>> signSet = requestParams.entrySet();
        for (Map.Entry<String, String> param : signSet) {
            String paramValue = param.getValue();
            if (!TextUtils.isEmpty(paramValue)) {
                preSignFast.append(param.getKey()).append("=").append(paramValue).append("&");
            }
        }
        String preSignStr = preSignFast.toString();
        if (!TextUtils.isEmpty(preSignStr)) {
            preSignFast = new StringBuilder(preSignFast.substring(0, preSignFast.length() - 1));
        }
        preSignFast.append("YOUR_SIGN_SECRET");

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] cipher_byte = messageDigest.digest(preSignFast.toString().getBytes());
        StringBuilder sha256 = new StringBuilder();
        for (byte b : cipher_byte) {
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

    public static Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new TreeMap<>();
        if (url.getQuery() == null) return query_pairs;
        String[] pairs = url.getQuery().split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
        }
        return query_pairs;
    }

    private static String getParaUriNoSigned(Map<String, String> requestParams) {
        requestParams.put("Culture", HPChatContextHelper.getInstance().getLanguage2());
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

    public static void updateGateway(String gateway) {
        if (TextUtils.isEmpty(gateway)) {
            return;
        }
        if (isDebug()) {
            return;
        }
        API_URL = "https://api." + gateway + "/api/v2/";
        API_URL_NEW = "https://apiserver." + gateway + "/api/v2/";
        SaveGlobalHelper.getInstance().setGateway(gateway);
    }

    public static void updateDNS(boolean noDiff) {
    }

    public static void initStoreGateway() {
        if (isDebug()) {
            return;
        }
        String gateway = SaveGlobalHelper.getInstance().getGateway();
        if (!TextUtils.isEmpty(gateway)) {
            API_URL = "https://api." + gateway + "/api/v2/";
            API_URL_NEW = "https://apiserver." + gateway + "/api/v2/";
            applyApi();
        }
    }

    public static boolean isDebug() {
        if (SaveGlobalHelper.getInstance().isEnvironmentSwitchEnabled()) {
            return SaveGlobalHelper.getInstance().isDebugEnvironment();
        }
        return false;
    }

    private static boolean isDev() {
        if (SaveGlobalHelper.getInstance().isEnvironmentSwitchEnabled()) {
            return SaveGlobalHelper.getInstance().isDevEnvironment();
        }
        return false;
    }

    private static x_2 getClient(o_2 referralSource) {
        x_2.b_2 builder = new x_2.b_2()
                .e(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .n(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .l(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS)
                .a(new SignInterceptor());
        if (referralSource != null) {
            builder.g(referralSource);
        }
        return builder.c();
    }

    private static x_2 getPreloadClient(o_2 referralSource) {
        x_2.b_2 builder = new x_2.b_2()
                .e(3, TimeUnit.SECONDS)
                .n(5, TimeUnit.SECONDS)
                .l(5, TimeUnit.SECONDS)
                .a(new SignInterceptor())
                .a(new LoggingInterceptor());
        if (referralSource != null) {
            builder.g(referralSource);
        }
        return builder.c();
    }

    private static x_2 getNoRetryClient() {
        x_2.b_2 builder = new x_2.b_2()
                .m(false)
                .e(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .n(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .l(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS);
        return builder.c();
    }

    private static String getAccessToken() {
        String token = "";
        a0_2 request = addHeader(new a0_2.a_2()
                .m(getApiUrl() + "auth/access_token"))
                .j(new RequestBodyBuilder().build())
                .b();
        try {
            c0_2 response = getNormalClient().a(request).execute();
            if (response.E()) {
                String json = SecretUtils.decrypt(response.i().string());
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

    private static x_2 getNormalClient() {
        x_2.b_2 builder = new x_2.b_2()
                .e(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .n(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .l(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS)
                .a(new LoggingInterceptor());
        return builder.c();
    }

    static class LoggingInterceptor implements u_2 {

        @Override
        public c0_2 intercept(u_2.a_2 chain) throws IOException {
            a0_2 req = chain.request();
            LogUtils.verbose("IMHelp", req.h().toString());

            return chain.b(req);
        }
    }
}
