/*
 * A provider JSON entry exposed as HasStatus; it adds nothing to its base class.
 */
package com.daltador.alive.entities.profile;

import org.json.JSONObject;

public class ProviderEntry extends ProviderEntryBase implements HasStatus
{
    public ProviderEntry(JSONObject jo)
    {
        super(jo);
    }

}
