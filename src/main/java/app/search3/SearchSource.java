/*
 * Contract for a search that loads in the background and reports to an ItemConsumer, or hands back
 * results that are already loaded.
 */
package app.search3;

import app.minevo.ItemConsumer;

public interface SearchSource {
    void loadInBackground(ItemConsumer source);
    SearchResults getOrLoad(ItemConsumer source);
}
