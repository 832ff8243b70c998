package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

/**
 * Data the server sends (Gson fills the fields by their names).
 */
public class UserSetting implements IUserSetting {
    private boolean is_mysterious;

    public boolean isIs_mysterious() {
        return is_mysterious;
    }

    public void setIs_mysterious(boolean is_mysterious) {
        this.is_mysterious = is_mysterious;
    }
}
