package app.rows;

import com.daltador.alive.models.IModelBase;

/**
 * One row of an entry grid: its texts, its id, its view type and how many grid spans it takes.
 */
public interface EntryRow extends IModelBase {
    int getSpanCount(int spanCount);

    String getTitle();

    String getSubtitle();

    long getEntryId();

    int getViewType();
}
