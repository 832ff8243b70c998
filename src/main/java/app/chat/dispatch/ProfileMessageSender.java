package app.chat.dispatch;

import com.daltador.alive.entities.profile.JsonUserProfile;

import app.db.provider.SoftEntityCache;

/**
 * The user profiles of one profile's database, by user id.
 */
public class ProfileMessageSender extends SoftEntityCache {

    public void putEntry(JsonUserProfile profile) {
        putEntry(profile.getUserId(), profile);
    }

    public void clear() {
        clearEntries();
    }
}
