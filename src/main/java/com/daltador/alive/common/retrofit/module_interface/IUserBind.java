package com.daltador.alive.common.retrofit.module_interface;

/**
 * Which accounts and checks a user has bound.
 */
public interface IUserBind {
    boolean isIs_certification_video();

    boolean isIs_email();

    boolean isIs_idcard();

    boolean isIs_mobile();
}
