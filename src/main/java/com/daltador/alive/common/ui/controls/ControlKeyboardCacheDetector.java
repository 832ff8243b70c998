/*
 * Lets a new detector start with the last keyboard height kept in the global SaveGlobalHelper
 * store instead of the resource default. The parent class still does the measuring.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.daltador.alive.common.help_classes.SaveGlobalHelper;

/**
 * Сочетание класса позволяющего следить за состоянием окна и использование вспомогательного класса
 * позволяющего читать/писать высоту клавиатуры, реализуется через наследование
 */
public class ControlKeyboardCacheDetector extends ControlKeyboardDetector {
    private int savedHeight;

    public ControlKeyboardCacheDetector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        savedHeight = SaveGlobalHelper.getInstance().getKeyboardHeight();
        // A stored zero means no height was saved yet, so the default set by the parent
        // constructor stays in keyboardHeight.
        if (savedHeight == 0) return;

        Log.d("keyboard", "use");
        keyboardHeight = savedHeight;
    }

    public ControlKeyboardCacheDetector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void saveKeyboardHeight() {
        // Writes to the global store only when the height differs from the value last loaded or
        // saved, so repeated calls with an unchanged height cost nothing.
        if (keyboardHeight == savedHeight)
            return;

        Log.d("keyboard", "save");
        savedHeight = keyboardHeight;
        SaveGlobalHelper.getInstance().setKeyboardHeight(keyboardHeight);
    }
}
