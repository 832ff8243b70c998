package tooltips;

import com.daltador.alive.R;

/**
 * The tooltip look used by every scene of the app.
 */
public class DefaultTooltipCallback implements TooltipCallback {
    private static final int BUBBLE_WIDTH_DP = 20;
    private static final int BUBBLE_MARGIN_DP = 4;
    private static final int TEXT_MARGIN_PX = 8;

    @Override
    public int getBubbleWidth() {
        return BUBBLE_WIDTH_DP;
    }

    @Override
    public int getBubbleMargin() {
        return BUBBLE_MARGIN_DP;
    }

    @Override
    public int getTextMargin() {
        return TEXT_MARGIN_PX;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.lrp_dark_transparency;
    }
}
