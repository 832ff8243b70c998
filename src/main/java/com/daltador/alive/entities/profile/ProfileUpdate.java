/*
 * Edits a user profile and tracks which parts changed, so a caller can tell whether anything needs
 * sending and can serialize or merge the result. The constructor wires a listener set onto each
 * store before any setter runs. Almost every setter then delegates to the account, public or
 * versions data, or to the raw profile, and that store records the edit in its set. updateRequest
 * and registrationInfo live in the raw profile. toJsonObject, mergeFrom and copyProfile each route
 * data through a fresh ProfileUpdate built on a JSON object.
 */
package com.daltador.alive.entities.profile;

import app.cache.profile.IntegerCacheDefinition;
import app.cache.profile.IntegerCacheEntry;
import app.cache.profile.NonBlankStringSet;
import app.cache.profile.ProfileKey;
import app.cache.profile.ProfileTagsHandler;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SortableItem;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Change set over a JsonUserProfile. Each of the four data stores and the raw profile reports edits
 * into its own NonBlankStringSet, and hasChanges reads those sets.
 */
public class ProfileUpdate extends JsonUserProfile implements SeenFeaturesHolder {

    /**
     * There is one set per store, and a non-empty set means that store has reported an edit.
     */
    private final NonBlankStringSet publicSet = new NonBlankStringSet();
    private final NonBlankStringSet accountSet = new NonBlankStringSet();
    private final NonBlankStringSet versionsSet = new NonBlankStringSet();
    private final NonBlankStringSet socialPrivateSet = new NonBlankStringSet();
    private final NonBlankStringSet rawSet = new NonBlankStringSet();
    /**
     * An integer kept in the raw profile under updateRequest, default 0. Any nonzero value counts
     * as a change in hasChanges even when every set is empty.
     */
    private final IntegerCacheEntry updateRequest;
    private static final IntegerCacheDefinition updateRequestKey = new IntegerCacheDefinition("updateRequest", 0);
    /**
     * Registration details kept in the raw profile under registrationInfo; mergeFrom carries them
     * over from incoming JSON.
     */
    private final ProfileTagsHandler registrationInfo;
    private static final ProfileKey registrationInfoKey = new ProfileKey("registrationInfo");
    private static final IntegerCacheDefinition moderationFlagsKey = new IntegerCacheDefinition("moderationFlags", 0);
    private static final IntegerCacheDefinition profileFlagsKey = new IntegerCacheDefinition("profileFlags", 0);

    ProfileUpdate(JSONObject root) {
        super(root);
        // The listeners are attached after super(root) has loaded the stores, so values read from
        // root are not reported into these sets. Only edits made after this point are recorded.
        getAccountData().setListener(accountSet);
        getPublicData().setListener(publicSet);
        getVersionsData().setListener(versionsSet);
        getSocialPrivateData().setListener(socialPrivateSet);
        ProfileStore rawProfile = getRawProfile();
        rawProfile.setListener(rawSet);
        // Both entries are bound to the raw profile, so their values live in its JSON and not in
        // any of the four data stores.
        updateRequest = new IntegerCacheEntry(updateRequestKey, rawProfile);
        registrationInfo = new ProfileTagsHandler(registrationInfoKey, rawProfile);
    }

    /**
     * source is serialized with toJObject and reparsed into a temporary ProfileUpdate, and copyTo
     * then hands that object's stores to destination.
     */
    public static void copyProfile(JsonUserProfile source, JsonUserProfile destination) {
        JSONObject root = source.toJObject();
        new ProfileUpdate(root).copyTo(destination);
    }

    /**
     * Account-level settings such as seen features, tips, notifications, do-not-disturb, cache,
     * language and admin all write through getAccountData, so their edits land in accountSet.
     */
    public void setSeenFeatures(int seenFeatures) {
        getAccountData().setSeenFeatures(seenFeatures);
    }

    public void setTipsFlags(int tipsFlags) {
        getAccountData().setTipsFlags(tipsFlags);
    }

    public void setRegState(int regState) {
        getAccountData().setRegState(regState);
    }


    public void setNotifyChatPush(int notifyChatPush) {
        getAccountData().setNotifyChatPush(notifyChatPush);
    }

    public void setNotifyMomentsPush(int notifyMomentsPush) {
        getAccountData().setNotifyMomentsPush(notifyMomentsPush);
    }

    public void setNotifyChatEmail(int notifyChatEmail) {
        getAccountData().setNotifyChatEmail(notifyChatEmail);
    }

