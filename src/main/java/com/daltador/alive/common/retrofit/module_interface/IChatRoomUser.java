package com.daltador.alive.common.retrofit.module_interface;

import java.util.List;

/**
 * A user in a room as the room's lists, gift panel and chat show him; ordered by compareTo.
 */
public interface IChatRoomUser extends Comparable<IChatRoomUser> {
    String getAvatar();

    IUserChatBg getChat_bg();

    String getFan_lamp_name();

    int getFan_level();

    int getFan_level_type();

    long getGold();

    IUserGrade getGrade();

    IUserGuardian getGuard();

    String getIco();

    List<String> getIco_list();

    /** The icons to show for a user of the given role. */
    List<String> getIco_list(int userRole);

    List<String> getIco_outside_list();

    String getNickname();

    IUserRole getRole();

    long getScore();

    IUserSetting getSetting();

    int getUid();

    int getUidx();

    List<String> getUser_Medal_list();

    IUserAvatarFrame getUser_frame();

    IUserNoble getUser_noble();

    boolean isBeautiful();

    boolean isIs_exclusive_nickname();

    void setGold(long gold);
}
