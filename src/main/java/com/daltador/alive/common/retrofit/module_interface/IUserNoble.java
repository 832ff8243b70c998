package com.daltador.alive.common.retrofit.module_interface;

/**
 * The noble rank a user holds.
 */
public interface IUserNoble {
    INoble getNoble();
}
