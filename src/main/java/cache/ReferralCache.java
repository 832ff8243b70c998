package cache;

import app.cache.profile.CacheEntry;
import app.cache.profile.ProfileKey;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.ReferralInfo;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

/**
 * Caches the user's referral data of the account, stored as a JSON object.
 * A missing object loads as the key's default.
 */
public class ReferralCache extends CacheEntry {

    public ReferralCache(ProfileKey definition, ProfileStore dataStore) {
        super(definition, dataStore);
    }

    public ReferralInfo get() {
        return (ReferralInfo) getValue();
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
    protected ReferralInfo load(ProfileStore dataStore) {
        JSONObject json = dataStore.getObject(getStorageKey());
        return json == null ? (ReferralInfo) getDefinition().getDefaultValue() : new ReferralInfo(json);
    }
}
