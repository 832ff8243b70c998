package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.SortableItem;

import java.util.Date;
import java.util.List;

import app.listing.UserStatus;
import users.UserInfo;

/**
 * The user info model.
 */
public interface UserProfileData extends
        ProfileRecord, UserInfo, ProfileDetails, HasLevel, Rateable, Countable, HasScore, Boundable {
    /**
     * The native languages of the user.
     */
    List getNativeLanguages();

    /**
     * The learning languages of the user.
     */
    List getLearningLanguages();

    /**
     * The user avatar.
     */
    @Override
    String getAvatar();

    /**
     * The user current location.
     */
    String getCurrentLocation();

    /**
     * The nationality.
     */
    @Override
    String getNationality();

    @Override
    String getCity2();

    /**
     * The city.
     */
    String getCity();

    /**
     * The gender.
     */
    @Override
    int getGender();

    @Override
    int getScore();

    /**
     * The job company.
     */
    String getCompany();

    /**
     * The study place.
     */
    String getSchool();

    @Override
    int getRating();

    @Override
    int getLevel();

    /**
     * The count getters are redeclared from the extended interfaces; implementers provide each
     * one.
     */
    @Override
    int getMinCount();

    @Override
    int getMaxCount();

    @Override
    int getCount();

    @Override
    int getBackgroundColor();

    /**
     * These lists are raw types. Element types are not declared, so callers cast each item.
     */
    List getOrganizations();

    List getContacts();

    List getTags();

    String getEmail();

    EntryListProvider getEntryListProvider();

    UserStatus getStatus();

    ProfileData getProfileData();

    /**
     * The numeric id in the local store (users.UserInfo); the user id string is getUserId.
     */
    @Override
    int getId();

    String getUserId();

    @Override
    String getName();

    SortableItem getSortableItem();

    SortableItem getSecondarySortableItem();

    HasProviderList getProviderList();

    Date getDate();

    String getProvince();

    /**
     * Age and birthday are separate getters. Nothing here keeps the two consistent.
     */
    int getAge();

    String getSignature();

    int getFollowerCount();

    FlagSource getFlagSource();

    String getFirstName();

    String getLastName();

    int getFollowingCount();

    int getVisitorCount();

    int getPostCount();

    String getHometown();

    String getOccupation();

    int getVipLevel();

    /* The public profile values that JsonUserProfile reads from its stores. */

    int getSuspSrv();

    SortableItem getFirstLangTransl();

    int getEndpoint();

    int getPublicSocialVersion();

    List getConnections();

    int getWallpaperId();

    List getInterestsArray();

    int getCurEndpoint();

    String getShortDesc();

    String getWallpaperPath();

    int getFinAccState();

    /**
     * A full profile knows its wallet: the state of its financial account.
     */
    @Override
    default int getWalletStatus() {
        return getFinAccState();
    }

    int getProfileType();

    int getVerifyFlags();

    int getPrivileges();

    HasProviderList getFinAcc();

    int getVoipRest();

    int getTimeZone();

    String getAbout();

    int getActiveProviderCount();

    Date getRegDate();

    int getSuspension();

    int getApps();

    int getFeatures();

    String getLongDesc();

    String getLocale();

    void setId(int value);

    List getAvatars();

    int getRankPoints();

    UserStatus getUserStatus();

    String getInterests();

    SortableItem getFirstLangPB();

    /**
     * The restriction bits the server set on the profile.
     */
    FlagSource getRestrictions();

    /**
     * The help entries of the profile.
     */
    ItemListStore getHelp();

    /**
     * The chat filters of the profile.
     */
    ProfileSettings getTrashFilters();

    String getBirthday();

    String getDisplayName();

    /*
     * Other names callers use for the members above.
     */
    default String getAboutText() {
        return getAbout();
    }

    default Date getRegistrationDate() {
        return getDate();
    }

    default Date getMemberSinceDate() {
        return getDate();
    }

    default String getBackgroundUrl() {
        return getWallpaperPath();
    }

    default int getBackgroundId() {
        return getWallpaperId();
    }
}
