/*
 * Stores developer and debug switches in the "settings.developer" config through BaseConfig's get
 * and put, and each read names its own default. Getters and setters pair up only by key string, so
 * changing a key on one side leaves the other reading its default. Only the developer mode is
 * cached in memory. Its setter writes both the cache and the store, and reload clears the cache so
 * the next read goes back to the store.
 */
package com.daltador.alive.help_classes;

import android.content.Context;

import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.help_classes.config.LogConfig;

import java.util.Date;

import app.core2.ApiVersionOptions;

public class DeveloperConfig extends BaseConfig {
    /**
     * Null means not yet read; a Boolean rather than a boolean lets that state be told apart from
     * a stored false.
     */
    private Boolean developerModeCache;

    public DeveloperConfig(Context context) {
        super(context, "settings.developer");
    }

    public boolean isSimulateGoogleBroken() {
        return get("simulateGoogleBroken", false);
    }

    public boolean isSimSndMedUnsup() {
        return get("simSndMedUnsup", false);
    }

    public boolean isSimTransUnsup() {
        return get("simTransUnsup", false);
    }

    public boolean isSimVerUnsup() {
        return get("simVerUnsup", false);
    }

    /**
     * Defaults to true, unlike most switches here, so standard notifications stay on until set to
     * false.
     */
    public boolean isStandardNotification() {
        return get("standardNotification", true);
    }

    public boolean isRequestCache() {
        return get("requestCache", true);
    }

    /**
     * Whether chat notifications name the origin of the chat before their title.
     */
    public boolean isShowOrigin() {
        return get("showOrigin", false);
    }

    public void setAdvancedConnection(boolean advancedConnection, boolean ignored) {
        put("advancedConnection", advancedConnection);
    }

    public void setAdvancedMode(boolean advancedMode, boolean ignored) {
        put("advancedMode", advancedMode);
    }

    public void setAutoEndpointMode(boolean autoEndpointMode, boolean ignored) {
        put("autoEndpointMode", autoEndpointMode);
    }

    public void setCallFriendOffline(boolean callFriendOffline) {
        put("callFriendOffline", callFriendOffline);
    }

    public void setChatVer(int ver) {
        put("chat_ver", ver);
    }

    public void setDevChatServer(boolean devChatServer, boolean ignored) {
        put("devChatServer", devChatServer);
    }

    public void setDevEndpoint(int devEndpoint) {
        put("devEndpoint", devEndpoint);
    }

    public void setDeveloperMode(boolean developerMode, boolean ignored) {
        // Updating the cache along with the store keeps isDeveloperMode from returning the old
        // value after a change.
        developerModeCache = developerMode;
        put("developerMode", developerMode);
    }

    public void setGcds(Date gcds) {
        // A null date is stored as an empty string; otherwise the date is kept as ISO 8601 text
        // for getGcds to parse back.
        put("gcds", gcds == null ? "" : TimeFormatter.formatIso8601(gcds));
    }

    public void setGec(int gec) {
        put("gec", gec);
    }

    public void setHelpOutDebugMode(boolean helpOutDebugMode) {
        put("helpOutDebugMode", helpOutDebugMode);
    }

    public void setLastTrans(int lastTrans) {
        put("lastTrans", lastTrans);
    }

    public void setRenderFormatting(boolean renderFormatting, boolean ignored) {
        put("renderFormatting", renderFormatting);
    }

    public void setRepeatAudioToVoiceCell(boolean v) {
        put("repeatAudioToVoiceCell", v);
    }

    public void setSeeAllChats(boolean seeAllChats, boolean ignored) {
        put("seeAllChats", seeAllChats);
    }

    public void setSimulateGoogleBroken(boolean simulateGoogleBroken) {
        put("simulateGoogleBroken", simulateGoogleBroken);
    }

    public void setSimSndMedUnsup(boolean simSndMedUnsup) {
        put("simSndMedUnsup", simSndMedUnsup);
    }

    public void setSimTransUnsup(boolean simTransUnsup) {
        put("simTransUnsup", simTransUnsup);
    }

    public void setSimVerUnsup(boolean simVerUnsup) {
        put("simVerUnsup", simVerUnsup);
    }

    public void setStandardNotification(boolean standardNotification, boolean ignored) {
        put("standardNotification", standardNotification);
    }

    public void setRequestCache(boolean requestCache, boolean ignored) {
        put("requestCache", requestCache);
    }

