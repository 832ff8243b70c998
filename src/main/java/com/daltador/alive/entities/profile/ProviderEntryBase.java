package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public abstract class ProviderEntryBase extends JsonEntry implements HasCountValue
{
    ProviderEntryBase(JSONObject jo)
    {
        super(jo);
    }

    /**
     * Returns -1 when the "provider" field is absent.
     */
    @Override
    public int getCount()
    {
        return optInt("provider", -1);
    }
    
    /**
     * Read from the "state" field. JsonUserProfile treats only 1 as active.
     */
    public int getStatus()
    {
        return optInt("state");
    }
}
