package com.daltador.alive.entities.profile;

/**
 * Several getters return fields under other names: getCity2 returns displayName,
 * getBackgroundColor ageValue, getScore accountType, getAccentColor position, and getWidth rank.
 */
public class UProfileProxy implements ProfileDetails {

    private String userId;
    private int accountType;
    private String locale;
    private String avatarUrl;
    private String ageGroup;
    private int ageValue;
    private int gender = 0;
    private String nationality;
    private String displayName;
    private int rank = -1;
    private int position = -1;


    /**
     * creates a placeholder proxy for the given user id
     *
     * @param withUser the user id
     * @return the new proxy
     */
    public static UProfileProxy create(final String withUser) {
        // Placeholder: account type 4 and empty strings. Rank and position stay -1, gender stays
        // 0, and nationality and displayName stay null.
        UProfileProxy proxy = new UProfileProxy();
        proxy.userId = withUser;
        proxy.accountType = 4;
        proxy.locale = "";
        proxy.avatarUrl = "";
        proxy.ageGroup = "";
        proxy.ageValue = 0;
        return proxy;
    }


    /**
     * The user id, as JsonUserProfile.getId2 gives it.
     */
    @Override
    public String getId2() {
        return this.userId;
    }

    /**
     * The display name, as JsonUserProfile.getName gives it; empty on a placeholder whose profile has
     * not loaded yet.
     */
    @Override
    public String getName() {
        return this.displayName == null ? "" : this.displayName;
    }

    @Override
    public String getUid() {
        return this.userId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getCity2() {
        return this.displayName;
    }

    @Override
    public int getBackgroundColor() {
        return this.ageValue;
    }

    @Override
    public int getScore() {
        return this.accountType;
    }

    @Override
    public int getAccentColor() {
        return this.position;
    }

    @Override
    public String getNationality() {
        return this.nationality;
    }

    @Override
    public String getAvatar() {
        return this.avatarUrl;
    }

    @Override
    public int getWidth() {
        return this.rank;
    }

    @Override
    public int getGender() {
        return this.gender;
    }

}
