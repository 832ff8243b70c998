package cache;

import app.cache.profile.CacheEntry;
import app.cache.profile.ProfileKey;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.SupportInfo;
import com.daltador.alive.entities.profile.DocumentInfo;
import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

/**
 * Caches the identity document info of the account, stored as a JSON object.
 * A missing object loads as the key's default.
 */
public class DocInfoCache extends CacheEntry {

    public DocInfoCache(ProfileKey definition, ProfileStore dataStore) {
        super(definition, dataStore);
    }

    public DocumentInfo get() {
        return (DocumentInfo) getValue();
    }

    @Override
    protected boolean save(Object value, ProfileStore dataStore) {
        try {
            dataStore.putObject(getStorageKey(), ((JsonEntry) value).toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }

    @Override
    protected boolean update(Object value, ProfileStore dataStore) {
        try {
            dataStore.setAndNotify(getStorageKey(), ((JsonEntry) value).toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }

    @Override
    protected SupportInfo load(ProfileStore dataStore) {
        JSONObject json = dataStore.getObject(getStorageKey());
        return json == null ? (SupportInfo) getDefinition().getDefaultValue() : new SupportInfo(json);
    }
}
