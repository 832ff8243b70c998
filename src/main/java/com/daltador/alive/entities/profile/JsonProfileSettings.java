/*
 * Wraps a JSON object of per-user app settings as a ProfileStore and binds each setting to a typed
 * cache entry over that store. Static key definitions name the JSON fields and carry defaults, and
 * the instance entries built from them read and write the wrapped object. fromJson always returns
 * an instance, falling back to an empty object, so the getters then return the key defaults.
 */
package com.daltador.alive.entities.profile;

import app.cache.profile.IntegerCacheDefinition;
import app.cache.profile.IntegerCacheEntry;
import app.cache.profile.JsonStringCache;
import app.cache.profile.PayloadValueHandler;
import app.cache.profile.ProfileKey;
import app.cache.profile.StringCacheDefinition;
import app.cache.profile.StringCacheEntry;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonProfileSettings extends ProfileStore {

    /**
     * The map settings use a ProfileKey with an empty HashMap default and are handled by
     * PayloadValueHandler and JsonStringCache instead of the int or string entries.
     */
    private static final ProfileKey payloadsKey = new ProfileKey("payloads", new HashMap());
    /**
     * A key made WithDefault supplies its value when the JSON lacks the field; for example
     * notifyWithSound reads 1 on an empty object. Keys made with plain newIntSetting or
     * newStringSetting carry no default here.
     */
    private static final IntegerCacheDefinition notifyWithSoundKey = ProfileStore.newIntSettingWithDefault("notifyWithSound", 1);
    private static final StringCacheDefinition notifySoundMelodyKey = ProfileStore.newStringSettingWithDefault("notifySoundMelody", "sp0");
    private static final IntegerCacheDefinition notifyWithVibrationKey = ProfileStore.newIntSettingWithDefault("notifyWithVibration", 1);
    private static final StringCacheDefinition newsUpdateDateKey = ProfileStore.newStringSetting("newsUpdateDate");
    private static final ProfileKey vocabBindingsKey = new ProfileKey("vocabBindings", new HashMap());
    private static final IntegerCacheDefinition showBannersKey = ProfileStore.newIntSetting("showBanners");
    private static final IntegerCacheDefinition scriptModeKey = ProfileStore.newIntSettingWithDefault("scriptMode", 1);
    private static final IntegerCacheDefinition pbSelectedKey = ProfileStore.newIntSetting("pbSelected");
    private static final IntegerCacheDefinition showDailyRewardsKey = ProfileStore.newIntSettingWithDefault("showDailyRewards", 1);

    /**
     * Instance initializers run after super(root) returns, so every entry is built over a store
     * that already holds the parsed root.
     */
    private IntegerCacheEntry scriptMode = createIntPreference(notifyWithVibrationKey);
    private PayloadValueHandler payloads = new PayloadValueHandler(payloadsKey, this);
    private IntegerCacheEntry notifyWithSound = createIntPreference(notifyWithSoundKey);
    private StringCacheEntry scriptName = createStringPreference(notifySoundMelodyKey);
    private StringCacheEntry newsUpdateDate = createStringPreference(newsUpdateDateKey);
    private JsonStringCache vocabBindings = new JsonStringCache(vocabBindingsKey, this);
    private IntegerCacheEntry showBanners = createIntPreference(showBannersKey);
    private IntegerCacheEntry scriptModeSetting = createIntPreference(scriptModeKey);
    private IntegerCacheEntry pbSelected = createIntPreference(pbSelectedKey);
    private IntegerCacheEntry showDailyRewards = createIntPreference(showDailyRewardsKey);

    private JsonProfileSettings(JSONObject root) {
        super(root);
    }

    public static JsonProfileSettings fromJson(String text) {
        // Null or empty text skips parsing, and malformed text is logged; both end at the
        // empty-object fallback below.
        if (!StringHelper.isEmpty(text)) {
            try {
                JSONObject root = new JSONObject(text);
                return new JsonProfileSettings(root);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return new JsonProfileSettings(new JSONObject());
    }

    public String getScriptName() {
        // Each getter casts the entry's untyped value, and the int getters unbox it, so the entry
        // must hold an Integer.
        return (String) scriptName.getValue();
    }

    public int getScriptMode() {
        return (Integer) scriptMode.getValue();
    }

    public Map getVocabBindings() {
        return (Map) vocabBindings.getValue();
    }

    public Map getPayloads() {
        return (Map) payloads.getValue();
    }

    public int getNotifyWithSound() {
        return (Integer) notifyWithSound.getValue();
    }

    public void setScriptName(String value) {
        scriptName.setValue(value);
    }

    public void setNotifyWithSound(int value) {
        notifyWithSound.setValue(value);
    }

    public void setScriptMode(int value) {
        scriptMode.setValue(value);
    }

    public void setPayloads(Map payloads2) {
        payloads.setValue(payloads2);
    }
}
