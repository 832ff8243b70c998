package com.daltador.alive.entities.profile;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores bit-flags and other profile parameters.
 */
public interface ProfileData {

    /**
     * In ProfileSettings, each hasFlagN tests the flag whose value is N. hasGenderBit1 and
     * hasGenderBit2 also require DISCOVERY.
     */
    public boolean hasFlag512();

    public boolean hasFlag8();

    public String getStamp();
    public boolean hasFlag128();

    public boolean hasFlag2048();
    public boolean hasFlag64();

    public boolean hasFlag16();

    public int getGender();
    public ProfileData copy();

    public boolean hasFlag1();

    public List getUsersFrom();
    public boolean hasFlag4();
    public boolean hasGenderBit1();
    public boolean hasFlag1024();

    public JSONObject toJson() throws JSONException;

    public boolean hasFlag256();
    public int getAgeTo();

    public boolean hasFlag2();

    public boolean hasGenderBit2();
    public int getAgeFrom();

    public int getFlags();
}
