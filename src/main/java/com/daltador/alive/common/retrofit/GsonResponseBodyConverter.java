/*
 * Turns an HTTP response body into a typed object through a Gson TypeAdapter, after passing the
 * text through SecretUtils.decrypt unless isNoKey is set. When the parsed object declares a field
 * named ret, its value is read by reflection and the outcome goes to both LogUtils and the
 * ELogCache buffer: ret "0" logs success, anything else logs the code and the msg field. The
 * response body is closed on every path, whether parsing succeeds or throws.
 */
package com.daltador.alive.common.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.common.help_classes.SecretUtils;
import com.daltador.alive.common.log.ELogCache;
import com.daltador.alive.common.log.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * Fixed for each converter at construction; true means the body is parsed as sent, false means
     * it is decrypted first.
     */
    private boolean isNoKey = false;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean isNoKey) {
        this.gson = gson;
        this.adapter = adapter;
        this.isNoKey = isNoKey;
    }

    /**
     * Reads a field's value as a string, or "" when the field is absent, inaccessible or null;
     * getDeclaredField only sees fields declared on the object's own class, not inherited ones. An
     * int ret of 0 gives "0", while a null Integer gives "" and so counts as an error code.
     */
    private String getFieldValue(Object object, String fieldName) {
        Class<?> sClass;
        sClass = object.getClass();
        try {
            Field field = sClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object fieldValue = field.get(object);
            return fieldValue == null ? "" : fieldValue.toString();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return "";
        }
    }

    /**
     * getDeclaredField either returns a field or throws, so this is true exactly when the runtime
     * class itself declares the name.
     */
    private boolean hasField(Object object, String fieldName) {
        Class<?> sClass = object.getClass();
        try {
            Field field = sClass.getDeclaredField(fieldName);
            return field != null;
        } catch (NoSuchFieldException ignored) {

        }

        return false;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        if (isNoKey) {
            // string() reads the whole body at once, so the stream is consumed here and only the
            // string is used afterwards.
            String string = value.string();

            StringReader stringReader = new StringReader(string);
            JsonReader jsonReader = gson.newJsonReader(stringReader);
            try {
                T result = adapter.read(jsonReader);
                if (result != null && hasField(result, "ret")) {
                    String ret = getFieldValue(result, "ret");
                    if (ret.equals("0")) {
                        LogUtils.verbose("response web", "success");
                        ELogCache.getInstance().add("response web: success");
                    } else {
                        String msg = getFieldValue(result, "msg");
                        LogUtils.verbose("response web", "code error "+ret+"  message:"+msg);
                        ELogCache.getInstance().add("response web: code error "+ret+"  message:"+msg);
                    }
                }
                return result;
            } catch (RuntimeException e) {
                // The raw text and the exception are logged later on the main thread, while the
                // exception itself is rethrown at once to Retrofit.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.verbose("response web error", string);
                        LogUtils.debug("response web error", "Gson parse error : "+e);
                    }
                });
                throw e;
            } finally {
                value.close();
            }
        } else {
            // Encrypted response body: decrypt before parsing
            String string = SecretUtils.decrypt(value.string());

            StringReader stringReader = new StringReader(string);
            JsonReader jsonReader = gson.newJsonReader(stringReader);
            try {
                T result = adapter.read(jsonReader);
                if (result != null && hasField(result, "ret")) {
                    String ret = getFieldValue(result, "ret");
                    if (ret.equals("0")) {
                        LogUtils.verbose("response web", "success");
                        ELogCache.getInstance().add("response web: success");
                    } else {
                        String msg = getFieldValue(result, "msg");
                        LogUtils.verbose("response web", "code error "+ret+"  message:"+msg);
                        ELogCache.getInstance().add("response web: code error "+ret+"  message:"+msg);
                    }
                }
                // Unlike the plain branch, trailing content after the first JSON value, for
                // example a second object, makes the conversion fail.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                value.close();
            }
        }
    }
}
