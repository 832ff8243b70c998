/*
 * Describes one list row with nine values fixed in a single constructor: headline, subheadline and
 * caption strings, two counts, a rank, a score, a label and a selected flag. Every field is
 * private and there are no setters, so a summary cannot change after it is built.
 */
package events;

public class ListItemSummary {
    private String headline;
    private String subheadline;
    private int primaryCount;
    private int secondaryCount;
    private String caption;
    private int rank;
    private int score;
    private String label;
    private boolean selected;

    /**
     * Argument order is positional. The two counts come between subheadline and caption, and rank
     * comes before score. Swapping neighbours of the same type still compiles, but it stores the
     * values in the wrong fields.
     */
    public ListItemSummary(
            String headline,
            String subheadline,
            int primaryCount,
            int secondaryCount,
            String caption,
            int rank,
            int score,
            String label,
            boolean selected
    ) {
        this.headline = headline;
        this.subheadline = subheadline;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.caption = caption;
        this.rank = rank;
        this.score = score;
        this.label = label;
        this.selected = selected;
    }

    public int getPrimaryCount() {
        return primaryCount;
    }

    public String getSubheadline() {
        return subheadline;
    }

    public String getCaption() {
        return caption;
    }

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public String getLabel() {
        return label;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public String getHeadline() {
        return headline;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
