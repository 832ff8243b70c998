/*
 * Persists per-user preferences as key-value pairs through BaseConfig. Each getter reads a fixed
 * key with a default, and each setter writes that same key. Some values are scoped by an extra key
 * joined to a prefix by composeKey: the chat input control, both dorbeNoId numbers and the
 * translation locale. reset restores the tooltip entries and a few related values, and leaves the
 * rest untouched.
 */
package com.daltador.alive.help_classes;

import android.content.Context;

import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.help_classes.config.BaseConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.content.ChatCellLayouts;

public class UserSettings extends BaseConfig {

    /**
     * Turns each stored item back into a Long for getPmeqts. An item that is not a valid number
     * becomes null in the list instead of failing the whole read.
     */
    private IConvert converter = new IConvert() {
        @Override
        public Object convert(Object val) {
            return parseLong((String) val);
        }

        private Long parseLong(String key) {
            try {
                return Long.valueOf(key);
            } catch (Exception e) {
                return null;
            }
        }
    };

    /**
     * Builds per-item keys, e.g. "dorbeNoId" and "en" give "dorbeNoId-en". A null key gives
     * "dorbeNoId-null".
     */
    private String composeKey(String pref, String key) {
        return String.format("%s-%s", pref, key);
    }

    /**
     * Each stateKey gets its own store, because the key is appended to "settings.user"; for
     * example, "A" gives "settings.userA".
     */
    public UserSettings(Context context, String stateKey) {
        super(context, "settings.user" + stateKey);
    }

    public ChatCellLayouts.ChatInputSourceType getChatInputControl(String key) {
        String fullKey = composeKey("chatInputControl", key);
        // -100 is a sentinel meaning nothing is stored yet for this key.
        int ordinal = get(fullKey, -100);
        if (ordinal == -100) {
            ChatCellLayouts.ChatInputSourceType defaultInputControl = ChatCellLayouts.ChatInputSourceType.TEXT;

            // The first read for a key writes TEXT back, so later reads return the stored value
            // instead of the sentinel.
            setChatInputControl(key, defaultInputControl);
            return defaultInputControl;
        } else {
            // The stored number is the enum's value field written by setChatInputControl, decoded
            // again through fromInt.
            return ChatCellLayouts.ChatInputSourceType.fromInt(ordinal);
        }
    }

    /**
     * Stays 0 until setChatReconnectingAttempt writes a value.
     */
    public int getChatReconnectingAttempt() {
        return get("ChatReconnectingAttempt", 0);
    }

    /**
     * Read as a long with default 0L, matching the long written by
     * setChatStartAutoReconnectingTime.
     */
    public long getChatStartAutoReconnectingTime() {
        return get("ChatStartAutoReconnectingTime", 0l);
    }

    public int getCommunityGuidelines() {
        return get("CommunityGuidelines", 0);
    }

    /**
     * Like the other string getters here, this defaults to an empty string rather than null when
     * nothing is stored.
     */
    public String getDafV() {
        return get("daf_v", "");
    }

    public String getFindPalSettings() {
        return get("FindPalSettings", "");
    }

    public String getMomentFilters() {
        return get("MomentFilters", "");
    }

    public String getVerPhnLock() {
        return get("VerPhnLock", "");
    }

    /**
     * The "...Once" flags stay false until their setter stores true, and reset does not touch
     * them.
     */
    public boolean isFeedbackOnce() {
        return get("isFeedbackOnce", false);
    }

    public boolean isPBCategoryOnce() {
        return get("isPBCategoryOnce", false);
    }

    public boolean isPBSearchOnce() {
        return get("isPBSearchOnce", false);
    }

    public boolean isShowRegistrationComplete() {
        return get("isShowRegistrationComplete", false);
    }

    public boolean isShowTutorialOnce() {
        return get("isShowTutorialOnce", false);
    }

    public boolean isShowVocabListOnce() {
        return get("isShowVocabListOnce", false);
    }

    public boolean isTranslateAudioOnce() {
        return get("isTranslateAudioOnce", false);
    }

    public boolean isTranslateOnce() {
        return get("isTranslateOnce", false);
    }

