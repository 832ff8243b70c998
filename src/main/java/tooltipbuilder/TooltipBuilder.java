package tooltipbuilder;

import android.view.View;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

import tooltips.TooltipShape;

/**
 * The tooltips that point at one part of the screen: the view that is cut out of the dimmed
 * background, the shape of the cutout, the bubble resource and where the tips stand.
 */
public class TooltipBuilder {
    private final List<TooltipStep> steps = new ArrayList<>();
    private View targetView;
    private TooltipShape shape = TooltipShape.RECTANGLE;
    private TooltipPosition position = TooltipPosition.TOP_OF;
    private int background;

    /** Where the tips stand against the target view. */
    public enum TooltipPosition {
        TOP_OF,
        BOTTOM_OF
    }

    /**
     * Adds a tip with the text of the string resource pointing at the view. The view is the
     * target as well unless one is set already.
     */
    public TooltipBuilder withStep(int textRes, int bubbleHeight, View view) {
        addStep(TooltipStep.create(ContextHelper.getString(textRes), view, bubbleHeight));
        if (targetView == null) {
            targetView = view;
        }
        return this;
    }

    public void addStep(TooltipStep step) {
        steps.add(step);
    }

    public List<TooltipStep> getSteps() {
        return steps;
    }

    /** The view that the tips belong to; it is cut out of the dimmed background. */
    public void setParentView(View view) {
        this.targetView = view;
    }

    public View getTargetView() {
        return targetView;
    }

    public void setShape(TooltipShape shape) {
        this.shape = shape;
    }

    public TooltipShape getShape() {
        return shape;
    }

    public void setPosition(TooltipPosition position) {
        this.position = position;
    }

    public TooltipPosition getPosition() {
        return position;
    }

    /** The nine-patch drawable of the bubbles. */
    public void setArrowResource(int resource) {
        this.background = resource;
    }

    public int getBackground() {
        return background;
    }
}
