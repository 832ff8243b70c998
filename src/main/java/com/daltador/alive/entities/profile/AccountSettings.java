package com.daltador.alive.entities.profile;

import cache.DocInfoCache;
import cache.FinAccSettingsCache;
import app.cache.profile.IntegerCacheDefinition;
import app.cache.profile.IntegerCacheEntry;
import cache.PendingEmailCache;
import cache.PhoneCache;
import app.cache.profile.ProfileKey;
import cache.ReferralCache;
import cache.ReferredCache;
import app.cache.profile.StringCacheDefinition;
import app.cache.profile.StringCacheEntry;
import app.cache.profile.StringListCache;
import app.cache.profile.StringListCacheDefinition;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Stores data related to the account configuration.
 */
public class AccountSettings extends ProfileStore {

    /**
     * These keys name the JSON fields read and written by the entries below. The name "appLangCur"
     * is also used by SignUpRequest's own key.
     */
    private static final StringCacheDefinition emailKey = newStringSetting("email");
    private static final ProfileKey phoneKey = new ProfileKey("phone", new PhoneInfo());
    private static final IntegerCacheDefinition regFieldsKey = newIntSetting("regFields");
    private static final IntegerCacheDefinition regStateKey = newIntSetting("regState");
    private static final IntegerCacheDefinition adminKey = newIntSetting("admin");
    private static final IntegerCacheDefinition ageKey = newIntSettingWithDefault("age", 0);
    private static final IntegerCacheDefinition payloadCountKey = newIntSettingWithDefault("payloadCount", 0);
    private static final StringListCacheDefinition vocabBindingsKey = newListSetting("vocabBindings", Collections.emptyList());
    /**
     * Package-private, unlike the other keys. If nothing is stored, the language reads as "en".
     */
    static final StringCacheDefinition appLangKey = newStringSettingWithDefault("appLangCur", "en");
    private static final IntegerCacheDefinition appLangIsDefKey = newIntSettingWithDefault("appLangIsDef", 1);
    private static final IntegerCacheDefinition passChangedKey = newIntSetting("passChanged");
    private static final IntegerCacheDefinition reviewedByAdminKey = newIntSetting("reviewedByAdmin");
    private static final IntegerCacheDefinition notifyEmailTipsKey = newIntSettingWithDefault("notifyEmailTips", 1);
    private static final IntegerCacheDefinition notifyEmailNewsKey = newIntSettingWithDefault("notifyEmailNews", 1);
    private static final IntegerCacheDefinition notifyChatPushKey = newIntSettingWithDefault("notifyChatPush", 1);
    private static final IntegerCacheDefinition notifyChatEmailKey = newIntSettingWithDefault("notifyChatEmail", 1);
    private static final IntegerCacheDefinition cacheRequestsKey = newIntSettingWithDefault("cacheRequests", 1);
    private static final IntegerCacheDefinition cacheFilesKey = newIntSettingWithDefault("cacheFiles", 1);
    private static final IntegerCacheDefinition cacheCatalogsKey = newIntSettingWithDefault("cacheCatalogs", 1);
    private static final IntegerCacheDefinition stateKey = newIntSetting("state");
    private static final IntegerCacheDefinition soundIsEarspeakerKey = newIntSetting("soundIsEarspeaker");
    private static final IntegerCacheDefinition notDisturbModeKey = newIntSetting("notDisturbMode");
    /**
     * Minutes after midnight, turned into a time by minutesToCalendar: 1320 / 60 = 22 and 1320 %
     * 60 = 0, so the default start is 22:00.
     */
    private static final IntegerCacheDefinition notDisturbDateFromKey = newIntSettingWithDefault("notDisturbDateFrom", 1320);
    /**
     * 420 / 60 = 7 and 420 % 60 = 0, so the default end is 07:00. With the defaults the start is
     * later than the end, so the window crosses midnight.
     */
    private static final IntegerCacheDefinition notDisturbDateToKey = newIntSettingWithDefault("notDisturbDateTo", 420);
    private static final IntegerCacheDefinition seenFeaturesKey = newIntSetting("seenFeatures");
    private static final StringCacheDefinition versionMarkerKey = newStringSetting("versionMarker");
    private static final IntegerCacheDefinition emailStateKey = newIntSetting("emailState");
    private static final IntegerCacheDefinition phoneStateKey = newIntSetting("phoneState");
    /**
     * Defaults to -1 rather than 0, so an unset state differs from a stored 0.
     */
    private static final IntegerCacheDefinition finAccStateKey = newIntSettingWithDefault("finAccState", -1);
    private static final IntegerCacheDefinition tipsFlagsKey = newIntSetting("tipsFlags");
    private static final IntegerCacheDefinition doneCaresKey = newIntSettingWithDefault("doneCares", 0);
    private static final IntegerCacheDefinition docStateKey = newIntSetting("docState");
    private static final IntegerCacheDefinition docTypeKey = newIntSetting("docType");
    private static final ProfileKey docInfoKey = new ProfileKey("docInfo", new SupportInfo());
    private static final IntegerCacheDefinition notifyMomentsPushKey = new IntegerCacheDefinition("notifyMomentsPush", 1);
    private static final IntegerCacheDefinition svisorKey = new IntegerCacheDefinition("svisor", 0);
    private static final ProfileKey pendingEmailKey = new ProfileKey("pendingEmail", new PendingEmail());
    private static final ProfileKey finAccSettingsKey = new ProfileKey("finAccSettings", new ProviderList());
    private static final ProfileKey referredKey = new ProfileKey("referred", new ReferredInfo());
    private static final ProfileKey referralKey = new ProfileKey("referral", new ReferralInfo());
    private static final IntegerCacheDefinition rewardFlagsKey = newIntSetting("rewardFlags");

