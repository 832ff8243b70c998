package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2.
 */
public interface Session {

    String getProfileUrl();

    String getFeedUrl();

    String getGiftUrl();

    String getNotifyUrl();

    String getGameUrl();

    String getLikeUrl();

    String getReportUrl();

    String getMessageUrl();

    String getInviteUrl();

    String getSocialUrl();

    String getShareUrl();

    String getFollowUrl();

    String getStatsUrl();

    String getSearchUrl();

    String getFriendUrl();

    String getSyncUrl();

    /* The account methods that the request classes call. */

    String getAccountUrl();

    String getChangeHashUrl();

    String getChangePasswordUrl();

    String getCheckEmailUrl();

    String getNicknameUrl();

    String getProfileSettingsUrl();

    String getServerListUrl();

    String getServerUrl();

    String getSettingsUrl();
}
