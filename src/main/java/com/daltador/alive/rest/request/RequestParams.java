/*
 * Gathers the header and parameter helpers that the request classes use, and doubles as an OkHttp
 * RequestBody. create encodes the text to UTF-8 once and returns a body whose length and written
 * bytes both come from that one array. HeaderFactory gives each header a fixed name and reads
 * app-wide values, such as the package name, version name and primary UUID, at the moment it is
 * called.
 */
package com.daltador.alive.rest.request;

import app.core2.AppConfig;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.help_classes.UuidHelper;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Static helpers that append name/value pairs. Every helper skips null values, so callers need no
 * null check of their own.
 * <p>
 * It is also the type of the request bodies that the Retrofit interfaces take: create makes one
 * from the text of the body.
 */
public abstract class RequestParams extends RequestBody {

    public static RequestParams create(final MediaType mediaType, final String content) {
        // Encoded once, so contentLength always matches the bytes that writeTo sends. A null
        // content throws here.
        final byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return new RequestParams() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send a Content-Length instead of chunking the body.
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The same array is written on every call, so the body can be sent more than once.
                sink.write(bytes);
            }
        };
    }

    public static void addIntegerParam(Collection params, final String name, final Integer value) {
        if (value != null) {
            // Locale.US with %s gives the plain decimal text, so 1 becomes "1".
            RequestParams.addStringParam(params, name, String.format(Locale.US, "%s", value));
        }
    }

    public static void addStringParam(Collection params, final String name, final String value) {
        if (value != null) {
            // Pairs are appended, so repeated names give repeated pairs.
            params.add(new BasicNameValuePair(name, value));
        }
    }

    public abstract static class HeaderFactory {
        public static void addAdminChannel(List headers, Integer value) {
            RequestParams.addIntegerParam(headers, "AdminChannel", value);
        }

        public static void addAdvancedConnection(List headers, Integer value) {
            RequestParams.addIntegerParam(headers, "AdvancedConnection", value);
        }

        public static void addAppVersion(Collection headers) {
            RequestParams.addStringParam(headers, "AppVersion", My.Application.getVersionName());
        }

        public static void addAuthorization(Collection headers, String authorizationCode) {
            RequestParams.addStringParam(headers, "Authorization", authorizationCode);
        }

        public static void addBundleId(Collection headers) {
            RequestParams.addStringParam(headers, "BundleID", My.Application.getPackageName());
        }

        public static void addCacheControl(List headers, String cacheControl) {
            RequestParams.addStringParam(headers, "Cache-Control", cacheControl);
        }

        public static void addContentEncoding(List headers, String contentEncoding) {
            RequestParams.addStringParam(headers, "Content-Encoding", contentEncoding);
        }

        public static void addContentType(Collection headers, String contentType) {
            RequestParams.addStringParam(headers, "Content-Type", contentType);
        }

        public static void addDevice(Collection headers) {
            // Always sends Device with the value 1.
            RequestParams.addIntegerParam(headers, "Device", 1);
        }

        public static void addDeviceId(Collection headers) {
            // DeviceID and HPDeviceID both carry the primary UUID and differ only in header name.
            RequestParams.addStringParam(headers, "DeviceID", UuidHelper.getPrimaryUuid());
        }

        public static void addEndpointId(List headers, int endpointId) {
            // The int is boxed and never null, so this header is always added.
            RequestParams.addIntegerParam(headers, "EndpointID", endpointId);
        }

        public static void addHpConnectionIfEnabled(Collection headers) {
            // The setting is read on each call, so changing it affects the next header list built.
            if (AppConfig.getInstance().getLocalStore().isHpConnectionEnabled()) {
                RequestParams.addIntegerParam(headers, "HPConnection", 1);
            }
        }

        public static void addHpConnection(List headers, String connection) {
            // Takes free text, unlike addHpConnectionIfEnabled, which sends the integer 1.
            RequestParams.addStringParam(headers, "HPConnection", connection);
        }

        public static void addHpDeviceId(Collection headers) {
            RequestParams.addStringParam(headers, "HPDeviceID", UuidHelper.getPrimaryUuid());
        }

        public static void addSessionToken(List headers, String authorizationCode) {
            RequestParams.addStringParam(headers, "SessionToken", authorizationCode);
        }

        public static void addUserAgent(List headers, String userAgent) {
            RequestParams.addStringParam(headers, "User-Agent", userAgent);
        }

        public static void addUserId(Collection headers, String userId) {
            RequestParams.addStringParam(headers, "UserId", userId);
        }
    }
}
