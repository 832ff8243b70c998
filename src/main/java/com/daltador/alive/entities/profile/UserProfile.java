package com.daltador.alive.entities.profile;

import app.cache.profile.IntegerCacheDefinition;
import app.cache.profile.IntegerCacheEntry;
import app.cache.profile.JsonEntryItemListCache;
import app.cache.profile.JsonEntryWrapperListCache;
import app.cache.profile.JsonNodeListCache;
import app.cache.profile.JsonPayloadCache;
import app.cache.profile.JsonRecordCache;
import app.cache.profile.ListCacheDefinition;
import app.cache.profile.ExportableRecordCache;
import app.cache.profile.ProfileKey;
import app.cache.profile.ProfileSummaryCache;
import app.cache.profile.SerializableRecordCache;
import app.cache.profile.StringCacheDefinition;
import app.cache.profile.StringCacheEntry;
import app.cache.profile.StringListCache;
import app.cache.profile.StringListCacheDefinition;

import app.common.AppDateFormatter;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SortableItem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * User profile details.
 */
public class UserProfile extends ProfileStore {

    private static final StringCacheDefinition userIdKey = newStringSetting("userID");
    private static final StringCacheDefinition regDateKey = newStringSetting("regDate");
    private static final StringCacheDefinition nicknameKey = newStringSetting("nickname");
    private static final StringCacheDefinition firstNameKey = newStringSetting("firstName");
    private static final StringCacheDefinition lastNameKey = newStringSetting("lastName");
    private static final StringCacheDefinition avatarUrlKey = newStringSetting("avatarUrl");
    /**
     * The default is the shared empty list from Collections.emptyList(), which rejects
     * modification.
     */
    private static final ProfileKey avatarsKey = new ProfileKey("avatars", Collections.emptyList());
    private static final StringCacheDefinition birthdayKey = newStringSetting("birthday");
    private static final IntegerCacheDefinition genderKey = newIntSettingWithDefault("gender", 0);
    private static final IntegerCacheDefinition roleTypeKey = newIntSetting("roleType");
    private static final IntegerCacheDefinition profileTypeKey = newIntSettingWithDefault("profileType", 4);
    private static final IntegerCacheDefinition timeZoneKey = newIntSetting("timeZone");
    private static final IntegerCacheDefinition endpointKey = newIntSettingWithDefault("endpoint", 0);
    private static final IntegerCacheDefinition featuresKey = newIntSettingWithDefault("features", 0);
    /**
     * When no restrictions are stored, ProfileFlags.defaultFlags() is the starting value.
     */
    private static final ProfileKey restrictionsKey = new ProfileKey("restrictions", ProfileFlags.defaultFlags());
    private static final ProfileKey trashFiltersKey = new ProfileKey("trashFilters", new ProfileSettings());
    /**
     * All four language keys default to an empty list rather than null.
     */
    private static final ListCacheDefinition langsNativeKey = newSetSetting("langsNative", Collections.emptyList());
    private static final ListCacheDefinition langsLearnKey = newSetSetting("langsLearn", Collections.emptyList());
    private static final ListCacheDefinition langsPBKey = newSetSetting("langsPB", Collections.emptyList());
    private static final ListCacheDefinition langsTranslKey = newSetSetting("langsTransl", Collections.emptyList());
    private static final StringCacheDefinition locationKey = newStringSetting("location");
    private static final StringCacheDefinition nationalityKey = newStringSetting("nationality");
    private static final StringCacheDefinition cityKey = newStringSetting("city");
    private static final StringCacheDefinition interestsKey = newStringSetting("interests");
    private static final StringCacheDefinition schoolKey = newStringSetting("school");
    private static final StringCacheDefinition occupationKey = newStringSetting("occupation");
    private static final StringCacheDefinition companyKey = newStringSetting("company");
    private static final StringCacheDefinition aboutKey = newStringSetting("about");
    private static final StringCacheDefinition provinceKey = newStringSetting("province");
    private static final ProfileKey connectionsKey = new ProfileKey("connections", Collections.emptyList());
    private static final IntegerCacheDefinition wallpaperIdKey = newIntSetting("wallpaperId");
    private static final StringCacheDefinition wallpaperPathKey = newStringSetting("wallpaperPath");
    private static final StringCacheDefinition shortDescKey = newStringSetting("shortDesc");
    private static final StringCacheDefinition longDescKey = newStringSetting("longDesc");
    private static final IntegerCacheDefinition appsKey = newIntSetting("apps");
    private static final IntegerCacheDefinition curEndpointKey = newIntSetting("curEndpoint");
    private static final StringListCacheDefinition interestsArrayKey = newListSetting("interestsArray", Collections.emptyList());
    private static final StringListCacheDefinition introRecordsKey = newListSetting("introRecords", Collections.emptyList());
    private static final IntegerCacheDefinition invisibleModeKey = newIntSetting("invisibleMode");
    private static final IntegerCacheDefinition voipRestKey = newIntSetting("voipRest");
    private static final IntegerCacheDefinition suspKey = newIntSettingWithDefault("susp", 0);
    private static final IntegerCacheDefinition suspSrvKey = newIntSettingWithDefault("suspSrv", 0);
    private static final IntegerCacheDefinition purposeKey = newIntSetting("purpose");
    private static final IntegerCacheDefinition verifyFlagsKey = newIntSetting("verifyFlags");
    private static final ProfileKey curLocationKey = new ProfileKey("curLocation", new Location2());
    private static final IntegerCacheDefinition privilegesKey = newIntSetting("privileges");
    private static final ProfileKey helpKey = new ProfileKey("help", new ItemListStore());
    private static final ProfileKey finAccKey = new ProfileKey("finAcc", new ProviderList());
    /**
     * Not backed by the JSON. It holds the Date parsed from regDate on the first getRegDate call
     * and is reused after that.
     */
    private Date regDateCache;
    /**
     * Field initializers run after super(json) returns, so the store holds the JSON before each
     * entry is created.
     */
    private StringCacheEntry userId = createStringPreference(userIdKey);
    private IntegerCacheEntry gender = createIntPreference(genderKey);
    private IntegerCacheEntry roleType = createIntPreference(roleTypeKey);
    private IntegerCacheEntry profileType = createIntPreference(profileTypeKey);
    private IntegerCacheEntry timeZone = createIntPreference(timeZoneKey);
    private IntegerCacheEntry endpoint = createIntPreference(endpointKey);
    private IntegerCacheEntry features = createIntPreference(featuresKey);
    private IntegerCacheEntry wallpaperId = createIntPreference(wallpaperIdKey);
    private IntegerCacheEntry apps = createIntPreference(appsKey);
    private IntegerCacheEntry curEndpoint = createIntPreference(curEndpointKey);
    private IntegerCacheEntry invisibleMode = createIntPreference(invisibleModeKey);
    private JsonRecordCache restrictions = new JsonRecordCache(restrictionsKey, this);
    private SerializableRecordCache trashFilters = new SerializableRecordCache(trashFiltersKey, this);
    private JsonNodeListCache avatars = new JsonNodeListCache(avatarsKey, this);
    private JsonEntryItemListCache connections = new JsonEntryItemListCache(connectionsKey, this);
    private StringListCache interestsArray = createStringListPreference(interestsArrayKey);
    private StringListCache introRecords = createStringListPreference(introRecordsKey);
    private JsonEntryWrapperListCache langsNative = createListPreference(langsNativeKey);
    private JsonEntryWrapperListCache langsLearn = createListPreference(langsLearnKey);
    private JsonEntryWrapperListCache langsPB = createListPreference(langsPBKey);
    private JsonEntryWrapperListCache langsTransl = createListPreference(langsTranslKey);
    private StringCacheEntry regDate = createStringPreference(regDateKey);
    private StringCacheEntry nickname = createStringPreference(nicknameKey);
    private StringCacheEntry firstName = createStringPreference(firstNameKey);
    private StringCacheEntry lastName = createStringPreference(lastNameKey);
    private StringCacheEntry avatarUrl = createStringPreference(avatarUrlKey);
    private StringCacheEntry birthday = createStringPreference(birthdayKey);
    private StringCacheEntry location = createStringPreference(locationKey);
    private StringCacheEntry nationality = createStringPreference(nationalityKey);
    private StringCacheEntry city = createStringPreference(cityKey);
    private StringCacheEntry interests = createStringPreference(interestsKey);
    private StringCacheEntry school = createStringPreference(schoolKey);
    private StringCacheEntry occupation = createStringPreference(occupationKey);
    private StringCacheEntry company = createStringPreference(companyKey);
    private StringCacheEntry about = createStringPreference(aboutKey);
    private StringCacheEntry province = createStringPreference(provinceKey);
    private StringCacheEntry wallpaperPath = createStringPreference(wallpaperPathKey);
    private IntegerCacheEntry voipRest = createIntPreference(voipRestKey);
    private StringCacheEntry shortDesc = createStringPreference(shortDescKey);
    private StringCacheEntry longDesc = createStringPreference(longDescKey);
    private IntegerCacheEntry purpose = createIntPreference(purposeKey);
    private IntegerCacheEntry susp = createIntPreference(suspKey);
    private IntegerCacheEntry suspSrv = createIntPreference(suspSrvKey);
    private IntegerCacheEntry verifyFlags = createIntPreference(verifyFlagsKey);
    private ExportableRecordCache curLocation = new ExportableRecordCache(curLocationKey, this);
    private IntegerCacheEntry privileges = createIntPreference(privilegesKey);
    private JsonPayloadCache help = new JsonPayloadCache(helpKey, this);
    private ProfileSummaryCache finAcc = new ProfileSummaryCache(finAccKey, this);

