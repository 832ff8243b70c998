/*
 * Static feature switches that read VersionInfoHandler.instance at call time, with nothing cached.
 * The raw methods each test one value through hasFeature or checkFeature, and the named methods at
 * the end only delegate to them, so several names share one value; ten names, for example, all
 * return hasFlag64. The class is abstract and holds only static members.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.VersionInfoHandler;

public abstract class VersionFeatures
{
    public static boolean hasAnyFeature()
    {
        VersionInfoHandler instance = VersionInfoHandler.instance;
        // The boolean result of addListener(null) picks the source: when true, the answer is
        // hasFeature(8192); otherwise it is isCurrentPackage.
        return instance.addListener(null) ? instance.hasFeature(8192) : instance.isCurrentPackage();
    }
    
    public static boolean hasFlag16()
    {
        return VersionInfoHandler.instance.hasFeature(16);
    }

    public static boolean hasFlag256()
    {
        return VersionInfoHandler.instance.hasFeature(256);
    }


    public static boolean hasFlag512()
    {
        return VersionInfoHandler.instance.hasFeature(512);
    }


    public static boolean checkFlag2()
    {
        VersionInfoHandler instance = VersionInfoHandler.instance;
        // checkFeature is a separate call from hasFeature; checkFlag1, checkFlag2 and checkFlag8
        // are the only methods that use it.
        return instance.checkFeature(2);
    }

    public static boolean hasFlag524288()
    {
        return VersionInfoHandler.instance.hasFeature(524288);
    }

    public static boolean hasFlag4096()
    {
        return VersionInfoHandler.instance.hasFeature(4096);
    }

    public static boolean hasFlag128()
    {
        return VersionInfoHandler.instance.hasFeature(128);
    }

    public static boolean hasFlag64()
    {
        return VersionInfoHandler.instance.hasFeature(64);
    }

    public static boolean checkFlag1()
    {
        VersionInfoHandler instance = VersionInfoHandler.instance;
        return instance.checkFeature(1);
    }

    public static boolean hasFlag131072()
    {
        return VersionInfoHandler.instance.hasFeature(131072);
    }

    public static boolean checkFlag8()
    {
        VersionInfoHandler instance = VersionInfoHandler.instance;
        return instance.checkFeature(8);
    }

    // Named forms used by the callers; each reads one feature bit above.
    public static boolean isVerifyEnabled() { return hasFlag64(); }
    public static boolean isVerificationEnabled() { return hasFlag64(); }
    public static boolean isVerifyRequired() { return hasFlag64(); }
    public static boolean isVerificationRequired() { return hasFlag64(); }
    public static boolean isNewVerification() { return hasFlag64(); }
    public static boolean isEnabled() { return hasFlag64(); }
    public static boolean isUnverifiedUserEnabled() { return hasFlag64(); }
    public static boolean isRestricted() { return hasFlag64(); }
    public static boolean useTrustCheck() { return hasFlag64(); }
    public static boolean isActive() { return hasFlag64(); }
    /**
     * isAllFeedDisabled goes through hasAnyFeature, so its result depends on the addListener
     * branch there.
     */
    public static boolean isAllFeedDisabled() { return hasAnyFeature(); }
    /**
     * Three translation names share checkFlag1, so changing that value switches all of them
     * together.
     */
    public static boolean isTranslationEnabled() { return checkFlag1(); }
    public static boolean isTranslateEnabled() { return checkFlag1(); }
    public static boolean isTranslationAvailable() { return checkFlag1(); }
    public static boolean isPhotoUploadEnabled() { return checkFlag2(); }
    public static boolean isUpdateRequired() { return checkFlag8(); }
    /**
     * The three restriction names each map to their own value: email to 128, phone to 256,
     * document to 512.
     */
    public static boolean isEmailRestricted() { return hasFlag128(); }
    public static boolean isPhoneRestricted() { return hasFlag256(); }
    public static boolean isDocumentRestricted() { return hasFlag512(); }
    public static boolean isRegionAllowed() { return hasFlag16(); }
    public static boolean isOutgoingDisabled() { return hasFlag4096(); }
    public static boolean isGeolocationDisabled() { return hasFlag131072(); }
    public static boolean isWhaleUpgradeDisabled() { return hasFlag524288(); }
}