    // settings

    private IntegerCacheEntry regFields = createIntPreference(regFieldsKey);
    /**
     * Field initializers run after super(json) returns. Each entry is therefore created after the
     * base store has received the JSON.
     */
    private IntegerCacheEntry regState = createIntPreference(regStateKey);
    private IntegerCacheEntry admin = createIntPreference(adminKey);
    private IntegerCacheEntry age = createIntPreference(ageKey);
    private IntegerCacheEntry payloadCount = createIntPreference(payloadCountKey);
    private StringListCache vocabBindings = createStringListPreference(vocabBindingsKey);
    private IntegerCacheEntry appLangIsDef = createIntPreference(appLangIsDefKey);
    private IntegerCacheEntry passChanged = createIntPreference(passChangedKey);
    private IntegerCacheEntry reviewedByAdmin = createIntPreference(reviewedByAdminKey);
    private IntegerCacheEntry notifyEmailTips = createIntPreference(notifyEmailTipsKey);
    private IntegerCacheEntry notifyEmailNews = createIntPreference(notifyEmailNewsKey);
    private IntegerCacheEntry notifyChatPush = createIntPreference(notifyChatPushKey);
    private IntegerCacheEntry notifyChatEmail = createIntPreference(notifyChatEmailKey);
    private IntegerCacheEntry cacheRequests = createIntPreference(cacheRequestsKey);
    private IntegerCacheEntry cacheFiles = createIntPreference(cacheFilesKey);
    private IntegerCacheEntry cacheCatalogs = createIntPreference(cacheCatalogsKey);
    private IntegerCacheEntry state = createIntPreference(stateKey);
    private IntegerCacheEntry soundIsEarspeaker = createIntPreference(soundIsEarspeakerKey);
    private IntegerCacheEntry notDisturbMode = createIntPreference(notDisturbModeKey);
    private IntegerCacheEntry notDisturbDateFrom = createIntPreference(notDisturbDateFromKey);
    private IntegerCacheEntry notDisturbDateTo = createIntPreference(notDisturbDateToKey);
    private StringCacheEntry versionMarker = createStringPreference(versionMarkerKey);
    private StringCacheEntry email = createStringPreference(emailKey);
    /**
     * Phone, document info, pending email, account settings and referral data are object-valued.
     * They get their own cache types, each built with a template object and this store.
     */
    private PhoneCache phone = new PhoneCache(phoneKey, this);
    private StringCacheEntry appLang = createStringPreference(appLangKey);
    private IntegerCacheEntry seenFeatures = createIntPreference(seenFeaturesKey);
    private IntegerCacheEntry emailState = createIntPreference(emailStateKey);
    private IntegerCacheEntry phoneState = createIntPreference(phoneStateKey);
    private IntegerCacheEntry finAccState = createIntPreference(finAccStateKey);
    private IntegerCacheEntry tipsFlags = createIntPreference(tipsFlagsKey);
    private IntegerCacheEntry doneCares = createIntPreference(doneCaresKey);
    private IntegerCacheEntry docState = createIntPreference(docStateKey);
    private IntegerCacheEntry docType = createIntPreference(docTypeKey);
    private DocInfoCache docInfo = new DocInfoCache(docInfoKey, this);
    private IntegerCacheEntry notifyMomentsPush = createIntPreference(notifyMomentsPushKey);
    private IntegerCacheEntry svisor = createIntPreference(svisorKey);
    private PendingEmailCache pendingEmail = new PendingEmailCache(pendingEmailKey, this);
    private FinAccSettingsCache finAccSettings = new FinAccSettingsCache(finAccSettingsKey, this);
    private ReferredCache referred = new ReferredCache(referredKey, this);
    private ReferralCache referral = new ReferralCache(referralKey, this);
    private IntegerCacheEntry rewardFlags = createIntPreference(rewardFlagsKey);

