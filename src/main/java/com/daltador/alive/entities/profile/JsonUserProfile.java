/*
 * Backs a full user profile with one JSON object. The constructor wraps the object in a
 * ProfileSubEntity, and six typed caches, each keyed by a section name, sit on that shared store.
 * Most getters cast one cache's value to its section type and forward to it: account and
 * notification values go to the account section, public details to the public base section, and
 * counters and lists to the section that getSocialPrivateData returns. The set* methods replace a
 * whole section from a JSON string, and toJObject and buildJsonObject flush the store before
 * reading JSON back.
 */
package com.daltador.alive.entities.profile;

import app.cache.profile.CodedValueCache;
import app.cache.profile.PhraseValueCache;
import app.cache.profile.ProfileInfoCache;
import app.cache.profile.ProfileKey;
import app.cache.profile.ProfileMetaCache;
import app.cache.profile.StringValueCache;
import app.cache.profile.TokenValueCache;
import app.listing.UserStatus;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SortableItem;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JsonUserProfile implements ProfileRecord, UserProfileData, FullProfileDetails
{
    /**
     * Static keys shared by every instance, one for each cached section of the profile JSON.
     */
    private static final ProfileKey publicBaseKey = new ProfileKey("publicBase");
    private static final ProfileKey privateBaseKey = new ProfileKey("privateBase");
    private static final ProfileKey publicSocialKey = new ProfileKey("publicSocial");
    private static final ProfileKey privateSocialKey = new ProfileKey("privateSocial");
    private static final ProfileKey versionsKey = new ProfileKey("versions");
    private static final ProfileKey dynamicKey = new ProfileKey("dynamic");

    /**
     * The getter casts assume each cache holds the type its setter parses; for example,
     * privateBaseCache holds the AccountSettings from setPrivateBase. A cache must only be given
     * values of that type, or the matching getter throws ClassCastException.
     */
    private final ProfileInfoCache privateBaseCache;
    private final ProfileMetaCache publicBaseCache;
    private final PhraseValueCache dynamicCache;
    private final StringValueCache versionsCache;
    private final CodedValueCache statusCache;
    private final TokenValueCache socialPrivateCache;
    /**
     * id and state are not part of the profile JSON. They stay 0 until setId or setState is
     * called.
     */
    private int id;
    private int state = 0;

    private final ProfileSubEntity rawProfile;
    private String sessionName;

    /**
     * Protected, so instances come from createEmpty, fromJsonString, fromJsonObject or a subclass.
     */
    protected JsonUserProfile(JSONObject jo)
    {
        // rawProfile must exist before the caches, because every cache is built over it.
        rawProfile = new ProfileSubEntity(jo);
        // Binds each cache to one section key: publicBaseCache to publicBase, privateBaseCache to
        // privateBase, dynamicCache to publicSocial, versionsCache to privateSocial, statusCache
        // to dynamic, and socialPrivateCache to versions.
        publicBaseCache = new ProfileMetaCache(publicBaseKey, rawProfile);
        privateBaseCache = new ProfileInfoCache(privateBaseKey, rawProfile);
        dynamicCache = new PhraseValueCache(publicSocialKey, rawProfile);
        versionsCache = new StringValueCache(privateSocialKey, rawProfile);
        statusCache = new CodedValueCache(dynamicKey, rawProfile);
        socialPrivateCache = new TokenValueCache(versionsKey, rawProfile);
        // sessionName starts as the user id read from the public base section, so that section is
        // read during construction.
        sessionName = ((UserProfile)publicBaseCache.getValue()).getUserId();
    }
    
    private static Boolean isActiveProvider(HasStatus provider)
    {
        return provider.getStatus() == 1;
    }

    /**
     * An empty profile, with every section starting from an empty JSONObject.
     */
    public static JsonUserProfile createEmpty()
    {
        return new JsonUserProfile(new JSONObject());
    }

    /**
     * Returns null only when the text is not valid JSON (the JSONObject constructor throws),
     * because fromJsonObject catches its own failures.
     */
    public static JsonUserProfile fromJsonString(String json)
    {
        try
        {
            return fromJsonObject(new JSONObject(json));
        }
        catch (Exception e)
        {
            LogHelper.error(e);
            return null;
        }
    }

    /**
     * If building the profile throws, the error is logged and a profile over an empty JSONObject
     * is returned in place of null.
     */
    public static JsonUserProfile fromJsonObject(JSONObject jo)
    {
        try
        {
            return new JsonUserProfile(jo);
        }
        catch (Exception e)
        {
            LogHelper.error(e);
            return new JsonUserProfile(new JSONObject());
        }
    }

    @Override
    public int getAge()
    {
        return getAccountData().getAge();
    }

    @Override
    public int getSuspSrv()
    {
        return getPublicData().getSuspSrv();
    }

    @Override
    public boolean isPremium()
    {
        return getAccountData().isCacheFiles();
    }

    @Override
    public SortableItem getFirstLangTransl()
    {
        return getPublicData().getFirstLangTransl();
    }

    
    /**
     * Replaces the whole public base section with the parsed UserProfile; getPublicData reads the
     * cache on every call, so all public getters see the new value at once.
     */
    public void setPublicSocial(String value)
    {
        publicBaseCache.setValue(UserProfile.parse(value));
    }


    @Override
    public int getEndpoint()
    {
        return getPublicData().getEndpoint();
    }

    /**
     * The *Info members return a cache's toString rather than a parsed value: dynamicCache here,
     * versionsCache for getVersionsInfo, privateBaseCache for getPrivateBaseInfo, publicBaseCache
     * for getPublicBaseInfo, and socialPrivateCache for getDynamicStoreInfo.
     */
    @Override
    public String getDynamicInfo()
    {
        return dynamicCache.toString();
    }

    /**
     * Replaces the section held by versionsCache, which getVersionsData reads for payloads, script
     * and sound settings.
     */
    public void setVersions(String value)
    {
        versionsCache.setValue(JsonProfileSettings.fromJson(value));
    }

    @Override
    public int getPassChanged()
    {
        return getAccountData().getPassChanged();
    }

    @Override
    public String getEmail()
    {
        return getAccountData().getEmail();
    }

    @Override
    public int getNotDisturbDateTo()
    {
        return getAccountData().getNotDisturbDateTo();
    }

    @Override
    public int getPublicSocialVersion()
    {
        return getDynamicData().getPublicSocialVersion();
    }

    /**
     * Cast from privateBaseCache on each call; every account and notification getter goes through
     * here.
     */
    AccountSettings getAccountData()
    {
        return (AccountSettings) privateBaseCache.getValue();
    }

    @Override
    public int getDoneCares()
    {
        return getAccountData().getDoneCares();
    }

    @Override
    public int getAdmin()
    {
        return getAccountData().getAdmin();
    }

    @Override
    public int getPrivateSocialVersion()
    {
        return getDynamicData().getPrivateSocialVersion();
    }

    @Override
    public int getRegState()
    {
        return getAccountData().getRegState();
    }

    @Override
    public List getConnections()
    {
        return getPublicData().getConnections();
    }

    @Override
    public int getWallpaperId()
    {
        return getPublicData().getWallpaperId();
    }

    /**
     * Cast from publicBaseCache on every call; the UserProfile cast matches what setPublicSocial
     * stores.
     */
    UserProfile getPublicData()
    {
        return (UserProfile)publicBaseCache.getValue();
    }

    /**
     * Fills dynamicCache, the section that getSocialPrivateData returns as a ProfileFactory.
     */
    public void setDynamic(String value)
    {
        dynamicCache.setValue(ProfileFactory.parse(value));
    }

    @Override
    public int getNotifyEmailTips()
    {
        return getAccountData().getNotifyEmailTips();
    }

    @Override
    public Map getPayloads()
    {
        return getVersionsData().getPayloads();
    }
    
    /**
     * These package accessors expose the cache objects themselves, not their parsed values.
     */
    ProfileInfoCache getPrivateBaseData()
    {
        return privateBaseCache;
    }

    ProfileMetaCache getPublicBaseData()
    {
        return publicBaseCache;
    }

    @Override
    public FlagSource getRestrictions()
    {
        return getPublicData().getRestrictions();
    }

    protected ProfileSubEntity getRawProfile()
    {
        return rawProfile;
    }

    @Override
    public DocumentInfo getDocInfo()
    {
        return getAccountData().getDocInfo();
    }

    /**
     * Only overwrites sessionName; no cache or JSON section changes.
     */
    public void setSessionName(String value)
    {
        sessionName = value;
    }

    @Override
    public int getTipsFlags()
    {
        return getAccountData().getTipsFlags();
    }

    /**
     * Fills socialPrivateCache, which getDynamicData reads for both social section version
     * numbers.
     */
    public void setSocialPrivate(String value)
    {
        socialPrivateCache.setValue(SocialSettings.parse(value));
    }

    /**
     * The same list as getLearningLanguages: the learning languages from the public base section.
     */
    public List getLearningList()
    {
        return getPublicData().getLangsLearn();
    }
    
    @Override
    public String getVersionsInfo()
    {
        return versionsCache.toString();
    }

    @Override
    public List getInterestsArray()
    {
        return getPublicData().getInterestsArray();
    }

    @Override
    public int getCurEndpoint()
    {
        return getPublicData().getCurEndpoint();
    }

    @Override
    public int getEmailState()
    {
        return getAccountData().getEmailState();
    }

    @Override
    public HasProviderList getFinAccSettings()
    {
        return getAccountData().getFinAccSettings();
    }

    @Override
    public int getSvisor()
    {
        return getAccountData().getSvisor();
    }

    /**
     * Calls flushAll on the shared store before reading its JSON. This method and toJObject are
     * both synchronized on this, so the flush and read of one call never interleave with another
     * call's.
     */
    synchronized JSONObject buildJsonObject()
    {
        ProfileStore rawProfile = getRawProfile();
        rawProfile.flushAll();
        return rawProfile.getJson();
    }

    /**
     * Casts the versionsCache value to JsonProfileSettings, the type that setVersions stores.
     */
    JsonProfileSettings getVersionsData()
    {
        return (JsonProfileSettings) versionsCache.getValue();
    }

    /**
     * Returns socialPrivateCache under the name getDynamicStore; likewise getSocialStore returns
     * versionsCache and getSocialPublicStore returns dynamicCache.
     */
    TokenValueCache getDynamicStore()
    {
        return socialPrivateCache;
    }

    @Override
    public String getLanguage()
    {
        return getAppLang();
    }

    /**
     * The app language comes from the account section, so getLanguage and getLanguageCode change
     * only when that section does.
     */
    @Override
    public String getAppLang()
    {
        return getAccountData().getAppLang();
    }

    @Override
    public String getShortDesc()
    {
        return getPublicData().getShortDesc();
    }

    @Override
    public int getNotifyChatEmail()
    {
        return getAccountData().getNotifyChatEmail();
    }

    /**
     * Returns dynamicCache's value as a ProfileFactory; the counter, rank, list and status members
     * read from it.
     */
    ProfileFactory getSocialPrivateData()
    {
        return (ProfileFactory)dynamicCache.getValue();
    }

    @Override
    public int getDocType()
    {
        return getAccountData().getDocType();
    }

    @Override
    public Calendar getNotDisturbFrom()
    {
        return getAccountData().getNotDisturbFrom();
    }

    /**
     * Returns socialPrivateCache's value as SocialSettings, the source of both social section
     * version numbers.
     */
    SocialSettings getDynamicData()
    {
        return (SocialSettings) socialPrivateCache.getValue();
    }

    @Override
    public String getWallpaperPath()
    {
        return getPublicData().getWallpaperPath();
    }

    /**
     * The string user id comes from the public base section; getUid, getUidString and getId2 all
     * return this same value.
     */
    @Override
    public String getUserId()
    {
        return getPublicData().getUserId();
    }

    @Override
    public String getUid()
    {
        return getUserId();
    }

    @Override
    public String getUidString()
    {
        return getUserId();
    }

    public int getStatusCode()
    {
        return getAccountData().getRegFields();
    }

    @Override
    public String getPrivateBaseInfo()
    {
        return privateBaseCache.toString();
    }

    @Override
    public String getDisplayName()
    {
        return getPublicData().getDisplayName();
    }

    @Override
    public boolean isCacheRequests()
    {
        return getAccountData().isCacheRequests();
    }

    @Override
    public int getFinAccState()
    {
        return getAccountData().getFinAccState();
    }

    @Override
    public int getProfileType()
    {
        return getPublicData().getProfileType();
    }

    @Override
    public int getNotifyMomentsPush()
    {
        return getAccountData().getNotifyMomentsPush();
    }

    /**
     * Script mode, script name, sound setting, payloads and vocabulary bindings all come from the
     * versionsCache section.
     */
    @Override
    public int getScriptMode()
    {
        return getVersionsData().getScriptMode();
    }

    @Override
    public int getReviewedByAdmin()
    {
        return getAccountData().getReviewedByAdmin();
    }

    @Override
    public int getVerifyFlags()
    {
        return getPublicData().getVerifyFlags();
    }

    StringValueCache getSocialStore()
    {
        return versionsCache;
    }
    
    @Override
    public String getAvatar()
    {
        return getPublicData().getAvatarUrl();
    }


    @Override
    public String getCity()
    {
        return getPublicData().getCity();
    }

    @Override
    public String getCompany()
    {
        return getPublicData().getCompany();
    }

    @Override
    public String getCurrentLocation()
    {
        return getPublicData().getLocation();
    }




    /**
     * Public details such as names, gender, location, languages and avatars all read the public
     * base section.
     */
    @Override
    public int getGender()
    {
        return getPublicData().getGender();
    }

    @Override
    public int getId()
    {
        return id;
    }

    @Override
    public List getLearningLanguages()
    {
        return getPublicData().getLangsLearn();
    }


    @Override
    public String getNationality()
    {
        return getPublicData().getNationality();
    }

    @Override
    public List getNativeLanguages()
    {
        return getPublicData().getLangsNative();
    }


    @Override
    public String getProvince()
    {
        return getPublicData().getProvince();
    }

    @Override
    public String getSchool()
    {
        return getPublicData().getSchool();
    }

    @Override
    public int getSeenFeatures()
    {
        return getAccountData().getSeenFeatures();
    }

    @Override
    public int getState()
    {
        return state;
    }

    @Override
    public int getPrivileges()
    {
        return getPublicData().getPrivileges();
    }

    PhraseValueCache getSocialPublicStore()
    {
        return dynamicCache;
    }

    @Override
    public HasProviderList getFinAcc()
    {
        return getPublicData().getFinAcc();
    }

    @Override
    public int getVoipRest()
    {
        return getPublicData().getVoipRest();
    }

    @Override
    public int getTimeZone()
    {
        return getPublicData().getTimeZone();
    }

    public int getStoredStatus()
    {
        return getAccountData().getAppLangIsDef();
    }

    @Override
    public String getAbout()
    {
        return getPublicData().getAbout();
    }

    @Override
    public String getPublicBaseInfo()
    {
        return publicBaseCache.toString();
    }

    @Override
    public int getActiveProviderCount()
    {
        // Finds the first provider whose status is 1 and returns its count, or -1 when none is
        // active. Example: states 0 then 1 with provider values 3 and 5 give 5; an empty list
        // gives -1.
        List providers = getFinAccSettings().getProviderList();
        HasStatus fine = (HasStatus) Functions.findFirst(providers, provider -> isActiveProvider((HasStatus) provider));
        return fine != null ? fine.getCount() : -1;
    }

    @Override
    public Date getRegDate()
    {
        return getPublicData().getRegDate();
    }

    @Override
    public int getSuspension()
    {
        return getPublicData().getSuspension();
    }

    @Override
    public int getApps()
    {
        return getPublicData().getApps();
    }

    @Override
    public String getScriptName()
    {
        return getVersionsData().getScriptName();
    }

    @Override
    public int getDocState()
    {
        return getAccountData().getDocState();
    }

    @Override
    public int getFeatures()
    {
        return getPublicData().getFeatures();
    }

    @Override
    public int getNotDisturbMode()
    {
        return getAccountData().getNotDisturbMode();
    }

    @Override
    public int getNotifyChatPush()
    {
        return getAccountData().getNotifyChatPush();
    }

    @Override
    public AddressEntry getPendingEmail()
    {
        return getAccountData().getPendingEmail();
    }

    @Override
    public EntryListProvider getEntryListProvider()
    {
        return getPublicData().getHelp();
    }

    /**
     * The city the user gives in the profile.
     */
    @Override
    public String getHometown()
    {
        return getPublicData().getCity();
    }

    @Override
    public int getVipLevel()
    {
        return getPublicData().getVipLevel();
    }

    public boolean isCacheFiles()
    {
        return getAccountData().isCacheFiles();
    }

    @Override
    public boolean isCacheCatalogs()
    {
        return getAccountData().isCacheCatalogs();
    }

    @Override
    public int getNotifyWithSound()
    {
        return getVersionsData().getNotifyWithSound();
    }

    @Override
    public int getNotifyEmailNews()
    {
        return getAccountData().getNotifyEmailNews();
    }

    @Override
    public int getPhoneState()
    {
        return getAccountData().getPhoneState();
    }

    @Override
    public Map getVocabBindings()
    {
        return getVersionsData().getVocabBindings();
    }

    @Override
    public String getLongDesc()
    {
        return getPublicData().getLongDesc();
    }

    @Override
    public String getOccupation()
    {
        return getPublicData().getOccupation();
    }

    @Override
    public Calendar getNotDisturbTo()
    {
        return getAccountData().getNotDisturbTo();
    }

    @Override
    public String getDynamicStoreInfo()
    {
        return socialPrivateCache.toString();
    }

    @Override
    public String getLocale()
    {
        // The locale of the first language entry, or null when there is none.
        SortableItem firstLang = getFirstLangPB();
        if(firstLang != null)
        {
            return firstLang.getLocale();
        }
        return null;
    }

    @Override
    public int getRewardFlags()
    {
        return getAccountData().getRewardFlags();
    }

    @Override
    public void setId(int value)
    {
        id = value;
    }

    /**
     * Only changes the in-memory state that getState returns.
     */
    public void setState(int value)
    {
        state = value;
    }

    @Override
    public String getBirthday()
    {
        return getPublicData().getBirthday();
    }

    @Override
    public List getAvatars()
    {
        return getPublicData().getAvatars();
    }

    @Override
    public synchronized JSONObject toJObject()
    {
        // Same flush as buildJsonObject, but returns the store's toJson result rather than
        // getJson.
        ProfileStore rawProfile = getRawProfile();
        rawProfile.flushAll();
        return rawProfile.toJson();
    }

    @Override
    public String toString()
    {
        // Serialises through buildJsonObject, so calling toString also flushes the store and takes
        // the lock on this.
        return buildJsonObject().toString();
    }

    @Override
    public int getRankPoints()
    {
        // Rank points are computed by ProfileUtils from this profile rather than read from a cache
        // here.
        return ProfileUtils.getRankPoints(this);
    }


    /**
     * Replaces the account section; every caller of getAccountData sees the new AccountSettings on
     * its next read.
     */
    public void setPrivateBase(String value)
    {
        privateBaseCache.setValue(AccountSettings.parse(value));
    }

    @Override
    public ProfileLabels getPhone()
    {
        return getAccountData().getPhone();
    }

    @Override
    public String getNickname()
    {
        return getPublicData().getNickname();
    }

    /**
     * getHelp and getEntryListProvider both return the help list from the public base section.
     */
    @Override
    public ItemListStore getHelp()
    {
        return getPublicData().getHelp();
    }

    @Override
    public UserStatus getUserStatus()
    {
        // statusCache has no setter or accessor in this class, so here its value comes only from
        // the JSON section it was bound to.
        return (UserStatus)statusCache.getValue();
    }

    @Override
    public int getNotDisturbDateFrom()
    {
        return getAccountData().getNotDisturbDateFrom();
    }

    @Override
    public String getInterests()
    {
        return getPublicData().getInterests();
    }

    /**
     * getFirstLangPB feeds getLocale and getSortableItem; getFirstLangTransl feeds
     * getSecondarySortableItem.
     */
    @Override
    public SortableItem getFirstLangPB()
    {
        return getPublicData().getFirstLangPB();
    }

    @Override
    public ProfileSettings getTrashFilters()
    {
        return getPublicData().getTrashFilters();
    }
    /*
     * The members below read the public social section (getSocialPrivateData) for counters, rank
     * and lists, and the public base section for names; UProfileProxy maps getCity2, getScore,
     * getBackgroundColor, getAccentColor and getWidth the same way.
     */
    @Override
    public String getId2()
    {
        // getId2 is the string user id, unlike getId, which returns the in-memory int id.
        return getUserId();
    }

    @Override
    public String getName()
    {
        return getDisplayName();
    }

    @Override
    public String getCity2()
    {
        return getDisplayName();
    }

    @Override
    public String getFirstName()
    {
        return getPublicData().getFirstName();
    }

    @Override
    public String getLastName()
    {
        return getPublicData().getLastName();
    }

    @Override
    public String getSignature()
    {
        return getPublicData().getShortDesc();
    }

    @Override
    public Date getDate()
    {
        return getPublicData().getRegDate();
    }

    @Override
    public int getScore()
    {
        return getPublicData().getProfileType();
    }

    @Override
    public int getBackgroundColor()
    {
        return getAge();
    }

    @Override
    public int getAccentColor()
    {
        return getSocialPrivateData().getPosition();
    }

    @Override
    public int getWidth()
    {
        return getSocialPrivateData().getRank();
    }

    @Override
    public int getDividerColor()
    {
        return getSocialPrivateData().getDividerColor();
    }

    @Override
    public int getRating()
    {
        return getSocialPrivateData().getRating();
    }

    @Override
    public int getLevel()
    {
        return getSocialPrivateData().getLevel();
    }

    @Override
    public int getCount()
    {
        return getSocialPrivateData().getCount();
    }

    @Override
    public int getMinCount()
    {
        return getSocialPrivateData().getMinCount();
    }

    @Override
    public int getMaxCount()
    {
        return getSocialPrivateData().getMaxCount();
    }

    @Override
    public int getFollowerCount()
    {
        return getSocialPrivateData().getFollowers();
    }

    @Override
    public int getFollowingCount()
    {
        return getSocialPrivateData().getFollowing();
    }

    @Override
    public int getPostCount()
    {
        return getSocialPrivateData().getPosts();
    }

    @Override
    public int getVisitorCount()
    {
        return getSocialPrivateData().getVisitors();
    }

    @Override
    public List getContacts()
    {
        // Each list getter returns the list that the section gives; no copy is made here.
        return getSocialPrivateData().getContacts();
    }

    @Override
    public List getOrganizations()
    {
        return getSocialPrivateData().getOrganizations();
    }

    @Override
    public List getTags()
    {
        return getSocialPrivateData().getTags();
    }

    @Override
    public UserStatus getStatus()
    {
        // Unlike getUserStatus, this parses a status value from the ProfileFactory section on each
        // call instead of reading statusCache.
        return UserStatus.parse(getSocialPrivateData().getStatus());
    }

    @Override
    public FlagSource getFlagSource()
    {
        // The remaining members are alternate names that forward to the getters above and do no
        // work of their own.
        return getRestrictions();
    }

    @Override
    public ProfileData getProfileData()
    {
        return getTrashFilters();
    }

    @Override
    public HasProviderList getProviderList()
    {
        return getFinAccSettings();
    }

    @Override
    public SortableItem getSortableItem()
    {
        return getFirstLangPB();
    }

    @Override
    public SortableItem getSecondarySortableItem()
    {
        return getFirstLangTransl();
    }
}
