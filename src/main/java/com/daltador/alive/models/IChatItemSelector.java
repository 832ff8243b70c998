package com.daltador.alive.models;

import java.util.Date;

/**
 * Selects a run of chat messages: from the given item, or from the given date, this many of them.
 */
public interface IChatItemSelector {

    void beginInit();

    void endInit();

    int getCount();

    Date getDate();

    IChatItem getItem();

    void select();
}
