package com.daltador.alive.common.retrofit.module_interface;

/**
 * The avatar frame a user wears.
 */
public interface IUserAvatarFrame {
    IAvatarFrame getFrame();
}
