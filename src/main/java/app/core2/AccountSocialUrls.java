/*
 * Holds the account and social URL strings for one host under the "account/social/v4" path and
 * serves them through the Session interface. The constructor passes this object, the host and that
 * path to the inherited initUrls. No code in this class assigns a field itself, so each getter
 * returns whatever value that call leaves in the field of the matching name, or null.
 * EndpointRegistry builds one instance from EndpointInfo.getHost5() and returns it as its Session.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.Session;

public class AccountSocialUrls extends MethodsHolder implements
        Session {

    /**
     * Field names pair one to one with the getter names below, for example likeUrl with
     * getLikeUrl. When adding a URL, keep the field and its getter in step, because the private
     * fields are read only through these getters.
     */
    private String likeUrl;
    private String followUrl;
    private String reportUrl;
    private String shareUrl;
    private String inviteUrl;

    private String statsUrl;
    private String messageUrl;
    private String giftUrl;
    private String notifyUrl;
    private String searchUrl;
    private String gameUrl;
    private String feedUrl;
    private String profileUrl;
    private String friendUrl;
    private String syncUrl;
    private String socialUrl;
    private String accountUrl;
    private String changeHashUrl;
    private String changePasswordUrl;
    private String checkEmailUrl;
    private String nicknameUrl;
    private String profileSettingsUrl;
    private String serverListUrl;
    private String serverUrl;
    private String settingsUrl;

    /**
     * The getters only read fields and the class has no setters, so, as far as this class is
     * concerned, the URLs are fixed once this call returns.
     */
    public AccountSocialUrls(String host) {
        initUrls(this, host, "account/social/v4");
    }

    @Override
    public String getProfileUrl() {
        return profileUrl;
    }

    @Override
    public String getFeedUrl() {
        return feedUrl;
    }

    @Override
    public String getGiftUrl() {
        return giftUrl;
    }

    @Override
    public String getNotifyUrl() {
        return notifyUrl;
    }

    @Override
    public String getGameUrl() {
        return gameUrl;
    }

    @Override
    public String getLikeUrl() {
        return likeUrl;
    }

    @Override
    public String getReportUrl() {
        return reportUrl;
    }

    @Override
    public String getMessageUrl() {
        return messageUrl;
    }

    @Override
    public String getInviteUrl() {
        return inviteUrl;
    }

    @Override
    public String getSocialUrl() {
        return socialUrl;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getFollowUrl() {
        return followUrl;
    }

    @Override
    public String getStatsUrl() {
        return statsUrl;
    }

    @Override
    public String getSearchUrl() {
        return searchUrl;
    }

    @Override
    public String getFriendUrl() {
        return friendUrl;
    }

    @Override
    public String getSyncUrl() {
        return syncUrl;
    }

    @Override
    public String getAccountUrl() {
        return accountUrl;
    }

    @Override
    public String getChangeHashUrl() {
        return changeHashUrl;
    }

    @Override
    public String getChangePasswordUrl() {
        return changePasswordUrl;
    }

    @Override
    public String getCheckEmailUrl() {
        return checkEmailUrl;
    }

    @Override
    public String getNicknameUrl() {
        return nicknameUrl;
    }

    @Override
    public String getProfileSettingsUrl() {
        return profileSettingsUrl;
    }

    @Override
    public String getServerListUrl() {
        return serverListUrl;
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Like every getter here, it does no building and no null check, so a field that initUrls
     * leaves unset comes back as null.
     */
    @Override
    public String getSettingsUrl() {
        return settingsUrl;
    }
}
