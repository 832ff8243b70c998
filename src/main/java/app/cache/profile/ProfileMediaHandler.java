/*
 * Persists a ProfileJsonEntry as the JSON object produced by toJObject() and reads it back through
 * the JSONObject constructor. save uses putObject and update uses setAndNotify. Both catch and log
 * exceptions, then return true regardless. A missing stored object makes load return the
 * ProfileKey default, which is null for keys made with the one-argument constructor.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileJsonEntry;
import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class ProfileMediaHandler extends CacheEntry {
    public ProfileMediaHandler(ProfileKey definition, ProfileStore profile) {
        super(definition, profile);
    }

    @Override
    protected boolean save(Object entity, ProfileStore profile) {
        // The cast is outside any try, so an entity of another type throws to the caller.
        return saveEntity((ProfileJsonEntry) entity, profile);
    }

    @Override
    protected boolean update(Object entity, ProfileStore profile) {
        return updateEntity((ProfileJsonEntry) entity, profile);
    }

    protected boolean saveEntity(ProfileJsonEntry entity, ProfileStore profile) {
        try {
            profile.putObject(getStorageKey(), entity.toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }

    @Override
    protected ProfileJsonEntry load(ProfileStore profile) {
        JSONObject jobject = profile.getObject(getStorageKey());
        // Either branch yields a ProfileJsonEntry; the default is cast, so a default of another
        // type throws ClassCastException here.
        return jobject == null ? (ProfileJsonEntry)
                getDefinition().getDefaultValue() :
                new ProfileJsonEntry(jobject);
    }

    protected boolean updateEntity(ProfileJsonEntry entity, ProfileStore profile) {
        try {
            profile.setAndNotify(getStorageKey(), entity.toJObject());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return true;
    }
}
