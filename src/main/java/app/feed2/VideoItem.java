/*
 * Wraps a video's JSON metadata under the keys held in the static fields: source, url, thumbnail
 * url, date, size, angle, bitrate, bytes, duration, flags and hash. Setters write both a field and
 * the matching key. Only the url, thumbnail and duration getters read back from JSON, caching what
 * they find. Local video and thumbnail files are kept only on the instance and never written to
 * the JSON.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import java.io.File;

import org.json.JSONObject;

public class VideoItem extends JsonEntry {
    /**
     * JSON key names shared by every instance; the getters and setters read and write through
     * these names.
     */
    private static String sourceKey = "src";
    private static String urlKey = "url";
    private static String thumbUrlKey = "turl";
    private static String dateKey = "vDate";
    private static String sizeKey = "vSize";
    private static String angleKey = "angle";
    private static String bitrateKey = "bitrate";
    private static String bytesKey = "vBytes";
    private static String durationKey = "dur";
    private static String flagsKey = "flags";
    private static String hashKey = "vHash";

    private Integer source;
    private String videoUrl;
    private String thumbUrl;
    private String date;
    private String size;
    private Integer duration;
    private Integer angle;
    private Integer bitrate;
    private Integer bytes;
    private Integer flags;
    private String hash;
    private File localVideo;
    private File localThumb;

    public VideoItem() {
        super();
    }

    public VideoItem(JSONObject json) {
        super(json);
    }

    public String getLocalVideoPath() {
        // Null until setLocalVideo is called, since the path comes from a File held only in
        // memory.
        return (localVideo != null) ? localVideo.getAbsolutePath() : null;
    }

    public String getLocalThumbPath() {
        return (localThumb != null) ? localThumb.getAbsolutePath() : null;
    }

    public String getThumbUrl() {
        String value = thumbUrl;
        // Passes the current value, null at this point, as optString's fallback, and caches
        // whatever comes back.
        if (value == null)
            thumbUrl = optString(thumbUrlKey, value);
        return thumbUrl;
    }

    public String getVideoUrl() {
        String value = videoUrl;
        if (value == null)
            videoUrl = optString(urlKey, value);
        return videoUrl;
    }

    public int getDuration() {
        if (duration == null)
            duration = optInt(durationKey);
        return duration;
    }

    public void setFlags(int flags) {
        this.flags = flags;
        put(flagsKey, this.flags);
    }

    public void setThumbUrl(String value) {
        thumbUrl = value;
        put(thumbUrlKey, thumbUrl);
    }

    public void setVideoUrl(String value) {
        videoUrl = value;
        put(urlKey, videoUrl);
    }

    public void setAngle(int angle) {
        this.angle = angle;
        put(angleKey, this.angle);
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
        put(bitrateKey, this.bitrate);
    }

    public void setBytes(int bytes) {
        this.bytes = bytes;
        put(bytesKey, this.bytes);
    }

    public void setDate(String date) {
        this.date = date;
        put(dateKey, date);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        put(durationKey, this.duration);
    }

    public void setHash(String hash) {
        this.hash = hash;
        put(hashKey, this.hash);
    }

    public void setLocalThumb(File localThumb) {
        // Only the field is set; no JSON key holds local file paths.
        this.localThumb = localThumb;
    }

    public void setLocalVideo(File localVideo) {
        this.localVideo = localVideo;
    }

    public void setSize(String size) {
        this.size = size;
        put(sizeKey, size);
    }

    public void setSource(int source) {
        // Boxed so the cached Integer and the value put under "src" are the same object.
        this.source = Integer.valueOf(source);
        put(sourceKey, this.source);
    }
}
