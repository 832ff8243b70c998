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

}
