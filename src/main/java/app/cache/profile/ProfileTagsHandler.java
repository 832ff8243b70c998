/*
 * Caches a SignUpRequest as the JSON from its toJson(), and load parses the stored object's text
 * form back. When nothing is stored, load returns SignUpRequest.create() instead of the ProfileKey
 * default. Neither save nor update catches exceptions, so failures from toJson or the store reach
 * the caller.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.entities.profile.SignUpRequest;

import org.json.JSONObject;

public class ProfileTagsHandler extends CacheEntry {
    public ProfileTagsHandler(ProfileKey definition, ProfileStore profile) {
        super(definition, profile);
    }

    @Override
    protected boolean save(Object entity, ProfileStore profile) {
        return saveEntity((SignUpRequest) entity, profile);
    }

    @Override
    protected boolean update(Object entity, ProfileStore profile) {
        return updateEntity((SignUpRequest) entity, profile);
    }

    protected boolean saveEntity(SignUpRequest entity, ProfileStore profile) {
        profile.putObject(getStorageKey(), entity.toJson());
        return true;
    }

    @Override
    protected SignUpRequest load(ProfileStore profile) {
        JSONObject jobject = profile.getObject(getStorageKey());
        // The stored object goes through toString because parse takes text rather than a
        // JSONObject.
        return jobject == null ? SignUpRequest.create() : SignUpRequest.parse(jobject.toString());
    }

    protected boolean updateEntity(SignUpRequest entity, ProfileStore profile) {
        // setAndNotify is used here, while save stores with putObject.
        profile.setAndNotify(getStorageKey(), entity.toJson());
        return true;
    }
}
