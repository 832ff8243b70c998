/*
 * Same long-press suppression as HPMovementMethod, but each instance has its own flag and also
 * forwards every long click to a supplied listener.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class HPMovementMethodWithLongClick extends LinkMovementMethod implements View.OnLongClickListener {

    private final View.OnLongClickListener longClickListener;
    private boolean longClicked;

    public HPMovementMethodWithLongClick(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onLongClick(View v) {
        longClicked = true;

        final View.OnLongClickListener listener = longClickListener;
        if (listener != null) {
            listener.onLongClick(v);
        }

        // Always false, whatever the wrapped listener returns, so the view treats the long click
        // as not handled.
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (longClicked) {
                // Cleared here so that only the one ACTION_UP ending the long press is swallowed,
                // and later taps reach link handling again.
                longClicked = false;
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
