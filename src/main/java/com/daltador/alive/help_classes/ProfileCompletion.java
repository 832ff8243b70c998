/*
 * Tests bits of a profile's seen-features mask. Each check returns 1 when its bit is clear, and 0
 * when the bit is set or the profile is null.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.entities.profile.SeenFeaturesHolder;

public abstract class ProfileCompletion {
    public static int lacksFeature256(SeenFeaturesHolder profile) {
        // Null counts as nothing missing, so getBadgeCount gives 0 for a null profile.
        return profile == null ? 0 : (profile.getSeenFeatures() & 256) != 256 ? 1 : 0;
    }
    public static int lacksFeature128(SeenFeaturesHolder profile) {
        return profile == null ? 0 : (profile.getSeenFeatures() & 128) != 128 ? 1 : 0;
    }
    public static int lacksFeature4096(SeenFeaturesHolder profile) {
        return profile == null ? 0 : (profile.getSeenFeatures() & 4096) != 4096 ? 1 : 0;
    }
    public static int lacksFeature64(SeenFeaturesHolder profile) {
        return profile == null ? 0 : (profile.getSeenFeatures() & 64) != 64 ? 1 : 0;
    }
    public static int lacksFeature1024(SeenFeaturesHolder profile) {
        return profile == null ? 0 : (profile.getSeenFeatures() & 1024) != 1024 ? 1 : 0;
    }
    /**
     * The help section's badge count: 1 until bit 4096 (help badge seen) is set, then 0.
     */
    public static int getBadgeCount(SeenFeaturesHolder profile) {
        return lacksFeature4096(profile);
    }
    /**
     * Checks only bits 128, 64 and 256. For example, a mask of 192 (128 + 64) gives 1 because bit
     * 256 is clear, while 448 gives 0.
     */
    public static int lacksAnyFeature(SeenFeaturesHolder profile) {
        //noinspection ConstantConditions
        return profile == null ? 0
                : lacksFeature128(profile) > 0 ? 1
                : lacksFeature64(profile) > 0 ? 1
                : lacksFeature256(profile) > 0 ? 1
                : 0;
    }
}
