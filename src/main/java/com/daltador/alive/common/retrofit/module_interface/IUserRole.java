package com.daltador.alive.common.retrofit.module_interface;

/**
 * The role a user has (the role id).
 */
public interface IUserRole {
    int getUserRoleId();
}
