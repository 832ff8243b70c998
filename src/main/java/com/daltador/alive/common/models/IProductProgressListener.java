package com.daltador.alive.common.models;

import com.daltador.alive.common.installation.EProductAction;

/**
 * Told how an installation goes: its progress and its action (installing, paused, ...).
 */
public interface IProductProgressListener {
    void onActionChanged(EProductAction action);

    void onProgressChanged(int currentPosition, int totalLength);
}
