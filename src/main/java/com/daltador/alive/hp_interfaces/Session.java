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
}
