/*
 * Describes an image attachment by its full image, the thumbnail, their sizes and a hash, all as
 * strings. The entry is read from JSON text or from an object and written back under the same five
 * keys. A parse failure returns the shared EMPTY instance, whose setters do nothing.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AppLog;

public class EntryImage implements JsonHelper.IJson {
    // Shared empty instance; its setters do nothing
    public static final EntryImage EMPTY = new EntryImage() {
        @SuppressWarnings("unused")
        @Override
        public void setHash(final String value) {
        }

        @Override
        public void setImage(final String value) {
        }

        @SuppressWarnings("unused")
        @Override
        public void setImageSize(final String value) {
        }

        @Override
        public void setThumbnail(final String value) {
        }

        @SuppressWarnings("unused")
        @Override
        public void setThumbnailSize(final String value) {
        }
    };
    private static final String KeyImageHash = "imageHash";
    private static final String KeyImageFullSize = "imageFullSize";
    private static final String KeyImageFull = "imageFull";
    private static final String KeyImageThumbnailSize = "imageThumbnailSize";
    private static final String KeyImageThumbnail = "imageThumbnail";

    /**
     * Null or invalid JSON is logged, and EMPTY is returned. Its fields are never set, so every
     * getter on it returns null.
     */
    public static EntryImage newInstance(final String data) {
        try {
            return newInstance(new JSONObject(data));
        } catch (Exception ignored) {
            AppLog.logException(ignored);
        }

        return EMPTY;
    }

    public String getHash() {
        return this._hash;
    }

    public String getImage() {
        return this._image;
    }

    @SuppressWarnings("unused")
    public String getImageSize() {
        return this._imageSize;
    }

    public String getThumbnail() {
        return this._thumbnail;
    }

    public String getThumbnailSize() {
        return this._thumbnailSize;
    }

    public void setHash(final String value) {
        this._hash = value;
    }

    public void setImage(final String value) {
        this._image = value;
    }

    public void setImageSize(final String value) {
        this._imageSize = value;
    }

    public void setThumbnail(final String value) {
        this._thumbnail = value;
    }

    public void setThumbnailSize(final String value) {
        this._thumbnailSize = value;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        final JSONObject json = new JSONObject();
        try {
            json.put(KeyImageFull, getImage());
            json.put(KeyImageFullSize, getImageSize());
            json.put(KeyImageThumbnail, getThumbnail());
            json.put(KeyImageThumbnailSize, getThumbnailSize());
            json.put(KeyImageHash, getHash());
        } catch (final Exception e) {
            AppLog.logException(e);
        }

        return json;
    }

    /**
     * optString without a default also returns "" for a missing key, so a missing key gives "" for
     * all five fields. A null object leaves all five fields null.
     */
    public static EntryImage newInstance(final JSONObject json) {
        final EntryImage entry = new EntryImage();

        if (null != json) {
            entry.setImage(json.optString(KeyImageFull, ""));
            entry.setImageSize(json.optString(KeyImageFullSize));
            entry.setThumbnail(json.optString(KeyImageThumbnail, ""));
            entry.setThumbnailSize(json.optString(KeyImageThumbnailSize));
            entry.setHash(json.optString(KeyImageHash));
        }

        return entry;
    }

    private String _hash;

    private String _image;

    private String _imageSize;

    private String _thumbnail;

    private String _thumbnailSize;
}
