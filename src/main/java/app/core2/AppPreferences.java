/*
 * Stores app settings for the given environment as typed key-value pairs through the inherited
 * BaseConfig get and put calls, and registers the object from PreferenceNotifier.getInstance() as
 * its change listener. Most accessors read or write a single key with a default. The OTF GUID set
 * and the payload map are parsed once and then kept in memory, so later changes must go through
 * this object to keep the cache and the stored copy matching. The auth, token and admin writers
 * are synchronized and use an explicit editor, and saveAuthSession groups four keys into one
 * apply.
 */
package app.core2;

import android.content.SharedPreferences;

import app.chat3.PreferenceNotifier;
import app.network.ApiMetadata;
import app.phrase.PhraseStateMap;
import app.settings.AppSettings;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.help_classes.LogHelper;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;

public class AppPreferences extends BaseConfig implements
        AppSettings {
    private PhraseStateMap payloadCache;
    private Set otfGuidCache;

    public AppPreferences(String env) {
        super(ContextHelper.getContext(), env);
        this.registerOnSharedPreferenceChangeListener( PreferenceNotifier.getInstance() );
    }

    public int getRev() {
        return this.get("rev", 0);
    }

    /**
     * The key joins the prefix and the recipient with an underscore, so recipient "42" is stored
     * under "chatText_42". getChatText returns "" when nothing has been saved.
     */
    public void setChatText(String recipient, String text) {
        this.put(String.format("%s_%s", "chatText", recipient), text);
    }

    public String getChatText(String recipient) {

        return this.get(String.format("%s_%s", "chatText", recipient), "");
    }

    public void setChatsLoaded(boolean value) {
        this.put("isChatsLoaded", value);

    }

    public boolean isChatsLoaded() {
        return this.get("isChatsLoaded", false);
    }

    public void setNrgsm(int value) {
        this.put("nrgsm", value);
    }

    public int getNrgsm() {
        return this.get("nrgsm", 0);
    }

    public void setEnvironment(String value){
        this.put("environment", value);
    }

    public String getEnvironment() {
        return this.get("environment", "");
    }

    /**
     * The stored value only moves forward: with 100 stored, a call with 90 is ignored and a call
     * with 120 is saved. An equal value is not written.
     */
    public void setLastCommand(long value){
        if (getLastCommand() < value) {
            this.put("lastCommand", value);
        }
    }

    /**
     * Dropping the cache makes the next getOtfGuids re-read the stored "[]" instead of returning
     * the old set.
     */
    public void clearOtfGuids() {
        this.put("otfGUIDs", "[]");
        otfGuidCache = null;
    }

    /**
     * If reading with a long default throws ClassCastException, the key is read again with an int
     * default, so an int-typed value still yields a number. An error from that second read is not
     * caught.
     */
    public long getLastCommand() {
        long last;
        try {
            last = this.get("lastCommand", (long) 0);
        } catch (ClassCastException e) {
            last = this.get("lastCommand", 0);
        }

        return last;
    }

    /**
     * Returns the live cached set, not a copy. A duplicate guid leaves both the set and the
     * storage untouched.
     */
    public Set addOtfGuid(String guid) {

        Set guids = getOtfGuids();

        if ( guids.add(guid) ) { // guid was added. Save it.

            // The set keeps insertion order, so the iterator removes the oldest entries first.
            // Adding an eleventh guid to ten drops the first one and keeps ten.
            if ( guids.size() > 10) { // cropping to 10 elements

                Iterator iter = guids.iterator();

                while (guids.size() > 10 && iter.hasNext()) {
                    iter.next();
                    iter.remove();
                }
            }

            // Storage is rewritten as a JSON array in the same order, so a reload rebuilds the
            // same oldest-first set.
            this.put("otfGUIDs", new JSONArray(guids).toString());

        }


        return guids;
    }

    @Override
    public Set getOtfGuids() {

        // The set is built once from storage. Entries that cannot be read as strings are logged
        // and skipped.
        if (otfGuidCache == null) {
            otfGuidCache = new LinkedHashSet();

            JSONArray accumulator = getOtfGuidsJson();

            for (int index = 0; index < accumulator.length(); index++) {
                try {
                    otfGuidCache.add(accumulator.getString(index));
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        }

        return otfGuidCache;
    }

    public JSONArray getOtfGuidsJson() {
        JSONArray accumulator;
        try {
            // Stored text that cannot be parsed is logged and replaced by an empty array, so
            // callers never receive null.
            accumulator = new JSONArray(this.get("otfGUIDs", "[]"));
        } catch (Exception e) {
            accumulator = new JSONArray();
            LogHelper.error(e);
        }
        return accumulator;
    }

    public boolean isDoNotShowPhotosRequest() {
        return this.get("doNotShowPhotosRequest",false);
    }

    public void setDoNotShowPhotosRequest(boolean value) {
        this.put("doNotShowPhotosRequest", value);
    }

    public void setHpp(String value) {
        this.put("hpp", value);
    }

    public void setStkrsggstn(int value) {
        this.put("stkrsggstn", value);
    }

    public int getStkrsggstn() {
        return this.get("stkrsggstn", 1);
    }

    public void setEnergySaveMode(int value) {
        this.put("energySaveMode", value);
    }

    public int getEnergySaveMode() {
        return this.get("energySaveMode", 0);
    }

    public void setForceFinAccount(boolean value) {
        this.put("forceFinAccount", value);
    }

    public boolean isForceFinAccount() {
        return this.get("forceFinAccount", false);
    }

    public String getHpp() {
        return this.get("hpp", "");
    }


    public boolean isReportUserDontShowAgain(){
        return this.get("reportUserDontShowAgain",false);
    }

    public void dismissReportUser() {
        this.put("reportUserDontShowAgain", true);
    }

    public void setDebugFinAccount(boolean value) {
        this.put("debugFinAccount", value );
    }

    public boolean isDebugFinAccount() {
        return this.get("debugFinAccount", false);
    }

    /**
     * The default for stkrsggstn is 1, so sticker mode is on until another value is stored.
     */
    public boolean isStickerMode() {
        return this.getStkrsggstn() == 1;
    }

    /**
     * These synchronized methods lock this instance against each other, but the unsynchronized get
     * and put accessors take no lock. apply updates the in-memory values at once and writes them
     * to disk in the background.
     */
    public synchronized void setAdminMode(int value) {
        SharedPreferences.Editor editor = this.edit();
        editor.putInt("adminMode", value);
        editor.apply();
    }

    public synchronized boolean isAdminMode() {
        return this.get("adminMode", 0) > 0;
    }

    public synchronized void setAuthToken(String authToken) {
        SharedPreferences.Editor editor = this.edit();
        editor.putString("authToken", authToken);
        editor.apply();
    }

    public synchronized void setTokenState(int state){
        SharedPreferences.Editor editor = this.edit();
        editor.putInt("tokenState", state);
        editor.apply();
    }

    public synchronized void saveRegistration(FullProfileDetails me) {
        SharedPreferences.Editor editor = this.edit();
        editor.putInt("registration", me.getRegState());
        editor.apply();
    }

    /**
     * One apply stores all four keys together. The registration argument is saved under "rev",
     * which getRev reads, while "registration" takes me.getRegState(). A null profile throws
     * before apply, so none of the four keys is written.
     */
    public synchronized void saveAuthSession(String authToken, int registration, FullProfileDetails me, int tokenState) {
        SharedPreferences.Editor editor = this.edit();
        editor.putString("authToken", authToken);
        editor.putInt("rev", registration);
        editor.putInt("registration", me.getRegState());
        editor.putInt("tokenState", tokenState);
        editor.apply();
    }

    /**
     * Reads "registration", not "rev". The defaults are "", 0 and 0 when no session has been
     * saved.
     */
    public synchronized ServerEntry getAuthSession () {
        return new ServerEntry(
                this.get("authToken", ""),
                this.get("registration", 0),
                this.get("tokenState", 0)
        );
    }



    /**
     * Serializes the cached map, so the changes made to the object returned by getPayloads are
     * what gets saved. If the map is not loaded yet, this call loads it from storage first.
     */
    public void savePayloads() {
        this.put("payloads", getPayloads().toJson().toString());
    }

    /**
     * The map is parsed from storage on first use and then reused for the life of this object.
     */
    public PhraseStateMap getPayloads() {
        if (payloadCache == null) {
            payloadCache = PhraseStateMap.parse(this.get("payloads", ""));
        }
        return payloadCache;
    }

    public void setSessionToken(ApiMetadata sessionToken) {
        this.put("sessionToken", sessionToken.toString());
    }

    /**
     * Unlike the payloads, the token is parsed from storage on every call, with no cache.
     */
    public ApiMetadata getSessionToken() {
        return ApiMetadata.parse(this.get("sessionToken", ""));
    }

    @Override
    public void setDto(int value) {
        this.put("dto", value);
    }

    @Override
    public void setVsTime(String vs_time) {
        this.put("vs_time", vs_time);
    }

    public String getVsTime() {
        return this.get("vs_time", "");
    }

    public void setLanguage(String language) {
        this.put("language", language);
    }

    @Override
    public void setCsName(String cs_name) {
        this.put("cs_name", cs_name);
    }

    @Override
    public String getCsName() {
        return this.get("cs_name", "");
    }

    @Override
    public void setChatToken(ApiMetadata value) {
        this.put("chatToken", value.toString());
    }

    @Override
    public ApiMetadata getChatToken() {
        return ApiMetadata.parse(this.get("chatToken", ""));
    }

}
