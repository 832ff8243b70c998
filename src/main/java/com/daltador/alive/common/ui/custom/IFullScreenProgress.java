package com.daltador.alive.common.ui.custom;

import android.view.View;

/**
 * Shows the progress over the whole screen or over one view.
 */
public interface IFullScreenProgress {
    void showProgress(boolean fullScreen, View view);
}
