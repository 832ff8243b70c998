package app.ui.views;

/**
 * What a footer item sets as its view's tag, so the footer can mark the selected item.
 */
public interface SelectableTag {
    void setHighlighted(boolean highlighted);

    boolean isHighlighted();
}
