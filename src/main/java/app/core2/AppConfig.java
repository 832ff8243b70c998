/*
 * Persists app-wide settings in the "App.config" preference file through BaseConfig, mostly as
 * typed get/put pairs with defaults. One process-wide instance is created by with(Context) and
 * returned by getInstance, which gives null until with has run. Helper stores (local, settings,
 * per-user session) are built lazily and cached on the instance. setUserId drops the user-bound
 * caches so they are rebuilt for the new id. The ban counter and the container model go through
 * CommonContainer, which is loaded lazily and written back by syncContainer.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;

import app.chat.smiles.RecentSmiles;

import com.daltador.alive.common.data_access_layer.container.common.CommonContainer;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainerModel;
import com.daltador.alive.common.data_access_layer.container.common.JEntryPhone;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.DeveloperConfig;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.PermissionConfig;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.UserSettings;
import com.daltador.alive.help_classes.UuidHelper;

import java.io.File;

public class AppConfig extends BaseConfig {
    /**
     * Set only by with; each call replaces it, so helper stores cached on the earlier instance are
     * no longer reached.
     */
    private static AppConfig instance;
    private CommonContainerModel container;
    private PermissionConfig settingsStore;
    private DeveloperConfig localStore;
    private String versionMarker;
    private UserSettings userSession;

    private AppConfig(Context context, String filename) {
        super(context, filename);
    }

    /**
     * Loads the model on first use. A failed load is logged and leaves the field null, so the next
     * call tries again and callers can receive null.
     */
    private CommonContainerModel getContainer() {
        if (container == null) {
            try {
                container = CommonContainer.loadModel();
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return container;
    }

    /**
     * Works on the singleton's fields rather than this object's. It clears only the stores tied to
     * the user, so getUserSession and getLocalStore rebuild them on their next call; settingsStore
     * is kept.
     */
    private synchronized void resetCaches() {
        instance.userSession = null;
        instance.localStore = null;
        RecentSmiles.instance.reset();
    }

    /**
     * Updates the in-memory copy and the persisted value together, so the value cached by
     * getVerMarker matches the file.
     */
    private void saveVersionMarker(String marker) {
        versionMarker = marker;
        put("verMarker", marker);
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Must run before getInstance is used anywhere, including EndpointConfig.fromJson, which reads
     * the secure flag through it.
     */
    public static void with(Context context) {
        instance = new AppConfig(context, "App.config");
    }

    /**
     * Reads the string written by setPriorityPhone. An empty string or one that JEntryPhone cannot
     * parse yields null instead of an exception.
     */
    public JEntryPhone getPriorityPhone() {
        String s = get("priorityPhone", "");
        if (!TextUtils.isEmpty(s))
            try {
                return new JEntryPhone(s);
            } catch (Exception e) {
                // Ignore
            }
        return null;
    }

    public String getPushToken() {
        return get("push_token", "");
    }

    public boolean isSecureConnection() {
        return get("secureConnection", false);
    }

    /**
     * Stores the chosen endpoint id under "storedId" in the local store, where getStoredId reads
     * it.
     */
    public void setStoredId(int id) {
        getLocalStore().put("storedId", id);
    }

    /**
     * Created on first call and reused until resetCaches drops it.
     */
    public synchronized DeveloperConfig getLocalStore() {
        if (localStore == null) localStore = new DeveloperConfig(getContext());
        return localStore;
    }

    public synchronized PermissionConfig getSettingsStore() {
        if (settingsStore == null)
            settingsStore = new PermissionConfig(getContext());
        return settingsStore;
    }

    /**
     * The user id is read once, when the store is created; setUserId clears the store so the next
     * call binds to the new id.
     */
    public synchronized UserSettings getUserSession() {
        if (userSession == null)
            userSession = new UserSettings(getContext(), getInstance().getUserId());
        return userSession;
    }

    /**
     * Builds the path under the app's external files directory, for example "a.jpg" becomes
     * "<dir>/image/a.jpg".
     */
    public String getImagePath(String fileName) {
        File f = getContext().getExternalFilesDir("");
        return f.getAbsolutePath() + "/image/" + fileName;
    }

    public String getUserId() {
        return get("userId", "");
    }

    /**
     * With storage permission the email is added to the container's login data; any exception
     * there is logged. The stored counter is updated in every case.
     */
    public void recordBan(String email) {
        try {
            if (ProgramControllerHelper.getController().getPermissionExecutor().isGranted(EPermission.STORAGE)) {
                getContainer().getLoginData().addUserB(email);
            }
        }
        catch (Exception e){
            LogHelper.fatal2(e);
        }
        // The new counter is getAlreadyBan() plus one, and getAlreadyBan reads the container count
        // when permission is granted or the stored value otherwise; e.g. a stored 2 without
        // permission becomes 3.
        put("alreadyBan", getAlreadyBan() + 1);
    }

    public boolean isDistTranscodeChecked() {
        return get("distranscch", false);
    }

    /**
     * Defaults to true, so this reads as complete until it is explicitly set to false.
     */
    public boolean isGetStartedComplete() {
        return get("getStartedComplete", true);
    }

    public boolean isTpGuideLessPeriod() {
        return get("tpGuideLessPriod", false);
    }

    /**
     * Writes the current model back; a failure is logged and reported as false.
     */
    public boolean syncContainer() {
        try {
            CommonContainer.saveModel(getContainer());
            return true;
        } catch (Exception e) {
            LogHelper.error(e);
            return false;
        }
    }

    /**
     * Saves the model through the same CommonContainer.saveModel call as syncContainer, but a
     * failure reaches only the log.
     */
    public void clearContainer() {
        try {
            CommonContainer.saveModel(getInstance().getContainer());
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public void setDistTranscodeChecked(boolean value) {
        put("distranscch", value);
    }

    public void setFirstTime(boolean value) {
        put("first_time", value);
    }

    public void setFlags(int value) {
        put("flags", value);
    }

    public void setGetStartedComplete(boolean getStartedComplete) {
        put("getStartedComplete", getStartedComplete);
    }

    public void setInstallationProtocol(int installationProtocol) {
        put("installation_protocol", installationProtocol);
    }

    public void setStLong(String stLong) {
        put("stLong", stLong);
    }

    public void setLastVer(String ver) {
        put("lastver", ver);
    }

    public void setLoggedOut(boolean value) {
        put("loggedOut", value);
    }

    public void setLastUserId(String uid) {
        put("lastUserId", uid);
    }

    public void setLastVerOff(boolean lastVerOff) {
        put("lastveroff", lastVerOff);
    }

    public void setLastVerShown(long lastVerShown) {
        put("lastvershw", lastVerShown);
    }

    public void setMaintenance(String maintenance) {
        put("maintenance", maintenance);
    }

    public void setPriorityEmail(String priorityEmail) {
        put("priorityEmail", priorityEmail);
    }

    /**
     * Null removes the key, so getPriorityPhone returns null; otherwise the toString form is
     * stored and later parsed back by JEntryPhone(String).
     */
    public void setPriorityPhone(JEntryPhone priorityPhone) {
        if (priorityPhone == null) {
            remove("priorityPhone");
        } else {
            put("priorityPhone", priorityPhone.toString());
        }
    }

    public void setPushToken(String value) {
        put("push_token", value);
    }

    public void setRegUrl(String value) {
        put("regUrl", value);
    }

    public void setSecureConnection(boolean secureConnection) {
        put("secureConnection", secureConnection);
    }

    public void setTpGuideLessPeriod(boolean value) {
        put("tpGuideLessPriod", value);
    }

    public void setUserId(String userId) {
        // The id is written before the caches are reset so that the rebuilt session reads the new
        // id.
        put("userId", userId);
        resetCaches();
    }

    /**
     * The CDN revision getters return their fixed default until a value has been stored under the
     * key.
     */
    public int getCdnRevCat() {
        return get("cdnrevcat", 27);
    }

    public int getCdnRevCurrencies() {
        return get("cdnrevcurrencies", 9);
    }

    public int getCdnRevHelp() {
        return get("cdnrevhelp", 16);
    }

    public int getCdnRevInt() {
        return get("cdnrevint", 19);
    }

    public int getCdnRevPhr() {
        return get("cdnrevphr", 15);
    }

    public int getCdnRevPhrF() {
        return get("cdnrevphrf", 9);
    }

    /**
     * Prefers the container's count when storage permission is granted. If permission is missing
     * or the lookup throws, it falls back to the stored "alreadyBan" value, which is 0 when unset.
     */
    public int getAlreadyBan() {
        try {
            if (ProgramControllerHelper.getController().getPermissionExecutor().isGranted(EPermission.STORAGE)) {
                return getContainer().getLoginData().getUserBCount();
            }
        }
        catch (Exception e) {
            LogHelper.fatal2(e);
        }
        return get("alreadyBan", 0);
    }

    public int getFlags() {
        return get("flags", 0);
    }

    /**
     * Created once: if nothing or an empty string is stored, a new UUID is saved, and later calls
     * return the cached value. The lock keeps two threads from saving different markers.
     */
    public synchronized String getVerMarker() {
        if (versionMarker == null) {
            versionMarker = get("verMarker", "");
            if (TextUtils.isEmpty(versionMarker))
                saveVersionMarker(UuidHelper.getUuid());
        }
        return versionMarker;
    }

    public int getInstallationProtocol() {
        return get("installation_protocol", 0);
    }

    public String getStLong() {
        return get("stLong", "");
    }

    public String getLastVer() {
        return get("lastver", "");
    }

    public String getLastUserId() {
        return get("lastUserId", "");
    }

    public boolean isLastVerOff() {
        return get("lastveroff", false);
    }

    public long getLastVerShown() {
        return get("lastvershw", 0L);
    }

    public String getMaintenance() {
        // The String cast picks the String overload of get, so a missing key gives null rather
        // than an empty string.
        return get("maintenance", (String) null);
    }

    public String getPriorityEmail() {
        return get("priorityEmail", "");
    }

}
