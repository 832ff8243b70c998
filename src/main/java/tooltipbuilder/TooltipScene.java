package tooltipbuilder;

import java.util.ArrayList;
import java.util.List;

import tooltips.TooltipCallback;

/**
 * Everything shown at once over the dimmed screen: the tooltips of each part and their look.
 */
public class TooltipScene {
    private final List<TooltipBuilder> builders = new ArrayList<>();
    private TooltipCallback callback;

    public void addBuilder(TooltipBuilder builder) {
        builders.add(builder);
    }

    public List<TooltipBuilder> getBuilders() {
        return builders;
    }

    public void setCallback(TooltipCallback callback) {
        this.callback = callback;
    }

    public TooltipCallback getCallback() {
        return callback;
    }
}
