package com.daltador.alive.common.retrofit.module_interface;

/**
 * A user's own settings that others see.
 */
public interface IUserSetting {
    boolean isIs_mysterious();
}
