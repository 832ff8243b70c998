/*
 * Caches one PublicProfileJsonEntry in the profile as the JSON object from its toJObject(), and
 * rebuilds it through the JSONObject constructor on load. save stores with putObject and update
 * with setAndNotify; both log any exception and still return true. load returns the key
 * definition's default when nothing is stored under the storage key.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.PublicProfileJsonEntry;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class ProfileContactsHandler extends CacheEntry {
    public ProfileContactsHandler(ProfileKey definition, ProfileStore profile) {
        super(definition, profile);
    }

    @Override
    protected boolean save(Object entity, ProfileStore profile) {
        // The cast sits outside saveEntity's try, so an entity of the wrong type throws
        // ClassCastException to the caller instead of being logged.
        return saveEntity((PublicProfileJsonEntry) entity, profile);
    }

    @Override
    protected boolean update(Object entity, ProfileStore profile) {
        return updateEntity((PublicProfileJsonEntry) entity, profile);
    }

    protected boolean saveEntity(PublicProfileJsonEntry entity, ProfileStore profile) {
        try {
            // Failures from toJObject or putObject are logged and swallowed, so the caller cannot
            // tell them from success.
            profile.putObject(getStorageKey(), entity.toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }

    @Override
    protected PublicProfileJsonEntry load(ProfileStore profile) {
        JSONObject jobject = profile.getObject(getStorageKey());
        if (jobject == null)
            return (PublicProfileJsonEntry) getDefinition().getDefaultValue();
        return new PublicProfileJsonEntry(jobject);
    }

    protected boolean updateEntity(PublicProfileJsonEntry entity, ProfileStore profile) {
        try {
            profile.setAndNotify(getStorageKey(), entity.toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }
}
