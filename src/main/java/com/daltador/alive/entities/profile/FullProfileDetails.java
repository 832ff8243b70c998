package com.daltador.alive.entities.profile;

import app.api.ColorScheme;
import app.model2.IUserIdentity;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

/**
 * Full profile: the public UserProfileData plus account, notification, script and document
 * settings. JsonUserProfile implements it over its cached JSON sections. ProfileTask reads one from a
 * response to decide what to remove from CurrentSession.
 */
public interface FullProfileDetails extends UserProfileData, SeenFeaturesHolder, IUserIdentity, ColorScheme
{
    public int getAge();

    public boolean isPremium();

    public int getEmailState();

    public int getScriptMode();

    public int getNotifyWithSound();

    public int getPassChanged();

    @Override
    public int getSeenFeatures();

    public String getEmail();

    public int getNotDisturbDateTo();

    public int getDoneCares();

    public int getAdmin();

    public int getRegState();

    public int getNotifyEmailTips();

    public String getScriptName();

    public DocumentInfo getDocInfo();

    public int getTipsFlags();

    public int getPrivateSocialVersion();

    public int getNotifyMomentsPush();

    public int getReviewedByAdmin();

    public HasProviderList getFinAccSettings();

    public int getSvisor();

    public String getAppLang();

    public int getDocState();

    public int getNotifyChatEmail();

    public Map getPayloads();

    public int getDocType();

    public Map getVocabBindings();

    public Calendar getNotDisturbFrom();

    public boolean isCacheRequests();

    public int getNotifyChatPush();

    public int getRewardFlags();

    public AddressEntry getPendingEmail();

    public boolean isCacheCatalogs();

    public boolean isCacheFiles();

    public JSONObject toJObject();

    public int getNotifyEmailNews();

    public int getPhoneState();

    public ProfileLabels getPhone();

    public int getNotDisturbDateFrom();

    public int getNotDisturbMode();

    public Calendar getNotDisturbTo();

    public String getUserId();

    /**
     * The user id as the live servers name it ("uid"); the same value as getUserId.
     */
    public String getUid();

    public String getUidString();

    public String getNickname();

    public int getState();

    /*
     * Other names callers use for the members above.
     */
    default String getAccountId() {
        return getUserId();
    }

    default String getUsername() {
        return getNickname();
    }

    default String getLanguage() {
        return getAppLang();
    }

    default String getLanguageCode() {
        return getAppLang();
    }

    default String getCountry() {
        return getNationality();
    }

    default int getSex() {
        return getGender();
    }
}
