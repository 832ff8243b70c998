package app.auth;

import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.ValidatableUser;

public abstract class CachedProfile implements ValidatableUser {

    private final int snapshotVersion;
    private final UserProfileData profile;
    
    public CachedProfile(UserProfileData profile) {
        // The public profile version is captured now. If it moves from 3 to 4 later, isValid
        // returns false.
        this.snapshotVersion = profile.getPublicSocialVersion();
        this.profile = profile;
    }
    
    
    @Override
    public boolean isValid() {
        return this.snapshotVersion == this.profile.getPublicSocialVersion();
    }
    
    @Override
    public UserProfileData getUser() {
        return this.profile;
    }
}
