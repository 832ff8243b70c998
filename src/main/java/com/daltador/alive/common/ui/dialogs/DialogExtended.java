package com.daltador.alive.common.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

/**
 * A dialog that lets its owner see the keys pressed while it has focus (the progress dialogs use
 * it to react to back).
 */
public class DialogExtended extends Dialog {

    public interface IOnKeyDownListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    private IOnKeyDownListener onKeyDownListener;

    public DialogExtended(Context context, int theme) {
        super(context, theme);
    }

    public void setOnKeyDownListener(IOnKeyDownListener listener) {
        this.onKeyDownListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeyDownListener != null && onKeyDownListener.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
