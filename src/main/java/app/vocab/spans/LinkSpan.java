/*
 * Clickable text span that draws its link in a fixed color and forwards clicks to an optional
 * listener, passing itself and the clicked view. The public tag field lets callers attach any
 * object, for example to identify the link inside the listener.
 */
package app.vocab.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    private int color;
    private OnLinkClickListener listener;
    public Object tag;

    public interface OnLinkClickListener {
        void onLinkClick(LinkSpan linkSpan, View view);
    }

    public LinkSpan(int color) {
        this.color = color;
    }

    public void setListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, a click does nothing.
        if (this.listener != null) {
            this.listener.onLinkClick(this, widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // linkColor is set before the super call because ClickableSpan.updateDrawState reads it to
        // color the text.
        ds.linkColor = this.color;
        super.updateDrawState(ds);
    }
}
