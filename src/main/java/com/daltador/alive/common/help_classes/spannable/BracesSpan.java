/*
 * Styles a clickable text region in a fixed color, bold and without underline, and passes clicks
 * to an optional listener. BracesSpanCreator builds one of these for each {text} match.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Action thực hiện khi click vào thẻ {text}
 */
public class BracesSpan extends ClickableSpan {
    /**
     * Created once and shared by every instance, since the bold default typeface does not change
     * from span to span.
     */
    private static final Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

    private final int color;
    private final IBracesSpanListener listener;

    public BracesSpan(int color, IBracesSpanListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onBracesClicked();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.setTypeface(boldTypeface);
    }
}
