package com.daltador.alive.common.ui.interfaces;

import android.view.KeyEvent;

/**
 * A screen part that may handle a key before its activity does; true means handled.
 */
public interface IKeyDownHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