    /**
     * Sets every tooltip text to empty and every count to zero, empties the ttli set, sets fsttli
     * back to true and zeroes the community guidelines value. The "...Once" flags, the per-key
     * entries, the reconnect values and strings such as MomentFilters keep their stored values.
     */
    public void reset() {
        setToolTipTextChats("");
        setToolTipTextCount(0);
        setToolTipDorbenoChats("");
        setToolTipDorbenoCount(0);
        setToolTipMainChats("");
        setToolTipMainCount(0);
        setToolTipRecordChats("");
        setToolTipRecordCount(0);
        setToolTipRecordTranslateChats("");
        setToolTipRecordTranslateCount(0);
        setTtPbLang("");
        setTtPbLangCount(0);
        setTtStartGame("");
        setTtStartGameCount(0);
        setTtGameInvite("");
        setTtGameInviteCount(0);
        setTtEndGameCtxt("");
        setTtEndGameCtxtCount(0);
        setTtSwitchToGame("");
        setTtSwitchToGameCount(0);
        setTtli(new HashSet());
        setFstTli(true);
        setCommunityGuidelines(0);
    }

    public void setChatInputControl(String key, ChatCellLayouts.ChatInputSourceType inputControl) {
        String fullKey = composeKey("chatInputControl", key);

        put(fullKey, inputControl.value);
    }

    public void setChatReconnectingAttempt(int value) {
        put("ChatReconnectingAttempt", value);
    }

    public void setChatStartAutoReconnectingTime(long value) {
        put("ChatStartAutoReconnectingTime", value);
    }

    public void setCommunityGuidelines(int communityGuidelines) {
        put("CommunityGuidelines", communityGuidelines);
    }

    public void setDafV(String dafV) {
        put("daf_v", dafV);
    }

    public void setFeedbackOnce(boolean value) {
        put("isFeedbackOnce", value);
    }

    public void setFindPalSettings(String findPalInserted) {
        put("FindPalSettings", findPalInserted);
    }

    /**
     * Stored under the lower-case key "fsttli", which reset sets to true.
     */
    public void setFstTli(boolean value) {
        put("fsttli", value);
    }

    public void setMomentFilters(String momentFilters) {
        put("MomentFilters", momentFilters);
    }

    public void setPBCategoryOnce(boolean value) {
        put("isPBCategoryOnce", value);
    }

    public void setPBSearchOnce(boolean value) {
        put("isPBSearchOnce", value);
    }

    public void setVerPhnLock(String data) {
        put("VerPhnLock", data);
    }

    /**
     * Stored under "dorbeNoId-" plus the key. The game variant uses the separate prefix
     * "dorbeNoIdGame", so the two values never overwrite each other.
     */
    public void setDorbeNoId(int dorbeNoId, String key) {
        String fullKey = composeKey("dorbeNoId", key);

        put(fullKey, dorbeNoId);
    }

    /**
     * Stored through BaseConfig's array storage and read back by getPmeqts through the converter.
     */
    public void setPmeqts(List value) {
        putArray("pmeqts", value);
    }

    public void setRecentSmiles(String recentSmiles) {
        put("RecentSmiles", recentSmiles);
    }

    public void setShowRegistrationComplete(boolean value) {
        put("isShowRegistrationComplete", value);
    }

    public void setShowTutorialOnce(boolean value) {
        put("isShowTutorialOnce", value);
    }

    public void setShowVocabListOnce(boolean value) {
        put("isShowVocabListOnce", value);
    }

    public void setTtEndGameCtxt(String tt) {
        put("ttEndGameCtxt", tt);
    }

    public void setTtEndGameCtxtCount(int count) {
        put("ttEndGameCtxtCount", count);
    }

    public void setTtGameInvite(String tt) {
        put("ttGameInvite", tt);
    }

    public void setTtGameInviteCount(int count) {
        put("ttGameInviteCount", count);
    }

    public void setToolTipMainChats(String toolTipMainChats) {
        put("toolTipMainChats", toolTipMainChats);
    }

    public void setToolTipMainCount(int toolTipMainCount) {
        put("toolTipMainCount", toolTipMainCount);
    }

