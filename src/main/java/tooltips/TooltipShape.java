/*
 * Highlight shape a TooltipBuilder draws; TooltipsManager picks RECTANGLE for every builder.
 */
package tooltips;

public enum TooltipShape {
    CIRCLE,
    RECTANGLE,
    OVAL
}