    public String getAtEmail() {
        return get("atEmail", "");
    }

    public int getChatVer() {
        // The stored version, default 0, always passes through ApiVersionOptions.sanitizeVersion
        // before it is returned.
        return ApiVersionOptions.sanitizeVersion(get("chat_ver", 0));
    }

    public int getDevEndpoint() {
        // Defaults to -1, so an unset endpoint differs from a stored endpoint 0.
        return get("devEndpoint", -1);
    }

    public Date getGcds() {
        // Parses the text written by setGcds; when nothing is stored, it parses the empty default.
        return TimeFormatter.parseIso8601(get("gcds", ""));
    }

    public int getGec() {
        return get("gec", 0);
    }

    public String getImpersonateUser() {
        // Reads the key spelled "inpersonateUser"; a writer using any other spelling would not be
        // seen here.
        return get("inpersonateUser", "");
    }

    public int getAtIntensity() {
        return get("atIntensity", 0);
    }

    public int getLastTrans() {
        return get("lastTrans", 0);
    }

    public boolean isAdvancedConnection() {
        return get("advancedConnection", false);
    }

    public boolean isAdvancedMode() {
        return get("advancedMode", false);
    }

    public boolean isAutoEndpointMode() {
        // True only when autoEndpointMode (default true) is set and advancedConnection (default
        // false) is not. For example, with nothing stored the result is true, but after
        // setAdvancedConnection(true, ...) it is false whatever autoEndpointMode holds.
        return get("autoEndpointMode", true) && !get("advancedConnection", false);
    }

    public boolean isCallFriendOffline() {
        return get("callFriendOffline", false);
    }

    public boolean isDevChatServer() {
        return get("devChatServer", false);
    }

    /**
     * Lets the chat state panel show "connecting" at once instead of after its grace delay.
     */
    public boolean isConnectDelayDisabled() {
        return get("connectDelayDisabled", false);
    }

    public boolean isDeveloperMode() {
        // Reads the store once, then answers from the cache until reload or setDeveloperMode
        // changes it.
        if (developerModeCache == null)
            developerModeCache = get("developerMode", false);
        return developerModeCache;
    }

    public boolean isHelpOutDebugMode() {
        return get("helpOutDebugMode", false);
    }

    public boolean isLogEnabled() {
        // Comes from LogConfig.instance, not from this store, so no setter here changes it.
        return LogConfig.instance.isEnabled();
    }

    public boolean isRenderFormatting() {
        // Defaults to true, so formatting is rendered until set to false.
        return get("renderFormatting", true);
    }

    public boolean isRepeatAudioToVoiceCell() {
        return get("repeatAudioToVoiceCell", false);
    }

    public boolean isSeeAllChats() {
        return get("seeAllChats", false);
    }

    public boolean isCacheSettingsAvailable() {
        return get("cacheSettings", false);
    }

    /**
     * Lets DetailsPanel read its link config from the local file instead of the checked one.
     */
    public boolean isEnabled() {
        return get("localLinkConfig", false);
    }

    public boolean isFirstFeatureUnlocked() {
        return get("featureUnlocked1", false);
    }

    public boolean isSecondFeatureUnlocked() {
        return get("featureUnlocked2", false);
    }

    public boolean isForceUpdate() {
        return get("forceUpdate", false);
    }

    public boolean isHpConnectionEnabled() {
        return get("hpConnection", false);
    }

    public boolean isSaveSearchEnabled() {
        // Defaults to true, so saving searches stays on until set to false.
        return get("saveSearch", true);
    }

    public boolean isToastEnabled() {
        return get("translatorToast", false);
    }

    /**
     * Picks the status variant of the last-seen text.
     */
    public boolean getLastVer() {
        return get("lastSeenStatus", false);
    }

    /**
     * Proximity support of media playback.
     */
    public boolean getMaintenance() {
        return get("proximity", true);
    }

    public int getStoredId() {
        // Defaults to 0 when absent; use isStored to tell an absent id from a stored 0.
        return get("storedId", 0);
    }

    public boolean isStored() {
        // Checks key presence with contains, so a stored 0 still counts as stored.
        return contains("storedId");
    }

    /**
     * Passed to InputClassifier.isValid as its login argument.
     */
    public boolean getValidationRules() {
        return get("loginValidation", true);
    }

    /**
     * Drops the in-memory copy of the developer mode, so the next read comes from the store.
     */
    public void reload() {
        developerModeCache = null;
    }
}