    public void setNotifyEmailTips(int notifyEmailTips) {
        getAccountData().setNotifyEmailTips(notifyEmailTips);
    }

    public void setNotifyEmailNews(int notifyEmailNews) {
        getAccountData().setNotifyEmailNews(notifyEmailNews);
    }

    public void setNotDisturbMode(int notDisturbMode) {
        getAccountData().setNotDisturbMode(notDisturbMode);
    }

    /**
     * The do-not-disturb bounds are passed through as plain ints; no range is checked here.
     */
    public void setNotDisturbDateFrom(int notDisturbDateFrom) {
        getAccountData().setNotDisturbDateFrom(notDisturbDateFrom);
    }

    public void setNotDisturbDateTo(int notDisturbDateTo) {
        getAccountData().setNotDisturbDateTo(notDisturbDateTo);
    }

    /**
     * The device the update comes from, sent with the raw profile.
     */
    public void setUuid(String uuid) {
        getRawProfile().setAndNotify("uuid", uuid);
    }

    public void setAppLang(String appLang) {
        getAccountData().setAppLang(appLang);
    }

    public void setAppLangIsDef(int appLangIsDef) {
        getAccountData().setAppLangIsDef(appLangIsDef);
    }

    public void setCacheFiles(int cacheFiles) {
        getAccountData().setCacheFiles(cacheFiles);
    }

    public void setCacheRequests(int cacheRequests) {
        getAccountData().setCacheRequests(cacheRequests);
    }

    public void setCacheCatalogs(int cacheCatalogs) {
        getAccountData().setCacheCatalogs(cacheCatalogs);
    }

    public void setAdmin(int admin) {
        getAccountData().setAdmin(admin);
    }

    /**
     * Setters on getPublicData, like this one, record into publicSet.
     */
    public void setInvisibleMode(int invisibleMode) {
        getPublicData().setInvisibleMode(invisibleMode);
    }

    /**
     * Trash filters, like the profile settings further down, are stored as a ProfileSettings
     * object in the public data.
     */
    public void setTrashFilters(ProfileSettings trashFilters) {
        getPublicData().setTrashFilters(trashFilters);
    }

    public void setCurrentLocation(String location) {
        getPublicData().setLocation(location);
    }

    public void setNativeLanguages(List nativeLanguages) {
        getPublicData().setLangsNative(nativeLanguages);
    }

    /**
     * A single SortableItem, unlike the list-valued language setters.
     */
    public void setLanguageChoice(SortableItem languageChoice) {
        getPublicData().setLangsTransl(languageChoice);
    }

    public void setLearningLanguage(SortableItem learningLanguage) {
        getPublicData().setLangsPB(learningLanguage);
    }

    public void setLearningLanguages(List learningLanguages) {
        getPublicData().setLangsLearn(learningLanguages);
    }

    public void setWallpaperPath(String wallpaperPath) {
        getPublicData().setWallpaperPath(wallpaperPath);
    }

    public void setAvatars(List avatars) {
        getPublicData().setAvatars(avatars);
    }

    public void setInterestsArray(List interests) {
        getPublicData().setInterestsArray(interests);
    }

    public void setInterests(String interests) {
        getPublicData().setInterests(interests);
    }

    public void setHelp(ItemListStore help) {
        getPublicData().setHelp(help);
    }

    /**
     * The help entries as the editor changes them; getHelp gives the read-only view.
     */
    public ItemListStore getHelpList() {
        return getPublicData().getHelp();
    }

    /**
     * The document type goes to the account data, while the verify state below goes to the public
     * data's verify flags.
     */
    public void setDocType(int docType) {
        getAccountData().setDocType(docType);
    }

    public void setVerifyState(int verifyState) {
        getPublicData().setVerifyFlags(verifyState);
    }

    /**
     * The profile images, as ImageItem entries; they are the avatars of the public data.
     */
    public void setImages(List images) {
        getPublicData().setAvatars(images);
    }

    /**
     * Reads and writes use the same key name, so this getter and setModerationFlags stay paired,
     * and the key carries a default of 0.
     */
    public int getModerationFlags() {
        return getAccountData().getInt(moderationFlagsKey);
    }

    public void setModerationFlags(int flags) {
        // Writes by name with setIntAndNotify so the edit is reported to accountSet like the typed
        // setters.
        getAccountData().setIntAndNotify(moderationFlagsKey.getName(), flags);
    }

