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

    /**
     * The row id in the local store; set when the row is inserted.
     */
    int getId();

    void setId(int id);

    /**
     * The user id as the row's key column.
     */
    String getId2();

    /*
     * The names the store's binders use for the sections, by column: privateBase, publicBase,
     * publicSocial (title) and privateSocial (subtitle); the versions column is
     * getDynamicStoreInfo.
     */
    default String getPrivateBase() {
        return getPrivateBaseInfo();
    }

    default String getPublicBase() {
        return getPublicBaseInfo();
    }

    default String getTitle() {
        return getDynamicInfo();
    }

    default String getSubtitle() {
        return getVersionsInfo();
    }
}
