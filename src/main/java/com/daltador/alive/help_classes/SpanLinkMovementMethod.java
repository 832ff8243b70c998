/*
 * Lets a TextView react to taps on clickable spans. A press selects the span under the finger and
 * a release calls its onClick; other touches clear the selection and go unhandled. getInstance
 * shares a single lazily created instance.
 */
package com.daltador.alive.help_classes;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovementMethod extends LinkMovementMethod {
    private static LinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public void initialize(TextView widget, Spannable buffer) {
        // Starts with no selection, so no span is highlighted until it is touched.
        Selection.removeSelection(buffer);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: a tap at x 120 with left padding 20
            // and horizontal scroll 30 gives a layout x of 130.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // An offset equal to the text length lies past the last character, so no span is
            // looked up there.
            if (off < buffer.length()) {
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }
                    return true;
                }
            }

            Selection.removeSelection(buffer);
        }
        // Other actions, such as moves, are not passed to the superclass and return false.
        return false;
    }
}
