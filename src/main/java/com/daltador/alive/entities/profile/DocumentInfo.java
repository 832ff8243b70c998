package com.daltador.alive.entities.profile;

/**
 * The interface Document info.
 */
public interface DocumentInfo {

    /**
     * Gets doc number.
     *
     * @return the doc number
     */
    String getDocNumber();

    /**
     * Gets doc country.
     *
     * @return the doc country
     */
    String getDocCountry();

}
