package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.VersionInfoHandler;

/**
 * Static checks against VersionInfoHandler.instance. Each hasFlagN passes N to hasFeature, and
 * each checkFlagN passes N to checkFeature.
 */
public abstract class VersionFeatures
{
    /**
     * The result of addListener(null) picks the check: feature 8192 when it is true,
     * isCurrentPackage() otherwise. That addListener call runs on every invocation.
     */
    public static boolean hasAnyFeature()
    {
        VersionInfoHandler instance = VersionInfoHandler.instance;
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
}
