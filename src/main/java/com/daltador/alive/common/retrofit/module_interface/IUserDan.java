package com.daltador.alive.common.retrofit.module_interface;

/**
 * A user's PK rank and record.
 */
public interface IUserDan {
    IDan getPk_grade();

    long getScore();

    int getUid();

    int getVictory();
}
