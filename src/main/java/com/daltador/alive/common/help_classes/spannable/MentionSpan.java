/*
 * Clickable span for a user mention that holds the user's name, id and original mention text. It
 * draws the mention bold in a fixed color without underline and reports the user id on click.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Một Span hiển thị UserName tương ứng UserId trong một đoạn text
 */
public class MentionSpan extends ClickableSpan {
    /**
     * Color and typeface are resolved once, when the class loads, and shared by every mention.
     */
    private static final int mentionColor = ContextHelper.getColor(R.color.lrp_blue2);
    private static final Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

    private final String mentionName;
    private final String mentionUserId;
    private final String mentionText;
    private final String mentionDisplay;
    private final IMentionSpanListener listener;

    public MentionSpan(String mentionName, String mentionText, String mentionUserId, String mentionDisplay, IMentionSpanListener listener) {
        this.mentionName = mentionName;
        this.mentionText = mentionText;
        this.mentionUserId = mentionUserId;
        this.mentionDisplay = mentionDisplay;
        this.listener = listener;
    }

    public String getMentionUserId() {
        return mentionUserId;
    }

    public String getMentionName() {
        return mentionName;
    }

    public String getMentionText() {
        return mentionText;
    }

    // Kiểm tra độ dài vùng [start, end) có khác độ dài mentionText không
    public boolean isLengthChanged(int start, int end) {
        // For example, mentionText "@Ann" (length 4) over [10, 13) gives 3, so the method returns
        // true: the range no longer matches the text the span was made for.
        int currentLength = end - start;
        if (currentLength != mentionText.length())
            return true;
        else
            return false;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Passes the id, not the name, so the listener must resolve the user itself. With no
            // listener the click does nothing.
            listener.onClickMention(mentionUserId);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mentionColor);
        ds.setUnderlineText(false);
        ds.setTypeface(boldTypeface);
    }
}
