/*
 * Wraps a JSON object for an audio clip with a url and a duration: each getter reads its key once
 * into a field cache, and each setter updates both the field and the JSON key.
 */
package app.feed2;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class AudioClip extends JsonEntry {

    private String url;
    private Integer duration;

    public static AudioClip createEmpty() {
        return new AudioClip(new JSONObject());
    }

    public int getDuration() {
        if (duration == null) {
            try {
                duration = optInt("duration");
            } catch (Exception ex) {
                LogWriter.logError(ex);
            }
        }
        return duration;
    }

    public String getUrl() {
        if (url == null) url = optString("url");
        return url;
    }

    public AudioClip setDuration(int duration) {
        this.duration = duration;
        put("duration", duration);
        return this;
    }

    public AudioClip setUrl(String value) {
        url = value;
        // The field keeps the value as given, but the JSON copy has every double quote removed, so
        // a clip rebuilt from this JSON returns the stripped url.
        put("url", value.replace("\"", ""));
        return this;
    }

    public AudioClip(JSONObject json) {
        super(json);
    }
}
