/*
 * Holds five social URLs, built by initUrls from the session host and "social/v4", and serves them
 * through the AuthStrings getters.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.AuthStrings;

public class SocialUrls extends MethodsHolder implements
        AuthStrings {

    private String socialFeedUrl;
    private String socialMediaUrl;
    private String socialBaseUrl;
    private String socialInviteUrl;
    private String socialGroupUrl;

    public SocialUrls(String server) {

        initUrls(this, server, "social/v4");
    }

    /**
     * getGroupName returns the media URL, getJoinCode the group URL and getFilename the invite
     * URL.
     */
    @Override
    public String getGroupName() {
        return socialMediaUrl;
    }

    @Override
    public String getJoinCode() {
        return socialGroupUrl;
    }

    @Override
    public String getFeedUrl() {
        return socialFeedUrl;
    }

    @Override
    public String getEndpoint() {
        return socialBaseUrl;
    }

    @Override
    public String getSecureEndpoint() {
        return socialBaseUrl.replaceFirst("^http:", "https:");
    }

    @Override
    public String getFilename() {
        return socialInviteUrl;
    }
}
