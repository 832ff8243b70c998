/*
 * Supplies the data to be searched and receives the filtered results back.
 */
package app.search;

import java.util.List;

public interface SearchView {
    Iterable getSearchData();

    void putSearchResult(List result);
}
