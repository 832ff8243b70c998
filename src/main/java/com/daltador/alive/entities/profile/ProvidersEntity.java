/*
 * Exposes a JSON object's "providers" array as ProviderEntry objects. The list is built on the
 * first getProviders call, wrapped as unmodifiable and cached, so later calls return that same
 * list and callers cannot change it.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ProvidersEntity extends JsonEntry implements HasProviders {

    private List<ProviderEntry> providers;

    ProvidersEntity() {
        super();
    }

    public ProvidersEntity(JSONObject json) {
        super(json);
    }

    @Override
    public List<ProviderEntry> getProviders() {
        if (providers == null) {
            List<ProviderEntry> result = JsonHelper.collectNonNull(optArray("providers"), ProviderEntry::new);
            providers = Collections.unmodifiableList(result);
        }
        return providers;
    }
}
