package com.daltador.alive.common.retrofit.module_interface;

/**
 * A member of a club as the club lists show it.
 */
public interface IClubUser {
    int getAge();

    String getAvatar();

    String getFamily_dateline();

    String getFlag_circle();

    int getGender();

    String getNickname();

    int getUid();
}
