/*
 * Holds one endpoint's set of service URLs, parsed from a JSON object and written back to JSON by
 * toString. When AppConfig's secure flag is off, each URL has its first "https:" turned into
 * "http:" at parse time. The host is not read from the JSON; it comes from StaticEndpoints, first
 * by id, then by the session URL's host, then from the entry with id 1.
 */
package app.core2;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.help_classes.LogHelper;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EndpointConfig implements EndpointInfo {
    private String session;
    private String mirror;
    private String mirrorCdn;
    private String storage;
    private String storageCdn;
    private String storageDirect;
    private String files;
    private String ping;
    private String travel;
    private String host;
    private String chat;
    private int endpointId;
    private int revision;
    private String referral;
    /**
     * Compiled on first use and shared by all instances.
     */
    private static Pattern httpsPattern;

    private static Pattern getHttpsPattern() {
        if (httpsPattern == null) {
            httpsPattern = Pattern.compile("https:");
        }
        return httpsPattern;
    }

    public EndpointConfig() {
    }

    public static EndpointConfig parse(String s) throws JSONException {
        return fromJson(new JSONObject(s));
    }

    /**
     * Reads AppConfig.getInstance(), so AppConfig.with must already have run. A missing URL key
     * becomes an empty string, and a missing id or revision becomes -1.
     */
    public static EndpointConfig fromJson(JSONObject json) {
        final EndpointConfig c = new EndpointConfig();
        boolean secure = AppConfig.getInstance().isSecureConnection();
        c.session = readUrl(json, "session", secure);
        c.mirror = readUrl(json, "mirror", secure);
        c.mirrorCdn = readUrl(json, "mirrorCdn", secure);
        c.storage = readUrl(json, "storage", secure);
        c.storageCdn = readUrl(json, "storageCdn", secure);
        c.storageDirect = readUrl(json, "storageDirect", secure);
        c.files = readUrl(json, "files", secure);
        c.ping = readUrl(json, "ping", secure);
        c.travel = readUrl(json, "travel", secure);
        c.chat = readUrl(json, "chat", secure);
        c.endpointId = json.optInt("id", -1);
        c.revision = json.optInt("revision", -1);
        c.referral = readUrl(json, "referral", secure);
        StaticEndpoint ep = StaticEndpoints.findById(c.endpointId);
        if ((ep == null) && (!StringHelper.isEmpty(c.session))) {
            ep = StaticEndpoints.findByHost(Uri.parse(c.session).getHost());
        }
        c.host = (ep == null ? StaticEndpoints.findById(1) : ep).getHost();
        return c;
    }

    private static String readUrl(JSONObject json, String key, boolean secure) {
        String url = json.optString(key);
        if (!secure) {
            url = getHttpsPattern().matcher(url).replaceFirst("http:");
        }
        return url;
    }

    @Override
    public String getHost5() {
        return host;
    }

    @Override
    public String getReferral() {
        return referral;
    }

    /**
     * The host is not written, so parsing this output rebuilds it through the lookup in fromJson;
     * a JSON error is logged and the partial object is returned.
     */
    @Override
    public String toString() {
        final JSONObject json = new JSONObject();
        try {
            json.put("session", session);
            json.put("mirror", mirror);
            json.put("mirrorCdn", mirrorCdn);
            json.put("storage", storage);
            json.put("storageCdn", storageCdn);
            json.put("storageDirect", storageDirect);
            json.put("files", files);
            json.put("ping", ping);
            json.put("id", endpointId);
            json.put("chat", chat);
            json.put("revision", revision);
            json.put("travel", travel);
            json.put("referral", referral);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return json.toString();
    }

    @Override
    public String getSession() {
        return session;
    }

    @Override
    public String getMirror(boolean cdnSupport) {
        return cdnSupport ? mirrorCdn : mirror;
    }

    /**
     * Worked cases: with CDN on and storageCdn set, storageCdn is returned. With CDN off or
     * storageCdn empty, id 2 with a non-empty storageDirect gives storageDirect, and any other
     * case gives storage.
     */
    @Override
    public String getStorage(boolean cdnSupport) {
        String results = cdnSupport ? storageCdn : null;
        if (StringHelper.isEmpty(results)) {
            results = isSpecialId() && !StringHelper.isEmpty(storageDirect) ? storageDirect
                    : storage;
        }
        return results;
    }

    @Override
    public String getFiles() {
        return files;
    }

    @Override
    public boolean isSpecialId() {
        return getId() == 2;
    }

    @Override
    public String getTravel() {
        return travel;
    }

    @Override
    public String getChat() {
        return chat;
    }

    @Override
    public int getId() {
        return endpointId;
    }
}
