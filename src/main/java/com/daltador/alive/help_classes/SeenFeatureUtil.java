package com.daltador.alive.help_classes;

import com.daltador.alive.entities.profile.SeenFeaturesHolder;

/**
 * Counts the hints of the settings screens that the user has not seen yet. Each hint has one bit
 * in the seen features of the account; a screen sets its bit when it is left.
 */
public final class SeenFeatureUtil {

    private static final int PHONE_HINT = 64;
    private static final int EMAIL_HINT = 128;
    private static final int DOCUMENT_HINT = 256;
    private static final int STAR_USER_HINT = 1024;
    private static final int PROFILE_HELPS = 4096;

    private SeenFeatureUtil() {
    }

    private static int lacks(SeenFeaturesHolder account, int feature) {
        return (account.getSeenFeatures() & feature) == 0 ? 1 : 0;
    }

    public static int lacksFeature64(SeenFeaturesHolder account) {
        return lacks(account, PHONE_HINT);
    }

    public static int lacksFeature128(SeenFeaturesHolder account) {
        return lacks(account, EMAIL_HINT);
    }

    public static int lacksFeature256(SeenFeaturesHolder account) {
        return lacks(account, DOCUMENT_HINT);
    }

    public static int lacksFeature1024(SeenFeaturesHolder account) {
        return lacks(account, STAR_USER_HINT);
    }

    /**
     * The unseen hints of the trust and confirmation screen: phone, email and document.
     */
    public static int lacksAnyFeature(SeenFeaturesHolder account) {
        return lacksFeature64(account) + lacksFeature128(account) + lacksFeature256(account);
    }

    /**
     * 1 while the helps of the profile editor have not been seen, else 0.
     */
    public static int countUnseenHelps(SeenFeaturesHolder account) {
        return lacks(account, PROFILE_HELPS);
    }
}
