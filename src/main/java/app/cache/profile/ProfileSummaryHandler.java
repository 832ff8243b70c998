/*
 * Reads a PhoneInfo built from the profile's stored JSON object, or the key's default when none is
 * stored. save and update accept a PhoneInfo but write nothing and return true.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.PhoneInfo;
import com.daltador.alive.entities.profile.ProfileStore;

import org.json.JSONObject;

public class ProfileSummaryHandler extends CacheEntry {
    public ProfileSummaryHandler(ProfileKey definition, ProfileStore profile) {
        super(definition, profile);
    }

    @Override
    protected boolean save(Object entity,ProfileStore profile) {
        return saveEntity((PhoneInfo) entity, profile);
    }

    @Override
    protected boolean update(Object entity,ProfileStore profile) {
        // The cast still runs, so passing something other than a PhoneInfo throws even though
        // nothing is stored.
        return updateEntity((PhoneInfo) entity, profile);
    }

    // Read-only entry: nothing is written back to the profile.
    protected boolean saveEntity(PhoneInfo entity, ProfileStore profile) {
        return true;
    }

    @Override
    protected PhoneInfo load(ProfileStore profile) {
        JSONObject jobject = profile.getObject(getStorageKey());
        if (jobject == null)
            return (PhoneInfo)getDefinition().getDefaultValue();
        return new PhoneInfo(jobject);
    }

    protected boolean updateEntity(PhoneInfo entity, ProfileStore profile) {
        return true;
    }
}
