package com.daltador.alive.models;

/**
 * The view of a chat separator, told when it is to be shown or hidden.
 */
public interface IViewChatSeparator {

    void onVisibleChanged(int state);
}
