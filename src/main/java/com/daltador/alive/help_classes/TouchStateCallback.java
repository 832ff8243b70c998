/*
 * Receives press-state changes and clicks that TouchStateListener forwards from its view.
 */
package com.daltador.alive.help_classes;

import android.view.View;

public interface TouchStateCallback {
    void onTouchStateChanged(TouchState state);

    void onClick(View view);

    enum TouchState {
        NORMAL,
        TOUCHED
    }
}
