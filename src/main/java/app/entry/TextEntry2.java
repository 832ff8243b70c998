/*
 * Fixed list row that holds a title and subtitle. It always spans one column whatever span count
 * it is given, reports view type 1 and returns entry id 0.
 */
package app.entry;

import app.rows.EntryRow;

public class TextEntry2 implements EntryRow {

    private final String title;
    private final String subtitle;

    public TextEntry2(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getSpanCount(int spanCount) {
        return 1;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public long getEntryId() {
        return 0L;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
