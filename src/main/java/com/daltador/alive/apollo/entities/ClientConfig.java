/*
 * Read-only holder of client configuration values, namely gift ids and two URL strings, exposed
 * through getters only.
 */
package com.daltador.alive.apollo.entities;

public class ClientConfig {
    /**
     * This starts as null, so callers of getDefaultGiftId must handle a missing array.
     */
    private int[] defaultGiftId = null;

    public int[] getDefaultGiftId() {
        return defaultGiftId;
    }

    public int getFans_club_gift_id() {
        return fans_club_gift_id;
    }

    public String getFans_club_help_url() {
        return fans_club_help_url;
    }

    public String getFans_club_process_url() {
        return fans_club_process_url;
    }

    private int fans_club_gift_id;
    private String fans_club_help_url;
    private String fans_club_process_url;
}