    /**
     * The reward bits that ProviderSyncHelper stores once a check has passed; read back through
     * the account's getRewardFlags.
     */
    public void setRewardFlags(int flags) {
        getAccountData().setIntAndNotify("rewardFlags", flags);
    }

    /**
     * Uses the same pattern as the moderation flags, on profileFlags with a default of 0.
     */
    public int getProfileFlags() {
        return getAccountData().getInt(profileFlagsKey);
    }

    public void setProfileFlags(int flags) {
        getAccountData().setIntAndNotify(profileFlagsKey.getName(), flags);
    }

    public void setGender(int gender) {
        getPublicData().setGender(gender);
    }

    public void setNationality(String nationality) {
        getPublicData().setNationality(nationality);
    }

    public void setBirthday(String birthday) {
        getPublicData().setBirthday(birthday);
    }

    public void setNickname(String nickname) {
        getPublicData().setNickname(nickname);
    }

    public void setVoipRest(int voipRest) {
        getPublicData().setVoipRest(voipRest);
    }

    public void setAvatar(String avatarUrl) {
        getPublicData().setAvatarUrl(avatarUrl);
    }

    /**
     * Makes an uploaded image the avatar and sends the change. A stored file name that does not
     * start with "http" gets the storage base in front, as the profile editor does.
     */
    public void update(String fileName) {
        // A null fileName throws at startsWith. For example, "a.jpg" becomes the storage base
        // followed by "a.jpg", while a name already starting with http is kept as it is.
        setAvatar(fileName.startsWith("http") ? fileName
                : ShareSettingHelper.getInstance().getAliYun() + fileName);
        // The avatar is set before CurrentSession.updateItem, so the update carries the new value.
        CurrentSession.updateItem(this);
    }

    public void setOccupation(String occupation) {
        getPublicData().setOccupation(occupation);
    }

    /**
     * The job is stored as the occupation.
     */
    public void setJob(String job) {
        getPublicData().setOccupation(job);
    }

    public String getJob() {
        return getPublicData().getOccupation();
    }

    /**
     * The signature line is stored as the about text.
     */
    public void setSign(String sign) {
        getPublicData().setAbout(sign);
    }

    public String getSign() {
        return getPublicData().getAbout();
    }

    public void setAbout(String about) {
        getPublicData().setAbout(about);
    }

    public void setSchool(String school) {
        getPublicData().setSchool(school);
    }

    public void setCompany(String company) {
        getPublicData().setCompany(company);
    }

    public void setProvince(String province) {
        getPublicData().setProvince(province);
    }

    public void setCity(String city) {
        getPublicData().setCity(city);
    }

    public void setWallpaperId(Integer wallpaperId) {
        getPublicData().setWallpaperId(wallpaperId);
    }

    public void setConnections(List connections) {
        getPublicData().setConnections(connections);
    }

    public void setAdBan(int adBan) {
        getPublicData().setAdBan(adBan);
    }

    public void setPhoneChallengeCode(int phoneChallengeCode) {
        getAccountData().setPhoneChallengeCode(phoneChallengeCode);
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }

    public void setCommunicationChannels(List communicationChannels) {
        getPublicData().setCommunicationChannels(communicationChannels);
    }

    public void setAdImageBannersRotation(String adImageBannersRotation) {
        getPublicData().setAdImageBannersRotation(adImageBannersRotation);
    }

    public void setCafePayload(String cafePayload) {
        getPublicData().setCafePayload(cafePayload);
    }

    public void setCafeUserMusicCategories(List cafeUserMusicCategories) {
        getPublicData().setCafeUserMusicCategories(cafeUserMusicCategories);
    }

    public void setChatTranslation(int chatTranslation) {
        getAccountData().setChatTranslation(chatTranslation);
    }

    public void setChildFlags(int childFlags2) {
        getAccountData().setChildFlags(childFlags2);
    }

    public void setSecondAdBan(int adBan2) {
        getAccountData().setSecondAdBan(adBan2);
    }

    public void setThirdAdBan(int adBan3) {
        getAccountData().setThirdAdBan(adBan3);
    }

    public void setFourthAdBan(int adBan4) {
        getAccountData().setFourthAdBan(adBan4);
    }

    public void setChocoboPremium(String chocoboPremium) {
        getPublicData().setChocoboPremium(chocoboPremium);
    }

    public void setContentUpdateTimes(int contentUpdateTimes) {
        getAccountData().setContentUpdateTimes(contentUpdateTimes);
    }

