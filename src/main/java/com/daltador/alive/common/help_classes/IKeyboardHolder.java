/*
 * Implemented by whatever owns the soft keyboard: it registers a ControlKeyboardDetector listener,
 * shows or hides the keyboard, and reports the keyboard's height and state.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;

public interface IKeyboardHolder {
    void setKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener);

    int getKeyboardHeight();

    void showKeyboard();

    void hideKeyboard();

    ControlKeyboardDetector.EKeyboardState getKeyboardState();
}
