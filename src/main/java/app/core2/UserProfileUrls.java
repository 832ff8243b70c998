/*
 * Holds four user profile URLs, built by initUrls from the host given by getHost5 and
 * "userprofile/social/v4". getPath returns the block URL, getNameText the follow URL, getExtra the
 * settings URL and getInfo the stats URL.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.EndpointUrls;

public class UserProfileUrls extends MethodsHolder implements
        EndpointUrls {

    private String profileBlockUrl;
    private String profileFollowUrl;
    private String profileSettingsUrl;
    private String profileStatsUrl;


    public UserProfileUrls(String server) {
        initUrls(this, server, "userprofile/social/v4");
    }

    @Override
    public String getPath() {
        return profileBlockUrl;
    }

    @Override
    public String getNameText() {
        return profileFollowUrl;
    }

    @Override
    public String getExtra() {
        return profileSettingsUrl;
    }

    @Override
    public String getInfo() {
        return profileStatsUrl;
    }
}
