/*
 * Keeps an AddressEntry in the profile as a JSON object: toJObject() on the way in, the
 * AddressEntry JSON constructor on the way out. putObject backs save and setAndNotify backs
 * update; any exception is logged and the result stays true. When the profile holds nothing under
 * the storage key, load hands back the definition's default, which may be null.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.AddressEntry;
import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class ProfileDetailsHandler extends CacheEntry {
    public ProfileDetailsHandler(ProfileKey definition, ProfileStore profile) {
        super(definition, profile);
    }

    @Override
    protected boolean save(Object entity, ProfileStore profile) {
        // A wrong entity type fails at this cast, before the try block in saveEntity, so the
        // exception propagates.
        return saveEntity((AddressEntry) entity, profile);
    }

    @Override
    protected boolean update(Object entity, ProfileStore profile) {
        return updateEntity((AddressEntry) entity, profile);
    }

    protected boolean saveEntity(AddressEntry entity, ProfileStore profile) {
        try {
            profile.putObject(getStorageKey(), entity.toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }

    @Override
    protected AddressEntry load(ProfileStore profile) {
        JSONObject jobject = profile.getObject(getStorageKey());
        if (jobject == null)
            return (AddressEntry)getDefinition().getDefaultValue();
        return new AddressEntry(jobject);
    }

    protected boolean updateEntity(AddressEntry entity, ProfileStore profile) {
        try {
            // Only this path calls setAndNotify; save stores the same JSON with putObject.
            profile.setAndNotify(getStorageKey(), entity.toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }
}
