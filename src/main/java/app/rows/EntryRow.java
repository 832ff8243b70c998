package app.rows;

/**
 * One row of an entry grid: its texts, its id, its view type and how many grid spans it takes.
 */
public interface EntryRow {
    int getSpanCount(int spanCount);

    String getTitle();

    String getSubtitle();

    long getEntryId();

    int getViewType();
}
