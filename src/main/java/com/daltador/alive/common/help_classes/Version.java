/*
 * Represents a four-part version number (major, minor, patch, build) built from ints, from a list
 * or from a dotted string, and orders versions numerically part by part. parse splits the string
 * into integers, and the list constructor pads that list with zeros to four parts before reading
 * it.
 */
package com.daltador.alive.common.help_classes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Version
{
    private final int major;
    private final int minor;
    private final int patch;
    private final int build;

    public Version(int major)
    {
        this (major, 0, 0, 0);
    }

    public Version(int major, int minor, int patch, int build)
    {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }

    /**
     * Pads the list by adding zeros to the caller's list, which must therefore be mutable: [1, 2]
     * becomes [1, 2, 0, 0]. Any parts after the fourth are ignored.
     */
    public Version(List<Integer> parts)
    {
        if (parts.size() < 4) {
            for (int i = parts.size(); i < 4; ++i) {
                parts.add(0);
            }
        }
        this.major = parts.get(0);
        this.minor = parts.get(1);
        this.patch = parts.get(2);
        this.build = parts.get(3);
    }

    public static Version parse(String str)
    {
        return new Version(parseParts(str));
    }

    /**
     * Each dot-separated piece goes through Integer.parseInt, so a non-numeric piece, as in "1.x",
     * throws NumberFormatException.
     */
    private static List<Integer> parseParts(String str)
    {
        String[] parts  = str.split("\\.");
        int     length  = parts.length;

        List<Integer> result = Collections.emptyList();
        if (length != 0)
        {
            result = new ArrayList<>(4);
            for(String value: parts) {
                result.add(Integer.parseInt(value));
            }
        }

        return result;
    }

    /**
     * Compares major, minor, patch and build in turn and returns -1, 0 or 1 at the first
     * difference. Parts compare as ints, so 1.2 sorts below 1.10 because 2 < 10. version must not
     * be null.
     */
    public int compareTo(Version version)
    {

        if (major != version.major) {
            return (major < version.major) ? -1 : 1;
        }

        if (minor != version.minor) {
            return (minor < version.minor) ? -1 : 1;
        }

        if (patch != version.patch) {
            return (patch < version.patch) ? -1 : 1;
        }

        if (build != version.build) {
            return (build < version.build) ? -1 : 1;
        }

        return 0;
    }

    public int getPatch() {
        return this.patch;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getBuild() {
        return this.build;
    }

    @Override
    public String toString()
    {
        return String.format
                ( ""
                , this.major, this.minor, this.patch, this.build
                );
    }

}
