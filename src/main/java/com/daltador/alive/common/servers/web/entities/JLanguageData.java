/*
 * Exposes per-language feature switches read from integer keys. Each is computed on first call and
 * cached in a Boolean field, where null means not read yet.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JLanguageData extends JsonEntry {
    private Boolean enabled;
    private Boolean llEnabled;
    private Boolean pbEnabled;

    private Boolean speakEnabled;
    private Boolean translationEnabled;

    public JLanguageData(JSONObject json) {
        super(json);
    }

    /**
     * Returns the cached Boolean object rather than a primitive; it is not null once computed.
     */
    public Boolean getSpeakEnabled() {
        if (this.speakEnabled == null) {
            // A key counts as enabled only when it equals 1 or is absent: missing gives true, 0 or
            // 2 give false.
            this.speakEnabled = Boolean.valueOf(optInt("EnabledSpeak", 1) == 1);
        }
        return this.speakEnabled;
    }

    public boolean isEnabled() {
        if (this.enabled == null) {
            this.enabled = Boolean.valueOf(optInt("Enabled", 1) == 1);
        }
        return this.enabled.booleanValue();
    }

    public boolean isPbEnabled() {
        if (this.pbEnabled == null) {
            this.pbEnabled = Boolean.valueOf(optInt("EnabledPB", 1) == 1);
        }
        return this.pbEnabled.booleanValue();
    }

    public Boolean getTranslationEnabled() {
        if (this.translationEnabled == null) {
            this.translationEnabled = Boolean.valueOf(optInt("EnabledTrnsltn", 1) == 1);
        }
        return this.translationEnabled;
    }

    public boolean isLlEnabled() {
        if (this.llEnabled == null) {
            this.llEnabled = Boolean.valueOf(optInt("EnabledLL", 1) == 1);
        }
        return this.llEnabled.booleanValue();
    }

    public JLanguageData(String text) {
        super(text);
    }

    public JLanguageData() {
    }
}
