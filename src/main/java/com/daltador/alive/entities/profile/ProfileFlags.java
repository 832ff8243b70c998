package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The restriction bits of a profile, as the server sends them in its "restrictions" object.
 * A profile without that object has no bits set.
 */
public class ProfileFlags extends JsonEntry implements FlagSource {

    public ProfileFlags(JSONObject json) {
        super(json);
    }

    ProfileFlags() {
    }

    public static ProfileFlags defaultFlags() {
        return new ProfileFlags();
    }

    @Override
    public int getBits() {
        return optInt("flags");
    }

    @Override
    public boolean hasBits(int flags) {
        return (getBits() & flags) == flags;
    }
}
