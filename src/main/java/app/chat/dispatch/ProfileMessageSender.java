package app.chat.dispatch;

import com.daltador.alive.entities.profile.UserProfile2;

import app.db.provider.SoftEntityCache;

/**
 * The user profiles of one profile's database, by user id.
 */
public class ProfileMessageSender extends SoftEntityCache {

    public void putEntry(UserProfile2 profile) {
        putEntry(profile.getUserId(), profile);
    }

    public void clear() {
        clearEntries();
    }
}