    /**
     * Instantiates a new Account settings.
     *
     * @param json the json
     */
    private AccountSettings(JSONObject json) {
        // Private; instances come only from parse.
        super(json);
    }

    /**
     * Minutes to calendar calendar.
     *
     * @param minutes the minutes
     * @return the calendar
     */
    public static Calendar minutesToCalendar(int minutes) {
        // Only the hour and minute are set. The date, seconds and milliseconds keep the current
        // UTC values, so two calls can differ in those fields.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The default Calendar is lenient, so out-of-range input rolls over. 1500 gives hour 25,
        // which becomes 01:00 the next day. -30 gives hour 0 and minute -30, which becomes 23:30
        // the previous day.
        calendar.set(Calendar.HOUR_OF_DAY, minutes / 60);
        calendar.set(Calendar.MINUTE, minutes % 60);
        return calendar;
    }

    /**
     * Parse account settings.
     *
     * @param jsonString the json string
     * @return the account settings
     */
    public static AccountSettings parse(String jsonString) {
        // Null or empty input skips parsing. Malformed JSON or a failing constructor is logged and
        // falls through. The caller always gets settings backed by an empty object, never null.
        if (!StringHelper.isEmpty(jsonString)) {
            try {
                return new AccountSettings(new JSONObject(jsonString));
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
        return new AccountSettings(new JSONObject());
    }

    /**
     * Sets notify moments push.
     *
     * @param value the value
     */
    public void setNotifyMomentsPush(int value) {
        notifyMomentsPush.set(value);
    }

    /**
     * Sets pass changed.
     *
     * @param value the value
     */
    public void setPassChanged(int value) {
        passChanged.set(value);
    }

    /**
     * Sets notify chat push.
     *
     * @param value the value
     */
    public void setNotifyChatPush(int value) {
        notifyChatPush.set(value);
    }

    /**
     * Sets reg fields.
     *
     * @param value the value
     */
    public void setRegFields(int value) {
        regFields.set(value);
    }

    /**
     * Sets reviewed by admin.
     *
     * @param value the value
     */
    public void setReviewedByAdmin(int value) {
        reviewedByAdmin.set(value);
    }

    /**
     * Gets app lang.
     *
     * @return the app lang
     */
    public String getAppLang() {
        return appLang.get();
    }

    /**
     * Sets seen features.
     *
     * @param value the value
     */
    public void setSeenFeatures(int value) {
        seenFeatures.set(value);
    }

    public void setRegState(int value) {
        regState.set(value);
    }


    /**
     * Gets doc info.
     *
     * @return the doc info
     */
    public DocumentInfo getDocInfo() {
        return docInfo.get();
    }

    /**
     * Sets tips flags.
     *
     * @param value the value
     */
    public void setTipsFlags(int value) {
        tipsFlags.set(value);
    }

    /**
     * Gets doc state.
     *
     * @return the doc state
     */
    public int getDocState() {
        return docState.get();
    }

    /**
     * Sets admin.
     *
     * @param value the value
     */
    public void setAdmin(int value) {
        admin.set(value);
    }

    /**
     * Gets doc type.
     *
     * @return the doc type
     */
    public int getDocType() {
        return docType.get();
    }

    /**
     * Sets version marker.
     *
     * @param value the value
     */
    public void setVersionMarker(String value) {
        versionMarker.set(value);
    }

    /**
     * Gets done cares.
     *
     * @return the done cares
     */
    public int getDoneCares() {
        return doneCares.get();
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email.get();
    }

    /**
     * Is cache catalogs boolean.
     *
     * @return the boolean
     */
    public boolean isCacheCatalogs() {
        // Any positive stored value means enabled; zero or negative means disabled. The default of
        // 1 makes catalog caching on until changed.
        return cacheCatalogs.get() > 0;
    }

    /**
     * Gets notify chat email.
     *
     * @return the notify chat email
     */
    public int getNotifyChatEmail() {
        return notifyChatEmail.get();
    }

    /**
     * Is cache files boolean.
     *
     * @return the boolean
     */
    public boolean isCacheFiles() {
        // Same rule as isCacheCatalogs: above zero is enabled, default 1.
        return cacheFiles.get() > 0;
    }

    /**
     * Gets email state.
     *
     * @return the email state
     */
    public int getEmailState() {
        return emailState.get();
    }

    /**
     * Is cache requests boolean.
     *
     * @return the boolean
     */
    public boolean isCacheRequests() {
        // Same rule as isCacheCatalogs: above zero is enabled, default 1.
        return cacheRequests.get() > 0;
    }

    /**
     * Gets fin acc state.
     *
     * @return the fin acc state
     */
    public int getFinAccState() {
        return finAccState.get();
    }

    /**
     * Gets fin acc settings.
     *
     * @return the fin acc settings
     */
    public ProviderList getFinAccSettings() {
        return finAccSettings.get();
    }

    /**
     * Gets not disturb from.
     *
     * @return the not disturb from
     */
    public Calendar getNotDisturbFrom() {
        // Builds a new UTC calendar on each call from the stored minute count. With the default
        // 1320 it reads 22:00.
        return minutesToCalendar(getNotDisturbDateFrom());
    }

    /**
     * Gets not disturb to.
     *
     * @return the not disturb to
     */
    public Calendar getNotDisturbTo() {
        // With the default 420 this reads 07:00 UTC.
        return minutesToCalendar(getNotDisturbDateTo());
    }

    /**
     * Gets not disturb mode.
     *
     * @return the not disturb mode
     */
    public int getNotDisturbMode() {
        return notDisturbMode.get();
    }

    /**
     * Gets not disturb date from.
     *
     * @return the not disturb date from
     */
    public int getNotDisturbDateFrom() {
        return notDisturbDateFrom.get();
    }

    /**
     * Gets not disturb date to.
     *
     * @return the not disturb date to
     */
    public int getNotDisturbDateTo() {
        return notDisturbDateTo.get();
    }

    /**
     * Gets notify email news.
     *
     * @return the notify email news
     */
    public int getNotifyEmailNews() {
        return notifyEmailNews.get();
    }

    /**
     * Gets notify email tips.
     *
     * @return the notify email tips
     */
    public int getNotifyEmailTips() {
        return notifyEmailTips.get();
    }

    /**
     * Gets notify moments push.
     *
     * @return the notify moments push
     */
    public int getNotifyMomentsPush() {
        return notifyMomentsPush.get();
    }

    /**
     * Gets phone.
     *
     * @return the phone
     */
    public ProfileLabels getPhone() {
        // Returns the phone through the ProfileLabels view. For PhoneInfo the name is the "code"
        // field and the summary is the "number" field.
        return phone.get();
    }

    /**
     * Gets the age the server reports for the account.
     *
     * @return the age
     */
    public int getAge() {
        return age.get();
    }

    public void setPayloadCount(int value) {
        payloadCount.set(value);
    }

    public int getVocabBindingCount() {
        return vocabBindings.get().size();
    }

    /**
     * Stores a copy of the bindings without the one at index.
     */
    public void removeVocabBinding(int index) {
        List list = new ArrayList(vocabBindings.get());
        list.remove(index);
        vocabBindings.set(list);
    }

    /**
     * Gets phone state.
     *
     * @return the phone state
     */
    public int getPhoneState() {
        return phoneState.get();
    }

    /**
     * Gets pending email.
     *
     * @return the pending email
     */
    public PendingEmail getPendingEmail() {
        return pendingEmail.get();
    }

    /**
     * Gets notify chat push.
     *
     * @return the notify chat push
     */
    public int getNotifyChatPush() {
        return notifyChatPush.get();
    }

    /**
     * Gets reg fields.
     *
     * @return the reg fields
     */
    public Integer getRegFields() {
        // Boxed here, while the other integer getters return int.
        return regFields.get();
    }

    /**
     * Gets reg state.
     *
     * @return the reg state
     */
    public int getRegState() {
        return regState.get();
    }

    /**
     * Gets reviewed by admin.
     *
     * @return the reviewed by admin
     */
    public int getReviewedByAdmin() {
        return reviewedByAdmin.get();
    }

    /**
     * Gets reward flags.
     *
     * @return the reward flags
     */
    public int getRewardFlags() {
        return rewardFlags.get();
    }

    /**
     * Gets seen features.
     *
     * @return the seen features
     */
    public int getSeenFeatures() {
        return seenFeatures.get();
    }

    /**
     * Gets svisor.
     *
     * @return the svisor
     */
    public int getSvisor() {
        return svisor.get();
    }

    /**
     * Gets tips flags.
     *
     * @return the tips flags
     */
    public int getTipsFlags() {
        return tipsFlags.get();
    }

    /**
     * Gets admin.
     *
     * @return the admin
     */
    public int getAdmin() {
        return admin.get();
    }

    /**
     * Gets app lang is def.
     *
     * @return the app lang is def
     */
    public int getAppLangIsDef() {
        return appLangIsDef.get();
    }

    /**
     * Gets pass changed.
     *
     * @return the pass changed
     */
    public int getPassChanged() {
        return passChanged.get();
    }

    /**
     * Sets cache catalogs.
     *
     * @param value the value
     */
    public void setCacheCatalogs(int value) {
        cacheCatalogs.set(value);
    }

    /**
     * Sets cache files.
     *
     * @param value the value
     */
    public void setCacheFiles(int value) {
        cacheFiles.set(value);
    }

    /**
     * Sets cache requests.
     *
     * @param value the value
     */
    public void setCacheRequests(int value) {
        cacheRequests.set(value);
    }

    /**
     * Sets app lang.
     *
     * @param value the value
     */
    public void setAppLang(String value) {
        appLang.set(value);
    }

    /**
     * Sets doc state.
     *
     * @param value the value
     */
    public void setDocState(int value) {
        docState.set(value);
    }

    /**
     * Sets doc type.
     *
     * @param value the value
     */
    public void setDocType(int value) {
        docType.set(value);
    }

    /**
     * Sets done cares.
     *
     * @param value the value
     */
    public void setDoneCares(int value) {
        doneCares.set(value);
    }

    /**
     * Sets notify chat email.
     *
     * @param value the value
     */
    public void setNotifyChatEmail(int value) {
        notifyChatEmail.set(value);
    }

    /**
     * Sets app lang is def.
     *
     * @param value the value
     */
    public void setAppLangIsDef(int value) {
        appLangIsDef.set(value);
    }

    /**
     * Sets not disturb date from.
     *
     * @param value the value
     */
    public void setNotDisturbDateFrom(int value) {
        notDisturbDateFrom.set(value);
    }

    /**
     * Sets not disturb date to.
     *
     * @param value the value
     */
    public void setNotDisturbDateTo(int value) {
        notDisturbDateTo.set(value);
    }

    /**
     * Sets not disturb mode.
     *
     * @param value the value
     */
    public void setNotDisturbMode(int value) {
        notDisturbMode.set(value);
    }

    /**
     * Sets notify email news.
     *
     * @param value the value
     */
    public void setNotifyEmailNews(int value) {
        notifyEmailNews.set(value);
    }

    /**
     * Sets notify email tips.
     *
     * @param value the value
     */
    public void setNotifyEmailTips(int value) {
        notifyEmailTips.set(value);
    }

    /* Values that only the profile editor writes; they travel with the profile JSON. */

    public void setAutorunEvents(int value) {
        setIntAndNotify("autorunEvents", value);
    }

    public void setChatTranslation(int value) {
        setIntAndNotify("chatTranslation", value);
    }

    public void setChildFlags(int value) {
        setIntAndNotify("childFlags", value);
    }

    public void setContentUpdateTimes(int value) {
        setIntAndNotify("contentUpdateTimes", value);
    }

    public void setDeactivationReason(int value) {
        setIntAndNotify("deactivationReason", value);
    }

    public void setDefaultGiftTime(int value) {
        setIntAndNotify("defaultGiftTime", value);
    }

    public void setEasyPayStatus(int value) {
        setIntAndNotify("easyPayStatus", value);
    }

    public void setFourthAdBan(int value) {
        setIntAndNotify("fourthAdBan", value);
    }

    public void setFourthAvValue(int value) {
        setIntAndNotify("fourthAvValue", value);
    }

    public void setImportedMusicListFlag(int value) {
        setIntAndNotify("importedMusicListFlag", value);
    }

    public void setLastDocId(int value) {
        setIntAndNotify("lastDocId", value);
    }

    public void setLastUrlHit(int value) {
        setIntAndNotify("lastUrlHit", value);
    }

    public void setPhoneChallengeCode(int value) {
        setIntAndNotify("phoneChallengeCode", value);
    }

    public void setSecondAdBan(int value) {
        setIntAndNotify("secondAdBan", value);
    }

    public void setSecondAvValue(int value) {
        setIntAndNotify("secondAvValue", value);
    }

    public void setSecondImportedMusicListFlag(int value) {
        setIntAndNotify("secondImportedMusicListFlag", value);
    }

    public void setThirdAdBan(int value) {
        setIntAndNotify("thirdAdBan", value);
    }

    public void setThirdAvValue(int value) {
        setIntAndNotify("thirdAvValue", value);
    }

    public void setVpnFlag(String value) {
        setAndNotify("vpnFlag", value);
    }

    public void setVpnPromo(int value) {
        setIntAndNotify("vpnPromo", value);
    }

    public void setWebSiteBanners(String value) {
        setAndNotify("webSiteBanners", value);
    }
}
