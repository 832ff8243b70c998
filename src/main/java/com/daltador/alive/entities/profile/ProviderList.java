/*
 * Reads the "providers" JSON array as a list of ProviderEntry objects.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ProviderList extends JsonEntry implements HasProviderList
{
    private List providers;

    public ProviderList(JSONObject jo)
    {
        super(jo);
    }
    
    ProviderList()
    {
    }
    
    @Override
    public List getProviderList()
    {
        if(providers == null)
        {
            // Built once and cached; the unmodifiable wrapper keeps callers from changing the
            // cached list.
            providers = Collections.unmodifiableList(JsonHelper.collectNonNull(optArray("providers"), jo -> new ProviderEntry(jo)));
        }
        return providers;
    }
}