    /**
     * setScriptName, setNotifyWithSound, setScriptMode and setPayloads write to the versions data,
     * whose edits go to versionsSet.
     */
    public void setScriptName(String contest) {
        getVersionsData().setScriptName(contest);
    }

    public void setContests(List contestsJson) {
        getPublicData().setContests(contestsJson);
    }

    public void setNotifyWithSound(int cutsFlags) {
        getVersionsData().setNotifyWithSound(cutsFlags);
    }

    public void setDeactivationReason(int deactivationReason) {
        getAccountData().setDeactivationReason(deactivationReason);
    }

    public void setScriptMode(int defaultGiftId) {
        getVersionsData().setScriptMode(defaultGiftId);
    }

    public void setDefaultGiftText(String defaultGiftText) {
        getPublicData().setDefaultGiftText(defaultGiftText);
    }

    public void setDefaultGiftTime(int defaultGiftTime) {
        getAccountData().setDefaultGiftTime(defaultGiftTime);
    }

    public void setPayloads(Map devicePairs) {
        getVersionsData().setPayloads(devicePairs);
    }

    public void setEasyPayStatus(int easyPayStatus) {
        getAccountData().setEasyPayStatus(easyPayStatus);
    }

    public void setEmotionPackPreference(SortableItem emotionPackPreference) {
        getPublicData().setEmotionPackPreference(emotionPackPreference);
    }

    public void setFriendsTags(String friendsTags) {
        getPublicData().setFriendsTags(friendsTags);
    }

    public void setIdfa(String idfa) {
        getPublicData().setIdfa(idfa);
    }

    public void setImportedMusicListFlag(int importedMusicListFlag) {
        getAccountData().setImportedMusicListFlag(importedMusicListFlag);
    }

    public void setSecondImportedMusicListFlag(int importedMusicListFlag2) {
        getAccountData().setSecondImportedMusicListFlag(importedMusicListFlag2);
    }

    public void setIntimacyKey(String intimacyKey) {
        getPublicData().setIntimacyKey(intimacyKey);
    }

    public void setRegistrationInfo(SignUpRequest value) {
        // Written through the raw-profile handler, not through any of the four data stores.
        this.registrationInfo.setValue(value);
    }

    public void setInstagram(String instagram) {
        getPublicData().setInstagram(instagram);
    }

    public void setLastDocId(int lastDocId) {
        getAccountData().setLastDocId(lastDocId);
    }

    public void setLastSeenSongRate(int lastSeenSongRate) {
        getPublicData().setLastSeenSongRate(lastSeenSongRate);
    }

    public void setLastUrlHit(int lastUrlHit) {
        getAccountData().setLastUrlHit(lastUrlHit);
    }

    public void setLevelNotification(SortableItem levelNotification) {
        getPublicData().setLevelNotification(levelNotification);
    }

    public void setProfileSettings(ProfileSettings value) {
        getPublicData().setProfileSettings(value);
    }

    public void setMusicCenterCategories(List musicCenterCategories) {
        getPublicData().setMusicCenterCategories(musicCenterCategories);
    }

    public void setUpdateRequest(int updateRequest) {
        // Any nonzero value here is enough to make hasChanges return true.
        this.updateRequest.setValue(updateRequest);
    }

    public void setVipLevel(String vipLevel) {
        getPublicData().setVipLevel(vipLevel);
    }

    /**
     * Each store goes to a holder with a different name: account data to the private base, public
     * data to the public base, versions data to the social store, social private data to the
     * social public store, and dynamic data to the dynamic store.
     */
    void copyTo(JsonUserProfile user) {
        user.getPrivateBaseData().setValue(getAccountData());
        user.getPublicBaseData().setValue(getPublicData());
        user.getSocialStore().setValue(getVersionsData());
        user.getSocialPublicStore().setValue(getSocialPrivateData());
        user.getDynamicStore().setValue(getDynamicData());
    }

    public void setVpnFlag(String vpnFlag) {
        getAccountData().setVpnFlag(vpnFlag);
    }

    public void setVpnPromo(int vpnPromo) {
        getAccountData().setVpnPromo(vpnPromo);
    }

    public void setWeather(String weather) {
        getPublicData().setWeather(weather);
    }

    public void setWebSiteBanners(String webSiteBanners) {
        // Null or empty text is ignored, so this setter cannot clear a value already stored.
        if (StringHelper.isEmpty(webSiteBanners)) {
            return;
        }
        getAccountData().setWebSiteBanners(webSiteBanners);
    }

