package com.daltador.alive.entities.profile;

/**
 * A profile as one stored row: the user id, the JSON text of each stored section and the state.
 */
public interface ProfileRecord {

    String getUserId();

    String getPrivateBaseInfo();

    String getPublicBaseInfo();

    String getVersionsInfo();

    String getDynamicInfo();

    String getDynamicStoreInfo();

    int getState();
}
