package com.daltador.alive.common.retrofit.module;

/**
 * What every server response carries: the return code (0 is success) and its message.
 */
public interface BaseModule {
    String getMsg();

    int getRet();
}
