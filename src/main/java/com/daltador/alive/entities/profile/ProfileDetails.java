package com.daltador.alive.entities.profile;

public interface ProfileDetails extends ProfileIdentity, HasScore {

    int getWidth();

    /**
     * Redeclares the HasScore method, so one implementation satisfies both interfaces.
     */
    @Override
    int getScore();

    int getGender();

    String getNationality();

    int getBackgroundColor();

    int getAccentColor();

    String getCity2();

    String getUserId();

    /**
     * The user id as the chat server names users; JsonUserProfile gives getUserId.
     */
    String getUid();

    String getLocale();

    /**
     * The state of the user's wallet: 1 when there is one, -1 when this profile does not know.
     */
    default int getWalletStatus() {
        return -1;
    }
}
