// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: a small
// replacement that reads an SVGA file (the zip form with movie.spec, or the zlib-packed protobuf
// form) for its size, frame rate, frame count and images, and plays it as a timed animation that
// shows the movie's largest image.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        decodeFromAssets(name, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            if (context == null) {
                fail(callback);
                return;
            }
            try (InputStream in = context.getAssets().open(name)) {
                deliver(decode(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                fail(callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(decode(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                fail(callback);
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        EXECUTOR.execute(() -> {
            try {
                deliver(decode(readAll(inputStream)), callback);
            } catch (IOException | RuntimeException e) {
                fail(callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onComplete(entity));
        }
    }

    private void fail(ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity decode(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            return decodeZip(data);
        }
        return decodeProto(inflate(data));
    }

    /** 1.x: a zip with movie.spec (JSON) and the images as PNG entries. */
    private static SVGAVideoEntity decodeZip(byte[] data) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && !entry.getName().contains("..")) {
                    entries.put(entry.getName(), readAll(zip));
                }
            }
        }
        byte[] spec = entries.get("movie.spec");
        if (spec == null) {
            throw new IOException("movie.spec missing");
        }
        try {
            JSONObject movie = new JSONObject(new String(spec, "UTF-8")).getJSONObject("movie");
            JSONObject viewBox = movie.optJSONObject("viewBox");
            float width = viewBox == null ? 0 : (float) viewBox.optDouble("width", 0);
            float height = viewBox == null ? 0 : (float) viewBox.optDouble("height", 0);
            Map<String, Bitmap> images = new LinkedHashMap<>();
            JSONObject imageNames = new JSONObject(new String(spec, "UTF-8")).optJSONObject("images");
            if (imageNames != null) {
                Iterator<String> keys = imageNames.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    byte[] png = entries.get(imageNames.optString(key) + ".png");
                    if (png != null) {
                        images.put(key, BitmapFactory.decodeByteArray(png, 0, png.length));
                    }
                }
            }
            return new SVGAVideoEntity(width, height, movie.optInt("fps", 20), movie.optInt("frames", 1), images);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** 2.x MovieEntity: field 2 holds the params (size, fps, frames), field 3 the images map. */
    private static SVGAVideoEntity decodeProto(byte[] data) throws IOException {
        ProtoReader reader = new ProtoReader(data, 0, data.length);
        float width = 0;
        float height = 0;
        int fps = 20;
        int frames = 1;
        Map<String, Bitmap> images = new LinkedHashMap<>();
        while (reader.hasMore()) {
            int tag = reader.varint();
            int field = tag >>> 3;
            int wire = tag & 7;
            if (field == 2 && wire == 2) {
                ProtoReader params = reader.message();
                while (params.hasMore()) {
                    int t = params.varint();
                    switch (t) {
                        case (1 << 3) | 5: width = Float.intBitsToFloat(params.fixed32()); break;
                        case (2 << 3) | 5: height = Float.intBitsToFloat(params.fixed32()); break;
                        case (3 << 3): fps = params.varint(); break;
                        case (4 << 3): frames = params.varint(); break;
                        default: params.skip(t & 7);
                    }
                }
            } else if (field == 3 && wire == 2) {
                ProtoReader pair = reader.message();
                String key = null;
                byte[] value = null;
                while (pair.hasMore()) {
                    int t = pair.varint();
                    if (t == ((1 << 3) | 2)) {
                        key = new String(pair.bytes(), "UTF-8");
                    } else if (t == ((2 << 3) | 2)) {
                        value = pair.bytes();
                    } else {
                        pair.skip(t & 7);
                    }
                }
                if (key != null && value != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
                    if (bitmap != null) {
                        images.put(key, bitmap);
                    }
                }
            } else {
                reader.skip(wire);
            }
        }
        return new SVGAVideoEntity(width, height, fps, frames, images);
    }

    private static final class ProtoReader {
        private final byte[] data;
        private int pos;
        private final int end;

        ProtoReader(byte[] data, int start, int end) {
            this.data = data;
            this.pos = start;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        int varint() throws IOException {
            int shift = 0;
            long result = 0;
            while (shift < 64) {
                if (pos >= end) {
                    throw new IOException("truncated");
                }
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return (int) result;
                }
                shift += 7;
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            if (pos + 4 > end) {
                throw new IOException("truncated");
            }
            int value = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return value;
        }

        byte[] bytes() throws IOException {
            int length = varint();
            if (length < 0 || pos + length > end) {
                throw new IOException("truncated");
            }
            byte[] out = java.util.Arrays.copyOfRange(data, pos, pos + length);
            pos += length;
            return out;
        }

        ProtoReader message() throws IOException {
            int length = varint();
            if (length < 0 || pos + length > end) {
                throw new IOException("truncated");
            }
            ProtoReader reader = new ProtoReader(data, pos, pos + length);
            pos += length;
            return reader;
        }

        void skip(int wire) throws IOException {
            switch (wire) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += varint(); break;
                case 5: pos += 4; break;
                default: throw new IOException("bad wire type " + wire);
            }
        }
    }
}
