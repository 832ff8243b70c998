package tooltipbuilder;

import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

/**
 * One tip of a tooltip: its text, the view it points at and the height of its bubble, plus the
 * text's look and offsets.
 */
public class TooltipStep {
    private static final float DEFAULT_TEXT_SIZE_SP = 16f;

    private final CharSequence text;
    private final View anchorView;
    private final int bubbleHeight;
    private int textWidth;
    private int shiftRight;
    private int shiftLeft;
    private float textSize = DEFAULT_TEXT_SIZE_SP;
    private int textColor = android.R.color.white;
    private Typeface typeface = Typeface.DEFAULT;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    private TooltipStep(CharSequence text, View anchorView, int bubbleHeight) {
        this.text = text;
        this.anchorView = anchorView;
        this.bubbleHeight = bubbleHeight;
    }

    /** A tip with the given text above or below the anchor view; the bubble height is in dp. */
    public static TooltipStep create(CharSequence text, View anchorView, int bubbleHeight) {
        return new TooltipStep(text, anchorView, bubbleHeight);
    }

    public CharSequence getText() {
        return text;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public int getBubbleHeight() {
        return bubbleHeight;
    }

    /** The width the text wraps at, in pixels; 0 keeps it on one line. */
    public int getTextWidth() {
        return textWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.textWidth = maxWidth;
    }

    /** Moves the text right by the given dp. */
    public void setPadding(int padding) {
        this.shiftRight = padding;
    }

    public int getShiftRight() {
        return shiftRight;
    }

    public int getShiftLeft() {
        return shiftLeft;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }
}
