package app.response3;

import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * Reads version data from a JSON entry: latest version, a rules number and a service-features
 * number. Each getter parses its key once, on first call, and caches the value.
 */
public class VersionInfo extends JsonEntry {
    private Version lastVersion;
    private Integer rules;
    private Integer svcFeatures;

    public VersionInfo(JSONObject json) {
        super(json);
    }

    /**
     * If "lastver" is missing or cannot be parsed, Version(0) is cached as the fallback instead of
     * throwing.
     */
    public Version getLastVersion() {
        if (this.lastVersion == null) {
            try {
                this.lastVersion = Version.parse(optString("lastver"));
            } catch (Exception e) {
                this.lastVersion = new Version(0);
            }
        }
        return this.lastVersion;
    }

    public Integer getRules() {
        if (this.rules == null) {
            // A missing key caches 0, so later calls skip the lookup.
            this.rules = optInt("rules", 0);
        }
        return this.rules;
    }

    public Integer getSvcFeatures() {
        if (this.svcFeatures == null) {
            // Same rule as getRules: 0 when "svcfeatures" is absent.
            this.svcFeatures = optInt("svcfeatures", 0);
        }
        return this.svcFeatures;
    }
}
