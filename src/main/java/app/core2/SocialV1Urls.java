package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.AdminEndpoints;

/**
 * URLs under "social/v1" on the referral host: the lists of an admin channel's users.
 */
public class SocialV1Urls extends MethodsHolder implements AdminEndpoints {

    private String usersUrl;
    private String alternateUsersUrl;

    public SocialV1Urls(String server) {
        initUrls(this, server, "social/v1");
    }

    @Override
    public String getUsersUrl() {
        return usersUrl;
    }

    @Override
    public String getAlternateUsersUrl() {
        return alternateUsersUrl;
    }
}
