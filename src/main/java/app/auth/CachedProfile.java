package app.auth;

import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.ValidatableUser;

public abstract class CachedProfile implements ValidatableUser {

    private final int snapshotVersion;
    private final UserProfileData profile;
    
    public CachedProfile(UserProfileData profile) {
        // The revision is captured now. If the profile moves from revision 3 to 4 later, isValid
        // returns false.
        this.snapshotVersion = profile.getRevision();
        this.profile = profile;
    }
    
    
    @Override
    public boolean isValid() {
        return this.snapshotVersion == this.profile.getRevision();
    }
    
    @Override
    public UserProfileData getUser() {
        return this.profile;
    }
}
