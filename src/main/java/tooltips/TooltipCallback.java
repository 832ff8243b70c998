package tooltips;

/**
 * The look of a tooltip scene: sizes of the bubble that points at a view, the gaps around it and
 * the color that dims the screen behind the tooltips.
 */
public interface TooltipCallback {

    /** The bubble's width in dp. */
    int getBubbleWidth();

    /** The gap in dp between the target view and the bubble. */
    int getBubbleMargin();

    /** The gap in pixels between the bubble and the text. */
    int getTextMargin();

    /** The color resource that dims the screen. */
    int getBackgroundColor();
}