    public void setTtPbLangCount(int c) {
        put("ttPbLangCount", c);
    }

    public void setTtPbLang(String ttPbLang) {
        put("ttPbLang", ttPbLang);
    }

    /**
     * Returns -1 when nothing is stored for this key.
     */
    public int getDorbeNoId(String key) {
        String fullKey = composeKey("dorbeNoId", key);
        int defaultValue = -1;

        return get(fullKey, defaultValue);
    }

    public void setDorbeNoIdGame(int dorbeNoId, String key) {
        String fullKey = composeKey("dorbeNoIdGame", key);

        put(fullKey, dorbeNoId);
    }

    public int getDorbeNoIdGame(String key) {
        String fullKey = composeKey("dorbeNoIdGame", key);
        int defaultValue = -1;

        return get(fullKey, defaultValue);
    }

    public void setToolTipDorbenoChats(String toolTipDorbenoChats) {
        put("toolTipDorbenoChats", toolTipDorbenoChats);
    }

    public void setToolTipDorbenoCount(int toolTipDorbenoCount) {
        put("toolTipDorbenoCount", toolTipDorbenoCount);
    }

    public void setTtStartGame(String tt) {
        put("ttStartGame", tt);
    }

    public void setToolTipRecordChats(String toolTipRecordChats) {
        put("toolTipRecordChats", toolTipRecordChats);
    }

    public void setTtStartGameCount(int count) {
        put("ttStartGameCount", count);
    }

    public void setToolTipRecordCount(int toolTipRecordCount) {
        put("toolTipRecordCount", toolTipRecordCount);
    }

    public void setTtSwitchToGame(String tt) {
        put("ttSwitchToGame", tt);
    }

    public void setToolTipRecordTranslateChats(String toolTipRecordTranslateChats) {
        put("toolTipRecordTranslateChats", toolTipRecordTranslateChats);
    }

    public void setTtSwitchToGameCount(int count) {
        put("ttSwitchToGameCount", count);
    }

    public void setToolTipRecordTranslateCount(int toolTipRecordTranslateCount) {
        put("toolTipRecordTranslateCount", toolTipRecordTranslateCount);
    }

    /**
     * Sets use the same array storage as lists; reset stores an empty HashSet here.
     */
    public void setTtli(Set value) {
        putArray("ttli", value);
    }

    public void setToolTipTextChats(String toolTipTextChats) {
        put("toolTipTextChats", toolTipTextChats);
    }

    public void setToolTipTextCount(int toolTipTextCount) {
        put("toolTipTextCount", toolTipTextCount);
    }

    /**
     * Each element passes through the converter, so the list holds Long values or nulls.
     */
    public List getPmeqts() {
        return getArray("pmeqts", converter);
    }

    public void setTranslateAudioOnce(boolean value) {
        put("isTranslateAudioOnce", value);
    }

    public String getRecentSmiles() {
        return get("RecentSmiles", "");
    }

    public void setTranslateLocaleTo(String key, String value) {
        String fullKey = composeKey("translateLocaleTo", key);

        put(fullKey, value);
    }

    /**
     * Unlike the other string getters, this defaults to null, so callers can tell a value that was
     * never set from an empty one.
     */
    public String getTranslateLocaleTo(String key) {
        String fullKey = composeKey("translateLocaleTo", key);

        return get(fullKey, (String) null);
    }

    public void setTranslateOnce(boolean value) {
        put("isTranslateOnce", value);
    }

    public String getVerPhnMbr() {
        return get("VerPhnMbr", "");
    }

    public void setVerPhnMbr(String status) {
        put("VerPhnMbr", status);
    }

    /**
     * The keys written here are "TPData", "TPDLLaunchCount" and "TPDLStep", which differ in
     * spelling from the method names.
     */
    public void setTpData(String value) {
        put("TPData", value);
    }

    public void setTpdlLaunchCount(int launch) {
        put("TPDLLaunchCount", launch);
    }

    public void setTpdlStep(int step) {
        put("TPDLStep", step);
    }

    /**
     * Defaults to step 0 when nothing is stored.
     */
    public int getTpdlStep() {
        return get("TPDLStep", 0);
    }
}
