/*
 * Adapts a profile to a suggestion row of view type 100, showing its name and avatar.
 */
package mention;

import com.daltador.alive.entities.profile.ProfileDetails;

public class ProfileSuggestionItem implements SuggestionItem {
    private ProfileDetails profile;

    ProfileSuggestionItem(ProfileDetails profile) {
        this.profile = profile;
    }


    @Override
    public long getEntryId() {
        // Long.parseLong throws NumberFormatException when id2 is not a decimal number.
        return Long.parseLong(profile.getId2());
    }

    @Override
    public String getUserName() {
        return profile.getName();
    }

    @Override
    public int getViewType() {
        return 100;
    }

    @Override
    public String getAvatarUrl() {
        return profile.getAvatar();
    }
}