    /**
     * Private; instances come only from parse.
     */
    private UserProfile(JSONObject json) {
        super(json);
    }

    /**
     * Returns the first element of the list, or null when it is null or empty.
     */
    private SortableItem firstOf(List list) {
        // Returns null for a null or empty list. The first element is cast to SortableItem, so any
        // other type throws ClassCastException.
        if (list != null && !list.isEmpty()) {
            return (SortableItem) list.get(0);
        }
        return null;
    }

    /**
     * Parse user profile.
     *
     * @param jsonString the json string
     * @return the user profile
     */
    public static UserProfile parse(String jsonString) {
        // Null or empty input skips parsing. A parse or constructor failure is logged. Either way
        // the result is a profile backed by an empty JSON object, never null.
        if (!StringHelper.isEmpty(jsonString)) {
            try {
                return new UserProfile(new JSONObject(jsonString));
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return new UserProfile(new JSONObject());
    }

    /**
     * Sets city.
     *
     * @param value the value
     */
    public void setCity(String value) {
        city.set(value);
    }

    /**
     * Sets company.
     *
     * @param value the value
     */
    public void setCompany(String value) {
        company.set(value);
    }

    /**
     * Sets connections.
     *
     * @param connections the connections
     */
    public void setConnections(List connections) {
        // The list is passed through as given, without the copy that setInterestsArray makes.
        this.connections.set(connections);
    }

    /**
     * Sets location.
     *
     * @param value the value
     */
    public void setLocation(String value) {
        location.set(value);
    }

    /**
     * Sets first name.
     *
     * @param value the value
     */
    public void setFirstName(String value) {
        firstName.set(value);
    }

    /**
     * Sets gender.
     *
     * @param value the value
     */
    public void setGender(int value) {
        gender.set(value);
    }

    /**
     * Sets help.
     *
     * @param value the value
     */
    public void setHelp(ItemListStore value) {
        help.set(value);
    }

    /**
     * Sets interests.
     *
     * @param value the value
     */
    public void setInterests(String value) {
        interests.set(value);
    }

    /**
     * Sets interests array.
     *
     * @param list the list
     */
    public void setInterestsArray(List list) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach the
        // stored value. A null list throws NullPointerException from the ArrayList constructor.
        interestsArray.set(new ArrayList<>(list));
    }

    /**
     * Sets invisible mode.
     *
     * @param value the value
     */
    public void setInvisibleMode(int value) {
        invisibleMode.set(value);
    }

    /**
     * Sets langs learn.
     *
     * @param list the list
     */
    public void setLangsLearn(List list) {
        langsLearn.set(list);
    }

    /**
     * Sets nationality.
     *
     * @param value the value
     */
    public void setNationality(String value) {
        nationality.set(value);
    }

    /**
     * Sets langs native.
     *
     * @param list the list
     */
    public void setLangsNative(List list) {
        langsNative.set(list);
    }

    /**
     * Sets occupation.
     *
     * @param value the value
     */
    public void setOccupation(String value) {
        occupation.set(value);
    }

    /**
     * Sets first lang pb.
     *
     * @param obj the obj
     */
    public void setLangsPB(SortableItem obj) {
        // Replaces the whole list with one holding only obj. getFirstLangPB reads back element 0.
        langsPB.set(singletonList(obj));
    }

    /**
     * Sets province.
     *
     * @param value the value
     */
    public void setProvince(String value) {
        province.set(value);
    }

    /**
     * Sets school.
     *
     * @param value the value
     */
    public void setSchool(String value) {
        school.set(value);
    }

    /**
     * Sets suspension.
     *
     * @param value the value
     */
    public void setSuspension(int value) {
        // Stored under the JSON name "susp", which defaults to 0.
        susp.set(value);
    }

    /**
     * Sets first lang transl.
     *
     * @param obj the obj
     */
    public void setLangsTransl(SortableItem obj) {
        // Replaces the whole list with one holding only obj. getFirstLangTransl reads back element
        // 0.
        langsTransl.set(singletonList(obj));
    }

    /**
     * Sets trash filters.
     *
     * @param value the value
     */
    public void setTrashFilters(ProfileSettings value) {
        trashFilters.set(value);
    }

    /**
     * Sets birthday.
     *
     * @param value the value
     */
    public void setBirthday(String value) {
        birthday.set(value);
    }

    /**
     * Sets voip rest.
     *
     * @param value the value
     */
    public void setVoipRest(int value) {
        voipRest.set(value);
    }

    /**
     * Sets wallpaper id.
     *
     * @param value the value
     */
    public void setWallpaperId(Integer value) {
        wallpaperId.set(value);
    }

    /**
     * Sets wallpaper path.
     *
     * @param value the value
     */
    public void setWallpaperPath(String value) {
        wallpaperPath.set(value);
    }

    /**
     * Gets about.
     *
     * @return the about
     */
    public String getAbout() {
        return about.get();
    }

    /**
     * Sets about.
     *
     * @param value the value
     */
    public void setAbout(String value) {
        about.set(value);
    }

    /**
     * Gets apps.
     *
     * @return the apps
     */
    public int getApps() {
        return apps.get();
    }

    /**
     * Gets avatar url.
     *
     * @return the avatar url
     */
    public String getAvatarUrl() {
        return avatarUrl.get();
    }

    /**
     * Gets avatars.
     *
     * @return the avatars
     */
    public List getAvatars() {
        return avatars.get();
    }

    /**
     * Sets avatar url.
     *
     * @param value the value
     */
    public void setAvatarUrl(String value) {
        avatarUrl.set(value);
    }

    public void setNickname(String value) {
        nickname.set(value);
    }

    /**
     * Sets avatars.
     *
     * @param avatars the avatars
     */
    public void setAvatars(List avatars) {
        this.avatars.set(avatars);
    }

    /**
     * Gets city.
     *
     * @return the city
     */
    public String getCity() {
        return city.get();
    }

    /**
     * Gets company.
     *
     * @return the company
     */
    public String getCompany() {
        return company.get();
    }

    /**
     * Gets connections.
     *
     * @return the connections
     */
    public List getConnections() {
        return connections.get();
    }

    /**
     * Gets cur endpoint.
     *
     * @return the cur endpoint
     */
    public int getCurEndpoint() {
        return curEndpoint.get();
    }

    /**
     * Gets location.
     *
     * @return the location
     */
    public String getLocation() {
        return location.get();
    }

    /**
     * Gets endpoint.
     *
     * @return the endpoint
     */
    public int getEndpoint() {
        return endpoint.get();
    }

    /**
     * Gets fin acc.
     *
     * @return the fin acc
     */
    public HasProviderList getFinAcc() {
        return finAcc.get();
    }

    /**
     * Gets first name.
     *
     * @return the first name
     */
    public String getFirstName() {
        return firstName.get();
    }

    public String getLastName() {
        return lastName.get();
    }

    /**
     * The nickname, or the first name when no nickname is set.
     */
    public String getDisplayName() {
        String name = getNickname();
        return StringHelper.isEmpty(name) ? getFirstName() : name;
    }

    /**
     * Gets gender.
     *
     * @return the gender
     */
    public int getGender() {
        return gender.get();
    }

    /**
     * Gets help.
     *
     * @return the help
     */
    public ItemListStore getHelp() {
        // The cache hands back a wider type, so the result is cast. A stored value of another type
        // throws ClassCastException here. The default is a new ItemListStore.
        return (ItemListStore) help.get();
    }

    /**
     * Gets interests.
     *
     * @return the interests
     */
    public String getInterests() {
        return interests.get();
    }

    /**
     * Gets interests array.
     *
     * @return the interests array
     */
    public List getInterestsArray() {
        return interestsArray.get();
    }

    /**
     * Gets langs learn.
     *
     * @return the langs learn
     */
    public List getLangsLearn() {
        return langsLearn.get();
    }

    /**
     * Gets nationality.
     *
     * @return the nationality
     */
    public String getNationality() {
        return nationality.get();
    }

    /**
     * Gets langs native.
     *
     * @return the langs native
     */
    public List getLangsNative() {
        return langsNative.get();
    }

    /**
     * Gets nickname.
     *
     * @return the nickname
     */
    public String getNickname() {
        return nickname.get();
    }

    /**
     * Gets occupation.
     *
     * @return the occupation
     */
    public String getOccupation() {
        return occupation.get();
    }

    /**
     * Gets first lang pb.
     *
     * @return the first lang pb
     */
    public SortableItem getFirstLangPB() {
        // The raw cache value is cast to List before firstOf, so a non-list value throws
        // ClassCastException. An empty list gives null.
        return firstOf((List) langsPB.get());
    }

    /**
     * Gets privileges.
     *
     * @return the privileges
     */
    public int getPrivileges() {
        return privileges.get();
    }

    /**
     * Gets profile type.
     *
     * @return the profile type
     */
    public int getProfileType() {
        return profileType.get();
    }

    /**
     * Gets province.
     *
     * @return the province
     */
    public String getProvince() {
        return province.get();
    }

    /**
     * Gets reg date.
     *
     * @return the reg date
     */
    public Date getRegDate() {
        // Parsed only while the cached Date is null. After a success or a ParseException, later
        // calls return the cached result without parsing again.
        if (regDateCache == null) {
            try {
                // Only ParseException is caught. Any other exception from the formatter propagates
                // and leaves the cache null, so the next call tries again.
                regDateCache = AppDateFormatter.parseDateTime(regDate.get());
            } catch (ParseException ex) {
                // An unparsable date becomes the epoch, 1970-01-01T00:00:00Z, and stays cached.
                regDateCache = new Date(0);
            }
        }
        // The same mutable Date is returned on every call, so a caller changing it changes what
        // later calls see.
        return regDateCache;
    }

    /**
     * Gets restrictions.
     *
     * @return the restrictions
     */
    public ProfileFlags getRestrictions() {
        return restrictions.get();
    }

    /**
     * Gets school.
     *
     * @return the school
     */
    public String getSchool() {
        return school.get();
    }

    /**
     * Gets features.
     *
     * @return the features
     */
    public int getFeatures() {
        return features.get();
    }

    /**
     * Gets suspension.
     *
     * @return the suspension
     */
    public int getSuspension() {
        return susp.get();
    }

    /**
     * Gets susp srv.
     *
     * @return the susp srv
     */
    public int getSuspSrv() {
        return suspSrv.get();
    }

    /**
     * Gets long desc.
     *
     * @return the long desc
     */
    public String getLongDesc() {
        return longDesc.get();
    }

    /**
     * Gets short desc.
     *
     * @return the short desc
     */
    public String getShortDesc() {
        return shortDesc.get();
    }

    /**
     * Gets time zone.
     *
     * @return the time zone
     */
    public int getTimeZone() {
        return timeZone.get();
    }

    /**
     * Gets first lang transl.
     *
     * @return the first lang transl
     */
    public SortableItem getFirstLangTransl() {
        return firstOf((List) langsTransl.get());
    }

    /**
     * Gets trash filters.
     *
     * @return the trash filters
     */
    public ProfileSettings getTrashFilters() {
        return trashFilters.get();
    }

    /**
     * Gets birthday.
     *
     * @return the birthday
     */
    public String getBirthday() {
        return birthday.get();
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserId() {
        return userId.get();
    }

    /**
     * Gets verify flags.
     *
     * @return the verify flags
     */
    public int getVerifyFlags() {
        return verifyFlags.get();
    }

    /**
     * Sets verify flags.
     *
     * @param value the value
     */
    public void setVerifyFlags(int value) {
        verifyFlags.set(value);
    }

    /**
     * Gets voip rest.
     *
     * @return the voip rest
     */
    public int getVoipRest() {
        return voipRest.get();
    }

    /**
     * Gets wallpaper id.
     *
     * @return the wallpaper id
     */
    public Integer getWallpaperId() {
        return wallpaperId.get();
    }

    /**
     * Gets wallpaper path.
     *
     * @return the wallpaper path
     */
    public String getWallpaperPath() {
        return wallpaperPath.get();
    }

    /* Values that only the profile editor writes; they travel with the profile JSON. */

    public void setAdBan(int value) {
        setIntAndNotify("adBan", value);
    }

    public void setAdId(String value) {
        setAndNotify("adId", value);
    }

    public void setAdImageBannersRotation(String value) {
        setAndNotify("adImageBannersRotation", value);
    }

    public void setAdsBan(int value) {
        setIntAndNotify("adsBan", value);
    }

    public void setAllowedContent(List value) {
        setAndNotify("allowedContent", value == null ? null : new org.json.JSONArray(value));
    }

    public void setCafePayload(String value) {
        setAndNotify("cafePayload", value);
    }

    public void setCafeUserMusicCategories(List value) {
        setAndNotify("cafeUserMusicCategories", value == null ? null : new org.json.JSONArray(value));
    }

    public void setChildPayment(String value) {
        setAndNotify("childPayment", value);
    }

    public void setChildSettings(ItemListStore value) {
        setAndNotify("childSettings", toJsonValue(value));
    }

    public void setChocoboPremium(String value) {
        setAndNotify("chocoboPremium", value);
    }

    public void setCommunicationChannels(List value) {
        setAndNotify("communicationChannels", value == null ? null : new org.json.JSONArray(value));
    }

    public void setContests(List value) {
        setAndNotify("contests", value == null ? null : new org.json.JSONArray(value));
    }

    public void setDefaultGiftText(String value) {
        setAndNotify("defaultGiftText", value);
    }

    public void setEmotionPackPreference(SortableItem value) {
        setAndNotify("emotionPackPreference", toJsonValue(value));
    }

    public void setFriendsTags(String value) {
        setAndNotify("friendsTags", value);
    }

    public void setIdfa(String value) {
        setAndNotify("idfa", value);
    }

    public void setInstagram(String value) {
        setAndNotify("instagram", value);
    }

    public void setIntimacyKey(String value) {
        setAndNotify("intimacyKey", value);
    }

    public void setLastSeenSongRate(int value) {
        setIntAndNotify("lastSeenSongRate", value);
    }

    public void setLevelNotification(SortableItem value) {
        setAndNotify("levelNotification", toJsonValue(value));
    }

    public void setMusicCenterCategories(List value) {
        setAndNotify("musicCenterCategories", value == null ? null : new org.json.JSONArray(value));
    }

    public void setProfileSettings(ProfileSettings value) {
        setAndNotify("profileSettings", toJsonValue(value));
    }

    /**
     * The VIP level the editor stored as text; 0 when none is stored.
     */
    public int getVipLevel() {
        try {
            return Integer.parseInt(getStringValue("vipLevel"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setVipLevel(String value) {
        setAndNotify("vipLevel", value);
    }

    public void setWeModifyTime(int value) {
        setIntAndNotify("weModifyTime", value);
    }

    public void setWeModifyUser(String value) {
        setAndNotify("weModifyUser", value);
    }

    public void setWeather(String value) {
        setAndNotify("weather", value);
    }

    public void setWelcomeDeepLinkShown(int value) {
        setIntAndNotify("welcomeDeepLinkShown", value);
    }

    /**
     * The JSON form of a stored object value; null when there is none or it cannot be written.
     */
    private static Object toJsonValue(Object value) {
        try {
            if (value instanceof SortableItem) return ((SortableItem) value).toJson();
            if (value instanceof ItemListStore) return ((ItemListStore) value).toJson();
            if (value instanceof ProfileSettings) return ((ProfileSettings) value).toJson();
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return null;
    }
}
