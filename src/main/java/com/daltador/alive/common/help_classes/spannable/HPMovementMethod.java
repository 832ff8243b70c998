/*
 * Link movement method that suppresses the link click ending a long press. onLongClick raises a
 * flag, and the next ACTION_UP is swallowed and clears it.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class HPMovementMethod extends LinkMovementMethod implements View.OnLongClickListener {

    private boolean longClickPending;
    private static HPMovementMethod instance;

    /**
     * Lazily created single instance, so the pending flag is shared by every TextView using it.
     * The flag is set only if this object is also installed as the view's long-click listener.
     */
    public static HPMovementMethod getInstance() {
        if (instance == null) {
            instance = new HPMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onLongClick(View v) {
        longClickPending = true;
        // Returning false leaves the long click unconsumed, so other long-press handling on the
        // view still runs.
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Consume the ACTION_UP that ends a long click so no link click is fired
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (longClickPending) {
                longClickPending = false;
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }



}
