/*
 * An EditText that reports caret moves and Alt+Enter to optional listeners. It also rewrites a
 * soft keyboard's single-character backspace into DEL key events, so those deletes reach key
 * handling. Both listeners are public fields that may also be set through setters, and either may
 * be null.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ControlInputText extends AppCompatEditText {

    // Turns a single backward character delete into DEL key down/up events.
    private class DeletingInputConnection extends InputConnectionWrapper {

        public DeletingInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // The && short-circuits: if the down event is rejected, no up event is sent and
                // false is returned. Any other lengths go to the wrapped connection unchanged.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }

    }

    public enum KeyCombo {
        ALT_ENTER,
    }

    public interface KeyboardListener {

        boolean onKeyCombo(KeyCombo combo);

    }

    public interface SelectionListener {

        void onSelectionChanged(int selStart, int selEnd);

    }

    /**
     * Public and mutable, so callers may assign it directly instead of using the setter.
     */
    public KeyboardListener keyboardListener;
    public SelectionListener selectionListener;

    public ControlInputText(Context context, AttributeSet attr) {
        super(context, attr);
    }

    private boolean notifyKeyCombo(KeyCombo combo) {
        if (keyboardListener == null) {
            return false;
        }
        return keyboardListener.onKeyCombo(combo);
    }

    public void deleteBeforeCursor() {
        // Builds a single down event for DEL, flagged as coming from the soft keyboard.
        // No matching up event is sent.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        dispatchKeyEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Each connection the framework creates is wrapped, so the backspace rewrite applies to
        // every keyboard session.
        return new DeletingInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Alt+Enter is consumed only when a listener exists and returns true; otherwise the key
        // goes through normal handling in the base class.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.isAltPressed() && notifyKeyCombo(KeyCombo.ALT_ENTER)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The base update runs first, then the listener sees every caret move. A call made during
        // construction finds the listener still null and is skipped.
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