    public void setWelcomeDeepLinkShown(int welcomeDeepLinkShown) {
        getPublicData().setWelcomeDeepLinkShown(welcomeDeepLinkShown);
    }

    public void setWeModifyTime(int weModifyTime) {
        getPublicData().setWeModifyTime(weModifyTime);
    }

    public void setWeModifyUser(String weModifyUser) {
        getPublicData().setWeModifyUser(weModifyUser);
    }

    Set getVocabBindingSet() {
        Set result = new HashSet();
        result.addAll(accountSet.snapshot());
        return result;
    }

    public void setAdId(String adId) {
        getPublicData().setAdId(adId);
    }

    public void setAdsBan(int adsBan) {
        getPublicData().setAdsBan(adsBan);
    }

    public void setChildSettings(ItemListStore childSettings) {
        getPublicData().setChildSettings(childSettings);
    }

    public void setChildPayment(String childPayment) {
        getPublicData().setChildPayment(childPayment);
    }

    public void setAllowedContent(List allowedContent) {
        getPublicData().setAllowedContent(allowedContent);
    }

    public void setAutorunEvents(int autorunEvents) {
        getAccountData().setAutorunEvents(autorunEvents);
    }

    public void setSecondAvValue(int avValue2) {
        getAccountData().setSecondAvValue(avValue2);
    }

    public void setThirdAvValue(int avValue3) {
        getAccountData().setThirdAvValue(avValue3);
    }

    public void setFourthAvValue(int avValue4) {
        getAccountData().setFourthAvValue(avValue4);
    }

    /**
     * An update is valid when it names the user it belongs to.
     */
    public boolean isValid() {
        return !StringHelper.isNullOrEmpty(getUserId());
    }

    public boolean hasChanges() {
        // For example, after setNickname the public store reports the edit, publicSet is non-empty
        // and this returns true. With every set empty, an updateRequest of 2 still gives true and
        // 0 gives false.
        if (!accountSet.isEmpty() || !publicSet.isEmpty() || !versionsSet.isEmpty() || !socialPrivateSet.isEmpty() || !rawSet.isEmpty()) {
            return true;
        }
        if (((Integer) updateRequest.getValue()) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Copies the four data stores into other with copyAllFrom; the raw profile and the dynamic
     * data are left to the caller.
     */
    void copyStoresTo(JsonUserProfile other) {
        other.getAccountData().copyAllFrom(getAccountData());
        other.getPublicData().copyAllFrom(getPublicData());
        other.getVersionsData().copyAllFrom(getVersionsData());
        other.getSocialPrivateData().copyAllFrom(getSocialPrivateData());
    }

    public void mergeFromString(String value) {
        // Null or empty text is ignored. Malformed JSON is logged and leaves this update
        // untouched, because parsing fails before anything is copied.
        if (StringHelper.isEmpty(value)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(value);
            mergeFrom(root);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public void mergeFrom(JSONObject root) {
        // The incoming JSON is parsed into a temporary ProfileUpdate. Only its updateRequest, its
        // registrationInfo and its four data stores are written into this one, so other
        // raw-profile fields such as uuid are not carried over.
        ProfileUpdate other = new ProfileUpdate(root);
        updateRequest.setValue((Integer) other.updateRequest.getValue());
        registrationInfo.setValue((SignUpRequest) other.registrationInfo.getValue());
        getAccountData().copyFrom(other.getAccountData());
        getPublicData().copyFrom(other.getPublicData());
        getVersionsData().copyFrom(other.getVersionsData());
        getSocialPrivateData().copyFrom(other.getSocialPrivateData());
    }

    public void clearPayloads() {
        // Resets only the account's payload count to 0.
        getAccountData().setPayloadCount(0);
    }

    public JSONObject toJsonObject() {
        // Builds into an empty JSONObject through a fresh ProfileUpdate, so the output holds this
        // update's four data stores plus its raw profile. The dynamic data is not copied.
        JSONObject result = new JSONObject();
        JsonUserProfile profile = new ProfileUpdate(result);
        copyStoresTo(profile);
        profile.getRawProfile().copyAllFrom(getRawProfile());
        return profile.buildJsonObject();
    }

    public void removeLastVocabBinding() {
        // With no bindings the index is -1, and nothing is removed.
        int lastIndex = getAccountData().getVocabBindingCount() - 1;
        if (lastIndex >= 0) {
            getAccountData().removeVocabBinding(lastIndex);
        }
    }
}
