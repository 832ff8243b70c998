/*
 * Outcome of a search load: the items found and whether there are none.
 */
package app.search3;

import java.util.List;

public interface SearchResults {
    List getItems();
    boolean isEmpty();
}
