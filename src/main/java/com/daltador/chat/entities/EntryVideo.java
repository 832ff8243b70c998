/*
 * Holds the metadata of one chat video attachment and converts it to and from a JSON object with
 * short keys. newInstance(String) parses the text and hands the object to newInstance(JSONObject).
 * That method reads every key with opt defaults (0 or empty string), so a missing key never
 * throws. toJObject writes the values back. It leaves out a key whose value equals that read
 * default, so a written object reads back to the same values. Video, hash, duration and byte count
 * are always written. When text cannot be parsed, callers get the shared EMPTY instance instead of
 * a new object.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonHelper;

import app.network.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryVideo implements JsonHelper.IJson {

    /**
     * Source codes. SrcCamera is 0, so it is also what a missing "src" key reads as, and toJObject
     * leaves the key out for it.
     */
    public static final int SrcCamera = 0;
    public static final int SrcGallery = 1;

    public static final int CrtrNone = 0x00;
    public static final int CrtrIOS = 0x01;
    public static final int CrtrAndroid = 0x02;
    public static final int CrtrServer = 0x03;

    /**
     * Bit flags OR-ed together into _flags; for example FlagNoAudio | FlagLoop gives 0x21, and
     * hasFlag tests them.
     */
    public static final int FlagNone = 0x00;
    public static final int FlagNoAudio = 0x01;
    public static final int FlagNoVideo = 0x02;
    public static final int FlagFilters = 0x04;
    public static final int FlagCameraFront = 0x08;
    public static final int FlagFlash = 0x10;
    public static final int FlagLoop = 0x20;
    public static final int FlagSlowMotion = 0x40;

    /**
     * Keys used in the JSON form; renaming one means JSON written with the old key reads back as 0
     * or empty for that field.
     */
    private static final String KeyFlags = "flags";
    private static final String KeyVideoBitrate = "bitrate";
    private static final String KeyVideoDuration = "dur";
    private static final String KeyVideoBytes = "vBytes";
    private static final String KeyVideoDate = "vDate";
    private static final String KeyVideoHash = "vHash";
    private static final String KeyVideoResolution = "vSize";
    private static final String KeyVideoSource = "src";
    private static final String KeyVideoThumbnail = "vt";
    private static final String KeyVideoThumbnailSize = "thSize";
    private static final String KeyVideoAngle = "angle";
    private static final String KeyVideo = "v";

    private int _flags;

    private int _videoAngle;
    private int _videoBitrate;
    private String _videoDate;
    private int _videoDuration;
    private String _videoHash;
    private int _videoSource;
    private String _video;
    private String _thumbnail;
    private String _thumbnailSize;
    private String _videoResolution;
    private int _videoBytes;

    /**
     * Shared fallback that newInstance(String) returns whenever parsing fails. setVideo,
     * setVideoHash and setThumbnailSize are ignored on it, but every other setter still changes
     * this one instance, and every caller that received it sees the change.
     */
    public static final EntryVideo EMPTY = new EntryVideo() {

        @Override
        public void setVideo(String value) {
            // do nothing
        }

        @Override
        public void setVideoHash(String value) {
            // do nothing
        }

        @Override
        public void setThumbnailSize(String value) {
            // do nothing
        }

    };

    /**
     * If the text makes the JSONObject constructor or the parse throw, the exception is logged and
     * EMPTY is returned, so every failed parse yields the same object.
     */
    public static EntryVideo newInstance(String data) {
        try {
            return newInstance(new JSONObject(data));
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return EMPTY;
    }

    public int getFlags() {
        return _flags;
    }

    public String getThumbnail() {
        return _thumbnail;
    }

    public String getThumbnailSize() {
        return _thumbnailSize;
    }

    public String getVideo() {
        return _video;
    }

    public int getVideoAngle() {
        return _videoAngle;
    }

    public int getVideoBitrate() {
        return _videoBitrate;
    }

    public int getVideoBytes() {
        return _videoBytes;
    }

    public String getVideoDate() {
        return _videoDate;
    }

    public int getVideoDuration() {
        return _videoDuration;
    }

    public String getVideoHash() {
        return _videoHash;
    }

    public String getVideoResolution() {
        return _videoResolution;
    }

    public int getVideoSource() {
        return _videoSource;
    }

    /**
     * True only when every bit of flag is set. With _flags 0x21, hasFlag(0x01) is true and
     * hasFlag(0x03) is false; hasFlag(FlagNone) is always true because x & 0 == 0.
     */
    public boolean hasFlag(int flag) {
        return (_flags & flag) == flag;
    }

    public void setFlags(int value) {
        _flags = value;
    }

    public void setThumbnail(String value) {
        _thumbnail = value;
    }

    public void setThumbnailSize(String value) {
        _thumbnailSize = value;
    }

    public void setVideo(String value) {
        _video = value;
    }

    public void setVideoAngle(int value) {
        _videoAngle = value;
    }

    public void setVideoBitrate(int value) {
        _videoBitrate = value;
    }

    public void setVideoBytes(int value) {
        _videoBytes = value;
    }

    public void setVideoDate(String value) {
        _videoDate = value;
    }

    public void setVideoDuration(int value) {
        _videoDuration = value;
    }

    public void setVideoHash(String value) {
        _videoHash = value;
    }

    public void setVideoResolution(String value) {
        _videoResolution = value;
    }

    public void setVideoSource(int value) {
        _videoSource = value;
    }

    /**
     * Keys that hold their default value are skipped, which keeps the object small.
     * newInstance(JSONObject) restores those same defaults when the keys are absent.
     */
    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject result = new JSONObject();

        try {
            int flags = getFlags();
            if (flags != FlagNone) {
                result.put(KeyFlags, flags);
            }

            String thumbnailSize = getThumbnailSize();
            if (!TextUtils.isEmpty(thumbnailSize)) {
                result.put(KeyVideoThumbnailSize, thumbnailSize);
            }

            String thumbnail = getThumbnail();
            if (!TextUtils.isEmpty(thumbnail)) {
                result.put(KeyVideoThumbnail, thumbnail);
            }

            // Written without an emptiness check. Under org.json, putting a null value removes the
            // key, so a null video or hash is simply absent.
            result.put(KeyVideo, getVideo());
            result.put(KeyVideoHash, getVideoHash());

            String videoDate = getVideoDate();
            if (!TextUtils.isEmpty(videoDate)) {
                result.put(KeyVideoDate, videoDate);
            }

            int videoSrc = getVideoSource();
            // Camera is the default source and is not written; any other source number is.
            if (videoSrc != SrcCamera) {
                result.put(KeyVideoSource, videoSrc);
            }

            String videoSize = getVideoResolution();
            if (!TextUtils.isEmpty(videoSize)) {
                result.put(KeyVideoResolution, videoSize);
            }

            // Duration and byte count are written even when they are 0.
            result.put(KeyVideoDuration, getVideoDuration());
            result.put(KeyVideoBytes, getVideoBytes());

            int videoAngle = getVideoAngle();
            if (videoAngle != 0) {
                result.put(KeyVideoAngle, videoAngle);
            }

            int videoBitrate = getVideoBitrate();
            if (videoBitrate != 0) {
                result.put(KeyVideoBitrate, videoBitrate);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return result;
    }

    /**
     * A null json gives a fresh all-default instance, not EMPTY; its string fields stay null. A
     * non-null json fills every field, and missing string keys become "" through optString.
     */
    public static EntryVideo newInstance(JSONObject json) {
        EntryVideo entry = new EntryVideo();

        if (json != null) {
            entry.setFlags(json.optInt(KeyFlags));
            entry.setThumbnailSize(json.optString(KeyVideoThumbnailSize));
            entry.setVideo(json.optString(KeyVideo));
            entry.setVideoHash(json.optString(KeyVideoHash));
            entry.setVideoDate(json.optString(KeyVideoDate));
            entry.setVideoSource(json.optInt(KeyVideoSource));
            entry.setVideoResolution(json.optString(KeyVideoResolution));
            entry.setVideoDuration(json.optInt(KeyVideoDuration));
            entry.setVideoBytes(json.optInt(KeyVideoBytes));
            entry.setVideoAngle(json.optInt(KeyVideoAngle));
            entry.setVideoBitrate(json.optInt(KeyVideoBitrate));
            entry.setThumbnail(json.optString(KeyVideoThumbnail));
        }

        return entry;
    }

}
