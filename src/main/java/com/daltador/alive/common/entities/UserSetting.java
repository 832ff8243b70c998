package com.daltador.alive.common.entities;

/**
 * Data the server sends (Gson fills the fields by their names).
 */
public class UserSetting {
    private boolean is_mysterious;

    public boolean isIs_mysterious() {
        return is_mysterious;
    }

    public void setIs_mysterious(boolean is_mysterious) {
        this.is_mysterious = is_mysterious;
    }
}
